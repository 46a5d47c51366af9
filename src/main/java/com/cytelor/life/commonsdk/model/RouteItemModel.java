/*
 * Describes one configurable entry, such as a button, with its texts, image addresses, a key and a
 * route kept as a JSON string. Identity rests on key alone: equals and hashCode both use it, so in
 * sets and maps two items with the same key count as one even when their other fields differ. The
 * route is decoded only when it is read.
 */
package com.cytelor.life.commonsdk.model;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.cytelor.life.commonsdk.route.EbizRoute;

public class RouteItemModel {
    private int resId;
    private String title;
    private String content;
    private String btnText;
    private String img;
    private String ximg;
    private String bg;
    private String check;
    private String key;
    private String route;
    private boolean isShowIcon;

    /**
     * Casts the argument and compares keys only; keep this in step with hashCode below if the
     * identity rule changes.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        RouteItemModel model= (RouteItemModel) obj;
        return key.equals(model.key);
    }

    public String getBg() {
        return bg;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getCheck() {
        return check;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }

    public String getKey() {
        return key;
    }

    public int getResId() {
        return resId;
    }

    /**
     * Parses the stored JSON with fastjson on each call, so every call builds a new EbizRoute, and
     * changes made to it are not written back to the route string.
     */
    public EbizRoute getRoute() {
        return JSON.parseObject(route, EbizRoute.class);
    }

    public String getTitle() {
        return title;
    }

    public String getXimg() {
        return ximg;
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }

    public boolean isShowIcon() {
        return isShowIcon;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public void setBtnText(String btnText) {
        this.btnText = btnText;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setShowIcon(boolean showIcon) {
        isShowIcon = showIcon;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setXimg(String ximg) {
        this.ximg = ximg;
    }
}
