package com.cytelor.life.commonsdk.contract;

import com.calvatra.arms.mvp.d_2;

public interface ShareView extends d_2 {
    /**
     * Called with the short url that is ready to share.
     */
    public void showShareUrl(String shortUrl);
}
