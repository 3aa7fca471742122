/*
 * Binds the store_review_shz layout. No child views are bound here, so the binding holds only the
 * LinearLayout root. inflate builds the layout and passes it to bind, which rejects a null root
 * and casts it.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;

public final class StoreReviewShzBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private StoreReviewShzBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StoreReviewShzBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreReviewShzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. addView then attaches only on request, and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.store_review_shz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreReviewShzBinding bind(@NonNull View rootView) {
    // There are no child lookups, so there is no id to report. A null root is instead rejected
    // directly, with a message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new StoreReviewShzBinding((LinearLayout) rootView);
  }
}
