/*
 * Binds the four child views of the item_points_list layout, one image and three text views under
 * a RelativeLayout root, to final fields. inflate creates the layout and delegates to bind. bind
 * looks up each view by id and throws if one is missing, so a returned instance never holds a null
 * field.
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

public final class ItemPointsListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageSign;

  @NonNull
  public final TextView textIncome;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  /**
   * Called only by bind, after it has verified that every view exists.
   */
  private ItemPointsListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageSign,
      @NonNull TextView textIncome, @NonNull TextView textTime, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageSign = imageSign;
    this.textIncome = textIncome;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointsListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is called on it. The inflater
   * is always given false, so the view is added once, here, and never also by the inflater.
   */
  @NonNull
  public static ItemPointsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_points_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointsListBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be reported by name.
    int id;
    // Checks run imageSign, textIncome, textTime, textTitle. The first null breaks out with id
    // still pointing at that view, and later views are not checked.
    missingId: {
      id = R.id.imageSign;
      ImageView imageSign = rootView.findViewById(id);
      if (imageSign == null) {
        break missingId;
      }

      id = R.id.textIncome;
      TextView textIncome = rootView.findViewById(id);
      if (textIncome == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ItemPointsListBinding((RelativeLayout) rootView, imageSign, textIncome, textTime,
          textTitle);
    }
    // Reached only through a break, so id is the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
