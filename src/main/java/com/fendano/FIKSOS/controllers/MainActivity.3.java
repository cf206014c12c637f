package com.fendano.FIKSOS.controllers;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.gms.security.ProviderInstaller;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.autologout.LogOutTimerUtil;
import com.fendano.FIKSOS.comman.utils.ui.FloatingViewService;
import com.fendano.FIKSOS.views.FragmentLoginScreen;

public class MainActivity extends CustomFragmentActivity implements ProviderInstaller.ProviderInstallListener, LogOutTimerUtil.LogOutListener {
    public DBService mDBService;
    public GetLanguageData.GetLanguage mGetLanguage;
    public ImageView mImageViewBack;
    public RelativeLayout mImageViewCart;
    public TextView mTextViewBadgeCart;
    public TextView mTextViewTitleName;
    public Toolbar toolbar;
    public ActionBarDrawerToggle drawerToggle;
    public TextView mTextViewLogin;
    public TextView mTextViewTitleEmail;
    public RelativeLayout mRelativeLayoutTop, mRelativeLayoutOptions;
    GetLoginData mGetLoginData;
    String mStringWishlistPrice = "";
    PostParseGet mPostParseGet;
    CommonHelper mCommonHelper;
    String mCurrentFragment = "";
    private DrawerLayout mDrawer;
    private boolean mRetryProviderInstall;
    String mStringZopimKey = "";

    private void initializeView() {
        if (mGetLoginData != null && mGetLoginData.getData() != null && mGetLoginData.getData().getUser() != null) {
            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                Intent mIntent = new Intent(this, FloatingViewService.class);
                mIntent.putExtra("startzopim", "2");
                startService(mIntent);
            } else {
                Intent mIntent = new Intent(this, FloatingViewService.class);
                mIntent.putExtra("startzopim", "1");
                mIntent.putExtra("startzopimname", mGetLoginData.getData().getUser().getApp_user_firstname() + " " + mGetLoginData.getData().getUser().getApp_user_lastname());
                mIntent.putExtra("startzopimemail", mGetLoginData.getData().getUser().getApp_user_email());
                mIntent.putExtra("startzopimphone", mGetLoginData.getData().getUser().getApp_user_mobileno());
                startService(mIntent);
            }
        }
    }

    // Probes the overlay permission by briefly adding and removing an empty overlay view
    public static boolean canDrawOverlays(Context context) {
        boolean isCanDrawOverlays;
        try {
            WindowManager manager = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE));
            if (manager == null) return false;
            View dummyView = new View(context);
            int LAYOUT_FLAG;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
            } else {
                LAYOUT_FLAG = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
            }
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(0, 0, LAYOUT_FLAG, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSPARENT);
            dummyView.setLayoutParams(layoutParams);
            manager.addView(dummyView, layoutParams);
            manager.removeView(dummyView);
            isCanDrawOverlays = true;
        } catch (Exception e) {
            e.printStackTrace();
            isCanDrawOverlays = false;
        }
        return isCanDrawOverlays;
    }

    @Override
    protected void onActivityResult(int requestCode, int responseCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, responseCode, intent);
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
        if (fragment != null && fragment.getClass().getName() != null) {
            mCurrentFragment = fragment.getClass().getName();
        }
        if (requestCode == 0) {
            FragmentLoginScreen mFragmentLoginScreen = (FragmentLoginScreen) getSupportFragmentManager().findFragmentById(R.id.fragment_login_temp_relative_container);
        } else {
            FragmentLoginScreen mFragmentLoginScreen = (FragmentLoginScreen) getSupportFragmentManager().findFragmentById(R.id.fragment_login_temp_relative_container);
            FragmentLoginScreen.fbActivityResult(requestCode, responseCode, intent);
        }
        if (requestCode == 1) {
            mRetryProviderInstall = true;
        }
        if (mStringZopimKey.equalsIgnoreCase("1")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (canDrawOverlays(MainActivity.this)) {
                    finish();
                }
            }
        }
    }

    public void setHomePageData() {
        toolbar.setVisibility(View.VISIBLE);
        enableDrawer();
        clearBackStackZero();
        checkCartCount();
        this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        mCommonHelper.hideKeyboard(this);
        if (mRelativeLayoutOptions != null) {
            mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        }
        mGetLoginData = mPostParseGet.getUserDataObj(this);
    }

    public void disableDrawer() {
        if (mDrawer != null) {
            mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
            drawerToggle.setDrawerIndicatorEnabled(false);
            mImageViewBack.setVisibility(View.VISIBLE);
        }
    }

    public void enableDrawer() {
        if (mDrawer != null) {
            mDrawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
            drawerToggle.setDrawerIndicatorEnabled(true);
            mImageViewBack.setVisibility(View.GONE);
        }
    }

    private ActionBarDrawerToggle setupDrawerToggle() {
        return new ActionBarDrawerToggle(this, mDrawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
    }

    public void enterLoginFromGuest() {
        mGetLoginData = mPostParseGet.getUserDataObj(this);
        if (mGetLoginData != null && mGetLoginData.getData() != null) {
            if (mGetLoginData.getData().getUser() == null) {
                Tags.bln_GuestCheckoutBtnDisplay_Not = false;
                FragmentLoginScreen mFragmentLoginScreen = new FragmentLoginScreen();
                Bundle mBundle = new Bundle();
                mBundle.putBoolean(Tags.IS_FROM_MIDDLE, true);
                mFragmentLoginScreen.setArguments(mBundle);
                addFragment(mFragmentLoginScreen, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentLoginScreen.getClass().getName());
            } else if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                if (mStringWishlistPrice.equalsIgnoreCase("3") || mStringWishlistPrice.equalsIgnoreCase("4")) {
                    mImageViewCart.setVisibility(View.GONE);
                    mTextViewBadgeCart.setVisibility(View.GONE);
                }
                mTextViewTitleName.setText(mGetLanguage.getHiguest());
                mTextViewTitleEmail.setVisibility(View.GONE);
                mTextViewLogin.setVisibility(View.VISIBLE);
                mRelativeLayoutTop.setClickable(false);
                mRelativeLayoutTop.setEnabled(false);
            } else {
                if (mStringWishlistPrice.equalsIgnoreCase("3") || mStringWishlistPrice.equalsIgnoreCase("4")) {
                    mImageViewCart.setVisibility(View.VISIBLE);
                }
                mDBService.replaceCartAndWishlistItem(this, mGetLoginData.getData().getUser().getQes_app_user_id());
                if (mGetLoginData.getData().getUser() != null) {
                    if (!mGetLoginData.getData().getUser().getApp_user_firstname().equalsIgnoreCase("")) {
                        mTextViewTitleName.setInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
                        mTextViewTitleName.setText(mGetLoginData.getData().getUser().getApp_user_firstname() + " " + mGetLoginData.getData().getUser().getApp_user_lastname());
                        mTextViewTitleEmail.setVisibility(View.VISIBLE);
                        mTextViewTitleEmail.setText(mGetLoginData.getData().getUser().getApp_user_email());
                    } else {
                        mTextViewTitleName.setText(mGetLanguage.getWelcome());
                        mTextViewTitleEmail.setText(mGetLoginData.getData().getUser().getApp_user_email());
                    }
                } else {
                    mTextViewTitleName.setText(mGetLanguage.getWelcome());
                    mTextViewTitleEmail.setText(mGetLoginData.getData().getUser().getApp_user_email());
                }
                mTextViewLogin.setVisibility(View.GONE);
                mRelativeLayoutTop.setClickable(true);
                mRelativeLayoutTop.setEnabled(true);
            }
        }
    }
}
