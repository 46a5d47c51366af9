package com.cytelor.life.mine.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ResourceUtils;
import com.cytelor.life.commonservice.msg.bean.Msg;
import com.cytelor.life.commonservice.msg.bean.MsgType;
import com.cytelor.life.commonservice.msg.service.MsgService;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The message centre's types (assets msg_config.json: the types it lists, and the sub types that
 * name and draw each message), with each type's unread count and latest text as last shown.
 */
@Route(path = "/mine/service/MsgService", name = "消息中心")
public class MsgServiceImpl implements MsgService {

    private Msg msg;

    @Override
    public void init(Context context) {
        msg = new Gson().fromJson(ResourceUtils.readAssets2String("msg_config.json"), Msg.class);
    }

    @Override
    public List<MsgType> getMsgTypes() {
        return msg.getTypes();
    }

    /**
     * The codes of the listed types, as the server names them.
     */
    @Override
    public List<String> getMsgIds() {
        List<String> ids = new ArrayList<>();
        for (MsgType type : msg.getTypes()) {
            ids.add(type.getType());
        }
        return ids;
    }

    /**
     * The name of the type with this code, or null for an unknown one.
     */
    @Override
    public String getMsgDetail(String id) {
        MsgType type = find(id);
        return type == null ? null : type.getName();
    }

    /**
     * The types whose messages are all gone: no unread count and no latest text.
     */
    @Override
    public void deleteMsgs(List<String> items) {
        for (String id : items) {
            MsgType type = find(id);
            if (type != null) {
                type.setMsgNum(0);
                type.setContent(null);
            }
        }
    }

    /**
     * count messages of the type were read: its unread count drops by as many, down to 0.
     */
    @Override
    public void markRead(String id, long count) {
        MsgType type = find(id);
        if (type != null) {
            type.setMsgNum((int) Math.max(0, type.getMsgNum() - count));
        }
    }

    /**
     * The sub types keyed as lower-case type, "_", sub type (e.g. "policy_2").
     */
    @Override
    public Map<String, MsgType> getMsgTypeMap() {
        Map<String, MsgType> map = new HashMap<>();
        for (MsgType subtype : msg.getSubtypes()) {
            map.put(subtype.getType().toLowerCase() + "_" + subtype.getSubType(), subtype);
        }
        return map;
    }

    private MsgType find(String id) {
        for (MsgType type : msg.getTypes()) {
            if (type.getType().equalsIgnoreCase(id)) {
                return type;
            }
        }
        return null;
    }
}
