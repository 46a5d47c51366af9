package com.cytelor.life.home.mvp.ui.widget.menu;

/**
 * What each menu cell binds: an icon, a tip icon, a label and a JSON route string.
 */
public interface VPItemData {

  String getTipImg();

  String getImg();

  String getText();

  String getRoute();
}
