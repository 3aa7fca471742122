/*
 * Connects MyproductsActivity's fields to the views in its layout by id and sends clicks on six of
 * those views to its single onClick through debouncing listeners. The constructor finds and casts
 * each required view and stores it in the activity. It also keeps the clickable views so their
 * listeners can be removed later. unbind reverses all of this once: it clears the activity's
 * fields and detaches every click listener. The one-argument constructor searches from the
 * window's decor view, so the activity's content must already be set when it runs.
 */
package com.android.bendishifushop.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.bendishifushop.R;
import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyproductsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call throws IllegalStateException.
   */
  private MyproductsActivity target;

  /**
   * Kept only so unbind can remove the listener that was set on each clickable view.
   */
  private View imageBackClickView;
  private View imageAddClickView;
  private View imageCpFlClickView;
  private View textAllClickView;
  private View textJjGqClickView;
  private View textYgqClickView;

  public MyproductsActivity_ViewBinding(MyproductsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with an exception naming the field when the id is missing or the
   * view has the wrong type.
   */
  public MyproductsActivity_ViewBinding(final MyproductsActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackClickView = view;
    // The debouncing listener ignores clicks that come right after another click; all six
    // clickable views forward to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageAdd, "field 'imageAdd' and method 'onClick'");
    target.imageAdd = Utils.castView(view, R.id.imageAdd, "field 'imageAdd'", ImageView.class);
    imageAddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageCpFl, "field 'imageCpFl' and method 'onClick'");
    target.imageCpFl = Utils.castView(view, R.id.imageCpFl, "field 'imageCpFl'", ImageView.class);
    imageCpFlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textAll, "field 'textAll' and method 'onClick'");
    target.textAll = Utils.castView(view, R.id.textAll, "field 'textAll'", TextView.class);
    textAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textJjGq, "field 'textJjGq' and method 'onClick'");
    target.textJjGq = Utils.castView(view, R.id.textJjGq, "field 'textJjGq'", TextView.class);
    textJjGqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textYgq, "field 'textYgq' and method 'onClick'");
    target.textYgq = Utils.castView(view, R.id.textYgq, "field 'textYgq'", TextView.class);
    textYgqClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step and are not kept here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvProductsList = Utils.findRequiredViewAsType(source, R.id.rvProductsList, "field 'rvProductsList'", RecyclerView.class);
    target.layoutTop = Utils.findRequiredViewAsType(source, R.id.layoutTop, "field 'layoutTop'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  /**
   * Clears target first so that any later call fails. It then nulls every bound field and detaches
   * each stored view's click listener.
   */
  @Override
  public void unbind() {
    MyproductsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textTitle = null;
    target.imageAdd = null;
    target.imageCpFl = null;
    target.textAll = null;
    target.textJjGq = null;
    target.textYgq = null;
    target.refreshLayout = null;
    target.rvProductsList = null;
    target.layoutTop = null;
    target.tabLayout = null;
    target.viewPager = null;

    imageBackClickView.setOnClickListener(null);
    imageBackClickView = null;
    imageAddClickView.setOnClickListener(null);
    imageAddClickView = null;
    imageCpFlClickView.setOnClickListener(null);
    imageCpFlClickView = null;
    textAllClickView.setOnClickListener(null);
    textAllClickView = null;
    textJjGqClickView.setOnClickListener(null);
    textJjGqClickView = null;
    textYgqClickView.setOnClickListener(null);
    textYgqClickView = null;
  }
}
