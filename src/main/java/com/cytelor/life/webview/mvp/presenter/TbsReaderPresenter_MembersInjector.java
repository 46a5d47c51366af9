/*
 * Sets the presenter's package-private errorHandler after construction; previewReport passes its
 * errors to it.
 */
package com.cytelor.life.webview.mvp.presenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TbsReaderPresenter_MembersInjector {

    private TbsReaderPresenter_MembersInjector() {
    }

    public static void injectErrorHandler(TbsReaderPresenter instance, RxErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
