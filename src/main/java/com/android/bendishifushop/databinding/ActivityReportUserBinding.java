/*
 * Binds the activity_report_user layout to typed fields: a confirm button, a content field and a
 * nested top-bar binding. Both inflate methods end in bind, which looks each view up by id and
 * throws if one is absent.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;

public final class ActivityReportUserBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnConfirm;

    @NonNull
    public final EditText editContent;

    /**
     * Wraps the included top bar so its child views are reached through a nested binding instead
     * of a plain View.
     */
    @NonNull
    public final LayoutPublicTopThemeBinding layoutTop;

    private ActivityReportUserBinding(@NonNull LinearLayout rootView,
        @NonNull Button btnConfirm, @NonNull EditText editContent,
        @NonNull LayoutPublicTopThemeBinding layoutTop) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.editContent = editContent;
        this.layoutTop = layoutTop;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReportUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no container layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReportUserBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so attaching is done below; a non-null parent only supplies layout params.
        // With attachToParent true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_report_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReportUserBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out with id still set, so the exception names the first
        // missing view; e.g. if editContent is absent, the message ends with its resource name.
        missingId: {
            id = R.id.btnConfirm;
            Button btnConfirm = rootView.findViewById(id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.editContent;
            EditText editContent = rootView.findViewById(id);
            if (editContent == null) {
                break missingId;
            }

            id = R.id.layoutTop;
            View layoutTop = rootView.findViewById(id);
            if (layoutTop == null) {
                break missingId;
            }
            LayoutPublicTopThemeBinding binding_layoutTop = LayoutPublicTopThemeBinding.bind(layoutTop);

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new ActivityReportUserBinding((LinearLayout) rootView, btnConfirm, editContent,
                binding_layoutTop);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
