/*
 * Carries privacy content: body text, a title, a list of labelled links, two styled buttons and a
 * compare tag. Every getter swaps a missing value for a default, so callers get an empty string,
 * an empty list or a blank Btn instead of null. The nested Btn and Label store colors without a
 * leading '#'. Their color getters add the '#' and return a fixed hex color whenever ColorUtils
 * rejects the result.
 */
package com.cytelor.life.splash.mvp.model.entity;

import android.text.TextUtils;

import com.cytelor.life.commonsdk.utils.ColorUtils;

import java.io.Serializable;
import java.util.ArrayList;

public class PrivacyResp implements Serializable{

    private String content;
    private String title;
    private ArrayList<Label> label;
    private Btn agreeBtn;
    private Btn closeBtn;
    private String compareTag;

    public Btn getAgreeBtn() {
        // While the field is null, each call returns a fresh Btn that is not stored, so changes
        // made to it are lost.
        return agreeBtn == null ? new Btn() : agreeBtn;
    }

    public Btn getCloseBtn() {
        return closeBtn == null ? new Btn() : closeBtn;
    }

    public String getCompareTag() {
        // TextUtils.isEmpty treats null and "" alike, so both come back as "".
        return TextUtils.isEmpty(compareTag) ? "" : compareTag;
    }

    public String getContent() {
        return TextUtils.isEmpty(content) ? "" : content;
    }

    public ArrayList<Label> getLabel() {
        // The fallback list is new on each call and never assigned to the field, so adding to it
        // leaves this object unchanged.
        return label == null ? new ArrayList<>() : label;
    }

    public String getTitle() {
        return TextUtils.isEmpty(title) ? "" : title;
    }

    public void setAgreeBtn(Btn agreeBtn) {
        this.agreeBtn = agreeBtn;
    }

    public void setCloseBtn(Btn closeBtn) {
        this.closeBtn = closeBtn;
    }

    public void setCompareTag(String compareTag) {
        this.compareTag = compareTag;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setLabel(ArrayList<Label> label) {
        this.label = label;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public static class Btn {
        private String btnBgColor;
        private String btnColor;
        private String btnText;

        public String getBtnBgColor() {
            // For example, a stored "1a2b3c" becomes "#1a2b3c". A null field is concatenated as
            // "#null", and ColorUtils checks that string like any other.
            String color = "#" + btnBgColor;
            // Any value ColorUtils rejects gives "#ffffff".
            return !ColorUtils.isValidColor(color) ? "#ffffff" : color;
        }

        public String getBtnColor() {
            String color = "#" + btnColor;
            // The same pattern applies, but the fallback here is "#000000".
            return !ColorUtils.isValidColor(color) ? "#000000" : color;
        }

        public String getBtnText() {
            return TextUtils.isEmpty(btnText) ? "" : btnText;
        }

        public void setBtnBgColor(String btnBgColor) {
            this.btnBgColor = btnBgColor;
        }

        public void setBtnColor(String btnColor) {
            this.btnColor = btnColor;
        }

        public void setBtnText(String btnText) {
            this.btnText = btnText;
        }
    }


    public static class Label {
        private String labelColor;
        private String labelLink;
        private String labelText;

        public String getLabelColor() {
            String color = "#" + labelColor;
            // Same '#'-prefix check as Btn, with its own fixed fallback of "#2F86F6".
            return !ColorUtils.isValidColor(color) ? "#2F86F6" : color;
        }

        public String getLabelLink() {
            return TextUtils.isEmpty(labelLink) ? "" : labelLink;
        }

        public String getLabelText() {
            return TextUtils.isEmpty(labelText) ? "" : labelText;
        }

        public void setLabelColor(String labelColor) {
            this.labelColor = labelColor;
        }

        public void setLabelLink(String labelLink) {
            this.labelLink = labelLink;
        }

        public void setLabelText(String labelText) {
            this.labelText = labelText;
        }
    }

}
