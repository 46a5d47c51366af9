/*
 * View contract for the home page: renders fetched HomeData and shows its activity pop-up.
 */
package com.cytelor.life.home.contract;

import com.cytelor.life.commonsdk.base.RefreshableView;
import com.cytelor.life.home.mvp.model.entity.HomeData;

public interface HomeView extends RefreshableView {
  // 显示首页数据
  void showHomeData(HomeData result);

  // 显示活动弹窗
  void showPop(HomeData.Pop data);
}
