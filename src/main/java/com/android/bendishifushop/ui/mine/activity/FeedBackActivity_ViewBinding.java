/*
 * Connects FeedBackActivity's four bound fields to views found under a source view, and routes
 * clicks on the back image and the confirm button to the activity's onClick through debouncing
 * listeners. Those two clickable views are also kept here, since unbind has to remove their
 * listeners. unbind works once: it clears the target first, then the activity's fields, then the
 * listeners and the kept views.
 */
package com.android.bendishifushop.ui.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.bendishifushop.R;

/**
 * Binds the views of activity_feedback into FeedBackActivity and routes the back and submit
 * clicks to its onClick.
 */
public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View imageBackView;

  private View btnConfirmView;

  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the layout, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // The debouncing listener filters rapid repeat taps before forwarding the click to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.editContent = Utils.findRequiredViewAsType(source, R.id.editContent, "field 'editContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnConfirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btnConfirm, "field 'btnConfirm'", Button.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedBackActivity target = this.target;
    // Since target is cleared just below, a second unbind fails here rather than clearing things
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textTitle = null;
    target.editContent = null;
    target.btnConfirm = null;

    imageBackView.setOnClickListener(null);
    imageBackView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
