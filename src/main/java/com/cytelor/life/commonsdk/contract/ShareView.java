/*
 * View contract that extends IView with one callback that receives a short URL.
 */
package com.cytelor.life.commonsdk.contract;

import com.calvatra.arms.mvp.IView;

public interface ShareView extends IView {
    public void showShareUrl(String shortUrl);
}
