/*
 * Holds one course card as received. The counts and route are kept as plain text. The comment and
 * study counts read "0" when missing, and the route is turned into an EbizRoute only when it is
 * asked for.
 */
package com.cytelor.life.home.mvp.model.entity;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.cytelor.life.commonsdk.route.EbizRoute;

public class CourseBean {
  private String comments;
  private String img;
  private String route;
  private String studys;
  private String tag;
  private String title;

  /**
   * TextUtils.isEmpty covers both null and "", so either gives "0".
   */
  public String getComments() {
    return TextUtils.isEmpty(comments) ? "0" : comments;
  }

  public String getImg() {
    return img;
  }

  /**
   * Parses the stored route JSON with a new Gson on every call, so each call returns a separate
   * EbizRoute.
   */
  public EbizRoute getRoute() {
    return new Gson().fromJson(route, EbizRoute.class);
  }

  public String getStudys() {
    return TextUtils.isEmpty(studys) ? "0" : studys;
  }

  public String getTag() {
    return tag;
  }

  public String getTitle() {
    return title;
  }

  public void setComments(String comments) {
    this.comments = comments;
  }

  public void setImg(String img) {
    this.img = img;
  }

  /**
   * Takes the raw route JSON text; it is not checked until getRoute parses it.
   */
  public void setRoute(String route) {
    this.route = route;
  }

  public void setStudys(String studys) {
    this.studys = studys;
  }

  public void setTag(String tag) {
    this.tag = tag;
  }

  public void setTitle(String title) {
    this.title = title;
  }
}
