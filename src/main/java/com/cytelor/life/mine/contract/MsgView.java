/*
 * View contract for the message-center list: one callback delivers the message entries and another
 * delivers a list of MsgCount values.
 */
package com.cytelor.life.mine.contract;

import com.cytelor.life.commonsdk.base.RefreshableView;
import com.cytelor.life.commonsdk.model.msg.MsgBean;
import com.cytelor.life.commonsdk.model.msg.MsgCount;

import java.util.List;

/**
 * 消息中心列表
 */

public interface MsgView extends RefreshableView {

    void showMsgList(List<MsgBean> msgBeans);

    void showMsgCounts(List<MsgCount> countBeans);
}
