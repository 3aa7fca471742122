/*
 * Binds the item_msg_list layout, a LinearLayout root with an ImageView for read status and three
 * TextViews for content, title and time. inflate builds the tree and passes it to bind. bind
 * resolves the four children in order and constructs the binding only when every one is found;
 * otherwise it throws with the first missing id's name.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;

public final class ItemMsgListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageReadStatus;

  @NonNull
  public final TextView textMsgContent;

  @NonNull
  public final TextView textMsgTitle;

  @NonNull
  public final TextView textTime;

  private ItemMsgListBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageReadStatus,
      @NonNull TextView textMsgContent, @NonNull TextView textMsgTitle, @NonNull TextView textTime) {
    this.rootView = rootView;
    this.imageReadStatus = imageReadStatus;
    this.textMsgContent = textMsgContent;
    this.textMsgTitle = textMsgTitle;
    this.textTime = textTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards only when attachToParent is true, in
    // which case parent must not be null.
    View root = inflater.inflate(R.layout.item_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMsgListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups go imageReadStatus, textMsgContent, textMsgTitle, textTime. If textMsgTitle and
    // textTime were both missing, the message would name textMsgTitle, because the block is left
    // at the first null.
    missingId: {
      id = R.id.imageReadStatus;
      ImageView imageReadStatus = rootView.findViewById(id);
      if (imageReadStatus == null) {
        break missingId;
      }

      id = R.id.textMsgContent;
      TextView textMsgContent = rootView.findViewById(id);
      if (textMsgContent == null) {
        break missingId;
      }

      id = R.id.textMsgTitle;
      TextView textMsgTitle = rootView.findViewById(id);
      if (textMsgTitle == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      return new ItemMsgListBinding((LinearLayout) rootView, imageReadStatus, textMsgContent,
          textMsgTitle, textTime);
    }
    // Reached only through a break, so id here is always the id of the view that could not be
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
