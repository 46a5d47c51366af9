package com.cytelor.life.webview.di.module;

import com.cytelor.life.webview.mvp.ui.activity.TbsReaderActivity;

/**
 * Hands DaggerTbsReaderComponent the reader screen, the view of its presenter.
 */
public class TbsReaderModule {

    private final TbsReaderActivity view;

    public TbsReaderModule(TbsReaderActivity view) {
        this.view = view;
    }

    public TbsReaderActivity provideView() {
        return view;
    }
}
