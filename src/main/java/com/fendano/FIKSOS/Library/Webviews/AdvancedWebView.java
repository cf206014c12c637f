/*
 * Puts an internal ForwardingClient into the WebView's client slot when the view is built and
 * keeps the screen's own client aside, so each page callback goes first to the optional Listener
 * and then to that client. The Listener is reached only through liveListener(), which drops events
 * once the weakly held activity is gone or finishing. Links whose scheme is outside the small set
 * the WebView displays are not loaded but handed to onExternalPageRequest. The other methods are
 * one-line switches over WebSettings and CookieManager, plus loadHtml.
 */
package com.fendano.FIKSOS.Library.Webviews;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;

/**
 * A WebView that reports its page events to a {@link Listener} (page started / finished / failed, a download
 * asked for, a link the WebView cannot show itself) besides the WebViewClient the screen sets, and that has
 * one-call switches for geolocation, mixed content and cookies, and loads an HTML text with {@link #loadHtml}.
 */
public class AdvancedWebView extends WebView {

    /**
     * Callbacks arrive only when liveListener() returns this listener; when setListener was given
     * an activity, none arrive once that activity is finishing or has been collected.
     */
    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int errorCode, String description, String failingUrl);

        void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength,
                                 String contentDisposition, String userAgent);

        /**
         * A link whose scheme the WebView cannot show (tel:, mailto:, market:, an app's own scheme...); it is not loaded.
         */
        void onExternalPageRequest(String url);
    }

    /**
     * Weak, so the view does not keep the activity reachable; null when setListener got no
     * activity, and liveListener() then ignores activity state.
     */
    private WeakReference<Activity> mActivity;
    private Listener mListener;
    /**
     * The screen's client, stored by the overridden setWebViewClient; ForwardingClient calls it
     * after the listener in each override, and null just skips that step.
     */
    private WebViewClient mCustomWebViewClient;

    public AdvancedWebView(Context context) {
        super(context);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AdvancedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor ends here, so the forwarding client and the download hook exist however
     * the view is built or inflated.
     */
    private void init() {
        // Goes through super because this class's setWebViewClient only stores its argument;
        // calling the override here would leave the WebView with no client and no events
        // forwarded.
        super.setWebViewClient(new ForwardingClient());
        // A download is only announced: the listener gets the URL and a file name guessed by
        // URLUtil.guessFileName from the URL, Content-Disposition and MIME type, and nothing is
        // fetched here.
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Listener listener = liveListener();
                if (listener != null) {
                    listener.onDownloadRequested(url, URLUtil.guessFileName(url, contentDisposition, mimetype), mimetype,
                            contentLength, contentDisposition, userAgent);
                }
            }
        });
    }

    /**
     * The listener gets the events as long as the activity is not finishing.
     */
    public void setListener(Activity activity, Listener listener) {
        // A null activity stores a null reference, so liveListener() then returns the listener
        // whenever it is set.
        this.mActivity = activity == null ? null : new WeakReference<>(activity);
        this.mListener = listener;
    }

    /**
     * The given client still gets its calls, after the listener.
     */
    @Override
    public void setWebViewClient(WebViewClient client) {
        // super is not called, so the ForwardingClient stays installed; passing null stops
        // forwarding to a screen client while the listener keeps getting its events.
        this.mCustomWebViewClient = client;
    }

    public void setGeolocationEnabled(boolean enabled) {
        getSettings().setGeolocationEnabled(enabled);
    }

    public void setMixedContentAllowed(boolean allowed) {
        // Only the two extreme modes are offered: true lets HTTP subresources load on HTTPS pages,
        // false blocks them.
        getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    public void setCookiesEnabled(boolean enabled) {
        // CookieManager is one instance for the whole app process, so this switch affects every
        // WebView, not only this one.
        CookieManager.getInstance().setAcceptCookie(enabled);
    }

    public void setThirdPartyCookiesEnabled(boolean enabled) {
        // Unlike accepting cookies, third-party acceptance is set per WebView, so only this view
        // changes.
        CookieManager.getInstance().setAcceptThirdPartyCookies(this, enabled);
    }

    public void loadHtml(String html) {
        // A null text becomes an empty page; the text is loaded as UTF-8 HTML with no base URL and
        // no history URL.
        loadDataWithBaseURL(null, html == null ? "" : html, "text/html", "utf-8", null);
    }

    private Listener liveListener() {
        if (mListener == null) {
            return null;
        }
        // Examples: after setListener(null, l) mActivity is null, so l is returned as long as it
        // is set; after setListener(activity, l) null is returned once the activity is finishing
        // or its weak reference was cleared.
        Activity activity = mActivity == null ? null : mActivity.get();
        if (mActivity != null && (activity == null || activity.isFinishing())) {
            return null;
        }
        return mListener;
    }

    private static boolean isShownInWebView(Uri uri) {
        String scheme = uri.getScheme();
        // A URL without a scheme, such as a relative path, is left to the WebView.
        if (scheme == null) {
            return true;
        }
        // Lower-cased first, so "HTTPS" matches; "tel:123" gives "tel", which is outside the list,
        // so that link goes to onExternalPageRequest.
        scheme = scheme.toLowerCase();
        return scheme.equals("http") || scheme.equals("https") || scheme.equals("file") || scheme.equals("about")
                || scheme.equals("data") || scheme.equals("javascript");
    }

    /**
     * Each override reports to the listener first, then passes the same call to
     * mCustomWebViewClient; callbacks not overridden here use WebViewClient's defaults and never
     * reach the screen client.
     */
    private class ForwardingClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            Listener listener = liveListener();
            if (listener != null) {
                listener.onPageStarted(url, favicon);
            }
            if (mCustomWebViewClient != null) {
                mCustomWebViewClient.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            Listener listener = liveListener();
            if (listener != null) {
                listener.onPageFinished(url);
            }
            if (mCustomWebViewClient != null) {
                mCustomWebViewClient.onPageFinished(view, url);
            }
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // Only main-frame failures become onPageError, so a broken image or script on a page
            // that did load does not report the page as failed; the screen client still gets every
            // error.
            if (request.isForMainFrame()) {
                Listener listener = liveListener();
                if (listener != null) {
                    listener.onPageError(error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
                }
            }
            if (mCustomWebViewClient != null) {
                mCustomWebViewClient.onReceivedError(view, request, error);
            }
        }

        // called instead of the one above before API 23
        @SuppressWarnings("deprecation")
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // No frame check in this form: the older callback carries no request, so each error it
            // reports goes to the listener.
            Listener listener = liveListener();
            if (listener != null) {
                listener.onPageError(errorCode, description, failingUrl);
            }
            if (mCustomWebViewClient != null) {
                mCustomWebViewClient.onReceivedError(view, errorCode, description, failingUrl);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning true stops the WebView from loading the link; the screen client is not
            // asked about such links.
            if (!isShownInWebView(request.getUrl())) {
                external(request.getUrl().toString());
                return true;
            }
            // For displayed schemes the screen client decides; with no screen client, false lets
            // the WebView load the link itself.
            return mCustomWebViewClient != null && mCustomWebViewClient.shouldOverrideUrlLoading(view, request);
        }

        // called instead of the one above before API 24
        @SuppressWarnings("deprecation")
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Uri.parse on the raw string, so the same scheme test applies as in the newer
            // overload.
            if (!isShownInWebView(Uri.parse(url))) {
                external(url);
                return true;
            }
            return mCustomWebViewClient != null && mCustomWebViewClient.shouldOverrideUrlLoading(view, url);
        }

        /**
         * With no live listener the external link is dropped: it is neither loaded nor passed on.
         */
        private void external(String url) {
            Listener listener = liveListener();
            if (listener != null) {
                listener.onExternalPageRequest(url);
            }
        }
    }
}
