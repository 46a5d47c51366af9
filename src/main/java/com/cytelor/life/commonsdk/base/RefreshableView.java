/*
 * View contract for switching to the content state and ending a pull-to-refresh.
 */
package com.cytelor.life.commonsdk.base;

import com.calvatra.arms.mvp.IView;

public interface RefreshableView extends IView {
    void showContentView();

    void finishRefresh(boolean success);
}
