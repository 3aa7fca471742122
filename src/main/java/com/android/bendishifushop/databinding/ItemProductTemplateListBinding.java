/*
 * Gives typed access to the five named views of the item_product_template_list layout: a button,
 * an image and three text views inside a LinearLayout root. Both inflate overloads end in bind,
 * which is also the entry point for a view tree built elsewhere. bind resolves the views in a
 * fixed order. It either returns a fully populated binding or throws an exception naming the first
 * view it could not find.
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

public final class ItemProductTemplateListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUse;

  @NonNull
  public final ImageView imageCover;

  @NonNull
  public final TextView textPrice;

  @NonNull
  public final TextView textStyleName;

  @NonNull
  public final TextView textTitle;

  /**
   * Each field is assigned once here and never reassigned, so a binding stays tied to the view
   * tree it was created from.
   */
  private ItemProductTemplateListBinding(@NonNull LinearLayout rootView, @NonNull Button btnUse,
      @NonNull ImageView imageCover, @NonNull TextView textPrice, @NonNull TextView textStyleName,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnUse = btnUse;
    this.imageCover = imageCover;
    this.textPrice = textPrice;
    this.textStyleName = textStyleName;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. The caller must add the returned
   * root to a container itself.
   */
  @NonNull
  public static ItemProductTemplateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductTemplateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can derive layout params. When attachment is
    // requested, it is done by the explicit addView below.
    View root = inflater.inflate(R.layout.item_product_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductTemplateListBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be reported by name.
    int id;
    // btnUse, imageCover and textPrice are checked before textTitle. So if textPrice and textTitle
    // were both missing, the block would stop at textPrice and the message would name it.
    missingId: {
      id = R.id.btnUse;
      Button btnUse = rootView.findViewById(id);
      if (btnUse == null) {
        break missingId;
      }

      id = R.id.imageCover;
      ImageView imageCover = rootView.findViewById(id);
      if (imageCover == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = rootView.findViewById(id);
      if (textPrice == null) {
        break missingId;
      }

      id = R.id.textStyleName;
      TextView textStyleName = rootView.findViewById(id);
      if (textStyleName == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise it throws ClassCastException.
      return new ItemProductTemplateListBinding((LinearLayout) rootView, btnUse, imageCover,
          textPrice, textStyleName, textTitle);
    }
    // id still holds the value from the failed lookup, because each break happens right after its
    // id is assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
