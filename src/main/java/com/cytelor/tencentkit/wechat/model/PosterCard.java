package com.cytelor.tencentkit.wechat.model;

import java.io.Serializable;

/**
 * A poster or card offered beside a WeChat share: type "h5" opens url in the web view; otherwise
 * the picture is made by the server from extra and shown at width (a fraction of the screen
 * width, as text) under title.
 */
public class PosterCard implements Serializable {

    private String type;
    private String url;
    private String title;
    private String width;
    private Object extra;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getWidth() {
        return width;
    }

    public void setWidth(String width) {
        this.width = width;
    }

    public Object getExtra() {
        return extra;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }
}
