/*
 * Binds the item_mycase_list layout, a RelativeLayout root with eight child views: a Button, a
 * CircleImageView avatar, two ImageViews and four TextViews. inflate builds the tree and delegates
 * to bind, which looks each view up by id in field order and stops at the first one missing. The
 * constructor is therefore reached only when all eight exist, and the resulting object exposes
 * each child as a final public field and the root through getRoot.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;
import com.chaopin.commoncore.widget.CircleImageView;

public final class ItemMycaseListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnMid;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final ImageView imageBg;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final TextView textNickname;

  @NonNull
  public final TextView textScGs;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final TextView textTitle;

  private ItemMycaseListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnMid,
      @NonNull CircleImageView imageAvatar, @NonNull ImageView imageBg,
      @NonNull ImageView imagePlay, @NonNull TextView textNickname, @NonNull TextView textScGs,
      @NonNull TextView textTime, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnMid = btnMid;
    this.imageAvatar = imageAvatar;
    this.imageBg = imageBg;
    this.imagePlay = imagePlay;
    this.textNickname = textNickname;
    this.textScGs = textScGs;
    this.textTime = textTime;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMycaseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so nothing is attached and the root's layout params are not derived from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMycaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches; the addView that follows does, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_mycase_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMycaseListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before each of the eight lookups, so a break at, for example, the imagePlay
    // check leaves id equal to R.id.imagePlay for the error message.
    missingId: {
      id = R.id.btnMid;
      Button btnMid = rootView.findViewById(id);
      if (btnMid == null) {
        break missingId;
      }

      id = R.id.imageAvatar;
      CircleImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.imageBg;
      ImageView imageBg = rootView.findViewById(id);
      if (imageBg == null) {
        break missingId;
      }

      id = R.id.imagePlay;
      ImageView imagePlay = rootView.findViewById(id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.textNickname;
      TextView textNickname = rootView.findViewById(id);
      if (textNickname == null) {
        break missingId;
      }

      id = R.id.textScGs;
      TextView textScGs = rootView.findViewById(id);
      if (textScGs == null) {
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

      // The cast to RelativeLayout assumes the layout's root element has that type; any other root
      // throws ClassCastException after all lookups succeed.
      return new ItemMycaseListBinding((RelativeLayout) rootView, btnMid, imageAvatar, imageBg,
          imagePlay, textNickname, textScGs, textTime, textTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the view
    // rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
