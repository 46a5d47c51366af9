package com.cytelor.life.main.contract.view;

import com.cytelor.life.commonsdk.base.RefreshableView;

/**
 * The main screen as its presenter sees it: the tab host asks for nothing beyond the loading
 * and refresh states.
 */
public interface MainView extends RefreshableView {
}
