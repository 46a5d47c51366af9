/*
 * Binds the seven views of a HomeCourseHolder row and reads its comment and study format strings.
 * The strings come from the resources of the source view's context, so they follow that context's
 * configuration. unbind nulls only the seven view fields, as the holder's onRelease does, and
 * leaves the strings set.
 */
package com.cytelor.life.home.mvp.ui.holder;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytelor.life.home.R;

public class HomeCourseHolder_ViewBinding implements Unbinder {
  private HomeCourseHolder target;

  @UiThread
  public HomeCourseHolder_ViewBinding(HomeCourseHolder target, View source) {
    this.target = target;

    target.mTvCourseTag = Utils.findRequiredViewAsType(source, R.id.tv_course_tag, "field 'mTvCourseTag'", TextView.class);
    target.mIvCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'mIvCourse'", ImageView.class);
    target.mTvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'mTvCourseName'", TextView.class);
    target.mTvCourseComment = Utils.findRequiredViewAsType(source, R.id.tv_course_comment, "field 'mTvCourseComment'", TextView.class);
    target.mTvCourseStudy = Utils.findRequiredViewAsType(source, R.id.tv_course_study, "field 'mTvCourseStudy'", TextView.class);
    // The bar and divider are bound as plain Views, since the holder only changes their
    // visibility.
    target.mViewBar = Utils.findRequiredView(source, R.id.view_vertical_bar, "field 'mViewBar'");
    target.mViewLine = Utils.findRequiredView(source, R.id.dividing_line, "field 'mViewLine'");

    Resources resources = source.getContext().getResources();
    target.mCourseComment = resources.getString(R.string.home_course_comment);
    target.mCourseStudy = resources.getString(R.string.home_course_study);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCourseHolder target = this.target;
    // Throws on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCourseTag = null;
    target.mIvCourse = null;
    target.mTvCourseName = null;
    target.mTvCourseComment = null;
    target.mTvCourseStudy = null;
    target.mViewBar = null;
    target.mViewLine = null;
  }
}
