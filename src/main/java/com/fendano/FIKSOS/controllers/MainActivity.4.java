package com.fendano.FIKSOS.controllers;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.security.ProviderInstaller;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.services.webservice.UpdateNotificationStatus;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.autologout.LogOutTimerUtil;
import com.fendano.FIKSOS.views.FragmentHomeNewTheme;
import com.fendano.FIKSOS.views.FragmentLoginScreen;
import com.fendano.FIKSOS.views.FragmentProductDetails;
import com.fendano.FIKSOS.views.FragmentProductListing;

public class MainActivity extends CustomFragmentActivity implements ProviderInstaller.ProviderInstallListener, LogOutTimerUtil.LogOutListener {
    PostParseGet mPostParseGet;
    GetLoginData mGetLoginData;
    SharedPreferences mSharedPreferencesLogin, mPreferencesPushNotification, mPreferencesNotification;
    SharedPreferences.Editor mEditorNotification, mEditorNoification;
    String mStringLoginID = "", mStringNotificationID = "", mStringPushNotification = "";
    String mStringNotificationCatID = "", mStringNotificationCatName = "", mStringNotificationProdID = "",
            mStringNotificationSKU = "", mStringNotificationWishlist = "", mStringNotificationCart = "", mStringNotificationOrderID = "";
    String mStringGuestLogin="";
    SharedPreferences mSharedPreferenceRegId;
    SharedPreferences mSharedPreferencesLoginFirst;
    boolean hasLoggedIn;
    private boolean bln_LogoutOrGuest=false;


    // Shows the start screen for the stored login state, then opens any pending push-notification target.
    public void enterApplication() {
        mGetLoginData = mPostParseGet.getUserDataObj(MainActivity.this);
        mSharedPreferencesLogin = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_LOGIN, MODE_PRIVATE);
        mSharedPreferenceRegId = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);

        mStringLoginID = mSharedPreferencesLogin.getString(Tags.TAG_USER_ID, "");

        mPreferencesPushNotification = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION, MODE_PRIVATE);
        if (mStringPushNotification.equalsIgnoreCase("")) {
            mStringPushNotification = mPreferencesPushNotification.getString(Tags.PUSH_NOTIFICATION_KEY, "Y");
            mEditorNotification = mPreferencesPushNotification.edit();
            mEditorNotification.putString(Tags.PUSH_NOTIFICATION_KEY, mStringPushNotification);
            System.out.println("jvs mStringPushNotification --->" + mStringPushNotification);
            mEditorNotification.commit();
        }

        mSharedPreferencesLoginFirst = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        hasLoggedIn = mSharedPreferencesLoginFirst.getBoolean("hasLoggedIn", false);

        mPreferencesNotification = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, MODE_PRIVATE);
        mEditorNoification = mPreferencesNotification.edit();
        mStringNotificationID = mPreferencesNotification.getString("notification_id", "");
        mStringNotificationCatID = mPreferencesNotification.getString("notification_cat_id", "");
        mStringNotificationCatName = mPreferencesNotification.getString("notification_cat_name", "");
        mStringNotificationProdID = mPreferencesNotification.getString("notification_prod_id", "");
        mStringNotificationSKU = mPreferencesNotification.getString("notification_sku", "");
        mStringNotificationWishlist = mPreferencesNotification.getString("notification_wishlist", "");
        mStringNotificationCart = mPreferencesNotification.getString("notification_cart", "");
        mStringNotificationOrderID = mPreferencesNotification.getString("notification_orderID", "");
        Utility.debugger("jvs mainactivity id notification...." + mStringNotificationID);
        Utility.debugger("jvs mainactivity cat id notification...." + mStringNotificationCatID);
        Utility.debugger("jvs mainactivity prod id notification...." + mStringNotificationProdID);
        Utility.debugger("jvs mainactivity sku notification..." + mStringNotificationSKU);
        Utility.debugger("jvs mainactivity cart notification..." + mStringNotificationCart);
        Utility.debugger("jvs mainactivity wish notification..." + mStringNotificationWishlist);
        Utility.debugger("jvs mainactivity Order ID notification..." + mStringNotificationOrderID);

        updateWishListCountNavigation();
        if (hasLoggedIn == true) {
            if (mGetLoginData != null && mGetLoginData.getData()!=null)
            {
                if((mGetLoginData.getData().getUser()!=null))
                {
                    if ((!mGetLoginData.getData().getUser().getQes_app_user_id().equalsIgnoreCase("")) && (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("1") && !mGetLoginData.getData().getUser().getApp_user_email().equalsIgnoreCase(""))) {
                        clearBackStackZero();
                        clearBackStack();
                        if (!Tags.AppTheme.equalsIgnoreCase("")) {
                            FragmentHomeNewTheme mFragmentHomeNewTheme = new FragmentHomeNewTheme();
                            Bundle mBundle = new Bundle();
                            mBundle.putBoolean(getString(R.string.app_name), false);
                            mFragmentHomeNewTheme.setArguments(mBundle);
                            addFragment(mFragmentHomeNewTheme, false, 4097, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
                        } else {
                            FragmentHomeNewTheme mFragmentHomeNewTheme = new FragmentHomeNewTheme();
                            Bundle mBundle = new Bundle();
                            mBundle.putBoolean(getString(R.string.app_name), false);
                            mFragmentHomeNewTheme.setArguments(mBundle);
                            addFragment(mFragmentHomeNewTheme, false, 4097, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
                        }
                    }
                    else if ((!mGetLoginData.getData().getUser().getQes_app_user_id().equalsIgnoreCase("")) && (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2"))) {
                        clearBackStackZero();
                        clearBackStack();
                        if(mStringGuestLogin.equalsIgnoreCase("0")) {
                            Bundle mBundle = new Bundle();
                            Tags.bln_GuestCheckoutBtnDisplay_Not = false;
                            FragmentLoginScreen mFragmentLoginScreen = new FragmentLoginScreen();
                            mBundle.putString( getString(R.string.app_name), "");
                            mFragmentLoginScreen.setArguments(mBundle);
                            addFragment(mFragmentLoginScreen, false, 4097, mFragmentLoginScreen.getClass().getName());

                        }
                        else
                        {
                            if (!Tags.AppTheme.equalsIgnoreCase("")) {
                                FragmentHomeNewTheme mFragmentHomeNewTheme = new FragmentHomeNewTheme();
                                Bundle mBundle = new Bundle();
                                mBundle.putBoolean(getString(R.string.app_name), false);
                                mFragmentHomeNewTheme.setArguments(mBundle);
                                addFragment(mFragmentHomeNewTheme, false, 4097, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
                            }
                        }
                    }
                    else if (!mGetLoginData.getData().getUser().getQes_app_user_id().equalsIgnoreCase("") && (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("0")))
                    {
                        clearBackStackZero();
                        clearBackStack();
                        removeAllBackFragments();

                        try {
                            SharedPreferences mPreferences = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_MYID, MODE_PRIVATE);
                            mPreferences.edit().clear().commit();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        Tags.bln_GuestCheckoutBtnDisplay_Not = false;
                        Bundle mBundle = new Bundle();
                        FragmentLoginScreen mFragmentLoginScreen = new FragmentLoginScreen();
                        mBundle.putString(getString(R.string.app_name), "");
                        mFragmentLoginScreen.setArguments(mBundle);
                        addFragment(mFragmentLoginScreen, false, 4097, mFragmentLoginScreen.getClass().getName());
                    }
                    else
                    {
                        clearBackStackZero();
                        clearBackStack();
                        removeAllBackFragments();
                        try {

                            SharedPreferences mPreferences = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_MYID, MODE_PRIVATE);
                            mPreferences.edit().clear().commit();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                        Tags.bln_GuestCheckoutBtnDisplay_Not = false;
                        Bundle mBundle = new Bundle();
                        FragmentLoginScreen mFragmentLoginScreen = new FragmentLoginScreen();
                        mBundle.putString(getString(R.string.app_name), "");
                        mFragmentLoginScreen.setArguments(mBundle);
                        addFragment(mFragmentLoginScreen, false, 4097, mFragmentLoginScreen.getClass().getName());
                    }

                }
            }
            else {
                clearBackStackZero();
               clearBackStack();
                removeAllBackFragments();
                try {

                    SharedPreferences mPreferences = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_MYID, MODE_PRIVATE);
                    mPreferences.edit().clear().commit();
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                Bundle mBundle = new Bundle();

                if (Tags.bln_TwoStoreNeeded)
                {
                    if (bln_LogoutOrGuest) {
                        Tags.bln_GuestCheckoutBtnDisplay_Not = false;
                        FragmentLoginScreen mFragmentLoginScreen = new FragmentLoginScreen();
                        mBundle.putString(getString(R.string.app_name), "");
                        mBundle.putBoolean(Tags.IS_FROM_TWO_STORE, bln_LogoutOrGuest);
                        mFragmentLoginScreen.setArguments(mBundle);
                        addFragment(mFragmentLoginScreen, false, 4097, mFragmentLoginScreen.getClass().getName());
                    }
                    else
                    {
                        Tags.bln_GuestCheckoutBtnDisplay_Not = false;
                        FragmentLoginScreen mFragmentLoginScreen = new FragmentLoginScreen();
                        mBundle.putString(getString(R.string.app_name), "");
                        mBundle.putBoolean(Tags.IS_FROM_TWO_STORE, bln_LogoutOrGuest);
                        mFragmentLoginScreen.setArguments(mBundle);
                        addFragment(mFragmentLoginScreen, false, 4097, mFragmentLoginScreen.getClass().getName());
                    }

                }
                else
                {
                    Tags.bln_GuestCheckoutBtnDisplay_Not = false;
                    FragmentLoginScreen mFragmentLoginScreen = new FragmentLoginScreen();
                    mBundle.putString(getString(R.string.app_name), "");
                    mFragmentLoginScreen.setArguments(mBundle);
                    addFragment(mFragmentLoginScreen, false, 4097, mFragmentLoginScreen.getClass().getName());
                }

            }
            enterLoginFromGuest();
            {
                if (!mStringNotificationCart.equalsIgnoreCase("") && mStringNotificationCart.equalsIgnoreCase("1")) {
                    openCartScreen();
                    getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, MODE_PRIVATE).edit().clear().commit();

                } else if (!mStringNotificationWishlist.equalsIgnoreCase("") && mStringNotificationWishlist.equalsIgnoreCase("1")) {
                    openWishlistScreen();
                    getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, MODE_PRIVATE).edit().clear().commit();
                }
                else {
                    Log.v("log_tag", "Not ID " );
                    if (!mStringNotificationCatID.equalsIgnoreCase("") && !mStringNotificationProdID.equalsIgnoreCase("")) {
                        if (mGetLoginData != null && mGetLoginData.getData()!=null && mGetLoginData.getData().getUser()!=null) {
                            if ((!mGetLoginData.getData().getUser().getQes_app_user_id().equalsIgnoreCase("")) && (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("1"))) {

                                if (!Tags.AppTheme.equalsIgnoreCase("")) {
                                    FragmentHomeNewTheme mFragmentHomeNewTheme = new FragmentHomeNewTheme();
                                    Bundle mBundle = new Bundle();
                                    mBundle.putBoolean(getString(R.string.app_name), false);
                                    mFragmentHomeNewTheme.setArguments(mBundle);
                                    addFragment(mFragmentHomeNewTheme, false, 4097, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
                                }


                            } else {
                                Tags.bln_GuestCheckoutBtnDisplay_Not = false;
                                FragmentLoginScreen mFragmentLoginScreen = new FragmentLoginScreen();
                                Bundle mBundle = new Bundle();
                                mBundle.putString("notificationkey", "action");
                                mBundle.putString(getString(R.string.app_name), "");
                                mFragmentLoginScreen.setArguments(mBundle);
                                addFragment(mFragmentLoginScreen, false, 4097, mFragmentLoginScreen.getClass().getName());
                            }
                        }
                        else
                        {
                            Tags.bln_GuestCheckoutBtnDisplay_Not = false;
                            Bundle mBundle = new Bundle();
                            FragmentLoginScreen mFragmentLoginScreen = new FragmentLoginScreen();
                            mBundle.putString(getString(R.string.app_name), "");
                            mFragmentLoginScreen.setArguments(mBundle);
                            addFragment(mFragmentLoginScreen, false, 4097, mFragmentLoginScreen.getClass().getName());
                        }

                        mPreferencesNotification = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, MODE_PRIVATE);
                        mPreferencesNotification.edit().clear().commit();
                    }

                    if (!mStringNotificationProdID.equalsIgnoreCase("") && !mStringNotificationSKU.equalsIgnoreCase("")) {
                        FragmentProductDetails mFragmentProductDetails = new FragmentProductDetails();
                        Bundle mBundle = new Bundle();
                        mBundle.putString(Tags.Sku_id, mStringNotificationSKU);
                        mBundle.putString(Tags.Product_id, mStringNotificationProdID);
                        mBundle.putBoolean(Tags.isFromOrder,true);
                        mBundle.putBoolean(Tags.isForSearchHide,false);
                        mFragmentProductDetails.setArguments(mBundle);
                        addFragment(mFragmentProductDetails, true, 4097, mFragmentProductDetails.getClass().getName());

                        Intent intent = new Intent(MainActivity.this, UpdateNotificationStatus.class);
                        intent.putExtra("notification_id", mStringNotificationID);
                        startService(intent);
                        return;

                    } else if (!mStringNotificationCatID.equalsIgnoreCase("")) {
                        FragmentProductListing mFragmentProductListing = new FragmentProductListing();
                        Bundle mBundle = new Bundle();
                        mBundle.putString(Tags.PRODUCT_KEY, "");
                        mBundle.putString(Tags.PRODUCT_NAME, mStringNotificationCatName);
                        mBundle.putString(Tags.CATEGORY_KEY, mStringNotificationCatID);
                        mBundle.putBoolean("FROM_SEARCH", false);

                        mFragmentProductListing.setArguments(mBundle);
                        addFragment(mFragmentProductListing, true, 4097, Tags.TAG_FRAGMENT_PRODUCTLISTING_DESIGN);

                        Intent intent = new Intent(MainActivity.this, UpdateNotificationStatus.class);
                        intent.putExtra("notification_id", mStringNotificationID);
                        startService(intent);
                        return;
                    } else if (!mStringNotificationOrderID.equalsIgnoreCase("")) {
                        Log.v("log_tag", "Order ID " + mStringNotificationOrderID);
                        getAllReasonData();

                    }

                    mSharedPreferencesLoginFirst.edit().putBoolean(Tags.BACK_FLAG_NEW, true).commit();
                }
            }
        }
    }

    @Override
    public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
        if (GooglePlayServicesUtil.isUserRecoverableError(errorCode)) {
            // Recoverable error. Show a dialog prompting the user to
            // install/update/enable Google Play services.
            GooglePlayServicesUtil.showErrorDialogFragment(
                    errorCode,this,1,
                    new DialogInterface.OnCancelListener() {

                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // The user chose not to take the recovery action
                            onProviderInstallerNotAvailable();
                        }
                    });
        } else {
            // Google Play services is not available.
            onProviderInstallerNotAvailable();
        }
    }
}
