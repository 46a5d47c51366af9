/*
 * A plain holder whose package-private fields other engine classes set directly. Only time has a
 * setter, and every field has a getter.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

/**
 * One engine step as it is reported to the server.
 */
final class ReportRecord {
    String type;
    String method;
    long time;
    long costTime;
    /**
     * stepTime starts as "" and removeTelcom as 1. The other fields keep Java's defaults of 0,
     * false or null until set.
     */
    String stepTime = "";
    int removeTelcom = 1;
    boolean cache;
    boolean error;
    int resCode;
    String resDesc;
    int innerCode;
    String innerDesc;

    void setTime(long time) {
        this.time = time;
    }

    String getType() {
        return type;
    }

    String getMethod() {
        return method;
    }

    long getTime() {
        return time;
    }

    long getCostTime() {
        return costTime;
    }

    String getStepTime() {
        return stepTime;
    }

    int getRemoveTelcom() {
        return removeTelcom;
    }

    boolean isCache() {
        return cache;
    }

    boolean isError() {
        return error;
    }

    int getResCode() {
        return resCode;
    }

    String getResDesc() {
        return resDesc;
    }

    int getInnerCode() {
        return innerCode;
    }

    String getInnerDesc() {
        return innerDesc;
    }
}
