/*
 * Binds the activity_screening_market layout to its RecyclerView list and one TextView. Both
 * inflate paths feed bind, which looks up the two ids in order and throws a NullPointerException
 * naming whichever is missing first.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;

public final class ActivityScreeningMarketBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvJcScList;

    @NonNull
    public final TextView tvLogin;

    private ActivityScreeningMarketBinding(@NonNull LinearLayout rootView,
        @NonNull RecyclerView rvJcScList, @NonNull TextView tvLogin) {
        this.rootView = rootView;
        this.rvJcScList = rvJcScList;
        this.tvLogin = tvLogin;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityScreeningMarketBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so no container layout params and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityScreeningMarketBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates detached and attaches manually; parent may be null only while attachToParent is
        // false.
        View root = inflater.inflate(R.layout.activity_screening_market, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityScreeningMarketBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rvJcScList;
            RecyclerView rvJcScList = rootView.findViewById(id);
            if (rvJcScList == null) {
                break missingId;
            }

            // The field tvLogin maps to the resource id tv_login; renaming the id in the layout
            // breaks this lookup.
            id = R.id.tv_login;
            TextView tvLogin = rootView.findViewById(id);
            if (tvLogin == null) {
                break missingId;
            }

            // A root other than LinearLayout fails this cast with ClassCastException.
            return new ActivityScreeningMarketBinding((LinearLayout) rootView, rvJcScList, tvLogin);
        }
        // Reached only after a break, with id holding the missing view, e.g. R.id.tv_login when
        // only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
