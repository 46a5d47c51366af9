/*
 * Holds the home page payload: banners, notices, sub-banners, menu entries, product groups, a
 * search entry, a services route, an activity pop-up and a theme color. Nested classes model the
 * menu, pop-up, product group and product item shapes. Every list getter returns a fresh empty
 * list instead of null. getThemeColor normalises the stored color and falls back to a fixed
 * default, so the view can render these fields without null checks.
 */
package com.cytelor.life.home.mvp.model.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.cytelor.life.commonsdk.utils.ColorUtils;
import com.cytelor.life.commonsdk.model.RouteItemModel;
import com.cytelor.life.commonsdk.route.EbizRoute;
import com.cytelor.life.home.mvp.ui.widget.menu.VPItemData;

import java.util.ArrayList;

public class HomeData {

  private ArrayList<RouteItemModel> banner;

  private String hotText;

  private ArrayList<Menu> menu;

  private ArrayList<RouteItemModel> notice;

  /**
   * The activity pop-up, returned by getPop without a null check, unlike the list fields.
   */
  private Pop pop;

  private String proLeftImg;

  private String proRightImg;

  private ArrayList<Product> product;

  private RouteItemModel search;

  private HomeServices services;

  private ArrayList<RouteItemModel> subBanner;
  /**
   * Raw color text as received; getThemeColor overwrites it with the formatted value.
   */
  private String themeColor;

  /**
   * A null banner yields a new empty list that is not stored, so adding to that list leaves banner
   * null. A non-null list is returned as the same object, so changes to it do alter this HomeData.
   */
  public ArrayList<RouteItemModel> getBanner() {
    return banner == null ? new ArrayList<>() : banner;
  }

  public String getHotText() {
    return hotText;
  }

  public ArrayList<Menu> getMenu() {
    return menu == null ? new ArrayList<>() : menu;
  }

  public ArrayList<RouteItemModel> getNotice() {
    return notice == null ? new ArrayList<>() : notice;
  }

  public Pop getPop() {
    return pop;
  }

  public String getProLeftImg() {
    return proLeftImg;
  }

  public String getProRightImg() {
    return proRightImg;
  }

  public ArrayList<Product> getProduct() {
    return product == null ? new ArrayList<>() : product;
  }

  public RouteItemModel getSearch() {
    return search;
  }

  public HomeServices getServices() {
    return services;
  }

  public ArrayList<RouteItemModel> getSubBanner() {
    return subBanner == null ? new ArrayList<>() : subBanner;
  }

  /**
   * Empty or null text returns the default at once. Otherwise the value goes through
   * ColorUtils.formatColor and is saved back to the field before it is validated, so a second call
   * formats the already formatted text. If isValidColor rejects the result, the default is
   * returned while the rejected text stays stored.
   */
  public String getThemeColor() {
    if (TextUtils.isEmpty(themeColor)) return "#F33C2A";
    themeColor = ColorUtils.formatColor(themeColor);
    return !ColorUtils.isValidColor(themeColor) ? "#F33C2A" : themeColor;
  }

  public void setBanner(ArrayList<RouteItemModel> banner) {
    this.banner = banner;
  }

  public void setHotText(String hotText) {
    this.hotText = hotText;
  }

  public void setMenu(ArrayList<Menu> menu) {
    this.menu = menu;
  }

  public void setNotice(ArrayList<RouteItemModel> notice) {
    this.notice = notice;
  }

  public void setPop(Pop pop) {
    this.pop = pop;
  }

  public void setProLeftImg(String proLeftImg) {
    this.proLeftImg = proLeftImg;
  }

  public void setProRightImg(String proRightImg) {
    this.proRightImg = proRightImg;
  }

  public void setProduct(ArrayList<Product> product) {
    this.product = product;
  }

  public void setSearch(RouteItemModel search) {
    this.search = search;
  }

  public void setServices(HomeServices services) {
    this.services = services;
  }

  public void setSubBanner(ArrayList<RouteItemModel> subBanner) {
    this.subBanner = subBanner;
  }

  public void setThemeColor(String themeColor) {
    this.themeColor = themeColor;
  }


  /**
   * Carries the services entry as raw route text; getRoute parses it with fastjson on each call,
   * returning a separate EbizRoute every time.
   */
  public static class HomeServices {
    private String route;

    public EbizRoute getRoute() {
      return JSON.parseObject(route, EbizRoute.class);
    }

    public void setRoute(String route) {
      this.route = route;
    }
  }

  /**
   * Menu entry adapted to VPItemData: getText supplies name and getTipImg supplies tip, so a
   * widget reading VPItemData gets the name as its text and the tip as its tip image.
   */
  public static class Menu implements VPItemData {

    private String img;

    private String name;

    private String route;

    private String tip;

    @Override
    public String getImg() {
      return img;
    }

    public String getName() {
      return name;
    }

    @Override
    public String getRoute() {
      return route;
    }

    @Override
    public String getText() {
      return getName();
    }

    public String getTip() {
      return tip;
    }

    @Override
    public String getTipImg() {
      return getTip();
    }

    public void setImg(String img) {
      this.img = img;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setRoute(String route) {
      this.route = route;
    }

    public void setTip(String tip) {
      this.tip = tip;
    }

    /**
     * Lists img, tip, name and route in one line for logging.
     */
    @Override
    public String toString() {
      return "Menu{" +
        "img='" + img + '\'' +
        ", tip='" + tip + '\'' +
        ", name='" + name + '\'' +
        ", route='" + route + '\'' +
        '}';
    }
  }

  /**
   * Activity pop-up window. startTime and endTime stay as unparsed text here, and getPopArray
   * returns an empty list when no items were set.
   */
  public static class Pop {

    private String endTime;

    private ArrayList<RouteItemModel> popArray;

    private String startTime;

    public String getEndTime() {
      return endTime;
    }

    public ArrayList<RouteItemModel> getPopArray() {
      return popArray == null ? new ArrayList<>() : popArray;
    }

    public String getStartTime() {
      return startTime;
    }

    public void setEndTime(String endTime) {
      this.endTime = endTime;
    }

    public void setPopArray(ArrayList<RouteItemModel> popArray) {
      this.popArray = popArray;
    }

    public void setStartTime(String startTime) {
      this.startTime = startTime;
    }
  }

  /**
   * One product card. Every field, price included, is plain text, and route is returned unparsed,
   * unlike HomeServices.
   */
  public static class ProductItem {
    private String img;
    private String intro;
    private String mainLabel;
    private String name;
    private String price;
    private String recommend;
    private String route;
    private String specialLabel;
    private String subLabel;
    private String unit;

    public String getImg() {
      return img;
    }

    public String getIntro() {
      return intro;
    }

    public String getMainLabel() {
      return mainLabel;
    }

    public String getName() {
      return name;
    }

    public String getPrice() {
      return price;
    }

    public String getRecommend() {
      return recommend;
    }

    public String getRoute() {
      return route;
    }

    public String getSpecialLabel() {
      return specialLabel;
    }

    public String getSubLabel() {
      return subLabel;
    }

    public String getUnit() {
      return unit;
    }

    public void setImg(String img) {
      this.img = img;
    }

    public void setIntro(String intro) {
      this.intro = intro;
    }

    public void setMainLabel(String mainLabel) {
      this.mainLabel = mainLabel;
    }

    public void setName(String name) {
      this.name = name;
    }

    public void setPrice(String price) {
      this.price = price;
    }

    public void setRecommend(String recommend) {
      this.recommend = recommend;
    }

    public void setRoute(String route) {
      this.route = route;
    }

    public void setSpecialLabel(String specialLabel) {
      this.specialLabel = specialLabel;
    }

    public void setSubLabel(String subLabel) {
      this.subLabel = subLabel;
    }

    public void setUnit(String unit) {
      this.unit = unit;
    }
  }

  /**
   * A titled group of product cards; getProList gives a new empty list rather than null.
   */
  public static class Product {
    private ArrayList<ProductItem> proList;

    private String title;

    public ArrayList<ProductItem> getProList() {
      return proList == null ? new ArrayList<>() : proList;
    }

    public String getTitle() {
      return title;
    }

    public void setProList(ArrayList<ProductItem> proList) {
      this.proList = proList;
    }

    public void setTitle(String title) {
      this.title = title;
    }
  }
}
