/*
 * Holds tab icon settings as plain mutable fields with getters and setters and no logic: one top
 * image string and two string lists, one for the selected state and one for the unselected state.
 */
package com.cytelor.life.commonsdk.model.tab;

import java.util.List;

public class IconConfig {
    /**
     * Lists are stored and returned by reference, so callers share one instance, and a getter
     * returns null until its setter has run.
     */
    private List<String> selectedIcons;
    private String topImg;
    private List<String> unselectedIcons;

    public List<String> getSelectedIcons() {
        return selectedIcons;
    }

    public String getTopImg() {
        return topImg;
    }

    public List<String> getUnselectedIcons() {
        return unselectedIcons;
    }

    public void setSelectedIcons(List<String> selectedIcons) {
        this.selectedIcons = selectedIcons;
    }

    public void setTopImg(String topImg) {
        this.topImg = topImg;
    }

    public void setUnselectedIcons(List<String> unselectedIcons) {
        this.unselectedIcons = unselectedIcons;
    }
}
