/*
 * Shows the account menu, deciding which rows are visible from the stored login record and several
 * stored flags, and handles each row's tap. Most taps check connectivity and then push another
 * screen through mainActivity.addFragment; others open a share sheet, build a shortened referral
 * link, or clear local cart and wishlist data. Logout runs through a loader: LogoutExecutor calls
 * the sign-out service in the background and leaves its answer in the shared field
 * serverResponseVO, which onLoadFinished reads to wipe stored data and then either open the login
 * screen or save a returned guest record and open the home screen. onCreate must run before
 * onCreateView, because it sets mainActivity, mPostParseGet and mStringAutoLogout, and
 * onCreateView may start logout on its own when the AutoLogout argument is "Yes".
 */
package com.fendano.FIKSOS.views;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.FetchLogoutInfoService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.LinkBuilder;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.SweetAlertDialog;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.TransparentProgressDialog;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.ui.Common_Data;
import com.fendano.FIKSOS.comman.utils.ui.FloatingViewService;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.File;

import org.json.JSONObject;

public class FragmentMenu extends NonCartFragment implements BundleInterface {
    public  static final String FRAGMENT_ID = "6";
    public MainActivity mainActivity;
    public View fragmentView = null;
    Bundle mBundle;
    /**
     * mSharedPreferences is the "favoritelist" store; its editor mEditor is kept so logout can
     * blank the stored "favoritecount".
     */
    SharedPreferences mSharedPreferences, mSharedPreferencesShare;
    public SharedPreferences mSharedPreferencesZopimKey, mPreferencesReturnSystem, mPreferencesWishlistPrice;
    SharedPreferences.Editor mEditor;
    public SharedPreferences.Editor mEditorZopimKey;
    public SharedPreferences.Editor mEditorGroupID;
    public SharedPreferences mSharedPreferencesGroupID;
    /**
     * Set from the "AutoLogout" argument and forced to "" in onCreate when absent, so the
     * equalsIgnoreCase check at the end of onCreateView cannot hit null.
     */
    private String mStringAutoLogout;
    /**
     * Filled in onCreateView and sent by LogoutExecutor to the sign-out service, so a logout
     * started before onCreateView would send the initial "".
     */
    public String mStringAndroidId = "";
    TransparentProgressDialog mProgressDialog;
    CommonHelper mCommonHelper;
    public  LinearLayout mLinearLayoutMyOrders, mLinearLayoutMyAddress, mLinearLayoutReturns,
            mLinearLayoutProfile, mLinearLayoutLogout, mLinearLayoutShareApp, mLinearLayoutRateApp,
            mLinearLayoutSettings, mLinearLayoutLogin,mLinearLayoutClearHistory,mLinearLayoutRefer_earn,mLinearLayoutWallet;
    public TextView mTextViewMyOrders, mTextViewMyAddress, mTextViewReturns, mTextViewProfile,
            mTextViewLogout, mTextViewShareApp, mTextViewRateApp, mTextViewSettings,
            mTextViewLogin,mTextViewClearHistory,mTextViewRefer_earn,mTextViewWallet;
    private GetLanguageData.GetLanguage mGetLanguage;
    /**
     * Written by LogoutExecutor on the loader's worker and read in onLoadFinished; it is never
     * reset, so if the service call throws, the value from an earlier logout (or null on the first
     * one) is what onLoadFinished sees.
     */
    public ServerResponseVO serverResponseVO;

    /**
     * Feature flags read in onCreateView from the key store; "" or "0" hides the matching menu
     * row.
     */
    String mStringrefer_earn="",mStringWallet="";
    public PostParseGet mPostParseGet;
    public GetLoginData mGetLoginData;
    /**
     * The wishlist-price and share-app values default to a single space, not "", when the key is
     * missing, so a missing wishlist price never matches "0" and a missing share value does not
     * take the share handler's empty-string branch.
     */
    public String mStringWishlistPrice = "", mStringReturnSystem = "", mStringShareApp = "";

    DBService mDbService;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast requires the host activity to be MainActivity; any other host fails here with
        // ClassCastException.
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLoginData = new GetLoginData();
        mDbService = new DBService();
        mCommonHelper = new CommonHelper();
        mGetLanguage = new GetLanguageData.GetLanguage();

        // Arguments may be absent entirely or lack the key; both cases end with mStringAutoLogout
        // as "".
        mBundle = this.getArguments();
        if (mBundle != null) {
            mStringAutoLogout = mBundle.getString("AutoLogout");
        }
        if (mStringAutoLogout == null) {
            mStringAutoLogout = "";
        }
        Log.v("log_tag", "Auto Logout "+ mStringAutoLogout);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        fragmentView = inflater.inflate(R.layout.fragment_menu, container, false);

        // Replaces the empty language object made in onCreate; every row label and every snackbar
        // and dialog text below comes from this object.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mLinearLayoutMyOrders = (LinearLayout) fragmentView.findViewById(R.id.fragment_menu_linear_my_orders);
        mLinearLayoutMyAddress = (LinearLayout) fragmentView.findViewById(R.id.fragment_menu_linear_my_address);
        mLinearLayoutReturns = (LinearLayout) fragmentView.findViewById(R.id.fragment_menu_linear_returns);
        mLinearLayoutProfile = (LinearLayout) fragmentView.findViewById(R.id.fragment_menu_linear_profile);
        mLinearLayoutLogin = (LinearLayout) fragmentView.findViewById(R.id.fragment_menu_linear_login);
        mLinearLayoutRateApp = (LinearLayout) fragmentView.findViewById(R.id.fragment_menu_linear_rate_app);
        mLinearLayoutShareApp = (LinearLayout) fragmentView.findViewById(R.id.fragment_menu_linear_share_app);
        mLinearLayoutSettings = (LinearLayout) fragmentView.findViewById(R.id.fragment_menu_linear_settings);
        mLinearLayoutLogout = (LinearLayout) fragmentView.findViewById(R.id.fragment_menu_linear_logout);
        mLinearLayoutClearHistory = (LinearLayout) fragmentView.findViewById(R.id.fragment_menu_linear_clear_history);
        mLinearLayoutRefer_earn = (LinearLayout) fragmentView.findViewById(R.id.fragment_menu_linear_refer_earn);
        mLinearLayoutWallet = (LinearLayout) fragmentView.findViewById(R.id.fragment_menu_linear_wallet);

        mTextViewMyOrders = (TextView) fragmentView.findViewById(R.id.fragment_menu_textview_my_orders);
        mTextViewMyOrders.setText(mGetLanguage.getMyorders());
        mTextViewMyAddress = (TextView) fragmentView.findViewById(R.id.fragment_menu_textview_my_address);
        mTextViewMyAddress.setText(mGetLanguage.getMyaddresses());
        mTextViewReturns = (TextView) fragmentView.findViewById(R.id.fragment_menu_textview_returns);
        mTextViewReturns.setText(mGetLanguage.getReturns());
        mTextViewProfile = (TextView) fragmentView.findViewById(R.id.fragment_menu_textview_profile);
        mTextViewProfile.setText(mGetLanguage.getProfile());
        mTextViewLogin = (TextView) fragmentView.findViewById(R.id.fragment_menu_textview_login);
        mTextViewLogin.setText(mGetLanguage.getLogin());
        mTextViewSettings = (TextView) fragmentView.findViewById(R.id.fragment_menu_textview_settings);
        mTextViewSettings.setText(mGetLanguage.getSettings());
        mTextViewRateApp = (TextView) fragmentView.findViewById(R.id.fragment_menu_textview_rate_app);
        mTextViewRateApp.setText(mGetLanguage.getRateapp());
        mTextViewShareApp = (TextView) fragmentView.findViewById(R.id.fragment_menu_textview_share_app);
        mTextViewShareApp.setText(mGetLanguage.getShareapp());
        mTextViewLogout = (TextView) fragmentView.findViewById(R.id.fragment_menu_textview_logout);
        mTextViewLogout.setText(mGetLanguage.getLogout());
        mTextViewClearHistory = (TextView) fragmentView.findViewById(R.id.fragment_menu_textview_clear_history);
        mTextViewClearHistory.setText(mGetLanguage.getClearhistory());
        mTextViewRefer_earn = (TextView) fragmentView.findViewById(R.id.fragment_menu_textview_refer_earn);
        mTextViewRefer_earn.setText(mGetLanguage.getRefer_earn());
        mTextViewWallet = (TextView) fragmentView.findViewById(R.id.fragment_menu_textview_wallet);
        mTextViewWallet.setText(mGetLanguage.getWallet());

        // The stored login record can be null or have no data, in which case the whole visibility
        // block below is skipped and the rows keep the visibility set in the layout.
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        // Device identifier that LogoutExecutor passes to the sign-out request.
        mStringAndroidId = Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

        /**
         * Holds the favourite count shown on the main cart
         */
        mSharedPreferences = mainActivity.getSharedPreferences("favoritelist", 0);
        // Kept as a field so the logout result handler can write to the favourites store.
        mEditor = mSharedPreferences.edit();

        mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, 0);
        mEditorZopimKey = mSharedPreferencesZopimKey.edit();

        // Both flags live in the same store as the key named by TAG_SHARED_PREFERENCE_ZOPIM_KEY
        // and default to "" when unset, which hides their rows.
        mStringrefer_earn = mSharedPreferencesZopimKey.getString("show_referral_code", "");
        mStringWallet = mSharedPreferencesZopimKey.getString("wallet_feature", "");

        mPreferencesWishlistPrice = mainActivity.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", 0);
        // The value " " is returned when the key is missing; only a stored "0" hides Clear History
        // for is_active "2" users and switches the Returns rule for the others.
        mStringWishlistPrice = mPreferencesWishlistPrice.getString(Tags.TAG_WISHLIST_PRICE, " ");

        Utility.debugger("jvs mStringWishlistPrice adapter...." + mStringWishlistPrice);

        mSharedPreferencesGroupID = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, 0);
        mEditorGroupID = mSharedPreferencesGroupID.edit();
        mSharedPreferencesShare = mainActivity.getSharedPreferences("SHARE_APP", 0);
        // A stored non-empty value replaces the store link in the share text; see the Share App
        // handler.
        mStringShareApp = mSharedPreferencesShare.getString("SHARE_APP_VALUE", " ");

        mPreferencesReturnSystem = mainActivity.getSharedPreferences("SHARED_PREFRENCE_RETURN_SYSTEM", 0);
        // Returns is shown for non-"0" wishlist prices only when this value is "Yes"
        // (case-insensitive) and the order-return flag in Tags is set.
        mStringReturnSystem = mPreferencesReturnSystem.getString(Tags.TAG_RETURN_SYSTEM, " ");

        Utility.debugger("jvs mStringReturnSystem..." + mStringReturnSystem);

        Utility.debugger("jvs mStringReturnSystem..." + mStringReturnSystem);
        // getUser() is dereferenced without a null check from here on, so a record with data but
        // no user throws.
        if (mGetLoginData != null && mGetLoginData.getData() != null) {
            Utility.debugger("jvs user status ..."+ mGetLoginData.getData().getUser().getIs_active());
            // Users whose is_active is "2" get the signed-out layout: Login, Rate, Share and
            // Settings shown, all account rows and Logout hidden.
            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {

                // Example: an unset wishlist price reads as " ", which is not "0", so Clear
                // History is shown.
                if (mStringWishlistPrice.equalsIgnoreCase("0")) {
                    mLinearLayoutClearHistory.setVisibility(View.GONE);
                } else {
                    mLinearLayoutClearHistory.setVisibility(View.VISIBLE);
                }

                mLinearLayoutLogin.setVisibility(View.VISIBLE);
                mLinearLayoutMyOrders.setVisibility(View.GONE);
                mLinearLayoutMyAddress.setVisibility(View.GONE);
                mLinearLayoutReturns.setVisibility(View.GONE);
                mLinearLayoutProfile.setVisibility(View.GONE);
                mLinearLayoutRateApp.setVisibility(View.VISIBLE);
                mLinearLayoutShareApp.setVisibility(View.VISIBLE);
                mLinearLayoutSettings.setVisibility(View.VISIBLE);
                mLinearLayoutLogout.setVisibility(View.GONE);
                mLinearLayoutRefer_earn.setVisibility(View.GONE);
                mLinearLayoutWallet.setVisibility(View.GONE);
            } else {
                // For other users My Orders is always shown; Returns depends only on the Tags flag
                // when the wishlist price is "0", and otherwise also needs the return system to be
                // "Yes". Example: price " " and return system "No" hide Returns even when the flag
                // is set.
                if (mStringWishlistPrice.equalsIgnoreCase("0")) {
                    Utility.debugger("jvs in if.....");
                    mLinearLayoutMyOrders.setVisibility(View.VISIBLE);
                    if(Tags.bln_OrderReturnPolicy_ProductDetails){
                        mLinearLayoutReturns.setVisibility(View.VISIBLE);
                    }else {
                        mLinearLayoutReturns.setVisibility(View.GONE);
                    }
                } else {
                    Utility.debugger("jvs in else....." + mStringReturnSystem);
                    mLinearLayoutMyOrders.setVisibility(View.VISIBLE);
                    if (mStringReturnSystem.equalsIgnoreCase("Yes")) {
                        if(Tags.bln_OrderReturnPolicy_ProductDetails){
                            mLinearLayoutReturns.setVisibility(View.VISIBLE);
                        }else {
                            mLinearLayoutReturns.setVisibility(View.GONE);
                        }
                    } else {
                        mLinearLayoutReturns.setVisibility(View.GONE);
                    }
                }
                // Refer and Earn is hidden when the stored flag is "" or "0", and also whenever
                // Tags.bln_ISAutomationTool is set, whatever the flag says.
                if (mStringrefer_earn.equalsIgnoreCase("") || mStringrefer_earn.equalsIgnoreCase("0")) {
                    mLinearLayoutRefer_earn.setVisibility(View.GONE);
                } else {
                    if(Tags.bln_ISAutomationTool){
                        mLinearLayoutRefer_earn.setVisibility(View.GONE);
                    }
                   else {
                        mLinearLayoutRefer_earn.setVisibility(View.VISIBLE);
                       }
                }

                // Same rule as Refer and Earn, using the "wallet_feature" flag.
                if (mStringWallet.equalsIgnoreCase("") || mStringWallet.equalsIgnoreCase("0")) {
                    mLinearLayoutWallet.setVisibility(View.GONE);
                } else {
                    if(Tags.bln_ISAutomationTool){
                        mLinearLayoutWallet.setVisibility(View.GONE);
                    }
                    else{
                        mLinearLayoutWallet.setVisibility(View.VISIBLE);
                    }
                }
                mLinearLayoutLogin.setVisibility(View.GONE);
                mLinearLayoutMyAddress.setVisibility(View.VISIBLE);
                mLinearLayoutProfile.setVisibility(View.VISIBLE);
                mLinearLayoutRateApp.setVisibility(View.VISIBLE);
                mLinearLayoutShareApp.setVisibility(View.VISIBLE);
                mLinearLayoutSettings.setVisibility(View.VISIBLE);
                mLinearLayoutLogout.setVisibility(View.VISIBLE);
                // For these users Clear History is always hidden, unlike the is_active "2" branch
                // where the wishlist price decides it.
                mLinearLayoutClearHistory.setVisibility(View.GONE);
            }

        }

    // Opens the login screen after a connectivity check; it reads the user id from mGetLoginData,
    // so it needs a login record with data and user present.
    mLinearLayoutLogin.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!mCommonHelper.check_Internet(getActivity())) {
                Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);

            } else {
                // The static flag is reset before opening the login screen; the logout path below
                // sets it the same way.
                Tags.bln_GuestCheckoutBtnDisplay_Not=false;
                FragmentLoginScreen fragmentLoginScreen = new FragmentLoginScreen();
                Bundle bundle = new Bundle();
                bundle.putBoolean(Tags.IS_FROM_MIDDLE, true);
                // The application name string serves as the bundle key for the current user id.
                bundle.putString(getString(R.string.app_name), mGetLoginData.getData().getUser().getQes_app_user_id());
                fragmentLoginScreen.setArguments(bundle);
                mainActivity.addFragment(fragmentLoginScreen, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentLoginScreen.getClass().getName());
            }
        }
    });

        // Confirmation dialog, then: switch to the guest user, delete local addresses, cart and
        // wishlist items, refresh the cart and wishlist counts, and broadcast a count of 0. No
        // connectivity check is made here.
        mLinearLayoutClearHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new SweetAlertDialog(mainActivity).setContentText(mGetLanguage.getWanttoclearcartwishlistdata()).setConfirmText(mGetLanguage.getYes()).setCancelText(mGetLanguage.getNo()).showCancelButton(true).
                        setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {

                                mainActivity.loginAsGuestUser();
                                // A new local DBService shadows the field of the same name; the
                                // field set in onCreate is not used here.
                                DBService mDbService=new DBService();
                                mDbService.deleteAllAdressCartAndWishlistItem(mainActivity);
                                mainActivity.checkCartCount();
                                mainActivity.updateWishListCountNavigation();
                                Intent mIntent = new Intent();
                                // The count extra is the int 0 here, while the logout handler
                                // sends an empty String under the same key and action.
                                mIntent.putExtra(getString(R.string.notification_count), 0);
                                mIntent.setAction(getString(R.string.notification_action));
                                mainActivity.sendBroadcast(mIntent);

                                sweetAlertDialog.dismissWithAnimation();

                            }
                        }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                }).show();
            }
        });

        // Set MyOrders linear layout click
        mLinearLayoutMyOrders.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCommonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);

                } else {
                    // No arguments are passed to the orders screen.
                    FragmentMyOrders fragmentMyOrders = new FragmentMyOrders();
                    mainActivity.addFragment(fragmentMyOrders, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentMyOrders.getClass().getName());
                }
            }
        });

        // Set MyAddresses linear layout click
        mLinearLayoutMyAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCommonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    FragmentChangeAddress fragmentChangeAddress = new FragmentChangeAddress();
                    Bundle bundle = new Bundle();
                    // Tells the address screen it was opened from this menu.
                    bundle.putBoolean("fromMenu", true);
                    fragmentChangeAddress.setArguments(bundle);
                    mainActivity.addFragment(fragmentChangeAddress, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentChangeAddress.getClass().getName());
                }
            }
        });

        // Set Returns  linear layout click
        mLinearLayoutReturns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCommonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);

                } else {
                    // No arguments are passed to the returns list.
                    FragmentReturnsList fragmentReturnsList = new FragmentReturnsList();
                    mainActivity.addFragment(fragmentReturnsList, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentReturnsList.getClass().getName());
                }
            }
        });

        // Set Share App linear layout click
        mLinearLayoutShareApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Works offline: only builds a text intent, and any exception, such as no activity
                // to handle the chooser, is caught and its string discarded.
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
                    // An empty stored value falls back to the store page URL built from
                    // Tags.PACKAGENAME; the default " " does not match "" and so is appended as
                    // is.
                    if (mStringShareApp.equalsIgnoreCase("")) {
                        String shareMessage = "\n" + mGetLanguage.getLetmerecommentapp() + "\n\n";
                        shareMessage =  shareMessage + "https://play.google.com/store/apps/details?id="
                                + Tags.PACKAGENAME;
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    } else {
                        String shareMessage = "\n" + mGetLanguage.getLetmerecommentapp() + "\n\n";
                        shareMessage = shareMessage + mStringShareApp;
                        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    }
                    startActivity(Intent.createChooser(shareIntent, mGetLanguage.getSharevia()));
                } catch (Exception e) {
                    e.toString();
                }
            }
        });
        // Builds a long dynamic link from a string resource plus the user's referral code, asks
        // Firebase to shorten it, and shares the short link when that succeeds; no failure
        // listener is attached, so a failed shortening shows nothing.
        mLinearLayoutRefer_earn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {

                    // Needs a login record with data and user; a missing one throws
                    // NullPointerException, which the catch below absorbs.
                    String referral_code = mGetLoginData.getData().getUser().getReferral_code();
                    String url = getString(R.string.fragm_menu_url) + referral_code;
                    System.out.println("jvs share link ------->" + url);
                    // LinkBuilder assembles the long-link parameters: target link, link domain
                    // from deep_link_host, social title and description from the app name, the
                    // Android package from Tags.PACKAGENAME, and the iOS bundle id as a literal.
                    LinkBuilder linkBuilder = new LinkBuilder().
                            setLink(url).
                            setDomain(getString(R.string.deep_link_host)).
                            setSt(getString(R.string.app_name)).
                            setSd(getString(R.string.app_name)).
                            setApn(Tags.PACKAGENAME).
                            setIbi("com.fendano.FIKSOS");
                    String link = linkBuilder.build();
                    // Registering the success listener with mainActivity scopes it to the
                    // activity, so a result arriving after the activity stops is not delivered.
                    FirebaseDynamicLinks.getInstance().createDynamicLink().setLongLink(Uri.parse(link)).buildShortDynamicLink().addOnSuccessListener(mainActivity, new OnSuccessListener<ShortDynamicLink>() {
                        @Override
                        public void onSuccess(ShortDynamicLink shortDynamicLink) {
                            Uri mShortuUri = shortDynamicLink.getShortLink();
                            String shortLink = mShortuUri.toString();

                            System.out.println("jvs short link ---->" + mShortuUri);
                            Intent shareIntent = new Intent(Intent.ACTION_SEND);
                            shareIntent.setType("text/plain");
                            shareIntent.putExtra(Intent.EXTRA_TEXT, shortLink);
                            startActivity(Intent.createChooser(shareIntent, "Share Link"));
                        }
                    });
                }catch(Exception e){
                        e.toString();
                    }
            }
            });
        mLinearLayoutWallet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the wallet screen without the connectivity check used by the other rows.
                FragmentMyWallet myWallet = new FragmentMyWallet();
                mainActivity.addFragment(myWallet, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, myWallet.getClass().getName());

            }
        });

        // Set Profile linear layout click
        mLinearLayoutProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCommonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    FragmentUpdateProfile fragmentUpdateProfile = new FragmentUpdateProfile();
                    mainActivity.addFragment(fragmentUpdateProfile, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentUpdateProfile.getClass().getName());
                }
            }
        });

        // Set Rate App linear layout click
        mLinearLayoutRateApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCommonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    // Store launching is delegated to CommonHelper; only the connectivity check
                    // happens here.
                    mCommonHelper.launchPlaystore(mainActivity);
                }
            }
        });

        // Set Settings linear layout click
        mLinearLayoutSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCommonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    // No arguments are passed to the settings screen.
                    FragmentSettings fragmentSettings = new FragmentSettings();
                    mainActivity.addFragment(fragmentSettings, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentSettings.getClass().getName());
                }
            }
        });

        // Set Logout linear layout click
        mLinearLayoutLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mCommonHelper.check_Internet(getActivity())) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                } else {
                    // logout() is called only after the user confirms; dismiss() closes the dialog
                    // immediately instead of animating, before the request starts.
                    new SweetAlertDialog(mainActivity).setContentText(mGetLanguage.getWanttologout()).setConfirmText(mGetLanguage.getYes()).setCancelText(mGetLanguage.getNo()).showCancelButton(true).
                            setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    logout();
                                }
                            }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    }).show();
                }
            }
        });

        // Automatic logout skips the confirmation dialog and the connectivity check and starts the
        // request as soon as the view is built.
        if (mStringAutoLogout.equalsIgnoreCase("Yes")) {
            logout();
        }
        return fragmentView;
    }

    /**
     * Call logout service for logout from account.
     */
    public void logout() {
        // Loader id 0 is restarted, so a repeated logout discards any earlier loader with that id
        // and starts a fresh request; the callbacks below create, deliver and destroy it.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                // LoaderTask runs LogoutExecutor off the main thread; the executor gets no bundle
                // and reports its answer through serverResponseVO rather than the loader result.
                LoaderTask<TaskExecutor> loaderTask = new LoaderTask<>(mainActivity, new LogoutExecutor(mainActivity, null));
                return loaderTask;
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // The result can arrive after the fragment is detached; getLoaderManager,
                // getString and getActivity need it attached, so everything is skipped otherwise.
                if (isAdded()) {
                    LoaderManager loaderManager = getLoaderManager();
                    // Destroying the loader once its result is handled keeps the same finished
                    // result from being delivered again to these callbacks.
                    loaderManager.destroyLoader(0);

                    // Only status "1" counts as signed out; any other status or a null response
                    // leaves all local data and the current screen unchanged, with no message.
                    if (serverResponseVO != null && serverResponseVO.getStatus() != null &&
                            serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                        // Local addresses, cart and wishlist items are deleted, and the wishlist
                        // badge and stored favourite count are cleared.
                        DBService mDbService=new DBService();
                        mDbService.deleteAllAdressCartAndWishlistItem(mainActivity);
                        mainActivity.updateWishListCountNavigation();
                        mEditor.putString("favoritecount", "");
                        mEditor.commit();
                        Intent intent=new Intent();
                        // Broadcasts an empty count so listeners registered for
                        // notification_action reset their badge.
                        intent.putExtra(getString(R.string.notification_count),"");
                        intent.setAction(getString(R.string.notification_action));
                        mainActivity.sendBroadcast(intent);
                        // Clears the stores for selected phone code, seller id, wishlist price,
                        // timestamp and selected address, each committed synchronously.
                        mainActivity.getSharedPreferences("SHARED_PREFRENCE_PHONE_CODE_SLECTED", 0).edit().clear().commit();
                        mainActivity.getSharedPreferences("savesellerid", 0).edit().clear().commit();
                        mainActivity.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", 0).edit().clear().commit();
                        mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_TIME_STAMP, 0).edit().clear().commit();
                        mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SELECTED_ADDRESS, 0).edit().clear().commit();

                        // Signs out of the Google and Facebook sessions and drops the current
                        // Facebook access token, so the next login starts without them.
                        FragmentLoginScreen.gPlusSignOut();
                        LoginManager.getInstance().logOut();
                        // remove access token.
                        AccessToken.setCurrentAccessToken(null);

                        // Stops the floating view service started elsewhere in the app.
                        mainActivity.stopService(new Intent(mainActivity,FloatingViewService.class));

                        // A null guest_login ends the logout here, with data cleared but no
                        // navigation.
                        if (serverResponseVO.getGuest_login() != null) {
                            // "0" means no guest account was returned: credentials and user stores
                            // are cleared and the login screen is shown.
                            if (serverResponseVO.getGuest_login().equalsIgnoreCase("0")) {
                                // The handler is created in onLoadFinished, which runs on the main
                                // thread, so the default constructor binds it to the main looper
                                // and the posted message runs after this callback returns.
                                final Handler timerHandler = new Handler() {
                                    @Override
                                    public void handleMessage(Message msg) {
                                        if (msg.what == 1) {
                                            mainActivity.clearTagsSharedPrefData();
                                            mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_EMAIL,0).edit().clear().commit();
                                            mainActivity.getSharedPreferences(Tags.TAG_EMAIL_ID,0).edit().clear().commit();
                                            mainActivity.getSharedPreferences(Tags.TAG_PASSWORD,0).edit().clear().commit();
                                            mainActivity.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE",0).edit().clear().commit();
                                            try {
                                                // File.delete returns false rather than throwing
                                                // when the file does not exist; the catch covers
                                                // Filedata or path building failing.
                                                File file = Common_Data.Filedata(getActivity());
                                                File file1 = new File(file + Tags.FOLDERPATH + mainActivity.getString(R.string.app_name)+"/Recentlyview");
                                                file1.delete();
                                            }catch(Exception e){
                                                e.printStackTrace();
                                            }
                                            try{
                                                // Wrapped separately so a failure here does not stop
                                                // the login screen from opening.
                                                mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_MYID,0).edit().clear().commit();
                                            }catch (Exception e){
                                                e.printStackTrace();
                                            }
                                            Tags.bln_GuestCheckoutBtnDisplay_Not=false;
                                            FragmentLoginScreen fragmentLoginScreen = new FragmentLoginScreen();
                                            Bundle bundle = new Bundle();
                                            bundle.putBoolean(Tags.IS_FROM_MIDDLE, true);
                                            fragmentLoginScreen.setArguments(bundle);
                                            // Unlike the menu taps, addFragment gets false here
                                            // and the login tag from Tags as its name.
                                            mainActivity.addFragment(fragmentLoginScreen, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_LOGIN);
                                        }
                                    }
                                };
                                timerHandler.sendEmptyMessage(1);
                            }
                            else {
                                        try{
                                            // Builds {"data":{"user":{...}}}, the shape
                                            // getUserDataObj reads back, so later screens see the
                                            // guest as the logged-in record.
                                            JSONObject jsonp = new JSONObject();
                                            JSONObject jsoni = new JSONObject();
                                            JSONObject jsonu = new JSONObject();
                                            jsonu.put("qes_app_user_id",serverResponseVO.getQes_app_user_id());
                                            jsonu.put("app_user_firstname",Tags.GUEST_USER_NAME);
                                            jsonu.put("group_id",serverResponseVO.getGroup_id());
                                            jsonu.put("app_user_email","");
                                            jsonu.put("is_active",serverResponseVO.getIs_active());
                                            jsoni.put("user",jsonu);
                                            jsonp.put("data",jsoni);
                                            mPostParseGet.setUserDataObj(mainActivity, jsonp);
                                        }catch (Exception e){
                                            e.printStackTrace();
                                        }

                                        // The guest's group id is stored separately under
                                        // Tags.GROUP_ID and committed synchronously.
                                        mEditorGroupID.putString(Tags.GROUP_ID, serverResponseVO.getGroup_id());
                                        mEditorGroupID.commit();

                                        final Handler timerHandler = new Handler() {
                                            @Override
                                            public void handleMessage(Message msg) {

                                                if (msg.what == 1) {
                                                    // Same credential clearing as the "0" branch, and
                                                    // the cached home screen file is also deleted, which
                                                    // the "0" branch does not do.
                                                    mainActivity.clearTagsSharedPrefData();
                                                    mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_EMAIL,0).edit().clear().commit();
                                                    mainActivity.getSharedPreferences(Tags.TAG_EMAIL_ID,0).edit().clear().commit();
                                                    mainActivity.getSharedPreferences(Tags.TAG_PASSWORD,0).edit().clear().commit();
                                                    mainActivity.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE",0).edit().clear().commit();
                                                    try {
                                                        File file = Common_Data.Filedata(getActivity());
                                                        File file1 = new File(file + Tags.FOLDERPATH + mainActivity.getString(R.string.app_name)+"/Recentlyview");
                                                        file1.delete();
                                                        File file2 = new File(file + Tags.FOLDERPATH + mainActivity.getString(R.string.app_name)+"/Homescreen");
                                                        file2.delete();
                                                    }catch(Exception e){
                                                        e.printStackTrace();
                                                    }
                                                    // The new-theme home is opened only when
                                                    // Tags.AppTheme is non-empty; with an empty theme,
                                                    // data is cleared but no screen change happens here.
                                                    if (!Tags.AppTheme.equalsIgnoreCase("")) {
                                                        FragmentHomeNewTheme fragmentHomeNewTheme = new FragmentHomeNewTheme();
                                                        Bundle bundle = new Bundle();
                                                        // The application name string is reused as a boolean
                                                        // argument key, set to false.
                                                        bundle.putBoolean(getString(R.string.app_name), false);
                                                        fragmentHomeNewTheme.setArguments(bundle);
                                                        mainActivity.addFragment(fragmentHomeNewTheme, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);

                                                    }
                                                }

                                            }
                                        };
                                        // Message 1 is the only one the handler acts on; other
                                        // values are ignored.
                                        timerHandler.sendEmptyMessage(1);

                                    }
                                }
                            }
                    }
            }
            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    /**
     * Load LogOut TaskExecutor
     */
    public class LogoutExecutor extends TaskExecutor {
        /**
         * The bundle is passed through to TaskExecutor; logout() always passes null.
         */
        protected LogoutExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {
                FetchLogoutInfoService fetchReturnProductService = new FetchLogoutInfoService();
                serverResponseVO = fetchReturnProductService.fetchLogoutInformation(mainActivity, AllURL.NEW_CRM1_URL + Tags.SignOutWebservice, mStringAndroidId);
            } catch (Exception e) {
                // A failure is only printed; serverResponseVO keeps whatever value it had before.
                e.printStackTrace();
            }
            // The loader result is always null; onLoadFinished reads serverResponseVO instead.
            return null;
        }
    }

    /**
     * Reloads the stored login record and shows the activity's options bar, search icon and
     * toolbar again; each is null-checked because the activity may not have created it. Row
     * visibility is not recomputed here, only in onCreateView.
     */
    public void onResumeData() {
        /**
         * getLoginObj in JSON format and parsed
         */
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        if (mainActivity.mRelativeLayoutOptions!=null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        }
        if (mainActivity.mImageViewSearch!=null) {
            mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
        }
        if (mainActivity.toolbar !=null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
    }

    @Override
    public void onResume() {
        // Hides the keyboard and sets the window to keep the soft input hidden while this menu is
        // showing, then refreshes the login data and toolbar.
        super.onResume();
        mCommonHelper.hideKeyboard(mainActivity);
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        onResumeData();
    }
    @Override
    public Bundle getBundle(Object item) {
        return null;
    }
}
