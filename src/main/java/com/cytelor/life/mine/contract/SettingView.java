/*
 * View contract for the settings screen, covering its empty and error states, clearing the cache,
 * and showing a list of AppInfo entries.
 */
package com.cytelor.life.mine.contract;

import com.cytelor.life.commonsdk.base.RefreshableView;
import com.cytelor.life.mine.mvp.model.entity.AppInfo;

import java.util.List;

public interface SettingView extends RefreshableView {

    void showEmpty();

    void showError(String msg);

    /**
     * 清除缓存
     */
    void clearCache();

    /**
     * 显示app列表
     */
    void showAppList(List<AppInfo> list);
}
