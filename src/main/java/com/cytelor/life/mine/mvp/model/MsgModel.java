/*
 * Message model that declares no members of its own, so its MsgModelApi request has to come from
 * CommonModel, which it extends.
 */
package com.cytelor.life.mine.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;
import com.cytelor.life.commonsdk.http.CommonModel;
import com.cytelor.life.mine.contract.MsgModelApi;

public class MsgModel extends CommonModel implements MsgModelApi {


    public MsgModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
