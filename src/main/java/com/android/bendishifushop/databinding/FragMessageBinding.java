/*
 * Gives typed, direct references to the views of the frag_message layout, so callers never look
 * them up again. Either inflate method builds the tree from R.layout.frag_message and hands it to
 * bind, and bind can also be called on its own with a view tree that is already inflated. bind
 * finds each required child by id, wraps the layoutTop subtree in a LayoutPublicTopThemeBinding,
 * and passes everything to the private constructor. If a required child is missing, bind throws a
 * NullPointerException naming that id, and no binding is returned.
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
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout;

public final class FragMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConversationLayout conversationLayout;

  @NonNull
  public final ImageView imageReadStatus;

  @NonNull
  public final LinearLayout layoutSystemMsg;

  @NonNull
  public final LayoutPublicTopThemeBinding layoutTop;

  /**
   * This is the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout refreshLayout;

  @NonNull
  public final TextView textMsgText;

  @NonNull
  public final TextView textTime;

  @NonNull
  public final View viewLine;

  private FragMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ConversationLayout conversationLayout, @NonNull ImageView imageReadStatus,
      @NonNull LinearLayout layoutSystemMsg, @NonNull LayoutPublicTopThemeBinding layoutTop,
      @NonNull LinearLayout refreshLayout, @NonNull TextView textMsgText,
      @NonNull TextView textTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.conversationLayout = conversationLayout;
    this.imageReadStatus = imageReadStatus;
    this.layoutSystemMsg = layoutSystemMsg;
    this.layoutTop = layoutTop;
    this.refreshLayout = refreshLayout;
    this.textMsgText = textMsgText;
    this.textTime = textTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it. Attaching is done by
    // hand below, because inflating with attach set to true would return the parent instead of the
    // inflated root.
    View root = inflater.inflate(R.layout.frag_message, parent, false);
    if (attachToParent) {
      // This is called on parent directly, so passing attachToParent as true with a null parent
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.conversation_layout;
      ConversationLayout conversationLayout = rootView.findViewById(id);
      if (conversationLayout == null) {
        break missingId;
      }

      id = R.id.imageReadStatus;
      ImageView imageReadStatus = rootView.findViewById(id);
      if (imageReadStatus == null) {
        break missingId;
      }

      id = R.id.layoutSystemMsg;
      LinearLayout layoutSystemMsg = rootView.findViewById(id);
      if (layoutSystemMsg == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      // The view is looked up as a plain View and its own children are resolved by
      // LayoutPublicTopThemeBinding.bind. Nothing here catches an exception from that call, so it
      // reaches the caller.
      View layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }
      LayoutPublicTopThemeBinding binding_layoutTop = LayoutPublicTopThemeBinding.bind(layoutTop);

      // There is no lookup and no null check here. The cast throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout refreshLayout = (LinearLayout) rootView;

      id = R.id.textMsgText;
      TextView textMsgText = rootView.findViewById(id);
      if (textMsgText == null) {
        break missingId;
      }

      id = R.id.textTime;
      TextView textTime = rootView.findViewById(id);
      if (textTime == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      return new FragMessageBinding((LinearLayout) rootView, conversationLayout, imageReadStatus,
          layoutSystemMsg, binding_layoutTop, refreshLayout, textMsgText, textTime, viewLine);
    }
    // id still holds the last id that was tried, and getResourceName turns it into the
    // package:type/name form. For example, if only textTime is absent, the message ends in
    // id/textTime.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
