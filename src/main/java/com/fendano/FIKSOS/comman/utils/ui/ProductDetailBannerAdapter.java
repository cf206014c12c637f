package com.fendano.FIKSOS.comman.utils.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.views.FragmentProductDetailFullImage;
import com.fendano.FIKSOS.vos.ProductDetailVO;

import java.util.ArrayList;

/**
 * Image pager of the product details: one page per image URL (loaded with Glide). The adapter reads
 * the screen's own image list, so notifyDataSetChanged() shows its new content. Tapping an image
 * opens the images full screen at that image.
 */
public class ProductDetailBannerAdapter extends PagerAdapter {

    private Context mContext;
    private MainActivity mainActivity;
    private ArrayList<String> mArrayListImageUrls;
    private ArrayList<ProductDetailVO> mArrayListProducts;

    /**
     * @param context   the main activity
     * @param imageUrls URLs of the images to show
     * @param products  the product shown (its name describes the images)
     */
    public ProductDetailBannerAdapter(Context context, ArrayList<String> imageUrls, ArrayList<ProductDetailVO> products) {
        this.mContext = context;
        this.mainActivity = (MainActivity) context;
        this.mArrayListImageUrls = imageUrls;
        this.mArrayListProducts = products;
    }

    @Override
    public int getCount() {
        return mArrayListImageUrls == null ? 0 : mArrayListImageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        if (mArrayListProducts != null && !mArrayListProducts.isEmpty() && mArrayListProducts.get(0) != null) {
            imageView.setContentDescription(mArrayListProducts.get(0).getProduct_name());
        }
        try {
            Glide.with(mContext).load(mArrayListImageUrls.get(position))
                    .placeholder(R.drawable.bg_placeholder)
                    .into(imageView);
        } catch (Exception e) {
            e.printStackTrace();
        }

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentProductDetailFullImage mFragmentProductDetailFullImage = new FragmentProductDetailFullImage();
                Bundle mBundle = new Bundle();
                mBundle.putStringArrayList(Tags.IMAGES_INTENT, new ArrayList<String>(mArrayListImageUrls));
                mBundle.putInt(Tags.IMAGES_POSITION, position);
                mFragmentProductDetailFullImage.setArguments(mBundle);
                mainActivity.addFragment(mFragmentProductDetailFullImage, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                        mFragmentProductDetailFullImage.getClass().getName());
            }
        });
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // the image list may have changed: rebuild the pages
        return POSITION_NONE;
    }
}
