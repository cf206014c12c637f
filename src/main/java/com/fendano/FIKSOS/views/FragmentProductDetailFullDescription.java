/*
 * Shows an HTML text from the arguments inside an AdvancedWebView, with a localized
 * product-description title above it. onCreate reads the HTML, a title and two flags. onCreateView
 * hides the title when fromabout is set and loads the HTML. setDrawerStatus enables the navigation
 * drawer only when frommain is set. On view destroy the WebView is paused, cleared and stopped.
 * DetailWebViewClient sorts clicked links into dial, mail-chooser and view intents, and the
 * AdvancedWebView.Listener callbacks do nothing.
 */
package com.fendano.FIKSOS.views;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import com.fendano.FIKSOS.Library.Webviews.AdvancedWebView;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.controllers.MainActivity;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentProductDetailFullDescription extends CartFragments implements AdvancedWebView.Listener {

    // ***************************************************** Variables ************************************************************************//
    public static final String FRAGMENT_ID = "34";

    private View fragmentView = null;

    private MainActivity mainActivity;
    private GetLanguageData.GetLanguage mGetLanguage;
    String mStringDescription = "";
    String mStringTitle = "";
    boolean isFromAbout = false;
    boolean isFromMain = false;
    PostParseGet mPostParseGet;
    Bundle mBundle;
    AdvancedWebView mWebView;
    TextView mTextViewTitle;
    String mStringDescriptions;
    private float m_downX;
    //***************************************************** Initialization ************************************************************************//

    // override method
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mainActivity = (MainActivity) getActivity();

        mPostParseGet = new PostParseGet(mainActivity);
        mBundle = getArguments();

        mGetLanguage = new GetLanguageData.GetLanguage();

        if (mBundle != null) {
            // The HTML is stored under the app_name string as its key, so the caller must use that
            // same resource string; a missing key gives null.
            mStringDescription = mBundle.getString(getString(R.string.app_name));
            mStringTitle = mBundle.getString(Tags.TITLE_INTENT);
            // getBoolean returns false for a missing key, so by default the title is shown and the
            // drawer is disabled.
            isFromAbout = mBundle.getBoolean("fromabout");
            isFromMain = mBundle.getBoolean("frommain");

        }
    }


    // override method
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentView = inflater.inflate(R.layout.fragment_full_description, container, false);

        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mTextViewTitle = fragmentView.findViewById(R.id.fragment_full_description_textview_title);
        // The visible title comes from the language data, not from the TITLE_INTENT argument.
        mTextViewTitle.setText(mGetLanguage.getProductdescription());

        mWebView = fragmentView.findViewById(R.id.fragment_full_description_webview);
        if (isFromAbout){
            mTextViewTitle.setVisibility(View.GONE);
        }else {
            mTextViewTitle.setVisibility(View.VISIBLE);
        }
        // Registers this fragment as the listener, so the empty callbacks at the end of the class
        // receive the page events.
        mWebView.setListener(getActivity(), this);
        // Geolocation and mixed content are turned off; cookies, including third-party cookies,
        // are turned on.
        mWebView.setGeolocationEnabled(false);
        mWebView.setMixedContentAllowed(false);
        mWebView.setCookiesEnabled(true);
        mWebView.setThirdPartyCookiesEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            public void onPageFinished(WebView view, String url) {
            }
        });


        mWebView.setWebChromeClient(new WebChromeClient() {

            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        mWebView.loadHtml(mStringDescription);


        return fragmentView;
    }


    // to initialize this fragment and pass parameter if required
    public static FragmentProductDetailFullDescription newInstance() {
        FragmentProductDetailFullDescription fragment = new FragmentProductDetailFullDescription();
        return fragment;
    }
//***************************************************** overrided methods ************************************************************************//

    // override method
    @Override
    public void doWork() {
    }

    //***************************************************** Standard Rq methods ************************************************************************//

    @Override
    public void setDrawerStatus() {
        // Called with the fragment's drawer state: only a fragment opened with frommain=true
        // leaves the drawer usable.
        if (isFromMain) {
            mainActivity.enableDrawer();
        } else {
            mainActivity.disableDrawer();
        }
    }

    public void onResumeData() {
        // Hides the options bar each time the fragment resumes.
        mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);

    }

    // override method
    @Override
    public void onResume() {
        super.onResume();

        onResumeData();
    }

    // override method
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mWebView != null) {
            try {
                // WebView.onPause is invoked by reflection. Any failure is ignored so that
                // teardown continues with clearView and stopLoading.
                Class.forName("android.webkit.WebView")
                        .getMethod("onPause", (Class[]) null)
                        .invoke(mWebView, (Object[]) null);

            } catch (Exception e) {

            }
            mWebView.clearView();
            mWebView.stopLoading();
        }


    }

    /**
     * Link router for a WebView: each link goes to an outside app or activity instead of loading
     * in place.
     */
    public class DetailWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            Utility.debugger("jvs url...."+url);

            // Only URLs containing "http" anywhere go on to the checks below. Anything else, for
            // example tel:123, is opened here with ACTION_VIEW, and false is returned.
            if (url.contains("http")||url.contains("https")){

            }else {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Utility.debugger("No activity to handle view intent: " + e.getMessage());
                }
                return false;
            }

            if (url.startsWith("tel:")) {
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Utility.debugger("No activity to handle dial intent: " + e.getMessage());
                }
                return false;
            } else if (url.contains("mailto:")) {
                // Opens a chooser for ACTION_SEND with a fixed subject and body text.
                Intent email = new Intent(Intent.ACTION_SEND);
                int code = 0;
                // code is 0, so the flags end up as FLAG_ACTIVITY_NEW_TASK alone.
                email.setFlags(code | Intent.FLAG_ACTIVITY_NEW_TASK);
                email.setType("vnd.android.cursor.item/email");
                email.putExtra(Intent.EXTRA_SUBJECT, "My Email Subject");
                email.putExtra(Intent.EXTRA_TEXT, "My email content");
                try {
                    startActivity(Intent.createChooser(email, "Send mail using..."));
                } catch (ActivityNotFoundException e) {
                    Utility.debugger("No activity to handle mail intent: " + e.getMessage());
                }
                return false;
            } else if (url.contains("whatsapp")){
                // A matching URL is opened with ACTION_VIEW and falls through to return true.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Utility.debugger("No activity to handle whatsapp intent: " + e.getMessage());
                }
            } else{
                Intent newIntent = new Intent(getActivity(), FragmentProductDetailFullDescription.class);
                newIntent.putExtra("url", url);
                startActivity(newIntent);
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // Shows the WebView's error description and code as a short toast.
            Toast.makeText(getActivity(), description + " errorcode=" + errorCode, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

        }
    }

    /**
     * Callbacks from AdvancedWebView.Listener. Each one is empty, so page start, finish, error,
     * download and external-page events trigger nothing here.
     */
    @Override
    public void onPageStarted(String url, Bitmap favicon) {

    }

    @Override
    public void onPageFinished(String url) {

    }

    @Override
    public void onPageError(int errorCode,
                            String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename,
                                    String mimeType, long contentLength, String contentDisposition,
                                    String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {
    }


}
