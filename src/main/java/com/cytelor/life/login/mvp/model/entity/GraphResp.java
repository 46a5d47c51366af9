/*
 * Result type of LoginApi.getGraph; it adds only a graphId string to the fields BaseResp holds.
 */
package com.cytelor.life.login.mvp.model.entity;

import com.cytelor.life.commonsdk.model.BaseResp;

public class GraphResp extends BaseResp {
    private String graphId;

    public String getGraphId() {
        return graphId;
    }

    public void setGraphId(String graphId) {
        this.graphId = graphId;
    }
}
