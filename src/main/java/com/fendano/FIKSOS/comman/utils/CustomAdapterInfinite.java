/*
 * Supplies banner pages for an endless pager, one per StoreProduct in the list. The constructor
 * reads the image scale and add-button settings from shared preferences, and the screen size,
 * once. getView then inflates or reuses a banner row, sizes its image from the screen width, loads
 * the product image with Glide and attaches a click handler. A click hands the product's external
 * URL, product id and category id to performClick, which adds a web view, product details or
 * category listing fragment through MainActivity.
 */
package com.fendano.FIKSOS.comman.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.views.FragmentProductDetails;
import com.fendano.FIKSOS.views.FragmentProductListing;
import com.fendano.FIKSOS.views.FragmentWebviewGeneral;
import com.fendano.FIKSOS.vos.StoreProduct;

import java.util.ArrayList;

public class CustomAdapterInfinite extends InfinitePagerAdapter {
    MainActivity mainActivity;
    Context mContext;
    SharedPreferences mSharedPreferencesAddButton, mSharedPreferencesScale;
    int densityDpi;
    int height, width;
    HolderBanner mHolderBanner;
    String mStringAddButton = "", mStringScaleType = "";
    DisplayMetrics metrics;
    private ArrayList<StoreProduct> storeProductList = new ArrayList<>();
    LayoutInflater mLayoutInflater;

    /**
     * constructor for initialization
     */
    public CustomAdapterInfinite(Activity mainActivity, ArrayList<StoreProduct> storeProductList) {
        // The Activity must be a MainActivity: the cast on the next line throws ClassCastException
        // otherwise, and fragment navigation later goes through it.
        this.mContext = mainActivity;
        this.mainActivity = (MainActivity) mainActivity;
        this.storeProductList = storeProductList;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mSharedPreferencesAddButton = mContext.getSharedPreferences("SHARED_PREFRENCE_ADD_BUTTON", Context.MODE_PRIVATE);
        mSharedPreferencesScale = mContext.getSharedPreferences("SHARED_PREFRENCE_IMAGE_SCALE", Context.MODE_PRIVATE);
        // Both settings default to an empty string when absent; an empty scale type leaves the
        // layout's own scale type in place in getView.
        mStringScaleType = mSharedPreferencesScale.getString(Tags.TAG_SHARED_IMAGE_SCALE, "");
        mStringAddButton = mSharedPreferencesAddButton.getString(Tags.TAG_SHARED_ADD_BUTTON, "");
        metrics = this.mContext.getResources().getDisplayMetrics();
        // Rebuilds a dpi value from the density factor; for example, a density of 2.0 gives 320.
        densityDpi = (int) (metrics.density * 160f);

        // To get height and width from Display
        DisplayMetrics display = new DisplayMetrics();
        (mainActivity).getWindowManager().getDefaultDisplay().getMetrics(display);
        // Screen size is captured once here, so a later rotation does not change the banner width
        // used by getView.
        height = display.heightPixels;
        width = display.widthPixels;
    }

    @Override
    public int getItemCount() {
        // The page count equals the number of products in the list passed to the constructor.
        return storeProductList.size();
    }
//To get the View of at a particular position

    @Override
    public View getView(final int position, View view, ViewGroup container) {

        // A recycled view already carries its holder in its tag, so inflation and findViewById
        // only run for new views.
        if (view == null) {
            view = mainActivity.getLayoutInflater().inflate(R.layout.row_medium_banner, container, false);
            // holder set
            mHolderBanner = new HolderBanner();
            mHolderBanner.mImageView = view.findViewById(R.id.row_banner_imageview_main);
            mHolderBanner.mRelativeMed = view.findViewById(R.id.row_banner_main);
            view.setTag(mHolderBanner);
        } else {
            // holder get
            mHolderBanner = (HolderBanner) view.getTag();
        }

        CommonClass commonClass = new CommonClass();
        // Leaves 30 pixels of margin: on a 1080-pixel-wide screen the image is 1050 wide, and its
        // height comes from CommonClass.HeightMedBanner for that width.
        int widthme = width - 30;
        int heightme = commonClass.HeightMedBanner(widthme);

        mHolderBanner.mImageView.getLayoutParams().height = heightme;
        mHolderBanner.mImageView.getLayoutParams().width = widthme;

        // The layout params are changed in place, so requestLayout is needed for the new size to
        // take effect on a reused view.
        mHolderBanner.mImageView.requestLayout();

        // "0" selects FIT_CENTER and any other non-empty value selects CENTER_CROP; an empty
        // setting keeps the view's existing scale type.
        if (mStringScaleType != null && !mStringScaleType.equalsIgnoreCase("")) {
            if (mStringScaleType.equalsIgnoreCase("0")) {
                mHolderBanner.mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                mHolderBanner.mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }
        }
        int devicewidth = CommonClass.DeviceWidth_DP(mainActivity);
        // A width query parameter taken from CommonClass.DeviceWidth_DP is appended to the image
        // URL. The placeholder shows until Glide finishes loading.
        Glide.with(mContext).load(storeProductList.get(position).getImgUrl()+"?width="+devicewidth).placeholder(R.drawable.bg_placeholder).into(mHolderBanner.mImageView);
        // click listener
        mHolderBanner.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override                                   
            public void onClick(View v) {
                // The listener captures this call's position, so a recycled view gets a new
                // listener for its current product each time getView runs.
                performClick(
                        position,
                        storeProductList.get(position).getExternalURL(),
                        storeProductList.get(position).getProduct_id(),
                        storeProductList.get(position).getCategoryId(),
                        storeProductList.get(position).getSku()
                );
            }
        });
        return view;
    }

    //Method to destroy the item at particular position
    @Override
    public void destroyItem(View container, int position, Object object) {
        // The container must be an InfiniteViewPager, and the page object must be the view
        // returned from getView.
        View item_view = (View) object;
        ((InfiniteViewPager) container).removeView(item_view);
    }

    /**
     * Opens the external URL, the product details or the category listing for the clicked banner
     */
    public void performClick(int position, String mExternal_url, String product_id, String category_id, String sku) {
        // Nothing happens unless at least one of product id, category id or external URL is
        // non-empty. product_id is compared without a null check, and category_id too when
        // product_id is empty, so a null there throws NullPointerException.
        if (!product_id.equalsIgnoreCase("") || !category_id.equalsIgnoreCase("") || (mExternal_url != null && !mExternal_url.equalsIgnoreCase(""))) {
            // An external URL wins over everything else. Only when it is null or empty does a
            // product id choose details and, failing that, the category id choose the listing. For
            // example, an empty product id, category "12" and a null URL open the listing for
            // category 12.
            if (mExternal_url == null || mExternal_url.equalsIgnoreCase("")) {
                if (!product_id.equalsIgnoreCase("")) {
                    FragmentProductDetails mFragmentProductDetail = new FragmentProductDetails();
                    Bundle mBundleProducts = new Bundle();
                    mBundleProducts.putString(Tags.Sku_id, sku);
                    mBundleProducts.putString(Tags.Product_id, product_id);
                    mBundleProducts.putBoolean(Tags.isFromOrder, true);
                    mBundleProducts.putBoolean(Tags.isForSearchHide, false);
                    mFragmentProductDetail.setArguments(mBundleProducts);
                    // This fragment is added under the Tags.TAG_FRAGMENT_PRODUCT_DETAIL tag, while
                    // the other two branches use the fragment's class name as the tag.
                    mainActivity.addFragment(mFragmentProductDetail, true, 4097, Tags.TAG_FRAGMENT_PRODUCT_DETAIL);
                } else {
                    // Reached only when product_id is empty, so category_id is the non-empty value
                    // that let the outer check pass.
                    FragmentProductListing mFragmentProductListing = new FragmentProductListing();
                    Bundle mBundleProduct = new Bundle();
                    mBundleProduct.putString(Tags.PRODUCT_NAME, "");
                    mBundleProduct.putString(Tags.PRODUCT_KEY, "");
                    mBundleProduct.putString(Tags.CATEGORY_KEY, category_id);
                    mBundleProduct.putBoolean("FROM_SEARCH", false);
                    mBundleProduct.putBoolean(Tags.isForSearchHide, false);
                    mFragmentProductListing.setArguments(mBundleProduct);
                    mainActivity.addFragment(mFragmentProductListing, true, 4097, mFragmentProductListing.getClass().getName());
                }
            } else {

                // The URL is passed on under Tags.URL_GENERAL; the ids and sku play no part in
                // this branch.
                FragmentWebviewGeneral mProductListing = new FragmentWebviewGeneral();
                Bundle mBundleProduct = new Bundle();
                mBundleProduct.putString(Tags.URL_GENERAL, mExternal_url);
                mProductListing.setArguments(mBundleProduct);
                mainActivity.addFragment(mProductListing, true, 4097, mProductListing.getClass().getName());
            }
        }
    }

    /**
     * class for View Holder Pattern
     */
    private class HolderBanner {

        /**
         * Holder fields keep the looked-up child views on the row's tag so recycled rows skip
         * findViewById.
         */
        ImageView mImageView;
        RelativeLayout mRelativeMed;
    }

}
