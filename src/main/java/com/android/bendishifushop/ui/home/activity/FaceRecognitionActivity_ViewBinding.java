/*
 * Connects FaceRecognitionActivity's imageBack and textTitle fields to views looked up by id, and
 * sends back-icon clicks to its onClick through a listener that filters rapid repeat clicks.
 * Calling unbind reverses this once: it clears both fields and the listener, and it throws if
 * called again.
 */
package com.android.bendishifushop.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.bendishifushop.R;

public class FaceRecognitionActivity_ViewBinding implements Unbinder {
  private FaceRecognitionActivity target;

  private View imageBackView;

  public FaceRecognitionActivity_ViewBinding(FaceRecognitionActivity target) {
    // The one-argument form looks views up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public FaceRecognitionActivity_ViewBinding(final FaceRecognitionActivity target, View source) {
    this.target = target;

    View view;
    // A missing view throws an error with the quoted description, so the layout must keep these
    // ids.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    // The view is kept so unbind can remove its click listener.
    imageBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FaceRecognitionActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textTitle = null;

    imageBackView.setOnClickListener(null);
    imageBackView = null;
  }
}
