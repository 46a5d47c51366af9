/*
 * Plain bean for one share channel entry: its route, channel image, button image and title, each
 * read and written through getters and setters. It also defines the five string keys a route may
 * take. The nested Type annotation limits String values marked with it to those constants at
 * compile time. Because it has SOURCE retention, it leaves nothing in the class files.
 */
package com.cytelor.life.commonsdk.mvp.model.entity;

import androidx.annotation.StringDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ShareCommon {

    public static final String POSTER = "poster";
    public static final String CARD = "card";
    public static final String WX_SPACE = "wx_space";
    public static final String WX_FRIEND = "wx_friend";
    public static final String SAVE_IMAGE = "save_image";

    /**
     * A new route constant must also be listed here, or lint will flag it wherever a
     * Type-annotated String is expected.
     */
    @StringDef({POSTER, CARD, WX_FRIEND, WX_SPACE,SAVE_IMAGE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }
    /**
     * route : poster
     * localImg : https://xxx
     * btnImg : webp
     * btnTitle : 海报
     */

    /**
     * 渠道   给个地址  内置海报  微信好友  微信朋友圈
     */
    private String route;
    /**
     * 渠道图片
     */
    private String localImg;
    /**
     * static webp动画
     */
    private String btnImg;
    /**
     * 渠道标题
     */
    private String btnTitle;

    public String getBtnImg() {
        return btnImg;
    }

    public String getBtnTitle() {
        return btnTitle;
    }

    public String getLocalImg() {
        return localImg;
    }

    public String getRoute() {
        return route;
    }

    public void setBtnImg(String btnImg) {
        this.btnImg = btnImg;
    }

    public void setBtnTitle(String btnTitle) {
        this.btnTitle = btnTitle;
    }

    public void setLocalImg(String localImg) {
        this.localImg = localImg;
    }

    public void setRoute(String route) {
        this.route = route;
    }
}
