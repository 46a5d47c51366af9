package com.cytelor.life.home.mvp.ui.widget.marquee;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.cytelor.life.commonsdk.model.RouteItemModel;
import com.cytelor.life.home.R;

public class ComplexViewMF extends MarqueeFactory<RelativeLayout, RouteItemModel> {
  private LayoutInflater mInflater;

  public ComplexViewMF(Context context) {
    super(context);
    mInflater = LayoutInflater.from(context);
  }

  @Override
  protected RelativeLayout generateMarqueeItemView(RouteItemModel messageData) {
    // Inflated with no parent, so the root layout attributes in the XML are not applied to the
    // returned view.
    RelativeLayout inflate = (RelativeLayout) mInflater.inflate(R.layout.home_marque, null);
    TextView content = inflate.findViewById(R.id.tv_content);
    TextView btnText = inflate.findViewById(R.id.tv_btn);
    // A null item still yields a view, showing the layout's default text.
    if (messageData == null) {
      return inflate;
    }

    content.setText(messageData.getContent());

    // Null or empty button text removes the button from layout (GONE), not just hides it.
    if (TextUtils.isEmpty(messageData.getBtnText())) {
      btnText.setVisibility(View.GONE);
    } else {
      btnText.setText(messageData.getBtnText());
      btnText.setVisibility(View.VISIBLE);
    }

    return inflate;
  }
}
