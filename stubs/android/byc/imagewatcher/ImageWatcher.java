/*
 * Stand-in for ImageWatcher (byc.imagewatcher, not served): a full-screen black view that pages through a list of
 * picture Uris (a ViewPager2 of ImageViews, a "n/m" counter at the top). Hidden (GONE) until show(...) is called;
 * a tap on the picture or handleBackPressed() hides it again. No custom XML attributes.
 *
 *   interface Loader { void load(Context context, Uri uri, LoadCallback lc); }      how pictures are fetched
 *   interface LoadCallback { onResourceReady(Drawable); onLoadStarted(Drawable placeholder);
 *                            onLoadFailed(Drawable error); }                        the loader's answer
 *   interface OnStateChangedListener {
 *       onStateChangeUpdate(ImageWatcher, ImageView clicked, int position, Uri, float animatedValue, int actionFlag);
 *       onStateChanged(ImageWatcher, int position, Uri, int state); }
 *     state / actionFlag: STATE_ENTER_DISPLAYING (1) when shown, STATE_EXIT_HIDING (2) when hidden; there is no
 *     animation, so onStateChangeUpdate is called once with animatedValue 1 (shown) or 0 (hidden); clicked is null.
 *   setLoader(Loader), setErrorImageRes(int), setTranslucentStatus(int), setOnStateChangedListener(..)
 *   show(List<Uri>, int position), handleBackPressed() (true when it was showing and is now hidden),
 *   isShowing(), getUrlList(), getCurrentPosition(), getDisplayingUri()
 */
package byc.imagewatcher;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;
import java.util.List;

public class ImageWatcher extends FrameLayout {

    public static final int STATE_ENTER_DISPLAYING = 1;
    public static final int STATE_EXIT_HIDING = 2;

    public interface Loader {
        void load(Context context, Uri uri, LoadCallback lc);
    }

    public interface LoadCallback {
        void onResourceReady(Drawable resource);

        void onLoadStarted(Drawable placeholder);

        void onLoadFailed(Drawable errorDrawable);
    }

    public interface OnStateChangedListener {
        void onStateChangeUpdate(ImageWatcher imageWatcher, ImageView clicked, int position, Uri uri,
                                 float animatedValue, int actionFlag);

        void onStateChanged(ImageWatcher imageWatcher, int position, Uri uri, int state);
    }

    private final ViewPager2 pager;
    private final TextView counter;
    private final List<Uri> urls = new ArrayList<>();
    private Loader loader;
    private int errorImageRes;
    private int translucentStatus;
    private final List<OnStateChangedListener> stateListeners = new ArrayList<>();
    private boolean showing;

    public ImageWatcher(Context context) {
        this(context, null);
    }

    public ImageWatcher(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ImageWatcher(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setBackgroundColor(Color.BLACK);
        setClickable(true);
        pager = new ViewPager2(context);
        pager.setAdapter(new PageAdapter());
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                updateCounter();
            }
        });
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        counter = new TextView(context);
        counter.setTextColor(Color.WHITE);
        counter.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = (int) (24 * getResources().getDisplayMetrics().density);
        addView(counter, lp);
        setVisibility(GONE);
    }

    public void setLoader(Loader loader) {
        this.loader = loader;
    }

    public void setErrorImageRes(int res) {
        this.errorImageRes = res;
    }

    /** status bar height to keep the counter clear of (the picture itself fills the view) */
    public void setTranslucentStatus(int statusBarHeight) {
        this.translucentStatus = statusBarHeight;
        LayoutParams lp = (LayoutParams) counter.getLayoutParams();
        lp.topMargin = (int) (24 * getResources().getDisplayMetrics().density) + Math.max(0, statusBarHeight);
        counter.setLayoutParams(lp);
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        stateListeners.clear();
        if (listener != null) {
            stateListeners.add(listener);
        }
    }

    public void addOnStateChangedListener(OnStateChangedListener listener) {
        if (listener != null) {
            stateListeners.add(listener);
        }
    }

    /** shows the pictures full-screen, starting at position */
    public boolean show(List<Uri> urlList, int position) {
        if (urlList == null || urlList.isEmpty()) {
            return false;
        }
        urls.clear();
        urls.addAll(urlList);
        int start = Math.max(0, Math.min(position, urls.size() - 1));
        RecyclerView.Adapter adapter = pager.getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        pager.setCurrentItem(start, false);
        showing = true;
        setVisibility(VISIBLE);
        bringToFront();
        updateCounter();
        notifyState(STATE_ENTER_DISPLAYING, 1f);
        return true;
    }

    /** hides the view when it shows; true when it did */
    public boolean handleBackPressed() {
        if (!showing) {
            return false;
        }
        hide();
        return true;
    }

    public void hide() {
        if (!showing) {
            return;
        }
        showing = false;
        setVisibility(GONE);
        notifyState(STATE_EXIT_HIDING, 0f);
    }

    public boolean isShowing() {
        return showing;
    }

    public List<Uri> getUrlList() {
        return new ArrayList<>(urls);
    }

    public int getCurrentPosition() {
        return pager.getCurrentItem();
    }

    public Uri getDisplayingUri() {
        int p = pager.getCurrentItem();
        return p >= 0 && p < urls.size() ? urls.get(p) : null;
    }

    private void notifyState(int state, float value) {
        int p = getCurrentPosition();
        Uri uri = getDisplayingUri();
        for (OnStateChangedListener l : new ArrayList<>(stateListeners)) {
            l.onStateChangeUpdate(this, null, p, uri, value, state);
            l.onStateChanged(this, p, uri, state);
        }
    }

    private void updateCounter() {
        counter.setText(urls.size() > 1 ? (pager.getCurrentItem() + 1) + "/" + urls.size() : "");
    }

    private final class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ImageView iv = new ImageView(parent.getContext());
            iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
            iv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            iv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    hide();
                }
            });
            return new RecyclerView.ViewHolder(iv) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final ImageView iv = (ImageView) holder.itemView;
            final Uri uri = urls.get(position);
            iv.setTag(uri);
            iv.setImageDrawable(null);
            if (loader == null) {
                showError(iv);
                return;
            }
            loader.load(getContext(), uri, new LoadCallback() {
                @Override
                public void onResourceReady(Drawable resource) {
                    if (iv.getTag() == uri) {
                        iv.setImageDrawable(resource);
                    }
                }

                @Override
                public void onLoadStarted(Drawable placeholder) {
                    if (iv.getTag() == uri && placeholder != null) {
                        iv.setImageDrawable(placeholder);
                    }
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    if (iv.getTag() != uri) {
                        return;
                    }
                    if (errorDrawable != null) {
                        iv.setImageDrawable(errorDrawable);
                    } else {
                        showError(iv);
                    }
                }
            });
        }

        private void showError(ImageView iv) {
            if (errorImageRes != 0) {
                iv.setImageResource(errorImageRes);
            }
        }

        @Override
        public int getItemCount() {
            return urls.size();
        }
    }
}
