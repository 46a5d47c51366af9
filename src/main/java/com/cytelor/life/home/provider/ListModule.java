/*
 * Package-private factory methods, each returning a new empty ArrayList; the list providers in
 * this package call them and add the null check.
 */
package com.cytelor.life.home.provider;

import com.cytelor.life.commonsdk.model.RouteItemModel;
import com.cytelor.life.home.mvp.model.entity.CourseBean;

import java.util.ArrayList;
import java.util.List;

public abstract class ListModule {

    /**
     * 查看课程的集合数据
     */
    static List<CourseBean> newCourseList() {
        return new ArrayList<>();
    }

    static List<RouteItemModel> newRouteItemList() {
        return new ArrayList<>();
    }
}
