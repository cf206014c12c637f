/*
 * Plays a video or shows a page from a url passed in the arguments, inside a WebView. onCreate
 * first rewrites the url through toPlayableUrl, which turns a YouTube watch or short link into the
 * embed address and adds https to a bare host. The WebView pauses and resumes with the fragment
 * and is destroyed with its view.
 */
package com.fendano.FIKSOS.views;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.controllers.MainActivity;

/**
 * Plays a video (or shows the social page) whose url MainActivity passes under R.string.app_name
 * in a WebView; a YouTube watch link is played through its embedded player.
 */
public class FragmentYoutubeWebview extends CartFragments {

    public static final String FRAGMENT_ID = "37";

    private View fragmentView = null;
    private MainActivity mainActivity;
    private WebView mWebView;
    private ProgressBar mProgressBar;
    private String mStringURL = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        Bundle mBundle = getArguments();
        if (mBundle != null && mBundle.getString(getString(R.string.app_name)) != null) {
            // The url is trimmed before rewriting so that stray spaces do not end up in the scheme
            // check or the parsed host.
            mStringURL = toPlayableUrl(mBundle.getString(getString(R.string.app_name)).trim());
        }
        Utility.debugger("jvs video url......" + mStringURL);
    }

    /**
     * youtube.com/watch?v=ID and youtu.be/ID play in https://www.youtube.com/embed/ID; a url
     * without a scheme gets https.
     */
    static String toPlayableUrl(String url) {
        // An empty string gets no scheme; it parses with no host and comes back unchanged.
        if (!url.equalsIgnoreCase("") && !url.contains("://")) {
            url = "https://" + url;
        }
        Uri mUri = Uri.parse(url);
        String mStringHost = mUri.getHost() == null ? "" : mUri.getHost().toLowerCase();
        String mStringVideoId = null;
        if (mStringHost.endsWith("youtube.com") && mUri.getPath() != null && mUri.getPath().startsWith("/watch")) {
            mStringVideoId = mUri.getQueryParameter("v");
        } else if (mStringHost.equals("youtu.be") && mUri.getLastPathSegment() != null) {
            // For "youtu.be/abc" the last path segment "abc" is the video id.
            mStringVideoId = mUri.getLastPathSegment();
        }
        // A missing or empty id, such as a watch url with no v parameter, keeps the url as it was.
        return mStringVideoId == null || mStringVideoId.equalsIgnoreCase("") ? url : "https://www.youtube.com/embed/" + mStringVideoId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_youtube_webview, container, false);
        mProgressBar = (ProgressBar) fragmentView.findViewById(R.id.fragment_youtube_webview_progressbar);
        mWebView = (WebView) fragmentView.findViewById(R.id.fragment_youtube_webview_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Lets the embedded player start without a tap.
        mWebView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                } else {
                    // app links (intent:, market:, fb: ...) open in their apps
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgressBar.setVisibility(View.GONE);
            }
        });
        mWebView.loadUrl(mStringURL);
        return fragmentView;
    }

    public void onResumeData() {
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        }
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void doWork() {
        onResumeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mWebView != null) {
            // Pairs with the onPause below, so the page's media resumes when the screen comes
            // back.
            mWebView.onResume();
        }
        onResumeData();
    }

    @Override
    public void onPause() {
        // stops the video when the screen goes to the background
        if (mWebView != null) {
            mWebView.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            mWebView.stopLoading();
            // destroy follows stopLoading because the WebView is not reused; the next onCreateView
            // inflates a new one.
            mWebView.destroy();
        }
        super.onDestroyView();
    }
}
