package com.cytelor.life.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cytelor.life.AppProcess;
import com.cytelor.life.home.app.prefs.HomeCache;
import com.cytelor.life.home.mvp.ui.activity.SearchActivity;
import com.cytelor.life.main.mvp.ui.activity.MainActivity;
import com.cytelor.life.webview.H5Page;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.time.Duration;

import appserver.AppServer;

/** Job: search, opened from the home page's search bar after a start from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public AppProcess process = new AppProcess();

    private AppServer server;
    private SearchActivity search;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void searchesSaveHistoryOnceAndLoadTheUrlWithTheKeyword() throws Exception {
        server.config("homeApp").addProperty("hotText", "重疾险,少儿教育金储蓄计划年金");
        MainActivity main = AppProcess.launchToMain(server);
        AppProcess.waitFor(() -> HomeCache.getHomeData().contains("少儿教育金储蓄计划年金"));
        main.getSupportFragmentManager().findFragmentByTag("0").getView().findViewById(R.id.rl_search).performClick();
        search = Robolectric.buildActivity(SearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        EditText input = search.findViewById(R.id.et_search);
        assertEquals("搜索产品、课程、资讯", input.getHint().toString());
        // no history yet; the hot words of the cached home data, cut to 8 characters
        assertEquals("", texts(R.id.rv_search));
        assertEquals("热门搜索|重疾险|少儿教育金储蓄计|", texts(R.id.rv_hot_lab));

        // from the keyboard: the page loads the url with the encoded keyword; back leaves the result
        input.setText(" 医疗 险 ");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.VISIBLE, search.findViewById(R.id.web_view).getVisibility());
        assertEquals("http://127.0.0.1:18080/h5/search?keyword=" + URLEncoder.encode("医疗 险", "UTF-8"), loadedUrl());
        click(R.id.iv_search_back);
        assertEquals(View.GONE, search.findViewById(R.id.web_view).getVisibility());
        assertEquals("历史搜索|医疗 险|", texts(R.id.rv_search));

        // a hot word, then the older word from the history chips: each saved once, newest first
        chip(R.id.rv_hot_lab, 1).performClick();
        assertEquals("http://127.0.0.1:18080/h5/search?keyword=" + URLEncoder.encode("重疾险", "UTF-8"), loadedUrl());
        click(R.id.iv_search_back);
        chip(R.id.rv_search, 2).performClick();
        click(R.id.iv_search_back);
        assertEquals("历史搜索|医疗 险|重疾险|", texts(R.id.rv_search));

        // the button with an empty keyword searches nothing
        input.setText("  ");
        click(R.id.tv_search);
        assertEquals(View.GONE, search.findViewById(R.id.web_view).getVisibility());
        input.setText("意外险");
        click(R.id.tv_search);
        assertTrue(loadedUrl().endsWith(URLEncoder.encode("意外险", "UTF-8")));
        click(R.id.iv_search_back);

        // the head clears the history; back without a result closes the page
        chip(R.id.rv_search, 0).performClick();
        assertEquals("", texts(R.id.rv_search));
        click(R.id.iv_search_back);
        assertTrue(search.isFinishing());
    }

    private void click(int id) {
        search.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private View chip(int listId, int position) {
        idle();
        return ((RecyclerView) search.findViewById(listId)).getLayoutManager().findViewByPosition(position);
    }

    /** The texts of a list's rows, each followed by "|". */
    private String texts(int listId) {
        idle();
        RecyclerView list = search.findViewById(listId);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.append(((TextView) chip(listId, i).findViewById(R.id.tv_content)).getText()).append('|');
        }
        return texts.toString();
    }

    private String loadedUrl() {
        return new H5Page(search.findViewById(R.id.web_view)).url();
    }
}
