/*
 * Collects typed references to every view in the frag_mine layout that callers need, resolved once
 * so they can be read as fields afterwards. inflate builds the tree from R.layout.frag_mine and
 * passes the root to bind. bind finds 24 required views in a fixed sequence and passes them to the
 * private constructor, in the same order as the fields. If any lookup returns null, bind stops at
 * that point and throws a NullPointerException carrying the readable id name. The root itself is
 * used as refreshLayout.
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
import com.chaopin.commoncore.widget.CircleImageView;

public final class FragMineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * CircleImageView is a library widget, so the layout must declare this id with that exact class.
   * Otherwise the implicit cast in bind fails.
   */
  @NonNull
  public final CircleImageView imageAvatar;

  @NonNull
  public final RelativeLayout layoutAbout;

  @NonNull
  public final RelativeLayout layoutBsc;

  /**
   * This is one of three LinearLayout fields among mostly RelativeLayout ones, and the declared
   * type has to match the type used in the layout.
   */
  @NonNull
  public final LinearLayout layoutData;

  @NonNull
  public final RelativeLayout layoutJf;

  @NonNull
  public final RelativeLayout layoutLlJl;

  @NonNull
  public final RelativeLayout layoutMsg;

  @NonNull
  public final LinearLayout layoutNickname;

  @NonNull
  public final RelativeLayout layoutSet;

  @NonNull
  public final LinearLayout layoutShare;

  @NonNull
  public final RelativeLayout layoutShareCwShop;

  @NonNull
  public final RelativeLayout layoutShareCwUser;

  @NonNull
  public final RelativeLayout layoutShareFriends;

  @NonNull
  public final RelativeLayout layoutWdAl;

  @NonNull
  public final RelativeLayout layoutWdCp;

  @NonNull
  public final RelativeLayout layoutWdDd;

  @NonNull
  public final RelativeLayout layoutYjFk;

  /**
   * This is the same object as rootView, so it can never be reported missing by bind.
   */
  @NonNull
  public final RelativeLayout refreshLayout;

  @NonNull
  public final TextView textBsc;

  @NonNull
  public final TextView textJf;

  @NonNull
  public final TextView textNickName;

  @NonNull
  public final TextView textPhone;

  @NonNull
  public final TextView textWdAl;

  @NonNull
  public final TextView textWdCp;

  /**
   * Most parameters share the type RelativeLayout or TextView. If two adjacent arguments are
   * swapped in the call inside bind, the code still compiles but the fields end up holding the
   * wrong views.
   */
  private FragMineBinding(@NonNull RelativeLayout rootView, @NonNull CircleImageView imageAvatar,
      @NonNull RelativeLayout layoutAbout, @NonNull RelativeLayout layoutBsc,
      @NonNull LinearLayout layoutData, @NonNull RelativeLayout layoutJf,
      @NonNull RelativeLayout layoutLlJl, @NonNull RelativeLayout layoutMsg,
      @NonNull LinearLayout layoutNickname, @NonNull RelativeLayout layoutSet,
      @NonNull LinearLayout layoutShare, @NonNull RelativeLayout layoutShareCwShop,
      @NonNull RelativeLayout layoutShareCwUser, @NonNull RelativeLayout layoutShareFriends,
      @NonNull RelativeLayout layoutWdAl, @NonNull RelativeLayout layoutWdCp,
      @NonNull RelativeLayout layoutWdDd, @NonNull RelativeLayout layoutYjFk,
      @NonNull RelativeLayout refreshLayout, @NonNull TextView textBsc, @NonNull TextView textJf,
      @NonNull TextView textNickName, @NonNull TextView textPhone, @NonNull TextView textWdAl,
      @NonNull TextView textWdCp) {
    this.rootView = rootView;
    this.imageAvatar = imageAvatar;
    this.layoutAbout = layoutAbout;
    this.layoutBsc = layoutBsc;
    this.layoutData = layoutData;
    this.layoutJf = layoutJf;
    this.layoutLlJl = layoutLlJl;
    this.layoutMsg = layoutMsg;
    this.layoutNickname = layoutNickname;
    this.layoutSet = layoutSet;
    this.layoutShare = layoutShare;
    this.layoutShareCwShop = layoutShareCwShop;
    this.layoutShareCwUser = layoutShareCwUser;
    this.layoutShareFriends = layoutShareFriends;
    this.layoutWdAl = layoutWdAl;
    this.layoutWdCp = layoutWdCp;
    this.layoutWdDd = layoutWdDd;
    this.layoutYjFk = layoutYjFk;
    this.refreshLayout = refreshLayout;
    this.textBsc = textBsc;
    this.textJf = textJf;
    this.textNickName = textNickName;
    this.textPhone = textPhone;
    this.textWdAl = textWdAl;
    this.textWdCp = textWdCp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done separately so that the value
    // returned is always the inflated root, not the parent.
    View root = inflater.inflate(R.layout.frag_mine, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true. With no parent, this call
      // throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragMineBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in alphabetical order of field name. If several views are absent, the
      // exception names the one earliest in that order, so layoutAbout is reported before
      // textPhone.
      id = R.id.imageAvatar;
      CircleImageView imageAvatar = rootView.findViewById(id);
      if (imageAvatar == null) {
        break missingId;
      }

      id = R.id.layoutAbout;
      RelativeLayout layoutAbout = rootView.findViewById(id);
      if (layoutAbout == null) {
        break missingId;
      }

      id = R.id.layoutBsc;
      RelativeLayout layoutBsc = rootView.findViewById(id);
      if (layoutBsc == null) {
        break missingId;
      }

      // findViewById infers its return type from this assignment. If the layout declares a
      // different ViewGroup under this id, a ClassCastException is thrown here instead of the
      // missing-view error.
      id = R.id.layoutData;
      LinearLayout layoutData = rootView.findViewById(id);
      if (layoutData == null) {
        break missingId;
      }

      id = R.id.layoutJf;
      RelativeLayout layoutJf = rootView.findViewById(id);
      if (layoutJf == null) {
        break missingId;
      }

      id = R.id.layoutLlJl;
      RelativeLayout layoutLlJl = rootView.findViewById(id);
      if (layoutLlJl == null) {
        break missingId;
      }

      id = R.id.layoutMsg;
      RelativeLayout layoutMsg = rootView.findViewById(id);
      if (layoutMsg == null) {
        break missingId;
      }

      id = R.id.layoutNickname;
      LinearLayout layoutNickname = rootView.findViewById(id);
      if (layoutNickname == null) {
        break missingId;
      }

      id = R.id.layoutSet;
      RelativeLayout layoutSet = rootView.findViewById(id);
      if (layoutSet == null) {
        break missingId;
      }

      // layoutShare is a LinearLayout, while the three layoutShare* rows after it are
      // RelativeLayouts. Each declared type has to match its own view in the layout.
      id = R.id.layoutShare;
      LinearLayout layoutShare = rootView.findViewById(id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layoutShareCwShop;
      RelativeLayout layoutShareCwShop = rootView.findViewById(id);
      if (layoutShareCwShop == null) {
        break missingId;
      }

      id = R.id.layoutShareCwUser;
      RelativeLayout layoutShareCwUser = rootView.findViewById(id);
      if (layoutShareCwUser == null) {
        break missingId;
      }

      id = R.id.layoutShareFriends;
      RelativeLayout layoutShareFriends = rootView.findViewById(id);
      if (layoutShareFriends == null) {
        break missingId;
      }

      id = R.id.layoutWdAl;
      RelativeLayout layoutWdAl = rootView.findViewById(id);
      if (layoutWdAl == null) {
        break missingId;
      }

      id = R.id.layoutWdCp;
      RelativeLayout layoutWdCp = rootView.findViewById(id);
      if (layoutWdCp == null) {
        break missingId;
      }

      id = R.id.layoutWdDd;
      RelativeLayout layoutWdDd = rootView.findViewById(id);
      if (layoutWdDd == null) {
        break missingId;
      }

      id = R.id.layoutYjFk;
      RelativeLayout layoutYjFk = rootView.findViewById(id);
      if (layoutYjFk == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a RelativeLayout throws
      // ClassCastException here. No id is recorded for it in the error message.
      RelativeLayout refreshLayout = (RelativeLayout) rootView;

      id = R.id.textBsc;
      TextView textBsc = rootView.findViewById(id);
      if (textBsc == null) {
        break missingId;
      }

      id = R.id.textJf;
      TextView textJf = rootView.findViewById(id);
      if (textJf == null) {
        break missingId;
      }

      id = R.id.textNickName;
      TextView textNickName = rootView.findViewById(id);
      if (textNickName == null) {
        break missingId;
      }

      // textPhone is checked after textNickName. When both are missing, only textNickName appears
      // in the exception.
      id = R.id.textPhone;
      TextView textPhone = rootView.findViewById(id);
      if (textPhone == null) {
        break missingId;
      }

      id = R.id.textWdAl;
      TextView textWdAl = rootView.findViewById(id);
      if (textWdAl == null) {
        break missingId;
      }

      id = R.id.textWdCp;
      TextView textWdCp = rootView.findViewById(id);
      if (textWdCp == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. The root is passed
      // twice, once as the root and once as refreshLayout.
      return new FragMineBinding((RelativeLayout) rootView, imageAvatar, layoutAbout, layoutBsc,
          layoutData, layoutJf, layoutLlJl, layoutMsg, layoutNickname, layoutSet, layoutShare,
          layoutShareCwShop, layoutShareCwUser, layoutShareFriends, layoutWdAl, layoutWdCp,
          layoutWdDd, layoutYjFk, refreshLayout, textBsc, textJf, textNickName, textPhone, textWdAl,
          textWdCp);
    }
    // id holds the lookup that failed, and getResourceName converts it to the package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
