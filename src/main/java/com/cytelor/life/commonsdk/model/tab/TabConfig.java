/*
 * Describes a tab bar configuration read from JSON with Gson. It holds four environment URLs, a
 * zip URL, a version, a selected key, a Theme of navigation and color strings, and a TabBar with
 * five named TabBarBean slots. The SerializedName annotations bind fields to JSON keys such as
 * "DAT_url" and "tabbar", so the Java fields can be renamed freely but the annotation strings
 * cannot. TabBar.getBean turns a TabKey string into one of its slots and uses the mid slot when
 * nothing matches, and each TabBarBean carries a label, an image, a flag, a route URL and a layout
 * resource id.
 */
package com.cytelor.life.commonsdk.model.tab;

import androidx.annotation.LayoutRes;

import com.google.gson.annotations.SerializedName;

public class TabConfig {
    /**
     * The JSON key's casing and underscore differ from the field name, so this annotation is the
     * only thing that matches them; the other annotated fields work the same way.
     */
    @SerializedName("DAT_url")
    private String datUrl;
    @SerializedName("PRD_url")
    private String prdUrl;
    private String selectedKey;

    @SerializedName("STG_url")
    private String stgUrl;

    /**
     * The JSON key is the lower-case "tabbar", while the field is camel case.
     */
    @SerializedName("tabbar")
    private TabBar tabBar;
    private Theme theme;

    @SerializedName("UAT_url")
    private String uatUrl;
    private String version;
    @SerializedName("zip_url")
    private String zipUrl;

    public String getDatUrl() {
        return datUrl;
    }

    public String getPrdUrl() {
        return prdUrl;
    }

    public String getSelectedKey() {
        return selectedKey;
    }

    public String getStgUrl() {
        return stgUrl;
    }

    public TabBar getTabBar() {
        return tabBar;
    }

    public Theme getTheme() {
        return theme;
    }

    public String getUatUrl() {
        return uatUrl;
    }

    public String getVersion() {
        return version;
    }

    public String getZipUrl() {
        return zipUrl;
    }

    public void setDatUrl(String datUrl) {
        this.datUrl = datUrl;
    }

    public void setPrdUrl(String prdUrl) {
        this.prdUrl = prdUrl;
    }

    public void setSelectedKey(String selectedKey) {
        this.selectedKey = selectedKey;
    }

    public void setStgUrl(String stgUrl) {
        this.stgUrl = stgUrl;
    }

    public void setTabBar(TabBar tabBar) {
        this.tabBar = tabBar;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public void setUatUrl(String uatUrl) {
        this.uatUrl = uatUrl;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setZipUrl(String zipUrl) {
        this.zipUrl = zipUrl;
    }


    /**
     * Five fixed slots rather than a list. A slot stays null when its key is missing from the
     * JSON, so each getter can return null.
     */
    public static class TabBar {

        private TabBarBean home;
        private TabBarBean left;
        private TabBarBean mid;
        private TabBarBean mine;
        private TabBarBean right;

        public TabBarBean getHome() {
            return home;
        }

        public TabBarBean getLeft() {
            return left;
        }

        public TabBarBean getMid() {
            return mid;
        }

        public TabBarBean getMine() {
            return mine;
        }

        public TabBarBean getRight() {
            return right;
        }

        public void setHome(TabBarBean home) {
            this.home = home;
        }

        public void setLeft(TabBarBean left) {
            this.left = left;
        }

        public void setMid(TabBarBean mid) {
            this.mid = mid;
        }

        public void setMine(TabBarBean mine) {
            this.mine = mine;
        }

        public void setRight(TabBarBean right) {
            this.right = right;
        }

        /**
         * Matches key against the TabKey constants by exact, case-sensitive comparison. Any other
         * value falls through to the mid slot, including TabKey.TOP and "Home", so getBean("top")
         * returns getMid(). A null key throws NullPointerException, because a switch on a null
         * String does. The result can still be null if the chosen slot was never filled.
         */
        public TabBarBean getBean(String key) {
            switch (key) {
                case TabKey.HOME:
                    return getHome();
                case TabKey.RIGHT:
                    return getRight();
                case TabKey.MID:
                    return getMid();
                case TabKey.MINE:
                    return getMine();
                case TabKey.LEFT:
                    return getLeft();
            }
            return getMid();
        }
    }

    public static class TabBarBean {
        /**
         * Because it is an int, it stays 0 when the JSON omits it. Nothing here reads its value.
         */
        private int big;
        private String defaultImage;
        private String flag;//标签
        private String label;
        /**
         * The annotation lets lint check that callers pass layout resource ids. The field is 0
         * when never set, and 0 is not a valid resource id.
         */
        @LayoutRes
        private int skeletonLayoutId;
        private String url;//对应的路由地址

        public int getBig() {
            return big;
        }

        public String getDefaultImage() {
            return defaultImage;
        }

        public String getFlag() {
            return flag;
        }

        public String getLabel() {
            return label;
        }

        public int getSkeletonLayoutId() {
            return skeletonLayoutId;
        }

        public String getUrl() {
            return url;
        }

        public void setBig(int big) {
            this.big = big;
        }

        public void setDefaultImage(String defaultImage) {
            this.defaultImage = defaultImage;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setSkeletonLayoutId(@LayoutRes int skeletonLayoutId) {
            this.skeletonLayoutId = skeletonLayoutId;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }

    /**
     * Colors and navigation are kept as raw strings. Nothing here parses or validates them, so any
     * format checks fall to the code that applies them.
     */
    public static class Theme {
        private String navigation;
        private String selectedColor;
        private String unselectedColor;

        public String getNavigation() {
            return navigation;
        }

        public String getSelectedColor() {
            return selectedColor;
        }

        public String getUnselectedColor() {
            return unselectedColor;
        }

        public void setNavigation(String navigation) {
            this.navigation = navigation;
        }

        public void setSelectedColor(String selectedColor) {
            this.selectedColor = selectedColor;
        }

        public void setUnselectedColor(String unselectedColor) {
            this.unselectedColor = unselectedColor;
        }
    }
}
