/*
 * Shows MsgBean entries in a list, each row drawn by a MsgListHolder that receives the
 * message-type map fetched from the message service. Each holder's click callbacks route back
 * through this adapter. A check-image click and a long press are forwarded to the optional
 * ItemClickListener set by setOnViewClickListener. A switch click only rebinds that row through
 * notifyItemChanged.
 */
package com.cytelor.life.mine.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.calvatra.arms.base.BaseHolder;
import com.calvatra.arms.base.DefaultAdapter;
import com.cytelor.life.commonsdk.model.msg.MsgBean;
import com.cytelor.life.commonsdk.route.RouteManager;
import com.cytelor.life.commonservice.msg.bean.MsgType;
import com.cytelor.life.mine.R;
import com.cytelor.life.mine.mvp.ui.holder.MsgListHolder;

import java.util.List;
import java.util.Map;

public class MsgListAdapter extends DefaultAdapter<MsgBean> {
    /**
     * Fetched once, when the adapter is constructed, and the same map is shared by every holder it
     * creates.
     */
    private Map<String, MsgType> msgTypes = RouteManager.getInstance().getMsgService().getMsgTypeMap();

    public MsgListAdapter(List<MsgBean> infos) {
        super(infos);
    }

    @NonNull
    @Override
    public BaseHolder<MsgBean> getHolder(@NonNull View v, int viewType) {
        MsgListHolder holder = new MsgListHolder(v,msgTypes );
        holder.setOnViewClickListener(new MsgListHolder.OnViewClickListener() {
            @Override
            public void onCheckClick(ImageView v, int position) {
                if (listener != null) {
                    listener.onImageClick(v, position);
                }
            }

            @Override
            public void onSwitchClick(int position) {
                // Redraws just this row; no outside listener is told about the switch.
                notifyItemChanged(position);
            }

            @Override
            public boolean onItemLongClick(int position) {
                if (listener != null) {
                    return listener.onLongClick(position);
                }
                // With no listener set, the long press reports that it was not handled.
                return false;
            }
        });
        return holder;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.mine_recycle_item_msg_list;
    }

    /**
     * Null until setOnViewClickListener is called; both forwarding callbacks check it before use.
     */
    private ItemClickListener listener;

    public void setOnViewClickListener(ItemClickListener listener){
        this.listener = listener;
    }

    public interface ItemClickListener{
        void onImageClick(ImageView v, int position);
        boolean onLongClick(int position);
    }
}
