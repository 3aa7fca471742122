/*
 * Inflates the activity_product_template layout and binds its LinearLayout root with five
 * children: a search EditText, a delete ImageView, a SmartRefreshLayout, a RecyclerView and a
 * search TextView. Both inflate overloads hand the new root to bind, which checks the ids in a
 * fixed order. It returns the holder when all are present and otherwise throws with the name of
 * the first one missing.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityProductTemplateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView imageDelete;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView textSearch;

  /**
   * Private, so every instance comes from bind with all five views already verified as non-null.
   */
  private ActivityProductTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editSearch, @NonNull ImageView imageDelete,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList,
      @NonNull TextView textSearch) {
    this.rootView = rootView;
    this.editSearch = editSearch;
    this.imageDelete = imageDelete;
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
    this.textSearch = textSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching. The returned root has no parent yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductTemplateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root, which bind needs. A non-null
    // parent only contributes layout params here.
    View root = inflater.inflate(R.layout.activity_product_template, parent, false);
    // Attaching is done by hand after inflating, so the root bind receives is the layout's root
    // and not the parent. This path requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductTemplateBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      // editSearch is checked first. If it and later views are missing, only editSearch is named.
      id = R.id.editSearch;
      EditText editSearch = rootView.findViewById(id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.imageDelete;
      ImageView imageDelete = rootView.findViewById(id);
      if (imageDelete == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The id is recorded before the search, so a null result here reports rvList.
      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.textSearch;
      TextView textSearch = rootView.findViewById(id);
      if (textSearch == null) {
        break missingId;
      }

      // Every lookup succeeded. The root must be a LinearLayout, or the cast throws a
      // ClassCastException.
      return new ActivityProductTemplateBinding((LinearLayout) rootView, editSearch, imageDelete,
          refreshLayout, rvList, textSearch);
    }
    // The break leaves id at the failed lookup, and getResourceName turns it into package:id/entry
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
