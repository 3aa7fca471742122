/*
 * Connects the confirm-order screen's views to the activity: each one is looked up by id in a
 * source view, cast, and stored in the activity's fields. Clicks on back, the points toggle and
 * pay are routed to target.onClick through debouncing listeners. unbind nulls those fields,
 * detaches the listeners and can run only once.
 */
package com.android.bendishifushop.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.bendishifushop.R;

public class ConfirmProductOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind call sees null and throws.
   */
  private ConfirmProductOrderActivity target;

  /**
   * The clickable views are kept here so unbind can detach their listeners; the pay button has no
   * field on the activity.
   */
  private View imageBackView;

  private View imageUseJfView;

  private View btnPayView;

  /**
   * Uses the window's decor view as the root in which all ids are looked up.
   */
  public ConfirmProductOrderActivity_ViewBinding(ConfirmProductOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfirmProductOrderActivity_ViewBinding(final ConfirmProductOrderActivity target,
      View source) {
    this.target = target;

    View view;
    // If the id is missing, findRequiredView raises an error whose message uses this description.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // The debouncing listener drops rapid repeat clicks before passing the view to onClick, which
    // switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.rvMonths = Utils.findRequiredViewAsType(source, R.id.rvMonths, "field 'rvMonths'", RecyclerView.class);
    target.textMoney = Utils.findRequiredViewAsType(source, R.id.textMoney, "field 'textMoney'", TextView.class);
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
    target.textRich = Utils.findRequiredViewAsType(source, R.id.textRich, "field 'textRich'", TextView.class);
    target.textFreeNum = Utils.findRequiredViewAsType(source, R.id.textFreeNum, "field 'textFreeNum'", TextView.class);
    // The pay button is only listened to; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.btnPay, "method 'onClick'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmProductOrderActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textTitle = null;
    target.rvMonths = null;
    target.textMoney = null;
    target.textPayMoney = null;
    target.layoutJfDk = null;
    target.textDkJe = null;
    target.imageUseJf = null;
    target.textRich = null;
    target.textFreeNum = null;

    // Listeners are removed after the fields are cleared, so the views no longer call back into
    // the released activity.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    imageUseJfView.setOnClickListener(null);
    imageUseJfView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
