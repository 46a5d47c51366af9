/*
 * Supplies route-item lists as a Dagger Factory through one shared instance: get goes to
 * createRouteItemList, then to provideRouteItemList, which takes a new empty list from ListModule
 * and throws NullPointerException if it were null.
 */
package com.cytelor.life.home.provider;

import dagger.internal.Preconditions;

import com.cytelor.life.commonsdk.model.RouteItemModel;

import java.util.List;

public final class RouteItemListProvider implements dagger.internal.Factory<List<RouteItemModel>> {
    private static final RouteItemListProvider INSTANCE = new RouteItemListProvider();

    public static RouteItemListProvider getInstance() {
        return INSTANCE;
    }

    /**
     * Each call yields a distinct list, so HomeComponentImpl wraps this factory in DoubleCheck to
     * keep one list per component.
     */
    @Override
    public List<RouteItemModel> get()

    {
        return createRouteItemList();
    }

    public static List<RouteItemModel> provideRouteItemList() {
        List<RouteItemModel> list = ListModule.newRouteItemList();
        Preconditions.checkNotNull(list, "Cannot return null from a non-@Nullable @Provides method");
        return list;
    }

    public static List<RouteItemModel> createRouteItemList() {
        return provideRouteItemList();
    }
}
