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

public class MainActivity extends CustomFragmentActivity implements ProviderInstaller.ProviderInstallListener, LogOutTimerUtil.LogOutListener {
    public static Activity mactivity;
    private static final int ERROR_DIALOG_REQUEST_CODE = 1;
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
    int mStringNotificationCount = 0;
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
    boolean tabletSize;
    BroadcastZopim mBroadcastZopim;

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
    boolean mIsInForegroundMode = false;
    public GetReasonData mGetReasonData;
    GetOrderDetailsData.OrderDetails mSelectedOrderDaetail;
    private boolean bln_LogoutOrGuest = false;
    public String mStringPolicy = "";


    /**
     * Tracks the current fragment and updates the toolbar visibility and page state
     * whenever the back stack changes.
     */
    private FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        public void onBackStackChanged() {
            int entryCount = MainActivity.this.getSupportFragmentManager().getBackStackEntryCount();
            Fragment currentFragment = MainActivity.this.getSupportFragmentManager()
                    .findFragmentById(R.id.activity_main_container);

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

                    if (currentFragment != null) {
                        try {
                            ((ParentFragment) currentFragment).doWork();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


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
                String name = getSupportFragmentManager()
                        .getBackStackEntryAt(entryCount - 1).getName();

                mCommonHelper.hideKeyboard(MainActivity.this);
                Utility.debugger("jvs name..." + name);
                if (getSupportFragmentManager().findFragmentByTag(name) != null) {
                    ((ParentFragment) getSupportFragmentManager()
                            .findFragmentByTag(name)).setDrawerStatus();
                    ((ParentFragment) getSupportFragmentManager()
                            .findFragmentByTag(name)).doWork();
                }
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
        @Override
        public void onReceive(Context context, Intent intent) {


            boolean receiver = intent.getBooleanExtra("showalert_Watsapp", false);
            if (receiver) {
                WatsappDialog();
            }


        }
    };
}
