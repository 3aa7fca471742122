/*
 * Connects DialogHint to its layout. It finds the message text view and attaches debounced click
 * listeners on cancel and confirm that forward to DialogHint.onClick. The one-argument constructor
 * searches the dialog window's decor view, so it must run after the content view is set. unbind
 * clears the target's field and both listeners, and a second call throws.
 */
package com.android.bendishifushop.widget.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.bendishifushop.R;

public class DialogHint_ViewBinding implements Unbinder {
  private DialogHint target;

  /**
   * The button views are kept so unbind can remove their listeners.
   */
  private View textCancelView;
  private View textConfirmView;

  public DialogHint_ViewBinding(DialogHint target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogHint_ViewBinding(final DialogHint target, View source) {
    this.target = target;

    View view;
    target.textContent = Utils.findRequiredViewAsType(source, R.id.textContent, "field 'textContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textCancel, "method 'onClick'");
    textCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textConfirm, "method 'onClick'");
    textConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogHint target = this.target;
    // Clearing target first makes any repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textContent = null;

    textCancelView.setOnClickListener(null);
    textCancelView = null;
    textConfirmView.setOnClickListener(null);
    textConfirmView = null;
  }
}
