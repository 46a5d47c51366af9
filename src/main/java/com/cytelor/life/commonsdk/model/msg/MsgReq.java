/*
 * Builds the request for querying messages. The constructor takes the user id, the search type and
 * a list of MsgTypeReq entries, and it fixes platformType and systemType to constant strings.
 * Setters let any of the five fields be changed afterwards, including the two constants.
 */
package com.cytelor.life.commonsdk.model.msg;

import java.io.Serializable;
import java.util.List;

public class MsgReq implements Serializable {

    private String userId;
    private String searchType;
    private List<MsgTypeReq> messageTypeList;
    private String platformType;
    private String systemType;

    public MsgReq(String userId, String searchType, List<MsgTypeReq> messageTypeList) {
        this.userId = userId;
        this.searchType = searchType;
        // The list is stored by reference, so later changes to the caller's list also appear in
        // this request.
        this.messageTypeList = messageTypeList;
        this.platformType = "GHEB-App";
        this.systemType = "GH";
    }

    public List<MsgTypeReq> getMessageTypeList() {
        return messageTypeList;
    }

    public String getPlatformType() {
        return platformType;
    }

    public String getSearchType() {
        return searchType;
    }

    public String getSystemType() {
        return systemType;
    }

    public String getUserId() {
        return userId;
    }

    public void setMessageTypeList(List<MsgTypeReq> messageTypeList) {
        this.messageTypeList = messageTypeList;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
