/*
 * Wraps the item_cpfl_list layout, a RelativeLayout root holding one TextView, so callers can
 * reach textName and the root's background container without repeated findViewById calls. inflate
 * builds the layout and passes it to bind, which performs the only lookup.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;

public final class ItemCpflListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutBg;

  @NonNull
  public final TextView textName;

  private ItemCpflListBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout layoutBg,
      @NonNull TextView textName) {
    this.rootView = rootView;
    // bind passes the root view for both rootView and layoutBg, so these two fields always refer
    // to the same RelativeLayout.
    this.layoutBg = layoutBg;
    this.textName = textName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCpflListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCpflListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation via addView, so a true attachToParent with a null parent
    // throws.
    View root = inflater.inflate(R.layout.item_cpfl_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCpflListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    RelativeLayout layoutBg = (RelativeLayout) rootView;

    int id;
    // Only textName needs a lookup; if it is absent, id still holds its value and the exception
    // names it.
    missingId: {
      id = R.id.textName;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      return new ItemCpflListBinding((RelativeLayout) rootView, layoutBg, textName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
