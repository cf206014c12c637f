/*
 * Hosts a payment page in a WebView and turns what that page shows into app navigation. onCreate
 * reads the order id, URLs, totals and payment method from the arguments. onCreateView loads the
 * given url, or the order id as an address when url is empty, and registers WebAppInterface under
 * the name HTMLOUT. After each finished page, webViewClient injects JavaScript that hands the body
 * HTML to processHTML. processHTML either reloads amazon_after_loggedin_url with token parameters
 * or parses a JSON result and opens FragmentConfirmOrder. cancelOrder leaves the payment page for
 * My Orders, and clearStack empties the fragment manager.
 */
package com.fendano.FIKSOS.views;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.SweetAlertDialog;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.ui.FloatingViewService;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class FragmentPaymentWebview extends CartFragments {

    // ***************************************************** Variables ************************************************************************//
    public static final String FRAGMENT_ID = "28";

    private View fragmentView = null;

    private MainActivity mainActivity;

    private PostParseGet mPostParseGet;

    Bundle mBundle;

    /**
     * Filled from the arguments in onCreate. mStringOrderId doubles as the page address in
     * onCreateView when mStringURL is empty.
     */
    String mStringOrderId = "";
    String mStringOrderNumber = "";
    String mStringFinalRequest = "";
    /**
     * Order number taken from the JSON result in processHTML; it is reset to empty when the data
     * object has no order_number.
     */
    String orderNumber = "";

    ProgressBar mProgressBar;

    private GetLanguageData.GetLanguage mGetLanguage;

    ServerResponseVO serverResponseVO;

    WebView webView;

    /**
     * When non-empty, processHTML works in token mode: it looks for access_token in the page HTML
     * and loads this URL with the token fields appended. When empty, processHTML works in result
     * mode instead.
     */
    String amazon_after_loggedin_url = "";
    /**
     * Built on the JavaScript bridge thread and read later inside a Runnable posted to the
     * WebView, so these are fields rather than locals. mStrin holds the last "&key=value" pair.
     */
    StringBuilder stringBuilder;
    String mStrin = "";
    GetLoginData mGetLoginData;
    String mStringTotalItem = "";
    /**
     * Read with getDouble, so it is 0.0 when the totalprice key is missing. It is forwarded
     * unchanged to FragmentConfirmOrder.
     */
    double mStringTotalPrice;
    String mStringURL = "";
//***************************************************** Initialization ************************************************************************//

    // to initialize this fragment and pass parameter if required
    public static FragmentPaymentWebview newInstance() {
        FragmentPaymentWebview fragment = new FragmentPaymentWebview();
        return fragment;
    }

    // override method
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast throws ClassCastException if the host is any other activity. Every later
        // navigation and toolbar call goes through this reference.
        mainActivity = (MainActivity) getActivity();

        serverResponseVO = new ServerResponseVO();

        mGetLanguage = new GetLanguageData.GetLanguage();

        mPostParseGet = new PostParseGet(mainActivity);

        mBundle = getArguments();

        mGetLoginData = new GetLoginData();

        if (mBundle != null) {
            mStringOrderId = mBundle.getString(Tags.FINAL_ORDER_ID);
            mStringFinalRequest = mBundle.getString(Tags.FINAL_REQUEST_STRING);
            mStringOrderNumber = mBundle.getString(Tags.FINAL_ORDER_NUMBER);
            // Writes the payment method into a static field on Tags, so the value is shared beyond
            // this fragment once onCreate has run.
            Tags.PAYMENT_METHOD_VALUE = mBundle.getString(Tags.PAYMENT_METHOD);
            amazon_after_loggedin_url = mBundle.getString("amazon_after_loggedin_url");
            mStringTotalItem = mBundle.getString("totalproducts");
            mStringTotalPrice = mBundle.getDouble("totalprice");
            mStringURL=mBundle.getString("url");

            Utility.debugger("jvs load amazon_after_loggedin_url ..." + amazon_after_loggedin_url);
            Utility.debugger("jvs load mStringOrderId URL..." + mStringOrderId);
            Utility.debugger("jvs mStringOrderNumber...." + mStringOrderNumber);
            Utility.debugger("jvs PaymentMethod...." + Tags.PAYMENT_METHOD_VALUE);
        }
        // Bundle.getString returns null for a missing key, so the URL is normalised to empty here.
        // onCreateView then falls back to loading mStringOrderId.
        if (mStringURL==null){
            mStringURL="";
        }
    }

    // override method
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        fragmentView = inflater.inflate(R.layout.fragment_payment_webview_old, container, false);

        // Replaces the empty language object from onCreate with the stored language data.
        // cancelOrder and both result paths in processHTML read their texts from it.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

        mProgressBar = fragmentView.findViewById(R.id.fragment_payment_webview_webview_progressbar);
        webView = fragmentView.findViewById(R.id.fragment_payment_webview_webview);
        // JavaScript is needed by the payment pages and by the processHTML call injected in
        // onPageFinished. LOAD_NO_CACHE makes each load go to the network.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebViewClient(webViewClient);
        //Enable third party javascript payment portal to open in Webview
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Third-party cookie acceptance is a per-WebView setting only from Lollipop on, so
            // older versions skip it.
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        }
        // A non-empty url argument wins; otherwise the string passed under FINAL_ORDER_ID is
        // loaded as the address.
        if (mStringURL!=null && !mStringURL.equalsIgnoreCase("")){
            webView.loadUrl(mStringURL);
        }else {
            webView.loadUrl(mStringOrderId);
        }
        // Exposes WebAppInterface to page scripts as window.HTMLOUT, the name the script injected
        // in onPageFinished calls.
        webView.addJavascriptInterface(new WebAppInterface(mainActivity), "HTMLOUT");
        return fragmentView;
    }

//***************************************************** overrided methods ************************************************************************//

    @Override
    public void doWork() {
        // Re-applies the hidden options bar and toolbar and stops the floating service, the same
        // steps onResume runs.
        onResumeData();
    }

    /**
     * Bridge object whose processHTML is called from page JavaScript. Such calls arrive on a
     * WebView background thread, which is why the UI changes below are posted to the WebView or
     * run through runOnUiThread.
     */
    public class WebAppInterface {
        Context mContext;

        /**
         * Instantiate the interface and set the context
         */
        WebAppInterface(Context c) {
            mContext = c;
        }

        /**
         * Receives the body innerHTML after every finished page. In token mode it extracts the
         * token object and reloads. Otherwise it hides the WebView on known outcome texts, and
         * when the HTML itself starts with "{" it parses the order result.
         */
        @JavascriptInterface
        public void processHTML(String html) {
            // process the html as needed by the app
            Utility.debugger("jvs get amazon_after_loggedin_url..." + amazon_after_loggedin_url);
            if (amazon_after_loggedin_url != null && !amazon_after_loggedin_url.equalsIgnoreCase("")) {
                if (html.contains("access_token")) {
                    Utility.debugger("jvs yes contain...");
                    String mString11;
                    String finalString = "";

                    // Starts two characters before the key so the opening brace and quote are
                    // included. Example: for body text
                    // callback({"access_token":"abc","expires_in":3600}); this yields
                    // {"access_token":"abc","expires_in":3600}); which the next cut trims at ");".
                    mString11 = html.substring(html.indexOf("access_token") - 2);
                    Utility.debugger("jvs contain mString1..." + mString11);

                    String searchApostrophe = ");";

                    // Keeps everything before the first ");", leaving only the JSON object text.
                    finalString = mString11.substring(0, mString11.indexOf(searchApostrophe));
                    Utility.debugger("jvs contain finalString..." + finalString);

                    try {
                        JSONObject object = new JSONObject(finalString);
                        Iterator<String> keys = object.keys();
                        stringBuilder = new StringBuilder();
                        // Each key becomes one "&key=value" pair. The example above gives
                        // &access_token=abc&expires_in=3600, appended to
                        // amazon_after_loggedin_url.
                        while (keys.hasNext()) {
                            String key = keys.next();
                            Utility.debugger("jvs key...." + key);
                            try {
                                Object value = object.get(key);
                                Utility.debugger("jvs values...." + value);
                                mStrin = "&" + key + "=" + value;

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            stringBuilder.append(mStrin);
                            Utility.debugger("jvs make URL..." + amazon_after_loggedin_url + stringBuilder.toString());
                        }

                        // The WebView may only be used on its UI thread, so the reload is posted
                        // rather than called from the bridge thread. The return then skips the
                        // result parsing below.
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                webView.loadUrl(amazon_after_loggedin_url + stringBuilder.toString());
                            }
                        });
                        return;

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    Utility.debugger("jvs no contain...");
                }
            } else {
                Utility.debugger("jvs in elseeee contain...");

                // Any of these markers means the gateway reached a final page. The WebView is made
                // fully transparent on the UI thread, and the JSON check below still runs.
                if (html.contains("Order Placed Successfully") || html.contains("Transaction has been declined") || html.contains("Order Cancelled") || html.contains("order_number")) {
                    Utility.debugger("jvs in elseeee contain000...");
                    mainActivity.runOnUiThread(new Runnable() {
                        public void run() {
                            // setAlpha exists only from Honeycomb on, hence the version guard.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                                webView.setAlpha(0);
                            }
                            Utility.debugger("jvs comeeee...");
                        }
                    });
                } else {
                    Utility.debugger("jvs in elseeee contain111...");
                }
            }
            try {
                // Only a body that is itself a JSON object is parsed. The expected shape is
                // {"data":{"msg":...,"status":...,"order_number":...}}; a missing data, msg or
                // status throws JSONException, which is caught at the end.
                if (!html.equalsIgnoreCase("") && html.startsWith("{")) {
                    Utility.debugger("jvs in iffff calleddd..." + html);

                    JSONObject object = new JSONObject(html);

                    serverResponseVO.setMsg(object.getJSONObject("data").getString("msg"));
                    serverResponseVO.setStatus(object.getJSONObject("data").getString("status"));

                    // order_number is optional; its absence yields an empty order id for the
                    // confirmation screen.
                    if (object.getJSONObject("data").has("order_number")) {
                        orderNumber = object.getJSONObject("data").getString("order_number");
                    } else {
                        orderNumber = "";
                    }
                    serverResponseVO.setData(orderNumber);
                    Utility.debugger("jvs set serverResponseVO...." + serverResponseVO.toString());
                    if (serverResponseVO != null && serverResponseVO.getStatus() != null) {
                        Utility.debugger("jvs serverResponseVO 00....");
                        Utility.debugger("jvs serverResponseVO msg...." + serverResponseVO.getMsg());

                        // Status "1" is success: FragmentConfirmOrder gets the order number and
                        // the order-confirm text. Any other status gets the server message as
                        // title and the transaction-cancelled text. Both paths pass the totals and
                        // final_order_status_code=true.
                        if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                            // On success, navigation runs inside handleMessage and is triggered by
                            // sendEmptyMessage(1); the handler acts only on what == 1.
                            Handler h = new Handler() {
                                @Override
                                public void handleMessage(Message msg) {
                                    if (msg.what == 1) {
                                        FragmentConfirmOrder mFrag = new FragmentConfirmOrder();
                                        Bundle args = new Bundle();
                                        args.putString(Tags.FINAL_ORDER_ID, (String) serverResponseVO.getData());
                                        args.putString("codsuccess", mGetLanguage.getOrderconfirm());
                                        args.putString("totalproducts", mStringTotalItem);
                                        args.putBoolean("codthankyou", true);
                                        args.putDouble("totalprice", mStringTotalPrice);
                                        args.putBoolean("final_order_status_code", true);
                                        mFrag.setArguments(args);
                                        mainActivity.addFragment(mFrag, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PAYMENT_FINAL);
                                    }
                                }
                            };
                            h.sendEmptyMessage(1);
                        } else {
                            Utility.debugger("jvs payment webview in else....");
                            FragmentConfirmOrder mFrag = new FragmentConfirmOrder();
                            Bundle args = new Bundle();
                            args.putString("final_order_status_title", serverResponseVO.getMsg());
                            args.putString(Tags.FINAL_ORDER_ID, orderNumber);
                            args.putString("final_order_status_msg", mGetLanguage.getTransactioncancelled());
                            args.putBoolean("final_order_status_code", true);
                            args.putString("totalproducts", mStringTotalItem);
                            args.putDouble("totalprice", mStringTotalPrice);
                            mFrag.setArguments(args);
                            mainActivity.addFragment(mFrag, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_CONFIRMORDER);

                        }
                    } else {
                        Utility.debugger("jvs serverResponseVO else failed....");
                        Snackbar.with(mainActivity).text(mGetLanguage.getFailedtoplaceorder()).show(mainActivity);
                    }
                }
            } catch (Exception ex) {
                // Any parsing or navigation error is logged and swallowed, leaving the user on the
                // current page.
                ex.printStackTrace();
                Log.v("log_tag", "Error " + ex.getMessage());
            }
        }
    }

    //***************************************************** Standard Rq methods ************************************************************************//

    public void onResumeData() {
        // Hides the options bar and toolbar and stops FloatingViewService while the payment page
        // is shown.
        mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
        mainActivity.toolbar.setVisibility(View.INVISIBLE);

        mainActivity.stopService(new Intent(mainActivity, FloatingViewService.class));

    }
    // override method
    @Override
    public void onResume() {
        super.onResume();

        // Keeps the keyboard hidden. onResumeData hides the toolbar, and the lines after it show
        // the toolbar again when it exists, so the end state is a visible toolbar with the options
        // bar hidden.
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        onResumeData();
        if (mainActivity.toolbar != null)
            mainActivity.toolbar.setVisibility(View.VISIBLE);
    }

    /**
     * Installed in onCreateView. It keeps every navigation inside this WebView and triggers the
     * HTML hand-off after each load.
     */
    public WebViewClient webViewClient = new WebViewClient() {
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Utility.debugger("jvs shouldOverrideUrlLoading....." + url);

            // upi: links are neither loaded nor handed to another app. Returning true for every
            // URL means the WebView never navigates by itself, so non-UPI URLs are loaded
            // explicitly.
            if (url.startsWith("upi:")) {
                Utility.debugger(" UPI Payment Gateway ");

            } else {
                view.loadUrl(url);
            }

            return true;
        }


        public void onPageFinished(WebView view, String url) {

            // The progress bar is hidden after the first finished page and stays hidden.
            mProgressBar.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);

            Utility.debugger("jvs url..." + url);

            // A URL carrying paymentId= is treated as the gateway return page and hidden; every
            // other page is shown.
            if (url.contains("paymentId=")) {
                Utility.debugger("jvs url in iff...");
                webView.setVisibility(View.GONE);

            } else {
                Utility.debugger("jvs url in else...");
                webView.setVisibility(View.VISIBLE);
            }

            // Injects a script that sends the body HTML to WebAppInterface.processHTML. It runs
            // after every finished page, including pages loaded by processHTML itself.
            webView.loadUrl("javascript:window.HTMLOUT.processHTML(document.getElementsByTagName('body')[0].innerHTML);");
        }
    };

    // override method
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears both memory and disk cache when the view is torn down.
        webView.clearCache(true);
    }

    /**
     * Asks for confirmation before leaving payment. Confirm removes all fragments and opens
     * FragmentMyOrders; cancel only dismisses the dialog.
     */
    public void cancelOrder() {
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getActivity());
        sweetAlertDialog.setContentText("Are you sure you want to exit from payment page?");
        sweetAlertDialog.setConfirmText(mGetLanguage.getYes());
        sweetAlertDialog.setCancelText(mGetLanguage.getNo());

        sweetAlertDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
                // All fragments are removed first, so My Orders is not added on top of the payment
                // flow.
                mainActivity.RemoveAllFragment();
                FragmentMyOrders mFrag = new FragmentMyOrders();
                mainActivity.addFragment(mFrag, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFrag.getClass().getName());
            }
        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismissWithAnimation();
            }
        });
        sweetAlertDialog.show();
    }

    public void clearStack() {
        int count = getActivity().getSupportFragmentManager().getBackStackEntryCount();
        if (count > 0) {
            Log.v("log_tag", "Entry " + count);
            // Pops once per entry counted before the loop. popBackStackImmediate executes each pop
            // synchronously, so the count logged afterwards shows the result.
            for (int i = 0; i < count; ++i) {
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            }
        }
        Log.v("log_tag", "Entry 2 " + getActivity().getSupportFragmentManager().getBackStackEntryCount());
        if (getActivity().getSupportFragmentManager().getFragments() != null && getActivity().getSupportFragmentManager().getFragments().size() > 0) {

            // Each remaining fragment gets its own remove transaction. commit is asynchronous, so
            // the list size read by the loop condition does not shrink while the loop runs.
            for (int i = 0; i < getActivity().getSupportFragmentManager().getFragments().size(); i++) {
                Fragment mFrag = getActivity().getSupportFragmentManager().getFragments().get(i);
                Log.v("log_tag", "Entry 3 " + getActivity().getSupportFragmentManager().getFragments().size());
                Log.v("log_tag", "Entry 4 " + getActivity().getSupportFragmentManager().getFragments().get(i));
                if (mFrag != null) {
                    getActivity().getSupportFragmentManager().beginTransaction().remove(mFrag).commit();
                }
                Log.v("log_tag", "Entry 5 " + getActivity().getSupportFragmentManager().getFragments().size());
            }
        }
    }
}
