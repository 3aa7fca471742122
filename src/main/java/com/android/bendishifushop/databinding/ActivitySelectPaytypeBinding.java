/*
 * Binds the activity_select_paytype layout: a pay button, an amount TextView, and for each of two
 * payment options a RelativeLayout row with an ImageView. Callers inflate through either inflate
 * method or pass an existing root to bind; bind resolves all six ids in order and throws a
 * NullPointerException naming the first one missing.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;

public final class ActivitySelectPaytypeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnPayNow;

    @NonNull
    public final ImageView imageAli;

    @NonNull
    public final ImageView imageWechat;

    @NonNull
    public final RelativeLayout layoutAli;

    @NonNull
    public final RelativeLayout layoutWechat;

    @NonNull
    public final TextView textMoney;

    private ActivitySelectPaytypeBinding(@NonNull LinearLayout rootView, @NonNull Button btnPayNow,
        @NonNull ImageView imageAli, @NonNull ImageView imageWechat,
        @NonNull RelativeLayout layoutAli, @NonNull RelativeLayout layoutWechat,
        @NonNull TextView textMoney) {
        this.rootView = rootView;
        this.btnPayNow = btnPayNow;
        this.imageAli = imageAli;
        this.imageWechat = imageWechat;
        this.layoutAli = layoutAli;
        this.layoutWechat = layoutWechat;
        this.textMoney = textMoney;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectPaytypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for a detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectPaytypeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; a non-null parent only provides layout params, and with
        // attachToParent true the root is added explicitly, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.activity_select_paytype, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectPaytypeBinding bind(@NonNull View rootView) {
        int id;
        // Six lookups run in the order below; the first null jumps past the return with id
        // unchanged. Example: if imageWechat is absent, btnPayNow and imageAli pass and the
        // message names imageWechat.
        missingId: {
            id = R.id.btnPayNow;
            Button btnPayNow = rootView.findViewById(id);
            if (btnPayNow == null) {
                break missingId;
            }

            id = R.id.imageAli;
            ImageView imageAli = rootView.findViewById(id);
            if (imageAli == null) {
                break missingId;
            }

            id = R.id.imageWechat;
            ImageView imageWechat = rootView.findViewById(id);
            if (imageWechat == null) {
                break missingId;
            }

            id = R.id.layoutAli;
            RelativeLayout layoutAli = rootView.findViewById(id);
            if (layoutAli == null) {
                break missingId;
            }

            id = R.id.layoutWechat;
            RelativeLayout layoutWechat = rootView.findViewById(id);
            if (layoutWechat == null) {
                break missingId;
            }

            id = R.id.textMoney;
            TextView textMoney = rootView.findViewById(id);
            if (textMoney == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; a different root type throws
            // ClassCastException even when every id exists.
            return new ActivitySelectPaytypeBinding((LinearLayout) rootView, btnPayNow, imageAli,
                imageWechat, layoutAli, layoutWechat, textMoney);
        }
        // Converts the failed id into its package:id/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
