package com.cytelor.life.webview.mvp.model.entity;

import java.io.Serializable;

/**
 * A contact the user picked for the page (handler contactList), sent to it as JSON.
 */
public class ContactModel implements Serializable {

    private String name;
    private String phone;

    public ContactModel(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
