/*
 * Reads a list of image URLs and a start index from the fragment arguments, then shows the images
 * in a ViewPager whose adapter builds one Glide-loaded ImageView per page. A page change listener
 * keeps a "n / total" counter in step with the visible page, and the counter is hidden when there
 * are fewer than two images. onCreate must run before onCreateView, because the adapter and the
 * start position check both read the list it fills. The activity toolbar is hidden on resume and
 * on doWork, and the close icon hands control to the activity's back handling.
 */
package com.fendano.FIKSOS.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.controllers.MainActivity;

import java.util.ArrayList;

/**
 * Shows the images of a product full screen (Tags.IMAGES_INTENT), starting at
 * Tags.IMAGES_POSITION; the customer swipes between them.
 */
public class FragmentProductDetailFullImage extends CartFragments {

    public static final String FRAGMENT_ID = "35";

    private View fragmentView = null;
    private MainActivity mainActivity;
    private ViewPager mViewPager;
    private TextView mTextViewPosition;
    private ImageView mImageViewClose;

    /**
     * Filled once in onCreate and never replaced, so the adapter's count always equals its size.
     */
    private ArrayList<String> mArrayListImages;
    private int mIntPosition = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        // Starting from an empty list means getCount returns 0, rather than failing, when no
        // arguments or no image list were passed.
        mArrayListImages = new ArrayList<>();
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            // The key may be missing, and addAll would throw on null, so the list is only copied
            // when present.
            if (mBundle.getStringArrayList(Tags.IMAGES_INTENT) != null) {
                mArrayListImages.addAll(mBundle.getStringArrayList(Tags.IMAGES_INTENT));
            }
            // Defaults to the first image when no position was passed.
            mIntPosition = mBundle.getInt(Tags.IMAGES_POSITION, 0);
        }
        Utility.debugger("jvs full images...." + mArrayListImages.size());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_product_detail_full_image, container, false);
        mViewPager = (ViewPager) fragmentView.findViewById(R.id.fragment_product_detail_full_image_viewpager);
        mTextViewPosition = (TextView) fragmentView.findViewById(R.id.fragment_product_detail_full_image_textview_position);
        mImageViewClose = (ImageView) fragmentView.findViewById(R.id.fragment_product_detail_full_image_imageview_close);

        mViewPager.setAdapter(new FullImageAdapter());
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showPosition(position);
            }
        });
        // Only a position inside the list is applied. For example, position 5 with 3 images keeps
        // the pager on page 0. Passing false jumps to the page without a scroll animation.
        if (mIntPosition >= 0 && mIntPosition < mArrayListImages.size()) {
            mViewPager.setCurrentItem(mIntPosition, false);
        }
        // The page listener only reacts to a change of page, so a start on page 0 would leave the
        // counter unset without this direct call.
        showPosition(mViewPager.getCurrentItem());

        mImageViewClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mainActivity.onBackPressed();
            }
        });
        return fragmentView;
    }

    /**
     * The position is zero based, so index 2 of 5 images shows "3 / 5". A single image, or none,
     * hides the counter.
     */
    private void showPosition(int position) {
        if (mArrayListImages.size() > 1) {
            mTextViewPosition.setVisibility(View.VISIBLE);
            mTextViewPosition.setText((position + 1) + " / " + mArrayListImages.size());
        } else {
            mTextViewPosition.setVisibility(View.GONE);
        }
    }

    /**
     * Hides the activity toolbar so the image can use the whole screen; doWork and onResume both
     * route here.
     */
    public void onResumeData() {
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.GONE);
        }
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

    /**
     * One full screen image per page.
     */
    private class FullImageAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mArrayListImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so an identity
            // comparison is enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page gets a new ImageView. FIT_CENTER shows the whole image inside the screen,
            // and the placeholder stays until Glide finishes loading.
            ImageView mImageView = new ImageView(mainActivity);
            mImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(mainActivity)
                    .load(mArrayListImages.get(position))
                    .placeholder(R.drawable.bg_placeholder)
                    .into(mImageView);
            // The view has to be added to the container before it is returned; destroyItem removes
            // the same object when the page leaves the pager's range.
            container.addView(mImageView);
            return mImageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
