package com.cytelor.life.commonsdk.model;

import java.io.Serializable;

/**
 * A message from the app to the page (bridge handler "appCallWebInJs"), sent as JSON. used marks a
 * pending message that has already been delivered.
 */
public class AppJsModel implements Serializable {

    /** the message's name (HandlerName's TRIGGER_ names); type is what it carries, as the share's channel */
    private String name;
    private String type;
    private int index;
    private Object data;
    private String pos;
    private boolean used;

    public AppJsModel() {
    }

    public AppJsModel(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public String getPos() {
        return pos;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    public boolean isUsed() {
        return used;
    }

    public void setUsed(boolean used) {
        this.used = used;
    }
}
