/*
 * Supplies course lists as a Dagger Factory through one shared instance: get goes to
 * createCourseList, then to provideCourseList, which takes a new empty list from ListModule and
 * fails on null.
 */
package com.cytelor.life.home.provider;

import dagger.internal.Preconditions;

import com.cytelor.life.home.mvp.model.entity.CourseBean;

import java.util.List;

public final class CourseListProvider implements dagger.internal.Factory<List<CourseBean>> {
    private static final CourseListProvider INSTANCE = new CourseListProvider();

    public static CourseListProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Returns a fresh list per call, so sharing one list needs an outer cache such as DoubleCheck.
     */
    @Override
    public List<CourseBean> get() {
        return createCourseList();
    }

    public static List<CourseBean> provideCourseList() {
        List<CourseBean> list = ListModule.newCourseList();
        Preconditions.checkNotNull(list, "Cannot return null from a non-@Nullable @Provides method");
        return list;
    }

    public static List<CourseBean> createCourseList() {
        return provideCourseList();
    }
}
