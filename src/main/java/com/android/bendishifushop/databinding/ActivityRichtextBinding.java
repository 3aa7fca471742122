/*
 * Binds the activity_richtext layout to a nested top-bar binding and a single TextView. Callers
 * inflate it or pass an existing root to bind, which resolves both ids and fails with a
 * NullPointerException naming the first missing one.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;

public final class ActivityRichtextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LayoutPublicTopThemeBinding layoutTop;

    @NonNull
    public final TextView richText;

    private ActivityRichtextBinding(@NonNull LinearLayout rootView,
        @NonNull LayoutPublicTopThemeBinding layoutTop, @NonNull TextView richText) {
        this.rootView = rootView;
        this.layoutTop = layoutTop;
        this.richText = richText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRichtextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRichtextBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred to addView below so the parent contributes only layout params;
        // attachToParent with a null parent throws.
        View root = inflater.inflate(R.layout.activity_richtext, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRichtextBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.layoutTop;
            View layoutTop = rootView.findViewById(id);
            if (layoutTop == null) {
                break missingId;
            }
            // The top bar is wrapped as soon as it is found, before richText is checked.
            LayoutPublicTopThemeBinding binding_layoutTop = LayoutPublicTopThemeBinding.bind(layoutTop);

            id = R.id.richText;
            TextView richText = rootView.findViewById(id);
            // If richText is absent, id already equals R.id.richText, so the message names it
            // rather than the top bar.
            if (richText == null) {
                break missingId;
            }

            // Requires the layout root to be a LinearLayout; otherwise the cast throws.
            return new ActivityRichtextBinding((LinearLayout) rootView, binding_layoutTop, richText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
