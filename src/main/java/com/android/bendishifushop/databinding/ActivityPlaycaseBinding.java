/*
 * Inflates the activity_playcase layout and binds its RelativeLayout root with three children: two
 * ImageViews and a RecyclerView. bind looks them up in declaration order and builds the immutable
 * holder only when all three exist. Otherwise it throws, naming the first id that is absent.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;

public final class ActivityPlaycaseBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final RecyclerView rvPlayCaseList;

  /**
   * Private, so instances exist only through bind, with all three views already checked for null.
   */
  private ActivityPlaycaseBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageBack,
      @NonNull ImageView imageShare, @NonNull RecyclerView rvPlayCaseList) {
    this.rootView = rootView;
    this.imageBack = imageBack;
    this.imageShare = imageShare;
    this.rvPlayCaseList = rvPlayCaseList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlaycaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlaycaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned rather than the parent, because of false. Attaching happens
    // below only when the caller asks for it.
    View root = inflater.inflate(R.layout.activity_playcase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlaycaseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      // The order matters for the error message. If both imageBack and imageShare are missing,
      // only imageBack is reported.
      id = R.id.imageBack;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageShare;
      ImageView imageShare = rootView.findViewById(id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.rvPlayCaseList;
      RecyclerView rvPlayCaseList = rootView.findViewById(id);
      if (rvPlayCaseList == null) {
        break missingId;
      }

      // Needs a RelativeLayout root; another root type throws a ClassCastException before
      // construction.
      return new ActivityPlaycaseBinding((RelativeLayout) rootView, imageBack, imageShare,
          rvPlayCaseList);
    }
    // getResourceName resolves the recorded id against the root's resources into a
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
