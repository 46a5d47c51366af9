/*
 * Lets the user choose which functions the home page shows. setFunctions fills total from the
 * loaded data and resolves selected from the stored keys. showFunctions then derives remain as
 * every entry of total not in selected, keeping total's order, and rebinds both adapters. An add
 * or close changes only selected, within LOWER_LIMIT and UPPER_LIMIT, and saveFunctions sends the
 * full key list to the presenter and redraws. Edit mode only switches the visibility of the add
 * and close buttons and of the done text.
 */
package com.cytelor.life.home.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.calvatra.arms.di.component.AppComponent;
import com.cytelor.life.commonsdk.base.EbizBaseActivity;
import com.cytelor.life.commonsdk.model.RouteItemModel;
import com.cytelor.life.commonsdk.route.RouteHub;
import com.cytelor.life.home.R;
import com.cytelor.life.home.component.FunctionsManageComponentImpl;
import com.cytelor.life.home.contract.FunctionsView;
import com.cytelor.life.home.mvp.model.entity.HomeIconBean;
import com.cytelor.life.home.mvp.model.entity.SaveFunctionBean;
import com.cytelor.life.home.mvp.presenter.FunctionsPresenter;
import com.cytelor.life.home.mvp.ui.adapter.HomeOnRecyclerItemClickListener;
import com.cytelor.life.home.mvp.ui.adapter.ProductAdditionIconAdapter;
import com.cytelor.life.home.mvp.ui.adapter.ProductEditorIconAdapter;
import com.cytelor.life.home.mvp.ui.holder.ProductionIconAddHolder;
import com.cytelor.life.home.mvp.ui.widget.product.GridDividerDecoration;

import java.util.ArrayList;

/**
 * Shortcut management: the functions selected for the home page above, the others below. A long
 * press starts editing, which shows the add and close buttons until "done"; each add or close
 * moves the function to the other grid and is stored at once.
 */
@Route(path = RouteHub.function)
public class FunctionsManageActivity extends EbizBaseActivity<FunctionsPresenter> implements FunctionsView {

    /**
     * The home page keeps at least one function, and at most two rows of the four-column grid.
     */
    private static final int LOWER_LIMIT = 1;
    private static final int UPPER_LIMIT = 8;

    /**
     * All functions as loaded. Its order sets the order of remain.
     */
    private final ArrayList<RouteItemModel> total = new ArrayList<>();
    /**
     * The functions shown on the home page, in the order they were selected. Its keys are exactly
     * what saveFunctions sends.
     */
    private final ArrayList<RouteItemModel> selected = new ArrayList<>();
    /**
     * Rebuilt by showFunctions after each change. An add or remove does not touch it directly.
     */
    private final ArrayList<RouteItemModel> remain = new ArrayList<>();
    private ProductEditorIconAdapter selectedAdapter;
    private ProductAdditionIconAdapter remainAdapter;
    private TextView mTvCarryOut;

    @Override
    public int getLayoutId(@Nullable Bundle savedInstanceState) {
        return R.layout.home_activity_functions_manage;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        FunctionsManageComponentImpl.builder().appComponent(appComponent).module(this).build().inject(this);
    }

    @Override
    public void initView() {
        super.initView();
        mTvCarryOut = findViewById(R.id.tv_carry_out);

        RecyclerView selectedList = findViewById(R.id.rv_already_select_list);
        selectedList.setLayoutManager(new GridLayoutManager(this, 4));
        selectedList.addItemDecoration(new GridDividerDecoration(this));
        selectedAdapter = new ProductEditorIconAdapter(this);
        // The adapter receives the same list object. showFunctions sets it again and notifies
        // after every change.
        selectedAdapter.setItems(selected);
        selectedList.setAdapter(selectedAdapter);

        // the holder lays the lower list out as the four-column grid; it shows no item of its own
        new ProductionIconAddHolder(findViewById(R.id.ll_remain)).setData(remain, new RouteItemModel(), 0);
        RecyclerView remainList = findViewById(R.id.rv_remain_list);
        remainAdapter = new ProductAdditionIconAdapter(this);
        remainAdapter.setItems(remain);
        remainList.setAdapter(remainAdapter);

        findViewById(R.id.tv_come_back).setOnClickListener(v -> finish());
        // Done only leaves edit mode, because each add or close has already been sent as it
        // happened.
        mTvCarryOut.setOnClickListener(v -> setEditMode(false));
        remainAdapter.setOnRemainItemViewClickListener(new ProductAdditionIconAdapter.RemainItemClickListener() {
            @Override
            public void onLongClick() {
                setEditMode(true);
            }

            @Override
            public void onAddClick(int position) {
                // position indexes remain, the remainAdapter's items.
                addFunction(position);
            }

            @Override
            public void onItemClick(int position) {
            }
        });
        selectedAdapter.setOnCloseViewClickListener(new ProductEditorIconAdapter.EditorItemClickListener() {
            @Override
            public void onCloseClick(int position) {
                // position indexes selected, the selectedAdapter's items.
                removeFunction(position);
            }

            @Override
            public void onSelectClick(int position) {
            }
        });
        // A long press on a selected item also enters edit mode. Plain taps on it do nothing.
        selectedList.addOnItemTouchListener(new HomeOnRecyclerItemClickListener(selectedList) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
            }

            @Override
            public void onItemLongClick(RecyclerView.ViewHolder viewHolder) {
                setEditMode(true);
            }
        });
    }

    @Override
    protected void initDataSafe() {
        mPresenter.loadFunctions();
    }

    @Override
    public void setFunctions(HomeIconBean functions) {
        // addAll appends to whatever the lists already hold; neither list is cleared first.
        total.addAll(functions.getTotal());
        // The stored keys are resolved against total. showFunctions later matches selected against
        // total with contains, that is, with equals.
        selected.addAll(FunctionsPresenter.byKeys(functions.getSelectedKey(), total));
        showFunctions();
    }

    private void setEditMode(boolean editing) {
        // GONE rather than INVISIBLE, so the done text takes no space outside edit mode.
        int visibility = editing ? View.VISIBLE : View.GONE;
        remainAdapter.setItemVisibility(visibility);
        selectedAdapter.setItemVisibility(visibility);
        mTvCarryOut.setVisibility(visibility);
    }

    private void addFunction(int position) {
        // The check is >= so that, with 8 already selected, a ninth add is refused with a toast
        // naming the limit and selected is left as it was.
        if (selected.size() >= UPPER_LIMIT) {
            showToast(getString(R.string.home_functions_upper_limit_prompt, UPPER_LIMIT), true);
            return;
        }
        // The item is appended, so a newly added function shows last in the top grid. It leaves
        // remain only when showFunctions rebuilds that list.
        selected.add(remain.get(position));
        saveFunctions();
    }

    private void removeFunction(int position) {
        // With only one function selected, closing it is refused, so this screen never takes the
        // count below one.
        if (selected.size() <= LOWER_LIMIT) {
            showToast(getString(R.string.home_functions_lower_limit_prompt, LOWER_LIMIT), true);
            return;
        }
        // Removes by index, using remove(int), not by object.
        selected.remove(position);
        saveFunctions();
    }

    /**
     * Sends the whole selected key list every time, in display order. The screen redraws right
     * away without waiting for the presenter's result.
     */
    private void saveFunctions() {
        SaveFunctionBean selection = new SaveFunctionBean();
        ArrayList<String> keys = new ArrayList<>();
        for (RouteItemModel item : selected) {
            keys.add(item.getKey());
        }
        selection.setAgentIcon(keys);
        mPresenter.saveFunctions(selection);
        showFunctions();
    }

    /**
     * The selected functions above; below, the others in the order of all functions.
     */
    private void showFunctions() {
        // For example, with total A,B,C,D and selected D,B, remain becomes A,C.
        remain.clear();
        for (RouteItemModel item : total) {
            if (!selected.contains(item)) {
                remain.add(item);
            }
        }
        selectedAdapter.setItems(selected);
        selectedAdapter.notifyDataSetChanged();
        remainAdapter.setItems(remain);
        remainAdapter.notifyDataSetChanged();
    }
}
