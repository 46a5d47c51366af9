/*
 * Declares injection into TbsReaderActivity, plus a builder that must receive a TbsReaderModule
 * and the AppComponent before build() yields the component.
 */
package com.cytelor.life.webview.di.component;

import com.calvatra.arms.di.component.AppComponent;
import com.cytelor.life.webview.di.module.TbsReaderModule;
import com.cytelor.life.webview.mvp.ui.activity.TbsReaderActivity;

public interface TbsReaderComponent {
    void inject(TbsReaderActivity activity);


    interface Builder {
        Builder tbsReaderModule(TbsReaderModule tbsReaderModule);
        Builder appComponent(AppComponent appComponent);
        TbsReaderComponent build();
    }
}
