/*
 * Applies a common set of WebView settings (zoom, JavaScript, DOM storage, network images) and
 * installs a WebChromeClient plus a WebViewClient that toasts on page start and finish.
 * configureWebView forwards those two events to a caller-supplied WebViewClient.
 * configureWebViewWithRedirect instead intercepts URL loads and hands them to an external app
 * through an intent. Each call replaces whatever clients the WebView already had.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import toast.ErrorToast;

public class WebViewHelper {
    /**
     * Public and mutable; getTag reads it at call time, so a reassignment changes later toast
     * text.
     */
    public static String TAG = "WebViewUtil";

    public static String getTag() {
        return TAG;
    }

    /**
     * The callback is never set on the WebView itself; only onPageStarted and onPageFinished reach
     * it, after the toast, and it may be null.
     */
    public static void configureWebView(WebView webView, WebViewClient callback) {

        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        // Hides the on-screen zoom buttons while pinch zoom stays enabled.
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);//一个坑 WebView默认是屏蔽了JS的
        webSettings.setBuiltInZoomControls(true);
        webSettings.setBlockNetworkImage(false);
        // Overview mode starts zoomed out to fit the page width; SINGLE_COLUMN lays content out in
        // one column.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDomStorageEnabled(true);

        // An empty subclass: chrome events get default behaviour, and any earlier chrome client is
        // replaced.
        webView.setWebChromeClient(new WebChromeClient() {
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                ErrorToast.show(getTag() + ";" + "onPageStarted enter");
                if (callback != null)
                    callback.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ErrorToast.show(getTag() + ";" + "onPageFinished enter");
                if (callback != null)
                    callback.onPageFinished(view, url);
            }
        });
    }

    public static void configureWebViewWithRedirect(final Activity activity, WebView webView) {
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);//一个坑 WebView默认是屏蔽了JS的
        webSettings.setBuiltInZoomControls(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);

        webView.setWebChromeClient(new WebChromeClient() {
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                /**
                 * 拦截所有跳转，改为打开微信
                 */
                try {
                    ErrorToast.show("WebViewUtil shouldOverrideUrlLoading url:" + url);
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("weixin://dl/business/?ticket=YOUR_TICKET"));
                    activity.startActivity(intent);
                    // true tells the WebView not to load the url itself.
                    return true;
                } catch (Exception e) {
                    // If starting the activity throws, for example when no app handles the scheme,
                    // false lets the WebView load the url normally.
                    return false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                ErrorToast.show(getTag() + ";" + "onPageStarted enter");
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                ErrorToast.show(getTag() + ";" + "onPageFinished enter");
            }
        });
    }

}
