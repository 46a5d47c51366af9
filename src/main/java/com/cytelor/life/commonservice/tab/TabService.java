/*
 * ARouter-discoverable provider that registers and unregisters TabListeners and accepts tab click
 * and scroll events in the same argument shapes as the listener.
 */
package com.cytelor.life.commonservice.tab;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface TabService extends IProvider {
    void addTabListener(TabListener tabListener);
    void removeTabListener(TabListener tabListener);
    void tabClick(String tab);
    void tabScroll(String tab, boolean down, int scroll);
}
