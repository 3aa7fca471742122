/*
 * Binds the item_add_product layout, which is a LinearLayout with two ImageViews, a RecyclerView
 * of images and a TextView. Either inflate method ends in bind, which checks the four children in
 * field order and builds the binding only when all four are present. If one is missing, bind
 * throws a NullPointerException naming it.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;

public final class ItemAddProductBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageUploadVideo;

  /**
   * The RecyclerView is only referenced here. Its adapter and layout manager have to be set by the
   * caller before it shows anything.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView textDetails;

  private ItemAddProductBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageDelete,
      @NonNull ImageView imageUploadVideo, @NonNull RecyclerView rvImages,
      @NonNull TextView textDetails) {
    this.rootView = rootView;
    this.imageDelete = imageDelete;
    this.imageUploadVideo = imageUploadVideo;
    this.rvImages = rvImages;
    this.textDetails = textDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against the parent for layout params but not attached by the inflater.
    // That keeps the return value the item root, which bind requires.
    View root = inflater.inflate(R.layout.item_add_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddProductBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageDelete;
      // This is the first of four checks. If imageDelete is absent, the remaining three lookups
      // are skipped.
      ImageView imageDelete = rootView.findViewById(id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.imageUploadVideo;
      ImageView imageUploadVideo = rootView.findViewById(id);
      if (imageUploadVideo == null) {
        break missingId;
      }

      id = R.id.rvImages;
      // id is updated before each lookup, so on failure it identifies exactly the view that
      // returned null.
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.textDetails;
      TextView textDetails = rootView.findViewById(id);
      if (textDetails == null) {
        break missingId;
      }

      // The root is cast to LinearLayout without a check, so a different root type throws
      // ClassCastException.
      return new ItemAddProductBinding((LinearLayout) rootView, imageDelete, imageUploadVideo,
          rvImages, textDetails);
    }
    // The message carries the full resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
