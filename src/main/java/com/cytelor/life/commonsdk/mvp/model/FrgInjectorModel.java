/*
 * Minimal model that hands a RepositoryManager to BaseModel and adds no members of its own, while
 * also being typed as a HomeView.
 */
package com.cytelor.life.commonsdk.mvp.model;

import com.calvatra.arms.integration.RepositoryManager;
import com.calvatra.arms.mvp.BaseModel;
import com.cytelor.life.commonsdk.contract.HomeView;

public class FrgInjectorModel extends BaseModel implements HomeView {
    public FrgInjectorModel(RepositoryManager repositoryManager) {
        super(repositoryManager);
    }
}
