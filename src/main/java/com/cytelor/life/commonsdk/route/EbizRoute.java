/*
 * Pairs a flag string with an optional RouteExtraModel of parameters. Both stay null unless a
 * constructor or setter sets them, and the flag-only constructor leaves extra null.
 */
package com.cytelor.life.commonsdk.route;

public class EbizRoute {

    private String flag;

    private RouteExtraModel extra;

    public EbizRoute() {
    }

    public RouteExtraModel getExtra() {
        return extra;
    }

    public String getFlag() {
        return flag;
    }

    public void setExtra(RouteExtraModel extra) {
        this.extra = extra;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public EbizRoute(String flag) {
        this.flag = flag;
    }

    public EbizRoute(String flag, RouteExtraModel extra) {
        this.flag = flag;
        this.extra = extra;
    }
    
}
