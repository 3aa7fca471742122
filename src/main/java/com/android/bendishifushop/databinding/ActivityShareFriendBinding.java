/*
 * Binds the activity_share_friend layout to a share button, an image and a text view. Both inflate
 * methods route through bind, which finds each id in turn and throws a NullPointerException naming
 * the first view it cannot find.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;

public final class ActivityShareFriendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnShare;

    @NonNull
    public final ImageView imageShare;

    @NonNull
    public final TextView textShare;

    private ActivityShareFriendBinding(@NonNull LinearLayout rootView, @NonNull Button btnShare,
        @NonNull ImageView imageShare, @NonNull TextView textShare) {
        this.rootView = rootView;
        this.btnShare = btnShare;
        this.imageShare = imageShare;
        this.textShare = textShare;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityShareFriendBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflate with no parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityShareFriendBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching; addView below performs the attach and needs a non-null
        // parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_share_friend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityShareFriendBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out with id set to that view; e.g. if imageShare is missing,
        // btnShare passes and the message names imageShare, so textShare is never searched.
        missingId: {
            id = R.id.btnShare;
            Button btnShare = rootView.findViewById(id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.imageShare;
            ImageView imageShare = rootView.findViewById(id);
            if (imageShare == null) {
                break missingId;
            }

            id = R.id.textShare;
            TextView textShare = rootView.findViewById(id);
            if (textShare == null) {
                break missingId;
            }

            // Throws ClassCastException when the layout root is not a LinearLayout.
            return new ActivityShareFriendBinding((LinearLayout) rootView, btnShare, imageShare,
                textShare);
        }
        // getResourceName gives the id's package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
