/*
 * Binds the activity_review_result layout to seven typed views, including two separate
 * SmartRefreshLayout instances found under different ids. inflate creates the view tree and
 * delegates to bind, which checks each id in a fixed order and throws on the first one not found;
 * the resulting object only holds references and keeps no further state.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class ActivityReviewResultBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnApply;

    @NonNull
    public final LinearLayout layoutShSb;

    @NonNull
    public final LinearLayout layoutShz;

    /**
     * Distinct from smartRefreshLayout below: each field is resolved from its own id, so swapping
     * the ids in the layout changes which widget each name reaches.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    @NonNull
    public final TextView textBjYy;

    @NonNull
    public final TextView textLxPt;

    private ActivityReviewResultBinding(@NonNull LinearLayout rootView, @NonNull Button btnApply,
        @NonNull LinearLayout layoutShSb, @NonNull LinearLayout layoutShz,
        @NonNull SmartRefreshLayout refreshLayout,
        @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView textBjYy,
        @NonNull TextView textLxPt) {
        this.rootView = rootView;
        this.btnApply = btnApply;
        this.layoutShSb = layoutShSb;
        this.layoutShz = layoutShz;
        this.refreshLayout = refreshLayout;
        this.smartRefreshLayout = smartRefreshLayout;
        this.textBjYy = textBjYy;
        this.textLxPt = textLxPt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReviewResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent, nothing attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReviewResultBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; when attachToParent is true the root is added with
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_review_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReviewResultBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run btnApply, layoutShSb, layoutShz, refreshLayout, smartRefreshLayout,
        // textBjYy, textLxPt; the first null breaks out with id naming that view. Example: if only
        // textBjYy is missing, the five earlier lookups succeed and the message reports textBjYy's
        // resource name.
        missingId: {
            id = R.id.btnApply;
            Button btnApply = rootView.findViewById(id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.layoutShSb;
            LinearLayout layoutShSb = rootView.findViewById(id);
            if (layoutShSb == null) {
                break missingId;
            }

            id = R.id.layoutShz;
            LinearLayout layoutShz = rootView.findViewById(id);
            if (layoutShz == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = rootView.findViewById(id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.smartRefreshLayout;
            SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.textBjYy;
            TextView textBjYy = rootView.findViewById(id);
            if (textBjYy == null) {
                break missingId;
            }

            id = R.id.textLxPt;
            TextView textLxPt = rootView.findViewById(id);
            if (textLxPt == null) {
                break missingId;
            }

            // The unchecked cast requires a LinearLayout root, otherwise ClassCastException is
            // thrown after all seven lookups succeed.
            return new ActivityReviewResultBinding((LinearLayout) rootView, btnApply, layoutShSb,
                layoutShz, refreshLayout, smartRefreshLayout, textBjYy, textLxPt);
        }
        // getResourceName yields a package:id/entry string, so the message shows a readable id
        // rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
