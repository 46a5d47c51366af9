/*
 * Binds SearchActivity's layout views and handlers. The constructor looks up each required view by
 * id, assigns it to the matching activity field, and attaches listeners that call the activity's
 * handlers: a text watcher for the search field and click listeners for the clear, search and back
 * views. It keeps each view that has a listener so that unbind can detach it; unbind also nulls
 * the activity's view fields and may run only once.
 */
package com.cytelor.life.home.mvp.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytelor.life.commonsdk.webview.x5_core.EbizWebView;
import com.cytelor.life.home.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View viewEtSearch;

  private TextWatcher etSearchTextWatcher;

  private View viewIvClear;

  private View viewTvSearch;

  private View viewIvSearchBack;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description if the id is missing from the layout, so
    // a missing view fails during binding rather than later.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'mEtSearch' and method 'onSearchTextChanged'");
    target.mEtSearch = Utils.castView(view, R.id.et_search, "field 'mEtSearch'", EditText.class);
    viewEtSearch = view;
    // Only onTextChanged forwards, so searchKeyword follows every change, including setText calls
    // made by the activity itself.
    etSearchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onSearchTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(etSearchTextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'mIvClear' and method 'onIvClearClicked'");
    target.mIvClear = Utils.castView(view, R.id.iv_clear, "field 'mIvClear'", ImageView.class);
    viewIvClear = view;
    // The debouncing listener collapses rapid repeated taps into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvClearClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onSearchClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchClicked();
      }
    });
    target.mEbizWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mEbizWebView'", EbizWebView.class);
    target.mRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_search, "field 'mRvSearch'", RecyclerView.class);
    target.mHotRvSearch = Utils.findRequiredViewAsType(source, R.id.rv_hot_lab, "field 'mHotRvSearch'", RecyclerView.class);
    // The back view has no activity field; it is only looked up to receive its click handler.
    view = Utils.findRequiredView(source, R.id.iv_search_back, "method 'onIvBackClicked'");
    viewIvSearchBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onIvBackClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // A second call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these fields are null, delayed work in the activity, such as the focus request in
    // initDataSafe, must check before touching views.
    target.mEtSearch = null;
    target.mIvClear = null;
    target.mTvSearch = null;
    target.mEbizWebView = null;
    target.mRvSearch = null;
    target.mHotRvSearch = null;

    ((TextView) viewEtSearch).removeTextChangedListener(etSearchTextWatcher);
    etSearchTextWatcher = null;
    viewEtSearch = null;
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvSearchBack.setOnClickListener(null);
    viewIvSearchBack = null;
  }
}
