/*
 * Model with no requests of its own, built with a null repository manager; its onDestroy only
 * defers to BaseModel.
 */
package com.cytelor.life.mine.mvp.model;

import com.calvatra.arms.mvp.BaseModel;
import com.calvatra.arms.mvp.IModel;

public class ModifyPwdModel extends BaseModel implements IModel {
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    protected ModifyPwdModel() {
        super(null);
    }
}
