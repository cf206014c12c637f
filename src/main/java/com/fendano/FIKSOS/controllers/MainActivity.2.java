package com.fendano.FIKSOS.controllers;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.material.navigation.NavigationView;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetReasonData;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.services.webservice.StoreHomePageService;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.autologout.LogOutTimerUtil;
import com.fendano.FIKSOS.comman.utils.ui.Common_Data;
import com.fendano.FIKSOS.views.FragmentBrand;
import com.fendano.FIKSOS.views.FragmentHomeNewTheme;
import com.fendano.FIKSOS.views.FragmentLoginScreen;
import com.fendano.FIKSOS.views.FragmentMenu;
import com.fendano.FIKSOS.views.FragmentMyOrders;
import com.fendano.FIKSOS.views.FragmentNotification;
import com.fendano.FIKSOS.views.FragmentSearchScreen;
import com.fendano.FIKSOS.views.FragmentUpdateProfile;
import com.fendano.FIKSOS.vos.AboutPageVO;
import com.fendano.FIKSOS.vos.HomeCategoryVO;
import java.util.ArrayList;

public class MainActivity extends CustomFragmentActivity implements ProviderInstaller.ProviderInstallListener, LogOutTimerUtil.LogOutListener {

    private LayoutInflater layoutInflater;
    BroadcastZopim mBroadcastZopim;
    public DBService mDBServiceCategory;
    FragmentLoginScreen mFragmentLoginScreen;
    private DrawerLayout mDrawer;
    View mNavigationView, mActionbarView;
    public DBService mDBService;
    public LinearLayout mLinearLayoutHome, mLinearLayoutWishList, mLinearLayoutAccount;
    StoreHomePageService mStoreHomePageService;
    private View popupView;
    public GetLanguageData.GetLanguage mGetLanguage;
    SharedPreferences.Editor mEditorLanguage;
    private ArrayList<AboutPageVO> mAboutPageVOArrayList;
    private ImageView mImageViewFacebook, mImageViewGoogle, mImageViewTwitter, mImageViewYoutube,
            mImageViewInstagram, mImageViewPinterest, mImageViewLinkedin, img_Newsapp, img_FeedbackApp, img_Chat,
            img_Watsapp, img_StoreChange, img_AboutApp, img_Home, img_Category, img_ManuFacture, img_Brand;
    String mStringFacebook, mStringGoogle, mStringTwitter, mStringYoutube;
    public LinearLayout mLinearLayoutCategories, mLinearLayoutAboutApp,
            mLinearLayoutAboutDynamic, mLinearLayoutFeedback, mLinearLayoutNews, mLinearLayoutZopim,
            mLinearLayourWatsappChat, mLinearLayourStoreSelec, mLinearLayoutBrands,
            mLinearLayoutManufacture, mLinearLayoutDynamic, mLinearLayoutHomeDrawer;
    public LinearLayout mLinearLayoutAboutUSWithImages, mLinearLayoutChatWithImages, mLinearLayoutWatsappChatWithImages,
            mLinearLayoutStoreWithImages, mLinearLayoutBrandsWithImages, mLinearLayoutManufactureWithImages;
    public RelativeLayout mRelativeLayoutTop, mLinearLayoutWishListLeftMenu;
    public RelativeLayout mRelativeLayoutHomeMain;
    public ActionBarDrawerToggle drawerToggle;
    public RelativeLayout mRelativeLayoutMain;

    SharedPreferences.Editor mEditorSupplierId;
    LinearLayout mLinearLayoutWishlistMain;
    CommonHelper mCommonHelper;
    public RelativeLayout mRelativeLayoutOptions;
    public ImageView mImageViewBack;
    SharedPreferences.Editor mEditorNoification;
    public TextView mTextViewBadgeCart;
    public ImageView mImageViewHome, mImageViewSearch, mImageViewNotification;
    public RelativeLayout mImageViewCart, mRelativeLayoutMore;
    public LinearLayout mLinearLayoutMyOrders;
    SharedPreferences mPreferencesAppPlatform, mPreferencesNotification, mPreferencesWishlistPrice;

    SharedPreferences mSharedPreferenceAutoLogout;
    SharedPreferences mSharedPreferenceRemoveRedOffer, mSharedPreferenceShowCategoryImage;
    SharedPreferences mSharedPreferenceHidePriceData, mSharedPreferenceHidePaymentComment;
    SharedPreferences mSharedPreferencesLogin, mSharedPreferenceHideChatBoxHomePage, mSharedPreferenceHideChatHome_SideMenu, mSharedPreferenceRegId, mSharedPreferencesGroupID, mSharedPreferencesLoginFirst, mSharedPreferencesAppTheme;

    GetLoginData mGetLoginData;
    boolean hasLoggedIn;
    SharedPreferences mSharedPreferencesSupplier, mSharedPreferencesZopimKey, mSharedPreferencesLoginEmailValue;
    SharedPreferences.Editor mEditorGroupID;
    public GetReasonData mGetReasonData;
    HomeCategoryVO mHomeCategoryVO;
    PostParseGet mPostParseGet;
    SharedPreferences mSharedPreferencesGuestLogin, mSharedPreferencesNotification;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ProviderInstaller.installIfNeededAsync(this, this);
        Fresco.initialize(this);
        setContentView(R.layout.activity_main);
        Bundle extra = getIntent().getExtras();
        if (extra != null && Tags.bln_TwoStoreNeeded) {
            bln_LogoutOrGuest = extra.getBoolean("LogoutStoreSelection");
        }

        getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);

        mGetReasonData = new GetReasonData();
        mStringAndroidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        tabletSize = getResources().getBoolean(R.bool.isTablet);
        versionRelease = android.os.Build.VERSION.RELEASE;
        mStringResolution = CommonHelper.getScreenResolution(getApplicationContext());
        mPostParseGet = new PostParseGet(this);
        mDBService = new DBService();
        mDBServiceCategory = new DBService();
        mStoreHomePageService = new StoreHomePageService();

        mGetLoginData = new GetLoginData();

        mHomeCategoryVO = new HomeCategoryVO();
        mCommonHelper = new CommonHelper();
        mFragmentLoginScreen = new FragmentLoginScreen();
        mAboutPageVOArrayList = new ArrayList<>();
        mGetLanguage = new GetLanguageData.GetLanguage();

        mGetLoginData = mPostParseGet.getUserDataObj(MainActivity.this);
        mGetLanguage = mPostParseGet.getLangDataObj(MainActivity.this);

        mSharedPreferencesLogin = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_LOGIN, MODE_PRIVATE);
        //Shared Prefrence For Push Notification
        mSharedPreferenceRegId = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        mSharedPreferencesGroupID = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_GROUP_ID, Context.MODE_PRIVATE);
        mEditorGroupID = mSharedPreferencesGroupID.edit();

        //Guest login;
        mSharedPreferencesGuestLogin = getSharedPreferences("SHARED_PREFRENCE_GUESST_LOGIN", Context.MODE_PRIVATE);
        mStringGuestLogin = mSharedPreferencesGuestLogin.getString(Tags.TAG_GUEST_LOGIN, "");

        mSharedPreferencesAppTheme = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_THEME, MODE_PRIVATE);
        if (mSharedPreferencesAppTheme != null) {
            mStringApptheme = mSharedPreferencesAppTheme.getString(Tags.THEME, "");
        }

        mPreferencesWishlistPrice = getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", Context.MODE_PRIVATE);
        if (mPreferencesWishlistPrice != null) {
            mStringWishlistPrice = mPreferencesWishlistPrice.getString(Tags.TAG_WISHLIST_PRICE, " ");
        }


        //Language Shared Prefrence;
        sharedPreferencesLanguage = getSharedPreferences("SHARED_PREFRENCE_LANGUAGE", Context.MODE_PRIVATE);
        mEditorLanguage = sharedPreferencesLanguage.edit();
        if (sharedPreferencesLanguage != null) {
            mSelectedLanguageIndex = sharedPreferencesLanguage.getString("", "");
        }
        if (mSelectedLanguageIndex.equalsIgnoreCase("")) {
            mSelectedLanguageIndex = Tags.LANGUAGE_CODE;
        }

        setLanguage();

        Tags.AppTheme = mStringApptheme;

        //PUSH NOTIFICATION SHARED PREFRENCE;

        mPreferencesNotification = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, Context.MODE_PRIVATE);
        mEditorNoification = mPreferencesNotification.edit();
        mStringNotificationID = mPreferencesNotification.getString("notification_id", "");
        mStringNotificationCatID = mPreferencesNotification.getString("notification_cat_id", "");
        mStringNotificationCatName = mPreferencesNotification.getString("notification_cat_name", "");
        mStringNotificationProdID = mPreferencesNotification.getString("notification_prod_id", "");
        mStringNotificationSKU = mPreferencesNotification.getString("notification_sku", "");
        mStringNotificationWishlist = mPreferencesNotification.getString("notification_wishlist", "");
        mStringNotificationCart = mPreferencesNotification.getString("notification_cart", "");
        mStringNotificationOrderID = mPreferencesNotification.getString("notification_orderID", "");

        mSharedPreferencesNotification = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_NOTIFICATION, MODE_PRIVATE);

        mSharedPreferencesSupplier = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, MODE_PRIVATE);
        mStringSupplierId = mSharedPreferencesSupplier.getString(Tags.TAG_SUP_ID, "");
        mEditorSupplierId = mSharedPreferencesSupplier.edit();

        mSharedPreferencesZopimKey = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, MODE_PRIVATE);
        mStringZopimKey = mSharedPreferencesZopimKey.getString(Tags.ZOPIMKEY, "");
        mStringPowerby = mSharedPreferencesZopimKey.getString("powerby", "");
        mStringSignupFlag = mSharedPreferencesZopimKey.getString("signupflag", "");
        mStringBrand = mSharedPreferencesZopimKey.getString("enable_leftmenu_brands", "");
        mStringmanufacturer = mSharedPreferencesZopimKey.getString("enable_leftmenu_manufacturer", "");

        mSharedPreferencesLoginEmailValue = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_EMAIL, MODE_PRIVATE);
        mStringDeviceIdPref = mSharedPreferencesLoginEmailValue.getString(Tags.TAG_DEVICE_ID_PREF, "");

        if (mStringZopimKey.equalsIgnoreCase("1")) {

            mBroadcastZopim = new BroadcastZopim();
            IntentFilter intentFilter = new IntentFilter("com.tutorialspoint.CUSTOM_INTENT");
            registerReceiver(mBroadcastZopim, intentFilter);

        }

        if (!mSharedPreferenceRegId.getString(Tags.REG_ID, "").equalsIgnoreCase("")) {
            Tags.mStringGCMID = mSharedPreferenceRegId.getString(Tags.REG_ID, "");
        }


        mStringLoginID = mSharedPreferencesLogin.getString(Tags.TAG_USER_ID, "");

        mSharedPreferencesLoginFirst = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        hasLoggedIn = mSharedPreferencesLoginFirst.getBoolean("hasLoggedIn", false);

        //App platform
        mPreferencesAppPlatform = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_PLATFORM, MODE_PRIVATE);
        mStringAppPlatform = mPreferencesAppPlatform.getString(Tags.PLATFORMKEY, "");

        mSharedPreferenceAutoLogout = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_AUTOLOGOUT, MODE_PRIVATE);
        mStringAutoLogoutMin = mSharedPreferenceAutoLogout.getString("AutoLogout", "");

        if (mStringAutoLogoutMin.equalsIgnoreCase("")) {
            Tags.LogoutFeatureDoNot = false;
        } else {
            Tags.LogoutFeatureDoNot = true;
            Tags.LOGOUT_TIMING = Integer.valueOf(mStringAutoLogoutMin) * 60 * 1000;
        }

        mSharedPreferenceRemoveRedOffer = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_REMOVE_RED_OFFER, MODE_PRIVATE);
        mStringRedOfferRemove = mSharedPreferenceRemoveRedOffer.getString("HideRedOffer", "");

        if (mStringRedOfferRemove.equalsIgnoreCase("") || mStringRedOfferRemove.equalsIgnoreCase("0")) {
            Tags.ShowRedDiscountPrice = true;
        } else {
            Tags.ShowRedDiscountPrice = false;
        }


        mSharedPreferenceHidePriceData = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_HIDE_PRICE, MODE_PRIVATE);
        mStringHidePrice = mSharedPreferenceHidePriceData.getString("HidePrice", "");

        if (mStringHidePrice.equalsIgnoreCase("") || mStringHidePrice.equalsIgnoreCase("0")) {
            Tags.ShowWSPMSPPrice = false;
        } else {
            Tags.ShowWSPMSPPrice = true;
        }

        mSharedPreferenceHidePaymentComment = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_HIDE_PAYMENT_COMMENT, MODE_PRIVATE);
        mStringHidePaymentComment = mSharedPreferenceHidePaymentComment.getString("HidePaymentComment", "");

        if (mStringHidePaymentComment.equalsIgnoreCase("") || mStringHidePaymentComment.equalsIgnoreCase("0")) {
            Tags.bln_HidePaymentCommentBox = true;
        } else {
            Tags.bln_HidePaymentCommentBox = false;
        }

        mSharedPreferenceHideChatBoxHomePage = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_HIDE_CHATBOX, MODE_PRIVATE);
        mStringHideChatBoxHomePage = mSharedPreferenceHideChatBoxHomePage.getString("HideChatHomePage", "");

        mSharedPreferenceHideChatHome_SideMenu = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_ZOPIMCHAT_HOME_OR_SIDEMENU, MODE_PRIVATE);
        mStringChatInHomePage_SideMenu_SettingPage = mSharedPreferenceHideChatHome_SideMenu.getString("ChatHomeOrLeftSettingPage", "");

        Log.v("log_tag", "Chat Home Page Left Side or " + mStringChatInHomePage_SideMenu_SettingPage);

        if (mStringHideChatBoxHomePage.equalsIgnoreCase("0")) {
            Tags.bln_RemoveChatHomeOrSide = true;

            if (mStringChatInHomePage_SideMenu_SettingPage.equalsIgnoreCase("")) {
                Tags.bln_ChatInHome_SideMenu = true;
            } else if (mStringChatInHomePage_SideMenu_SettingPage.equalsIgnoreCase("true")) {
                Tags.bln_ChatInHome_SideMenu = true;
            } else {
                Tags.bln_ChatInHome_SideMenu = false;
            }
        } else {
            Tags.bln_RemoveChatHomeOrSide = false;
        }

        mSharedPreferenceShowCategoryImage = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_SHOW_CATEGORY_IMAGE, MODE_PRIVATE);
        mStringShowCategoryImage = mSharedPreferenceShowCategoryImage.getString("ShowCategoryImage", "");

        if (mStringShowCategoryImage.equalsIgnoreCase("") || mStringShowCategoryImage.equalsIgnoreCase("0")) {
            Tags.CategoryWithImages = false;
        } else {
            Tags.CategoryWithImages = true;
        }

        toolbar = (Toolbar) findViewById(R.id.activity_main_toolbar);
        setSupportActionBar(toolbar);

        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

            Window window = getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            toolbar.setPadding((int) getResources().getDimension(R.dimen.padding_7), toolbar.getPaddingTop(), (int) getResources().getDimension(R.dimen.padding_7), toolbar.getPaddingBottom());


        }

        navigationViewOld = (NavigationView) findViewById(R.id.activity_main_navigation_view);
        mDrawer = (DrawerLayout) findViewById(R.id.activity_main_drawer_layout);

        drawerToggle = setupDrawerToggle();
        Log.v("log_tag", "Value " + bln_LogoutOrGuest);

        mNavigationView = getLayoutInflater().inflate(R.layout.nav_header_new, navigationViewOld, false);

        mTextViewTitleName = (TextView) mNavigationView.findViewById(R.id.nav_header_test_textview_title);

        mTextViewVersion = (TextView) mNavigationView.findViewById(R.id.nav_header_new_textview_version);

        mTextViewPowerBy = (TextView) mNavigationView.findViewById(R.id.nav_header_new_textview_poweredby);

        mTextViewTitleEmail = (TextView) mNavigationView.findViewById(R.id.nav_header_test_textview_title_email);
        mTextViewWishlist = (TextView) mNavigationView.findViewById(R.id.nav_header_test_textview_wishlist);
        mTextViewOrder = (TextView) mNavigationView.findViewById(R.id.nav_header_test_textview_myorder);
        mTextViewWishlistBadgeNavigation = (TextView) mNavigationView.findViewById(R.id.nav_header_test_textview_wishlist_count);

        mLinearLayoutMyOrders = (LinearLayout) mNavigationView.findViewById(R.id.nav_header_test_linear_myorder);
        mLinearLayoutWishListLeftMenu = (RelativeLayout) mNavigationView.findViewById(R.id.nav_header_test_linear_wishlist);
        mLinearLayoutDynamic = (LinearLayout) mNavigationView.findViewById(R.id.nav_header_test_linear_dynamic);
        mLinearLayoutHomeDrawer = (LinearLayout) mNavigationView.findViewById(R.id.nav_header_test_linear_home);
        mLinearLayoutCategories = (LinearLayout) mNavigationView.findViewById(R.id.nav_header_test_linear_categories);
        mLinearLayoutBrands = (LinearLayout) mNavigationView.findViewById(R.id.nav_header_test_linear_brands);
        mLinearLayoutManufacture = (LinearLayout) mNavigationView.findViewById(R.id.nav_header_test_linear_manufactures);
        mLinearLayoutAboutApp = (LinearLayout) mNavigationView.findViewById(R.id.nav_header_test_linear_about_app);
        mLinearLayoutAboutDynamic = (LinearLayout) mNavigationView.findViewById(R.id.nav_header_test_linear_about);
        mLinearLayoutFeedback = (LinearLayout) mNavigationView.findViewById(R.id.nav_header_test_linear_about_feedback);
        mLinearLayoutNews = (LinearLayout) mNavigationView.findViewById(R.id.nav_header_test_linear_news);
        mLinearLayoutZopim = (LinearLayout) mNavigationView.findViewById(R.id.nav_header_test_linear_zopimchat);
        mLinearLayourWatsappChat = (LinearLayout) mNavigationView.findViewById(R.id.nav_header_test_linear_watsapp);
        mLinearLayourStoreSelec = (LinearLayout) mNavigationView.findViewById(R.id.nav_header_test_linear_store_sel);
        mLinearLayoutWishlistMain = (LinearLayout) mNavigationView.findViewById(R.id.nav_header_test_linear_wishlist_main);
        mRelativeLayoutHomeMain = (RelativeLayout) mNavigationView.findViewById(R.id.nav_header_test_relative_home);
        mRelativeLayoutHomeMain.setVisibility(View.VISIBLE);

        mLinearLayoutBrandsWithImages = (LinearLayout) mNavigationView.findViewById(R.id.nav_header_test_linear_brand_section);
        mLinearLayoutManufactureWithImages = (LinearLayout) mNavigationView.findViewById(R.id.nav_header_test_linear_ManuFactures_section);
        mLinearLayoutAboutUSWithImages = (LinearLayout) mNavigationView.findViewById(R.id.nav_header_test_linear_about_app_section);
        mLinearLayoutChatWithImages = (LinearLayout) mNavigationView.findViewById(R.id.nav_header_test_linear_zopimchat_app_section);
        mLinearLayoutWatsappChatWithImages = (LinearLayout) mNavigationView.findViewById(R.id.nav_header_test_linear_watsapp_app_section);
        mLinearLayoutStoreWithImages = (LinearLayout) mNavigationView.findViewById(R.id.nav_header_test_linear_store_sel_app_section);
        mRelativeLayoutTop = (RelativeLayout) mNavigationView.findViewById(R.id.nav_header_test_linear_top);

        mTextViewLogin = (TextView) mNavigationView.findViewById(R.id.nav_header_test_login);
        mViewWishlist = mNavigationView.findViewById(R.id.nav_header_test_view_orders);
        mViewTopWishlist = mNavigationView.findViewById(R.id.nav_header_test_view_wishlist);


        mImageViewYoutube = (ImageView) mNavigationView.findViewById(R.id.nav_header_test_imageview_youtube);
        mImageViewFacebook = (ImageView) mNavigationView.findViewById(R.id.nav_header_test_imageview_facebook);
        mImageViewGoogle = (ImageView) mNavigationView.findViewById(R.id.nav_header_test_imageview_google);
        mImageViewTwitter = (ImageView) mNavigationView.findViewById(R.id.nav_header_test_imageview_twitter);
        mImageViewInstagram = (ImageView) mNavigationView.findViewById(R.id.nav_header_test_imageview_instagram);
        mImageViewLinkedin = (ImageView) mNavigationView.findViewById(R.id.nav_header_test_imageview_linkedin);
        mImageViewPinterest = (ImageView) mNavigationView.findViewById(R.id.nav_header_test_imageview_pinterest);

        img_Home = (ImageView) mNavigationView.findViewById(R.id.img_Home);
        img_Category = (ImageView) mNavigationView.findViewById(R.id.img_category);
        img_Brand = (ImageView) mNavigationView.findViewById(R.id.img_brand);
        img_ManuFacture = (ImageView) mNavigationView.findViewById(R.id.img_ManuFactures);
        img_AboutApp = (ImageView) mNavigationView.findViewById(R.id.img_about_app);
        img_FeedbackApp = (ImageView) mNavigationView.findViewById(R.id.img_feedback_app);
        img_Newsapp = (ImageView) mNavigationView.findViewById(R.id.img_news_app);
        img_Chat = (ImageView) mNavigationView.findViewById(R.id.img_zopim_app);
        img_Watsapp = (ImageView) mNavigationView.findViewById(R.id.img_watsapp_app);
        img_StoreChange = (ImageView) mNavigationView.findViewById(R.id.img_store_sel_app);

        mGetLoginData = mPostParseGet.getUserDataObj(MainActivity.this);
        mTextViewWishlist.setText(mGetLanguage.getWishlist());
        mTextViewOrder.setText(mGetLanguage.getOrders());

        if (mStringSignupFlag.equalsIgnoreCase("0")) {
            mTextViewLogin.setText(mGetLanguage.getLogin());
        } else {
            mTextViewLogin.setText(mGetLanguage.getLoginorsignup());
        }

        setGuestData();
        mTextViewPowerBy.setText(mGetLanguage.getPowerbyqes());
        if (mStringPowerby.equalsIgnoreCase("1")) {
            mTextViewPowerBy.setVisibility(View.VISIBLE);
        } else {
            mTextViewPowerBy.setVisibility(View.GONE);
        }
        mTextViewPowerBy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.storebuilder.example/"));
                startActivity(i);
            }
        });

        int wishlist_count = 0;

        DBService mDBService = new DBService();
        if (mGetLoginData.getData() != null) {
            if (mGetLoginData.getData().getUser() != null) {
                try {
                    wishlist_count = mDBService.getWishListCount(MainActivity.this);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

        if (wishlist_count > 0) {
            mTextViewWishlistBadgeNavigation.setText(String.valueOf(wishlist_count));
            mTextViewWishlistBadgeNavigation.setVisibility(View.VISIBLE);
        } else {
            mTextViewWishlistBadgeNavigation.setText("");
            mTextViewWishlistBadgeNavigation.setVisibility(View.GONE);
        }


        mTextViewVersion.setText(mGetLanguage.getVersion() + " " + Common_Data.GetVersionInfo(MainActivity.this));

        if (mStringWishlistPrice.equalsIgnoreCase("0")) {


            mLinearLayoutWishlistMain.setVisibility(View.GONE);

            mViewWishlist.setVisibility(View.GONE);

            mViewTopWishlist.setVisibility(View.GONE);

            if (mGetLoginData != null) {
                if (mGetLoginData.getData() != null) {
                    if (mGetLoginData.getData().getUser() != null) {
                        if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2") || mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("1")) {
                            mLinearLayoutWishlistMain.setVisibility(View.VISIBLE);
                            mLinearLayoutWishListLeftMenu.setVisibility(View.GONE);
                            mLinearLayoutMyOrders.setVisibility(View.VISIBLE);
                            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT, 100.0f);
                            mViewTopWishlist.setVisibility(View.VISIBLE);
                            mLinearLayoutMyOrders.setLayoutParams(param);
                        }
                    }
                }
            }

        } else if (mStringWishlistPrice.equalsIgnoreCase("1")) {
            mLinearLayoutMyOrders.setVisibility(View.VISIBLE);

            mViewWishlist.setVisibility(View.VISIBLE);

            mViewTopWishlist.setVisibility(View.VISIBLE);

        } else if (mStringWishlistPrice.equalsIgnoreCase("2")) {
            mLinearLayoutMyOrders.setVisibility(View.VISIBLE);

            mViewWishlist.setVisibility(View.VISIBLE);

            mViewTopWishlist.setVisibility(View.VISIBLE);
        } else {


            mViewWishlist.setVisibility(View.VISIBLE);

            mViewTopWishlist.setVisibility(View.VISIBLE);

        }


        mImageViewYoutube.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mCommonHelper.check_Internet(MainActivity.this)) {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                } else {
                    openYoutubeWebview(mStringYoutube);
                }


            }
        });

        mImageViewGoogle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mCommonHelper.check_Internet(MainActivity.this)) {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                } else {
                    openYoutubeWebview(mStringGoogle);
                }


            }
        });

        mImageViewFacebook.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mCommonHelper.check_Internet(MainActivity.this)) {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                } else {
                    openYoutubeWebview(mStringFacebook);
                }


            }
        });

        mImageViewTwitter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mCommonHelper.check_Internet(MainActivity.this)) {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                } else {
                    openYoutubeWebview(mStringTwitter);
                }


            }
        });

        mImageViewPinterest.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mCommonHelper.check_Internet(MainActivity.this)) {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                } else {
                    openYoutubeWebview(mStringPinterest);
                }


            }
        });

        mImageViewInstagram.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mCommonHelper.check_Internet(MainActivity.this)) {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                } else {
                    openYoutubeWebview(mStringInstagram);
                }


            }
        });

        mImageViewLinkedin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!mCommonHelper.check_Internet(MainActivity.this)) {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                } else {
                    openYoutubeWebview(mStringLinkedin);
                }


            }
        });

        final TextView tvHomeDrawer = new TextView(MainActivity.this);
        tvHomeDrawer.setText(mGetLanguage.getHome());
        tvHomeDrawer.setId(999);
        commonUtilities.TextviewData(MainActivity.this, tvHomeDrawer, img_Home);

        tvHomeDrawer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!Tags.AppTheme.equalsIgnoreCase("")) {
                    if (!mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_HOME_NEW_THEME)) {
                        FragmentHomeNewTheme fragment_Home = new FragmentHomeNewTheme();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean(getString(R.string.app_name), false);
                        bundle.putString("fromhome", "Yes");
                        fragment_Home.setArguments(bundle);
                        addFragment(fragment_Home, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
                    }

                }
                mDrawer.closeDrawers();
            }
        });
        mLinearLayoutHomeDrawer.addView(tvHomeDrawer);

        final TextView tvCategory = new TextView(MainActivity.this);
        tvCategory.setText(mGetLanguage.getCategories());
        tvCategory.setId(888);
        commonUtilities.TextviewData(MainActivity.this, tvCategory, img_Category);
        tvCategory.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_CATEGORY_LIST)) {
                    openVategoryListScreen();
                }
                mDrawer.closeDrawers();
            }
        });
        mLinearLayoutCategories.addView(tvCategory);

        final TextView tvFeedback = new TextView(MainActivity.this);
        tvFeedback.setText(mGetLanguage.getFeedback());
        tvFeedback.setId(225);
        img_FeedbackApp.setImageResource(R.drawable.bg_placeholder);
        commonUtilities.TextviewData(MainActivity.this, tvFeedback, img_FeedbackApp);
        tvFeedback.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("1")) {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getPleaselogintogivefeedback()).show(MainActivity.this);
                    mDrawer.closeDrawers();

                } else {
                    if (!mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_FEEDBACK)) {
                        openFeedbackScreen();
                    }
                    mDrawer.closeDrawers();
                }


            }
        });
        mLinearLayoutFeedback.addView(tvFeedback);

        final TextView tvNews = new TextView(MainActivity.this);
        tvNews.setText(mGetLanguage.getSubscribefornews());
        tvNews.setId(223);
        img_Newsapp.setImageResource(R.drawable.bg_placeholder);
        commonUtilities.TextviewData(MainActivity.this, tvNews, img_Newsapp);
        tvNews.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawer.closeDrawers();
                dialogSubscribeNews();

            }
        });
        mLinearLayoutNews.addView(tvNews);

        mLinearLayoutHomeDrawer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!Tags.AppTheme.equalsIgnoreCase("")) {
                    if (!mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_HOME_NEW_THEME)) {
                        FragmentHomeNewTheme fragment_Home = new FragmentHomeNewTheme();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean(getString(R.string.app_name), false);
                        bundle.putString("fromhome", "Yes");
                        fragment_Home.setArguments(bundle);
                        addFragment(fragment_Home, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
                    }

                }
                mDrawer.closeDrawers();
            }
        });


        mLinearLayoutCategories.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_CATEGORY_LIST)) {
                    openVategoryListScreen();
                }
                mDrawer.closeDrawers();
            }
        });

        mLinearLayoutAboutApp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_ABOUTNEWPAGE)) {
                    openAbountPageScreen();
                }
                mDrawer.closeDrawers();

            }
        });

        mLinearLayoutBrands.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_BRAND)) {
                    FragmentBrand fragment_Brand = new FragmentBrand();
                    Bundle bundle = new Bundle();
                    bundle.putString(Tags.BRAND_TYPE, "1");
                    bundle.putString(Tags.CATEGORY_KEY, "");
                    fragment_Brand.setArguments(bundle);
                    addFragment(fragment_Brand, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragment_Brand.getClass().getName());
                }
                mDrawer.closeDrawers();

            }
        });


        mLinearLayoutManufacture.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_BRAND)) {
                    FragmentBrand fragment_Brand = new FragmentBrand();
                    Bundle bundle = new Bundle();
                    bundle.putString(Tags.BRAND_TYPE, "2");
                    bundle.putString(Tags.CATEGORY_KEY, "");
                    fragment_Brand.setArguments(bundle);
                    addFragment(fragment_Brand, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragment_Brand.getClass().getName());
                }
                mDrawer.closeDrawers();

            }
        });


        mLinearLayoutFeedback.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("1")) {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getPleaselogintogivefeedback()).show(MainActivity.this);
                    mDrawer.closeDrawers();
                } else {
                    if (!mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_FEEDBACK)) {
                        openFeedbackScreen();
                    }
                    mDrawer.closeDrawers();
                }


            }
        });

        mLinearLayoutNews.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mDrawer.closeDrawers();
                dialogSubscribeNews();
            }
        });

        mTextViewTitleEmail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {


                if (!mCommonHelper.check_Internet(getApplicationContext())) {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                } else {
                    mDrawer.closeDrawers();
                    FragmentUpdateProfile fragment_UserProfile = new FragmentUpdateProfile();
                    addFragment(fragment_UserProfile, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragment_UserProfile.getClass().getName());
                }

            }
        });


        mTextViewLogin.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!mCommonHelper.check_Internet(getApplicationContext())) {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                } else {
                    mDrawer.closeDrawers();
                    Tags.bln_GuestCheckoutBtnDisplay_Not = false;
                    FragmentLoginScreen fragment_UserProfile = new FragmentLoginScreen();
                    Bundle bundle = new Bundle();
                    bundle.putBoolean(Tags.IS_FROM_MIDDLE, true);
                    bundle.putString(getString(R.string.app_name), mGetLoginData.getData().getUser().getQes_app_user_id());
                    fragment_UserProfile.setArguments(bundle);
                    addFragment(fragment_UserProfile, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragment_UserProfile.getClass().getName());
                }

            }
        });


        mLinearLayoutMyOrders.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!mCommonHelper.check_Internet(getApplicationContext())) {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                } else {

                    if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("1")) {

                        Fragment myFragment = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
                        mCurrentFragment = myFragment.getClass().getName();

                        clearBackStackZero();

                        if (!mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_MYORDER)) {
                            clearBackStackZero();
                            FragmentMyOrders fragment_myorders = new FragmentMyOrders();
                            addFragment(fragment_myorders, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragment_myorders.getClass().getName());
                        }
                    } else {
                        Tags.bln_GuestCheckoutBtnDisplay_Not = false;
                        FragmentLoginScreen fragment_UserProfile = new FragmentLoginScreen();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean(Tags.IS_FROM_MIDDLE, true);
                        bundle.putString(getString(R.string.app_name), mGetLoginData.getData().getUser().getQes_app_user_id());
                        fragment_UserProfile.setArguments(bundle);
                        addFragment(fragment_UserProfile, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragment_UserProfile.getClass().getName());
                    }
                    mDrawer.closeDrawers();

                }


            }
        });

        mLinearLayoutWishListLeftMenu.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!mCommonHelper.check_Internet(getApplicationContext())) {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                } else {
                    Fragment myFragment = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
                    mCurrentFragment = myFragment.getClass().getName();
                    if (!mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_WISHLIST)) {

                        openWishlistScreen();
                    }

                }

            }
        });

        navigationViewOld.addHeaderView(mNavigationView);

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);

        mActionbarView = getLayoutInflater().inflate(R.layout.actionbar_title, null);
        mImageViewBack = (ImageView) mActionbarView.findViewById(R.id.actionbar_title_image_back);
        mImageViewCart = (RelativeLayout) mActionbarView.findViewById(R.id.actionbar_title_relative_cart);
        mImageViewHome = (ImageView) mActionbarView.findViewById(R.id.actionbar_title_image_home);
        mImageViewSearch = (ImageView) mActionbarView.findViewById(R.id.actionbar_title_image_search);
        mImageViewNotification = (ImageView) mActionbarView.findViewById(R.id.actionbar_title_image_notification);
        mTextViewBadgeCart = (TextView) mActionbarView.findViewById(R.id.actionbar_title_textview_badge_cart);
        mTextViewBadgeNotification = (TextView) mActionbarView.findViewById(R.id.actionbar_title_textview_badge_notification);
        mRelativeLayoutMore = (RelativeLayout) mActionbarView.findViewById(R.id.actionbar_title_relative_menu);
        mRelativeLayoutOptions = (RelativeLayout) mActionbarView.findViewById(R.id.actionbar_title_relative_options);
        mRelativeLayoutMain = (RelativeLayout) mActionbarView.findViewById(R.id.actionbar_title_relative_main);

        if (mStringWishlistPrice.equalsIgnoreCase("0") || mStringWishlistPrice.equalsIgnoreCase("2")) {

            mImageViewCart.setVisibility(View.GONE);
            mTextViewBadgeCart.setVisibility(View.GONE);

        } else if (mStringWishlistPrice.equalsIgnoreCase("3") || mStringWishlistPrice.equalsIgnoreCase("4")) {

            if (mGetLoginData != null) {
                if (mGetLoginData.getData() != null) {
                    if (mGetLoginData.getData().getUser() != null) {
                        if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                            mImageViewCart.setVisibility(View.GONE);
                            mTextViewBadgeCart.setVisibility(View.GONE);
                        } else {
                            mImageViewCart.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }


        } else {
            mImageViewCart.setVisibility(View.VISIBLE);
        }


        mImageViewBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });


        mRelativeLayoutMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!mCommonHelper.check_Internet(getApplicationContext())) {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                } else {
                    getResources().getDisplayMetrics();
                    layoutInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                    popupView = layoutInflater.inflate(R.layout.popup_menu, null);
                    popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setFocusable(true);
                    popupWindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.darkest_white)));

                    if (tabletSize) {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                popupWindow.showAtLocation(popupView, Gravity.TOP, getResources().getInteger(R.integer.popup_xtab), getResources().getInteger(R.integer.popup_ytab));
                            }
                        }, 100L);

                    } else {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                popupWindow.showAtLocation(popupView, Gravity.TOP, getResources().getInteger(R.integer.popup_x), getResources().getInteger(R.integer.popup_y));
                            }
                        }, 100L);
                    }

                    mLinearLayoutHome = (LinearLayout) popupView.findViewById(R.id.popup_menu_linear_home);
                    mLinearLayoutWishList = (LinearLayout) popupView.findViewById(R.id.popup_menu_linear_wishlist);
                    mLinearLayoutAccount = (LinearLayout) popupView.findViewById(R.id.popup_menu_linear_account);
                    mTextViewWishlistBadge = (TextView) popupView.findViewById(R.id.popup_menu_textview_wishlist_count);
                    tvAccount = (TextView) popupView.findViewById(R.id.tvAccount);
                    tvWishlist = (TextView) popupView.findViewById(R.id.tvWishlist);
                    tvHome = (TextView) popupView.findViewById(R.id.tvHome);
                    tvHome.setText(mGetLanguage.getHome());
                    tvWishlist.setText(mGetLanguage.getWishlist());
                    tvAccount.setText(mGetLanguage.getAccount());
                    updateWishListCount();
                    mGetLoginData = mPostParseGet.getUserDataObj(MainActivity.this);


                    mLinearLayoutHome.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Fragment myFragment = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
                            mCurrentFragment = myFragment.getClass().getName();
                            clearBackStackZero();
                            clearBackStackZero();
                            if (!mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_HOME_NEW_THEME)) {
                                FragmentHomeNewTheme fragment_Home = new FragmentHomeNewTheme();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean(getString(R.string.app_name), false);
                                bundle.putString("fromhome", "Yes");
                                fragment_Home.setArguments(bundle);
                                addFragment(fragment_Home, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
                            }
                            popupWindow.dismiss();

                        }
                    });

                    mLinearLayoutWishList.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (!mCommonHelper.check_Internet(getApplicationContext())) {
                                Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                            } else {
                                Fragment myFragment = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
                                mCurrentFragment = myFragment.getClass().getName();

                                if (mStringWishlistPrice.equalsIgnoreCase("0")) {
                                    popupWindow.dismiss();
                                } else {
                                    if (!mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_WISHLIST)) {
                                        openWishlistScreen();
                                    }

                                    popupWindow.dismiss();
                                }
                            }
                        }
                    });

                    mLinearLayoutAccount.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!mCommonHelper.check_Internet(getApplicationContext())) {
                                Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                            } else {

                                Fragment myFragment = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
                                mCurrentFragment = myFragment.getClass().getName();

                                if (!mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_MENU)) {
                                    FragmentMenu menu = new FragmentMenu();
                                    addFragment(menu, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, menu.getClass().getName());
                                }
                                popupWindow.dismiss();
                            }

                        }
                    });

                    popupWindow.showAsDropDown(mRelativeLayoutMore);

                }
            }
        });


        mImageViewSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Fragment myFragment = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
                mCurrentFragment = myFragment.getClass().getName();
                if (!mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_SEARCH_SCREEN)) {
                    FragmentSearchScreen mFragmentSearchScreen = new FragmentSearchScreen();
                    Bundle args = new Bundle();
                    args.putBoolean("FROM_SEARCH", true);
                    args.putString(Tags.CATEGORY_KEY, "");
                    args.putBoolean(Tags.isForSearchHide, true);
                    mFragmentSearchScreen.setArguments(args);
                    addFragment(mFragmentSearchScreen, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_SEARCH_SCREEN);
                }


            }
        });

        mImageViewNotification.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!mCommonHelper.check_Internet(getApplicationContext())) {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                } else {

                    Fragment myFragment = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
                    mCurrentFragment = myFragment.getClass().getName();

                    if (!mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_NOTIFICATIONALL)) {

                        FragmentNotification fragment_Notification = new FragmentNotification();
                        addFragment(fragment_Notification, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragment_Notification.getClass().getName());
                    }
                }


            }
        });

        mImageViewHome.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                mGetLoginData = mPostParseGet.getUserDataObj(MainActivity.this);

                Fragment myFragment = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
                mCurrentFragment = myFragment.getClass().getName();
                clearBackStackZero();
                if (!Tags.AppTheme.equalsIgnoreCase("")) {

                    if (!mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_HOME_NEW_THEME)) {
                        FragmentHomeNewTheme fragment_Home = new FragmentHomeNewTheme();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean(getString(R.string.app_name), false);
                        bundle.putString("fromhome", "Yes");
                        fragment_Home.setArguments(bundle);
                        addFragment(fragment_Home, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
                    }

                }

            }
        });

        mTextViewBadgeCart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!mCommonHelper.check_Internet(getApplicationContext())) {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                } else {

                    Fragment myFragment = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
                    mCurrentFragment = myFragment.getClass().getName();

                    if (!mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_CART)) {
                        openCartScreen();
                    }
                }

            }
        });

        mImageViewCart.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!mCommonHelper.check_Internet(getApplicationContext())) {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                } else {

                    Fragment myFragment = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
                    mCurrentFragment = myFragment.getClass().getName();

                    if (!mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_CART)) {
                        openCartScreen();
                    }
                }

            }
        });

        getSupportActionBar().setCustomView(mActionbarView);


        enterApplication();

    }

}
