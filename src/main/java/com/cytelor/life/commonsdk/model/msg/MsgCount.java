/*
 * Holds a summary for one message type: @SerializedName maps messageType, count and
 * firstMessageDetail onto type, msgNum and content.
 */
package com.cytelor.life.commonsdk.model.msg;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MsgCount implements Serializable {

    @SerializedName("firstMessageDetail")
    private String content;

    /**
     * Because msgNum is an int, it stays 0 when the count key is absent.
     */
    @SerializedName("count")
    private int msgNum;

    @SerializedName("messageType")
    private String type;

    public String getContent() {
        return content;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    public void setType(String type) {
        this.type = type;
    }
}
