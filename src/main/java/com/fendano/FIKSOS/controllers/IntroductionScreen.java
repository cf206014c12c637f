/*
 * Shows the first-run slides. A loader fetches the app settings from the version service, and the
 * image URLs in a successful answer fill a ViewPager; Skip, Next on the last slide, or an answer
 * with no images all end in openMainActivity. The background task stores its answer in the
 * activity field serverResponseVOAppVersion and returns null, so onLoadFinished reads that field
 * rather than the loader's result. The Next label and the Next button both treat index size minus
 * one as the last slide. openMainActivity returns early once the activity is finishing, so
 * reaching it a second time does not start MainActivity again.
 */
package com.fendano.FIKSOS.controllers;

import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.loaders.LoaderTaskAndroidWithoutProgressDialog;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.FetchVersionInfoService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.ui.IntroDynamicAdapter;
import com.fendano.FIKSOS.vos.AppVersionVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * First-run introduction: the splash images of the settings answer ("splash_images") in a
 * ViewPager (IntroDynamicAdapter). Skipping or passing the last slide marks the introduction as
 * seen (VersionCall then goes straight to MainActivity) and opens MainActivity.
 */
public class IntroductionScreen extends AppCompatActivity implements ViewPager.OnPageChangeListener {

    /**
     * Id under which the splash loader is restarted and then destroyed once it has delivered.
     */
    private static final int LOADER_SPLASH_IMAGES = 12;

    ViewPager mViewPager;
    TextView mTextViewSkip, mTextViewNext;
    ProgressBar mProgressBar;
    /**
     * Image URLs of the current slides; replaced by a new list on every load result, and its size
     * decides which index counts as the last slide.
     */
    ArrayList<String> mArrayListImages = new ArrayList<>();
    /**
     * Written by GetSplashImagesExecutor and read in onLoadFinished; left unset when the request
     * throws.
     */
    ServerResponseVO serverResponseVOAppVersion;
    PostParseGet mPostParseGet;
    GetLoginData mGetLoginData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_introduction);

        mPostParseGet = new PostParseGet(this);
        // Saved login data, used only to send the user's email with the version request.
        mGetLoginData = mPostParseGet.getUserDataObj(this);

        mViewPager = (ViewPager) findViewById(R.id.activity_introduction_viewpager);
        mTextViewSkip = (TextView) findViewById(R.id.activity_introduction_textview_skip);
        mTextViewNext = (TextView) findViewById(R.id.activity_introduction_textview_next);
        mProgressBar = (ProgressBar) findViewById(R.id.activity_introduction_progressbar);

        mViewPager.addOnPageChangeListener(this);

        mTextViewSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMainActivity();
            }
        });

        mTextViewNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example with three images: on index 2 the test 2 >= 2 holds and MainActivity
                // opens; on index 0 the pager moves to index 1. While no adapter is set yet,
                // because images are still loading, Next opens MainActivity directly.
                if (mViewPager.getAdapter() == null || mViewPager.getCurrentItem() >= mArrayListImages.size() - 1) {
                    openMainActivity();
                } else {
                    mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1, true);
                }
            }
        });

        loadSplashImages();
    }

    private void loadSplashImages() {
        mProgressBar.setVisibility(View.VISIBLE);
        // restartLoader, unlike initLoader, never reuses a finished loader, so every call sends a
        // fresh request.
        getLoaderManager().restartLoader(LOADER_SPLASH_IMAGES, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTaskAndroidWithoutProgressDialog<TaskExecutor>(IntroductionScreen.this,
                        new GetSplashImagesExecutor(IntroductionScreen.this, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor taskExecutor) {
                // Destroying the loader at once keeps this result from being delivered a second
                // time.
                getLoaderManager().destroyLoader(LOADER_SPLASH_IMAGES);
                mProgressBar.setVisibility(View.GONE);
                mArrayListImages = new ArrayList<>();
                // Only a status of "1" with an AppVersionVO payload counts as a usable answer; any
                // other answer, or none at all, leaves the list empty.
                if (serverResponseVOAppVersion != null && serverResponseVOAppVersion.getStatus() != null
                        && serverResponseVOAppVersion.getStatus().equalsIgnoreCase("1")
                        && serverResponseVOAppVersion.getData() instanceof AppVersionVO) {
                    AppVersionVO appVersionVO = (AppVersionVO) serverResponseVOAppVersion.getData();
                    if (appVersionVO.getImageUrls() != null) {
                        mArrayListImages.addAll(appVersionVO.getImageUrls());
                    }
                }
                // With no images there is nothing to show, so the slides are skipped and
                // MainActivity opens straight away.
                if (mArrayListImages.size() == 0) {
                    openMainActivity();
                } else {
                    mViewPager.setAdapter(new IntroDynamicAdapter(IntroductionScreen.this, mArrayListImages));
                    // Sets the label for the first page; with a single image it already reads as
                    // done, since 0 >= 1 - 1.
                    setNextText(0);
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });
    }

    public class GetSplashImagesExecutor extends TaskExecutor {

        protected GetSplashImagesExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {
                DisplayMetrics displaymetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
                // The English locale keeps the date digits and format fixed, whatever the device
                // language.
                String mStringCurrentDate = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
                // Stays empty when nobody is logged in.
                String mStringEmail = "";
                if (mGetLoginData != null && mGetLoginData.getData() != null && mGetLoginData.getData().getUser() != null) {
                    mStringEmail = mGetLoginData.getData().getUser().getApp_user_email();
                }
                FetchVersionInfoService versionCheckService = new FetchVersionInfoService();
                serverResponseVOAppVersion = versionCheckService.fetchVersionInformation(IntroductionScreen.this,
                        AllURL.BASE_URL + AllURL.API_VERSION, Tags.ANDROID_ID, mStringCurrentDate,
                        String.valueOf(displaymetrics.widthPixels), getString(R.string.device_type), mStringEmail,
                        Tags.ANDROID_DEVICE_NAME, Build.VERSION.RELEASE, CommonHelper.getScreenResolution(getApplicationContext()));
            } catch (Exception e) {
                // A failed request is only logged; null is returned either way, so the outcome is
                // carried by serverResponseVOAppVersion alone.
                e.printStackTrace();
            }
            return null;
        }
    }

    private void setNextText(int position) {
        // Example with three images: positions 0 and 1 show the next text, and position 2 shows
        // done.
        if (position >= mArrayListImages.size() - 1) {
            mTextViewNext.setText(getString(R.string.activity_introduction_done));
        } else {
            mTextViewNext.setText(getString(R.string.activity_introduction_next));
        }
    }

    /**
     * Marks the introduction as seen and opens MainActivity as VersionCall does.
     */
    private void openMainActivity() {
        // finish() below makes isFinishing true, so a later Skip, Next or empty load result
        // returns here instead of opening MainActivity again.
        if (isFinishing()) {
            return;
        }
        SharedPreferences mSharedPreferences = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_INTRO, Context.MODE_PRIVATE);
        // commit() writes synchronously, so the flag is stored before MainActivity starts.
        mSharedPreferences.edit().putBoolean("FROM_SPLASH", false).commit();

        Intent intent = new Intent(IntroductionScreen.this, MainActivity.class);
        // Pending deep-link and referral values are passed on, as an empty string when none was
        // saved.
        intent.putExtra("deeplink", getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_DEEPLINK, Context.MODE_PRIVATE).getString("deeplink", ""));
        intent.putExtra("invitedby", getSharedPreferences("ReferalSave", Context.MODE_PRIVATE).getString("invitedby", ""));
        // The store-selection flag is forwarded only when Tags.bln_TwoStoreNeeded is set, and is
        // false when this activity was started without it.
        if (Tags.bln_TwoStoreNeeded) {
            intent.putExtra("LogoutStoreSelection", getIntent().getBooleanExtra("LogoutStoreSelection", false));
        }
        Utility.debugger("jvs intro done, opening main...");
        startActivity(intent);
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the button label in step with swipes as well as with Next taps.
        setNextText(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
