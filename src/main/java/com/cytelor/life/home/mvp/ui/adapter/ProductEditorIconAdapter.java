/*
 * Shows RouteItemModel entries as selected-item tiles with a close button, inflated from
 * home_product_item_detail_editor. Each bind fills the title and image from items and shows or
 * hides the close icon and its touch area together using one shared visibility. It also wires taps
 * on the close area and on the whole tile to an EditorItemClickListener, passing the bound
 * position. setItemVisibility switches the close controls on all rows and rebinds them.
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

public class ProductEditorIconAdapter extends HomeAbstractBaseRecycleViewAdapter<String> {
    /**
     * Starts as GONE, so close controls stay hidden until setItemVisibility shows them.
     */
    private int visibility = View.GONE;
    /**
     * Package-visible and may be null; each handler checks it before calling.
     */
    EditorItemClickListener listener;

    public ProductEditorIconAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AlreadyChooseItemDetailViewHolder(createItemView(parent, R.layout.home_product_item_detail_editor));
    }

    private View createItemView(ViewGroup parent, int layoutResId) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    }

    public void setItemVisibility(int visibility) {
        this.visibility = visibility;
        notifyDataSetChanged();
    }

    /**
     * Handlers are replaced on each bind, so a recycled holder reports the position it was last
     * bound to rather than an earlier row.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        AlreadyChooseItemDetailViewHolder detailViewHolder = (AlreadyChooseItemDetailViewHolder) holder;
        detailViewHolder.title.setText(items.get(position).getTitle());
        ImageLoader2.loadImage(getContext(), detailViewHolder.selectIcon, items.get(position).getImg(), false);
        detailViewHolder.closeIcon.setVisibility(visibility);
        detailViewHolder.closeTouchArea.setVisibility(visibility);
        // The separate touch area takes the close tap and shares the icon's visibility, so a GONE
        // area cannot receive taps while the icon is hidden.
        detailViewHolder.closeTouchArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCloseClick(position);
                }
            }
        });
        detailViewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelectClick(position);
                }
            }
        });
    }

    /**
     * Holds the row's views, found once when the layout is inflated.
     */
    public class AlreadyChooseItemDetailViewHolder extends RecyclerView.ViewHolder {
        ImageView closeIcon;
        ImageView closeTouchArea;
        ConstraintLayout container;
        ImageView selectIcon;
        TextView title;

        AlreadyChooseItemDetailViewHolder(View inflate) {
            super(inflate);
            title = inflate.findViewById(R.id.tv_item_already_select);
            closeIcon = inflate.findViewById(R.id.iv_item_already_close);
            selectIcon = inflate.findViewById(R.id.iv_item_already_select);
            closeTouchArea = inflate.findViewById(R.id.iv_iv_item_already_close_touche);
            container = inflate.findViewById(R.id.cl_already_select);
        }
    }

    public void setOnCloseViewClickListener(EditorItemClickListener alreadyChooseItemClickListener) {
        this.listener = alreadyChooseItemClickListener;
    }

    /**
     * onCloseClick comes from the close touch area and onSelectClick from the tile container; no
     * long-press callback exists here.
     */
    public interface EditorItemClickListener {
        void onCloseClick(int position);

        void onSelectClick(int position);
    }
}
