/*
 * Lists the messages of the routed type and lets the user check and delete them. initDataSafe
 * builds the adapter over the shared msgs list and requests the list for extra's type; the result
 * arrives in showMsgList, which refills msgs, leaves edit mode and lowers the type's unread count
 * in MsgService. Edit mode is one flag that setEditing applies to every message, the toolbar text
 * and the bottom bar. The check-all and delete buttons read the same msgs list.
 */
package com.cytelor.life.mine.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.utils.ArmsUtils;
import com.cytelor.life.commonres.widget.Toolbar;
import com.cytelor.life.commonsdk.base.EbizBaseActivity;
import com.cytelor.life.commonsdk.model.msg.MsgBean;
import com.cytelor.life.commonsdk.model.msg.MsgCount;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonservice.msg.service.MsgService;
import com.cytelor.life.mine.R;
import com.cytelor.life.mine.contract.MsgView;
import com.cytelor.life.mine.mvp.model.MsgModel;
import com.cytelor.life.mine.mvp.presenter.MsgPresenter;
import com.cytelor.life.mine.mvp.ui.adapter.MsgListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The messages of one type (extra.type), newest first; showing them reads them. "编辑" (or a long
 * press) turns on edit mode, where messages are checked and deleted on the server.
 */
@Route(path = "/mine/MsgListActivity")
public class MsgListActivity extends EbizBaseActivity<MsgPresenter> implements MsgView {

    /**
     * Set by MsgListActivity$$ARouter$$Autowired. Its type drives the title and every request.
     */
    @Autowired
    RouteExtraModel extra;

    /**
     * Shared by the click handlers, setEditing and showMsgList, and handed to the adapter;
     * showMsgList clears and refills it in place because the field is final.
     */
    private final List<MsgBean> msgs = new ArrayList<>();
    /**
     * Taken from RouteManager when the activity object is constructed, before any lifecycle call.
     */
    private final MsgService msgService = RouteManager.getInstance().getMsgService();
    private MsgListAdapter adapter;
    private Toolbar toolbar;
    private View editBar;
    /**
     * True while edit mode is on; the toolbar's right text flips it, and a long press only turns
     * it on.
     */
    private boolean editing;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_msg_list;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        mPresenter = new MsgPresenter(new MsgModel(appComponent.repositoryManager()), this, appComponent.rxErrorHandler());
    }

    @Override
    public void initView() {
        super.initView();
        toolbar = findViewById(R.id.toolbar);
        // MsgService gives the type's configured name, or null for a type it does not know.
        toolbar.setTitleText(msgService.getMsgDetail(extra.getType()));
        toolbar.setOnBackClickListener(this::finish);
        toolbar.getRightTv0().setVisibility(View.VISIBLE);
        toolbar.getRightTv0().setText(R.string.mine_edit);
        // One right-hand text serves as both edit and cancel, so a single listener toggles the
        // mode either way.
        toolbar.setOnRightViewClickListener((view, position) -> setEditing(!editing));
        editBar = findViewById(R.id.ll_msg_edit);
        // Check-all marks every message without leaving edit mode, then redraws all rows.
        findViewById(R.id.tv_check_all).setOnClickListener(v -> {
            for (MsgBean msg : msgs) {
                msg.setCheck(true);
            }
            adapter.notifyDataSetChanged();
        });
        // Only the ids of checked messages are sent, and nothing is requested when none is
        // checked. msgs itself is not changed here.
        findViewById(R.id.tv_delete).setOnClickListener(v -> {
            List<String> ids = new ArrayList<>();
            for (MsgBean msg : msgs) {
                if (msg.isCheck()) ids.add(msg.getMsgId());
            }
            if (!ids.isEmpty()) {
                mPresenter.deleteMsgs(extra.getType(), ids);
            }
        });
    }

    @Override
    protected void initDataSafe() {
        adapter = new MsgListAdapter(msgs);
        adapter.setOnViewClickListener(new MsgListAdapter.ItemClickListener() {
            @Override
            public void onImageClick(ImageView v, int position) {
                // Flips the check and updates only the tapped image instead of redrawing the list.
                MsgBean msg = msgs.get(position);
                msg.setCheck(!msg.isCheck());
                v.setSelected(msg.isCheck());
            }

            @Override
            public boolean onLongClick(int position) {
                // In edit mode a long press does nothing more, but it still returns true to
                // consume the press.
                if (!editing) setEditing(true);
                return true;
            }
        });
        RecyclerView recyclerView = findViewById(R.id.rv_msg_list);
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        mPresenter.requestMsgList(extra.getType());
    }

    /**
     * Clears all checks on every change of mode, on or off, so no check carries over into the next
     * edit session.
     */
    private void setEditing(boolean on) {
        editing = on;
        for (MsgBean msg : msgs) {
            msg.setEdit(on);
            msg.setCheck(false);
        }
        editBar.setVisibility(on ? View.VISIBLE : View.GONE);
        toolbar.getRightTv0().setText(on ? R.string.mine_cancel : R.string.mine_edit);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMsgList(List<MsgBean> msgBeans) {
        msgs.clear();
        msgs.addAll(msgBeans);
        // Besides leaving edit mode, this redraws the adapter with the new messages, so no
        // separate notify is needed.
        setEditing(false);
        // The shown messages count as read: 5 unread with 3 shown leaves 2, and MsgServiceImpl
        // floors the result at 0.
        msgService.markRead(extra.getType(), msgBeans.size());
        // An empty list also clears the type's unread count and latest text in MsgService.
        if (msgBeans.isEmpty()) {
            msgService.deleteMsgs(Collections.singletonList(extra.getType()));
        }
    }

    /**
     * This screen shows no counts, so the callback does nothing.
     */
    @Override
    public void showMsgCounts(List<MsgCount> countBeans) {
    }
}
