/*
 * Loads a URL passed in the fragment arguments into a WebView with JavaScript on and caching off,
 * and hides the host's options bar and toolbar while the page is shown. It leaves the screen once
 * a finished page's URL contains "success=true".
 */
package com.fendano.FIKSOS.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.controllers.MainActivity;

public class FragmentFormWebview extends CartFragments {

	public static final String FRAGMENT_ID = "28";
	private View fragmentView = null;
	private MainActivity mainActivity;
	ProgressBar mProgressBar;
	WebView webView;
	Bundle mBundle;

	String mStringURL = "";

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity = (MainActivity) getActivity();
		mBundle = getArguments();
		if (mBundle != null) {
			// The caller must put the URL under the app_name string as the key; with no arguments
			// mStringURL stays empty.
			mStringURL = mBundle.getString(getString(R.string.app_name));

		}
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

		fragmentView = inflater.inflate(R.layout.fragment_payment_webview_old, container, false);

		webView = (WebView) fragmentView.findViewById(R.id.fragment_payment_webview_webview);
		mProgressBar = (ProgressBar) fragmentView.findViewById(R.id.fragment_payment_webview_webview_progressbar);

		webView.getSettings().setJavaScriptEnabled(true);
		// LOAD_NO_CACHE fetches each page from the network, so a stale copy of the form is not
		// shown from cache.
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.setWebViewClient(webViewClient);
		webView.getSettings().setLoadWithOverviewMode(true);
		webView.getSettings().setUseWideViewPort(true);
		// The progress bar stays visible until onPageFinished hides it.
		webView.loadUrl(mStringURL);

		return fragmentView;
	}

	public static FragmentFormWebview newInstance() {
		FragmentFormWebview fragmentWebview = new FragmentFormWebview();
		return fragmentWebview;
	}


	@Override
	public void doWork() {
		onResumeData();
	}

	public void onResumeData() {
		// Both host views are hidden each time the fragment resumes or doWork runs, so the page
		// gets the whole screen.
		mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
		mainActivity.toolbar.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onResume() {
		super.onResume();
		onResumeData();
	}

	public WebViewClient webViewClient = new WebViewClient() {
		@Override
		public void onPageFinished(WebView view, String url) {

			mProgressBar.setVisibility(View.GONE);
			webView.setVisibility(View.VISIBLE);

			Utility.debugger("jvs form url " + url);

			// The form signals completion by loading a URL that contains success=true; the WebView
			// is then hidden and the fragment is closed through a back press.
			if (url.contains("success=true")) {

				webView.setVisibility(View.INVISIBLE);
				mainActivity.onBackPressed();

			}
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			return false;
		}

	};
}
