/*
 * Serves as a routed service that passes tab clicks and scroll changes on to every registered
 * TabListener in the order they were added. init must run before addTabListener, because it
 * creates the list. Until then, tabClick and tabScroll return without doing anything. Null entries
 * are skipped.
 */
package com.cytelor.life.main.tab;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cytelor.life.commonservice.tab.TabListener;
import com.cytelor.life.commonservice.tab.TabService;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/service/TabService", name = "TAB变换")
public class TabServiceImpl implements TabService {
    private List<TabListener> tabListeners;

    @Override
    public void init(Context context) {
        tabListeners = new ArrayList<>();
    }

    @Override
    public void addTabListener(TabListener listener) {
        // Null is ignored. A listener added twice is stored twice and notified twice per event.
        if (listener == null){
            return;
        }
        tabListeners.add(listener);
    }

    @Override
    public void removeTabListener(TabListener listener) {
        // Removes only the first matching entry, so a duplicate added earlier stays registered.
        tabListeners.remove(listener);
    }

    @Override
    public void tabClick(String tabId) {
        if (tabListeners == null){
            return;
        }
        // Listeners first receive a scroll event with hasVideo false and scrollY 0 for the clicked
        // tab, and then the click itself.
        tabScroll(tabId,false,0);
        for (TabListener listener:
             tabListeners) {
            if (listener!=null){
                listener.tabClick(tabId);
            }
        }
    }

    @Override
    public void tabScroll(String tabId, boolean hasVideo, int scrollY) {
        if (tabListeners == null){
            return;
        }
        for (TabListener listener:
                tabListeners) {
            if (listener!=null){
                listener.tabScroll(tabId, hasVideo, scrollY);
            }
        }
    }
}
