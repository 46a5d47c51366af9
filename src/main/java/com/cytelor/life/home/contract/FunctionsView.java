package com.cytelor.life.home.contract;

import com.cytelor.life.commonsdk.base.RefreshableView;

/**
 * Functions page view; it adds no methods to RefreshableView.
 */
public interface FunctionsView extends RefreshableView {
}
