/*
 * Binds the three views of the activity_splash layout, whose root must be a RelativeLayout.
 * inflate builds the view tree and passes it to bind. bind finds each child by id and builds the
 * binding only if all three are present; otherwise it throws with the name of the missing id.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;
import com.android.bendishifushop.widget.progressbar.CircleProgressbar;

/**
 * 启动页
 */
public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CircleProgressbar circleProgressBar;

    @NonNull
    public final ImageView ivSplash;

    /**
     * Typed as plain View, so a widget of any class under this id satisfies the lookup.
     */
    @NonNull
    public final View viewStatus;

    private ActivitySplashBinding(@NonNull RelativeLayout rootView,
            @NonNull CircleProgressbar circleProgressBar, @NonNull ImageView ivSplash,
            @NonNull View viewStatus) {
        this.rootView = rootView;
        this.circleProgressBar = circleProgressBar;
        this.ivSplash = ivSplash;
        this.viewStatus = viewStatus;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only for layout parameters. Attaching happens below and needs a
        // non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        missingId: {
            // The resource id is circle_progress_bar even though the field is circleProgressBar,
            // so search the layout for the underscored id.
            id = R.id.circle_progress_bar;
            CircleProgressbar circleProgressBar = rootView.findViewById(id);
            if (circleProgressBar == null) {
                break missingId;
            }

            id = R.id.iv_splash;
            ImageView ivSplash = rootView.findViewById(id);
            if (ivSplash == null) {
                break missingId;
            }

            id = R.id.viewStatus;
            View viewStatus = rootView.findViewById(id);
            if (viewStatus == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout; any other root type throws ClassCastException.
            return new ActivitySplashBinding((RelativeLayout) rootView, circleProgressBar, ivSplash,
                    viewStatus);
        }
        // At this point id is whichever of the three lookups failed. For example, an absent image
        // gives iv_splash and a message ending in ":id/iv_splash".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
