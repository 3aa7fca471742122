/*
 * Links the bound fields of MarketCategoryActivity to views found by id. Taps on the back image
 * and on the right-hand text are sent to the activity's onClick. unbind undoes this once, clearing
 * the fields and both click listeners.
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

public class MarketCategoryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here means the bindings were already released.
   */
  private MarketCategoryActivity target;

  /**
   * Kept only so unbind can remove the imageBack click listener. view7f0904e1 does the same for
   * textRight.
   */
  private View view7f09022b;

  private View view7f0904e1;

  /**
   * Searches the window's decor view, so the activity's content view must be set first.
   */
  public MarketCategoryActivity_ViewBinding(MarketCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarketCategoryActivity_ViewBinding(final MarketCategoryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id. The string names the field and the
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    view7f09022b = view;
    // The debouncing listener drops a repeat tap that comes in before the previous click is done.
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
  }

  @Override
  public void unbind() {
    MarketCategoryActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textTitle = null;
    target.textRight = null;
    target.rvSelectSort = null;
    target.rvShowSort = null;

    // Removing the listeners stops the views from calling into the released activity.
    view7f09022b.setOnClickListener(null);
    view7f09022b = null;
    view7f0904e1.setOnClickListener(null);
    view7f0904e1 = null;
  }
}
