/*
 * View contract that gets the mine screen's user data and its page config through two separate
 * callbacks.
 */
package com.cytelor.life.mine.contract;

import com.cytelor.life.commonsdk.base.RefreshableView;
import com.cytelor.life.commonsdk.model.MineBean;
import com.cytelor.life.mine.mvp.model.entity.MineConfigBean;

public interface MineView extends RefreshableView {
    void showMineData(MineBean bean);

    void showMineConfig(MineConfigBean bean);
}
