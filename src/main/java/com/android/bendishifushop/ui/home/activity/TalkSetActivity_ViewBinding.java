/*
 * Wires TalkSetActivity's views to its fields and its click handler. The constructors look up each
 * required view by id in the source hierarchy and store the typed ones on the activity. They also
 * attach debounced listeners, all forwarding to target.onClick. unbind reverses this once,
 * clearing the activity fields and listeners so neither the activity nor its views stay referenced
 * from here.
 */
package com.android.bendishifushop.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.bendishifushop.R;

public class TalkSetActivity_ViewBinding implements Unbinder {
  private TalkSetActivity target;

  /**
   * Each viewXXXX field keeps a clickable view so unbind can detach its listener; textTitle and
   * imagePbXx have no handler and so no such field.
   */
  private View view7f09022b;

  private View view7f09024e;

  private View view7f090297;

  private View view7f0902ab;

  private View view7f0902a2;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set.
   */
  public TalkSetActivity_ViewBinding(TalkSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TalkSetActivity_ViewBinding(final TalkSetActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout; the description string only names
    // the binding in that error.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    view7f09022b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageXxMdr, "field 'imageXxMdr' and method 'onClick'");
    target.imageXxMdr = Utils.castView(view, R.id.imageXxMdr, "field 'imageXxMdr'", ImageView.class);
    view7f09024e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutClearMsg, "field 'layoutClearMsg' and method 'onClick'");
    target.layoutClearMsg = Utils.castView(view, R.id.layoutClearMsg, "field 'layoutClearMsg'", RelativeLayout.class);
    view7f090297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutPbXx, "field 'layoutPbXx' and method 'onClick'");
    target.layoutPbXx = Utils.castView(view, R.id.layoutPbXx, "field 'layoutPbXx'", RelativeLayout.class);
    view7f0902ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.imagePbXx = Utils.findRequiredViewAsType(source, R.id.imagePbXx, "field 'imagePbXx'", ImageView.class);
    // layoutJb gets a listener but no activity field, so this binding is the only holder of the
    // view.
    view = Utils.findRequiredView(source, R.id.layoutJb, "method 'onClick'");
    view7f0902a2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying and then nulling target makes a second unbind throw IllegalStateException rather
    // than run again.
    TalkSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textTitle = null;
    target.imageXxMdr = null;
    target.layoutClearMsg = null;
    target.layoutPbXx = null;
    target.imagePbXx = null;

    // Listeners are removed because each one captures the activity through the final target
    // parameter.
    view7f09022b.setOnClickListener(null);
    view7f09022b = null;
    view7f09024e.setOnClickListener(null);
    view7f09024e = null;
    view7f090297.setOnClickListener(null);
    view7f090297 = null;
    view7f0902ab.setOnClickListener(null);
    view7f0902ab = null;
    view7f0902a2.setOnClickListener(null);
    view7f0902a2 = null;
  }
}
