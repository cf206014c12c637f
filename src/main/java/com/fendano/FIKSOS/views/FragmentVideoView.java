/*
 * A fragment that inflates the video layout and keeps the "VideoURL" argument in mStringFinalURL.
 * Each time the screen comes back, through onResume or doWork, it hides the host's toolbar.
 */
package com.fendano.FIKSOS.views;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.controllers.MainActivity;

/**
 * This class is used to show Video
 */


public class FragmentVideoView extends CartFragments implements BundleInterface {
    public static final String FRAGMENT_ID = "34";
    Bundle mBundle;

    private View fragmentView = null;
    private MainActivity mainActivity;

    /**
     * Holds null when the arguments carry no "VideoURL" key, and stays null when no arguments were
     * set.
     */
    String mStringFinalURL;





    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be MainActivity, because onResumeData uses its toolbar field.
        mainActivity = (MainActivity) getActivity();

        mBundle = getArguments();

        if (mBundle != null) {
            mStringFinalURL = mBundle.getString("VideoURL");
            Utility.debugger("jvs Video URL......" + mStringFinalURL);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment.
        fragmentView = inflater.inflate(R.layout.fragment_video_view, container, false);

        return fragmentView;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Called from both onResume and doWork, so the toolbar is hidden again each time this screen
     * returns.
     */
    public void onResumeData() {
        mainActivity.toolbar.setVisibility(View.GONE);
    }

    @Override
    public void doWork() {
        onResumeData();
    }


    @Override
    public void onResume() {
        super.onResume();

        onResumeData();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public Bundle getBundle(Object data) {
        // Always returns null.
        return null;
    }
}
