/*
 * Shows a web page in a WebView that can go full screen. initData reads the "url" extra and builds
 * a ProgressWebView, adds the token bridge only when the decoded url's host is an app host, wires
 * the page callbacks and the chrome client, then loads the decoded url. Links the page follows go
 * to Navigator instead of loading here. For custom (video) views the chrome client puts a
 * landscape, touch-blocking overlay on the decor view, then restores portrait and the page when
 * the view closes. onDestroy stops the WebView and tears it down.
 */
package com.braretia.xuedu.business.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.utils.LogUtils;
import com.braretia.xuedu.R;
import com.braretia.xuedu.common.manager.Navigator;
import com.braretia.xuedu.common.manager.UserSession;
import com.braretia.xuedu.common.view.ProgressWebView;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.List;

/**
 * 加载Url的WebUrlActivity
 */
public class WebUrlActivity extends BaseActivity
{
    /**
     * Hosts of the app's own pages, the only ones given the token bridge. A link followed from a
     * page opens in this activity too, whatever its host.
     */
    private static final List<String> APP_HOSTS = Arrays.asList("ke.study-portal.example", "help.app.example", "www.school-sample.example");
    /**
     * Raw intent extra, possibly still URL-encoded; it is decoded only when checked and when
     * loaded.
     */
    private String url;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
        @BindView(R.id.web_container)
        FrameLayout web_container;
    /**
     * Created in code rather than inflated, and set to null in onDestroy once destroyed.
     */
    private ProgressWebView webView;

    /**
     * Left empty: this activity builds no component and gets nothing injected.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_web;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // May be null when the extra is absent; isAppPage and loadInitialUrl both then do nothing.
        url = getIntent().getStringExtra("url");
        //WebView加入了JS Bridge支持，JS调用APP的Native方法获取token
        webView = new ProgressWebView(this);
        // Checked once, against the first url only, so the bridge never depends on later pages.
        if (isAppPage(url)) {
            webView.addJavascriptInterface(new AppInfoJsInterface(), "native");
        }
        webView.setNFWebViewClientListner(new ProgressWebView.WebViewClientListener() {

            @Override
            public void onStart(String url) {
                // Only http or www urls set the loading title; other schemes leave the title as it
                // was.
                if (url.startsWith("http") || url.startsWith("www.")){
                    toolbar_title.setText("加载中");
                }
            }

            @Override
            public boolean onOverrideUrlLoad(WebView view, String url) {
                // Every link navigation is handed to Navigator to open elsewhere, and returning
                // true stops this WebView loading it itself.
                Navigator.openWebUrl(WebUrlActivity.this, url);
                return true;
            }
            @Override
            public void onFinished(String title, String url) {
                // Titles from non-web urls, such as about:blank, are ignored so they don't
                // overwrite the toolbar.
                if (!url.startsWith("http") && !url.startsWith("www.")) {
                    return;
                }
                if (toolbar_title != null) {
                    toolbar_title.setText(title);
                }
            }

        });
        // web_container must already be bound by the view binding before initData runs, or this
        // throws.
        web_container.addView(webView);
        initWebChromeClient();
        loadInitialUrl();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the web view after the base activity has handled it.
        webView.onActivityResult(requestCode, resultCode, data);
    }

    // JS调用Android代码
    private static class AppInfoJsInterface {
        @JavascriptInterface
        public String getAppInfo() {
            JSONObject jsonObject = new JSONObject();
            // Runs on the WebView's JavaScript thread, not the UI thread; the page receives a JSON
            // string of the form {"token":"…"}.
            jsonObject.put("token", UserSession.getInstance().getUserInfo().getAccess_token());
            return jsonObject.toJSONString();
        }
    }

    /**
     * Whether the page that loadInitialUrl loads, the decoded url, is on one of APP_HOSTS.
     */
    private static boolean isAppPage(String url) {
        try {
            // Decodes, then compares the exact host: "https%3A%2F%2Fhelp.app.example%2Fx" decodes
            // to host help.app.example, which matches; a.help.app.example does not. A malformed
            // escape such as "%zz" throws, which gives false.
            return url != null && APP_HOSTS.contains(Uri.parse(URLDecoder.decode(url, "UTF-8")).getHost());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 解码url后加载，解码失败则加载原始url
     */
    private void loadInitialUrl() {
        LogUtils.debugInfo("url", url);
        // A null url, or one without an http or www prefix, loads nothing and leaves the page
        // blank.
        if (url != null && (url.startsWith("http") || url.startsWith("www."))) {
            try {
                webView.loadUrl(URLDecoder.decode(url, "UTF-8"));
            } catch (Exception e) {
                webView.loadUrl(url);
                e.printStackTrace();
            }
        }
    }

    //视频全屏播放
    WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Non-null exactly while a custom view is shown; both enter and exit use it as their guard.
     */
    View customView;
    FrameLayout fullscreenContainer;
    /**
     * One shared params object, used both for the video inside the overlay and for the overlay
     * inside the decor view.
     */
    protected static final FrameLayout.LayoutParams FULL_SCREEN_PARAMS = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    private void initWebChromeClient() {
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Toast.makeText(WebUrlActivity.this, message, Toast.LENGTH_SHORT).show();
                // Confirming lets the page's alert() return; the message appears as a toast
                // instead of a dialog.
                result.confirm();
                return true;
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                enterFullScreen(view, callback);
            }

            @Override
            public void onHideCustomView() {
                exitFullScreen();
            }

            @Override
            public View getVideoLoadingProgressView() {

                // An empty full-size frame stands in for the default video-loading indicator.
                FrameLayout frameLayout = new FrameLayout(WebUrlActivity.this);

                frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

                return frameLayout;
            }
        });
    }

    private void enterFullScreen(View view, WebChromeClient.CustomViewCallback callback) {
        // A second show request while one is on screen is refused at once through its own
        // callback.
        if (customView != null) {
            callback.onCustomViewHidden();
            return;
        }
        // false adds FLAG_FULLSCREEN (see setFullScreen), so this hides the status bar before
        // rotating.
        setFullScreen(false);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        web_container.setVisibility(View.INVISIBLE);
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();

        // The black overlay sits on top of the decor view, above all content, and takes up touches
        // the video does not handle.
        fullscreenContainer = new TouchBlockingFrameLayout(this);
        fullscreenContainer.addView(view, FULL_SCREEN_PARAMS);
        decorView.addView(fullscreenContainer, FULL_SCREEN_PARAMS);
        customView = view;
        customViewCallback = callback;
    }

    private void exitFullScreen() {
        if (customView == null) {
            return;
        }
        setFullScreen(true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        FrameLayout decorView = (FrameLayout) getWindow().getDecorView();

        decorView.removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        // The WebView is told the view is gone only after the overlay has been removed; the guard
        // above ensures the callback is set.
        customViewCallback.onCustomViewHidden();
        web_container.setVisibility(View.VISIBLE);
    }

    private void setFullScreen(boolean value) {
        // The mask limits the change to FLAG_FULLSCREEN: value true clears it (value 0), false
        // sets it.
        getWindow().setFlags(

                value ? 0 : WindowManager.LayoutParams.FLAG_FULLSCREEN,

                WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    static class TouchBlockingFrameLayout extends FrameLayout {

        public TouchBlockingFrameLayout(Context context) {
            super(context);

            setBackgroundColor(context.getResources().getColor(android.R.color.black));
        }

        @Override

        public boolean onTouchEvent(MotionEvent ev) {

            // Consumes every unhandled touch so nothing falls through to the hidden page
            // underneath.
            return true;
        }
    }

    @Override
    public void onDestroy()
    {
        // Stops loading before destroy, then empties the container; any exception is printed, and
        // super.onDestroy still runs.
        if (webView != null){
            try {
                webView.stopLoading();
                webView.destroy();
                web_container.removeAllViews();
                webView = null;
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        super.onDestroy();
    }
}
