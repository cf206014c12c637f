/*
 * Shows a PDF or other web page whose url comes in the arguments, inside a WebView, sending a bare
 * .pdf link through an online document viewer first. onCreate works out the final url, and
 * onCreateView sets up the WebView and loads it. Links within the page keep http and https
 * addresses in the WebView and pass any other scheme to an outside app.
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
 * Shows a PDF (e.g. the customer's resale certificate) in a WebView: the url of Tags.URL_GENERAL
 * is the online viewer's url of the document.
 */
public class FragmentWebviewPDF extends CartFragments {

    public static final String FRAGMENT_ID = "36";

    /**
     * Viewer used for a PDF url given without it (a WebView does not render PDF files itself).
     */
    private static final String PDF_VIEWER_URL = "https://docs.google.com/viewer?url=";

    private View fragmentView = null;
    private MainActivity mainActivity;
    private WebView mWebView;
    private ProgressBar mProgressBar;
    private String mStringFinalURL = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        Bundle mBundle = getArguments();
        if (mBundle != null && mBundle.getString(Tags.URL_GENERAL) != null) {
            mStringFinalURL = mBundle.getString(Tags.URL_GENERAL);
        }
        if (mStringFinalURL.toLowerCase().endsWith(".pdf") && !mStringFinalURL.startsWith(PDF_VIEWER_URL)) {
            mStringFinalURL = PDF_VIEWER_URL + mStringFinalURL;
        }
        Utility.debugger("jvs pdf url......" + mStringFinalURL);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_webview_pdf, container, false);
        mProgressBar = (ProgressBar) fragmentView.findViewById(R.id.fragment_webview_pdf_progressbar);
        mWebView = (WebView) fragmentView.findViewById(R.id.fragment_webview_pdf_webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // No cache, so each opening fetches the document fresh.
        mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mWebView.getSettings().setBuiltInZoomControls(true);
        // Pinch zoom stays on while the on-screen zoom buttons are hidden.
        mWebView.getSettings().setDisplayZoomControls(false);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                } else {
                    openOutside(url);
                }
                // Returning true for every url means the WebView itself never handles a link: web
                // links are reloaded in it explicitly and other schemes leave the app.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The bar is hidden after the first finished page and nothing shows it again for
                // later navigations.
                mProgressBar.setVisibility(View.GONE);
            }
        });
        mWebView.loadUrl(mStringFinalURL);
        return fragmentView;
    }

    private void openOutside(String url) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // With no app able to handle the scheme, the tap only logs the exception and the page
            // stays as it is.
            e.printStackTrace();
        }
    }

    public void onResumeData() {
        if (mainActivity.mRelativeLayoutOptions != null) {
            // INVISIBLE hides the options bar but keeps its space in the layout, unlike GONE.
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
        onResumeData();
    }

    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            // Any pending load is stopped before the view hierarchy goes away.
            mWebView.stopLoading();
        }
        super.onDestroyView();
    }
}
