/*
 * Gives typed access to the thirteen views of the activity_register layout, with a
 * ConstraintLayout as root. The two inflate methods create the tree from that layout and delegate
 * to bind, and bind can also wrap a tree that was inflated elsewhere. bind resolves editCode
 * through tvGetCode in declaration order and constructs the binding only once all have been found,
 * so an instance never holds a null field. A missing id ends binding with a NullPointerException
 * naming the first absent resource.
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

public final class ActivityRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editPhone;

  @NonNull
  public final EditText editPwd;

  @NonNull
  public final EditText editQrPwd;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llPhone;

  @NonNull
  public final LinearLayout llPwdFirst;

  @NonNull
  public final LinearLayout llPwdSecond;

  @NonNull
  public final TextView textRegister;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView tvGetCode;

  /**
   * Private, so instances come only from bind; it stores each argument as given and does no
   * checking of its own.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull EditText editCode,
      @NonNull EditText editPhone, @NonNull EditText editPwd, @NonNull EditText editQrPwd,
      @NonNull ImageView ivBack, @NonNull ImageView ivLogo, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llPhone, @NonNull LinearLayout llPwdFirst,
      @NonNull LinearLayout llPwdSecond, @NonNull TextView textRegister,
      @NonNull TextView textTitle, @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.editPwd = editPwd;
    this.editQrPwd = editQrPwd;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.llCode = llCode;
    this.llPhone = llPhone;
    this.llPwdFirst = llPwdFirst;
    this.llPwdSecond = llPwdSecond;
    this.textRegister = textRegister;
    this.textTitle = textTitle;
    this.tvGetCode = tvGetCode;
  }

  /**
   * Returns the root held since construction; the ConstraintLayout return type narrows the View
   * that ViewBinding.getRoot declares.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when parent is given, so a non-null parent still
    // supplies layout params for the root; attaching, when asked for, happens just below.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // Holds the id being looked up at each step; after a break it is the id of the first view not
    // found, and the ids after it are never searched.
    int id;
    missingId: {
      id = R.id.editCode;
      EditText editCode = rootView.findViewById(id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.editPhone;
      EditText editPhone = rootView.findViewById(id);
      if (editPhone == null) {
        break missingId;
      }

      id = R.id.editPwd;
      EditText editPwd = rootView.findViewById(id);
      if (editPwd == null) {
        break missingId;
      }

      id = R.id.editQrPwd;
      EditText editQrPwd = rootView.findViewById(id);
      if (editQrPwd == null) {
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

      id = R.id.ll_code;
      LinearLayout llCode = rootView.findViewById(id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_phone;
      LinearLayout llPhone = rootView.findViewById(id);
      if (llPhone == null) {
        break missingId;
      }

      id = R.id.ll_pwd_first;
      LinearLayout llPwdFirst = rootView.findViewById(id);
      if (llPwdFirst == null) {
        break missingId;
      }

      id = R.id.ll_pwd_second;
      LinearLayout llPwdSecond = rootView.findViewById(id);
      if (llPwdSecond == null) {
        break missingId;
      }

      id = R.id.textRegister;
      TextView textRegister = rootView.findViewById(id);
      if (textRegister == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.tv_get_code;
      TextView tvGetCode = rootView.findViewById(id);
      if (tvGetCode == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned views; the cast still throws
      // ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, editCode, editPhone, editPwd,
          editQrPwd, ivBack, ivLogo, llCode, llPhone, llPwdFirst, llPwdSecond, textRegister,
          textTitle, tvGetCode);
    }
    // getResourceName gives the qualified resource name, for example one ending in ":id/editQrPwd"
    // when that field is the first missing, so the message needs no number lookup to read.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
