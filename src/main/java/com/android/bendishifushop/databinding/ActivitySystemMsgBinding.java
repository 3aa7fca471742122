/*
 * Binds the activity_system_msg layout's SmartRefreshLayout and RecyclerView, under a LinearLayout
 * root. inflate builds the tree and passes it to bind. bind requires both views by id and throws
 * NullPointerException naming the first one missing.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Instances exist only through bind, which supplies non-null views to the private constructor.
 */
public final class ActivitySystemMsgBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvMsgList;

    private ActivitySystemMsgBinding(@NonNull LinearLayout rootView,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvMsgList) {
        this.rootView = rootView;
        this.refreshLayout = refreshLayout;
        this.rvMsgList = rvMsgList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySystemMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySystemMsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to the branch below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_system_msg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySystemMsgBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // If refreshLayout is absent, the block exits before rvMsgList is looked up. The message
        // then names refreshLayout even when both views are missing.
        missingId: {
            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rvMsgList;
            RecyclerView rvMsgList = rootView.findViewById(id);
            if (rvMsgList == null) {
                break missingId;
            }

            // Casts the root to LinearLayout; any other root type throws ClassCastException.
            return new ActivitySystemMsgBinding((LinearLayout) rootView, refreshLayout, rvMsgList);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
