package com.cytelor.life.home.mvp.model.entity;

import com.cytelor.life.commonsdk.model.BaseResp;

/**
 * The home config answer (propertyCode homeApp): result, message and the home page data.
 */
public class HomeBean extends BaseResp {

  private HomeData data;

  public HomeData getData() {
    return data;
  }

  public void setData(HomeData data) {
    this.data = data;
  }
}
