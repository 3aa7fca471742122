/*
 * Binds ShopDetailsActivity's back button, save button, content EditText and length counter from
 * the activity window. Taps on the two buttons go to the activity's onClick(View), which branches
 * on the id. The clickable views are kept in private fields so unbind() can remove their
 * listeners. unbind() nulls the activity's fields and throws IllegalStateException if called a
 * second time.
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

public class ShopDetailsActivity_ViewBinding implements Unbinder {
  private ShopDetailsActivity target;

  private View view7f09022b;

  private View view7f0904e1;

  public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    view7f09022b = view;
    // The debouncing listener calls doClick, which passes the tapped view on so onClick can tell
    // imageBack from textRight by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textRight, "field 'textRight' and method 'onClick'");
    target.textRight = Utils.castView(view, R.id.textRight, "field 'textRight'", TextView.class);
    view7f0904e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editContent = Utils.findRequiredViewAsType(source, R.id.editContent, "field 'editContent'", EditText.class);
    target.textLength = Utils.findRequiredViewAsType(source, R.id.textLength, "field 'textLength'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the cleanup makes the guard above reject any repeat call.
    this.target = null;

    target.imageBack = null;
    target.textRight = null;
    target.editContent = null;
    target.textLength = null;

    view7f09022b.setOnClickListener(null);
    view7f09022b = null;
    view7f0904e1.setOnClickListener(null);
    view7f0904e1 = null;
  }
}
