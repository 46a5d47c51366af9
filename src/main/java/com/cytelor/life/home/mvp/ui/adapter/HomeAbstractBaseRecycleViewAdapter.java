/*
 * Base RecyclerView adapter that holds a Context and a private list of RouteItemModel entries;
 * subclasses read rows from items, and setItems refills that list.
 */
package com.cytelor.life.home.mvp.ui.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.cytelor.life.commonsdk.model.RouteItemModel;

import java.util.ArrayList;
import java.util.List;

public abstract class HomeAbstractBaseRecycleViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<RouteItemModel> items; //数据源
    Context context;


    HomeAbstractBaseRecycleViewAdapter(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    /**
     * Copies the entries into the adapter's own list, so later edits to the caller's list don't
     * show up here. A null argument leaves the list empty. No change notification is sent.
     */
    public void setItems(List<RouteItemModel> items) {
        if (this.items == null) {
            this.items = new ArrayList<>();
        }

        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the list directly, so setItems must have run before the adapter is attached.
        return items.size();
    }
}
