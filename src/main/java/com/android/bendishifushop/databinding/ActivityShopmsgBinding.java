/*
 * Holds direct references to the views of the activity_shopmsg layout so callers can reach them
 * without repeated lookups. A binding comes from inflate, which inflates the layout and hands the
 * tree to bind, or from bind alone on a tree that is already inflated. bind resolves every
 * required view by id and passes them all to the private constructor. Each field is final and only
 * the constructor sets it, so a binding either holds every view or is never created. The root must
 * be a LinearLayout, because bind casts it before construction.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import byc.imagewatcher.ImageWatcher;

import com.android.bendishifushop.R;

/**
 * 店铺信息
 */
public final class ActivityShopmsgBinding implements ViewBinding {
    /**
     * Outermost view of the layout. It is the same object passed to bind, exposed through getRoot
     * rather than as a public field.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageDpBj;

    @NonNull
    public final ImageView imageDpTx;

    @NonNull
    public final ImageView imageSfzFm;

    @NonNull
    public final ImageView imageSfzZm;

    @NonNull
    public final ImageView imageVideo;

    /**
     * The declared type matters: if the view under this id is some other class, the assignment in
     * bind throws ClassCastException instead of yielding null.
     */
    @NonNull
    public final ImageWatcher imageWatcher;

    @NonNull
    public final ImageView imageYyZz;

    @NonNull
    public final RelativeLayout layoutShZt;

    @NonNull
    public final RelativeLayout layoutVideo;

    @NonNull
    public final RecyclerView rvShopImages;

    @NonNull
    public final TextView textDes;

    @NonNull
    public final TextView textDpDz;

    @NonNull
    public final TextView textDpMc;

    @NonNull
    public final TextView textDpXq;

    @NonNull
    public final TextView textIdCardNum;

    @NonNull
    public final TextView textPpGw;

    @NonNull
    public final TextView textQyMc;

    @NonNull
    public final TextView textRealName;

    @NonNull
    public final TextView textShBt;

    @NonNull
    public final TextView textShNr;

    @NonNull
    public final TextView textSsLb;

    @NonNull
    public final TextView textSsQy;

    @NonNull
    public final TextView textSsSc;

    /**
     * Private, so every instance comes from bind, which has already checked each argument against
     * null. The constructor only stores the references.
     */
    private ActivityShopmsgBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageDpBj,
            @NonNull ImageView imageDpTx, @NonNull ImageView imageSfzFm,
            @NonNull ImageView imageSfzZm, @NonNull ImageView imageVideo,
            @NonNull ImageWatcher imageWatcher, @NonNull ImageView imageYyZz,
            @NonNull RelativeLayout layoutShZt, @NonNull RelativeLayout layoutVideo,
            @NonNull RecyclerView rvShopImages, @NonNull TextView textDes,
            @NonNull TextView textDpDz, @NonNull TextView textDpMc, @NonNull TextView textDpXq,
            @NonNull TextView textIdCardNum, @NonNull TextView textPpGw,
            @NonNull TextView textQyMc, @NonNull TextView textRealName, @NonNull TextView textShBt,
            @NonNull TextView textShNr, @NonNull TextView textSsLb, @NonNull TextView textSsQy,
            @NonNull TextView textSsSc) {
        this.rootView = rootView;
        this.imageDpBj = imageDpBj;
        this.imageDpTx = imageDpTx;
        this.imageSfzFm = imageSfzFm;
        this.imageSfzZm = imageSfzZm;
        this.imageVideo = imageVideo;
        this.imageWatcher = imageWatcher;
        this.imageYyZz = imageYyZz;
        this.layoutShZt = layoutShZt;
        this.layoutVideo = layoutVideo;
        this.rvShopImages = rvShopImages;
        this.textDes = textDes;
        this.textDpDz = textDpDz;
        this.textDpMc = textDpMc;
        this.textDpXq = textDpXq;
        this.textIdCardNum = textIdCardNum;
        this.textPpGw = textPpGw;
        this.textQyMc = textQyMc;
        this.textRealName = textRealName;
        this.textShBt = textShBt;
        this.textShNr = textShNr;
        this.textSsLb = textSsLb;
        this.textSsQy = textSsQy;
        this.textSsSc = textSsSc;
    }

    /**
     * Returns the layout's outermost view, the one a caller places on screen or into a container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Form with no parent: the root's layout parameters are not resolved against any container,
     * and nothing is attached.
     */
    @NonNull
    public static ActivityShopmsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false. With true and a null parent,
     * parent.addView throws NullPointerException.
     */
    @NonNull
    public static ActivityShopmsgBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach set to false lets the inflater build layout parameters
        // suited to that parent, while the branch below decides whether to add the view.
        View root = inflater.inflate(R.layout.activity_shopmsg, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run after any addView, so the binding refers to the same view objects whether or
        // not they were attached.
        return bind(root);
    }

    /**
     * Looks up the twenty-three child views in a fixed order and stops at the first one that is
     * absent. The order of the checks decides which view a failure names.
     */
    @NonNull
    public static ActivityShopmsgBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // Leaving this block by break skips the return, so control reaches the throw below only
        // with id set to the lookup that failed. Finishing the block always returns.
        missingId: {
            id = R.id.imageDpBj;
            ImageView imageDpBj = rootView.findViewById(id);
            if (imageDpBj == null) {
                // Only the first missing view is reported. Once one lookup fails, the later ones
                // are not checked.
                break missingId;
            }

            id = R.id.imageDpTx;
            ImageView imageDpTx = rootView.findViewById(id);
            if (imageDpTx == null) {
                break missingId;
            }

            id = R.id.imageSfzFm;
            ImageView imageSfzFm = rootView.findViewById(id);
            if (imageSfzFm == null) {
                break missingId;
            }

            id = R.id.imageSfzZm;
            ImageView imageSfzZm = rootView.findViewById(id);
            if (imageSfzZm == null) {
                break missingId;
            }

            id = R.id.imageVideo;
            ImageView imageVideo = rootView.findViewById(id);
            if (imageVideo == null) {
                break missingId;
            }

            // ImageWatcher comes from the imagewatcher library and is looked up like any other
            // widget. A view with this id but another class fails at the assignment, not at the
            // null check.
            id = R.id.imageWatcher;
            ImageWatcher imageWatcher = rootView.findViewById(id);
            if (imageWatcher == null) {
                break missingId;
            }

            id = R.id.imageYyZz;
            ImageView imageYyZz = rootView.findViewById(id);
            if (imageYyZz == null) {
                break missingId;
            }

            id = R.id.layoutShZt;
            RelativeLayout layoutShZt = rootView.findViewById(id);
            if (layoutShZt == null) {
                break missingId;
            }

            id = R.id.layoutVideo;
            RelativeLayout layoutVideo = rootView.findViewById(id);
            if (layoutVideo == null) {
                break missingId;
            }

            id = R.id.rvShopImages;
            RecyclerView rvShopImages = rootView.findViewById(id);
            if (rvShopImages == null) {
                break missingId;
            }

            id = R.id.textDes;
            TextView textDes = rootView.findViewById(id);
            if (textDes == null) {
                break missingId;
            }

            id = R.id.textDpDz;
            TextView textDpDz = rootView.findViewById(id);
            if (textDpDz == null) {
                break missingId;
            }

            id = R.id.textDpMc;
            TextView textDpMc = rootView.findViewById(id);
            if (textDpMc == null) {
                break missingId;
            }

            id = R.id.textDpXq;
            TextView textDpXq = rootView.findViewById(id);
            if (textDpXq == null) {
                break missingId;
            }

            id = R.id.textIdCardNum;
            TextView textIdCardNum = rootView.findViewById(id);
            if (textIdCardNum == null) {
                break missingId;
            }

            id = R.id.textPpGw;
            TextView textPpGw = rootView.findViewById(id);
            if (textPpGw == null) {
                break missingId;
            }

            id = R.id.textQyMc;
            TextView textQyMc = rootView.findViewById(id);
            if (textQyMc == null) {
                break missingId;
            }

            id = R.id.textRealName;
            TextView textRealName = rootView.findViewById(id);
            if (textRealName == null) {
                break missingId;
            }

            id = R.id.textShBt;
            TextView textShBt = rootView.findViewById(id);
            if (textShBt == null) {
                break missingId;
            }

            id = R.id.textShNr;
            TextView textShNr = rootView.findViewById(id);
            if (textShNr == null) {
                break missingId;
            }

            id = R.id.textSsLb;
            TextView textSsLb = rootView.findViewById(id);
            if (textSsLb == null) {
                break missingId;
            }

            id = R.id.textSsQy;
            TextView textSsQy = rootView.findViewById(id);
            if (textSsQy == null) {
                break missingId;
            }

            id = R.id.textSsSc;
            TextView textSsSc = rootView.findViewById(id);
            if (textSsSc == null) {
                break missingId;
            }

            // The cast assumes rootView is the layout's LinearLayout root. Any other root type
            // throws ClassCastException here, after all lookups have succeeded.
            return new ActivityShopmsgBinding((LinearLayout) rootView, imageDpBj, imageDpTx,
                    imageSfzFm, imageSfzZm, imageVideo, imageWatcher, imageYyZz, layoutShZt,
                    layoutVideo, rvShopImages, textDes, textDpDz, textDpMc, textDpXq, textIdCardNum,
                    textPpGw, textQyMc, textRealName, textShBt, textShNr, textSsLb, textSsQy,
                    textSsSc);
        }
        // getResourceName turns the numeric id into a readable name of the form package:id/entry.
        // For example, a missing textDpMc yields a message ending in ":id/textDpMc".
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as NullPointerException, so callers see an unchecked exception whose message
        // names the absent view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
