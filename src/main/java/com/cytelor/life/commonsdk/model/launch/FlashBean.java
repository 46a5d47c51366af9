/*
 * Carries one splash-screen entry: two image strings, a route kept as raw JSON text and a display
 * time kept as text. The route and the show time are converted only when they are read, so setters
 * store the strings exactly as given.
 */
package com.cytelor.life.commonsdk.model.launch;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cytelor.life.commonsdk.route.EbizRoute;

public class FlashBean {

    private String img;
    private String route;
    private String showTime;
    private String ximg;

    public String getImg() {
        return img;
    }

    /**
     * Parses the stored JSON text into an EbizRoute with fastjson on every call, so each call
     * builds a separate object from the same string.
     */
    public EbizRoute getRoute() {
        return JSON.parseObject(route, EbizRoute.class);
    }

    /**
     * Returns the display time and falls back to 4000 when showTime is null, empty or not an
     * integer; "2500" gives 2500, while "abc" makes valueOf throw, the trace is printed and 4000
     * is returned.
     */
    public int getShowTime() {
        int time = 4000;
        try {
            if (!TextUtils.isEmpty(showTime)) {
                time = Integer.valueOf(showTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time;
    }

    public String getXimg() {
        return ximg;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public void setXimg(String ximg) {
        this.ximg = ximg;
    }
}
