/*
 * Wraps a TabConfig as the data of a BaseResp. Unlike ContentResp, the getter returns the field as
 * stored, so it can be null.
 */
package com.cytelor.life.splash.mvp.model.entity;

import com.cytelor.life.commonsdk.model.BaseResp;
import com.cytelor.life.commonsdk.model.tab.TabConfig;

public class TabBean extends BaseResp {

    private TabConfig data;

    public TabConfig getData() {
        return data;
    }

    public void setData(TabConfig data) {
        this.data = data;
    }


}
