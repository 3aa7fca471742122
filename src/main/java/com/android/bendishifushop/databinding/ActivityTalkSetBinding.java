/*
 * Binds five views of the activity_talk_set layout, two ImageViews and three RelativeLayout rows,
 * under a LinearLayout root. inflate creates the tree and passes it to bind. bind looks up each
 * view by id in order and constructs the binding only when all five are found; otherwise it throws
 * with the resource name of the first missing id.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;

public final class ActivityTalkSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagePbXx;

  @NonNull
  public final ImageView imageXxMdr;

  @NonNull
  public final RelativeLayout layoutClearMsg;

  @NonNull
  public final RelativeLayout layoutJb;

  @NonNull
  public final RelativeLayout layoutPbXx;

  /**
   * Private, so each instance comes from bind with all five views already checked against null.
   */
  private ActivityTalkSetBinding(@NonNull LinearLayout rootView, @NonNull ImageView imagePbXx,
      @NonNull ImageView imageXxMdr, @NonNull RelativeLayout layoutClearMsg,
      @NonNull RelativeLayout layoutJb, @NonNull RelativeLayout layoutPbXx) {
    this.rootView = rootView;
    this.imagePbXx = imagePbXx;
    this.imageXxMdr = imageXxMdr;
    this.layoutClearMsg = layoutClearMsg;
    this.layoutJb = layoutJb;
    this.layoutPbXx = layoutPbXx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTalkSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only if attachToParent is false. Otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static ActivityTalkSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_talk_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTalkSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // break exits this block past the return, so the lines after it run only on failure, with id
    // set to the failing lookup.
    missingId: {
      id = R.id.imagePbXx;
      ImageView imagePbXx = rootView.findViewById(id);
      if (imagePbXx == null) {
        break missingId;
      }

      id = R.id.imageXxMdr;
      ImageView imageXxMdr = rootView.findViewById(id);
      if (imageXxMdr == null) {
        break missingId;
      }

      id = R.id.layoutClearMsg;
      RelativeLayout layoutClearMsg = rootView.findViewById(id);
      if (layoutClearMsg == null) {
        break missingId;
      }

      id = R.id.layoutJb;
      RelativeLayout layoutJb = rootView.findViewById(id);
      if (layoutJb == null) {
        break missingId;
      }

      id = R.id.layoutPbXx;
      RelativeLayout layoutPbXx = rootView.findViewById(id);
      if (layoutPbXx == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root type throws ClassCastException.
      return new ActivityTalkSetBinding((LinearLayout) rootView, imagePbXx, imageXxMdr,
          layoutClearMsg, layoutJb, layoutPbXx);
    }
    // For example, a missing layoutJb gives a message ending in ":id/layoutJb". Views after it in
    // the order are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
