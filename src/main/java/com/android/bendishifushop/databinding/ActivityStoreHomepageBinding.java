/*
 * Binds the views of the activity_store_homepage layout: EditText fields, images, a RecyclerView
 * and RelativeLayout rows. inflate creates the tree and passes it to bind. bind looks up each of
 * the nineteen child views by id, in declaration order, and builds the binding only when all of
 * them exist; otherwise it throws, naming the first missing id. Fields are final and set only by
 * the private constructor, so a binding never holds a null view. The root is cast to LinearLayout.
 */
package com.android.bendishifushop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.bendishifushop.R;

/**
 * 店铺主页
 */
public final class ActivityStoreHomepageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText editPpGw;

    @NonNull
    public final EditText editShopName;

    @NonNull
    public final EditText editXxDz;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView imageShopBg;

    /**
     * Despite the image prefix, this field is a RecyclerView, so code that treats it as an
     * ImageView does not compile.
     */
    @NonNull
    public final RecyclerView imageShopDetails;

    @NonNull
    public final ImageView imageShopLogo;

    @NonNull
    public final ImageView imageShopVideo;

    @NonNull
    public final RelativeLayout layoutDpDz;

    @NonNull
    public final LinearLayout layoutShop;

    @NonNull
    public final RelativeLayout layoutSsLb;

    @NonNull
    public final RelativeLayout layoutSsQy;

    @NonNull
    public final RelativeLayout layoutSsSc;

    @NonNull
    public final TextView textDpDz;

    @NonNull
    public final TextView textDpJs;

    @NonNull
    public final TextView textNext;

    @NonNull
    public final TextView textSsLb;

    @NonNull
    public final TextView textSsQy;

    @NonNull
    public final TextView textSsSc;

    /**
     * Private; only bind calls it, after checking each argument against null.
     */
    private ActivityStoreHomepageBinding(@NonNull LinearLayout rootView, @NonNull EditText editPpGw,
            @NonNull EditText editShopName, @NonNull EditText editXxDz, @NonNull ImageView image,
            @NonNull ImageView imageShopBg, @NonNull RecyclerView imageShopDetails,
            @NonNull ImageView imageShopLogo, @NonNull ImageView imageShopVideo,
            @NonNull RelativeLayout layoutDpDz, @NonNull LinearLayout layoutShop,
            @NonNull RelativeLayout layoutSsLb, @NonNull RelativeLayout layoutSsQy,
            @NonNull RelativeLayout layoutSsSc, @NonNull TextView textDpDz,
            @NonNull TextView textDpJs, @NonNull TextView textNext, @NonNull TextView textSsLb,
            @NonNull TextView textSsQy, @NonNull TextView textSsSc) {
        this.rootView = rootView;
        this.editPpGw = editPpGw;
        this.editShopName = editShopName;
        this.editXxDz = editXxDz;
        this.image = image;
        this.imageShopBg = imageShopBg;
        this.imageShopDetails = imageShopDetails;
        this.imageShopLogo = imageShopLogo;
        this.imageShopVideo = imageShopVideo;
        this.layoutDpDz = layoutDpDz;
        this.layoutShop = layoutShop;
        this.layoutSsLb = layoutSsLb;
        this.layoutSsQy = layoutSsQy;
        this.layoutSsSc = layoutSsSc;
        this.textDpDz = textDpDz;
        this.textDpJs = textDpJs;
        this.textNext = textNext;
        this.textSsLb = textSsLb;
        this.textSsQy = textSsQy;
        this.textSsSc = textSsSc;
    }

    /**
     * Returns the outermost LinearLayout, the view a caller places on screen or into a container.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Form with no parent: nothing is attached, and the root's layout parameters are not resolved
     * against a container.
     */
    @NonNull
    public static ActivityStoreHomepageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the body calls parent.addView
     * on it.
     */
    @NonNull
    public static ActivityStoreHomepageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here even when the caller asks to attach, so the add happens exactly
        // once, in the branch below.
        View root = inflater.inflate(R.layout.activity_store_homepage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Resolves the nineteen children in a fixed order. The first one absent ends the search, and
     * only that one is reported.
     */
    @NonNull
    public static ActivityStoreHomepageBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be named in the exception.
        int id;
        // break leaves this block and skips the return, so the code after it runs only on failure,
        // with id holding the lookup that failed.
        missingId: {
            id = R.id.editPpGw;
            EditText editPpGw = rootView.findViewById(id);
            if (editPpGw == null) {
                break missingId;
            }

            id = R.id.editShopName;
            EditText editShopName = rootView.findViewById(id);
            if (editShopName == null) {
                break missingId;
            }

            id = R.id.editXxDz;
            EditText editXxDz = rootView.findViewById(id);
            if (editXxDz == null) {
                break missingId;
            }

            // The id here is R.id.image. If a layout change drops or renames it, bind throws at
            // this step, before any later view is checked.
            id = R.id.image;
            ImageView image = rootView.findViewById(id);
            if (image == null) {
                break missingId;
            }

            id = R.id.imageShopBg;
            ImageView imageShopBg = rootView.findViewById(id);
            if (imageShopBg == null) {
                break missingId;
            }

            id = R.id.imageShopDetails;
            // Only the reference is found. No adapter or layout manager is set here, so the list
            // shows nothing until a caller configures it.
            RecyclerView imageShopDetails = rootView.findViewById(id);
            if (imageShopDetails == null) {
                break missingId;
            }

            id = R.id.imageShopLogo;
            ImageView imageShopLogo = rootView.findViewById(id);
            if (imageShopLogo == null) {
                break missingId;
            }

            id = R.id.imageShopVideo;
            ImageView imageShopVideo = rootView.findViewById(id);
            if (imageShopVideo == null) {
                break missingId;
            }

            id = R.id.layoutDpDz;
            RelativeLayout layoutDpDz = rootView.findViewById(id);
            if (layoutDpDz == null) {
                break missingId;
            }

            id = R.id.layoutShop;
            LinearLayout layoutShop = rootView.findViewById(id);
            if (layoutShop == null) {
                break missingId;
            }

            id = R.id.layoutSsLb;
            RelativeLayout layoutSsLb = rootView.findViewById(id);
            if (layoutSsLb == null) {
                break missingId;
            }

            id = R.id.layoutSsQy;
            RelativeLayout layoutSsQy = rootView.findViewById(id);
            if (layoutSsQy == null) {
                break missingId;
            }

            id = R.id.layoutSsSc;
            RelativeLayout layoutSsSc = rootView.findViewById(id);
            if (layoutSsSc == null) {
                break missingId;
            }

            id = R.id.textDpDz;
            TextView textDpDz = rootView.findViewById(id);
            if (textDpDz == null) {
                break missingId;
            }

            id = R.id.textDpJs;
            TextView textDpJs = rootView.findViewById(id);
            if (textDpJs == null) {
                break missingId;
            }

            id = R.id.textNext;
            TextView textNext = rootView.findViewById(id);
            if (textNext == null) {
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

            // The cast requires the layout's root to be a LinearLayout; otherwise
            // ClassCastException is thrown after all lookups have passed.
            return new ActivityStoreHomepageBinding((LinearLayout) rootView, editPpGw, editShopName,
                    editXxDz, image, imageShopBg, imageShopDetails, imageShopLogo, imageShopVideo,
                    layoutDpDz, layoutShop, layoutSsLb, layoutSsQy, layoutSsSc, textDpDz, textDpJs,
                    textNext, textSsLb, textSsQy, textSsSc);
        }
        // Converts the failing id to its resource name. For example, a missing textNext gives a
        // message ending in ":id/textNext".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
