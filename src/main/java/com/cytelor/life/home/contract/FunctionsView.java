package com.cytelor.life.home.contract;

import com.cytelor.life.commonsdk.base.RefreshableView;
import com.cytelor.life.home.mvp.model.entity.HomeIconBean;

/**
 * Functions page view: RefreshableView, and the functions to show.
 */
public interface FunctionsView extends RefreshableView {
    void setFunctions(HomeIconBean functions);
}
