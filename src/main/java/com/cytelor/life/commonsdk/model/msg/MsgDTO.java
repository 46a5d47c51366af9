/*
 * Wraps the message-list reply on top of BaseResp. It holds a MessagePage with one page of MsgBean
 * items and its paging strings, a list of MsgCount summaries and a total count kept as a String.
 * The list getters here and in MessagePage return a new empty list instead of null, so callers can
 * loop over both without checks.
 */
package com.cytelor.life.commonsdk.model.msg;

import com.google.gson.annotations.SerializedName;
import com.cytelor.life.commonsdk.model.BaseResp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MsgDTO extends BaseResp {

    private MessagePage messagePage;

    @SerializedName("messageCountList")
    private List<MsgCount> msgCountList;

    /**
     * The total stays a String as received, so a caller that needs a number must parse it.
     */
    @SerializedName("messageTotalCount")
    private String totalCount;

    /**
     * Unlike the list getters, this returns the field unchanged, so it is null when the reply had
     * no messagePage.
     */
    public MsgDTO.MessagePage getMessagePage() {
        return messagePage;
    }

    public List<MsgCount> getMsgCountList() {
        return msgCountList == null ? new ArrayList<>() : msgCountList;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setMessagePage(MsgDTO.MessagePage message) {
        this.messagePage = message;
    }

    public void setMsgCountList(List<MsgCount> msgCountList) {
        this.msgCountList = msgCountList;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * A static nested class, so it can be built and serialized without a MsgDTO instance; page,
     * records and total are kept as strings, with no parsing.
     */
    public static class MessagePage implements Serializable {

        private List<MsgBean> data;
        private String page;
        private String records;
        private String total;

        public List<MsgBean> getData() {
            return data == null ? new ArrayList<>() : data;
        }

        public String getPage() {
            return page;
        }

        public String getRecords() {
            return records;
        }

        public String getTotal() {
            return total;
        }

        public void setData(List<MsgBean> data) {
            this.data = data;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setRecords(String records) {
            this.records = records;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }


}
