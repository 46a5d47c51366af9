/*
 * Marker interface that adds no members beyond those inherited from RefreshableView.
 */
package com.cytelor.life.commonsdk.contract;

import com.cytelor.life.commonsdk.base.RefreshableView;

public interface SharePresenter2 extends RefreshableView {
}
