/*
 * Inflates a test layout and holds a WebViewClient that, when a page from the same host as
 * mStringURL finishes loading, writes the Android ID, device type and push token into form fields
 * by loading a javascript: URL. The Android ID is read in onCreateView, so it is empty before the
 * view is created. WebAppInterface only logs the HTML a page passes to it.
 */
package com.fendano.FIKSOS.views;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.controllers.MainActivity;

/**
 * Placeholder screen with a web client that fills device fields in the loaded page.
 */
public class FragmentComingSoon extends NonCartFragment
{
	private View fragmentView = null;
	MainActivity mainActivity;
	WebView webView;
	String mStringURL = "http://crm.example/";
	private String mStringAndroidId = "";

	@Override
	public void onCreate (Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		mainActivity = (MainActivity) getActivity();
	}

	@Override
	public View onCreateView (LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState)
	{
		fragmentView = inflater.inflate(R.layout.test_layout, container, false);
		// Read here so that onPageFinished can put it into the page.
		mStringAndroidId = Settings.Secure.getString(
				mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
		return fragmentView;
	}
	@Override
	public void doWork()
	{
		super.doWork();
		onResumeData();
	}
	@Override
	public void onResume()
	{
		super.onResume();
	}
	public void onResumeData()
	{

	}

	private boolean isCrmPage (String url)
	{
		if (url == null)
		{
			return false;
		}
		Uri page = Uri.parse(url);
		Uri base = Uri.parse(mStringURL);
		String scheme = page.getScheme();
		return page.getHost() != null
				&& page.getHost().equalsIgnoreCase(base.getHost())
				&& scheme != null
				&& (scheme.equalsIgnoreCase(base.getScheme()) || scheme.equalsIgnoreCase("https"));
	}

	public class WebAppInterface
	{
		Context mContext;

		/** Instantiate the interface and set the context */
		WebAppInterface (Context c)
		{
			mContext = c;
		}

		/** Logs the HTML passed from the web page */
		@JavascriptInterface
		public void processHTML (String html)
		{
			Utility.debugger("jvs get toast..." + html);
		}

	}

	public WebViewClient webViewClient = new WebViewClient()
	{
		@Override
		public boolean shouldOverrideUrlLoading (WebView view, String url)
		{
			Utility.debugger("jvs shouldOverrideUrlLoading");
			// Every link is loaded into this same WebView rather than handed to another app.
			view.loadUrl(url);
			return false;
		}

		@Override
		public void onPageFinished (WebView view, String url)
		{
			Utility.debugger("jvs url "+url);
			// Device values are written only into pages that pass the host and scheme check.
			if (!isCrmPage(url))
			{
				return;
			}
			// fill the page's hidden device fields
			view.loadUrl("javascript:document.getElementById('api_device_id').value='"+mStringAndroidId+"';document.getElementById('api_device_type').value='"+Tags.AppDeviceType+"';document.getElementById('api_device_token').value='"+ Tags.mStringGCMID+"'");
		}
	};

}
