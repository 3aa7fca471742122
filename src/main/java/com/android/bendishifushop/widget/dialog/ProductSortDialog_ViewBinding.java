/*
 * Binds ProductSortDialog's list and cancel-text fields from the layout. It routes cancel and
 * confirm taps through debounced listeners to the dialog's onClick. The one-argument form searches
 * the dialog window's decor view, so the content view must already be set. unbind nulls the
 * fields, removes both listeners and throws if called twice.
 */
package com.android.bendishifushop.widget.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.bendishifushop.R;

public class ProductSortDialog_ViewBinding implements Unbinder {
  private ProductSortDialog target;

  private View textCancelView;
  private View textConfirmView;

  public ProductSortDialog_ViewBinding(ProductSortDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductSortDialog_ViewBinding(final ProductSortDialog target, View source) {
    this.target = target;

    View view;
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    // Cancel is both a field and a click target, so the found view is cast into the field and also
    // given a listener.
    view = Utils.findRequiredView(source, R.id.textCancel, "field 'textCancel' and method 'onClick'");
    target.textCancel = Utils.castView(view, R.id.textCancel, "field 'textCancel'", TextView.class);
    textCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Confirm has no field, only a listener whose view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.textConfirm, "method 'onClick'");
    textConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductSortDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.textCancel = null;

    textCancelView.setOnClickListener(null);
    textCancelView = null;
    textConfirmView.setOnClickListener(null);
    textConfirmView = null;
  }
}
