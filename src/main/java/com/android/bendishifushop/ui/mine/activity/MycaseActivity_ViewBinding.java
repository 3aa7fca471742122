/*
 * Connects MycaseActivity's five bound fields to views found under a source view, and routes
 * clicks on the back and add images to the activity's onClick through debouncing listeners. Only
 * those two views are kept here, because only they carry listeners that unbind must remove. unbind
 * throws when called a second time; otherwise it clears the target, then the fields, then the
 * listeners and the kept views.
 */
package com.android.bendishifushop.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.bendishifushop.R;
import com.androidkun.xtablayout.XTabLayout;

/**
 * Binds the views of activity_mycase into MycaseActivity and routes the back and add clicks to
 * its onClick.
 */
public class MycaseActivity_ViewBinding implements Unbinder {
  private MycaseActivity target;

  private View imageBackView;

  private View imageAddView;

  public MycaseActivity_ViewBinding(MycaseActivity target) {
    // The one-argument form searches the window's decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MycaseActivity_ViewBinding(final MycaseActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // The debouncing listener filters rapid repeat taps before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.imageAdd, "field 'imageAdd' and method 'onClick'");
    target.imageAdd = Utils.castView(view, R.id.imageAdd, "field 'imageAdd'", ImageView.class);
    imageAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // findRequiredViewAsType also checks the view's class, so a tabLayout id on a view that is not
    // an XTabLayout fails at bind time with this description.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", XTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MycaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a second unbind hit the guard above.
    this.target = null;

    target.imageBack = null;
    target.textTitle = null;
    target.imageAdd = null;
    target.tabLayout = null;
    target.viewPager = null;

    imageBackView.setOnClickListener(null);
    imageBackView = null;
    imageAddView.setOnClickListener(null);
    imageAddView = null;
  }
}
