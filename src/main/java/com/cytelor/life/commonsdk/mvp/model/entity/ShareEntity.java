/*
 * Bean that wraps the list of ShareCommon channel entries; the list is stored as given and may be
 * null.
 */
package com.cytelor.life.commonsdk.mvp.model.entity;

import java.util.List;

public class ShareEntity {

    private List<ShareCommon> channel;

    public List<ShareCommon> getChannel() {
        return channel;
    }

    public void setChannel(List<ShareCommon> channel) {
        this.channel = channel;
    }
}
