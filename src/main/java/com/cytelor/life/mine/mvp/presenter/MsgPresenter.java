/*
 * The three public calls each build a MsgReq through newReq, turn it into a Gson JsonObject, and
 * pass it to request, which posts it to msgContentApi and routes the MsgDTO reply to the view. The
 * list flag picks the callback: true gives showMsgList, false gives showMsgCounts.
 */
package com.cytelor.life.mine.mvp.presenter;

import com.calvatra.arms.mvp.BasePresenter;
import com.cytelor.life.commonsdk.model.msg.MsgDTO;
import com.cytelor.life.commonsdk.model.msg.MsgReq;
import com.cytelor.life.commonsdk.model.msg.MsgTypeReq;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonsdk.utils.RequestUtils;
import com.cytelor.life.mine.contract.MsgModelApi;
import com.cytelor.life.mine.contract.MsgView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * Message centre: the types' unread counts, the messages of one type, and their deletion, all
 * through msgContentApi with a MsgReq whose searchType names the action ("count", "list",
 * "delete"; a deletion also carries the mailMessageIds).
 */
public class MsgPresenter extends BasePresenter<MsgModelApi, MsgView> {

    private final RxErrorHandler errorHandler;
    private final Gson gson = new Gson();

    public MsgPresenter(MsgModelApi model, MsgView rootView, RxErrorHandler errorHandler) {
        super(model, rootView);
        this.errorHandler = errorHandler;
    }

    public void requestMsgCounts() {
        List<MsgTypeReq> types = new ArrayList<>();
        // One MsgTypeReq per id known to the message service, each with an empty second field;
        // with no ids the count request still goes out with an empty type list.
        for (String id : RouteManager.getInstance().getMsgService().getMsgIds()) {
            types.add(new MsgTypeReq(id, ""));
        }
        request(gson.toJsonTree(newReq("count", types)).getAsJsonObject(), false);
    }

    public void requestMsgList(String type) {
        request(gson.toJsonTree(newReq("list", Collections.singletonList(new MsgTypeReq(type, "")))).getAsJsonObject(), true);
    }

    public void deleteMsgs(String type, List<String> ids) {
        // mailMessageIds is added to the JSON tree after serialising, so MsgReq itself needs no
        // field for it; the reply is then handled as a list.
        JsonObject req = gson.toJsonTree(newReq("delete", Collections.singletonList(new MsgTypeReq(type, "")))).getAsJsonObject();
        req.add("mailMessageIds", gson.toJsonTree(ids));
        request(req, true);
    }

    private MsgReq newReq(String searchType, List<MsgTypeReq> types) {
        // The user id sent is the signed-in user's phone number, read fresh on every request.
        String userId = RouteManager.getInstance().getUserInfoService().getUserInfo().getPhoneNo();
        return new MsgReq(userId, searchType, types);
    }

    private void request(JsonObject req, boolean list) {
        String url = RouteManager.getInstance().getAppConfigService().getApiConfig().getMsgContentApi();
        // The same list flag is passed to applySchedulers, so count requests run with false like
        // MinePresenter's quiet requests, and list and delete requests with true.
        mModel.getMsgContent(url, req.toString())
                .compose(RequestUtils.applySchedulers(mRootView, list))
                .subscribe(new ErrorHandleSubscriber<MsgDTO>(errorHandler) {
                    @Override
                    public void onNext(MsgDTO msgDTO) {
                        if (list) {
                            // A reply without a message page becomes an empty list, so the view is
                            // never handed null for a list.
                            mRootView.showMsgList(msgDTO.getMessagePage() == null ? new ArrayList<>() : msgDTO.getMessagePage().getData());
                        } else {
                            mRootView.showMsgCounts(msgDTO.getMsgCountList());
                        }
                    }
                });
    }
}
