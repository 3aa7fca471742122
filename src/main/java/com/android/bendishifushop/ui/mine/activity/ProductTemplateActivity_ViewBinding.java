/*
 * Connects ProductTemplateActivity to its layout. It looks up the back arrow, title, refresh
 * layout, list and search box into the activity's fields. Clicks on the back arrow, delete icon
 * and search text all go to the activity's single onClick, which switches on the view id. unbind
 * nulls the fields and detaches all three listeners.
 */
package com.android.bendishifushop.ui.mine.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.bendishifushop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductTemplateActivity_ViewBinding implements Unbinder {
  private ProductTemplateActivity target;

  /**
   * The three clickable views are kept only so unbind can detach their listeners; imageDelete and
   * textSearch have no field in the activity.
   */
  private View imageBackView;

  private View imageDeleteView;

  private View textSearchView;

  public ProductTemplateActivity_ViewBinding(ProductTemplateActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ProductTemplateActivity_ViewBinding(final ProductTemplateActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.imageBack, "field 'imageBack' and method 'onClick'");
    target.imageBack = Utils.castView(view, R.id.imageBack, "field 'imageBack'", ImageView.class);
    imageBackView = view;
    // Debounced so rapid repeat taps are dropped; each listener forwards the tapped view so
    // onClick can tell the three apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'rvList'", RecyclerView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.editSearch, "field 'editSearch'", EditText.class);
    // Looked up only for its click; a missing id still fails the bind with this description.
    view = Utils.findRequiredView(source, R.id.imageDelete, "method 'onClick'");
    imageDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textSearch, "method 'onClick'");
    textSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProductTemplateActivity target = this.target;
    // Unbinding twice throws IllegalStateException rather than nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageBack = null;
    target.textTitle = null;
    target.refreshLayout = null;
    target.rvList = null;
    target.editSearch = null;

    // Listeners are removed so the views no longer call into the released activity.
    imageBackView.setOnClickListener(null);
    imageBackView = null;
    imageDeleteView.setOnClickListener(null);
    imageDeleteView = null;
    textSearchView.setOnClickListener(null);
    textSearchView = null;
  }
}
