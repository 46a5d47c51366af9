/*
 * Renders one MsgBean in a message list that can be edited and collapsed. setData looks up the
 * item's type in the shared map for the icon and title, and formats the millisecond date. On an
 * item's first bind it measures the content after layout to decide whether an expand switch is
 * needed, and stores the result on the item so later binds restore it without measuring. Clicks
 * and long clicks are passed by position to an optional OnViewClickListener. Each lambda reads
 * that field when it fires, so the listener may be set at any time.
 */
package com.cytelor.life.mine.mvp.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.blankj.utilcode.util.TimeUtils;
import com.calvatra.arms.base.BaseHolder;
import com.cytelor.life.commonsdk.utils.ImageLoader2;
import com.cytelor.life.commonsdk.model.msg.MsgBean;
import com.cytelor.life.commonservice.msg.bean.MsgType;
import com.cytelor.life.mine.R2;

import java.util.List;
import java.util.Map;

public class MsgListHolder extends BaseHolder<MsgBean> {
  @BindView(R2.id.iv_msg) ImageView mIvIcon;
  @BindView(4145) TextView mTvDate;
  @BindView(R2.id.tv_msg_content) TextView mTvContent;
  @BindView(R2.id.tv_msg_title) TextView mTvTitle;
  @BindView(R2.id.iv_check) ImageView mIvCheck;
  @BindView(R2.id.iv_switch) ImageView mIvSwitch;
  @BindView(3939) View mItem;

  /**
   * Keyed by the lowercased message type, an underscore and the subtype; the map is shared with
   * the caller, not copied.
   */
  private Map<String, MsgType> msgTypeMap;
  private OnViewClickListener viewClickListener;

  public MsgListHolder(View itemView, Map<String, MsgType> data) {
    super(itemView);
    this.msgTypeMap = data;
  }

  @Override
  public void setData(@NonNull List<MsgBean> data, @NonNull MsgBean item, int position) {
    // For example, type "SYSTEM" with subtype 2 gives the key "system_2". getMsgType must not be
    // null, or this throws NullPointerException.
    String s = item.getMsgType().toLowerCase() + "_" + item.getSubType();

    MsgType msgType = msgTypeMap.get(s);
    // Literal backslash-n pairs in the content become real line breaks. getContent must not be
    // null.
    mTvContent.setText(item.getContent().replace("\\n", "\n"));
    // A date that does not parse as a long is logged, and the date text is cleared.
    try {
      mTvDate.setText(TimeUtils.millis2String(Long.parseLong(item.getDate())));
    } catch (Exception e) {
      mTvDate.setText("");
      e.printStackTrace();
    }

    // When the key has no entry, the icon and title are not set in this bind.
    if (msgType != null) {
      String img = msgType.getImg();
      ImageLoader2.loadImage(mIvIcon.getContext(), mIvIcon, img);
      mTvTitle.setText(msgType.getName());
    }

    // Replaced on every bind, so the listener reports this bind's position. It returns false when
    // no listener is set, leaving the long click unhandled.
    mItem.setOnLongClickListener(view -> {
      if (viewClickListener != null) {
        return viewClickListener.onItemLongClick(position);
      }
      return false;
    });
    // The check icon shows only in edit mode, and its selected state follows the item's check
    // flag.
    mIvCheck.setVisibility(item.isEdit() ? View.VISIBLE : View.GONE);
    mIvCheck.setSelected(item.isCheck());
    mIvCheck.setOnClickListener(view -> {
      if (viewClickListener != null) viewClickListener.onCheckClick(mIvCheck, position);
    });

    if (item.isFirstLoad()) {
      // Lay out the full text once to find out whether the expand switch is needed
      mTvContent.setMaxLines(10000);
      // The post runs after layout, which is when getLineCount gives the real wrapped line count.
      mTvContent.post(() -> {
        // Clearing the flag marks the item as measured, so the next bind takes the else branch and
        // uses the stored values.
        item.setFirstLoad(false);
        int lineCount = mTvContent.getLineCount();
        // For example, 6 lines collapse to 4 and show the switch, while 3 lines show in full and
        // the switch stays invisible.
        boolean isShowSwitch = lineCount > 4;
        if (isShowSwitch) {
          mTvContent.setMaxLines(4);
        }
        item.setShowSwitch(isShowSwitch);
        mIvSwitch.setVisibility(isShowSwitch ? View.VISIBLE : View.INVISIBLE);
        timber.log.Timber.tag(TAG).d(String.format("FirstLoad Position=%s|ShowSwitch=%s|lineCount=%s", position, item.isShowSwitch(), lineCount));
      });
    } else {
      // Restores the stored state: an open item shows up to 10000 lines and a closed one shows 4.
      // The switch is shown only if the first measurement found more than 4 lines.
      timber.log.Timber.tag(TAG).d(String.format("Position=%s|ShowSwitch=%s|OpenSwitch=%s", position, item.isShowSwitch(), item.isOpenSwitch()));
      mIvSwitch.setSelected(item.isOpenSwitch());
      mIvSwitch.setVisibility(item.isShowSwitch() ? View.VISIBLE : View.INVISIBLE);
      mTvContent.setMaxLines(item.isOpenSwitch() ? 10000 : 4);
    }
    mIvSwitch.setOnClickListener(view -> {
      // The open flag is kept on the item, not the view, so it survives when the view is recycled.
      // The listener is told after the view has been updated.
      item.setOpenSwitch(!item.isOpenSwitch());
      mTvContent.setMaxLines(item.isOpenSwitch() ? 10000 : 4);
      mIvSwitch.setSelected(item.isOpenSwitch());
      if (viewClickListener != null) viewClickListener.onSwitchClick(position);
    });
  }

  /**
   * Each callback gets the position captured when the row was last bound.
   */
  public interface OnViewClickListener {
    boolean onItemLongClick(int position);

    void onSwitchClick(int position);

    void onCheckClick(ImageView v, int position);
  }

  /**
   * May be called before or after setData, because the click lambdas read this field at click
   * time.
   */
  public void setOnViewClickListener(OnViewClickListener viewClickListener) {
    this.viewClickListener = viewClickListener;
  }
}
