/*
 * Stand-in for RichText (com.zzhoujay.richtext, not served): renders HTML text into a TextView through
 * android.text.Html; <img> pictures are fetched with Glide and put in place when they arrive (scaled down to the
 * TextView's width, or to the size(...) given). Links are clickable.
 *   RichText.fromHtml(String) / RichText.from(String)    a builder for that HTML (null is taken as "")
 *     .bind(Object tag)          groups the rendering for clear(tag) (default: the TextView's Context)
 *     .showBorder(boolean)       accepted; pictures are drawn without a border either way
 *     .size(int width, int height) picture size in px; Integer.MAX_VALUE width = the TextView's width,
 *                                a height <= 0 (e.g. Integer.MIN_VALUE) keeps the picture's aspect ratio
 *     .into(TextView)            renders (call on the main thread)
 *   RichText.initCacheDir(Context)   makes <cacheDir>/richText (the picture cache lives in Glide)
 *   RichText.clear(Object tag)       stops the picture loads of the renderings bound to tag
 */
package com.zzhoujay.richtext;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RichText {

    private static final Map<Object, List<Rendering>> RENDERINGS = new HashMap<>();
    private static File cacheDir;

    private final String html;
    private Object tag;
    private boolean showBorder;
    private int width = Integer.MAX_VALUE;
    private int height = Integer.MIN_VALUE;

    private RichText(String html) {
        this.html = html == null ? "" : html;
    }

    public static RichText fromHtml(String html) {
        return new RichText(html);
    }

    public static RichText from(String text) {
        return new RichText(text);
    }

    public RichText bind(Object tag) {
        this.tag = tag;
        return this;
    }

    public RichText showBorder(boolean showBorder) {
        this.showBorder = showBorder;
        return this;
    }

    public RichText size(int width, int height) {
        this.width = width;
        this.height = height;
        return this;
    }

    public void into(TextView textView) {
        if (textView == null) {
            return;
        }
        Object key = tag != null ? tag : unwrap(textView.getContext());
        Rendering rendering = new Rendering(textView, width, height);
        synchronized (RENDERINGS) {
            List<Rendering> list = RENDERINGS.get(key);
            if (list == null) {
                list = new ArrayList<>();
                RENDERINGS.put(key, list);
            }
            list.add(rendering);
        }
        rendering.render(html);
    }

    public static void initCacheDir(Context context) {
        if (context == null) {
            return;
        }
        File dir = new File(context.getCacheDir(), "richText");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        cacheDir = dir;
    }

    /** the folder made by initCacheDir, or null */
    public static File getCacheDir() {
        return cacheDir;
    }

    public static void clear(Object tag) {
        List<Rendering> list;
        synchronized (RENDERINGS) {
            list = RENDERINGS.remove(tag);
        }
        if (list != null) {
            for (Rendering r : list) {
                r.cancel();
            }
        }
    }

    /** the Activity behind a wrapped context (views inflated by AppCompat may hold a wrapper), else the context */
    private static Context unwrap(Context context) {
        Context c = context;
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            Context base = ((ContextWrapper) c).getBaseContext();
            if (base == null || base == c) {
                break;
            }
            c = base;
        }
        return c instanceof Activity ? c : context;
    }

    /** one into(TextView): the text and its pending pictures */
    private static final class Rendering implements Html.ImageGetter {
        private final TextView textView;
        private final int width;
        private final int height;
        private final List<CustomTarget<Drawable>> targets = new ArrayList<>();
        private boolean cancelled;

        Rendering(TextView textView, int width, int height) {
            this.textView = textView;
            this.width = width;
            this.height = height;
        }

        void render(String html) {
            textView.setText(Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY, this, null));
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        @Override
        public Drawable getDrawable(String source) {
            final Holder holder = new Holder();
            Context context = textView.getContext();
            if (source == null || source.isEmpty() || !alive(context)) {
                return holder;
            }
            CustomTarget<Drawable> target = new CustomTarget<Drawable>() {
                @Override
                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                    if (cancelled) {
                        return;
                    }
                    holder.setInner(resource, bounds(resource));
                    textView.setText(textView.getText());
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {
                }
            };
            targets.add(target);
            Glide.with(context).load(source).into(target);
            return holder;
        }

        private int[] bounds(Drawable d) {
            int iw = Math.max(1, d.getIntrinsicWidth());
            int ih = Math.max(1, d.getIntrinsicHeight());
            int avail = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            if (avail <= 0) {
                avail = textView.getResources().getDisplayMetrics().widthPixels;
            }
            int w;
            if (width == Integer.MAX_VALUE) {
                w = avail;
            } else if (width > 0) {
                w = Math.min(width, avail);
            } else {
                w = Math.min(iw, avail);
            }
            int h = height > 0 ? height : Math.round(w * (float) ih / iw);
            return new int[]{w, h};
        }

        void cancel() {
            cancelled = true;
            Context app = textView.getContext().getApplicationContext();
            for (CustomTarget<Drawable> t : targets) {
                try {
                    Glide.with(app).clear(t);
                } catch (RuntimeException ignored) {
                    // already released with its Activity
                }
            }
            targets.clear();
        }

        private static boolean alive(Context context) {
            context = unwrap(context);
            if (context instanceof Activity) {
                Activity a = (Activity) context;
                return !a.isFinishing() && !a.isDestroyed();
            }
            return true;
        }
    }

    /** the drawable put in the text at once; draws the picture once it has arrived */
    private static final class Holder extends Drawable {
        private Drawable inner;

        void setInner(Drawable d, int[] size) {
            inner = d;
            d.setBounds(0, 0, size[0], size[1]);
            setBounds(0, 0, size[0], size[1]);
        }

        @Override
        public void draw(Canvas canvas) {
            if (inner != null) {
                inner.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
            if (inner != null) {
                inner.setAlpha(alpha);
            }
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            if (inner != null) {
                inner.setColorFilter(colorFilter);
            }
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
