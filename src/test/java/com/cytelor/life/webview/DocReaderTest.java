/*
 * A Robolectric test of the document reader, which a web page's view_report call opens. The test
 * opens a web page through `H5ActivityTest.openH5`, and an `H5Page` on its web view calls the
 * bridge with a report's JSON. It then takes the started TbsReaderActivity and checks its title
 * and three pages. `export` exports through the toolbar and the dialog, reads the saved path from
 * the latest toast and returns the file's bytes. The test checks that the PDF file starts with
 * "%PDF" and that the Word file is RTF.
 */
package com.cytelor.life.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytelor.life.AppProcess;
import com.cytelor.life.commonres.widget.Toolbar;
import com.cytelor.life.webview.mvp.ui.activity.TbsReaderActivity;
import com.cytelor.life.webview.mvp.ui.activity.WebViewActivity;
import com.cytelor.life.webview.mvp.ui.diloag.ExportDocDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import appserver.AppServer;

/** The document reader that a page's view_report opens, and its export. */
@RunWith(RobolectricTestRunner.class)
public class DocReaderTest {
    @Rule
    public AppProcess process = new AppProcess();

    private AppServer server;

    @Before
    public void setUp() throws Exception {
        // The server is started before each test and stopped after it.
        server = AppServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void viewReportShowsTheReportsPagesAndExportsItAsPdfOrWord() throws Exception {
        WebViewActivity activity = H5ActivityTest.openH5(server, "{\"url\":\"/h5/reports\"}");
        // Calls the bridge method as the page's script would, with a report number, template, doc
        // type and title.
        new H5Page(activity.findViewById(R.id.webview)).call("view_report",
                "{\"reportNo\":\"GH20240001\",\"reportTemplate\":\"T1\",\"reportDocType\":\"pdf\",\"title\":\"体检报告\"}");
        TbsReaderActivity reader = H5Page.startedActivity(TbsReaderActivity.class);
        Toolbar toolbar = reader.findViewById(R.id.toolbar);
        assertEquals("体检报告", toolbar.getTitleTv().getText().toString());

        RecyclerView pages = reader.findViewById(R.id.rv_doc);
        // The test waits for the adapter, because the pages are set only after they load.
        AppProcess.waitFor(() -> pages.getAdapter() != null);
        assertEquals(3, pages.getAdapter().getItemCount());

        // ISO-8859-1 maps each byte to one character, so the first four bytes are compared
        // directly with "%PDF".
        assertEquals("%PDF", new String(export(reader, R.id.tv_export_pdf), "ISO-8859-1").substring(0, 4));
        // The Word choice is checked by its RTF header.
        assertTrue(new String(export(reader, R.id.tv_export_word), "US-ASCII").startsWith("{\\rtf1"));
    }

    /** Export through the toolbar's button and the dialog's choice; returns the saved file's bytes. */
    private static byte[] export(TbsReaderActivity reader, int choice) throws Exception {
        TextView button = ((Toolbar) reader.findViewById(R.id.toolbar)).getRightTv0();
        assertEquals("导出", button.getText().toString());
        // The toast count is taken before the click, so the wait below looks only for a toast
        // shown by this export.
        int toasts = ShadowToast.shownToastCount();
        button.performClick();
        // Idling the looper commits the dialog fragment, so the lookup by the tag "export" can
        // find it.
        shadowOf(Looper.getMainLooper()).idle();
        ExportDocDialog dialog = (ExportDocDialog) reader.getSupportFragmentManager().findFragmentByTag("export");
        View view = dialog.getView().findViewById(choice);
        view.performClick();
        AppProcess.waitFor(() -> ShadowToast.shownToastCount() > toasts);
        // Removes the "已导出：" prefix from the toast. For example, "已导出：/dir/r.pdf" leaves
        // "/dir/r.pdf".
        String path = ShadowToast.getTextOfLatestToast().substring("已导出：".length());
        return Files.readAllBytes(new File(path).toPath());
    }
}
