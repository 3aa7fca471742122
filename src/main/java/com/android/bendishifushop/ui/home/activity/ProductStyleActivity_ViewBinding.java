/*
 * Links the bound fields of ProductStyleActivity to views found by id, including the second title.
 * Taps on the back image and on the right-hand text go to the activity's onClick. unbind reverses
 * all of this once, setting every field to null and removing both click listeners.
 */
package com.android.bendishifushop.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.bendishifushop.R;

public class ProductStyleActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a later unbind call checks for that.
   */
  private ProductStyleActivity target;

  /**
   * Held only so unbind can take the click listener off imageBack. view7f0904e1 does the same for
   * textRight.
   */
  private View view7f09022b;

  private View view7f0904e1;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public ProductStyleActivity_ViewBinding(ProductStyleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductStyleActivity_ViewBinding(final ProductStyleActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout. The string names the field
    // and the method for that error.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    view7f09022b = view;
    // The debouncing listener ignores a second tap that arrives before the first click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textRight, "field 'textRight' and method 'onClick'");
    target.textRight = Utils.castView(view, R.id.textRight, "field 'textRight'", TextView.class);
    view7f0904e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvSelectSort = Utils.findRequiredViewAsType(source, R.id.rvSelectSort, "field 'rvSelectSort'", RecyclerView.class);
    target.rvShowSort = Utils.findRequiredViewAsType(source, R.id.rvShowSort, "field 'rvShowSort'", RecyclerView.class);
    // textSecondTitle has no click handler, so it is only looked up and cast.
    target.textSecondTitle = Utils.findRequiredViewAsType(source, R.id.textSecondTitle, "field 'textSecondTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ProductStyleActivity target = this.target;
    // Calling unbind twice throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textTitle = null;
    target.textRight = null;
    target.rvSelectSort = null;
    target.rvShowSort = null;
    target.textSecondTitle = null;

    // Detaching the listeners keeps the views from calling onClick on the released activity.
    view7f09022b.setOnClickListener(null);
    view7f09022b = null;
    view7f0904e1.setOnClickListener(null);
    view7f0904e1 = null;
  }
}
