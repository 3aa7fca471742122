/*
 * Gives typed access to the four named views of the layout_public_top_theme layout: two image
 * views and two text views inside a RelativeLayout root. inflate builds the layout and delegates
 * to bind, which can also bind a view tree created elsewhere. bind resolves the views in a fixed
 * order. It either returns a binding with every field set or throws naming the first missing view.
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

public final class LayoutPublicTopThemeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final TextView textRight;

  @NonNull
  public final TextView textTitle;

  /**
   * Assigns each field once. The binding never looks views up again, so it reflects the tree
   * passed to bind.
   */
  private LayoutPublicTopThemeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageAdd, @NonNull ImageView imageBack, @NonNull TextView textRight,
      @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.imageAdd = imageAdd;
    this.imageBack = imageBack;
    this.textRight = textRight;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPublicTopThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPublicTopThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater produce fitting layout params. The
    // attachment itself is left to the addView call below.
    View root = inflater.inflate(R.layout.layout_public_top_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPublicTopThemeBinding bind(@NonNull View rootView) {
    // Tracks the id of each lookup so a missing view can be reported by name.
    int id;
    // Order is imageAdd, imageBack, textRight, textTitle. For example, if imageBack and textTitle
    // are both missing, the thrown message names imageBack only.
    missingId: {
      id = R.id.imageAdd;
      ImageView imageAdd = rootView.findViewById(id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.textRight;
      TextView textRight = rootView.findViewById(id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout.
      return new LayoutPublicTopThemeBinding((RelativeLayout) rootView, imageAdd, imageBack,
          textRight, textTitle);
    }
    // id is still set to the failed lookup, since each break directly follows its assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
