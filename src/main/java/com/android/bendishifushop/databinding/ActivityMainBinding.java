/*
 * Holds the views of activity_main. bind looks up five views by ID in a fixed order, and the first
 * missing one ends in a NullPointerException that names its resource. Otherwise the root is cast
 * to LinearLayout and each view goes into a final field. inflate builds the layout detached and
 * adds it to the parent by hand.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;

/**
 * activity_main 的视图: 页签内容容器和底部的 消息、收藏、发布、我的
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameContent;

  @NonNull
  public final TextView textCollection;

  @NonNull
  public final TextView textMessage;

  @NonNull
  public final LinearLayout layoutRelease;

  @NonNull
  public final TextView textMine;

  /**
   * Private, so only bind creates an instance, after every view has been checked. The parameters
   * are ordered frameContent, layoutRelease, textCollection, textMessage, textMine, not in field
   * order.
   */
  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frameContent,
      @NonNull LinearLayout layoutRelease, @NonNull TextView textCollection,
      @NonNull TextView textMessage, @NonNull TextView textMine) {
    this.rootView = rootView;
    this.frameContent = frameContent;
    this.layoutRelease = layoutRelease;
    this.textCollection = textCollection;
    this.textMessage = textMessage;
    this.textMine = textMine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the root itself comes back and can be given to bind.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, and a null parent here throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the view that was not found.
    int id;
    missingId: {
      id = R.id.frameContent;
      FrameLayout frameContent = rootView.findViewById(id);
      if (frameContent == null) {
        break missingId;
      }

      id = R.id.layoutRelease;
      LinearLayout layoutRelease = rootView.findViewById(id);
      if (layoutRelease == null) {
        break missingId;
      }

      id = R.id.textCollection;
      TextView textCollection = rootView.findViewById(id);
      if (textCollection == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = rootView.findViewById(id);
      if (textMessage == null) {
        break missingId;
      }

      id = R.id.textMine;
      TextView textMine = rootView.findViewById(id);
      if (textMine == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, frameContent, layoutRelease,
          textCollection, textMessage, textMine);
    }
    // Only a break reaches this line, and the message carries the full resource name of the
    // missing ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
