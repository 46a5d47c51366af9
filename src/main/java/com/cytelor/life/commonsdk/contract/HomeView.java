/*
 * Marker interface that adds no members to the inherited IModel contract.
 */
package com.cytelor.life.commonsdk.contract;

import com.calvatra.arms.mvp.IModel;

public interface HomeView extends IModel {
}
