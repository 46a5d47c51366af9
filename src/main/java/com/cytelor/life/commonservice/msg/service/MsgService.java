/*
 * Declares an ARouter-discoverable provider for message types and their map, message ids, per-id
 * detail text, bulk deletion and read marking.
 */
package com.cytelor.life.commonservice.msg.service;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.cytelor.life.commonservice.msg.bean.MsgType;

import java.util.List;
import java.util.Map;

public interface MsgService extends IProvider {

    List<MsgType> getMsgTypes();
    List<String> getMsgIds();
    String getMsgDetail(String id);
    void deleteMsgs(List<String> items);
    void markRead(String id, long count);
    Map<String, MsgType> getMsgTypeMap();
}
