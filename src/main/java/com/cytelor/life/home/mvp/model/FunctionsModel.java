package com.cytelor.life.home.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;
import com.cytelor.life.commonsdk.http.CommonModel;
import com.cytelor.life.home.contract.FunctionsContract;

/**
 * 功能页面
 */
public class FunctionsModel extends CommonModel implements FunctionsContract {
    /**
     * Only forwards the repository manager and adds no requests of its own.
     */
    public FunctionsModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
