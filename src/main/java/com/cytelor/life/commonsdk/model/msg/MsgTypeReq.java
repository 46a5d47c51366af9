/*
 * Pairs a message type with a search time for a MsgReq; the type is upper-cased at construction,
 * so "notice" becomes "NOTICE".
 */
package com.cytelor.life.commonsdk.model.msg;

import java.io.Serializable;

public class MsgTypeReq implements Serializable {

    private String messageType;
    private String searchTime;

    public MsgTypeReq(String messageType, String searchTime) {
        // A null messageType throws NullPointerException here.
        this.messageType = messageType.toUpperCase();
        this.searchTime = searchTime;
    }

    public String getMessageType() {
        return messageType;
    }

    public String getSearchTime() {
        return searchTime;
    }
}
