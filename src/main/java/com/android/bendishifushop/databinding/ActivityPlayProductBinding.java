/*
 * Inflates the activity_play_product layout, whose root is a RelativeLayout, and binds its single
 * child JzvdStdTikTok. Both inflate paths reach bind, which either returns the holder or throws
 * with the name of the missing id.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;
import com.android.bendishifushop.widget.JzvdStdTikTok;

public final class ActivityPlayProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final JzvdStdTikTok stdTikTok;

  private ActivityPlayProductBinding(@NonNull RelativeLayout rootView,
      @NonNull JzvdStdTikTok stdTikTok) {
    this.rootView = rootView;
    this.stdTikTok = stdTikTok;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root itself for bind. A null parent with attachToParent set to true
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_play_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayProductBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      // With only one lookup, the error path can only ever name stdTikTok.
      id = R.id.stdTikTok;
      JzvdStdTikTok stdTikTok = rootView.findViewById(id);
      if (stdTikTok == null) {
        break missingId;
      }

      // The cast requires the bound root to be a RelativeLayout; any other type throws a
      // ClassCastException.
      return new ActivityPlayProductBinding((RelativeLayout) rootView, stdTikTok);
    }
    // Reached only when stdTikTok is not found under rootView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
