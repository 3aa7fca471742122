/*
 * Binds the activity_set layout to a nested top-bar binding, one RelativeLayout row and an exit
 * TextView. The inflate methods build the tree and hand it to bind, which checks the three ids in
 * order and throws a NullPointerException naming the first missing one.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;

public final class ActivitySetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutPublicTopThemeBinding layoutTop;

    @NonNull
    public final RelativeLayout layoutZxZh;

    @NonNull
    public final TextView textExit;

    private ActivitySetBinding(@NonNull LinearLayout rootView,
        @NonNull LayoutPublicTopThemeBinding layoutTop, @NonNull RelativeLayout layoutZxZh,
        @NonNull TextView textExit) {
        this.rootView = rootView;
        this.layoutTop = layoutTop;
        this.layoutZxZh = layoutZxZh;
        this.textExit = textExit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is neither attached nor given container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is done separately below; attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_set, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySetBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layoutTop;
            View layoutTop = rootView.findViewById(id);
            if (layoutTop == null) {
                break missingId;
            }
            // The included top bar is wrapped immediately, before the row and exit text are looked
            // up.
            LayoutPublicTopThemeBinding binding_layoutTop = LayoutPublicTopThemeBinding.bind(layoutTop);

            id = R.id.layoutZxZh;
            RelativeLayout layoutZxZh = rootView.findViewById(id);
            if (layoutZxZh == null) {
                break missingId;
            }

            // If only textExit is absent, the two earlier lookups pass and id still holds
            // R.id.textExit, so the message names it.
            id = R.id.textExit;
            TextView textExit = rootView.findViewById(id);
            if (textExit == null) {
                break missingId;
            }

            // Requires a LinearLayout root; any other type throws ClassCastException.
            return new ActivitySetBinding((LinearLayout) rootView, binding_layoutTop, layoutZxZh,
                textExit);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
