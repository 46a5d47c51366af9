/*
 * Search list entry: a text and a flag marking it as a heading. Two entries count as equal when
 * their content matches, whatever their isHead values.
 */
package com.cytelor.life.home.mvp.model.entity;

import androidx.annotation.Nullable;

public class SearchBean {

    private boolean isHead;
    private String content;

    public SearchBean() {
    }

    /**
     * Another SearchBean compares by content alone. Anything else, null included, goes to
     * Object.equals, which is false here because obj cannot be this.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        if (obj instanceof SearchBean) {
            SearchBean searchBean = (SearchBean) obj;
            return content.equals(searchBean.getContent());
        }
        return super.equals(obj);
    }

    public SearchBean(boolean isHead, String content) {
        this.isHead = isHead;
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public boolean isHead() {
        return isHead;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setHead(boolean head) {
        isHead = head;
    }
}
