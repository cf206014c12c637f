package com.fendano.FIKSOS.controllers;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.listeners.BarcodeDetectListener;
import com.fendano.FIKSOS.views.FragmentProductListing;
import com.fendano.FIKSOS.views.NonCartFragment;

/**
 * Barcode scan opened from the search screen. The camera and the decoding are done by a
 * {@link Detector} (by default the barcode scanner app, through its SCAN intent); the code it
 * reads comes back through {@link BarcodeDetectListener#onBarcodedetected(String)} and is
 * searched like a typed search (product listing of that search word).
 */
public class BarcodeCaptureFragment extends NonCartFragment implements BarcodeDetectListener {

    /**
     * The part that reads a code with the device's camera; replaceable (e.g. where no camera is).
     */
    public interface Detector {
        /**
         * Starts a scan for the given screen; throws ActivityNotFoundException when the device
         * has no way to scan.
         */
        void start(Fragment host, BarcodeDetectListener listener);

        /**
         * Receives the activity results of the screen; returns true when the result was the scan's.
         */
        boolean onActivityResult(int requestCode, int resultCode, Intent data, BarcodeDetectListener listener);
    }

    /**
     * Scans with the ZXing barcode scanner app (intent com.google.zxing.client.android.SCAN).
     */
    public static class ScannerAppDetector implements Detector {
        public static final int REQUEST_SCAN = 0x0BA1;

        @Override
        public void start(Fragment host, BarcodeDetectListener listener) {
            Intent intent = new Intent("com.google.zxing.client.android.SCAN");
            intent.putExtra("SAVE_HISTORY", false);
            host.startActivityForResult(intent, REQUEST_SCAN);
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data, BarcodeDetectListener listener) {
            if (requestCode != REQUEST_SCAN) {
                return false;
            }
            if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra("SCAN_RESULT") != null) {
                listener.onBarcodedetected(data.getStringExtra("SCAN_RESULT"));
            }
            return true;
        }
    }

    public static Detector detector = new ScannerAppDetector();

    private View fragmentView = null;
    private TextView mTextViewMessage, mTextViewScan;
    private PostParseGet mPostParseGet;
    private GetLanguageData.GetLanguage mGetLanguage;
    private boolean isScanStarted = false;
    private boolean isDetected = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_barcode_capture, container, false);
        mTextViewMessage = (TextView) fragmentView.findViewById(R.id.fragment_barcode_capture_textview_message);
        mTextViewScan = (TextView) fragmentView.findViewById(R.id.fragment_barcode_capture_textview_scan);
        mTextViewScan.setText(getString(R.string.fragment_barcode_capture_scan));

        mTextViewScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startScan();
            }
        });
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
        if (!isScanStarted) {
            isScanStarted = true;
            startScan();
        }
    }

    private void startScan() {
        try {
            mTextViewMessage.setText(getString(R.string.fragment_barcode_capture_scanning));
            detector.start(this, this);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            mTextViewMessage.setText(getString(R.string.fragment_barcode_capture_no_scanner));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (detector.onActivityResult(requestCode, resultCode, data, this) && !isDetected) {
            mTextViewMessage.setText(mGetLanguage.getPleasetryagain());
        }
    }

    /**
     * A code was read: this screen closes and the code is searched.
     */
    @Override
    public void onBarcodedetected(String barcode) {
        Utility.debugger("jvs barcode detected..." + barcode);
        if (barcode == null || barcode.trim().equalsIgnoreCase("") || !isAdded()) {
            Snackbar.with(mainActivity).text(mGetLanguage.getPleasetryagain()).show(mainActivity);
            return;
        }
        isDetected = true;
        mainActivity.getSupportFragmentManager().popBackStack();

        FragmentProductListing fragmentProductListing = new FragmentProductListing();
        Bundle bundle = new Bundle();
        bundle.putBoolean("FROM_SEARCH", false);
        bundle.putString(Tags.CATEGORY_KEY, "");
        bundle.putString(Tags.CATEGORY_SEARCH_WORD, barcode.trim());
        bundle.putBoolean(Tags.isForSearchHide, true);
        bundle.putBoolean(Tags.isProductListingPageCategory, true);
        fragmentProductListing.setArguments(bundle);
        mainActivity.addFragment(fragmentProductListing, true,
                FragmentTransaction.TRANSIT_FRAGMENT_OPEN, fragmentProductListing.getClass().getName());
    }
}
