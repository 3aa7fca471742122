/*
 * Binds TenantsActivity's back arrow, title, image view and company-name field from the layout.
 * Clicks on the back arrow, the image view and the Next button go through debounced listeners to
 * target.onClick. unbind may run only once; it nulls those activity fields and removes all three
 * listeners.
 */
package com.android.bendishifushop.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.bendishifushop.R;

public class TenantsActivity_ViewBinding implements Unbinder {
  private TenantsActivity target;

  private View view7f09022b;

  private View view7f09024f;

  /**
   * textNext has only a click handler, so its view is held here and not on the activity.
   */
  private View view7f0904d3;

  /**
   * Searches from the decor view, so the content view must already be set.
   */
  public TenantsActivity_ViewBinding(TenantsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TenantsActivity_ViewBinding(final TenantsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    view7f09022b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    // If the id is missing, findRequiredView throws, with a message naming this binding.
    view = Utils.findRequiredView(source, R.id.imageYyZz, "field 'imageYyZz' and method 'onClick'");
    target.imageYyZz = Utils.castView(view, R.id.imageYyZz, "field 'imageYyZz'", ImageView.class);
    view7f09024f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editCompanyName = Utils.findRequiredViewAsType(source, R.id.editCompanyName, "field 'editCompanyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.textNext, "method 'onClick'");
    view7f0904d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TenantsActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textTitle = null;
    target.imageYyZz = null;
    target.editCompanyName = null;

    view7f09022b.setOnClickListener(null);
    view7f09022b = null;
    view7f09024f.setOnClickListener(null);
    view7f09024f = null;
    view7f0904d3.setOnClickListener(null);
    view7f0904d3 = null;
  }
}
