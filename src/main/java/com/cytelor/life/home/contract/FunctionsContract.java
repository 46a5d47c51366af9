/*
 * Model contract for the functions page that adds nothing to IModel.
 */
package com.cytelor.life.home.contract;

import com.calvatra.arms.mvp.IModel;

public interface FunctionsContract extends IModel {
}
