/*
 * Binds the single text view of the item_select_market_sort_list layout, whose root is a
 * RelativeLayout. inflate creates the layout and calls bind. bind finds textSortName by id and
 * throws if it is absent, so a returned binding always holds both the root and that text view.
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

public final class ItemSelectMarketSortListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textSortName;

  /**
   * Private, so instances are created only by bind.
   */
  private ItemSelectMarketSortListBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textSortName) {
    this.rootView = rootView;
    this.textSortName = textSortName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectMarketSortListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectMarketSortListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. attachToParent true then adds the view and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_select_market_sort_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectMarketSortListBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be reported by name.
    int id;
    // There is only one lookup, so the only possible failure message names textSortName.
    missingId: {
      id = R.id.textSortName;
      TextView textSortName = rootView.findViewById(id);
      if (textSortName == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new ItemSelectMarketSortListBinding((RelativeLayout) rootView, textSortName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
