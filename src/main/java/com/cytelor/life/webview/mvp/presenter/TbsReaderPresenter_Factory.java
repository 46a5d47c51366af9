/*
 * Builds a TbsReaderPresenter from a model and the module's view. It does not set errorHandler;
 * the members injector does.
 */
package com.cytelor.life.webview.mvp.presenter;

import com.cytelor.life.webview.di.module.TbsReaderModule;
import com.cytelor.life.webview.mvp.model.TbsModel;

public final class TbsReaderPresenter_Factory {

    private TbsReaderPresenter_Factory() {
    }

    public static TbsReaderPresenter newTbsReaderPresenter(TbsModel model, TbsReaderModule module) {
        return new TbsReaderPresenter(model, module.provideView());
    }
}
