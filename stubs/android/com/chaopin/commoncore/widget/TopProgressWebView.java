/*
 * Stand-in for the maker's common library (com.chaopin.commoncore, not served): TopProgressWebView, a WebView with
 * a thin (3dp) horizontal progress bar along its top edge that follows the page's load progress and hides at 100%.
 * The progress comes from the view's own WebChromeClient; a client set by the app through setWebChromeClient is
 * still told of progress and titles (onProgressChanged / onReceivedTitle are passed on to it).
 */
package com.chaopin.commoncore.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

public class TopProgressWebView extends WebView {

    private final ProgressBar progressBar;
    private WebChromeClient appClient;

    public TopProgressWebView(Context context) {
        this(context, null);
    }

    public TopProgressWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public TopProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        int height = (int) (3 * context.getResources().getDisplayMetrics().density + 0.5f);
        addView(progressBar, new AbsoluteLayout.LayoutParams(LayoutParams.MATCH_PARENT, height, 0, 0));
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                setProgressShown(newProgress);
                if (appClient != null) {
                    appClient.onProgressChanged(view, newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (appClient != null) {
                    appClient.onReceivedTitle(view, title);
                }
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                if (appClient != null) {
                    appClient.onReceivedIcon(view, icon);
                }
            }
        });
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        appClient = client;
    }

    /** the bar along the top (for tests and styling) */
    public ProgressBar getProgressBar() {
        return progressBar;
    }

    private void setProgressShown(int progress) {
        progressBar.setProgress(progress);
        progressBar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
    }
}
