/*
 * Exposes the three named views of the item_search_address_list layout, one image and two text
 * views under a RelativeLayout root, as final fields. inflate creates the layout and calls bind.
 * bind looks up each view by id and throws with the missing view's resource name, so a binding
 * that is returned always has all three fields set.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;

public final class ItemSearchAddressListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageAddressSelector;

  @NonNull
  public final TextView textTitleDetails;

  @NonNull
  public final TextView textTitleName;

  /**
   * Private, so every instance passes through bind and its null checks.
   */
  private ItemSearchAddressListBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageAddressSelector, @NonNull TextView textTitleDetails,
      @NonNull TextView textTitleName) {
    this.rootView = rootView;
    this.imageAddressSelector = imageAddressSelector;
    this.textTitleDetails = textTitleDetails;
    this.textTitleName = textTitleName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself. Attachment happens only through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_address_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchAddressListBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be reported by name.
    int id;
    // Checks imageAddressSelector, then textTitleDetails, then textTitleName. A break from any
    // step skips the steps after it, leaving id at the failed one.
    missingId: {
      id = R.id.imageAddressSelector;
      ImageView imageAddressSelector = rootView.findViewById(id);
      if (imageAddressSelector == null) {
        break missingId;
      }

      id = R.id.textTitleDetails;
      TextView textTitleDetails = rootView.findViewById(id);
      if (textTitleDetails == null) {
        break missingId;
      }

      id = R.id.textTitleName;
      TextView textTitleName = rootView.findViewById(id);
      if (textTitleName == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new ItemSearchAddressListBinding((RelativeLayout) rootView, imageAddressSelector,
          textTitleDetails, textTitleName);
    }
    // Builds the message from the id of the failed lookup, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
