/*
 * Connects the address-picking screen's layout to SelectAddressActivity. The constructor looks up
 * each required view under the source root and stores it in the activity's fields. Taps on
 * imageBack and textRight are routed to the activity's single onClick(View). The two clickable
 * views are also kept in private fields so unbind() can detach their listeners later. Construction
 * must come before the activity uses its view fields, and unbind() may run only once: a second
 * call throws IllegalStateException because target is already null.
 */
package com.android.bendishifushop.ui.home.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.android.bendishifushop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  /**
   * Holds the imageBack view so unbind() can clear its click listener; the next field keeps
   * textRight for the same reason.
   */
  private View view7f09022b;

  private View view7f0904e1;

  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public SelectAddressActivity_ViewBinding(final SelectAddressActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    view7f09022b = view;
    // Both clickable views forward to the same activity onClick, so that method must branch on the
    // view id to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textRight, "field 'textRight' and method 'onClick'");
    target.textRight = Utils.castView(view, R.id.textRight, "field 'textRight'", TextView.class);
    view7f0904e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapView, "field 'mapView'", MapView.class);
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.editAddress, "field 'editAddress'", EditText.class);
    target.rvAddressList = Utils.findRequiredViewAsType(source, R.id.rvAddressList, "field 'rvAddressList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.layoutWdl = Utils.findRequiredViewAsType(source, R.id.layoutWdl, "field 'layoutWdl'", LinearLayout.class);
    target.textWkt = Utils.findRequiredViewAsType(source, R.id.textWkt, "field 'textWkt'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets means any later unbind() call hits the check above
    // instead of nulling fields twice.
    this.target = null;

    target.imageBack = null;
    target.textTitle = null;
    target.textRight = null;
    target.mapView = null;
    target.editAddress = null;
    target.rvAddressList = null;
    target.refreshLayout = null;
    target.layoutWdl = null;
    target.textWkt = null;

    view7f09022b.setOnClickListener(null);
    view7f09022b = null;
    view7f0904e1.setOnClickListener(null);
    view7f0904e1 = null;
  }
}
