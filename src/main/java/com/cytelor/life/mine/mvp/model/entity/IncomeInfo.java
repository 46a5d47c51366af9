/*
 * Response model extending BaseResp with one float field, monthActualPay, exposed through a plain
 * getter and setter.
 */
package com.cytelor.life.mine.mvp.model.entity;

import com.cytelor.life.commonsdk.model.BaseResp;

public class IncomeInfo extends BaseResp {

    private float monthActualPay;

    public float getMonthActualPay() {
        return monthActualPay;
    }

    public void setMonthActualPay(float monthActualPay) {
        this.monthActualPay = monthActualPay;
    }
}
