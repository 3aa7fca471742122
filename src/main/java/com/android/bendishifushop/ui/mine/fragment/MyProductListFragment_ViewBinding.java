/*
 * Binds the two views of MyProductListFragment from its inflated layout and clears them again. The
 * constructor finds refreshLayout and rvProductList by id and expected type, and ButterKnife
 * throws if either one is missing or of another type. unbind sets both to null and throws if it is
 * called a second time.
 */
package com.android.bendishifushop.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.bendishifushop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyProductListFragment_ViewBinding implements Unbinder {
  private MyProductListFragment target;

  public MyProductListFragment_ViewBinding(MyProductListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvProductList = Utils.findRequiredViewAsType(source, R.id.rvProductList, "field 'rvProductList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyProductListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvProductList = null;
  }
}
