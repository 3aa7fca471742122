/*
 * Binds three named views of the store_review_fail layout, a button and two text views under a
 * LinearLayout root, to final fields. inflate creates the layout and calls bind. bind resolves the
 * views by id in a fixed order and throws on the first one missing, so a returned binding never
 * has a null field.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;

public final class StoreReviewFailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final TextView textBjYy;

  @NonNull
  public final TextView textLxPt;

  /**
   * Private, so every instance has passed bind's checks.
   */
  private StoreReviewFailBinding(@NonNull LinearLayout rootView, @NonNull Button btnApply,
      @NonNull TextView textBjYy, @NonNull TextView textLxPt) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.textBjYy = textBjYy;
    this.textLxPt = textLxPt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreReviewFailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreReviewFailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent serves only to derive layout params. When attachToParent is true, addView below
    // attaches the view and needs parent to be non-null.
    View root = inflater.inflate(R.layout.store_review_fail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreReviewFailBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be reported by name.
    int id;
    // Checks btnApply, then textBjYy, then textLxPt. The first null ends the block with id at that
    // view, and later views go unchecked.
    missingId: {
      id = R.id.btnApply;
      Button btnApply = rootView.findViewById(id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.textBjYy;
      TextView textBjYy = rootView.findViewById(id);
      if (textBjYy == null) {
        break missingId;
      }

      id = R.id.textLxPt;
      TextView textLxPt = rootView.findViewById(id);
      if (textLxPt == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new StoreReviewFailBinding((LinearLayout) rootView, btnApply, textBjYy, textLxPt);
    }
    // The id of the failed lookup is turned into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
