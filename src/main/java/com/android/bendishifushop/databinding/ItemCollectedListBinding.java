/*
 * Binds the item_collected_list layout into one object with a final field per view; its
 * RelativeLayout root contains a CircleImageView avatar, a nested RelativeLayout and three
 * TextViews. inflate creates the view tree and delegates to bind. bind resolves the five children
 * by id in a fixed order and throws on the first one it cannot find, so a returned instance always
 * has every field set.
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

public final class ItemCollectedListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final TextView textNickname;

  @NonNull
  public final TextView textScSort;

  @NonNull
  public final TextView textTime;

  private ItemCollectedListBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imageAvatar, @NonNull RelativeLayout layout,
      @NonNull TextView textNickname, @NonNull TextView textScSort, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.layout = layout;
    this.textNickname = textNickname;
    this.textScSort = textScSort;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCollectedListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root view gets no layout params derived from a container, and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCollectedListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; when attachToParent is true the root is added with
    // addView afterwards, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_collected_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCollectedListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order. If both imageAvatar and textTime were missing, only
    // imageAvatar's resource name would be reported, because the first null breaks out at once.
    missingId: {
      id = R.id.imageAvatar;
      CircleImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.textNickname;
      TextView textNickname = rootView.findViewById(id);
      if (textNickname == null) {
        break missingId;
      }

      id = R.id.textScSort;
      TextView textScSort = rootView.findViewById(id);
      if (textScSort == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a RelativeLayout. Binding a tree with a different
      // root type fails here with ClassCastException even if all five ids are present.
      return new ItemCollectedListBinding((RelativeLayout) rootView, imageAvatar, layout,
          textNickname, textScSort, textTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
