/*
 * Minimal model that hands a RepositoryManager to BaseModel and adds no members of its own, while
 * also being typed as a BaseView.
 */
package com.cytelor.life.commonsdk.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;
import com.calvatra.arms.mvp.BaseModel;
import com.cytelor.life.commonsdk.contract.BaseView;

public class ActInjectorModel extends BaseModel implements BaseView {
    public ActInjectorModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
