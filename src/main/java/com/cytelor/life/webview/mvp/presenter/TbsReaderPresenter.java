/*
 * Drives the report reader. previewReport fetches the page image list and passes it to the
 * activity's showDocImages. exportReport downloads the report, writes it into the app's downloads
 * folder and reports the saved path. Both endpoints are read from the app's ApiConfig at call
 * time. errorHandler is set by the members injector after construction, and previewReport relies
 * on it being set.
 */
package com.cytelor.life.webview.mvp.presenter;

import android.net.Uri;

import com.blankj.utilcode.util.FileIOUtils;
import com.calvatra.arms.mvp.BasePresenter;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.utils.RequestUtils;
import com.cytelor.life.commonservice.appconfig.bean.ApiConfig;
import com.cytelor.life.webview.mvp.model.TbsModel;
import com.cytelor.life.webview.mvp.ui.activity.TbsReaderActivity;

import java.io.File;
import java.io.IOException;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * The document reader: shows the report's page images and exports the report as a PDF or Word
 * file into the app's download folder.
 */
public class TbsReaderPresenter extends BasePresenter<TbsModel, TbsReaderActivity> {

    /**
     * Set by TbsReaderPresenter_MembersInjector after construction.
     */
    RxErrorHandler errorHandler;

    public TbsReaderPresenter(TbsModel model, TbsReaderActivity rootView) {
        super(model, rootView);
    }

    /**
     * Looked up on every call rather than cached, so the current config is always used.
     */
    private ApiConfig apiConfig() {
        return RouteManager.getInstance().getAppConfigService().getApiConfig();
    }

    public void previewReport(RouteExtraModel extra) {
        mModel.previewReport(apiConfig().getPreviewReportApi(), extra.getReportNo(), extra.getReportTemplate(),
                extra.getReportDocType())
                .compose(RequestUtils.applySchedulers(mRootView))
                .subscribe(new ErrorHandleSubscriber<List<String>>(errorHandler) {
                    @Override
                    public void onNext(List<String> images) {
                        // Errors from this request never reach here; ErrorHandleSubscriber passes
                        // them to errorHandler.
                        mRootView.showDocImages(images);
                    }
                });
    }

    /**
     * @param exportType "pdf" or "word"
     */
    public void exportReport(RouteExtraModel extra, String exportType) {
        // The export address is the configured API plus encoded reportNo, reportTemplate and
        // exportType parameters; for report R1 as PDF it ends with reportNo=R1, the template, and
        // exportType=pdf.
        String url = Uri.parse(apiConfig().getExportReportApi()).buildUpon()
                .appendQueryParameter("reportNo", extra.getReportNo())
                .appendQueryParameter("reportTemplate", extra.getReportTemplate())
                .appendQueryParameter("exportType", exportType).build().toString();
        // Named after the report number: "pdf" gives R1.pdf, and any other type, such as "word",
        // gives R1.doc.
        File file = new File(mRootView.getExternalFilesDir(android.os.Environment.DIRECTORY_DOWNLOADS),
                extra.getReportNo() + ("pdf".equals(exportType) ? ".pdf" : ".doc"));
        mRootView.showLoading();
        // Tracked with addDispose, so this download is disposed with the presenter's other
        // subscriptions.
        addDispose(mModel.downloadFile(url)
                .map(body -> {
                    // A failed write becomes an IOException, so it reaches
                    // RequestUtils.handleError instead of the success callback.
                    if (!FileIOUtils.writeFileFromIS(file, body.byteStream())) {
                        throw new IOException("Could not write " + file.getAbsolutePath());
                    }
                    return true;
                })
                .compose(RequestUtils.applyByteSchedulers(mRootView))
                .doFinally(mRootView::hideLoading)
                .subscribe(saved -> mRootView.onReportExported(file.getAbsolutePath()), RequestUtils::handleError));
    }
}
