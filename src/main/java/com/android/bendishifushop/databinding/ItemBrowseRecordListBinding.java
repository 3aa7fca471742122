/*
 * Binds the item_browse_record_list layout, a RelativeLayout holding an avatar, an inner layout
 * and three text views. inflate produces the tree and passes it to bind, which finds the five
 * children in field order and constructs the binding only if none is null. The first absent child
 * is named in a NullPointerException.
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
import com.chaopin.commoncore.widget.CircleImageView;

public final class ItemBrowseRecordListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The layout has to declare this id with the CircleImageView class, since bind assigns the
   * lookup result to this type.
   */
  @NonNull
  public final CircleImageView imageAvatar;

  /**
   * Unlike refreshLayout in some bindings, this inner RelativeLayout is found by id under the
   * root. It is a different view from rootView, even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textNickname;

  @NonNull
  public final TextView textTime;

  private ItemBrowseRecordListBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imageAvatar, @NonNull RelativeLayout layout,
      @NonNull TextView textContent, @NonNull TextView textNickname, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.layout = layout;
    this.textContent = textContent;
    this.textNickname = textNickname;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBrowseRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBrowseRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. When attachToParent is true, the root is added to
    // parent by hand, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_browse_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBrowseRecordListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.imageAvatar;
      CircleImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      // R.id.layout is checked second. If both it and textTime are missing, only R.id.layout is
      // reported.
      id = R.id.layout;
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textNickname;
      TextView textNickname = rootView.findViewById(id);
      if (textNickname == null) {
        break missingId;
      }

      // This is the last lookup. Reaching the constructor means all five views were found.
      id = R.id.textTime;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      return new ItemBrowseRecordListBinding((RelativeLayout) rootView, imageAvatar, layout,
          textContent, textNickname, textTime);
    }
    // getResourceName expands the stored id into its package:type/name form for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
