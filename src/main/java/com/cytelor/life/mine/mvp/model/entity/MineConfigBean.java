/*
 * Response wrapper extending BaseResp whose data field carries the parsed MineConfig.
 */
package com.cytelor.life.mine.mvp.model.entity;

import com.cytelor.life.commonsdk.model.BaseResp;

public class MineConfigBean extends BaseResp {

    private MineConfig data;

    public MineConfig getData() {
        return data;
    }

    public void setData(MineConfig data) {
        this.data = data;
    }
}
