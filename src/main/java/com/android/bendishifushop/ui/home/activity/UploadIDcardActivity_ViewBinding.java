/*
 * Connects UploadIDcardActivity's annotated view fields to views found under a root view. It also
 * routes clicks on the back button, both card images and textNext to the activity's single
 * onClick, which switches on the view id. unbind reverses this by clearing the activity's fields
 * and the stored views' listeners, and it may only run once per binding.
 */
package com.android.bendishifushop.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.bendishifushop.R;

public class UploadIDcardActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private UploadIDcardActivity target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View imageBackView;

  private View imageIdCardZmView;

  private View imageIdCardFmView;

  private View textNextView;

  public UploadIDcardActivity_ViewBinding(UploadIDcardActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public UploadIDcardActivity_ViewBinding(final UploadIDcardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout. The description string names
    // the field and method for that error.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageIdCardZm, "field 'imageIdCardZm' and method 'onClick'");
    target.imageIdCardZm = Utils.castView(view, R.id.imageIdCardZm, "field 'imageIdCardZm'", ImageView.class);
    imageIdCardZmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageIdCardFm, "field 'imageIdCardFm' and method 'onClick'");
    target.imageIdCardFm = Utils.castView(view, R.id.imageIdCardFm, "field 'imageIdCardFm'", ImageView.class);
    imageIdCardFmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.editIdCardNum = Utils.findRequiredViewAsType(source, R.id.editIdCardNum, "field 'editIdCardNum'", EditText.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.editName, "field 'editName'", EditText.class);
    // textNext is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.textNext, "method 'onClick'");
    textNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UploadIDcardActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textTitle = null;
    target.imageIdCardZm = null;
    target.imageIdCardFm = null;
    target.editIdCardNum = null;
    target.editName = null;

    // Removing the listeners stops the views from keeping references to the activity through these
    // anonymous classes.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    imageIdCardZmView.setOnClickListener(null);
    imageIdCardZmView = null;
    imageIdCardFmView.setOnClickListener(null);
    imageIdCardFmView = null;
    textNextView.setOnClickListener(null);
    textNextView = null;
  }
}
