/*
 * Maps the activity_release_case layout, whose root is a LinearLayout, onto twenty-two typed view
 * fields. inflate builds the tree and forwards the root to bind. bind runs one findViewById per
 * field from btnPay through textXqAddress and leaves through a labelled break the moment one
 * returns null. Only when every lookup succeeds does it call the private constructor, so each
 * public field of a returned binding is non-null and, being final, fixed for its lifetime. The
 * class holds view references only and sets no listeners, adapters or text of its own.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;

public final class ActivityReleaseCaseBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is typed LinearLayout because bind casts the given root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final EditText editContent;

  @NonNull
  public final EditText editXq;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final ImageView imageUpload;

  @NonNull
  public final ImageView imageUseJf;

  @NonNull
  public final RelativeLayout layoutAddImg;

  @NonNull
  public final RelativeLayout layoutAddress;

  @NonNull
  public final LinearLayout layoutFbGz;

  @NonNull
  public final LinearLayout layoutFyXg;

  @NonNull
  public final RelativeLayout layoutJfDk;

  @NonNull
  public final RelativeLayout layoutXqAddress;

  @NonNull
  public final RelativeLayout layoutYxq;

  /**
   * Only the RecyclerView itself is bound; bind sets no adapter or layout manager on it, so
   * rvImages and rvMonths lay out no items until a caller supplies them.
   */
  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final RecyclerView rvMonths;

  @NonNull
  public final TextView textAddress;

  @NonNull
  public final TextView textDkJe;

  @NonNull
  public final TextView textFreeNum;

  @NonNull
  public final TextView textMoney;

  @NonNull
  public final TextView textPayMoney;

  @NonNull
  public final TextView textRich;

  @NonNull
  public final TextView textXqAddress;

  /**
   * Takes the root and the twenty-two views in the same order bind finds them; swapping two
   * arguments of one type, such as two TextViews, would still compile and wire the wrong views.
   */
  private ActivityReleaseCaseBinding(@NonNull LinearLayout rootView, @NonNull Button btnPay,
      @NonNull EditText editContent, @NonNull EditText editXq, @NonNull ImageView imageDelete,
      @NonNull ImageView imageUpload, @NonNull ImageView imageUseJf,
      @NonNull RelativeLayout layoutAddImg, @NonNull RelativeLayout layoutAddress,
      @NonNull LinearLayout layoutFbGz, @NonNull LinearLayout layoutFyXg,
      @NonNull RelativeLayout layoutJfDk, @NonNull RelativeLayout layoutXqAddress,
      @NonNull RelativeLayout layoutYxq, @NonNull RecyclerView rvImages,
      @NonNull RecyclerView rvMonths, @NonNull TextView textAddress, @NonNull TextView textDkJe,
      @NonNull TextView textFreeNum, @NonNull TextView textMoney, @NonNull TextView textPayMoney,
      @NonNull TextView textRich, @NonNull TextView textXqAddress) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.editContent = editContent;
    this.editXq = editXq;
    this.imageDelete = imageDelete;
    this.imageUpload = imageUpload;
    this.imageUseJf = imageUseJf;
    this.layoutAddImg = layoutAddImg;
    this.layoutAddress = layoutAddress;
    this.layoutFbGz = layoutFbGz;
    this.layoutFyXg = layoutFyXg;
    this.layoutJfDk = layoutJfDk;
    this.layoutXqAddress = layoutXqAddress;
    this.layoutYxq = layoutYxq;
    this.rvImages = rvImages;
    this.rvMonths = rvMonths;
    this.textAddress = textAddress;
    this.textDkJe = textDkJe;
    this.textFreeNum = textFreeNum;
    this.textMoney = textMoney;
    this.textPayMoney = textPayMoney;
    this.textRich = textRich;
    this.textXqAddress = textXqAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and attachToParent false, so the
   * returned root has no parent.
   */
  @NonNull
  public static ActivityReleaseCaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReleaseCaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater: false goes in here whatever the flag, and parent,
    // when not null, only supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_release_case, parent, false);
    // With attachToParent true the parent must not be null; otherwise addView throws
    // NullPointerException after inflation has already run.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout containing all twenty-two ids, not only one
   * just inflated here; each view found by id may sit at any depth below the root.
   */
  @NonNull
  public static ActivityReleaseCaseBinding bind(@NonNull View rootView) {
    int id;
    // Failure exit: each null check breaks out of this block, skipping the remaining lookups and
    // the return, and control falls through to the error lines after it.
    missingId: {
      id = R.id.btnPay;
      Button btnPay = rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.editContent;
      EditText editContent = rootView.findViewById(id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.editXq;
      EditText editXq = rootView.findViewById(id);
      if (editXq == null) {
        break missingId;
      }

      id = R.id.imageDelete;
      ImageView imageDelete = rootView.findViewById(id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.imageUpload;
      ImageView imageUpload = rootView.findViewById(id);
      if (imageUpload == null) {
        break missingId;
      }

      id = R.id.imageUseJf;
      ImageView imageUseJf = rootView.findViewById(id);
      if (imageUseJf == null) {
        break missingId;
      }

      id = R.id.layoutAddImg;
      // The declared type must match the view in the layout: a view with id layoutAddImg that is
      // not a RelativeLayout makes this assignment throw ClassCastException instead of breaking.
      RelativeLayout layoutAddImg = rootView.findViewById(id);
      if (layoutAddImg == null) {
        break missingId;
      }

      id = R.id.layoutAddress;
      RelativeLayout layoutAddress = rootView.findViewById(id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layoutFbGz;
      LinearLayout layoutFbGz = rootView.findViewById(id);
      if (layoutFbGz == null) {
        break missingId;
      }

      id = R.id.layoutFyXg;
      LinearLayout layoutFyXg = rootView.findViewById(id);
      if (layoutFyXg == null) {
        break missingId;
      }

      id = R.id.layoutJfDk;
      RelativeLayout layoutJfDk = rootView.findViewById(id);
      if (layoutJfDk == null) {
        break missingId;
      }

      id = R.id.layoutXqAddress;
      RelativeLayout layoutXqAddress = rootView.findViewById(id);
      if (layoutXqAddress == null) {
        break missingId;
      }

      id = R.id.layoutYxq;
      RelativeLayout layoutYxq = rootView.findViewById(id);
      if (layoutYxq == null) {
        break missingId;
      }

      id = R.id.rvImages;
      RecyclerView rvImages = rootView.findViewById(id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.rvMonths;
      RecyclerView rvMonths = rootView.findViewById(id);
      if (rvMonths == null) {
        break missingId;
      }

      id = R.id.textAddress;
      TextView textAddress = rootView.findViewById(id);
      if (textAddress == null) {
        break missingId;
      }

      id = R.id.textDkJe;
      TextView textDkJe = rootView.findViewById(id);
      if (textDkJe == null) {
        break missingId;
      }

      id = R.id.textFreeNum;
      TextView textFreeNum = rootView.findViewById(id);
      if (textFreeNum == null) {
        break missingId;
      }

      id = R.id.textMoney;
      TextView textMoney = rootView.findViewById(id);
      if (textMoney == null) {
        break missingId;
      }

      id = R.id.textPayMoney;
      TextView textPayMoney = rootView.findViewById(id);
      if (textPayMoney == null) {
        break missingId;
      }

      id = R.id.textRich;
      TextView textRich = rootView.findViewById(id);
      if (textRich == null) {
        break missingId;
      }

      id = R.id.textXqAddress;
      TextView textXqAddress = rootView.findViewById(id);
      if (textXqAddress == null) {
        break missingId;
      }

      // Arguments follow constructor order exactly; the cast throws ClassCastException if the root
      // passed to bind is any view other than a LinearLayout.
      return new ActivityReleaseCaseBinding((LinearLayout) rootView, btnPay, editContent, editXq,
          imageDelete, imageUpload, imageUseJf, layoutAddImg, layoutAddress, layoutFbGz, layoutFyXg,
          layoutJfDk, layoutXqAddress, layoutYxq, rvImages, rvMonths, textAddress, textDkJe,
          textFreeNum, textMoney, textPayMoney, textRich, textXqAddress);
    }
    // id still holds the failed lookup, so a layout lacking textRich but holding every earlier id
    // yields a message ending in ":id/textRich".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise made by bind and by both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
