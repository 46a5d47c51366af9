/*
 * Fills one message-type row. The icon comes from the type's image, the title from its name, and a
 * badge shows the unread count. The content line shows the latest content, or a fixed placeholder
 * when there is none.
 */
package com.cytelor.life.mine.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.calvatra.arms.base.BaseHolder;
import com.cytelor.life.commonsdk.utils.ImageLoader2;
import com.cytelor.life.commonservice.msg.bean.MsgType;
import com.cytelor.life.mine.R2;

import java.util.List;

public class MsgHolder extends BaseHolder<MsgType> {

  @BindView(R2.id.iv_msg) ImageView mIvIcon;
  @BindView(R2.id.tv_msg_num) TextView mTvMsgNum;
  @BindView(R2.id.tv_msg_title) TextView mTvMsgTitle;
  @BindView(R2.id.tv_msg_content) TextView mTvMsgContent;

  public MsgHolder(View itemView) {
    super(itemView);
  }

  @Override
  public void setData(@NonNull List<MsgType> data, @NonNull MsgType item, int position) {
    ImageLoader2.loadImage(mIvIcon.getContext(), mIvIcon, item.getImg());
    int msgNum = item.getMsgNum();
    // A count of zero or less hides the badge with INVISIBLE, not GONE, so the badge keeps its
    // space in the layout.
    if (msgNum > 0) {

      // The badge text is capped: 150 shows "99+", 99 shows "99" and 7 shows "7".
      String n = msgNum > 99 ? "99+" : String.valueOf(msgNum);
      mTvMsgNum.setText(n);
      mTvMsgNum.setVisibility(View.VISIBLE);
    } else {
      mTvMsgNum.setVisibility(View.INVISIBLE);
    }

    mTvMsgTitle.setText(item.getName());
    // A null or empty content is replaced by the fixed placeholder text.
    String content = TextUtils.isEmpty(item.getContent()) ? "暂无通知" : item.getContent();
    mTvMsgContent.setText(content);
  }
}
