/*
 * Holds a toolbar's setup: title, colours, image, a route stored as JSON text, and two lists of
 * RouteItemModel buttons. Colours and route are stored raw and converted only when read.
 */
package com.cytelor.life.commonsdk.model;

import com.alibaba.fastjson.JSON;
import com.cytelor.life.commonsdk.utils.ColorUtils;
import com.cytelor.life.commonsdk.route.EbizRoute;

import java.util.List;

public class ToolBarModel {
    private String title_color;
    private String title;
    private String img;
    private String bar_color;
    private String route;
    private List<RouteItemModel> btns;
    private List<RouteItemModel> subBtns;

    /**
     * Each read passes the raw value through ColorUtils.formatColor, while the setter below stores
     * it unformatted, so what the getter returns can differ from what was set.
     */
    public String getBar_color() {
        return ColorUtils.formatColor(bar_color);
    }

    public List<RouteItemModel> getBtns() {
        return btns;
    }

    public String getImg() {
        return img;
    }

    /**
     * Decoded with fastjson on each call, giving a new EbizRoute every time, while the stored JSON
     * text stays unchanged.
     */
    public EbizRoute getRoute() {
        return JSON.parseObject(route, EbizRoute.class);
    }

    public List<RouteItemModel> getSubBtns() {
        return subBtns;
    }

    public String getTitle() {
        return title;
    }

    public String getTitle_color() {
        return ColorUtils.formatColor(title_color);
    }

    public void setBar_color(String bar_color) {
        this.bar_color = bar_color;
    }

    public void setBtns(List<RouteItemModel> btns) {
        this.btns = btns;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setSubBtns(List<RouteItemModel> subBtns) {
        this.subBtns = subBtns;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_color(String title_color) {
        this.title_color = title_color;
    }
}
