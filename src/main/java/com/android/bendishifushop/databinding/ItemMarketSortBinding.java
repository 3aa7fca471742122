/*
 * Provides a typed handle on the item_market_sort layout, a LinearLayout root with one TextView,
 * textSortName. inflate creates the tree and forwards it to bind, which resolves the text view by
 * id and throws if it is absent.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;

public final class ItemMarketSortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textSortName;

  private ItemMarketSortBinding(@NonNull LinearLayout rootView, @NonNull TextView textSortName) {
    this.rootView = rootView;
    this.textSortName = textSortName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketSortBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no container-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_market_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketSortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A missing textSortName breaks out of the block, leaving id set to its id so the exception
    // message can name it.
    missingId: {
      id = R.id.textSortName;
      TextView textSortName = rootView.findViewById(id);
      if (textSortName == null) {
        break missingId;
      }

      // Casting the root assumes the layout's root element is a LinearLayout.
      return new ItemMarketSortBinding((LinearLayout) rootView, textSortName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
