/*
 * Wires SelectPayTypeActivity's layout to its fields and click handler, then undoes that wiring in
 * unbind. The constructor looks up each required view in the given root and stores five of them in
 * the activity's fields. Clicks on the back image, both pay rows and the pay button all go to the
 * one target.onClick, which must tell them apart by view id. The class keeps its own references to
 * the four clickable views so unbind can detach their listeners later.
 */
package com.android.bendishifushop.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.bendishifushop.R;

/**
 * Binds the views and click handlers for SelectPayTypeActivity, and clears them again in unbind.
 */
public class SelectPayTypeActivity_ViewBinding implements Unbinder {
  private SelectPayTypeActivity target;

  private View imageBackView;

  private View layoutWechatView;

  private View layoutAliView;

  private View btnPayNowView;

  public SelectPayTypeActivity_ViewBinding(SelectPayTypeActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectPayTypeActivity_ViewBinding(final SelectPayTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the message names the
    // field and method. The back image is both a field and a click source.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // The debouncing listener ignores further clicks until the main thread has run the re-enable
    // posted by the first one, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.textMoney, "field 'textMoney'", TextView.class);
    target.imageWechat = Utils.findRequiredViewAsType(source, R.id.imageWechat, "field 'imageWechat'", ImageView.class);
    target.imageAli = Utils.findRequiredViewAsType(source, R.id.imageAli, "field 'imageAli'", ImageView.class);
    // The two pay rows and the pay button only have click handlers, so no field keeps them.
    view = Utils.findRequiredView(source, R.id.layoutWechat, "method 'onClick'");
    layoutWechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAli, "method 'onClick'");
    layoutAliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPayNow, "method 'onClick'");
    btnPayNowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectPayTypeActivity target = this.target;
    // Because target is cleared before anything else, a second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textTitle = null;
    target.textMoney = null;
    target.imageWechat = null;
    target.imageAli = null;

    imageBackView.setOnClickListener(null);
    imageBackView = null;
    layoutWechatView.setOnClickListener(null);
    layoutWechatView = null;
    layoutAliView.setOnClickListener(null);
    layoutAliView = null;
    btnPayNowView.setOnClickListener(null);
    btnPayNowView = null;
  }
}
