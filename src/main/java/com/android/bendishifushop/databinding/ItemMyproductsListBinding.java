/*
 * Holds references to the views of the item_myproducts_list layout, a LinearLayout root with three
 * Buttons, an ImageView for the goods picture and four TextViews. Callers either inflate the
 * layout, which then passes the root to bind, or call bind on an existing tree. bind resolves all
 * eight children by id and returns a binding only if every lookup succeeds.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;

public final class ItemMyproductsListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLeft;

  @NonNull
  public final Button btnMid;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final ImageView imageGoodsPic;

  @NonNull
  public final TextView textDes;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  private ItemMyproductsListBinding(@NonNull LinearLayout rootView, @NonNull Button btnLeft,
      @NonNull Button btnMid, @NonNull Button btnRight, @NonNull ImageView imageGoodsPic,
      @NonNull TextView textDes, @NonNull TextView textPrice, @NonNull TextView textTime,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnMid = btnMid;
    this.btnRight = btnRight;
    this.imageGoodsPic = imageGoodsPic;
    this.textDes = textDes;
    this.textPrice = textPrice;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyproductsListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root carries no container-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyproductsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. The separate addView below attaches the root
    // and throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_myproducts_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyproductsListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The buttons are looked up first, then imageGoodsPic, then the four text views. When more
    // than one view is missing, only the earliest in this order is reported.
    missingId: {
      id = R.id.btnLeft;
      Button btnLeft = rootView.findViewById(id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.btnMid;
      Button btnMid = rootView.findViewById(id);
      if (btnMid == null) {
        break missingId;
      }

      id = R.id.btnRight;
      Button btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.imageGoodsPic;
      ImageView imageGoodsPic = rootView.findViewById(id);
      if (imageGoodsPic == null) {
        break missingId;
      }

      id = R.id.textDes;
      TextView textDes = rootView.findViewById(id);
      if (textDes == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups return non-null. The root is cast to LinearLayout,
      // which fails with ClassCastException for any other root type.
      return new ItemMyproductsListBinding((LinearLayout) rootView, btnLeft, btnMid, btnRight,
          imageGoodsPic, textDes, textPrice, textTime, textTitle);
    }
    // Only reached by a break, so id holds the id whose lookup returned null, and getResourceName
    // gives its name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
