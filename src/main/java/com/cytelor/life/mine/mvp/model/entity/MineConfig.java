/*
 * Holds the mine page's layout config: a banner, several section entries, a list of order buttons
 * and two image strings. Each section object and button keeps its route as a raw JSON string and
 * parses it into an EbizRoute with fastjson on every getRoute call, so routes are stored exactly
 * as set and converted only when read. fastjson builds instances of this class inside
 * MineConfigBean responses and in MineCache.loadMineConfig.
 */
package com.cytelor.life.mine.mvp.model.entity;

import com.alibaba.fastjson.JSON;
import com.cytelor.life.commonsdk.route.EbizRoute;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class MineConfig {

    private MineBanner banner;
    private MineCer certification;
    private MineInfo info;
    private MineIntegral integral;
    private String levelimg;
    /**
     * Stays null until it is set; getOrder replaces null with an empty list.
     */
    private List<Btn> order;
    private MineServices services;
    private MineSetting setting;
    private String topbg;

    public MineBanner getBanner() {
        return banner;
    }

    public MineCer getCertification() {
        return certification;
    }

    public MineInfo getInfo() {
        return info;
    }

    public MineIntegral getIntegral() {
        return integral;
    }

    public String getLevelimg() {
        return levelimg;
    }


    /**
     * When order is null, each call returns a new empty ArrayList, so adding to that result does
     * not change this config; when order is set, the stored list itself is returned and edits to
     * it stick.
     */
    public List<Btn> getOrder() {
        return Optional.ofNullable(order)
                .orElseGet(ArrayList::new);
    }

    public MineServices getServices() {
        return services;
    }

    public MineSetting getSetting() {
        return setting;
    }

    public String getTopbg() {
        return topbg;
    }

    public void setBanner(MineBanner banner) {
        this.banner = banner;
    }

    public void setCertification(MineCer certification) {
        this.certification = certification;
    }

    public void setInfo(MineInfo info) {
        this.info = info;
    }

    public void setIntegral(MineIntegral integral) {
        this.integral = integral;
    }

    public void setLevelimg(String levelimg) {
        this.levelimg = levelimg;
    }

    /**
     * A null order is allowed because getOrder covers that case.
     */
    public void setOrder(List<Btn> order) {
        this.order = order;
    }

    public void setServices(MineServices services) {
        this.services = services;
    }

    public void setSetting(MineSetting setting) {
        this.setting = setting;
    }

    public void setTopbg(String topbg) {
        this.topbg = topbg;
    }


    /**
     * Banner entry holding an image string and a route kept as a raw JSON string.
     */
    public static class MineBanner {

        private String img;
        private String route;

        public String getImg() {
            return img;
        }

        public EbizRoute getRoute() {
            // Parses route on every call, so each call yields a separate EbizRoute and editing it
            // does not change the stored string.
            return JSON.parseObject(route,EbizRoute.class);
        }

        public void setImg(String img) {
            this.img = img;
        }

        /**
         * Stores the route string as given; it is not parsed until getRoute runs, so bad JSON only
         * shows up there.
         */
        public void setRoute(String route) {
            this.route = route;
        }
    }

    /**
     * Type of the certification field, which holds only a route JSON string.
     */
    public static class MineCer {

        private String route;

        public EbizRoute getRoute() {
            // Same parse-on-read as MineBanner.getRoute: the string from setRoute is decoded here
            // on each call.
            return JSON.parseObject(route,EbizRoute.class);
        }

        public void setRoute(String route) {
            this.route = route;
        }
    }

    /**
     * Type of the info field, with the same route-only shape and parse-on-read as MineCer.
     */
    public static class MineInfo {

        private String route;

        public EbizRoute getRoute() {
            return JSON.parseObject(route,EbizRoute.class);
        }

        public void setRoute(String route) {
            this.route = route;
        }
    }

    /**
     * Type of the integral field, with the same route-only shape and parse-on-read as MineCer.
     */
    public static class MineIntegral {

        private String route;

        public EbizRoute getRoute() {
            return JSON.parseObject(route,EbizRoute.class);
        }

        public void setRoute(String route) {
            this.route = route;
        }
    }

    /**
     * Type of the services field, with the same route-only shape and parse-on-read as MineCer.
     */
    public static class MineServices {

        private String route;

        public EbizRoute getRoute() {
            return JSON.parseObject(route,EbizRoute.class);
        }

        public void setRoute(String route) {
            this.route = route;
        }
    }

    /**
     * Type of the setting field, with the same route-only shape and parse-on-read as MineCer.
     */
    public static class MineSetting {

        private String route;

        public EbizRoute getRoute() {
            return  JSON.parseObject(route,EbizRoute.class);
        }

        public void setRoute(String route) {
            this.route = route;
        }
    }

    /**
     * One element of the order list: image, text and type strings, plus a route JSON string that
     * is parsed when read.
     */
    public static class Btn {

        private String img;
        private String route;
        private String text;
        private String type;

        public String getImg() {
            return img;
        }

        public EbizRoute getRoute() {
            // Malformed route JSON raises a fastjson exception here, not in setRoute.
            return JSON.parseObject(route,EbizRoute.class);
        }

        public String getText() {
            return text;
        }

        public String getType() {
            return type;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setRoute(String route) {
            this.route = route;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
