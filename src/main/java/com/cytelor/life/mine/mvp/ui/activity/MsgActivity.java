/*
 * initDataSafe takes the message types from the message service, shows them through MsgAdapter and
 * routes a tapped type to /mine/MsgListActivity; onResume redraws the list and asks MsgPresenter
 * for counts, which come back to showMsgCounts and are written into those same MsgType objects.
 */
package com.cytelor.life.mine.mvp.ui.activity;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvatra.arms.di.component.AppComponent;
import com.calvatra.arms.utils.ArmsUtils;
import com.cytelor.life.commonres.widget.Toolbar;
import com.cytelor.life.commonsdk.base.EbizBaseActivity;
import com.cytelor.life.commonsdk.model.msg.MsgBean;
import com.cytelor.life.commonsdk.model.msg.MsgCount;
import com.cytelor.life.commonsdk.route.RouteExtraModel;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonservice.msg.bean.MsgType;
import com.cytelor.life.mine.R;
import com.cytelor.life.mine.contract.MsgView;
import com.cytelor.life.mine.mvp.model.MsgModel;
import com.cytelor.life.mine.mvp.presenter.MsgPresenter;
import com.cytelor.life.mine.mvp.ui.adapter.MsgAdapter;

import java.util.List;

/**
 * Message centre: each type with its icon, name, latest text and unread count; a type opens its
 * messages. The counts are asked for again each time the screen shows.
 */
@Route(path = "/mine/MsgActivity")
public class MsgActivity extends EbizBaseActivity<MsgPresenter> implements MsgView {

    /**
     * Holds the MsgType objects the adapter was built from; showMsgCounts edits them in place and
     * then notifies the adapter to redraw.
     */
    private List<MsgType> types;
    private MsgAdapter adapter;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.mine_activity_msg;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        mPresenter = new MsgPresenter(new MsgModel(appComponent.repositoryManager()), this, appComponent.rxErrorHandler());
    }

    @Override
    public void initView() {
        super.initView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleText(getString(R.string.mine_msg_title));
        toolbar.setOnBackClickListener(this::finish);
    }

    @Override
    protected void initDataSafe() {
        types = RouteManager.getInstance().getMsgService().getMsgTypes();
        adapter = new MsgAdapter(types);
        // The clicked item's type travels in RouteExtraModel, so the list screen opens on that
        // type.
        adapter.setOnItemClickListener((view, viewType, data, position) -> {
            RouteExtraModel extra = new RouteExtraModel();
            extra.setType(data.getType());
            RouteManager.getInstance().navigation("/mine/MsgListActivity", extra);
        });
        RecyclerView recyclerView = findViewById(R.id.rv_msg);
        ArmsUtils.configRecyclerView(recyclerView, new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Needs adapter, so initDataSafe must have run first; the redraw shows held values before
        // the fresh counts arrive.
        adapter.notifyDataSetChanged();
        mPresenter.requestMsgCounts();
    }

    @Override
    public void showMsgCounts(List<MsgCount> countBeans) {
        // Every count is checked against every type, so the cost is counts times types, a count
        // with no matching type is dropped, and if two counts share a type the later one wins.
        for (MsgCount count : countBeans) {
            for (MsgType type : types) {
                // The match ignores case, so a count typed SYSTEM updates a type named system.
                if (type.getType().equalsIgnoreCase(count.getType())) {
                    type.setMsgNum(count.getMsgNum());
                    type.setContent(count.getContent());
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showMsgList(List<MsgBean> msgBeans) {
    }
}
