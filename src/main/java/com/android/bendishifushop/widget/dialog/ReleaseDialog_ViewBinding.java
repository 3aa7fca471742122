/*
 * Binds ReleaseDialog's two action layouts and cancel text from the layout. Each view is stored in
 * the dialog's field and given a debounced listener that forwards to the dialog's onClick. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set. unbind reverses all of this and throws if run twice.
 */
package com.android.bendishifushop.widget.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.bendishifushop.R;

public class ReleaseDialog_ViewBinding implements Unbinder {
  private ReleaseDialog target;

  /**
   * Each bound view is also kept here, so unbind can still remove its listener after the dialog's
   * field is nulled.
   */
  private View layoutFbAlView;
  private View layoutFbCpView;
  private View textCancelView;

  public ReleaseDialog_ViewBinding(ReleaseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseDialog_ViewBinding(final ReleaseDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and castView fails when the
    // view is not the expected type.
    view = Utils.findRequiredView(source, R.id.layoutFbAl, "field 'layoutFbAl' and method 'onClick'");
    target.layoutFbAl = Utils.castView(view, R.id.layoutFbAl, "field 'layoutFbAl'", RelativeLayout.class);
    layoutFbAlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutFbCp, "field 'layoutFbCp' and method 'onClick'");
    target.layoutFbCp = Utils.castView(view, R.id.layoutFbCp, "field 'layoutFbCp'", RelativeLayout.class);
    layoutFbCpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textCancel, "field 'textCancel' and method 'onClick'");
    target.textCancel = Utils.castView(view, R.id.textCancel, "field 'textCancel'", TextView.class);
    textCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReleaseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutFbAl = null;
    target.layoutFbCp = null;
    target.textCancel = null;

    layoutFbAlView.setOnClickListener(null);
    layoutFbAlView = null;
    layoutFbCpView.setOnClickListener(null);
    layoutFbCpView = null;
    textCancelView.setOnClickListener(null);
    textCancelView = null;
  }
}
