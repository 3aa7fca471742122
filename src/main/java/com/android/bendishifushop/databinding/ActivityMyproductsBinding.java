/*
 * Inflates the activity_myproducts layout and exposes twelve of its views, plus the LinearLayout
 * root, as final fields so callers can reach them without doing their own lookups. Both inflate
 * overloads end in bind, which looks up every view by id in a fixed order and builds the holder
 * only when all of them are found. The private constructor sets each field once, so one instance
 * stays tied to one inflated view tree.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.android.bendishifushop.R;
import com.androidkun.xtablayout.XTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityMyproductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageAdd;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageCpFl;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvProductsList;

  @NonNull
  public final XTabLayout tabLayout;

  @NonNull
  public final TextView textAll;

  @NonNull
  public final TextView textJjGq;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textYgq;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Private, so bind is the only way to build an instance, and by then every argument has passed
   * its null check.
   */
  private ActivityMyproductsBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageAdd,
      @NonNull ImageView imageBack, @NonNull ImageView imageCpFl,
      @NonNull RelativeLayout layoutTop, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView rvProductsList, @NonNull XTabLayout tabLayout, @NonNull TextView textAll,
      @NonNull TextView textJjGq, @NonNull TextView textTitle, @NonNull TextView textYgq,
      @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.imageAdd = imageAdd;
    this.imageBack = imageBack;
    this.imageCpFl = imageCpFl;
    this.layoutTop = layoutTop;
    this.refreshLayout = refreshLayout;
    this.rvProductsList = rvProductsList;
    this.tabLayout = tabLayout;
    this.textAll = textAll;
    this.textJjGq = textJjGq;
    this.textTitle = textTitle;
    this.textYgq = textYgq;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyproductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyproductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which bind needs, instead of the
    // parent. A non-null parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_myproducts, parent, false);
    // If attachToParent is true, the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyproductsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Any break skips the return and jumps straight to the error path, with id still holding the
    // lookup that failed.
    missingId: {
      id = R.id.imageAdd;
      ImageView imageAdd = rootView.findViewById(id);
      if (imageAdd == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageCpFl;
      ImageView imageCpFl = rootView.findViewById(id);
      if (imageCpFl == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      RelativeLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rvProductsList;
      RecyclerView rvProductsList = rootView.findViewById(id);
      if (rvProductsList == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      XTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.textAll;
      TextView textAll = rootView.findViewById(id);
      if (textAll == null) {
        break missingId;
      }

      id = R.id.textJjGq;
      TextView textJjGq = rootView.findViewById(id);
      if (textJjGq == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.textYgq;
      TextView textYgq = rootView.findViewById(id);
      if (textYgq == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // This line is reached only when all twelve lookups succeed, so no field is ever null.
      return new ActivityMyproductsBinding((LinearLayout) rootView, imageAdd, imageBack, imageCpFl,
          layoutTop, refreshLayout, rvProductsList, tabLayout, textAll, textJjGq, textTitle,
          textYgq, viewPager);
    }
    // Example: if imageAdd and imageBack are found but imageCpFl is not, id holds R.id.imageCpFl
    // at the break. The message then names imageCpFl as package:id/imageCpFl, and the later ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
