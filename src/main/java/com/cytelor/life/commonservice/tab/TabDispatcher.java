/*
 * Final holder of static entry points that pair a TabListener with the arguments of a click or
 * scroll event.
 */
package com.cytelor.life.commonservice.tab;

public final class TabDispatcher {

    public static void notifyTabClick(TabListener listener,String tab) {
    }

    public static void notifyTabScroll(TabListener listener, String tab, boolean down, int scroll) {
    }
}
