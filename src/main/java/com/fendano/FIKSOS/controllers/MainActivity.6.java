package com.fendano.FIKSOS.controllers;

import android.app.Dialog;
import android.app.LoaderManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.Loader;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.gms.security.ProviderInstaller;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.loaders.LoaderTaskAndroid;
import com.fendano.FIKSOS.comman.loaders.LoaderTaskAndroidWithoutProgressDialog;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.FetchNewsletterInfoService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.CommonUtilities;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.comman.utils.autologout.LogOutTimerUtil;
import com.fendano.FIKSOS.comman.utils.ui.FloatingViewService;
import com.fendano.FIKSOS.vos.ServerResponseVO;
import java.util.HashMap;

import org.json.JSONObject;

public class MainActivity extends CustomFragmentActivity implements ProviderInstaller.ProviderInstallListener ,
        LogOutTimerUtil.LogOutListener {
    public ActionBarDrawerToggle drawerToggle;
    String mCurrentFragment = "";
    String mStringZopimKey = "";

    Dialog mDialog;

    public RelativeLayout mRelativeLayoutTop;

    GetLoginData mGetLoginData;

    public TextView mTextViewTitleName, mTextViewTitleEmail, mTextViewLogin;


    PostParseGet mPostParseGet;

    ServerResponseVO serverResponseVO, serverResponseVONews;

    private boolean mRetryProviderInstall;
    CommonHelper mCommonHelper;
    SharedPreferences.Editor mEditorGroupID;
    SharedPreferences mPreferencesNotification;

    public GetLanguageData.GetLanguage mGetLanguage;
    public LinearLayout mLinearLayoutChatWithImages;
    public LinearLayout mLinearLayoutZopim;
    private ImageView img_Chat;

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
                                }catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                                mEditorGroupID.putString(Tags.GROUP_ID,serverResponseVO.getGroup_id());
                                mEditorGroupID.commit();
                            } else {
                                Snackbar.with(MainActivity.this).text(serverResponseVO.getMsg()).show(MainActivity.this);
                            }
                        }
                    }
                });
    }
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
                serverResponseVONews = mFetchUserInfoService.fetchNewsletter(MainActivity.this, AllURL.NEW_CRM1_URL + Tags.subscribeForNewsWebservice,  mStringEmailNews);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
    BroadcastZopim mBroadcastZopim;
    boolean mIsInForegroundMode = false;
    CommonUtilities commonUtilities = new CommonUtilities();

    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {


            // Extract data included in the Intent
            boolean bln_ShowDialog =   intent.getBooleanExtra("showalert_Watsapp", false);

            if(bln_ShowDialog)
            {
                WatsappDialog();
            }

        }
    };
    @Override
    protected void onResume() {
        super.onResume();

        mIsInForegroundMode = true;


        if (Tags.FLAG.equalsIgnoreCase("1")) {
            new GetVersionInfoProcess().execute();
        }


        ZopimChatFunction_HideShow(125);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver,
                new IntentFilter("broadcastMsg"));
    }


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
            stopService(new Intent(this, FloatingViewService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    BroadcastReceiver mBroadcastReceiver;
    BroadcastReceiver mBroadcastReceiverCart;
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

    public void RemoveAllFragment() {
        getSupportFragmentManager().popBackStack(null, 1);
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

    public void onBackPressedRemoveCart_Review(int position) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentManager.BackStackEntry first = manager.getBackStackEntryAt(manager.getBackStackEntryCount() - position);
        manager.popBackStack(first.getId(), 1);
    }


    public void removeCurrentFragment(Fragment fragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment fragmentCurrent = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
        if (fragmentCurrent != null) {
            ft.remove(fragmentCurrent);
        }
        ft.commit();
    }

    public void clearTagsSharedPrefData() {
        Tags.User_Id = "";
        Tags.User_name = "";
        Tags.Email_Id = "";
        mPreferencesNotification = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, 0);
        SharedPreferences.Editor mEditorNotification = mPreferencesNotification.edit();
        mEditorNotification.clear().commit();

    }

    public void clearBackStack() {
        //Here we are clearing back stack fragment entries
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry first = fm.getBackStackEntryAt(0);
            if (!Tags.AppTheme.equalsIgnoreCase("")) {
                if (Tags.AppTheme.equalsIgnoreCase("1"))
                    fm.popBackStack(Tags.TAG_FRAGMENT_HOME, 1);
                else
                    fm.popBackStack(null, 1);
            }
        }
    }

    public void clearBackStackZero() {
        //Here we are clearing back stack fragment entries
        FragmentManager fm = getSupportFragmentManager();

        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            fm.popBackStack();
        }
    }

    public void removeAllBackFragments() {
        FragmentManager fm = getSupportFragmentManager();
        if (fm.getBackStackEntryCount() > 0) {
            FragmentManager.BackStackEntry first = fm.getBackStackEntryAt(0);
            fm.popBackStack(first.getId(), 1);
            removeCurrentFragment();
        }
    }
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
}
