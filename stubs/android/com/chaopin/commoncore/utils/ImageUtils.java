/*
 * Stand-in for the maker's common library (com.chaopin.commoncore, not served): picture loading on Glide 4.12.
 *   getPic(String url, ImageView view, Context context)                 loads url (http(s), file path, content uri)
 *   getPic(String url, ImageView view, Context context, int placeholder) the same with a placeholder/error picture
 * A null or empty url clears the view (or shows the placeholder). Nothing is loaded when the context is an
 * Activity that is finishing or destroyed (Glide refuses those), so late network replies cannot crash.
 */
package com.chaopin.commoncore.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;

public class ImageUtils {

    private ImageUtils() {
    }

    public static void getPic(String url, ImageView imageView, Context context) {
        getPic(url, imageView, context, 0);
    }

    public static void getPic(String url, ImageView imageView, Context context, int placeholderRes) {
        if (imageView == null) {
            return;
        }
        if (context == null) {
            context = imageView.getContext();
        }
        if (!isAlive(context)) {
            return;
        }
        if (StringUtils.isEmpty(url)) {
            Glide.with(context).clear(imageView);
            if (placeholderRes != 0) {
                imageView.setImageResource(placeholderRes);
            } else {
                imageView.setImageDrawable(null);
            }
            return;
        }
        RequestBuilder<?> request = Glide.with(context).load(url);
        if (placeholderRes != 0) {
            request = request.apply(new RequestOptions().placeholder(placeholderRes).error(placeholderRes));
        }
        request.into(imageView);
    }

    /** false for an Activity (or a wrapper of one) that is finishing or destroyed */
    static boolean isAlive(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == null || base == c) {
                break;
            }
            c = base;
        }
        if (c instanceof Activity) {
            Activity a = (Activity) c;
            return !a.isFinishing() && !a.isDestroyed();
        }
        return true;
    }
}
