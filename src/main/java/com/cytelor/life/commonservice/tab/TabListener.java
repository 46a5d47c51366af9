/*
 * Callback receiving tab clicks, and tab scrolls with a direction flag and scroll amount.
 */
package com.cytelor.life.commonservice.tab;

public interface TabListener {
    void tabClick(String tab);
    void tabScroll(String tab, boolean down, int scroll);
}
