/*
 * Represents one message in a list. Gson fills content, date, id, type and route from the server
 * keys named in @SerializedName. The boolean flags carry no annotation and are changed through
 * their setters as list state. Because the class is Serializable, an instance can be passed whole,
 * flags included.
 */
package com.cytelor.life.commonsdk.model.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MsgBean implements Serializable {

    /**
     * The server keys differ from the field names: mailMessageDetail fills content, createdTime
     * fills date, mailMessageId fills msgId, mailMessageType fills msgType and otherRemark fills
     * route.
     */
    @SerializedName("mailMessageDetail")
    private String content;

    @SerializedName("createdTime")
    private String date;
    private boolean isCheck;
    private boolean isEdit;
    /**
     * Starts true, unlike the other flags, which default to false, and stays true until
     * setFirstLoad(false) is called or the JSON supplies a different value.
     */
    private boolean isFirstLoad = true;
    private boolean isOpenSwitch;
    private boolean isShowSwitch;

    @SerializedName("mailMessageId")
    private String msgId;

    @SerializedName("mailMessageType")
    private String msgType;

    /**
     * The otherRemark text is kept as an unparsed string; nothing in this class converts it into a
     * route object.
     */
    @SerializedName("otherRemark")
    private String route;

    /**
     * Has no annotation, so it binds from a JSON key named subType.
     */
    private String subType;

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getMsgType() {
        return msgType;
    }

    public String getRoute() {
        return route;
    }

    public String getSubType() {
        return subType;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isEdit() {
        return isEdit;
    }

    public boolean isFirstLoad() {
        return isFirstLoad;
    }

    public boolean isOpenSwitch() {
        return isOpenSwitch;
    }

    public boolean isShowSwitch() {
        return isShowSwitch;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    public void setFirstLoad(boolean firstLoad) {
        isFirstLoad = firstLoad;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setOpenSwitch(boolean openSwitch) {
        isOpenSwitch = openSwitch;
    }

    public void setRoute(String route) {
        this.route = route;
    }

    public void setShowSwitch(boolean showSwitch) {
        isShowSwitch = showSwitch;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }
}
