/*
 * Stand-in for ImageWatcher (byc.imagewatcher, not served): ImageWatcherHelper, which puts an ImageWatcher over an
 * Activity's content (android.R.id.content) the first time show(...) is called.
 *   with(Activity, ImageWatcher.Loader)          a helper for that activity, pictures fetched through the loader
 *   setTranslucentStatus(int), setErrorImageRes(int), setOnStateChangedListener(..)   chainable settings
 *   show(List<Uri>, int position)                 shows the pictures full-screen, starting at position
 *   handleBackPressed()                           hides a showing watcher; true when it did
 *   getImageWatcher()                             the watcher (null before the first show)
 */
package byc.imagewatcher;

import android.app.Activity;
import android.net.Uri;
import android.view.ViewGroup;

import java.util.List;

public class ImageWatcherHelper {

    private final Activity activity;
    private final ImageWatcher.Loader loader;
    private int translucentStatus;
    private int errorImageRes;
    private ImageWatcher.OnStateChangedListener stateListener;
    private ImageWatcher watcher;

    private ImageWatcherHelper(Activity activity, ImageWatcher.Loader loader) {
        this.activity = activity;
        this.loader = loader;
    }

    public static ImageWatcherHelper with(Activity activity, ImageWatcher.Loader loader) {
        if (activity == null) {
            throw new NullPointerException("activity is null");
        }
        if (loader == null) {
            throw new NullPointerException("loader is null");
        }
        return new ImageWatcherHelper(activity, loader);
    }

    public ImageWatcherHelper setTranslucentStatus(int statusBarHeight) {
        this.translucentStatus = statusBarHeight;
        if (watcher != null) {
            watcher.setTranslucentStatus(statusBarHeight);
        }
        return this;
    }

    public ImageWatcherHelper setErrorImageRes(int res) {
        this.errorImageRes = res;
        if (watcher != null) {
            watcher.setErrorImageRes(res);
        }
        return this;
    }

    public ImageWatcherHelper setOnStateChangedListener(ImageWatcher.OnStateChangedListener listener) {
        this.stateListener = listener;
        if (watcher != null) {
            watcher.setOnStateChangedListener(listener);
        }
        return this;
    }

    public void show(List<Uri> urlList, int position) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        ensureWatcher().show(urlList, position);
    }

    public boolean handleBackPressed() {
        return watcher != null && watcher.handleBackPressed();
    }

    public ImageWatcher getImageWatcher() {
        return watcher;
    }

    private ImageWatcher ensureWatcher() {
        if (watcher == null) {
            watcher = new ImageWatcher(activity);
            watcher.setLoader(loader);
            watcher.setTranslucentStatus(translucentStatus);
            watcher.setErrorImageRes(errorImageRes);
            watcher.setOnStateChangedListener(stateListener);
            ViewGroup content = activity.findViewById(android.R.id.content);
            content.addView(watcher, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        return watcher;
    }
}
