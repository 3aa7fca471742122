/*
 * Connects ProductDetailsActivity to its layout. The constructor looks up each required view by
 * id, casts it into the activity's field and wires the back arrow to the activity's onClick.
 * unbind reverses this by nulling the fields and removing the listener.
 */
package com.android.bendishifushop.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.bendishifushop.R;
import com.to.aboomy.pager2banner.Banner;

public class ProductDetailsActivity_ViewBinding implements Unbinder {
  private ProductDetailsActivity target;

  /**
   * Kept so unbind can remove the click listener attached here.
   */
  private View imageBackView;

  /**
   * Without a given root, views are searched from the window's decor view, so the activity's
   * content view must already be set.
   */
  public ProductDetailsActivity_ViewBinding(ProductDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailsActivity_ViewBinding(final ProductDetailsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession and forwards
    // the rest to the activity's onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType fails with the quoted field name if an id is absent from the layout
    // or has the wrong type.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.textPrice = Utils.findRequiredViewAsType(source, R.id.textPrice, "field 'textPrice'", TextView.class);
    target.textGoodsTitle = Utils.findRequiredViewAsType(source, R.id.textGoodsTitle, "field 'textGoodsTitle'", TextView.class);
    target.textDes = Utils.findRequiredViewAsType(source, R.id.textDes, "field 'textDes'", TextView.class);
    target.rvDetails = Utils.findRequiredViewAsType(source, R.id.rvDetails, "field 'rvDetails'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ProductDetailsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textTitle = null;
    target.banner = null;
    target.textPrice = null;
    target.textGoodsTitle = null;
    target.textDes = null;
    target.rvDetails = null;

    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
