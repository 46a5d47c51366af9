/*
 * Plain holder for an agentName, an agentCardRemark string and a headPortraitUrl string, with a
 * nested MineCardRemark that holds one selfSign string.
 */
package com.cytelor.life.mine.mvp.model.entity;

public class MineData{

    /**
     * Kept as a plain string with only a getter and setter; no parsing happens in this class.
     */
    private String agentCardRemark;
    private String agentName;
    private String headPortraitUrl;

    public String getAgentCardRemark() {
        return agentCardRemark;
    }

    public String getAgentName() {
        return agentName;
    }

    public String getHeadPortraitUrl() {
        return headPortraitUrl;
    }

    public void setAgentCardRemark(String agentCardRemark) {
        this.agentCardRemark = agentCardRemark;
    }

    public void setAgentName(String agentName) {
        this.agentName = agentName;
    }

    public void setHeadPortraitUrl(String headPortraitUrl) {
        this.headPortraitUrl = headPortraitUrl;
    }

    /**
     * Holds a single selfSign string behind a plain getter and setter.
     */
    public static class MineCardRemark {

        private String selfSign;

        public String getSelfSign() {
            return selfSign;
        }

        public void setSelfSign(String selfSign) {
            this.selfSign = selfSign;
        }
    }
}
