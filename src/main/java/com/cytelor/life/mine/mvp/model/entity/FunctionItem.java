/*
 * RouteItemModel that also carries a flag marking it as a section entry; the flag is set at
 * construction and can be changed later.
 */
package com.cytelor.life.mine.mvp.model.entity;

import com.cytelor.life.commonsdk.model.RouteItemModel;

public class FunctionItem extends RouteItemModel {

    private boolean isSection;

    public FunctionItem(boolean isSection) {
        this.isSection = isSection;
    }

    public boolean isSection() {
        return isSection;
    }

    public void setSection(boolean section) {
        isSection = section;
    }
}
