/*
 * Creates a SharePresenter from a model and a view; unlike the other factories, it sets no error
 * handler on the result.
 */
package com.cytelor.life.commonsdk.mvp.presenter;

import com.cytelor.life.commonsdk.contract.PosterCardView;
import com.cytelor.life.commonsdk.contract.ShareView;

import dagger.internal.Factory;

public final class SharePresenter_Factory {

    public static SharePresenter create(PosterCardView model,
      ShareView view) {
        return new SharePresenter(model, view);
    }
}
