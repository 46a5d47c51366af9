/*
 * Holds two lists of MsgType, subtypes and types, whose getters never return null.
 */
package com.cytelor.life.commonservice.msg.bean;

import java.util.ArrayList;

public class Msg {
    private ArrayList<MsgType> subtypes;
    private ArrayList<MsgType> types;

    public ArrayList<MsgType> getSubtypes() {
        // A null field yields a fresh empty list that is not stored, so anything added to it is
        // lost and the field stays null.
        if (subtypes == null) {
            return new ArrayList<>();
        }
        return subtypes;
    }

    public ArrayList<MsgType> getTypes() {
        if (types == null) {
            return new ArrayList<>();
        }
        return types;
    }

    public void setSubtypes(ArrayList<MsgType> subtypes) {
        this.subtypes = subtypes;
    }

    public void setTypes(ArrayList<MsgType> types) {
        this.types = types;
    }
}
