/*
 * Wires StoreHomePageActivity to its layout. The constructor finds each required view under the
 * source root, assigns the ones the activity keeps as fields, and attaches a debouncing click
 * listener that forwards every tap to the activity's single onClick(View). Eleven views are
 * clickable. Five of them are also activity fields, while layoutSsQy, layoutSsSc, textNext,
 * layoutSsLb, layoutShop and layoutDpDz are wired only for clicks and are held here just so
 * unbind() can detach them. unbind() nulls the fourteen activity fields, removes and drops each
 * stored listener view, and throws if the binding was already cleared.
 */
package com.android.bendishifushop.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.bendishifushop.R;

public class StoreHomePageActivity_ViewBinding implements Unbinder {
  private StoreHomePageActivity target;

  /**
   * Each of these eleven fields keeps one clickable view, in the order they are wired below, only
   * so unbind() can clear its listener.
   */
  private View view7f09022b;

  private View view7f090244;

  private View view7f090242;

  private View view7f090243;

  private View view7f090245;

  private View view7f0902b6;

  private View view7f0902b7;

  private View view7f0904d3;

  private View view7f0902b5;

  private View view7f0902b3;

  private View view7f09029b;

  public StoreHomePageActivity_ViewBinding(StoreHomePageActivity target) {
    // The one-argument form searches the whole window's decor view, so the ids must exist
    // somewhere in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public StoreHomePageActivity_ViewBinding(final StoreHomePageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, so the layout must contain every
    // id bound in this constructor. The description string names the field and method for that
    // error message.
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    view7f09022b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are found and type-checked in one call with
    // findRequiredViewAsType.
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.textSsQy = Utils.findRequiredViewAsType(source, R.id.textSsQy, "field 'textSsQy'", TextView.class);
    target.textSsSc = Utils.findRequiredViewAsType(source, R.id.textSsSc, "field 'textSsSc'", TextView.class);
    target.textSsLb = Utils.findRequiredViewAsType(source, R.id.textSsLb, "field 'textSsLb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageShopLogo, "field 'imageShopLogo' and method 'onClick'");
    target.imageShopLogo = Utils.castView(view, R.id.imageShopLogo, "field 'imageShopLogo'", ImageView.class);
    view7f090244 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageShopBg, "field 'imageShopBg' and method 'onClick'");
    target.imageShopBg = Utils.castView(view, R.id.imageShopBg, "field 'imageShopBg'", ImageView.class);
    view7f090242 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageShopDetails, "field 'imageShopDetails' and method 'onClick'");
    // castView checks the found view against RecyclerView here, so the layout's imageShopDetails
    // view must be a RecyclerView for binding to succeed.
    target.imageShopDetails = Utils.castView(view, R.id.imageShopDetails, "field 'imageShopDetails'", RecyclerView.class);
    view7f090243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageShopVideo, "field 'imageShopVideo' and method 'onClick'");
    target.imageShopVideo = Utils.castView(view, R.id.imageShopVideo, "field 'imageShopVideo'", ImageView.class);
    view7f090245 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three EditTexts and two TextViews are display and input fields only; none of them gets
    // a click listener.
    target.editShopName = Utils.findRequiredViewAsType(source, R.id.editShopName, "field 'editShopName'", EditText.class);
    target.editXxDz = Utils.findRequiredViewAsType(source, R.id.editXxDz, "field 'editXxDz'", EditText.class);
    target.editPpGw = Utils.findRequiredViewAsType(source, R.id.editPpGw, "field 'editPpGw'", EditText.class);
    target.textDpJs = Utils.findRequiredViewAsType(source, R.id.textDpJs, "field 'textDpJs'", TextView.class);
    target.textDpDz = Utils.findRequiredViewAsType(source, R.id.textDpDz, "field 'textDpDz'", TextView.class);
    // From here on the views have no activity field: the description mentions only the method, and
    // the view is kept solely so its listener can be detached later.
    view = Utils.findRequiredView(source, R.id.layoutSsQy, "method 'onClick'");
    view7f0902b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSsSc, "method 'onClick'");
    view7f0902b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textNext, "method 'onClick'");
    view7f0904d3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSsLb, "method 'onClick'");
    view7f0902b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutShop, "method 'onClick'");
    view7f0902b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutDpDz, "method 'onClick'");
    view7f09029b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreHomePageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field resets, so a second unbind() throws at the check above
    // rather than running again.
    this.target = null;

    target.imageBack = null;
    target.textTitle = null;
    target.textSsQy = null;
    target.textSsSc = null;
    target.textSsLb = null;
    target.imageShopLogo = null;
    target.imageShopBg = null;
    target.imageShopDetails = null;
    target.imageShopVideo = null;
    target.editShopName = null;
    target.editXxDz = null;
    target.editPpGw = null;
    target.textDpJs = null;
    target.textDpDz = null;

    // Listener removal follows the field resets and calls each stored view directly, which works
    // because the constructor assigned all eleven.
    view7f09022b.setOnClickListener(null);
    view7f09022b = null;
    view7f090244.setOnClickListener(null);
    view7f090244 = null;
    view7f090242.setOnClickListener(null);
    view7f090242 = null;
    view7f090243.setOnClickListener(null);
    view7f090243 = null;
    view7f090245.setOnClickListener(null);
    view7f090245 = null;
    view7f0902b6.setOnClickListener(null);
    view7f0902b6 = null;
    view7f0902b7.setOnClickListener(null);
    view7f0902b7 = null;
    view7f0904d3.setOnClickListener(null);
    view7f0904d3 = null;
    view7f0902b5.setOnClickListener(null);
    view7f0902b5 = null;
    view7f0902b3.setOnClickListener(null);
    view7f0902b3 = null;
    view7f09029b.setOnClickListener(null);
    view7f09029b = null;
  }
}
