/*
 * Holds a list of icon keys under agentIcon; the getter returns null until it is set.
 */
package com.cytelor.life.home.mvp.model.entity;

import java.util.ArrayList;

public class SaveFunctionBean {
    private ArrayList<String> agentIcon;

    public ArrayList<String> getAgentIcon() {
        return agentIcon;
    }

    public void setAgentIcon(ArrayList<String> agentIcon) {
        this.agentIcon = agentIcon;
    }
}
