package com.cytelor.life.commonsdk.model;

import java.io.Serializable;

/**
 * Common part of the data objects the server returns: a result code ("0" is success) and its
 * message.
 */
public class BaseResp implements Serializable {

    private String result;
    private String resultMessage;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public void setResultMessage(String resultMessage) {
        this.resultMessage = resultMessage;
    }

    public boolean isSuccess() {
        return "0".equals(result);
    }
}
