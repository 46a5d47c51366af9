package com.cytelor.life.commonservice.msg.bean;

import java.io.Serializable;

/**
 * A kind of message in the message centre: its code (a sub type also has its subType), icon, name,
 * unread count and latest text.
 */
public class MsgType implements Serializable {

    private String type;
    private String subType;
    private String img;
    private String name;
    private int msgNum;
    private String content;

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMsgNum() {
        return msgNum;
    }

    public void setMsgNum(int msgNum) {
        this.msgNum = msgNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getType() {
        return type;
    }

    public String getSubType() {
        return subType;
    }
}
