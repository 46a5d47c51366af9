/*
 * Server calls for the report reader. previewReport asks the endpoint at the given URL for a
 * report's page images, returned as a list of strings inside HttpResult. downloadFile, used for
 * exports, is inherited from CommonModel.
 */
package com.cytelor.life.webview.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;
import com.cytelor.life.commonsdk.http.CommonModel;
import com.cytelor.life.commonsdk.model.HttpResult;

import io.reactivex.Observable;

import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * The document reader's server calls: the report's page images (previewReportApi) and the report
 * as a file (exportReportApi, through CommonModel's download).
 */
public class TbsModel extends CommonModel {

    public TbsModel(RepositoryManager repositoryManager, RxErrorHandler errorHandler) {
        super(repositoryManager);
    }

    public Observable<HttpResult<List<String>>> previewReport(String url, String reportNo, String reportTemplate,
                                                              String reportDocType) {
        // The repository manager supplies the ReportService implementation for each call.
        return mRepositoryManager.obtainRetrofitService(ReportService.class)
                .previewReport(url, reportNo, reportTemplate, reportDocType);
    }

    public interface ReportService {
        @GET
        Observable<HttpResult<List<String>>> previewReport(@Url String url, @Query("reportNo") String reportNo,
                                                           @Query("reportTemplate") String reportTemplate,
                                                           @Query("reportDocType") String reportDocType);
    }
}
