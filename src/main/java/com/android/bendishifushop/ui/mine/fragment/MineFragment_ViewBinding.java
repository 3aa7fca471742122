/*
 * Wires a MineFragment to its inflated layout. The constructor finds each required view in the
 * source tree, assigns the fragment's bound fields, and gives thirteen clickable rows a listener
 * that forwards clicks to the fragment's onClick. It keeps its own reference to each clickable row
 * so that unbind can later detach the listeners. unbind clears the fragment's fields and those
 * listeners, and may be called only once per binding.
 */
package com.android.bendishifushop.ui.mine.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.bendishifushop.R;
import com.chaopin.commoncore.widget.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null to mark the binding as
   * cleared.
   */
  private MineFragment target;

  /**
   * Kept only so unbind can remove each listener; these references are not exposed to the
   * fragment.
   */
  private View layoutWdAlView;
  private View layoutWdCpView;
  private View layoutBscView;
  private View layoutJfView;
  private View layoutLlJlView;
  private View layoutWdDdView;
  private View layoutYjFkView;
  private View layoutSetView;
  private View layoutShareFriendsView;
  private View layoutAboutView;
  private View layoutMsgView;
  private View layoutShareCwUserView;
  private View layoutShareCwShopView;

  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the description text names the
    // field and method, and it is used only in that error message.
    view = Utils.findRequiredView(source, R.id.layoutWdAl, "field 'layoutWdAl' and method 'onClick'");
    // castView checks that the found view is a RelativeLayout before assigning it to the
    // fragment's field.
    target.layoutWdAl = Utils.castView(view, R.id.layoutWdAl, "field 'layoutWdAl'", RelativeLayout.class);
    layoutWdAlView = view;
    // The debouncing listener ignores a quick repeat tap so that one burst of taps does not open
    // the same screen or dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These views are only assigned to fields; they get no listener and need no reference of their
    // own here.
    target.textWdAl = Utils.findRequiredViewAsType(source, R.id.textWdAl, "field 'textWdAl'", TextView.class);
    target.textWdCp = Utils.findRequiredViewAsType(source, R.id.textWdCp, "field 'textWdCp'", TextView.class);
    target.textBsc = Utils.findRequiredViewAsType(source, R.id.textBsc, "field 'textBsc'", TextView.class);
    target.textJf = Utils.findRequiredViewAsType(source, R.id.textJf, "field 'textJf'", TextView.class);
    target.imageAvatar = Utils.findRequiredViewAsType(source, R.id.imageAvatar, "field 'imageAvatar'", CircleImageView.class);
    target.textPhone = Utils.findRequiredViewAsType(source, R.id.textPhone, "field 'textPhone'", TextView.class);
    target.textNickName = Utils.findRequiredViewAsType(source, R.id.textNickName, "field 'textNickName'", TextView.class);
    // From here on, rows are click targets only: the fragment gets no field for them, just a
    // listener routed to onClick.
    view = Utils.findRequiredView(source, R.id.layoutWdCp, "method 'onClick'");
    layoutWdCpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutBsc, "method 'onClick'");
    layoutBscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutJf, "method 'onClick'");
    layoutJfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutLlJl, "method 'onClick'");
    layoutLlJlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutWdDd, "method 'onClick'");
    layoutWdDdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutYjFk, "method 'onClick'");
    layoutYjFkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutSet, "method 'onClick'");
    layoutSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutShareFriends, "method 'onClick'");
    layoutShareFriendsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutAbout, "method 'onClick'");
    layoutAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutMsg, "method 'onClick'");
    layoutMsgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutShareCwUser, "method 'onClick'");
    layoutShareCwUserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutShareCwShop, "method 'onClick'");
    layoutShareCwShopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local variable so the fragment's fields can still be cleared after this.target
    // is set to null.
    MineFragment target = this.target;
    // A second call throws instead of failing silently, because the view references below would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields stops it from keeping the old view tree alive after its views
    // are gone.
    target.layoutWdAl = null;
    target.textWdAl = null;
    target.textWdCp = null;
    target.textBsc = null;
    target.textJf = null;
    target.imageAvatar = null;
    target.textPhone = null;
    target.textNickName = null;

    // Each listener is removed before the reference is dropped, so the views no longer point back
    // to the fragment through their click handlers.
    layoutWdAlView.setOnClickListener(null);
    layoutWdAlView = null;
    layoutWdCpView.setOnClickListener(null);
    layoutWdCpView = null;
    layoutBscView.setOnClickListener(null);
    layoutBscView = null;
    layoutJfView.setOnClickListener(null);
    layoutJfView = null;
    layoutLlJlView.setOnClickListener(null);
    layoutLlJlView = null;
    layoutWdDdView.setOnClickListener(null);
    layoutWdDdView = null;
    layoutYjFkView.setOnClickListener(null);
    layoutYjFkView = null;
    layoutSetView.setOnClickListener(null);
    layoutSetView = null;
    layoutShareFriendsView.setOnClickListener(null);
    layoutShareFriendsView = null;
    layoutAboutView.setOnClickListener(null);
    layoutAboutView = null;
    layoutMsgView.setOnClickListener(null);
    layoutMsgView = null;
    layoutShareCwUserView.setOnClickListener(null);
    layoutShareCwUserView = null;
    layoutShareCwShopView.setOnClickListener(null);
    layoutShareCwShopView = null;
  }
}
