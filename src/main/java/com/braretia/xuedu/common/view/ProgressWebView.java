/*
 * WebView that adds its own 2dp horizontal progress bar as a child and installs its own
 * WebViewClient and WebChromeClient in the constructor. The clients show the bar when a page
 * starts, feed it the load progress, hide it when the page finishes, and pass each event on to the
 * optional listener. The file chooser is a two-step exchange: onShowFileChooser keeps the page's
 * callback and starts the picker, and the hosting Activity must pass its result to
 * onActivityResult, which answers the callback and clears it.
 */
package com.braretia.xuedu.common.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.braretia.xuedu.common.utils.DensityUtils;

/**
 * WebView with a thin progress bar along its top. Page start, link loading and page finish are
 * reported to the WebViewClientListener. A page's file input opens a picker (while this view's
 * own WebChromeClient is set), and the pick comes back through onActivityResult.
 */
public class ProgressWebView extends WebView {

    /**
     * Request code that marks the picker's result in onActivityResult.
     */
    private static final int REQUEST_FILE_CHOOSER = 1001;

    public interface WebViewClientListener {
        void onStart(String url);

        boolean onOverrideUrlLoad(WebView view, String url);

        void onFinished(String title, String url);
    }

    private ProgressBar progressBar;
    private WebViewClientListener listener;
    private ValueCallback<Uri[]> filePathCallback;

    @SuppressLint("SetJavaScriptEnabled")
    public ProgressWebView(Context context) {
        super(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        // WebChromeClient reports progress from 0 to 100, so a max of 100 maps it directly.
        progressBar.setMax(100);
        addView(progressBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(2)));
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                progressBar.setVisibility(VISIBLE);
                if (listener != null) {
                    listener.onStart(url);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // False lets the WebView load the URL itself, so with no listener every link loads
                // in this view.
                return listener != null && listener.onOverrideUrlLoad(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(GONE);
                if (listener != null) {
                    listener.onFinished(view.getTitle(), url);
                }
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
                filePathCallback = callback;
                ((Activity) getContext()).startActivityForResult(params.createIntent(), REQUEST_FILE_CHOOSER);
                // Returning true tells the WebView that the callback will be answered later.
                return true;
            }
        });
    }

    public void setNFWebViewClientListner(WebViewClientListener listener) {
        this.listener = listener;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_FILE_CHOOSER && filePathCallback != null) {
            filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            // Cleared after answering, so a later result with the same code does not reach the
            // spent callback.
            filePathCallback = null;
        }
    }
}
