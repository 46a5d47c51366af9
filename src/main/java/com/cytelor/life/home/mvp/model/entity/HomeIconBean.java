/*
 * Response body of the functions request. total holds every available function as a route item,
 * and selectedKey holds the keys chosen for the home page. Both getters substitute a new empty
 * list for null, so callers can iterate without checks.
 */
package com.cytelor.life.home.mvp.model.entity;

import com.cytelor.life.commonsdk.model.RouteItemModel;

import java.util.ArrayList;

public class HomeIconBean {
    private ArrayList<String> selectedKey;
    private ArrayList<RouteItemModel> total;

    public ArrayList<String> getSelectedKey() {
        return selectedKey == null ? new ArrayList<>() : selectedKey;
    }

    public ArrayList<RouteItemModel> getTotal() {
        return total == null ? new ArrayList<>() : total;
    }

    public void setSelectedKey(ArrayList<String> selectedKey) {
        this.selectedKey = selectedKey;
    }

    public void setTotal(ArrayList<RouteItemModel> total) {
        this.total = total;
    }
}
