package com.fendano.FIKSOS.controllers;

import android.app.Activity;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.material.navigation.NavigationView;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetReasonData;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.services.webservice.StoreHomePageService;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.CommonUtilities;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.autologout.LogOutTimerUtil;
import com.fendano.FIKSOS.views.FragmentDeliverySlot;
import com.fendano.FIKSOS.views.FragmentLoginScreen;
import com.fendano.FIKSOS.views.FragmentResetPassword;
import com.fendano.FIKSOS.views.FragmentVerification;
import com.fendano.FIKSOS.views.FragmentVerificationForgotPassword;
import com.fendano.FIKSOS.views.FragmentVerificationWithOtp;
import com.fendano.FIKSOS.views.GuestCheckout_Register;
import com.fendano.FIKSOS.views.Login.NewLogin_First;
import com.fendano.FIKSOS.views.Login.NewLogin_Fourth;
import com.fendano.FIKSOS.views.Login.NewLogin_Second;
import com.fendano.FIKSOS.views.Login.NewLogin_Third;
import com.fendano.FIKSOS.views.ParentFragment;
import com.fendano.FIKSOS.vos.AboutPageVO;
import com.fendano.FIKSOS.vos.HomeCategoryVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;
import java.util.ArrayList;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.FragmentTransaction;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.ui.Common_Data;
import com.fendano.FIKSOS.views.FragmentBrand;
import com.fendano.FIKSOS.views.FragmentHomeNewTheme;
import com.fendano.FIKSOS.views.FragmentMenu;
import com.fendano.FIKSOS.views.FragmentMyOrders;
import com.fendano.FIKSOS.views.FragmentNotification;
import com.fendano.FIKSOS.views.FragmentSearchScreen;
import com.fendano.FIKSOS.views.FragmentUpdateProfile;
import android.content.pm.ActivityInfo;
import android.graphics.PixelFormat;
import android.text.InputType;
import com.fendano.FIKSOS.comman.utils.ui.FloatingViewService;
import android.content.DialogInterface;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.fendano.FIKSOS.comman.services.webservice.UpdateNotificationStatus;
import com.fendano.FIKSOS.views.FragmentProductDetails;
import com.fendano.FIKSOS.views.FragmentProductListing;
import android.app.LoaderManager;
import android.content.Loader;
import android.content.pm.PackageManager;
import com.bumptech.glide.Glide;
import com.fendano.FIKSOS.comman.loaders.LoaderTaskAndroidWithoutProgressDialog;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.webservice.FetchLeftAboutPageService;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.views.FragmentProductDetailFullDescription;
import java.net.URLEncoder;
import android.content.res.Configuration;
import android.view.Menu;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.fendano.FIKSOS.comman.loaders.LoaderTaskAndroid;
import com.fendano.FIKSOS.comman.services.webservice.FetchNewsletterInfoService;
import java.util.HashMap;
import org.json.JSONObject;
import android.graphics.Color;
import android.widget.EditText;
import com.google.android.material.textfield.TextInputLayout;
import com.fendano.FIKSOS.comman.utils.SweetAlertDialog;
import com.fendano.FIKSOS.views.FragmentCart;
import com.fendano.FIKSOS.views.FragmentPaymentWebview;
import com.fendano.FIKSOS.views.FragmentYoutubeWebview;
import java.util.Locale;
import java.util.Map;
import android.content.ActivityNotFoundException;
import android.os.AsyncTask;
import android.os.Message;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.fendano.FIKSOS.comman.services.webservice.FetchGuestUserInfoService;
import com.fendano.FIKSOS.comman.services.webservice.FetchLogoutInfoService;
import com.fendano.FIKSOS.comman.services.webservice.FetchReasonDetailService;
import com.fendano.FIKSOS.comman.services.webservice.FetchVersionInfoService;
import com.fendano.FIKSOS.views.FragmentAboutNewPage;
import com.fendano.FIKSOS.views.FragmentCategoryList;
import com.fendano.FIKSOS.views.FragmentFeedback;
import com.fendano.FIKSOS.views.FragmentMyOrderDetails;
import com.fendano.FIKSOS.views.FragmentWishList;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Also receives security-provider install results through
 * ProviderInstaller.ProviderInstallListener and the inactivity timeout through
 * LogOutTimerUtil.LogOutListener, whose doLogout opens the menu screen when stored credentials
 * exist.
 */
public class MainActivity extends CustomFragmentActivity implements ProviderInstaller.ProviderInstallListener, LogOutTimerUtil.LogOutListener {
    public static Activity mactivity;
    /**
     * Request code for the Google Play services error dialog shown by onProviderInstallFailed.
     * When a result with this code comes back, onActivityResult sets mRetryProviderInstall, so
     * onPostResume tries the provider install once more.
     */
    private static final int ERROR_DIALOG_REQUEST_CODE = 1;
    /**
     * Two separate DBService instances. This one serves cart and wishlist counts and the
     * cart/wishlist hand-over in enterLoginFromGuest; mDBServiceCategory is used only by
     * setSocialData to read the home categories for the current supplier.
     */
    public DBService mDBService;
    public DBService mDBServiceCategory;
    public ActionBarDrawerToggle drawerToggle;
    private DrawerLayout mDrawer;
    public RelativeLayout mRelativeLayoutMore, mRelativeLayoutTop, mRelativeLayoutOptions,
            mRelativeLayoutMain, mRelativeLayoutHomeMain;
    public NavigationView navigationViewOld;
    public TextView mTextViewLogin, mTextViewWishlist, mTextViewTitleName, mTextViewTitleEmail, mTextViewBadgeCart,
            mTextViewWishlistBadge, mTextViewWishlistBadgeNavigation, mTextViewBadgeNotification,
            mTextViewVersion, mTextViewPowerBy, mTextViewOrder;
    public LinearLayout mLinearLayoutWishList, mLinearLayoutCategories, mLinearLayoutManufacture,
            mLinearLayoutHome, mLinearLayoutStoreWithImages, mLinearLayoutMyOrders,
            mLinearLayoutBrandsWithImages, mLinearLayoutBrands, mLinearLayoutChatWithImages,
            mLinearLayoutManufactureWithImages, mLinearLayoutHomeDrawer, mLinearLayoutFeedback,
            mLinearLayoutAccount, mLinearLayoutZopim, mLinearLayourStoreSelec, mLinearLayourWatsappChat,
            mLinearLayoutNews, mLinearLayoutAboutApp, mLinearLayoutAboutUSWithImages, mLinearLayoutDynamic,
            mLinearLayoutAboutDynamic, mLinearLayoutWatsappChatWithImages;
    public RelativeLayout mLinearLayoutWishListLeftMenu;
    public TextView tvHome, tvWishlist, tvAccount;
    public RelativeLayout mImageViewCart;
    public ImageView mImageViewNotification, mImageViewSearch, mImageViewHome;
    private ImageView mImageViewFacebook, mImageViewTwitter, mImageViewGoogle,
            mImageViewInstagram, mImageViewPinterest, mImageViewLinkedin, mImageViewYoutube;
    HomeCategoryVO mHomeCategoryVO;
    public Toolbar toolbar;
    PostParseGet mPostParseGet;
    /**
     * Response holders written on loader or AsyncTask background threads and read later on the
     * main thread. mServerResponseVO is filled by SocialExecutor, serverResponseVOGetVersion by
     * GetVersionInfoProcess and serverResponseVONews by SubscribeNewsExecutor. serverResponseVO is
     * filled by both LogoutExecutor and GuestUserExecutor, so those two requests share one field.
     */
    ServerResponseVO mServerResponseVO, serverResponseVOGetVersion, serverResponseVONews, serverResponseVO;
    FragmentLoginScreen mFragmentLoginScreen;
    View mActionbarView, mViewTopWishlist, mViewWishlist, mNavigationView;
    SharedPreferences mSharedPreferenceAutoLogout, mSharedPreferenceRemoveRedOffer, mSharedPreferenceHidePriceData,
            mSharedPreferenceHidePaymentComment, mSharedPreferenceHideChatBoxHomePage, mSharedPreferenceShowCategoryImage,
            mSharedPreferenceHideChatHome_SideMenu, mSharedPreferenceRegId, mSharedPreferencesLogin,
            mSharedPreferencesSocial, mSharedPreferencesSupplier, mSharedPreferencesGroupID,
            mSharedPreferencesLoginEmailValue, mPreferencesNotification, mSharedPreferencesNotification,
            mPreferencesPushNotification, mPreferencesAppPlatform, mSharedPreferencesAppTheme, mSharedPreferencesZopimKey,
            sharedPreferencesLanguage, mSharedPreferencesLoginFirst, mSharedPreferencesGuestLogin,
            mPreferencesWishlistPrice;
    SharedPreferences.Editor mEditorNoification, mEditorSupplierId, mEditorLanguage, mEditorGroupID, mEditorNotification;
    GetLoginData mGetLoginData;
    /**
     * Last unread-notification count delivered by MyBroadcastReceiver; getNotificationCount hands
     * it to fragments, and it starts at 0.
     */
    int mStringNotificationCount = 0;
    /**
     * mCurrentFragment holds the fully qualified class name of the fragment last added, replaced,
     * removed or found on top of the container. Click handlers compare it with Tags.TAG_FRAGMENT_*
     * constants to skip reopening the current screen, so a check only matches when its constant
     * equals that fragment's getClass().getName(). The mStringNotification* fields hold the
     * pending push target read from the push-notification data preferences.
     */
    String mSelectedLanguageIndex = "", mStringWishlistPrice = "",
            mCurrentFragment = "", mStringLoginID = "", mStringSupplierId = "",
            mStringNotificationID = "", mStringNotificationCatID = "",
            mStringNotificationCatName = "", mStringNotificationProdID = "",
            mStringNotificationSKU = "", mStringNotificationWishlist = "",
            mStringNotificationCart = "", mStringNotificationOrderID = "",
            mStringPushNotification = "",
            mStringDeviceIdPref = "", mStringAndroidId = "", mStringAppPlatform = "",
            mStringCurrentDate = "", mStringWidth = "", mStringCrashData = "";
    StoreHomePageService mStoreHomePageService;
    CommonHelper mCommonHelper;
    public GetLanguageData.GetLanguage mGetLanguage;
    /**
     * Read from the MyPrefsFile preferences; enterApplication chooses a start fragment only when
     * this is true.
     */
    boolean hasLoggedIn;
    BroadcastReceiver mBroadcastReceiver, mBroadcastReceiverCart;
    CommonUtilities commonUtilities = new CommonUtilities();
    private ArrayList<AboutPageVO> mAboutPageVOArrayList;
    String mStringApptheme = "", mStringAboutPageFlag = "";
    String mStringPinterest = "", mStringInstagram = "";
    String mStringLinkedin = "";
    String mStringZopimKey = "";
    String mStringPowerby = "";
    String mStringFacebook, mStringTwitter, mStringGoogle, mStringYoutube;
    Dialog mDialog;
    private ImageView img_Home, img_Category, img_Brand, img_ManuFacture, img_StoreChange, img_Watsapp, img_Chat, img_Newsapp, img_AboutApp,
            img_FeedbackApp;
    String mStringSignupFlag = "", mStringFromZopim = "", mStringResolution = "";
    String mStringGuestLogin = "";
    private LayoutInflater layoutInflater;
    private PopupWindow popupWindow;
    private View popupView;
    /**
     * Taken from the R.bool.isTablet resource and used to pick the tablet or phone x/y offsets for
     * the more-menu popup.
     */
    boolean tabletSize;
    /**
     * Created in onCreate only when the stored chat key is "1"; onStart registers it and onStop
     * unregisters it under the same condition.
     */
    BroadcastZopim mBroadcastZopim;

    /**
     * Set by onActivityResult for ERROR_DIALOG_REQUEST_CODE, then consumed and reset in
     * onPostResume.
     */
    private boolean mRetryProviderInstall;
    public ImageView mImageViewBack;
    String versionRelease = "";
    String mStringEmailNews = "";
    String mStringBrand = "", mStringmanufacturer = "";

    LinearLayout mLinearLayoutWishlistMain;
    String mStringAutoLogoutMin = "";
    String mStringRedOfferRemove = "";
    String mStringHidePrice = "";
    String mStringHidePaymentComment = "";
    String mStringHideChatBoxHomePage = "";
    String mStringShowCategoryImage = "";
    String mStringChatInHomePage_SideMenu_SettingPage = "";
    /**
     * True between onResume and onPause; onStop clears it as well.
     */
    boolean mIsInForegroundMode = false;
    /**
     * Starts as an empty GetReasonData and is replaced by GetReasonDataProcess. getAllReasonData's
     * callback opens order details only when the data status is "1".
     */
    public GetReasonData mGetReasonData;
    GetOrderDetailsData.OrderDetails mSelectedOrderDaetail;
    /**
     * Taken from the LogoutStoreSelection intent extra, and only when Tags.bln_TwoStoreNeeded is
     * set; otherwise it stays false. When no login data is stored, enterApplication forwards it to
     * the login screen as Tags.IS_FROM_TWO_STORE.
     */
    private boolean bln_LogoutOrGuest = false;
    /**
     * Return-policy text copied from the reason data and passed to FragmentMyOrderDetails under
     * the "policy" key.
     */
    public String mStringPolicy = "";


    /**
     * Tracks the current fragment and updates the toolbar visibility and page state
     * whenever the back stack changes.
     */
    private FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        // Runs after each back-stack change, so findFragmentById reports the fragment that is now
        // on top of the container.
        public void onBackStackChanged() {
            // Fragments added with addToBackStack false, such as the home and login screens chosen
            // by enterApplication, create no entry. A count of 0 therefore means that only such a
            // root fragment remains.
            int entryCount = MainActivity.this.getSupportFragmentManager().getBackStackEntryCount();
            Fragment currentFragment = MainActivity.this.getSupportFragmentManager()
                    .findFragmentById(R.id.activity_main_container);

            // If the container is empty, mCurrentFragment keeps its previous value.
            if (currentFragment != null && currentFragment.getClass().getName() != null) {
                mCurrentFragment = currentFragment.getClass().getName();
            }
            mActionbarView = getLayoutInflater().inflate(R.layout.actionbar_title,
                    null);

            Utility.debugger("jvs on back press name......" + mCurrentFragment
                    + " page count..." + entryCount);

            if (entryCount == 0) {
                if (entryCount == 1) {
                    String name = getSupportFragmentManager()
                            .getBackStackEntryAt(entryCount - 1).getName();
                    Utility.debugger("jvs Counter Only One..." + name);
                    mCommonHelper.hideKeyboard(MainActivity.this);
                    ((ParentFragment) getSupportFragmentManager()
                            .findFragmentByTag(name)).setDrawerStatus();
                    ((ParentFragment) getSupportFragmentManager()
                            .findFragmentByTag(name)).doWork();

                    if (getSupportFragmentManager().findFragmentByTag(name) instanceof FragmentLoginScreen) {
                        toolbar.setVisibility(View.GONE);
                    }

                } else {

                    // Root-fragment case: doWork is called so the screen refreshes after the
                    // fragment above it is popped. The cast sits inside a try, so a root fragment
                    // that is not a ParentFragment raises a ClassCastException that is only
                    // logged.
                    if (currentFragment != null) {
                        try {
                            ((ParentFragment) currentFragment).doWork();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    // Both home variants restore the home chrome through setHomePageData, which
                    // also empties the back stack and reloads the stored login data.
                    if (mCurrentFragment
                            .equalsIgnoreCase(Tags.TAG_FRAGMENT_HOME)) {
                        setHomePageData();
                        Utility.debugger("jvs only Home Page1."
                                + mCurrentFragment);
                    } else if (mCurrentFragment
                            .equalsIgnoreCase(Tags.TAG_FRAGMENT_HOME_NEW_THEME)) {
                        Utility.debugger("jvs only Home Page2."
                                + mCurrentFragment);
                        setHomePageData();
                    }
                }
            } else {
                // addFragment names back-stack entries with the fragment's class name, but
                // findFragmentByTag searches by the tag argument. This lookup therefore finds the
                // fragment only when the two were equal, as for screens opened with
                // getClass().getName() as their tag; screens tagged with a Tags constant, such as
                // the cart, are found only if that constant matches the class name.
                String name = getSupportFragmentManager()
                        .getBackStackEntryAt(entryCount - 1).getName();

                mCommonHelper.hideKeyboard(MainActivity.this);
                Utility.debugger("jvs name..." + name);
                // When no fragment carries that tag, setDrawerStatus and doWork are skipped and
                // only the toolbar rule below applies.
                if (getSupportFragmentManager().findFragmentByTag(name) != null) {
                    ((ParentFragment) getSupportFragmentManager()
                            .findFragmentByTag(name)).setDrawerStatus();
                    ((ParentFragment) getSupportFragmentManager()
                            .findFragmentByTag(name)).doWork();
                }
                // Login, verification, password-reset, guest-registration, delivery-slot and
                // new-login step screens run without the toolbar, so it is hidden while any of
                // them is on top.
                if (getSupportFragmentManager().findFragmentByTag(name) instanceof FragmentVerificationForgotPassword
                        || getSupportFragmentManager().findFragmentByTag(name) instanceof FragmentLoginScreen
                        || getSupportFragmentManager().findFragmentByTag(name) instanceof FragmentResetPassword
                        || getSupportFragmentManager().findFragmentByTag(name) instanceof FragmentVerification
                        || getSupportFragmentManager().findFragmentByTag(name) instanceof FragmentVerificationWithOtp
                        || getSupportFragmentManager().findFragmentByTag(name) instanceof GuestCheckout_Register
                        || getSupportFragmentManager().findFragmentByTag(name) instanceof FragmentDeliverySlot
                        ||
                        getSupportFragmentManager().findFragmentByTag(name) instanceof NewLogin_First |
                                getSupportFragmentManager().findFragmentByTag(name) instanceof NewLogin_Second |
                                getSupportFragmentManager().findFragmentByTag(name) instanceof NewLogin_Third |
                                getSupportFragmentManager().findFragmentByTag(name) instanceof NewLogin_Fourth) {
                    toolbar.setVisibility(View.GONE);
                    // Tags.str_Zipcode_Check is true only while NewLogin_Second is on top. It is
                    // reset to false for the other toolbar-less screens and left unchanged when a
                    // toolbar screen is on top.
                    if (getSupportFragmentManager().findFragmentByTag(name) instanceof NewLogin_Second) {
                        Tags.str_Zipcode_Check = true;
                    } else {
                        Tags.str_Zipcode_Check = false;

                    }


                } else {
                    toolbar.setVisibility(View.VISIBLE);
                }
            }

        }
    };




    private Object msgObject;

    /**
     * Shows the WhatsApp dialog when a broadcast asks for it.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        // Registered in onResume for the "broadcastMsg" action through LocalBroadcastManager and
        // unregistered in onPause, so requests sent while the activity is paused are not received.
        @Override
        public void onReceive(Context context, Intent intent) {


            // The extra defaults to false, so a broadcast without it does nothing.
            boolean receiver = intent.getBooleanExtra("showalert_Watsapp", false);
            if (receiver) {
                WatsappDialog();
            }


        }
    };

    /**
     * The setup order matters. Preferences are read into fields and static Tags flags first,
     * because the drawer and action-bar code below decides visibility from them. enterApplication
     * runs last so that every view and listener it touches already exists.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Installs or updates the security provider asynchronously; the outcome arrives at
        // onProviderInstalled or onProviderInstallFailed on this activity.
        ProviderInstaller.installIfNeededAsync(this, this);
        // Fresco is initialised before setContentView, because it must be initialised before any
        // Fresco view is inflated.
        Fresco.initialize(this);
        setContentView(R.layout.activity_main);
        Bundle extra = getIntent().getExtras();
        if (extra != null && Tags.bln_TwoStoreNeeded) {
            bln_LogoutOrGuest = extra.getBoolean("LogoutStoreSelection");
        }

        // Registered before the first transaction, so every later back-stack change updates the
        // toolbar, drawer and current-fragment state.
        getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);

        mGetReasonData = new GetReasonData();
        // LogoutExecutor and GuestUserExecutor send this device ANDROID_ID to the server.
        mStringAndroidId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);

        tabletSize = getResources().getBoolean(R.bool.isTablet);
        versionRelease = android.os.Build.VERSION.RELEASE;
        mStringResolution = CommonHelper.getScreenResolution(getApplicationContext());
        // mPostParseGet reads the stored user and language objects. It also carries the isNetError
        // and isOtherError flags that the loader callbacks check.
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

        // The placeholder objects created above are replaced by the stored user and language data;
        // mGetLanguage supplies most of the label texts set in this class.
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

        // Wishlist/price mode. The default is a single space, which matches none of "0" to "4". A
        // missing value therefore falls through to the else branches below: both dividers are
        // shown, the cart icon is visible, and showCart still counts the cart.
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
        // Falls back to the current Tags.LANGUAGE_CODE when no language is stored.
        if (mSelectedLanguageIndex.equalsIgnoreCase("")) {
            mSelectedLanguageIndex = Tags.LANGUAGE_CODE;
        }

        // The no-argument setLanguage applies the locale without restarting. setLanguage(String),
        // by contrast, saves the code and recreates the activity.
        setLanguage();

        // Tags.AppTheme gates the home buttons. While it is empty, the drawer home entries only
        // close the drawer, and the toolbar home icon only empties the back stack.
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

        }

        // A stored registration id is copied into Tags.mStringGCMID, which GuestUserExecutor sends
        // to the server; an empty one leaves the static value unchanged.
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

        // Auto-logout is on whenever a minute count is stored. The value is parsed with
        // Integer.valueOf, so it must be a plain decimal integer or onCreate throws
        // NumberFormatException. For example, "5" gives 5 * 60 * 1000 = 300000 ms. The int product
        // wraps past Integer.MAX_VALUE from 35792 minutes upward.
        if (mStringAutoLogoutMin.equalsIgnoreCase("")) {
            Tags.LogoutFeatureDoNot = false;
        } else {
            Tags.LogoutFeatureDoNot = true;
            Tags.LOGOUT_TIMING = Integer.valueOf(mStringAutoLogoutMin) * 60 * 1000;
        }

        mSharedPreferenceRemoveRedOffer = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_REMOVE_RED_OFFER, MODE_PRIVATE);
        mStringRedOfferRemove = mSharedPreferenceRemoveRedOffer.getString("HideRedOffer", "");

        // An empty or "0" value keeps red discount prices visible; any other stored value hides
        // them.
        if (mStringRedOfferRemove.equalsIgnoreCase("") || mStringRedOfferRemove.equalsIgnoreCase("0")) {
            Tags.ShowRedDiscountPrice = true;
        } else {
            Tags.ShowRedDiscountPrice = false;
        }


        mSharedPreferenceHidePriceData = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_HIDE_PRICE, MODE_PRIVATE);
        mStringHidePrice = mSharedPreferenceHidePriceData.getString("HidePrice", "");

        // An empty or "0" value leaves Tags.ShowWSPMSPPrice false; any other value sets it true.
        if (mStringHidePrice.equalsIgnoreCase("") || mStringHidePrice.equalsIgnoreCase("0")) {
            Tags.ShowWSPMSPPrice = false;
        } else {
            Tags.ShowWSPMSPPrice = true;
        }

        mSharedPreferenceHidePaymentComment = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_HIDE_PAYMENT_COMMENT, MODE_PRIVATE);
        mStringHidePaymentComment = mSharedPreferenceHidePaymentComment.getString("HidePaymentComment", "");

        // An empty or "0" value sets Tags.bln_HidePaymentCommentBox true; any other value sets it
        // false.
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

        // Only an exact "0" sets Tags.bln_RemoveChatHomeOrSide; an empty value counts as not
        // removing. Inside, an empty or "true" placement setting makes
        // Tags.bln_ChatInHome_SideMenu true, and anything else makes it false. When the hide
        // setting is not "0", Tags.bln_ChatInHome_SideMenu keeps its existing value.
        // ZopimChatFunction_HideShow reads both flags.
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

        // Category images are shown for any stored value other than empty or "0".
        if (mStringShowCategoryImage.equalsIgnoreCase("") || mStringShowCategoryImage.equalsIgnoreCase("0")) {
            Tags.CategoryWithImages = false;
        } else {
            Tags.CategoryWithImages = true;
        }

        toolbar = (Toolbar) findViewById(R.id.activity_main_toolbar);
        setSupportActionBar(toolbar);

        // Both blocks apply from API 21. The window pans instead of resizing for the keyboard, and
        // the status bar becomes translucent, with horizontal padding added to the toolbar.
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

        // setupDrawerToggle reads mDrawer and toolbar, so it must run after both are assigned. The
        // toggle's syncState call is made later, in onPostCreate.
        drawerToggle = setupDrawerToggle();
        Log.v("log_tag", "Value " + bln_LogoutOrGuest);

        // The drawer header is inflated without attaching it. It is added to the NavigationView
        // through addHeaderView only after all its listeners are wired.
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

        // A signup flag of "0" shows the plain login label; any other value, including empty,
        // shows the login-or-signup label.
        if (mStringSignupFlag.equalsIgnoreCase("0")) {
            mTextViewLogin.setText(mGetLanguage.getLogin());
        } else {
            mTextViewLogin.setText(mGetLanguage.getLoginorsignup());
        }

        setGuestData();
        mTextViewPowerBy.setText(mGetLanguage.getPowerbyqes());
        // The powered-by link shows only for "1"; when tapped, it opens a fixed web page through
        // ACTION_VIEW.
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

        // The header wishlist badge is counted only when a user, guest or real, is stored. A
        // database exception leaves the count at 0, which hides the badge. This local mDBService
        // shadows the field of the same name.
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


        // The version label joins the localised prefix and Common_Data.GetVersionInfo with a
        // single space.
        mTextViewVersion.setText(mGetLanguage.getVersion() + " " + Common_Data.GetVersionInfo(MainActivity.this));

        // Mode "0" hides the wishlist section and both dividers. For a stored user with is_active
        // "1" or "2", the section is shown again with the wishlist entry hidden. My Orders is
        // widened to fill the row (MATCH_PARENT with weight 100), so only orders appear.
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
            // Modes "1" and "2" show My Orders and both dividers. The default space value, "3" and
            // "4" show only the dividers and leave My Orders at its layout visibility.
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


        // Each social icon checks connectivity, then opens its URL in FragmentYoutubeWebview. The
        // URL fields are filled only in setSocialData's loader callback. Before that,
        // mStringYoutube, mStringGoogle, mStringFacebook and mStringTwitter are null, and the
        // other three are empty strings.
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

        // The home, category, feedback and news drawer entries are built in code with fixed view
        // ids and passed with their icon to commonUtilities.TextviewData before being added to
        // their container. Each of these four text views repeats the click behaviour of its
        // container's own listener further down.
        final TextView tvHomeDrawer = new TextView(MainActivity.this);
        tvHomeDrawer.setText(mGetLanguage.getHome());
        tvHomeDrawer.setId(999);
        commonUtilities.TextviewData(MainActivity.this, tvHomeDrawer, img_Home);

        tvHomeDrawer.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // Nothing opens while Tags.AppTheme is empty. Home is added without a back-stack
                // entry, so it sits on top of whatever is already in the container instead of
                // replacing it, and the back-stack listener treats it as a root screen.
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

                // Feedback needs a stored user with is_active "1"; guests ("2"), inactive users
                // and a missing user get a message instead. The checks short-circuit, so
                // getIs_active is reached only when a user exists.
                if (mGetLoginData == null || mGetLoginData.getData() == null || mGetLoginData.getData().getUser() == null || !mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("1")) {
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
                // The drawer is closed before the subscribe dialog is shown.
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

                // Brands and manufacturers open the same FragmentBrand, with BRAND_TYPE "1" or
                // "2". Both compare against Tags.TAG_FRAGMENT_BRAND, so while that screen is
                // current, neither click opens another list.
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

                if (mGetLoginData == null || mGetLoginData.getData() == null || mGetLoginData.getData().getUser() == null || !mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("1")) {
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


                // After a connectivity check, tapping the header email opens the profile editor on
                // the back stack.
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

                // setGuestData and enterLoginFromGuest make this login button visible for guest
                // users. The guest's stored user object supplies the id passed under the
                // R.string.app_name key, so this handler needs a stored user.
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

                    // Active users ("1") get the order list. The back stack is emptied first, so
                    // the orders screen goes straight on top of the root fragment; anyone else,
                    // guests included, is sent to the login screen. mCurrentFragment is read from
                    // the container before the pops run, because popBackStack only queues them.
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

                // The wishlist opens without a login check and without closing the drawer; it is
                // skipped only when the wishlist screen is already current.
                if (!mCommonHelper.check_Internet(getApplicationContext())) {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                } else {
                    // findFragmentById is dereferenced directly here and in the toolbar handlers
                    // below, so these clicks assume that the container holds a fragment.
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
        // Passing DISPLAY_SHOW_CUSTOM alone clears the other display options. This hides the
        // default title, so the inflated actionbar_title layout, set as the custom view at the end
        // of onCreate, fills the bar.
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

        // Cart icon by mode: "0" and "2" hide it and its badge. "3" and "4" hide both for guests
        // (is_active "2"), show the icon for other stored users, and leave the layout default when
        // no user is stored. Every other value, including the default space, shows the icon.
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
                // The toolbar back arrow reuses onBackPressed, so it follows the same per-screen
                // rules as the system back button.
                onBackPressed();
            }
        });


        mRelativeLayoutMore.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // The more-menu popup is rebuilt on every tap after a connectivity check. It is
                // shown anchored below this button by showAsDropDown at the end of the handler. A
                // second, delayed call 100 ms later targets fixed offsets taken from the tablet or
                // phone integer resources.
                if (!mCommonHelper.check_Internet(getApplicationContext())) {
                    Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                } else {
                    getResources().getDisplayMetrics();
                    layoutInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
                    popupView = layoutInflater.inflate(R.layout.popup_menu, null);
                    popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // Making the popup outside-touchable and focusable, with a background drawable
                    // set, lets a tap outside it dismiss it.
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
                    // updateWishListCount uses the popup's wishlist row and badge assigned just
                    // above, so it must run after those lookups.
                    updateWishListCount();
                    mGetLoginData = mPostParseGet.getUserDataObj(MainActivity.this);


                    mLinearLayoutHome.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Popup Home empties the back stack and adds the home screen unless it
                            // is already current; unlike the drawer entry, it does not check
                            // Tags.AppTheme.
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

                                // In wishlist mode "0", the wishlist row only closes the popup.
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
                // The search screen is tagged with Tags.TAG_FRAGMENT_SEARCH_SCREEN, while its
                // back-stack entry is named with its class name. The arguments mark it as opened
                // from search with an empty category and the search bar hidden.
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
                // The home icon reloads the stored user and empties the back stack even when
                // Tags.AppTheme is empty; only adding a new home screen depends on the theme.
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

                // The cart badge and the cart icon below behave the same way: a connectivity
                // check, then openCartScreen unless the cart is already current.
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

        // The custom view replaces the bar content only after every action-bar listener above is
        // wired.
        getSupportActionBar().setCustomView(mActionbarView);


        // enterApplication is the last step of onCreate, after the drawer and action-bar views it
        // touches through enterLoginFromGuest exist.
        enterApplication();

    }

    /**
     * Starts FloatingViewService for a stored user. Guests (is_active "2") get only startzopim
     * "2"; other users get "1" plus their name, email and phone as extras. With no stored user,
     * nothing starts. Its only caller is onActivityResult, on API 26 and above, when the chat key
     * is "1" and the overlay probe succeeds.
     */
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
            // Returns false at once when no WindowManager is available. The overlay window type
            // depends on the API level: TYPE_APPLICATION_OVERLAY from API 26, TYPE_SYSTEM_ALERT
            // before that.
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
            // A 0 x 0 view that is neither focusable nor touchable is added and removed at once.
            // addView throws when overlays are not permitted, and the catch turns that into false.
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
        // Every result except request code 0 is passed to FragmentLoginScreen.fbActivityResult.
        // That includes ERROR_DIALOG_REQUEST_CODE results, which also arm the provider-install
        // retry below.
        if (requestCode == 0) {
            FragmentLoginScreen mFragmentLoginScreen = (FragmentLoginScreen) getSupportFragmentManager().findFragmentById(R.id.fragment_login_temp_relative_container);
        } else {
            FragmentLoginScreen mFragmentLoginScreen = (FragmentLoginScreen) getSupportFragmentManager().findFragmentById(R.id.fragment_login_temp_relative_container);
            FragmentLoginScreen.fbActivityResult(requestCode, responseCode, intent);
        }
        if (requestCode == ERROR_DIALOG_REQUEST_CODE) {
            mRetryProviderInstall = true;
        }
        // After any result, the floating chat service is restarted when the chat key is "1", the
        // device runs API 26 or above, and overlays can be drawn.
        if (mStringZopimKey.equalsIgnoreCase("1")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (canDrawOverlays(MainActivity.this)) {
                    initializeView();
                }
            }
        }
    }

    /**
     * Restores the home chrome after returning to a home screen: toolbar and drawer on, back stack
     * emptied, cart badge recounted, portrait orientation locked, keyboard hidden. checkCartCount
     * reads mGetLoginData before it is reloaded on the last line, so the count uses the previously
     * loaded user.
     */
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

    /**
     * Locks the drawer closed and swaps the drawer indicator for the back arrow; enableDrawer
     * below reverses all three steps. Both do nothing when mDrawer is null, but they expect
     * drawerToggle and mImageViewBack to have been set up in onCreate.
     */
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

    /**
     * Reloads the stored user and applies one of three states. Data without a user pushes the
     * login screen onto the back stack. A guest (is_active "2") gets the guest header, a visible
     * login button and, in modes "3" and "4", no cart icon. Any other user gets the cart icon back
     * in those modes, has their id passed to DBService.replaceCartAndWishlistItem, and sees their
     * name and email in the header. With no stored data, nothing changes.
     */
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
                    // An empty first name shows the welcome text instead of a name; the email is
                    // set in both cases.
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


    // Shows the start screen for the stored login state, then opens any pending push-notification target.
    public void enterApplication() {
        mGetLoginData = mPostParseGet.getUserDataObj(MainActivity.this);
        mSharedPreferencesLogin = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_LOGIN, MODE_PRIVATE);
        mSharedPreferenceRegId = PreferenceManager.getDefaultSharedPreferences(MainActivity.this);

        mStringLoginID = mSharedPreferencesLogin.getString(Tags.TAG_USER_ID, "");

        mPreferencesPushNotification = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION, MODE_PRIVATE);
        // Runs once per activity instance, while the field is still empty. The stored push
        // preference, default "Y", is read and written straight back, so the key is present
        // afterwards.
        if (mStringPushNotification.equalsIgnoreCase("")) {
            mStringPushNotification = mPreferencesPushNotification.getString(Tags.PUSH_NOTIFICATION_KEY, "Y");
            mEditorNotification = mPreferencesPushNotification.edit();
            mEditorNotification.putString(Tags.PUSH_NOTIFICATION_KEY, mStringPushNotification);
            System.out.println("jvs mStringPushNotification --->" + mStringPushNotification);
            mEditorNotification.commit();
        }

        mSharedPreferencesLoginFirst = getSharedPreferences("MyPrefsFile", MODE_PRIVATE);
        hasLoggedIn = mSharedPreferencesLoginFirst.getBoolean("hasLoggedIn", false);

        // The pending push target is read again here, so the routing below uses the values stored
        // at the time of the call.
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
        // When hasLoggedIn is false, this method adds no fragment; only the drawer wishlist badge
        // is refreshed above.
        if (hasLoggedIn == true) {
            if (mGetLoginData != null && mGetLoginData.getData()!=null)
            {
                if((mGetLoginData.getData().getUser()!=null))
                {
                    // An active user ("1") with a non-empty id and email goes to home. Home is
                    // added without a back-stack entry, after both clearing helpers have queued
                    // their pops.
                    if ((!mGetLoginData.getData().getUser().getQes_app_user_id().equalsIgnoreCase("")) && (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("1") && !mGetLoginData.getData().getUser().getApp_user_email().equalsIgnoreCase(""))) {
                        clearBackStackZero();
                        clearBackStack();
                        if (!Tags.AppTheme.equalsIgnoreCase("")) {
                            FragmentHomeNewTheme mFragmentHomeNewTheme = new FragmentHomeNewTheme();
                            Bundle mBundle = new Bundle();
                            mBundle.putBoolean(getString(R.string.app_name), false);
                            mFragmentHomeNewTheme.setArguments(mBundle);
                            addFragment(mFragmentHomeNewTheme, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
                        } else {
                            FragmentHomeNewTheme mFragmentHomeNewTheme = new FragmentHomeNewTheme();
                            Bundle mBundle = new Bundle();
                            mBundle.putBoolean(getString(R.string.app_name), false);
                            mFragmentHomeNewTheme.setArguments(mBundle);
                            addFragment(mFragmentHomeNewTheme, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
                        }
                    }
                    else if ((!mGetLoginData.getData().getUser().getQes_app_user_id().equalsIgnoreCase("")) && (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2"))) {
                        clearBackStackZero();
                        clearBackStack();
                        // A guest ("2") goes to login when the guest-login setting is "0";
                        // otherwise the guest goes to home, but only while Tags.AppTheme is
                        // non-empty.
                        if(mStringGuestLogin.equalsIgnoreCase("0")) {
                            Bundle mBundle = new Bundle();
                            Tags.bln_GuestCheckoutBtnDisplay_Not = false;
                            FragmentLoginScreen mFragmentLoginScreen = new FragmentLoginScreen();
                            mBundle.putString( getString(R.string.app_name), "");
                            mFragmentLoginScreen.setArguments(mBundle);
                            addFragment(mFragmentLoginScreen, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentLoginScreen.getClass().getName());

                        }
                        else
                        {
                            if (!Tags.AppTheme.equalsIgnoreCase("")) {
                                FragmentHomeNewTheme mFragmentHomeNewTheme = new FragmentHomeNewTheme();
                                Bundle mBundle = new Bundle();
                                mBundle.putBoolean(getString(R.string.app_name), false);
                                mFragmentHomeNewTheme.setArguments(mBundle);
                                addFragment(mFragmentHomeNewTheme, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
                            }
                        }
                    }
                    else if (!mGetLoginData.getData().getUser().getQes_app_user_id().equalsIgnoreCase("") && (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("0")))
                    {
                        // An inactive user ("0") has the back stack cleared, the MYID preferences
                        // wiped and the login screen shown. The final else handles every other
                        // combination the same way, for example is_active "1" with an empty email.
                        clearBackStackZero();
                        clearBackStack();
                        removeAllBackFragments();

                        // Clearing the MYID preferences sits inside a try, so a failure there is
                        // logged and the login screen is still added.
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
                        addFragment(mFragmentLoginScreen, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentLoginScreen.getClass().getName());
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
                        addFragment(mFragmentLoginScreen, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentLoginScreen.getClass().getName());
                    }

                }
            }
            else {
                // With no stored login data at all, the same reset runs and then the login screen
                // is shown; in two-store mode, it also receives bln_LogoutOrGuest as
                // Tags.IS_FROM_TWO_STORE. If data exists but has no user, no start fragment is
                // chosen above, and enterLoginFromGuest below pushes the login screen.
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
                        addFragment(mFragmentLoginScreen, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentLoginScreen.getClass().getName());
                    }
                    else
                    {
                        Tags.bln_GuestCheckoutBtnDisplay_Not = false;
                        FragmentLoginScreen mFragmentLoginScreen = new FragmentLoginScreen();
                        mBundle.putString(getString(R.string.app_name), "");
                        mBundle.putBoolean(Tags.IS_FROM_TWO_STORE, bln_LogoutOrGuest);
                        mFragmentLoginScreen.setArguments(mBundle);
                        addFragment(mFragmentLoginScreen, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentLoginScreen.getClass().getName());
                    }

                }
                else
                {
                    Tags.bln_GuestCheckoutBtnDisplay_Not = false;
                    FragmentLoginScreen mFragmentLoginScreen = new FragmentLoginScreen();
                    mBundle.putString(getString(R.string.app_name), "");
                    mFragmentLoginScreen.setArguments(mBundle);
                    addFragment(mFragmentLoginScreen, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentLoginScreen.getClass().getName());
                }

            }
            enterLoginFromGuest();
            {
                // Push routing priority: the cart flag "1" first, then the wishlist flag "1", then
                // the id-based targets. The cart and wishlist cases clear the stored push data
                // straight away.
                if (!mStringNotificationCart.equalsIgnoreCase("") && mStringNotificationCart.equalsIgnoreCase("1")) {
                    openCartScreen();
                    getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, MODE_PRIVATE).edit().clear().commit();

                } else if (!mStringNotificationWishlist.equalsIgnoreCase("") && mStringNotificationWishlist.equalsIgnoreCase("1")) {
                    openWishlistScreen();
                    getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, MODE_PRIVATE).edit().clear().commit();
                }
                else {
                    Log.v("log_tag", "Not ID " );
                    // With both a category and a product id, the start screen is added again (home
                    // for an active user when a theme is set, login for anyone else) and the
                    // stored push data is cleared. The local fields still hold the values, so the
                    // checks below continue. For example, category "12", product "34" and an empty
                    // SKU fall through to the category listing for "12".
                    if (!mStringNotificationCatID.equalsIgnoreCase("") && !mStringNotificationProdID.equalsIgnoreCase("")) {
                        if (mGetLoginData != null && mGetLoginData.getData()!=null && mGetLoginData.getData().getUser()!=null) {
                            if ((!mGetLoginData.getData().getUser().getQes_app_user_id().equalsIgnoreCase("")) && (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("1"))) {

                                if (!Tags.AppTheme.equalsIgnoreCase("")) {
                                    FragmentHomeNewTheme mFragmentHomeNewTheme = new FragmentHomeNewTheme();
                                    Bundle mBundle = new Bundle();
                                    mBundle.putBoolean(getString(R.string.app_name), false);
                                    mFragmentHomeNewTheme.setArguments(mBundle);
                                    addFragment(mFragmentHomeNewTheme, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
                                }


                            } else {
                                Tags.bln_GuestCheckoutBtnDisplay_Not = false;
                                FragmentLoginScreen mFragmentLoginScreen = new FragmentLoginScreen();
                                Bundle mBundle = new Bundle();
                                mBundle.putString("notificationkey", "action");
                                mBundle.putString(getString(R.string.app_name), "");
                                mFragmentLoginScreen.setArguments(mBundle);
                                addFragment(mFragmentLoginScreen, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentLoginScreen.getClass().getName());
                            }
                        }
                        else
                        {
                            Tags.bln_GuestCheckoutBtnDisplay_Not = false;
                            Bundle mBundle = new Bundle();
                            FragmentLoginScreen mFragmentLoginScreen = new FragmentLoginScreen();
                            mBundle.putString(getString(R.string.app_name), "");
                            mFragmentLoginScreen.setArguments(mBundle);
                            addFragment(mFragmentLoginScreen, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentLoginScreen.getClass().getName());
                        }

                        mPreferencesNotification = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, MODE_PRIVATE);
                        mPreferencesNotification.edit().clear().commit();
                    }

                    // A product id plus an SKU opens product details on the back stack, reports
                    // the notification id to UpdateNotificationStatus, and returns before
                    // BACK_FLAG_NEW is written. The category branch below does the same with a
                    // product listing.
                    if (!mStringNotificationProdID.equalsIgnoreCase("") && !mStringNotificationSKU.equalsIgnoreCase("")) {
                        FragmentProductDetails mFragmentProductDetails = new FragmentProductDetails();
                        Bundle mBundle = new Bundle();
                        mBundle.putString(Tags.Sku_id, mStringNotificationSKU);
                        mBundle.putString(Tags.Product_id, mStringNotificationProdID);
                        mBundle.putBoolean(Tags.isFromOrder,true);
                        mBundle.putBoolean(Tags.isForSearchHide,false);
                        mFragmentProductDetails.setArguments(mBundle);
                        addFragment(mFragmentProductDetails, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentProductDetails.getClass().getName());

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
                        addFragment(mFragmentProductListing, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PRODUCTLISTING_DESIGN);

                        Intent intent = new Intent(MainActivity.this, UpdateNotificationStatus.class);
                        intent.putExtra("notification_id", mStringNotificationID);
                        startService(intent);
                        return;
                    } else if (!mStringNotificationOrderID.equalsIgnoreCase("")) {
                        Log.v("log_tag", "Order ID " + mStringNotificationOrderID);
                        getAllReasonData();

                    }

                    // Reached for the order-id case or when no id-based target matched.
                    mSharedPreferencesLoginFirst.edit().putBoolean(Tags.BACK_FLAG_NEW, true).commit();
                }
            }
        }
    }

    @Override
    public void onProviderInstallFailed(int errorCode, Intent recoveryIntent) {
        // A recoverable Play services error shows the platform dialog with
        // ERROR_DIALOG_REQUEST_CODE; its result re-arms the install through onActivityResult and
        // onPostResume. Cancelling the dialog, or an unrecoverable error, goes to
        // onProviderInstallerNotAvailable.
        if (GooglePlayServicesUtil.isUserRecoverableError(errorCode)) {
            // Recoverable error. Show a dialog prompting the user to
            // install/update/enable Google Play services.
            GooglePlayServicesUtil.showErrorDialogFragment(
                    errorCode,this,ERROR_DIALOG_REQUEST_CODE,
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

	/**
	 * Background task for setSocialData's loader; it fetches the admin dynamic data into
	 * mServerResponseVO. The result travels through that field rather than the return value, which
	 * is null. An exception is logged and leaves the field as it was.
	 */
	public class SocialExecutor extends TaskExecutor {
		protected SocialExecutor(Context context, Bundle values) {
			super(context, values);
		}

		@Override
		protected Object executeTask() {
			FetchLeftAboutPageService mFetchLeftAboutPageService = new FetchLeftAboutPageService();
			try {
                mServerResponseVO = mFetchLeftAboutPageService.fetchAdminDynamicData(MainActivity.this, AllURL.NEW_CRM1_URL + Tags.SocialURLWebservice);
            } catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

	}


	/**
	 * Works in two phases. First it rebuilds the drawer's dynamic category rows, one icon-and-text
	 * row per category stored for mStringSupplierId. Then it restarts loader 0 with
	 * SocialExecutor, whose callback fills in the social icons, the about, brands, manufacturers,
	 * WhatsApp and change-store entries, and the about-page rows. View removals and additions are
	 * posted with runOnUiThread, which runs them immediately when called on the main thread.
	 */
	public void setSocialData() {
		mHomeCategoryVO = mDBServiceCategory.getHomeCategories(this,mStringSupplierId);
        if (mHomeCategoryVO != null) {
            try {
                // A null category list, or any other failure while building rows, is caught and
                // logged, and the loader below still starts.
                if (mHomeCategoryVO.getHomeCategoryTypeVOs().size() > 0) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            if (mLinearLayoutDynamic != null) {
                                if (mLinearLayoutDynamic.getChildAt(0) != null) {
                                    mLinearLayoutDynamic.removeAllViews();
                                }
                            }
                        }
                    });
                    for (int i = 0; i < mHomeCategoryVO.getHomeCategoryTypeVOs().size(); i++) {
                        Log.v("log_tag", "Name of Category " + mHomeCategoryVO.getHomeCategoryTypeVOs().get(i).getCategoryName());

                        final int finalI = i;

                        // Icons are square, using the _31sdp dimension in pixels for both sides.
                        int sizeInPixels = Math.round(getResources().getDimension(R.dimen._31sdp));

                        LinearLayout AllData = new LinearLayout(this);
                        AllData.setOrientation(LinearLayout.HORIZONTAL);

                        LinearLayout.LayoutParams params_img = new LinearLayout.LayoutParams(sizeInPixels, sizeInPixels);

                        ImageView mImageCategory = new ImageView(this);
                        mImageCategory.setImageResource(R.drawable.bg_placeholder);
                        mImageCategory.setLayoutParams(params_img);
                        // The top padding is the _9sdp dimension. The left padding is 5 dp
                        // converted with the display density, for example 10 px at density 2.0.
                        int sizepadding = Math.round(getResources().getDimension(R.dimen._9sdp));
                        mImageCategory.setPadding((int) (5 * getResources().getDisplayMetrics().density), sizepadding, 0, 0);

                        // Glide loads the category icon URL and shows the placeholder until it
                        // arrives.
                        Glide.with(this)
                                .load(mHomeCategoryVO.getHomeCategoryTypeVOs().get(i).getCategoryIcon())
                                .placeholder(R.drawable.bg_placeholder)
                                .into(mImageCategory);

                        System.out.println("jvs Page Name 1 ---->"+mHomeCategoryVO.getHomeCategoryTypeVOs().get(i).getCategoryName());
                        System.out.println("jvs Theme PageID ---->"+mHomeCategoryVO.getHomeCategoryTypeVOs().get(i).getThemeID());

                        TextView mTextView = new TextView(this);
                        mTextView.setText(mHomeCategoryVO.getHomeCategoryTypeVOs().get(i).getCategoryName());
                        // Row text views get ids 0 to n-1 in list order; the about-page rows built
                        // later use the same range.
                        mTextView.setId(finalI);
                        commonUtilities.TextViewDynamic(MainActivity.this, mTextView, mImageCategory);

                        // The click passes the tapped row's category id and theme id, plus
                        // mCurrentFragment, to FragmentHomeNewTheme.HomePageWithCategory; finalI
                        // fixes the index for the listener.
                        mTextView.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                if (mHomeCategoryVO.getHomeCategoryTypeVOs() != null) {
                                    FragmentHomeNewTheme.HomePageWithCategory(MainActivity.this, mHomeCategoryVO.getHomeCategoryTypeVOs().get(finalI).getCategoryId(),mHomeCategoryVO.getHomeCategoryTypeVOs().get(finalI).getThemeID(),mCurrentFragment);
                                    mDrawer.closeDrawers();
                                }
                            }
                        });
                        mDrawer.closeDrawers();
                        // Each row is assembled inside the posted runnable, so the image and text
                        // are added to the row, and the row to the drawer, in one step.
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if (mLinearLayoutDynamic != null) {
                                    AllData.addView(mImageCategory);
                                    AllData.addView(mTextView);
                                    mLinearLayoutDynamic.addView(AllData);
                                }
                            }
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }		getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
			// Every loader in this class uses id 0, so each restartLoader(0, ...) replaces
			// whatever loader currently holds that id, and only the newest callbacks are kept.
			public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
				TaskExecutor taskExecuter = new SocialExecutor(MainActivity.this, null);
				// LoaderTaskAndroidWithoutProgressDialog runs the executor. The result is read
				// from the shared response field, not from the loader's return value.
				return new LoaderTaskAndroidWithoutProgressDialog<>(MainActivity.this, taskExecuter);
			}

			public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor taskExecuter) {
				// The finished loader is destroyed first, so id 0 is free for the next request.
				getLoaderManager().destroyLoader(0);
				// The error flags live on the shared mPostParseGet, so they describe whichever
				// request set them last.
				if (mPostParseGet.isNetError)
					Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
				else if (mPostParseGet.isOtherError)
					Snackbar.with(MainActivity.this).text(mGetLanguage.getNotabletocommunicatewithserver()).show(MainActivity.this);
				else {
					// The response only signals success here; the social URLs themselves are read
					// from the SHARED_PREFRENCE_SOCIAL_URL_DATA preferences. An icon is shown only
					// when its URL is non-empty.
					if (mServerResponseVO != null && mServerResponseVO.getStatus() != null) {
						mSharedPreferencesSocial = getSharedPreferences("SHARED_PREFRENCE_SOCIAL_URL_DATA", MODE_PRIVATE);
						mStringFacebook = mSharedPreferencesSocial.getString(Tags.FACEBOOK_URL, "");
						mStringGoogle = mSharedPreferencesSocial.getString(Tags.GOOGLE_URL, "");
						mStringTwitter = mSharedPreferencesSocial.getString(Tags.TWITTER_URL, "");
						mStringYoutube = mSharedPreferencesSocial.getString(Tags.YOUTUBE_URL, "");

						mStringPinterest = mSharedPreferencesSocial.getString(Tags.PINTEREST_URL, "");
						mStringLinkedin = mSharedPreferencesSocial.getString(Tags.LINKEDIN_URL, "");
						mStringInstagram = mSharedPreferencesSocial.getString(Tags.INSTAGRAM_URL, "");

						if (mStringFacebook.equalsIgnoreCase(""))
							mImageViewFacebook.setVisibility(View.GONE);
						else
							mImageViewFacebook.setVisibility(View.VISIBLE);
						if (mStringYoutube.equalsIgnoreCase(""))
							mImageViewYoutube.setVisibility(View.GONE);
						else
							mImageViewYoutube.setVisibility(View.VISIBLE);
						if (mStringTwitter.equalsIgnoreCase(""))
							mImageViewTwitter.setVisibility(View.GONE);
						else
							mImageViewTwitter.setVisibility(View.VISIBLE);
						if (mStringGoogle.equalsIgnoreCase(""))
							mImageViewGoogle.setVisibility(View.GONE);
						else
							mImageViewGoogle.setVisibility(View.VISIBLE);
						if (mStringInstagram.equalsIgnoreCase(""))
							mImageViewInstagram.setVisibility(View.GONE);
                        else
                            mImageViewInstagram.setVisibility(View.VISIBLE);

                        if (mStringPinterest.equalsIgnoreCase(""))
                            mImageViewPinterest.setVisibility(View.GONE);
                        else
                            mImageViewPinterest.setVisibility(View.VISIBLE);

                        if (mStringLinkedin.equalsIgnoreCase(""))
                            mImageViewLinkedin.setVisibility(View.GONE);
                        else
                            mImageViewLinkedin.setVisibility(View.VISIBLE);


                        // When the response has data, the about-page list is replaced by the
                        // response's list and each drawer entry below is rebuilt. Calling
                        // removeAllViews before each addView stops repeated calls from stacking
                        // duplicate entries.
                        if ((mServerResponseVO.getData()) != null) {
                            mAboutPageVOArrayList.clear();
                            mAboutPageVOArrayList = (ArrayList) mServerResponseVO.getData();
                            mStringAboutPageFlag = mServerResponseVO.getAbout_page();

                            TextView txtAbout = new TextView(MainActivity.this);
                            txtAbout.setText(mGetLanguage.getAbout() + " " + getString(R.string.app_name));
                            txtAbout.setId(666);
                            commonUtilities.TextviewData(MainActivity.this, txtAbout, img_AboutApp);
                            txtAbout.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    if (!mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_ABOUTNEWPAGE)) {
                                        openAbountPageScreen();
                                    }
                                    mDrawer.closeDrawers();
                                }
                            });
                            mLinearLayoutAboutApp.removeAllViews();
                            mLinearLayoutAboutApp.addView(txtAbout);

                            // The about entry is hidden when the about_page flag is empty or "0".
                            if ((mStringAboutPageFlag.equalsIgnoreCase("")) || (mStringAboutPageFlag.equalsIgnoreCase("0"))) {
                                mLinearLayoutAboutApp.setVisibility(View.GONE);
                            } else {
                                mLinearLayoutAboutApp.setVisibility(View.VISIBLE);
                            }


                            TextView txtBrands = new TextView(MainActivity.this);
                            txtBrands.setText(mGetLanguage.getBrands());
                            txtBrands.setId(150);
                            commonUtilities.TextviewData(MainActivity.this, txtBrands, img_Brand);
                            txtBrands.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    // Opens the same FragmentBrand as the drawer listeners, with
                                    // an extra "cattype" argument naming the listing type.
                                    if (!mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_BRAND)) {
                                        FragmentBrand fragment = new FragmentBrand();
                                        Bundle nw = new Bundle();
                                        nw.putString(Tags.BRAND_TYPE, "1");
                                        nw.putString(Tags.CATEGORY_KEY, "");
                                        nw.putString("cattype", Tags.listingTypeBrands);

                                        fragment.setArguments(nw);
                                        addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragment.getClass().getName());
                                    }
                                    mDrawer.closeDrawers();
                                }
                            });
                            mLinearLayoutBrands.removeAllViews();
                            mLinearLayoutBrands.addView(txtBrands);

                            // The brand and manufacturer rows, with their image sections, show
                            // only when the stored enable flag is non-empty and not "0".
                            if ((mStringBrand.equalsIgnoreCase("0"))||(mStringBrand.equalsIgnoreCase(""))) {
                                mLinearLayoutBrands.setVisibility(View.GONE);
                                mLinearLayoutBrandsWithImages.setVisibility(View.GONE);
                            } else {
                                mLinearLayoutBrands.setVisibility(View.VISIBLE);
                                mLinearLayoutBrandsWithImages.setVisibility(View.VISIBLE);
                            }
                            TextView txtManufactures = new TextView(MainActivity.this);
                            txtManufactures.setText(mGetLanguage.getManufactures());
                            txtManufactures.setId(150);
                            commonUtilities.TextviewData(MainActivity.this, txtManufactures, img_ManuFacture);
                            txtManufactures.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    if (!mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_BRAND)) {
                                        FragmentBrand fragment = new FragmentBrand();
                                        Bundle nw = new Bundle();
                                        nw.putString(Tags.BRAND_TYPE, "2");
                                        nw.putString(Tags.CATEGORY_KEY, "");
                                        nw.putString("cattype", Tags.listingTypeManufactures);
                                        fragment.setArguments(nw);
                                        addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragment.getClass().getName());
                                    }
                                    mDrawer.closeDrawers();
                                }
                            });
                            mLinearLayoutManufacture.removeAllViews();
                            mLinearLayoutManufacture.addView(txtManufactures);

                            if ((mStringmanufacturer.equalsIgnoreCase("0"))||(mStringmanufacturer.equalsIgnoreCase(""))) {
                                mLinearLayoutManufacture.setVisibility(View.GONE);
                                mLinearLayoutManufactureWithImages.setVisibility(View.GONE);
                            } else {
                                mLinearLayoutManufacture.setVisibility(View.VISIBLE);
                                mLinearLayoutManufactureWithImages.setVisibility(View.VISIBLE);
                            }

                            //WatsappChat
                            TextView txtWatsappChat = new TextView(MainActivity.this);
                            txtWatsappChat.setText(getResources().getString(R.string.WhatsappName));
                            txtWatsappChat.setId(125);
                            img_Watsapp.setImageResource(R.drawable.bg_placeholder);
                            commonUtilities.TextviewData(MainActivity.this, txtWatsappChat, img_Watsapp);
                            mLinearLayourWatsappChat.removeAllViews();
                            mLinearLayourWatsappChat.addView(txtWatsappChat);

                            // Builds an api.whatsapp.com send link from a fixed number prefix,
                            // Tags.str_WatsappChatNo and the URL-encoded text "Hi". The Business
                            // app is targeted only when it alone is installed; otherwise the
                            // regular package is used. If no activity resolves, for example when
                            // neither app is installed, WatsappDialog offers the install.
                            txtWatsappChat.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    CommonClass commonClass = new CommonClass();
                                    boolean isWhatsappInstalled = commonClass.whatsappInstalledOrNot(getApplicationContext(), "com.whatsapp");
                                    boolean isWhatsappBusinessInstalled = commonClass.whatsappInstalledOrNot(getApplicationContext(), "com.whatsapp.w4b");
                                    PackageManager packageManager = getPackageManager();
                                    Intent i = new Intent(Intent.ACTION_VIEW);

                                    String message = "Hi";
                                    String toNumber = "";
                                    Log.v("log_tag", "No " + Tags.str_WatsappChatNo);
                                    toNumber = Tags.str_WatsappChatNo;

                                    try {
                                        String url = "https://api.whatsapp.com/send?phone=+91" + toNumber + "&text=" + URLEncoder.encode(message, "UTF-8");
                                        // WhatsApp Business is used only when regular WhatsApp is not installed
                                        if (!isWhatsappInstalled && isWhatsappBusinessInstalled) {
                                            i.setPackage("com.whatsapp.w4b");
                                        } else {
                                            i.setPackage("com.whatsapp");
                                        }
                                        i.setData(Uri.parse(url));
                                        if (i.resolveActivity(packageManager) != null) {
                                            startActivity(i);
                                        } else {
                                            WatsappDialog();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Log.v("log_tag", "Error " + e.getMessage());
                                    }
                                }
                            });

                            // The WhatsApp entry shows when Tags.bln_WatsappChat is set and
                            // Tags.bln_ISAutomationTool is not.
                            if (Tags.bln_WatsappChat) {
                                if (Tags.bln_ISAutomationTool) {
                                    mLinearLayoutWatsappChatWithImages.setVisibility(View.GONE);
                                } else {
                                    mLinearLayoutWatsappChatWithImages.setVisibility(View.VISIBLE);
                                }
                            } else {
                                mLinearLayoutWatsappChatWithImages.setVisibility(View.GONE);
                            }


                            //change store
                            TextView txtStore = new TextView(MainActivity.this);
                            txtStore.setText(getResources().getString(R.string.ChangeStore));
                            txtStore.setId(263);
                            img_StoreChange.setImageResource(R.drawable.bg_placeholder);

                            commonUtilities.TextviewData(MainActivity.this, txtStore, img_StoreChange);

                            mLinearLayourStoreSelec.removeAllViews();
                            mLinearLayourStoreSelec.addView(txtStore);

                            txtStore.setOnClickListener(new View.OnClickListener() {
                                // Changing store wipes four currency and payment preference files
                                // and then logs out; logout's callback opens StoreSelection.
                                public void onClick(View v) {
                                    getSharedPreferences("SHARED_PREFRENCE_CURRENCY", MODE_PRIVATE).edit().clear().commit();
                                    getSharedPreferences("SHARED_PREFRENCE_CURRENCY_SYMBOL", MODE_PRIVATE).edit().clear().commit();
                                    getSharedPreferences("SHARED_PREFRENCE_CCAVENUE_DATA", MODE_PRIVATE).edit().clear().commit();
                                    getSharedPreferences("SHARED_PREFRENCE_CURRENCY_NAME", MODE_PRIVATE).edit().clear().commit();
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            logout();
                                        }
                                    });
                                }
                            });

                            // The change-store entry is visible only in two-store mode.
                            if (Tags.bln_TwoStoreNeeded) {
                                mLinearLayoutStoreWithImages.setVisibility(View.VISIBLE);
                            } else {
                                mLinearLayoutStoreWithImages.setVisibility(View.GONE);
                            }

                            // One row is built per about page; the container is emptied first when
                            // it already has children.
                            if (mAboutPageVOArrayList != null && mAboutPageVOArrayList.size() > 0) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (mLinearLayoutAboutDynamic != null) {
                                            if (mLinearLayoutAboutDynamic.getChildAt(0) != null) {
                                                mLinearLayoutAboutDynamic.removeAllViews();
                                            }
                                        }
                                    }
                                });
                                for (int i = 0; i < mAboutPageVOArrayList.size(); i++) {

                                    int sizeInPixels1 = Math.round(getResources().getDimension(R.dimen._31sdp));

                                    LinearLayout AllData = new LinearLayout(MainActivity.this);
                                    AllData.setOrientation(LinearLayout.HORIZONTAL);

                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(sizeInPixels1, sizeInPixels1);
                                    params.gravity = Gravity.CENTER_VERTICAL;
                                    // The left margin is a raw 5 px, while the padding below is 5
                                    // dp converted with the display density.
                                    params.setMargins(5, 0, 0, 0);

                                    ImageView mImageBrands = new ImageView(MainActivity.this);

                                    Glide.with(MainActivity.this)
                                            .load("")
                                            .placeholder(R.drawable.bg_placeholder)
                                            .into(mImageBrands);

                                    mImageBrands.setLayoutParams(params);
                                    int sizepadding = (int) (5 * getResources().getDisplayMetrics().density);
                                    mImageBrands.setPadding(sizepadding, sizepadding, 0, 0);

                                    final int finalj = i;
                                    System.out.println("jvs Page Name 2 ---->"+mAboutPageVOArrayList.get(i).getPage_name());

                                    TextView mTextView = new TextView(MainActivity.this);
                                    mTextView.setText(mAboutPageVOArrayList.get(i).getPage_name());
                                    mTextView.setId(i);
                                    commonUtilities.TextViewDynamic(MainActivity.this, mTextView, mImageBrands);


                                    // An external URL takes priority and opens in the web
                                    // fragment. Otherwise, non-empty page content opens in
                                    // FragmentProductDetailFullDescription with the about flags. A
                                    // page with neither does nothing.
                                    mTextView.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            if (!mAboutPageVOArrayList.get(finalj).getExternal_url().equalsIgnoreCase("")) {
                                                openYoutubeWebview(mAboutPageVOArrayList.get(finalj).getExternal_url());
                                            } else if (!mAboutPageVOArrayList.get(finalj).getPage_content().equalsIgnoreCase("")) {
                                                FragmentProductDetailFullDescription fragment = new FragmentProductDetailFullDescription();
                                                Bundle bundle = new Bundle();
                                                bundle.putString(getString(R.string.app_name), mAboutPageVOArrayList.get(finalj).getPage_content());
                                                bundle.putBoolean("fromabout", true);
                                                bundle.putBoolean("frommain", true);
                                                fragment.setArguments(bundle);
                                                addFragment(fragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragment.getClass().getName());
                                                mDrawer.closeDrawers();
                                            }
                                        }
                                    });

                                    AllData.addView(mImageBrands);
                                    AllData.addView(mTextView);
                                    // Added directly, because onLoadFinished already runs on the
                                    // main thread.
                                    mLinearLayoutAboutDynamic.addView(AllData);
                                }
                            }
                        }
                    }
                }
            }

            public void onLoaderReset(Loader<TaskExecutor> arg0) {
            }
        });
	}

    /**
     * Fills the drawer header. A guest (is_active "2") sees the guest greeting, a visible login
     * button and a disabled top area. Any other user gets a name or welcome text, the email, no
     * login button and an enabled top area. Without a stored user, the header keeps its layout
     * defaults.
     */
    public void setGuestData() {

        if (mGetLoginData != null && mGetLoginData.getData() != null && mGetLoginData.getData().getUser() != null) {

            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                mTextViewTitleName.setText(mGetLanguage.getHiguest());
                mTextViewTitleEmail.setVisibility(View.GONE);
                mTextViewLogin.setVisibility(View.VISIBLE);
                mRelativeLayoutTop.setClickable(false);
                mRelativeLayoutTop.setEnabled(false);
            } else {
                if (mGetLoginData.getData().getUser() != null) {
                    if (!mGetLoginData.getData().getUser().getApp_user_firstname().equalsIgnoreCase("")) {
                        mTextViewTitleName.setInputType( InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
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
    /**
     * Registers a guest session through GuestUserExecutor. On status "1", the callback builds
     * {data:{user:{...}}} with the returned id and group id, Tags.GUEST_USER_NAME, an empty email
     * and is_active 2, stores it with setUserDataObj and reloads mGetLoginData. Any other status
     * shows the server message.
     */
    public void loginAsGuestUser() {

        getLoaderManager().restartLoader(0, null,
                new LoaderManager.LoaderCallbacks<TaskExecutor>() {
                    @Override
                    public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
                        TaskExecutor loginTaskExecutor = new GuestUserExecutor(MainActivity.this,null);
                        return new LoaderTaskAndroidWithoutProgressDialog<>(
                                MainActivity.this, loginTaskExecutor);
                    }

                    @Override
                    public void onLoaderReset(Loader<TaskExecutor> arg0) {

                    }

                    @Override
                    public void onLoadFinished(
                            Loader<TaskExecutor> arg0,
                            TaskExecutor arg1) {
                        getLoaderManager().destroyLoader(0);

                        if (mPostParseGet.isNetError) {
                            Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                        } else if (mPostParseGet.isOtherError) {
                            Snackbar.with(MainActivity.this).text(mGetLanguage.getNotabletocommunicatewithserver()).show(MainActivity.this);
                        } else if (serverResponseVO != null && serverResponseVO.getStatus() != null) {
                            if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {
                                try {
                                    JSONObject mainObject = new JSONObject();
                                    JSONObject jsonObjectData = new JSONObject();
                                    JSONObject jsonObjectUser = new JSONObject();
                                    jsonObjectUser.put("qes_app_user_id",serverResponseVO.getQes_app_user_id());
                                    jsonObjectUser.put("app_user_firstname", Tags.GUEST_USER_NAME);
                                    jsonObjectUser.put("group_id",serverResponseVO.getGroup_id());
                                    jsonObjectUser.put("app_user_email","");
                                    jsonObjectUser.put("is_active",2);
                                    jsonObjectData.put("user",jsonObjectUser);
                                    mainObject.put("data",jsonObjectData);
                                    mPostParseGet.setUserDataObj(MainActivity.this, mainObject);
                                    mGetLoginData = mPostParseGet.getUserDataObj(MainActivity.this);
                                }catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                                // The group id is saved outside the try, so it is stored even if
                                // building the JSON failed.
                                mEditorGroupID.putString(Tags.GROUP_ID,serverResponseVO.getGroup_id());
                                mEditorGroupID.commit();
                            } else {
                                Snackbar.with(MainActivity.this).text(serverResponseVO.getMsg()).show(MainActivity.this);
                            }
                        }
                    }
                });
    }
    /**
     * Sends mStringEmailNews to the newsletter service through LoaderTaskAndroid rather than the
     * no-dialog variant. Both outcomes hide the keyboard and show the server message. The dialog
     * is dismissed only when a response with a status arrived, so it stays open after network or
     * server errors.
     */
    public void subscribeForNewsletter() {

        getLoaderManager().restartLoader(0, null,
                new LoaderManager.LoaderCallbacks<TaskExecutor>() {
                    @Override
                    public Loader<TaskExecutor> onCreateLoader(int arg0, Bundle arg1) {
                        TaskExecutor loginTaskExecutor = new SubscribeNewsExecutor(MainActivity.this,null);
                        return new LoaderTaskAndroid<>(
                                MainActivity.this, loginTaskExecutor);
                    }

                    @Override
                    public void onLoaderReset(Loader<TaskExecutor> arg0) {

                    }

                    @Override
                    public void onLoadFinished(
                            Loader<TaskExecutor> arg0,
                            TaskExecutor arg1) {
                        getLoaderManager().destroyLoader(0);

                        if (mPostParseGet.isNetError) {
                            Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
                        } else if (mPostParseGet.isOtherError) {
                            Snackbar.with(MainActivity.this).text(mGetLanguage.getNotabletocommunicatewithserver()).show(MainActivity.this);
                        } else if (serverResponseVONews != null && serverResponseVONews.getStatus() != null) {
                            if (serverResponseVONews.getStatus().equalsIgnoreCase("1")) {
                               mCommonHelper.hideKeyboard(MainActivity.this);
                                Snackbar.with(MainActivity.this).text(serverResponseVONews.getMsg()).show(MainActivity.this);
                            } else {
                                mCommonHelper.hideKeyboard(MainActivity.this);
                                Snackbar.with(MainActivity.this).text(serverResponseVONews.getMsg()).show(MainActivity.this);
                            }
                            mDialog.dismiss();
                        }
                    }
                });
    }
    public  class SubscribeNewsExecutor extends TaskExecutor {
        protected SubscribeNewsExecutor(Context mContext, Bundle mBundle) {
            super(mContext, mBundle);
        }

        @Override
        protected Object executeTask() {
            try {
                FetchNewsletterInfoService mFetchUserInfoService = new FetchNewsletterInfoService();
                // The dialog's subscribe click sets mStringEmailNews before the loader starts.
                serverResponseVONews = mFetchUserInfoService.fetchNewsletter(MainActivity.this, AllURL.NEW_CRM1_URL + Tags.subscribeForNewsWebservice,  mStringEmailNews);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
    @Override
    protected void onResume() {
        // On each resume, version info is sent when Tags.FLAG is "1", the chat entry is rebuilt,
        // and the WhatsApp-prompt receiver that onPause removes is registered again.
        super.onResume();

        mIsInForegroundMode = true;


        if (Tags.FLAG.equalsIgnoreCase("1")) {
            new GetVersionInfoProcess().execute();
        }


        // Rebuilding the chat entry on every resume keeps its visibility in line with the current
        // chat flags and key; 125 is the view id given to the entry's text.
        ZopimChatFunction_HideShow(125);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("broadcastMsg"));
    }


    /**
     * The retry waits for onPostResume, so the new install attempt starts after the activity has
     * fully resumed from the Play services dialog. The flag is cleared either way, giving one
     * retry per dialog result.
     */
    @Override
    protected void onPostResume() {

        super.onPostResume();


        if (mRetryProviderInstall) {
            ProviderInstaller.installIfNeededAsync(this, this);
        }

        mRetryProviderInstall = false;
    }
    @Override
    protected void onPause() {
        // Pausing mutes each non-null player in Tags.arl_AllHashMapDetails and sets its button to
        // the mute icon, assuming each entry holds a "Button" view. If the payment web view is on
        // top, other fragments are removed, and the floating chat service is stopped last.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        super.onPause();
        mIsInForegroundMode = false;
        Utility.debugger("jvs on pause...");
        if (Tags.arl_AllHashMapDetails != null && !Tags.arl_AllHashMapDetails.isEmpty()) {
            for (int i = 0; i < Tags.arl_AllHashMapDetails.size(); i++) {
                HashMap<String, Object> hashMapTemp = Tags.arl_AllHashMapDetails.get(i);
                Log.v("log_tag", "Not Success");
                SimpleExoPlayer simpleExoPlayer = (SimpleExoPlayer) hashMapTemp.get("Player");
                if (simpleExoPlayer != null) {
                    simpleExoPlayer.setVolume(0.0f);
                }
                ImageView imageViewButton = (ImageView) hashMapTemp.get("Button");
                imageViewButton.setBackgroundResource(R.drawable.mute);
                Tags.StopRefreshVideo = 0;
            }
        }
        Log.v("log_tag", "On Pause Data ");
        Fragment fr = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
        if (fr != null && fr.getClass().getName() != null) {

            mCurrentFragment = fr.getClass().getName();
            if (Tags.TAG_FRAGMENT_PAYMENTWEBVIEW.equalsIgnoreCase(mCurrentFragment)) {
                if (getSupportFragmentManager().getFragments() != null && getSupportFragmentManager().getFragments().size() > 0) {
                    for (int i = 0; i < getSupportFragmentManager().getFragments().size(); i++) {
                        Fragment frPost = getSupportFragmentManager().getFragments().get(i);
                        if (frPost != null) {
                            // The payment screen is kept because its tag equals its class name;
                            // every other fragment is removed, each in its own commit.
                            if (!mCurrentFragment.equalsIgnoreCase(getSupportFragmentManager().getFragments().get(i).getTag())) {
                                getSupportFragmentManager().beginTransaction().remove(frPost).commit();
                            }
                            Log.v("log_tag", "In Data ");
                        }
                    }
                }
            }


        }
        try {
            stopService(new Intent(this, FloatingViewService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onDestroy() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        Log.v("log_tag", "On Destroy Call ");
        super.onDestroy();
        try {
            // The floating chat service is stopped here as well; stopService on a service that is
            // not running has no effect.
            stopService(new Intent(this, FloatingViewService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Undoes onStart's registrations. Each unregisterReceiver call is wrapped in a try because
     * Android throws IllegalArgumentException for a receiver that is not registered.
     */
    @Override
    protected void onStop() {
        super.onStop();
        mIsInForegroundMode = false;
        System.runFinalization();
        Runtime.getRuntime().gc();
        try {
            if (mBroadcastReceiver != null)
                unregisterReceiver(mBroadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (mBroadcastReceiverCart != null)
                unregisterReceiver(mBroadcastReceiverCart);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(mStringZopimKey.equalsIgnoreCase("1")) {
            try {
                if (mBroadcastZopim != null)
                    unregisterReceiver(mBroadcastZopim);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }
    /**
     * syncState runs after the saved state is restored, so the toggle icon matches the drawer's
     * open or closed state.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu, menu);
        return true;
    }
    /**
     * Replaces everything in the container with the given fragment. The back-stack entry is named
     * with the class name while the tag comes from the caller, so back-stack handling and tag
     * lookups only line up when the caller passes the class name. mCurrentFragment is set before
     * commit, which only schedules the transaction.
     */
    @Override
    public void replaceFragment(Fragment fragment, boolean addToBackStack, int TRANSIT, String tag) {
        mCommonHelper.checkMemoryHeap();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.anim_slide_in_left_fragment, R.anim.anim_slide_in_left_fragment);
        ft.replace(R.id.activity_main_container, fragment, tag);
        mCurrentFragment = fragment.getClass().getName();
        ft.setTransition(TRANSIT);

        if (addToBackStack) {
            ft.addToBackStack(fragment.getClass().getName());
        }

        ft.commit();
    }
    /**
     * Adds the fragment on top of the fragments already in the container instead of replacing
     * them, so earlier screens stay underneath until they are popped or removed. The naming rules
     * match replaceFragment: the entry name is the class name, and the tag is the caller's.
     */
    @Override
    public void addFragment(Fragment fragment, boolean addToBackStack, int TRANSIT, String tag) {
        mCommonHelper.checkMemoryHeap();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.anim_slide_in_left_fragment, R.anim.anim_slide_in_left_fragment);
        ft.add(R.id.activity_main_container, fragment, tag);
        mCurrentFragment = fragment.getClass().getName();
        ft.setTransition(TRANSIT);

        if (addToBackStack) {
            ft.addToBackStack(fragment.getClass().getName());
        }

        ft.commit();
    }
    /**
     * Detaches and re-attaches the same instance so its view is rebuilt.
     */
    public void ReloadFragment(Fragment fragment, boolean addToBackStack, int TRANSIT, String tag) {
        mCommonHelper.checkMemoryHeap();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.anim_slide_in_left_fragment, R.anim.anim_slide_in_left_fragment);
        ft.detach(fragment);
        ft.attach(fragment);
        mCurrentFragment = fragment.getClass().getName();
        ft.setTransition(TRANSIT);

        if (addToBackStack) {
            ft.addToBackStack(fragment.getClass().getName());
        }

        ft.commit();
    }

    /**
     * Pops every back-stack entry; fragments added without an entry stay in the container.
     */
    public void RemoveAllFragment() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void addFragmentWithoutAnimation(Fragment fragment, boolean addToBackStack, int TRANSIT, String tag) {
        mCommonHelper.checkMemoryHeap();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(R.id.activity_main_container, fragment, tag);
        mCurrentFragment = fragment.getClass().getName();
        ft.setTransition(TRANSIT);

        if (addToBackStack) {
            ft.addToBackStack(fragment.getClass().getName());
        }

        ft.commit();
    }

    /**
     * Removes one fragment without touching the back stack. mCurrentFragment is set to the removed
     * fragment's class name, not to the screen now underneath.
     */
    @Override
    public void removeFragment(Fragment fragment, String tag) {
        mCommonHelper.checkMemoryHeap();

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.setCustomAnimations(R.anim.anim_slide_out_right_fragment, R.anim.anim_slide_out_right_fragment);
        ft.remove(fragment);
        mCurrentFragment = fragment.getClass().getName();
        ft.commit();
    }

    /**
     * position counts entries from the top. With 5 entries and position 2, entry index 3 is taken
     * and popped inclusively, which removes the two newest entries. position must be between 1 and
     * the entry count, or getBackStackEntryAt throws.
     */
    public void onBackPressedRemoveCart_Review(int position) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentManager.BackStackEntry first = manager.getBackStackEntryAt(manager.getBackStackEntryCount() - position);
        manager.popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }


    /**
     * Ignores both arguments and removes whatever fragment is on top of the container.
     */
    public void removeCurrentFragment(Fragment fragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragmentCurrent = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
        if (fragmentCurrent != null) {
            ft.remove(fragmentCurrent);
        }
        ft.commit();
    }

    /**
     * Clears the static user fields and the stored push target; mode 0 is MODE_PRIVATE.
     */
    public void clearTagsSharedPrefData() {
        Tags.User_Id = "";
        Tags.User_name = "";
        Tags.Email_Id = "";
        mPreferencesNotification = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, 0);
        SharedPreferences.Editor mEditorNotification = mPreferencesNotification.edit();
        mEditorNotification.clear().commit();

    }

    /**
     * With a non-empty Tags.AppTheme, theme "1" pops back to and including the entry named
     * Tags.TAG_FRAGMENT_HOME, and any other theme pops every entry. With an empty theme, nothing
     * is popped.
     */
    public void clearBackStack() {
        //Here we are clearing back stack fragment entries
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry first = fm.getBackStackEntryAt(0);
            if (!Tags.AppTheme.equalsIgnoreCase("")) {
                if (Tags.AppTheme.equalsIgnoreCase("1"))
                    fm.popBackStack(Tags.TAG_FRAGMENT_HOME, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                else
                    fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }
        }
    }

    /**
     * popBackStack only queues a pop, so getBackStackEntryCount stays the same during the loop and
     * one pop is queued per entry. With 3 entries, 3 pops run once the queue executes.
     */
    public void clearBackStackZero() {
        //Here we are clearing back stack fragment entries
        FragmentManager fm = getSupportFragmentManager();

        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            fm.popBackStack();
        }
    }

    /**
     * Pops back to and including the first entry, then commits the removal of the container's top
     * fragment. Because both steps are queued, the fragment removed is the one that was on top
     * when this method was called.
     */
    public void removeAllBackFragments() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry first = fm.getBackStackEntryAt(0);
            fm.popBackStack(first.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            removeCurrentFragment();
        }
    }
    /**
     * Rebuilds the drawer chat entry with the given view id; tapping it starts the chat with
     * mStringZopimKey. When Tags.bln_RemoveChatHomeOrSide and Tags.bln_ChatInHome_SideMenu are
     * both true, the entry is hidden; in every other case it shows only when the key is non-empty.
     */
    public void ZopimChatFunction_HideShow(int viewId) {
        TextView tv_LiveChat = new TextView(this);
        tv_LiveChat.setText(mGetLanguage.getZopimchat());
        tv_LiveChat.setId(viewId);

        img_Chat.setImageResource(R.drawable.bg_placeholder);

        commonUtilities.TextviewData(this, tv_LiveChat, img_Chat);
        mLinearLayoutZopim.removeAllViews();
        mLinearLayoutZopim.addView(tv_LiveChat);
        tv_LiveChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonClass cc = new CommonClass();
                cc.ZopimChatStart(MainActivity.this, mStringZopimKey);
            }
        });


        if (Tags.bln_RemoveChatHomeOrSide) {
            if (Tags.bln_ChatInHome_SideMenu) {
                mLinearLayoutChatWithImages.setVisibility(View.GONE);
            } else {
                if (mStringZopimKey.equalsIgnoreCase("")) {
                    mLinearLayoutChatWithImages.setVisibility(View.GONE);
                } else {
                    mLinearLayoutChatWithImages.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (mStringZopimKey.equalsIgnoreCase("")) {
                mLinearLayoutChatWithImages.setVisibility(View.GONE);
            } else {
                mLinearLayoutChatWithImages.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Removes whatever fragment is on top of the container without touching the back stack.
     */
    public void removeCurrentFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragmentCurrent = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
        String className = null;
        if (fragmentCurrent != null) {
            className = fragmentCurrent.getClass().getSimpleName();
        }

        if (fragmentCurrent != null) {
            ft.remove(fragmentCurrent);
        }

        ft.commit();
    }
	/**
	 * Registered in registerBroadcast for the R.string.cart_count action; each broadcast recounts
	 * the cart badge.
	 */
	public class MyBroadcastReceiverCart extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			checkCartCount();
		}
	}

	/**
	 * Back handling in order: an open drawer is closed first; otherwise the current screen's class
	 * name picks the rule. Home screens step back through stacked category home pages or ask to
	 * exit. Login asks to exit unless a guest or an inner login step is showing. Order
	 * confirmation resets to home, the cart syncs before going back, and payment never goes back.
	 * Any other screen is popped, or an exit prompt appears when the back stack is empty.
	 */
	@Override
	public void onBackPressed() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
		if (currentFragment != null) {
			if (currentFragment.getClass().getName() != null) {
				mCurrentFragment = currentFragment.getClass().getName();
			}
		}
		Utility.debugger("jvs on back mCurrentFragment..." + mCurrentFragment);
		if (mDrawer.isDrawerOpen(Gravity.LEFT)) {
			mDrawer.closeDrawer(Gravity.LEFT);
		} else {
			if (mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_HOME) || mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_HOME_NEW_THEME)) {
				// Tags.CounterHome tracks stacked home pages, with category and theme ids in hash
				// maps keyed by that counter; the current level's entries are removed first. From
				// a category page, the counter drops; at 1 or above, the previous level's ids are
				// loaded before popping, and below 1 it resets to 0 and pops. Otherwise
				// MultipleCategoryPass_OnBackevent rebuilds the page. For example, counter 2 from
				// a category page removes key 2, becomes 1 and loads the ids under key 1.
				if (Tags.bln_Multiple_HomePage) {

					if (!Tags.hash_CategoryID.isEmpty()) {
						Tags.hash_CategoryID.remove(Tags.CounterHome);
						Tags.hash_ThemeID.remove(Tags.CounterHome);
					}

					Log.v("log_tag", "Data Tags.bln_FromCategory_Page_Not_Leftmenu" + "  " + Tags.bln_FromCategory_Page_Not_Leftmenu);

					if (Tags.bln_FromCategory_Page_Not_Leftmenu) {
						Tags.CounterHome--;
						if (Tags.CounterHome < 1) {
							Tags.CounterHome = 0;
							Log.v("log_tag", "Data Les Counter" + "  ");
							Tags.bln_FromCategory_Page_Not_Leftmenu = false;
							getSupportFragmentManager().popBackStack();

						} else {

							Log.v("log_tag", "Data On backevent" + " ");
							Tags.Check_HomePageInZeroValue = false;
							Tags.bln_Multiple_HomePage = true;
							Tags.str_CategoryID = Tags.hash_CategoryID.get(Tags.CounterHome);
							Tags.str_ThemeID = Tags.hash_ThemeID.get(Tags.CounterHome);
							getSupportFragmentManager().popBackStack();
						}
					} else {
						Tags.CounterHome--;
						MultipleCategoryPass_OnBackevent();
					}

				} else {
					// A single home page asks whether to leave the app.
					runOnUiThread(new Runnable() {
						public void run() {
							callExitAppSweetAlertDialog();

						}
					});
				}
			} else if (mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_LOGIN)) {
				// On the login screen, a guest (is_active "2") goes back normally. Any other
				// stored user goes back only while getInnerFlag is true on the fragment tagged
				// Tags.TAG_FRAGMENT_LOGIN, and otherwise gets the exit dialog, as does a missing
				// user or missing login data.
				if (mGetLoginData != null) {
					if (mGetLoginData.getData() != null) {
						if (mGetLoginData.getData().getUser() != null) {
							if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
								super.onBackPressed();
							} else {
								if (!((FragmentLoginScreen) getSupportFragmentManager().findFragmentByTag(Tags.TAG_FRAGMENT_LOGIN)).getInnerFlag()) {
									callExitAppSweetAlertDialog();
								} else {
									if (((FragmentLoginScreen) getSupportFragmentManager().findFragmentByTag(Tags.TAG_FRAGMENT_LOGIN)).getInnerFlag()) {
										super.onBackPressed();
									}
								}
							}
						} else {
							callExitAppSweetAlertDialog();
						}
					} else {
						callExitAppSweetAlertDialog();
					}
				} else {
					callExitAppSweetAlertDialog();
				}
			} else if (mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_CONFIRMORDER)) {
				// After order confirmation, back clears every entry and shows home again when a
				// theme is set, instead of returning to the checkout screens.
				removeAllBackFragments();
				clearBackStackZero();
				if (!Tags.AppTheme.equalsIgnoreCase("")) {
					FragmentHomeNewTheme mFragmentHomeNewTheme = new FragmentHomeNewTheme();
					Bundle mBundle4 = new Bundle();
					mBundle4.putBoolean(getString(R.string.app_name), false);
					mFragmentHomeNewTheme.setArguments(mBundle4);
					addFragment(mFragmentHomeNewTheme, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
				}
			} else if (mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_CART)) {
				((FragmentCart) getSupportFragmentManager().findFragmentByTag(Tags.TAG_FRAGMENT_CART)).sendAndUpdateCart();
				// The cart screen, found by Tags.TAG_FRAGMENT_CART, is asked to sendAndUpdateCart
				// before the normal back step.
				super.onBackPressed();
			} else if (mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_PRODUCT_DETAIL)) {
				// Leaving product details clears the deep-link preferences and refreshes the
				// drawer wishlist badge; the listing branch below does the same without clearing
				// deep links.
				mCommonHelper.freeMemory();

				getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_DEEPLINK, 0).edit().clear().commit();

				updateWishListCountNavigation();
				super.onBackPressed();
			} else if (mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_PRODUCTLISTING_DESIGN)) {
				mCommonHelper.freeMemory();
				updateWishListCountNavigation();
				super.onBackPressed();
			} else if (mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_PAYMENTWEBVIEW)) {
				// Back never leaves the payment web view. With a final order number, the
				// fragment's cancelOrder is called; otherwise a transaction-aborted message is
				// shown.
				if (!Tags.FINAL_ORDER_NUMBER.equalsIgnoreCase("")) {
					((FragmentPaymentWebview) getSupportFragmentManager().findFragmentByTag(Tags.TAG_FRAGMENT_PAYMENTWEBVIEW)).cancelOrder();
				} else {
					Snackbar
							.with(this)
							.text(mGetLanguage.getTransactionabort())
							.show(this);
				}
			} else {
				// For any other screen, having no back-stack entries brings up the exit dialog;
				// otherwise the fragment is removed explicitly and the top entry is popped.
				if (fragmentManager.getBackStackEntryCount() == 0) {
					callExitAppSweetAlertDialog();
				} else {
					removeFragment(currentFragment, currentFragment.getClass().getName());
					super.onBackPressed();
				}
			}
		}

	}

	/**
	 * Rebuilds the home page for Tags.CounterHome after a back step. At 0 or below, all multi-home
	 * state is reset and a fresh home replaces the container without a back-stack entry. Above 0,
	 * the category and theme ids stored for that counter are loaded and a new home replaces the
	 * container with an entry; the log loop only prints the stored keys.
	 */
	public void MultipleCategoryPass_OnBackevent() {

		if (Tags.CounterHome <= 0) {
			clearBackStackZero();
			Tags.Check_HomePageInZeroValue = true;
			Tags.bln_Multiple_HomePage = false;
			Tags.str_ProductID = "";
			Tags.str_ThemeID = "";
			Tags.str_CategoryID = "";
			Tags.CounterHome = 0;
			Tags.bln_FromCategory_Page_Not_Leftmenu = false;
			Tags.hash_ProductID = new HashMap<>();
			Tags.hash_ThemeID = new HashMap<>();
			Tags.hash_CategoryID = new HashMap<>();
			replaceFragment(new FragmentHomeNewTheme(), false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
		} else {
			for (Map.Entry<Integer, String> entry : Tags.hash_CategoryID.entrySet()) {

				Log.v("log_tag", "MainActivity Else Key " + entry.getKey() + " Value " + entry.getValue());
			}
			Tags.Check_HomePageInZeroValue = false;
			Tags.bln_Multiple_HomePage = true;
			Tags.str_CategoryID = Tags.hash_CategoryID.get(Tags.CounterHome);
			Tags.str_ThemeID = Tags.hash_ThemeID.get(Tags.CounterHome);
			Log.v("log_tag", "Now in Else MainActivity category " + Tags.str_CategoryID);
			Log.v("log_tag", "Now in Else MainActivity Theme " + Tags.str_ThemeID);
			Log.v("log_tag", "New Category Else Tags.CounterHome " + Tags.CounterHome);
			replaceFragment(new FragmentHomeNewTheme(), true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
			Log.v("log_tag", "New Category Else Tags.CounterHome Done ");

		}

	}

	/**
	 * Confirming stops the floating chat service and finishes the activity, then clears the
	 * deep-link preferences and stops all video players. Cancelling only closes the dialog.
	 */
	public void callExitAppSweetAlertDialog() {
		SweetAlertDialog pDialog = new SweetAlertDialog(MainActivity.this);
		pDialog.setContentText(mGetLanguage.getWanttoexist());
		pDialog.setConfirmText(mGetLanguage.getYes());
		pDialog.setCancelText(mGetLanguage.getNo());
		pDialog.showCancelButton(true);
		pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
			@Override
			public void onClick(SweetAlertDialog sDialog) {
				sDialog.dismissWithAnimation();
				try {
					stopService(new Intent(MainActivity.this, FloatingViewService.class));
					finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
				getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_DEEPLINK, 0).edit().clear().commit();
				CommonClass.AllVideoPlayerStop();
			}
		});
		pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
			@Override
			public void onClick(SweetAlertDialog sWeetAlertDialog) {
				sWeetAlertDialog.dismissWithAnimation();
			}
		});
		pDialog.show();

	}

	// Stores the selected order details so they can be read back later.
	public void changeOrderStatus(GetOrderDetailsData.OrderDetails orderDetail) {
		mSelectedOrderDaetail = orderDetail;
	}

	/**
	 * Returns the order stored by changeOrderStatus, or null before any call.
	 */
	public GetOrderDetailsData.OrderDetails getSelectedOrder() {
		return mSelectedOrderDaetail;
	}

	/**
	 * Returns the count last delivered by MyBroadcastReceiver.
	 */
	public int getNotificationCount() {
		try {
			return mStringNotificationCount;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	/**
	 * Holds an arbitrary object for a fragment to pick up later through getMsgObject.
	 */
	public void setMsgObject(Object msgObject) {
		this.msgObject = msgObject;
	}

	public Object getMsgObject() {
		return msgObject;
	}

	/**
	 * Decides badge visibility without changing its text. Modes empty, "0" and "2" always hide it.
	 * For a stored user, the cart is counted for Tags.SUPPLIER_ID, whereas checkCartCount uses the
	 * stored supplier id. A guest in mode "3" or "4" has the badge hidden; otherwise it shows only
	 * for a positive count. Database errors are logged and leave the badge as it was.
	 */
	public void showCart() {
		mGetLoginData = mPostParseGet.getUserDataObj(this);
		if (mStringWishlistPrice.equalsIgnoreCase("0") || mStringWishlistPrice.equalsIgnoreCase("2") || mStringWishlistPrice.equalsIgnoreCase("")) {
			mTextViewBadgeCart.setVisibility(View.GONE);
			return;
		}
		try {
			if (mGetLoginData != null) {
				if (mGetLoginData.getData() != null) {
					if (mGetLoginData.getData().getUser() != null) {
						int cartSize = mDBService.getTotalCartCount(this, Tags.SUPPLIER_ID, mGetLoginData.getData().getUser().getQes_app_user_id());
						if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
							if (mStringWishlistPrice.equalsIgnoreCase("3") || mStringWishlistPrice.equalsIgnoreCase("4")) {
								mTextViewBadgeCart.setVisibility(View.GONE);
							} else {

								if (cartSize <= 0) {
									mTextViewBadgeCart.setVisibility(View.GONE);
								} else {
									mTextViewBadgeCart.setVisibility(View.VISIBLE);
								}
							}
						} else {
							if (cartSize <= 0) {
								mTextViewBadgeCart.setVisibility(View.GONE);
							} else {
								mTextViewBadgeCart.setVisibility(View.VISIBLE);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sets the badge text first, then lets showCart apply the mode rules, which can hide it again.
	 * For example, count 3 in mode "0" sets "3" and shows the badge, then showCart hides it.
	 */
	public void updateCartCount(int cartSize) {
		if (cartSize <= 0) {
			mTextViewBadgeCart.setText("");
			mTextViewBadgeCart.setVisibility(View.GONE);
		} else {
			mTextViewBadgeCart.setText(String.valueOf(cartSize));
			mTextViewBadgeCart.setVisibility(View.VISIBLE);
		}
		showCart();
	}
	/**
	 * Counts the cart for the stored supplier id (default Tags.SUPPLIER_ID) and the stored user
	 * id, then updates the badge. Nothing happens when the supplier id is empty or no user is
	 * stored; mGetLoginData itself must not be null.
	 */
	public void checkCartCount() {
		mSharedPreferencesSupplier = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, 0);

		mStringSupplierId = mSharedPreferencesSupplier.getString(Tags.TAG_SUP_ID, Tags.SUPPLIER_ID);
		mEditorSupplierId = mSharedPreferencesSupplier.edit();

		if (!mStringSupplierId.equalsIgnoreCase("")) {
			if (mGetLoginData.getData() != null) {
				if (mGetLoginData.getData().getUser() != null) {
					int cartSize = mDBService.getTotalCartCount(this, mStringSupplierId, mGetLoginData.getData().getUser().getQes_app_user_id());
					updateCartCount(cartSize);
				}
			}
		}
	}

	/**
	 * Updates the more-menu wishlist row and badge and the drawer badge. It uses the popup views,
	 * so it must only run after the popup has been inflated, as in the more-menu click. The count
	 * stays 0 without a stored user; a positive count such as 3 appears as "(3)" in the popup and
	 * "3" in the drawer.
	 */
	public void updateWishListCount() {
		if (mDBService == null) {
			mDBService = new DBService();
		}
		int cartSize = 0;
		if (mGetLoginData.getData() != null) {
			if (mGetLoginData.getData().getUser() != null) {
				try {
					cartSize = mDBService.getWishListCount(this);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		if (cartSize > 0) {
			// In mode "0", the popup wishlist row stays hidden even when the wishlist has items.
			if (mStringWishlistPrice.equalsIgnoreCase("0")) {
				mLinearLayoutWishList.setVisibility(View.GONE);
				mTextViewWishlistBadge.setVisibility(View.GONE);
			} else {
				mLinearLayoutWishList.setVisibility(View.VISIBLE);
				mTextViewWishlistBadge.setVisibility(View.VISIBLE);
			}
			mTextViewWishlistBadge.setText("(" + String.valueOf(cartSize) + ")");
			mTextViewWishlistBadgeNavigation.setVisibility(View.VISIBLE);
			mTextViewWishlistBadgeNavigation.setText(String.valueOf(cartSize));
		} else {
			if (mStringWishlistPrice.equalsIgnoreCase("0")) {
				if (mLinearLayoutWishList != null) {
					mLinearLayoutWishList.setVisibility(View.GONE);
				}
			} else {
				if (mLinearLayoutWishList != null) {
					mLinearLayoutWishList.setVisibility(View.VISIBLE);
				}
			}
			mTextViewWishlistBadge.setText("");
			mTextViewWishlistBadgeNavigation.setText("");
			mTextViewWishlistBadgeNavigation.setVisibility(View.GONE);
			mTextViewWishlistBadge.setVisibility(View.GONE);
		}
	}

	/**
	 * Runs on the main thread through runOnUiThread, so callers on other threads still update the
	 * views there. Unlike updateWishListCount, it counts without checking for a stored user and
	 * only touches the drawer badge.
	 */
	public void updateWishListCountNavigation() {
		runOnUiThread(new Runnable() {
			public void run() {
				if (mDBService == null) {
					mDBService = new DBService();
				}
				int cartSize = 0;
				try {
					cartSize = mDBService.getWishListCount(MainActivity.this);
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (cartSize > 0) {
					mTextViewWishlistBadgeNavigation.setVisibility(View.VISIBLE);
					mTextViewWishlistBadgeNavigation.setText(String.valueOf(cartSize));
				} else {
					mTextViewWishlistBadgeNavigation.setText("");
					mTextViewWishlistBadgeNavigation.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * Applies the locale for code, stores the code and restarts the activity through changeConfig,
	 * so every text is reloaded by a fresh onCreate.
	 */
	public void setLanguage(String code) {
		Configuration config = new Configuration();
		Locale locale = new Locale(code);
		config.locale = locale;
		getResources().updateConfiguration(config, null);
		mEditorLanguage.putString(Tags.LANGUAGE_CODE, code);
		mEditorLanguage.commit();
		changeConfig();
	}

	/**
	 * Finishes and restarts the activity with its original intent, without a transition animation.
	 */
	public void changeConfig() {
		Intent intent = getIntent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
		startActivity(intent);
	}

	/**
	 * Applies mSelectedLanguageIndex as the resources' locale and copies it into
	 * Tags.LANGUAGE_CODE, or "en" when it is empty.
	 */
	public void setLanguage() {
		Configuration config = new Configuration();
		Locale locale = new Locale(mSelectedLanguageIndex);
		config.locale = locale;
		getResources().updateConfiguration(config, null);
		if (!mSelectedLanguageIndex.equalsIgnoreCase(""))
			Tags.LANGUAGE_CODE = mSelectedLanguageIndex;
		else
			Tags.LANGUAGE_CODE = "en";
	}

	/**
	 * Shows the newsletter dialog with any stored user's email prefilled. Subscribe validates the
	 * trimmed email: an invalid one shows the enter-email alert, and a valid one starts
	 * subscribeForNewsletter, whose callback dismisses the dialog.
	 */
	public void dialogSubscribeNews() {
		mDialog = new Dialog(this);
		mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setContentView(R.layout.popup_news);
		mDialog.setCanceledOnTouchOutside(false);
		TextView mTextViewSubscribe = (TextView) mDialog.findViewById(R.id.popup_news_textview_subscribe);
		TextView mTextViewCancel = (TextView) mDialog.findViewById(R.id.popup_news_textview_cancel_order);
		TextView mTextViewAlert = (TextView) mDialog.findViewById(R.id.popup_news_textview_alert);
		final EditText mEditTextEmail = (EditText) mDialog.findViewById(R.id.popup_news_edittext_email);
		TextView mTextViewlable = (TextView) mDialog.findViewById(R.id.popup_news_textview_password_lable);
		TextInputLayout mTextInputLayoutEmail = (TextInputLayout) mDialog.findViewById(R.id.popup_news_input_layout_email);
		mTextViewlable.setText(mGetLanguage.getSubscribefornews());
		mTextInputLayoutEmail.setHint(mGetLanguage.getEnteremail());
		mTextViewSubscribe.setText(mGetLanguage.getSubscribe());
		mTextViewCancel.setText(mGetLanguage.getCancel());
		if (mGetLoginData != null && mGetLoginData.getData() != null && mGetLoginData.getData().getUser() != null) {
			mEditTextEmail.setText(mGetLoginData.getData().getUser().getApp_user_email());
		}
		mTextViewCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		mTextViewSubscribe.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// mStringEmailNews is stored before validation, so the executor sends exactly this
				// trimmed text.
				mStringEmailNews = mEditTextEmail.getText().toString().trim();
				if (!validateEmail(mEditTextEmail, mTextInputLayoutEmail)) {
					mTextViewAlert.setVisibility(View.VISIBLE);
					mTextViewAlert.setText(mGetLanguage.getEnteremail());
					mTextViewAlert.setTextColor(getResources().getColor(R.color.blue_color));
				} else {
					subscribeForNewsletter();
				}
			}
		});
		mDialog.show();
		mEditTextEmail.requestFocus();
	}

	/**
	 * An empty address, or one rejected by CommonHelper.isValidEmail, moves focus back to the
	 * field and returns false; a valid one clears the layout's error state.
	 */
	private boolean validateEmail(EditText mEditTextEmailFound, TextInputLayout mTextInputLayoutEmailFound) {
		String email = mEditTextEmailFound.getText().toString().trim();
		if (email.isEmpty() || !mCommonHelper.isValidEmail(email)) {
			requestFocus(mEditTextEmailFound);
			return false;
		} else {
			mTextInputLayoutEmailFound.setErrorEnabled(false);
			return true;
		}

	}

	/**
	 * The keyboard is forced visible only when the view actually took focus.
	 */
	private void requestFocus(View view) {
		if (view.requestFocus()) {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}

	/**
	 * Called from onStart, creating fresh receivers each time: one for the notification action,
	 * which updates the notification badge, and one for the cart-count action. onStop unregisters
	 * both.
	 */
	public void registerBroadcast() {
		mBroadcastReceiver = new MainActivity.MyBroadcastReceiver();
		registerReceiver(mBroadcastReceiver, new IntentFilter(getString(R.string.notification_action)));
		mBroadcastReceiverCart = new MainActivity.MyBroadcastReceiverCart();
		registerReceiver(mBroadcastReceiverCart, new IntentFilter(getString(R.string.cart_count)));
	}

	/**
	 * Opens the web fragment with the given URL or id under the R.string.app_name key and closes
	 * the drawer; social links and about-page external URLs go through here.
	 */
	public void openYoutubeWebview(String videoId) {
		FragmentYoutubeWebview mFragmentYoutubeWebview = new FragmentYoutubeWebview();
		Bundle mBundleYoutube = new Bundle();
		mBundleYoutube.putString(getString(R.string.app_name), videoId);
		mFragmentYoutubeWebview.setArguments(mBundleYoutube);
		addFragment(mFragmentYoutubeWebview, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentYoutubeWebview.getClass().getName());
		mDrawer.closeDrawers();

	}
	/**
	 * The cart is tagged with Tags.TAG_FRAGMENT_CART, so onBackPressed can find it and call
	 * sendAndUpdateCart.
	 */
	public void openCartScreen() {
		FragmentCart mFragment = new FragmentCart();
		addFragment(mFragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_CART);
	}

	public void openVategoryListScreen() {
		FragmentCategoryList mFragment = new FragmentCategoryList();
		addFragment(mFragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,mFragment.getClass().getName());

	}
	public void openFeedbackScreen() {
		FragmentFeedback mFragment = new FragmentFeedback();
		addFragment(mFragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,mFragment.getClass().getName());

	}
	public void openWishlistScreen() {
		FragmentWishList mFragmentWishList = new FragmentWishList();
		addFragment(mFragmentWishList, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,mFragmentWishList.getClass().getName());

	}
	public void openAbountPageScreen() {
		FragmentAboutNewPage mFragmentAboutNewPage = new FragmentAboutNewPage();
		addFragment(mFragmentAboutNewPage, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,mFragmentAboutNewPage.getClass().getName());

	}

//**************************Broadcast Receiver for NotificationCounter****************************//

	public class MyBroadcastReceiver extends BroadcastReceiver {
		/**
		 * Reads the count extra with a default of 0. logout sends this action with an empty string
		 * under the same key; getIntExtra returns the default for a value of another type, so that
		 * broadcast hides the badge. The badge shows only for an active user ("1") with a positive
		 * count, and INVISIBLE keeps its space in the toolbar.
		 */
		@Override
		public void onReceive(Context context, Intent intent) {

			mStringNotificationCount = intent.getIntExtra(getString(R.string.notification_count), 0);

			if (mGetLoginData.getData() != null) {

				if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("1")) {

					if (mStringNotificationCount != 0 && mStringNotificationCount > 0) {

						String mStringNotificationCount1 = String.valueOf(mStringNotificationCount);
						mTextViewBadgeNotification.setText(mStringNotificationCount1);
						mTextViewBadgeNotification.setVisibility(View.VISIBLE);
					} else {
						mTextViewBadgeNotification.setVisibility(View.INVISIBLE);
					}

				} else {
					mTextViewBadgeNotification.setText("");
					mTextViewBadgeNotification.setVisibility(View.INVISIBLE);
				}
			}
			// setResultCode has an effect only for ordered broadcasts.
			setResultCode(Activity.RESULT_OK);
		}
	}


	/**
	 * Signs the device out on the server using its ANDROID_ID; the response goes to
	 * serverResponseVO, which is shared with GuestUserExecutor.
	 */
	public class LogoutExecutor extends TaskExecutor{
		protected LogoutExecutor(Context context, Bundle savedInstanceState) {
			super(context, savedInstanceState);
		}

		@Override
		protected Object executeTask() {
			try {
				FetchLogoutInfoService mFetchLogoutInfo = new FetchLogoutInfoService();
				serverResponseVO = mFetchLogoutInfo.fetchLogoutInformation(MainActivity.this,
						AllURL.NEW_CRM1_URL + Tags.SignOutWebservice, mStringAndroidId);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}
	/**
	 * Requests a guest session for this device's ANDROID_ID, Tags.mStringGCMID and device type;
	 * the response goes to serverResponseVO.
	 */
	public class GuestUserExecutor extends TaskExecutor {

		protected GuestUserExecutor(Context context, Bundle savedInstanceState) {
			super(context, savedInstanceState);
		}

		@Override
		protected Object executeTask() {
			try {
				FetchGuestUserInfoService fetchGuestUserInfoService = new FetchGuestUserInfoService();
				if (mStringDeviceIdPref.equalsIgnoreCase("")) {
					serverResponseVO = fetchGuestUserInfoService.fetchGuestUserInformation(MainActivity.this,
							AllURL.NEW_CRM1_URL + Tags.GuestUserWebservice, mStringAndroidId, Tags.mStringGCMID, getString(R.string.device_type));
				} else {
					serverResponseVO = fetchGuestUserInfoService.fetchGuestUserInformation(MainActivity.this,
							AllURL.NEW_CRM1_URL + Tags.GuestUserWebservice, mStringAndroidId, Tags.mStringGCMID, getString(R.string.device_type));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

	}




	/**
	 * Logs out through LogoutExecutor, continuing only on a response with status "1". Local cart,
	 * wishlist and address rows are deleted, the badges reset, several preference files cleared,
	 * the social sign-ins ended and the floating service stopped. If the response also has
	 * guest_login, a message to a main-thread Handler clears stored credentials and MYID data,
	 * deletes the recently viewed file, and starts StoreSelection before finishing.
	 */
	public void logout() {
		LoaderManager.LoaderCallbacks<TaskExecutor> mCreateReportObsCallback;
		mCreateReportObsCallback = new LoaderManager.LoaderCallbacks<TaskExecutor>() {
			@Override
			public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {

				return new LoaderTaskAndroidWithoutProgressDialog<>(MainActivity.this,
						new LogoutExecutor(MainActivity.this ,null));

			}


			@Override
			public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor taskExecutor) {

				getLoaderManager().destroyLoader(0);

				if (serverResponseVO != null) {
					if (serverResponseVO.getStatus() != null) {

						if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {

							DBService db = new DBService();

							db.deleteAllAdressCartAndWishlistItem(MainActivity.this);
							updateWishListCountNavigation();

							// Broadcasts an empty-string count, so MyBroadcastReceiver falls back
							// to 0 and hides the notification badge.
							Intent intentAction = new Intent();
							intentAction.putExtra(getString(R.string.notification_count), "");
							intentAction.setAction(getString(R.string.notification_action));
							sendBroadcast(intentAction);

							getSharedPreferences("SHARED_PREFRENCE_PHONE_CODE_SLECTED", 0).edit().clear().commit();

							getSharedPreferences("savesellerid", 0).edit().clear().commit();

							getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", 0).edit().clear().commit();


							FragmentLoginScreen.gPlusSignOut();

							LoginManager.getInstance().logOut();

							AccessToken.setCurrentAccessToken(null);

							stopService(new Intent(MainActivity.this, FloatingViewService.class));

							if (serverResponseVO.getGuest_login() != null) {

								// The Handler is created on the main thread, since onLoadFinished
								// runs there, and sendEmptyMessage(1) defers the cleanup to a
								// later turn of the main loop.
								Handler ha = new Handler() {
									public void handleMessage(Message msg) {

										if (msg.what == 1) {


											clearTagsSharedPrefData();

											getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_EMAIL, 0).edit().clear().commit();
											getSharedPreferences(Tags.TAG_EMAIL_ID, 0).edit().clear().commit();
											getSharedPreferences(Tags.TAG_PASSWORD, 0).edit().clear().commit();
											getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", 0).edit().clear().commit();

											/*Delete the recently viewed data*/
											try {
												// The recently viewed file lives under the app data
												// root plus Tags.FOLDERPATH and the app name;
												// File.delete returns false without throwing when
												// the file is missing.
												File root= Common_Data.Filedata(MainActivity.this);
												File file=new File(root+Tags.FOLDERPATH+getString(R.string.app_name)+"/Recentlyview");
												file.delete();
											}catch (Exception e){
												e.printStackTrace();
											}


											try {
												MainActivity.this.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_MYID, 0).edit().clear().commit();
											} catch (Exception e) {
												e.printStackTrace();
											}

											// LogoutStoreSelection is the same extra that
											// MainActivity.onCreate reads into bln_LogoutOrGuest
											// in two-store mode.
											Intent intent=new Intent(MainActivity.this ,StoreSelection.class);
											intent.putExtra("LogoutStoreSelection",true);
											startActivity(intent);
											finish();


										}
									}
								};
								ha.sendEmptyMessage(1);
							}
						}
					}
				}
			}

			@Override
			public void onLoaderReset(Loader<TaskExecutor> loader) {

			}
		};
		getLoaderManager().restartLoader(0, null, mCreateReportObsCallback);
	}




	/**
	 * Every touch restarts the inactivity timer when auto-logout is enabled.
	 */
	@Override
	public void onUserInteraction() {
		super.onUserInteraction();

		if(Tags.LogoutFeatureDoNot){
			LogOutTimerUtil.startLogoutTimer(this, this);
		}

	}
	/**
	 * Registers the notification and cart receivers, plus the chat receiver when it exists, and
	 * starts the logout timer; onStop unregisters the receivers.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		registerBroadcast();
		if (mStringZopimKey.equalsIgnoreCase("1") && mBroadcastZopim != null) {
			registerReceiver(mBroadcastZopim, new IntentFilter("com.tutorialspoint.CUSTOM_INTENT"));
		}

		if(Tags.LogoutFeatureDoNot){
			LogOutTimerUtil.startLogoutTimer(this, this);
		}

	}

	/**
	 * Called by the inactivity timer. FragmentMenu opens with AutoLogout "Yes" only when a stored
	 * email or password exists and the menu is not already current; the container is assumed to
	 * hold a fragment.
	 */
	@Override
	public void doLogout() {
		SharedPreferences mPreferencemail = this.getSharedPreferences(
				Tags.TAG_SHARED_PREFERENCE_EMAIL, 0);
		String mStringPrefemail = mPreferencemail.getString(Tags.TAG_EMAIL_ID, "");


		String mStringPrefpassword = mPreferencemail.getString(Tags.TAG_PASSWORD, "");

		Log.v("log_tag", "check Email " + mStringPrefemail);

		if (!mStringPrefemail.equalsIgnoreCase("") || !mStringPrefpassword.equalsIgnoreCase("")) {

			mCurrentFragment = getSupportFragmentManager()
					.findFragmentById(R.id.activity_main_container).getClass().getName();

			if (!mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_MENU)) {
				FragmentMenu mFragmentMenu = new FragmentMenu();
				Bundle bundle = new Bundle();
				bundle.putString("AutoLogout", "Yes");
				mFragmentMenu.setArguments(bundle);
				addFragment(mFragmentMenu, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,mFragmentMenu.getClass().getName());

			}

		}

	}
	/**
	 * Reacts to a "zopimlogin" extra. A missing or empty value is ignored, a guest is sent to the
	 * login screen, and any other stored user starts the chat with mStringZopimKey.
	 */
	public class BroadcastZopim extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			mStringFromZopim = intent.getStringExtra("zopimlogin");

			if (mStringFromZopim == null) {
				return;
			}
			if (mStringFromZopim != null && !mStringFromZopim.equalsIgnoreCase("")) {
				if (mGetLoginData != null) {
					if (mGetLoginData.getData() != null) {
						if (mGetLoginData.getData().getUser() != null) {
							if(mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")){

								Tags.bln_GuestCheckoutBtnDisplay_Not = false;

								Bundle bundle=new Bundle();
								FragmentLoginScreen mFragment = new FragmentLoginScreen();
								bundle.putBoolean(Tags.IS_FROM_MIDDLE,true);
								bundle.putString(getString(R.string.app_name),"");
								mFragment.setArguments(bundle);
								addFragment(mFragment, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,mFragment.getClass().getName());
							}



							else {
								CommonClass c = new CommonClass();
								c.ZopimChatStart(MainActivity.this ,mStringZopimKey);
							}
						}
					}
				}
			}
		}
	}
	/**
	 * Offers to install WhatsApp. The Play Store app URI is tried first, and the web store page is
	 * the fallback when no app handles it.
	 */
	private void WatsappDialog() {
		new SweetAlertDialog(this)
				.setContentText(mGetLanguage.getPlaystore_install())
				.setConfirmText(mGetLanguage.getInstallnow())
				.setCancelText(mGetLanguage.getCancel())
				.showCancelButton(true)
				.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sDialog) {
						sDialog.dismissWithAnimation();
						try {
							startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("market://details?id=com.whatsapp")));
						} catch (ActivityNotFoundException anfe) {
							startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")));
						}
					}
				})
				.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sDialog) {
						sDialog.dismissWithAnimation();
					}
				}).show();
	}
    /**
     * Fetches return-reason data through GetReasonDataProcess. On status "1", the policy is kept
     * and FragmentMyOrderDetails opens for mStringNotificationOrderID with the reason data and
     * policy. The notification is then reported to UpdateNotificationStatus and the stored push
     * data cleared. Network and server errors show a message; other statuses do nothing.
     */
    public void getAllReasonData()
    {
        LoaderManager.LoaderCallbacks<TaskExecutor> mAllCallbacksDashboard;
        mAllCallbacksDashboard = new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTaskAndroidWithoutProgressDialog<>(MainActivity.this,
                        new GetReasonDataProcess(MainActivity.this ,null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor taskExecutor) {
                try {
                    getLoaderManager().destroyLoader(0);

                    if (mPostParseGet.isNetError) {
                        Snackbar.with(
                                MainActivity.this) // context
                                .text(mGetLanguage.getCheckinternet()) // text to display
                                .show(MainActivity.this); // activity where it is displayed
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(
                                MainActivity.this) // context
                                .text(mGetLanguage.getNotabletocommunicatewithserver()) // text to display
                                .show(MainActivity.this); // activity where it is displayed
                    } else {

                        try {
                            if (mGetReasonData!=null&&mGetReasonData.getData() != null) {
                                if (mGetReasonData.getData().getStatus().equalsIgnoreCase("1")){

                                    mStringPolicy= mGetReasonData.getData().getPolicy();

                                    FragmentMyOrderDetails fragmentMyOrderDetails = new FragmentMyOrderDetails();
                                    Bundle bundle = new Bundle();
                                    bundle.putString(Tags.MYORDER_INTENT , mStringNotificationOrderID);
                                    bundle.putParcelable("reason_data",mGetReasonData);
                                    bundle.putString("policy",mStringPolicy);
                                    fragmentMyOrderDetails.setArguments(bundle);
                                    addFragment(fragmentMyOrderDetails, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,fragmentMyOrderDetails.getClass().getName());

	                                Intent intent = new Intent(MainActivity.this, UpdateNotificationStatus.class);
	                                intent.putExtra("notification_id", mStringNotificationID);
	                                startService(intent);

	                                getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, 0).edit().clear().commit();

                                }
                            }
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }


                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        };
        getLoaderManager().restartLoader(0, null, mAllCallbacksDashboard);
    }
    /**
     * Fetches reason details for the stored user's email into mGetReasonData. Without a stored
     * user, the dereference throws inside the try; the exception is logged, and the field keeps
     * its previous value.
     */
    public class GetReasonDataProcess extends TaskExecutor {

        protected GetReasonDataProcess(Context context, Bundle savedInstanceState) {
            super(context, savedInstanceState);
        }
        @Override
        protected Object executeTask(){

            FetchReasonDetailService mFetchReasonDetailService = new FetchReasonDetailService();
            try {
                mGetReasonData = mFetchReasonDetailService.fetchReasonDetail(MainActivity.this,mGetLoginData.getData().getUser().getApp_user_email());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            return null;
        }
    }


	/**
	 * Called when the security provider cannot be installed or its recovery dialog is cancelled.
	 */
	private void onProviderInstallerNotAvailable() {

	}

	/**
	 * Success callback of the asynchronous provider install.
	 */
	@Override
	public void onProviderInstalled() {

	}


	/**
	 * Started from onResume when Tags.FLAG is "1". It formats today's date as yyyy-MM-dd and sends
	 * it to AllURL.GET_VERSION_URL along with device, screen and OS details and the stored user's
	 * email, or an empty email when no user is stored. The response is stored in
	 * serverResponseVOGetVersion.
	 */
	public class GetVersionInfoProcess extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Void doInBackground(Void... params) {

			Date c = Calendar.getInstance().getTime();
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			mStringCurrentDate = df.format(c);

			if (mGetLoginData != null && mGetLoginData.getData() != null
					&& mGetLoginData.getData().getUser() != null) {

				try {
					FetchVersionInfoService fetchUserInformationService = new FetchVersionInfoService();
					serverResponseVOGetVersion = fetchUserInformationService.fetchVersionInformation(MainActivity.this,
							AllURL.GET_VERSION_URL, Tags.ANDROID_ID, mStringCurrentDate,
							mStringWidth, getString(R.string.device_type), mGetLoginData.getData().getUser().getApp_user_email(), Tags.ANDROID_DEVICE_NAME, versionRelease, mStringResolution);
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				try {
					FetchVersionInfoService fetchUserInformationService = new FetchVersionInfoService();
					serverResponseVOGetVersion = fetchUserInformationService.fetchVersionInformation(MainActivity.this,
							AllURL.GET_VERSION_URL, Tags.ANDROID_ID, mStringCurrentDate,
							mStringWidth, getString(R.string.device_type), "", Tags.ANDROID_DEVICE_NAME, versionRelease, mStringResolution);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}


			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);


		}
	}
}
