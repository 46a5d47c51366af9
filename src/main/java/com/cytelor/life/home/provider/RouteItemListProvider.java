package com.cytelor.life.home.provider;

import c.c.d_2;

import com.cytelor.life.commonsdk.model.RouteItemModel;

import java.util.List;

/**
 * Stateless singleton: get() goes through createRouteItemList to provideRouteItemList, so every
 * call yields a fresh empty list from ListModule.
 */
public final class RouteItemListProvider implements c.c.b_2<List<RouteItemModel>> {
    private static final RouteItemListProvider INSTANCE = new RouteItemListProvider();

    public static RouteItemListProvider getInstance() {
        return INSTANCE;
    }

    @Override
    public List<RouteItemModel> get()

    {
        return createRouteItemList();
    }

    public static List<RouteItemModel> provideRouteItemList() {
        List<RouteItemModel> list = ListModule.newRouteItemList();
        d_2.c(list, "Cannot return null from a non-@Nullable @Provides method");
        return list;
    }

    public static List<RouteItemModel> createRouteItemList() {
        return provideRouteItemList();
    }
}
