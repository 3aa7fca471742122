/*
 * Binds the activity_pwd_login layout to typed fields so callers reach its fourteen views without
 * their own lookups. Either inflate overload builds the view tree from that layout and passes its
 * root to bind. bind finds each view by id, checks it for null and hands all of them, with the
 * root, to the private constructor. Since bind is the only caller of that constructor, an instance
 * exists only when every field holds a found view. A layout lacking any of the ids makes bind
 * throw instead.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;

public final class ActivityPwdLoginBinding implements ViewBinding {
  /**
   * Top of the bound tree, reachable only through getRoot; bind casts the view it is given to
   * ConstraintLayout, so a root of another class fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivSelectXy;

  @NonNull
  public final ImageView ivWechatLogin;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llOtherLogin;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llXy;

  @NonNull
  public final TextView textReadXy;

  @NonNull
  public final TextView tvForgetPwd;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvRegister;

  private ActivityPwdLoginBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editPhone,
      @NonNull EditText editPwd, @NonNull ImageView ivBack, @NonNull ImageView ivLogo,
      @NonNull ImageView ivSelectXy, @NonNull ImageView ivWechatLogin,
      @NonNull LinearLayout llCode, @NonNull LinearLayout llOtherLogin,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llXy, @NonNull TextView textReadXy,
      @NonNull TextView tvForgetPwd, @NonNull TextView tvLogin, @NonNull TextView tvRegister) {
    this.rootView = rootView;
    this.editPhone = editPhone;
    this.editPwd = editPwd;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.ivSelectXy = ivSelectXy;
    this.ivWechatLogin = ivWechatLogin;
    this.llCode = llCode;
    this.llOtherLogin = llOtherLogin;
    this.llPhone = llPhone;
    this.llXy = llXy;
    this.textReadXy = textReadXy;
    this.tvForgetPwd = tvForgetPwd;
    this.tvLogin = tvLogin;
    this.tvRegister = tvRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater creates no layout params from the root element's
   * layout_ attributes, and the returned root is attached to nothing.
   */
  @NonNull
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPwdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pwd_login, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException; the root is
    // appended as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPwdLoginBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks out of this labelled block with id still set to the id that
    // failed; otherwise the block is left only by its return, so the lines after it run solely for
    // a missing view.
    missingId: {
      id = R.id.editPhone;
      // findViewById searches rootView and its descendants; a view with this id whose class is not
      // EditText fails the assignment with ClassCastException before the null check is reached.
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.editPwd;
      EditText editPwd = rootView.findViewById(id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_select_xy;
      ImageView ivSelectXy = rootView.findViewById(id);
      if (ivSelectXy == null) {
        break missingId;
      }

      id = R.id.iv_wechat_login;
      ImageView ivWechatLogin = rootView.findViewById(id);
      if (ivWechatLogin == null) {
        break missingId;
      }

      id = R.id.ll_code;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_other_login;
      LinearLayout llOtherLogin = rootView.findViewById(id);
      if (llOtherLogin == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_xy;
      LinearLayout llXy = rootView.findViewById(id);
      if (llXy == null) {
        break missingId;
      }

      id = R.id.textReadXy;
      TextView textReadXy = rootView.findViewById(id);
      if (textReadXy == null) {
        break missingId;
      }

      id = R.id.tv_forget_pwd;
      TextView tvForgetPwd = rootView.findViewById(id);
      if (tvForgetPwd == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_register;
      TextView tvRegister = rootView.findViewById(id);
      if (tvRegister == null) {
        break missingId;
      }

      return new ActivityPwdLoginBinding((ConstraintLayout) rootView, editPhone, editPwd, ivBack,
          ivLogo, ivSelectXy, ivWechatLogin, llCode, llOtherLogin, llPhone, llXy, textReadXy,
          tvForgetPwd, tvLogin, tvRegister);
    }
    // Turns the numeric id into its resource name for the message: if tv_login were the first id
    // not found, the message would end in ":id/tv_login".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
