/*
 * A fragment that loads the URL passed under Tags.URL_GENERAL into a WebView, with JavaScript and
 * DOM storage on and caching off. Its client hands tel: links to the dialer, opens every other
 * link inside the same view, and hides the progress bar when a page finishes. onResume and doWork
 * hide the host's options bar and toolbar.
 */
package com.fendano.FIKSOS.views;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.controllers.MainActivity;

/**
 * This class shows a general URL in a WebView.
 * <p>
 */

public class FragmentWebviewGeneral extends CartFragments {

    public static final String FRAGMENT_ID = "28";
    Bundle mBundle;
    ProgressBar mProgressBar;
    WebView webView;
    /**
     * Stays empty unless the arguments are non-null and carry a value under Tags.URL_GENERAL.
     */
    String mStringFinalURL ="";

    private View fragmentView = null;
    private MainActivity mainActivity;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainActivity = (MainActivity) getActivity();

        mBundle=getArguments();

        if (mBundle != null) {
            mStringFinalURL = mBundle.getString(Tags.URL_GENERAL);
            Utility.debugger("jvs mStringFinalRequest......" +mStringFinalURL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        fragmentView = inflater.inflate(
                R.layout.fragment_payment_webview_old, container, false);

        mProgressBar= (ProgressBar) fragmentView.findViewById(R.id.fragment_payment_webview_webview_progressbar);
        webView = (WebView)fragmentView.findViewById(R.id.fragment_payment_webview_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // LOAD_NO_CACHE makes each page load come from the network instead of the cache.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);

        // webViewClient is a field initializer, so it is already set here; attaching it before
        // loadUrl means the first page's onPageFinished also hides the progress bar.
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(mStringFinalURL);


        return fragmentView;
    }


    /**
     * Sets no arguments, so the caller must call setArguments before the fragment is created, or
     * the URL stays empty.
     */
    public static FragmentWebviewGeneral newInstance() {
        FragmentWebviewGeneral fragmentWebviewGeneral = new FragmentWebviewGeneral();
        return fragmentWebviewGeneral;
    }


    @Override
    public void doWork() {
        onResumeData();
    }


    public void onResumeData() {
        // INVISIBLE hides both views but keeps their layout space, unlike GONE.
        mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        mainActivity.toolbar.setVisibility(View.INVISIBLE);
    }
    @Override
    public void onResume() {
        super.onResume();
        onResumeData();
    }


    public WebViewClient webViewClient =new WebViewClient(){
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // tel: links open the dialer with the number filled in but do not place the call; if
            // no app can handle the intent, the error is logged and the link is ignored.
            if(url.startsWith("tel:"))
            {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Utility.debugger("No activity to handle dial intent: " + e.getMessage());
                }
            }
            else
                view.loadUrl(url);

            // Returning true for every URL tells the WebView that this client handled the link
            // itself.
            return  true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after every finished page, not only the first one.
            mProgressBar.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
        }
    };



}
