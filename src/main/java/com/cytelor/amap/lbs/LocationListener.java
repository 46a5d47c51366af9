package com.cytelor.amap.lbs;

/**
 * Told on the main thread when a location is found or cannot be.
 */
public interface LocationListener {
    void onSuccess(LBSBean lbsBean);

    void onFailure(LBSBean lbsBean, String msg);
}
