/*
 * Inflates the activity_product_details layout and binds its LinearLayout root with five children:
 * a Banner, a RecyclerView and three TextViews. bind looks up each id in a fixed order. It either
 * builds the immutable holder or throws a NullPointerException that names the first id not found,
 * so callers never get a partial binding.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;
import com.to.aboomy.pager2banner.Banner;

public final class ActivityProductDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final TextView textDes;

  @NonNull
  public final TextView textGoodsTitle;

  @NonNull
  public final TextView textPrice;

  /**
   * Private. Only bind can supply these views, after each one passes its null check.
   */
  private ActivityProductDetailsBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView rvDetails, @NonNull TextView textDes, @NonNull TextView textGoodsTitle,
      @NonNull TextView textPrice) {
    this.rootView = rootView;
    this.banner = banner;
    this.rvDetails = rvDetails;
    this.textDes = textDes;
    this.textGoodsTitle = textGoodsTitle;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root for bind. When attaching, a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.activity_product_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      // Banner is checked first, so a layout missing several views always reports the earliest one
      // in this order.
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.rvDetails;
      RecyclerView rvDetails = rootView.findViewById(id);
      if (rvDetails == null) {
        break missingId;
      }

      id = R.id.textDes;
      TextView textDes = rootView.findViewById(id);
      if (textDes == null) {
        break missingId;
      }

      id = R.id.textGoodsTitle;
      TextView textGoodsTitle = rootView.findViewById(id);
      if (textGoodsTitle == null) {
        break missingId;
      }

      // If the four earlier lookups succeed and only textPrice fails, the message names textPrice.
      id = R.id.textPrice;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. A root that is not a LinearLayout throws a
      // ClassCastException.
      return new ActivityProductDetailsBinding((LinearLayout) rootView, banner, rvDetails, textDes,
          textGoodsTitle, textPrice);
    }
    // getResourceName produces the package:id/entry string from the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
