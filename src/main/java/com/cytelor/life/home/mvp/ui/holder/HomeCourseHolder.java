/*
 * Fills one course row from a CourseBean: tag, rounded cover image, title, comment count, study
 * count and a divider. setData sets visibility from the item's strings and from pos compared with
 * the list size. It uses the two format strings bound from resources. onRelease nulls the view
 * fields but leaves those strings set.
 */
package com.cytelor.life.home.mvp.ui.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindString;
import butterknife.BindView;

import com.calvatra.arms.base.BaseHolder;
import com.cytelor.life.commonsdk.utils.ImageLoader2;
import com.cytelor.life.home.R2;
import com.cytelor.life.home.mvp.model.entity.CourseBean;

import java.util.List;

public class HomeCourseHolder extends BaseHolder<CourseBean> {

    @BindView(R2.id.tv_course_tag)
    TextView mTvCourseTag;

    @BindView(R2.id.iv_course)
    ImageView mIvCourse;

    @BindView(R2.id.tv_course_title)
    TextView mTvCourseName;

    @BindView(R2.id.tv_course_comment)
    TextView mTvCourseComment;

    @BindView(R2.id.tv_course_study)
    TextView mTvCourseStudy;

    @BindView(R2.id.view_vertical_bar)
    View mViewBar;

    @BindView(R2.id.dividing_line)
    View mViewLine;

    @BindString(R2.string.home_course_comment)
    String mCourseComment;
    @BindString(R2.string.home_course_study)
    String mCourseStudy;

    /**
     * dataList is ignored here; the holder relies on setData receiving the list on every bind.
     */
    public HomeCourseHolder(View itemView, List<CourseBean> dataList) {
      super(itemView);
    }

    @Override
    protected void onRelease() {
      mTvCourseTag = null;
      mIvCourse = null;
      mTvCourseName = null;
      mTvCourseComment = null;
      mTvCourseStudy = null;
      mViewBar = null;
      mViewLine = null;
    }

    @Override
    public void setData(@NonNull List<CourseBean> dataList, @NonNull CourseBean item, int pos) {
      mTvCourseTag.setText(item.getTag());
      // Loads the cover with rounded corners; the true and 5 arguments are passed straight to
      // ImageLoader2.
      ImageLoader2.loadRoundedImage(itemView.getContext(), mIvCourse, item.getImg(), true, 5);
      mTvCourseName.setText(item.getTitle());
      // With no comments the vertical bar is hidden and the text cleared, so a recycled row
      // doesn't keep the previous item's count.
      if (TextUtils.isEmpty(item.getComments())) {
        mViewBar.setVisibility(View.GONE);
        mTvCourseComment.setText("");
      } else {
        mViewBar.setVisibility(View.VISIBLE);
        mTvCourseComment.setText(String.format(mCourseComment, item.getComments()));
      }
      // An empty study count falls back to formatting 0, so a course whose studys value is ""
      // still shows the study string, with 0 in it.
      mTvCourseStudy.setText(TextUtils.isEmpty(item.getStudys()) ? String.format(mCourseStudy, 0)
        : String.format(mCourseStudy, item.getStudys()));

      // The divider is hidden under the last item
      mViewLine.setVisibility(pos == dataList.size() - 1 ? View.INVISIBLE : View.VISIBLE);
    }
  }
