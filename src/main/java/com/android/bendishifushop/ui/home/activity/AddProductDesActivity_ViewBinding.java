/*
 * Binder that fills AddProductDesActivity's four view fields from a root view and sends clicks on
 * the back and save views to the activity's onClick. The one-argument constructor uses the
 * window's decor view as that root. unbind clears the fields and both click listeners, and a
 * second call throws.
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

public class AddProductDesActivity_ViewBinding implements Unbinder {
  private AddProductDesActivity target;

  /**
   * Click views are kept so unbind can remove their listeners after the target is cleared.
   */
  private View imageBackClickView;

  private View textRightClickView;

  public AddProductDesActivity_ViewBinding(AddProductDesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddProductDesActivity_ViewBinding(final AddProductDesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the root view, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackClickView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely on an accepted one, so a
    // fast double tap on save sends one result.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textRight, "field 'textRight' and method 'onClick'");
    target.textRight = Utils.castView(view, R.id.textRight, "field 'textRight'", TextView.class);
    textRightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call.
    target.editContent = Utils.findRequiredViewAsType(source, R.id.editContent, "field 'editContent'", EditText.class);
    target.textLength = Utils.findRequiredViewAsType(source, R.id.textLength, "field 'textLength'", TextView.class);
  }

  @Override
  public void unbind() {
    AddProductDesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest makes any second unbind fail at the check above.
    this.target = null;

    target.imageBack = null;
    target.textRight = null;
    target.editContent = null;
    target.textLength = null;

    imageBackClickView.setOnClickListener(null);
    imageBackClickView = null;
    textRightClickView.setOnClickListener(null);
    textRightClickView = null;
  }
}
