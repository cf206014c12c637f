/*
 * Renders one HTML string passed in the fragment arguments and makes the main activity's options
 * bar, search icon and toolbar visible while the screen is shown. onCreate reads the string from
 * the arguments under the key that equals the app_name resource text, and onCreateView renders it
 * into the title TextView through Html.fromHtml with a custom tag handler. Both onResume and
 * doWork call onResumeData, so the shared activity views are shown again however the fragment
 * comes back into view.
 */
package com.fendano.FIKSOS.views;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.ui.MyTagHandler;
import com.fendano.FIKSOS.controllers.MainActivity;

public class FragmentCommonDescription extends NonCartFragment {

    public static final String FRAGMENT_ID = "34";
    public View fragmentView = null;
    Bundle mBundle;
    TextView mTextViewTitle;
    /**
     * Starts as an empty string so that, when no arguments bundle was set, Html.fromHtml still
     * gets a non-null string.
     */
    String mStringDescription = "";
    private PostParseGet mPostParseGet;
    private MainActivity mainActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPostParseGet = new PostParseGet(mainActivity);
        mainActivity = (MainActivity) getActivity();
        mBundle = getArguments();
        if (mBundle != null) {
            // The key is the localized app_name string, so the caller must store the description
            // under that same resource text or this lookup finds nothing.
            mStringDescription = mBundle.getString(getString(R.string.app_name));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_text_description, container, false);
        mTextViewTitle = (TextView) fragmentView.findViewById(R.id.fragment_text_description_textview_title);
        // MyTagHandler is passed as the Html.TagHandler, so it is handed any tags that
        // Html.fromHtml does not handle itself.
        mTextViewTitle.setText(Html.fromHtml(mStringDescription, null, new MyTagHandler()));
        return fragmentView;
    }

    /**
     * No arguments are attached here, so an instance made only this way shows empty text unless
     * the caller also calls setArguments.
     */
    public static FragmentCommonDescription newInstance() {
        FragmentCommonDescription fragmentCommonDescription = new FragmentCommonDescription();
        return fragmentCommonDescription;
    }

    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
    }

    /**
     * Each activity view is null-checked on its own, so a missing view skips only that view's
     * step.
     */
    public void onResumeData() {
        if (mainActivity.mRelativeLayoutOptions != null) {
            mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
        }
        if (mainActivity.mImageViewSearch != null) {
            mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
        }
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps the soft keyboard hidden each time this screen returns to the foreground.
        mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        onResumeData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
