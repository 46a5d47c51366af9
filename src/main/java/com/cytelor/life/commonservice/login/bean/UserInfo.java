/*
 * Holds a user's profile strings with plain accessors and derives a "1" or "0" code from the ID
 * number in getSex.
 */
package com.cytelor.life.commonservice.login.bean;

import android.text.TextUtils;

public class UserInfo {
    private String authStatus;
    private String headImg;
    private String idNo;
    private String jobNum;
    private String phoneNo;

    public String getAuthStatus() {
        return authStatus;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getIdNo() {
        return idNo;
    }

    public String getJobNum() {
        return jobNum;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public String getSex() {
        // the 17th digit of the ID number is odd for "1", even for "0"
        if (!TextUtils.isEmpty(getIdNo()) && getIdNo().length() > 17) {
            // Reads only the single character at index 16: a '7' gives 7 % 2 = 1 and so "1", while
            // a '4' gives "0". A non-digit in that position makes parseInt throw
            // NumberFormatException.
            int sexStr = Integer.parseInt(getIdNo().substring(16, 17));
            if (sexStr % 2 != 0) {
                return "1";
            } else {
                return "0";
            }
        }
        // IDs that are null, empty or 17 characters or fewer end here, so they read as "0" just
        // like an even digit.
        return "0";
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }

    public void setJobNum(String jobNum) {
        this.jobNum = jobNum;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }
}
