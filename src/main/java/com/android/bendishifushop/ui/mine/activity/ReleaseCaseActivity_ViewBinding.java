/*
 * Attaches a ReleaseCaseActivity's layout views to its fields and sends clicks on six of them
 * (imageBack, imageDelete, layoutAddImg, imageUseJf, layoutAddress, btnPay) to the activity's
 * single onClick, then reverses both in unbind. Construction looks up every required id under one
 * root view, casts it, and stores it in the activity. It also keeps a private reference to each
 * clickable view so its listener can be detached later. Butter Knife's Utils helpers throw
 * IllegalStateException when an id is absent or has the wrong view type, so a layout mismatch
 * fails at bind time rather than on first use. unbind is one-shot: it clears target first, so a
 * second call throws.
 */
package com.android.bendishifushop.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.bendishifushop.R;

public class ReleaseCaseActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled at the start of unbind; a null value is how unbind detects
   * that it already ran.
   */
  private ReleaseCaseActivity target;

  /**
   * Kept only so unbind can remove the click listener; the activity's own field for the same view
   * is cleared separately.
   */
  private View imageBackView;

  private View imageDeleteView;

  private View layoutAddImgView;

  private View imageUseJfView;

  private View layoutAddressView;

  private View btnPayView;

  /**
   * Uses the window's decor view as the search root, so an id anywhere in the activity's window
   * can be found; it must run after the content view is set, otherwise every lookup throws.
   */
  public ReleaseCaseActivity_ViewBinding(ReleaseCaseActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseCaseActivity_ViewBinding(final ReleaseCaseActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the id is missing, naming both the
    // field and the method bound to it.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // Each listener forwards the clicked view itself, so the activity's onClick tells sources
    // apart by view id. The debouncing base class drops further clicks on any debounced view until
    // a re-enable posted to the view's queue has run.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which does the lookup and the cast
    // in one step and keeps no local reference.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.rvMonths = Utils.findRequiredViewAsType(source, R.id.rvMonths, "field 'rvMonths'", RecyclerView.class);
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.textMoney, "field 'textMoney'", TextView.class);
    target.imageUpload = Utils.findRequiredViewAsType(source, R.id.imageUpload, "field 'imageUpload'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageDelete, "field 'imageDelete' and method 'onClick'");
    target.imageDelete = Utils.castView(view, R.id.imageDelete, "field 'imageDelete'", ImageView.class);
    imageDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rvImages, "field 'rvImages'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layoutAddImg, "field 'layoutAddImg' and method 'onClick'");
    target.layoutAddImg = Utils.castView(view, R.id.layoutAddImg, "field 'layoutAddImg'", RelativeLayout.class);
    layoutAddImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textPayMoney = Utils.findRequiredViewAsType(source, R.id.textPayMoney, "field 'textPayMoney'", TextView.class);
    target.layoutJfDk = Utils.findRequiredViewAsType(source, R.id.layoutJfDk, "field 'layoutJfDk'", RelativeLayout.class);
    target.textDkJe = Utils.findRequiredViewAsType(source, R.id.textDkJe, "field 'textDkJe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageUseJf, "field 'imageUseJf' and method 'onClick'");
    target.imageUseJf = Utils.castView(view, R.id.imageUseJf, "field 'imageUseJf'", ImageView.class);
    imageUseJfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editContent = Utils.findRequiredViewAsType(source, R.id.editContent, "field 'editContent'", EditText.class);
    target.textRich = Utils.findRequiredViewAsType(source, R.id.textRich, "field 'textRich'", TextView.class);
    target.textAddress = Utils.findRequiredViewAsType(source, R.id.textAddress, "field 'textAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layoutAddress, "field 'layoutAddress' and method 'onClick'");
    target.layoutAddress = Utils.castView(view, R.id.layoutAddress, "field 'layoutAddress'", RelativeLayout.class);
    layoutAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textFreeNum = Utils.findRequiredViewAsType(source, R.id.textFreeNum, "field 'textFreeNum'", TextView.class);
    target.layoutYxq = Utils.findRequiredViewAsType(source, R.id.layoutYxq, "field 'layoutYxq'", RelativeLayout.class);
    target.layoutFyXg = Utils.findRequiredViewAsType(source, R.id.layoutFyXg, "field 'layoutFyXg'", LinearLayout.class);
    target.layoutFbGz = Utils.findRequiredViewAsType(source, R.id.layoutFbGz, "field 'layoutFbGz'", LinearLayout.class);
    target.editXq = Utils.findRequiredViewAsType(source, R.id.editXq, "field 'editXq'", EditText.class);
  }

  @Override
  public void unbind() {
    // The local copy lets the fields below be cleared after this.target is already null.
    ReleaseCaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to views from the layout being torn down.
    target.imageBack = null;
    target.textTitle = null;
    target.rvMonths = null;
    target.textMoney = null;
    target.imageUpload = null;
    target.imageDelete = null;
    target.rvImages = null;
    target.layoutAddImg = null;
    target.textPayMoney = null;
    target.layoutJfDk = null;
    target.textDkJe = null;
    target.imageUseJf = null;
    target.editContent = null;
    target.textRich = null;
    target.textAddress = null;
    target.layoutAddress = null;
    target.btnPay = null;
    target.textFreeNum = null;
    target.layoutYxq = null;
    target.layoutFyXg = null;
    target.layoutFbGz = null;
    target.editXq = null;

    // Removing listeners breaks the path from each view back to the activity through the anonymous
    // listener, which captures target.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    imageDeleteView.setOnClickListener(null);
    imageDeleteView = null;
    layoutAddImgView.setOnClickListener(null);
    layoutAddImgView = null;
    imageUseJfView.setOnClickListener(null);
    imageUseJfView = null;
    layoutAddressView.setOnClickListener(null);
    layoutAddressView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
