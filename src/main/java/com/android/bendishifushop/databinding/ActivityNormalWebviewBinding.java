/*
 * Inflates the activity_normal_webview layout and binds its LinearLayout root plus eight named
 * views. Seven of them are found by id, and llWebview is the root itself. bind checks the ids in a
 * fixed order, fails on the first one that is missing, and otherwise hands everything to the
 * private constructor.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;
import com.chaopin.commoncore.widget.TopProgressWebView;

public final class ActivityNormalWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView centerTitle;

  /**
   * Refers to the same object as rootView, because bind assigns the root here instead of searching
   * for a child.
   */
  @NonNull
  public final LinearLayout llWebview;

  @NonNull
  public final TextView rightTitle;

  @NonNull
  public final RelativeLayout rlBack;

  @NonNull
  public final TextView textActivityReward;

  /**
   * Typed as a plain View, so any widget with the view_line id passes the lookup.
   */
  @NonNull
  public final View viewLine;

  @NonNull
  public final LinearLayout viewTitle;

  @NonNull
  public final TopProgressWebView webViMessageDetails;

  private ActivityNormalWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView centerTitle, @NonNull LinearLayout llWebview,
      @NonNull TextView rightTitle, @NonNull RelativeLayout rlBack,
      @NonNull TextView textActivityReward, @NonNull View viewLine,
      @NonNull LinearLayout viewTitle, @NonNull TopProgressWebView webViMessageDetails) {
    this.rootView = rootView;
    this.centerTitle = centerTitle;
    this.llWebview = llWebview;
    this.rightTitle = rightTitle;
    this.rlBack = rlBack;
    this.textActivityReward = textActivityReward;
    this.viewLine = viewLine;
    this.viewTitle = viewTitle;
    this.webViMessageDetails = webViMessageDetails;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNormalWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNormalWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root that bind needs; attaching, when
    // asked for, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.activity_normal_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNormalWebviewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.center_title;
      TextView centerTitle = rootView.findViewById(id);
      if (centerTitle == null) {
        break missingId;
      }

      // There is no lookup and no null check here: the root itself serves as llWebview. id is not
      // updated, so this step can never be named in the error. A root that is not a LinearLayout
      // fails with a ClassCastException.
      LinearLayout llWebview = (LinearLayout) rootView;

      id = R.id.right_title;
      TextView rightTitle = rootView.findViewById(id);
      if (rightTitle == null) {
        break missingId;
      }

      id = R.id.rl_back;
      RelativeLayout rlBack = rootView.findViewById(id);
      if (rlBack == null) {
        break missingId;
      }

      id = R.id.text_activity_reward;
      TextView textActivityReward = rootView.findViewById(id);
      if (textActivityReward == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_title;
      LinearLayout viewTitle = rootView.findViewById(id);
      if (viewTitle == null) {
        break missingId;
      }

      // This is the last check. If only the web view is missing, the message names
      // webVi_message_details.
      id = R.id.webVi_message_details;
      TopProgressWebView webViMessageDetails = rootView.findViewById(id);
      if (webViMessageDetails == null) {
        break missingId;
      }

      // The same rootView is passed twice, once as the root and once as llWebview.
      return new ActivityNormalWebviewBinding((LinearLayout) rootView, centerTitle, llWebview,
          rightTitle, rlBack, textActivityReward, viewLine, viewTitle, webViMessageDetails);
    }
    // id holds the first id whose lookup returned null. getResourceName turns it into a
    // package:id/entry string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
