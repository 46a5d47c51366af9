/*
 * One process-wide instance holds state that one engine step writes and later steps read: the
 * pre-login token, the access code, the operator name, a session counter, a cancel flag, the
 * not-upload list, and the config flags and timeouts. The token, access code and cancel flag are
 * volatile, so a write on one thread is seen on others. The session counter is guarded by the
 * instance's monitor. The remaining fields have no synchronization.
 */
package com.geetest.onelogin.operator.internal.jiyan.vm;

import java.util.ArrayList;
import java.util.List;

/**
 * The engine's shared state: the SIM's operator, the cached token and access code, and the
 * client flags of the server config.
 */
final class CarrierInfoProvider {
    private static final CarrierInfoProvider instance = new CarrierInfoProvider();
    /**
     * A separate lock object that getLock hands to callers to synchronize on. Nothing in this
     * class locks it.
     */
    private final Object lock = new Object();
    private volatile TokenResult tokenResult;
    private volatile AccessCode accessCode;
    private String operator;
    private int sessionCount;
    private volatile boolean cancelled;
    private List notUploadList = new ArrayList();
    private boolean useWocucc;
    private int openFlag;
    private int cuccClose;
    private int preFlag;
    private int close;
    private int oppoNet;
    /**
     * Timeouts in milliseconds. Each stays 4000 until the server config sets it.
     */
    private int openTimeOut = 4000;
    private int preTimeOut = 4000;
    private int verifyTimeOut = 4000;

    static CarrierInfoProvider getInstance() {
        return instance;
    }

    TokenResult getTokenResult() {
        return tokenResult;
    }

    void setTokenResult(TokenResult tokenResult) {
        this.tokenResult = tokenResult;
    }

    AccessCode getAccessCode() {
        return accessCode;
    }

    void setAccessCode(AccessCode accessCode) {
        this.accessCode = accessCode;
    }

    /**
     * A CacheRecord is an AccessCode, so saving one replaces whatever access code was set before.
     */
    void saveCache(CacheRecord record) {
        this.accessCode = record;
    }

    String getOperator() {
        return operator;
    }

    void setOperator(String operator) {
        this.operator = operator;
    }

    /**
     * The SIM's MCC-MNC.
     */
    String getOperatorCode() {
        // Read from the SIM on each call, not stored.
        return NetworkUtils2.getSimOperatorCode();
    }

    synchronized int getSessionCount() {
        return sessionCount;
    }

    synchronized void countSession() {
        sessionCount++;
    }

    int getCancelState() {
        return cancelled ? 1 : 0;
    }

    void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }

    Object getLock() {
        return lock;
    }

    List getNotUploadList() {
        return notUploadList;
    }

    /**
     * A null list becomes a new empty one, so getNotUploadList never returns null.
     */
    void setNotUploadList(ArrayList list) {
        this.notUploadList = list == null ? new ArrayList() : list;
    }

    void setUseWocucc(boolean useWocucc) {
        this.useWocucc = useWocucc;
    }

    void setOpenFlag(int openFlag) {
        this.openFlag = openFlag;
    }

    void setCuccClose(int cuccClose) {
        this.cuccClose = cuccClose;
    }

    void setPreFlag(int preFlag) {
        this.preFlag = preFlag;
    }

    void setClose(int close) {
        this.close = close;
    }

    void setOppoNet(int oppoNet) {
        this.oppoNet = oppoNet;
    }

    void setOpenTimeOut(int openTimeOut) {
        this.openTimeOut = openTimeOut;
    }

    void setPreTimeOut(int preTimeOut) {
        this.preTimeOut = preTimeOut;
    }

    void setVerifyTimeOut(int verifyTimeOut) {
        this.verifyTimeOut = verifyTimeOut;
    }

    int getPreTimeOut() {
        return preTimeOut;
    }

    int getVerifyTimeOut() {
        return verifyTimeOut;
    }

    /**
     * Nonzero when the server config closes China Telecom, China Unicom or China Mobile login:
     * isClose closes all three, cuccClose China Unicom.
     */
    int ctcc() {
        return close;
    }

    /**
     * Bitwise OR: the result is nonzero when either flag is nonzero. For example, close 0 and
     * cuccClose 1 give 1, and only 0 and 0 give 0.
     */
    int cucc() {
        return close | cuccClose;
    }

    int cmcc() {
        return close;
    }
}
