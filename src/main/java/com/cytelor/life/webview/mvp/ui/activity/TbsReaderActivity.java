/*
 * Shows a routed report as a vertical list of page images and exports it on request. The Dagger
 * component receives this activity, through TbsReaderModule, as the presenter's view. initDataSafe
 * asks for the preview, and the images come back to showDocImages. The toolbar's right text opens
 * ExportDocDialog; the chosen type goes to exportReport, and the saved path comes back to
 * onReportExported. mExtra supplies the title and the report fields of every request.
 */
package com.cytelor.life.webview.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvatra.arms.di.component.AppComponent;
import com.cytelor.life.commonres.widget.Toolbar;
import com.cytelor.life.commonsdk.base.EbizBaseActivity;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.commonsdk.utils.ToastUtils;
import com.cytelor.life.webview.R;
import com.cytelor.life.webview.di.component.DaggerTbsReaderComponent;
import com.cytelor.life.webview.di.module.TbsReaderModule;
import com.cytelor.life.webview.mvp.presenter.TbsReaderPresenter;
import com.cytelor.life.webview.mvp.ui.adapter.TbsDocImgAdapter;
import com.cytelor.life.webview.mvp.ui.diloag.ExportDocDialog;

import java.util.List;

/**
 * The document reader (page view_report): the report's pages as images, and its export as a PDF or
 * Word file.
 */
@Route(path = "/webview/TbsReaderActivity")
public class TbsReaderActivity extends EbizBaseActivity<TbsReaderPresenter> {

    @Autowired(name = "extra")
    RouteExtraModel mExtra;

    private RecyclerView mRvDoc;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Passing this through TbsReaderModule is what makes the activity the presenter's view.
        DaggerTbsReaderComponent.builder().appComponent(appComponent).tbsReaderModule(new TbsReaderModule(this))
                .build().inject(this);
    }

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.webview_tbs_reader_activity;
    }

    @Override
    public void initView() {
        super.initView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleText(mExtra.getTitle());
        toolbar.getRightTv0().setText(R.string.webview_export);
        toolbar.getRightTv0().setVisibility(View.VISIBLE);
        // A new dialog is built on each tap, and its listener exports using the current mExtra.
        toolbar.setOnRightViewClickListener((v, position) -> {
            ExportDocDialog dialog = new ExportDocDialog();
            dialog.setOnExportListener(type -> mPresenter.exportReport(mExtra, type));
            dialog.show(getSupportFragmentManager(), "export");
        });
        mRvDoc = findViewById(R.id.rv_doc);
        // No adapter is set yet; one arrives with the images.
        mRvDoc.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void initDataSafe() {
        mPresenter.previewReport(mExtra);
    }

    public void showDocImages(List<String> images) {
        // Each result replaces the adapter outright instead of updating the old one.
        mRvDoc.setAdapter(new TbsDocImgAdapter(images));
    }

    public void onReportExported(String path) {
        // The saved file's absolute path is formatted into the toast text.
        ToastUtils.show(this, getString(R.string.webview_exported, path));
    }
}
