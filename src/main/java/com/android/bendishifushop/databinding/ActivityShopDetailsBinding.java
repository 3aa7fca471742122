/*
 * Binds the activity_shop_details layout to an editable content field and a TextView. Callers
 * inflate the layout or pass a root to bind, which resolves both ids and throws a
 * NullPointerException naming the first one missing.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;

public final class ActivityShopDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editContent;

    @NonNull
    public final TextView textLength;

    private ActivityShopDetailsBinding(@NonNull LinearLayout rootView,
        @NonNull EditText editContent, @NonNull TextView textLength) {
        this.rootView = rootView;
        this.editContent = editContent;
        this.textLength = textLength;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShopDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root stays detached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShopDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens through addView below, which requires a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_shop_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShopDetailsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.editContent;
            EditText editContent = rootView.findViewById(id);
            if (editContent == null) {
                break missingId;
            }

            // Reached only after editContent was found; if textLength is missing, id already
            // equals R.id.textLength for the message.
            id = R.id.textLength;
            TextView textLength = rootView.findViewById(id);
            if (textLength == null) {
                break missingId;
            }

            // A root other than LinearLayout makes this cast throw ClassCastException.
            return new ActivityShopDetailsBinding((LinearLayout) rootView, editContent, textLength);
        }
        // Only a break out of the labeled block reaches this point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
