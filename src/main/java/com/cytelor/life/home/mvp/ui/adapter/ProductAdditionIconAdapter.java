/*
 * Shows RouteItemModel entries as icon tiles with an add button and routes taps to a
 * RemainItemClickListener. Rows come from home_product_item_detail_add. Each bind sets the title
 * and image from items, applies one shared visibility to the add icon and its touch area, and
 * installs handlers that report the bound position. setItemVisibility switches the add controls on
 * every row at once. The listener may be left null.
 */
package com.cytelor.life.home.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cytelor.life.commonsdk.utils.ImageLoader2;
import com.cytelor.life.home.R;

public class ProductAdditionIconAdapter extends HomeAbstractBaseRecycleViewAdapter<String> {
    /**
     * One visibility value shared by the add icon and its touch area on all rows; starts hidden.
     */
    private int visibility = View.GONE;
    private RemainItemClickListener listener;

    public ProductAdditionIconAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RemainDetailViewHolder(createItemView(parent, R.layout.home_product_item_detail_add));
    }

    private View createItemView(ViewGroup parent, int layoutResId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    public void setItemVisibility(int visibility) {
        this.visibility = visibility;
        notifyDataSetChanged();
    }

    /**
     * Handlers are recreated on each bind and capture this bind's position, so a recycled holder
     * reports the row it now shows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RemainDetailViewHolder detailViewHolder = (RemainDetailViewHolder) holder;
        detailViewHolder.title.setText(items.get(position).getTitle());
        ImageLoader2.loadImage(getContext(), detailViewHolder.icon, items.get(position).getImg(), false);
        detailViewHolder.addIcon.setVisibility(visibility);
        detailViewHolder.addTouchArea.setVisibility(visibility);
        detailViewHolder.addTouchArea.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAddClick(position);
            }
        });
        detailViewHolder.container.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(position);
            }
        });
        // Returning false leaves the long press unconsumed, so lifting the finger afterward can
        // also fire onItemClick.
        detailViewHolder.container.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onLongClick();
            }
            return false;
        });
    }

    /**
     * Looks up the row's views once, when the layout is inflated, so binds don't repeat the
     * lookups.
     */
    public class RemainDetailViewHolder extends RecyclerView.ViewHolder {
        ImageView addIcon;
        ImageView addTouchArea;
        ImageView icon;
        TextView title;
        ConstraintLayout container;

        RemainDetailViewHolder(View inflate) {
            super(inflate);
            title = inflate.findViewById(R.id.tv_item_remain);
            addIcon = inflate.findViewById(R.id.iv_item_add_remain);
            icon = inflate.findViewById(R.id.iv_item_remain);
            addTouchArea = inflate.findViewById(R.id.iv_item_add_remain_touche);
            container = inflate.findViewById(R.id.cl_remain);
        }
    }

    public void setOnRemainItemViewClickListener(RemainItemClickListener remainItemClickListener) {
        this.listener = remainItemClickListener;
    }

    /**
     * Callbacks receive the position captured at bind time; onLongClick carries no position.
     */
    public interface RemainItemClickListener {
        void onLongClick();

        void onAddClick(int position);

        void onItemClick(int position);
    }
}
