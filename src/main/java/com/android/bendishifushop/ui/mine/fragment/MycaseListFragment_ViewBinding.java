/*
 * Binds the two views of MycaseListFragment from its inflated layout and clears them again. The
 * constructor finds refreshLayout and rvCaseList by id and expected type, and ButterKnife throws
 * if either one is missing or of another type. unbind sets both to null and throws if it is called
 * twice.
 */
package com.android.bendishifushop.ui.mine.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.bendishifushop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MycaseListFragment_ViewBinding implements Unbinder {
  private MycaseListFragment target;

  public MycaseListFragment_ViewBinding(MycaseListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvCaseList = Utils.findRequiredViewAsType(source, R.id.rvCaseList, "field 'rvCaseList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MycaseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvCaseList = null;
  }
}
