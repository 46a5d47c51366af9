/*
 * View contract that is told when a logout request succeeds.
 */
package com.cytelor.life.mine.contract;

import com.cytelor.life.commonsdk.base.RefreshableView;

public interface LogOutView extends RefreshableView {

    void onLogOutSuccess();
}
