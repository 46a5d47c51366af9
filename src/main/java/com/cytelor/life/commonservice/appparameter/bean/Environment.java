/*
 * Holds three independent strings, prd, pre and show, each with a plain getter and setter; unset
 * values are null and nothing checks or relates them.
 */
package com.cytelor.life.commonservice.appparameter.bean;

public class Environment {
    private String prd;
    private String pre;
    private String show;

    public String getPrd() {
        return prd;
    }

    public String getPre() {
        return pre;
    }

    public String getShow() {
        return show;
    }

    public void setPrd(String prd) {
        this.prd = prd;
    }

    public void setPre(String pre) {
        this.pre = pre;
    }

    public void setShow(String show) {
        this.show = show;
    }
}
