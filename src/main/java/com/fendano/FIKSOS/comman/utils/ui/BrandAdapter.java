/*
 * Supplies the cells of a brand grid through ArrayAdapter. The constructor keeps the list, the
 * cell layout and the listing type, falling back to the brands type. getView reuses cells through
 * a tag-held ViewHolder and fills each with the brand's name and its logo, which Glide loads. A
 * click first checks connectivity, then adds a FragmentProductListing to the activity with the
 * brand id and listing type in its arguments.
 */
package com.fendano.FIKSOS.comman.utils.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.views.FragmentProductListing;
import com.fendano.FIKSOS.vos.BrandVO;

import java.util.ArrayList;

/**
 * Grid of the brands (or manufacturers) screen: each cell shows the brand's logo and, when asked,
 * its name; tapping a cell opens the product listing of that brand.
 */
public class BrandAdapter extends ArrayAdapter<BrandVO> {

    private MainActivity mainActivity;
    private Context mContext;
    private ArrayList<BrandVO> mArrayListBrands;
    private int mIntLayoutId;
    private boolean mIsShowBrandName;
    private String mStringCategoryType;
    private LayoutInflater mLayoutInflater;
    private CommonHelper mCommonHelper;
    private PostParseGet mPostParseGet;

    /**
     * @param context         the main activity
     * @param brands          brands to show
     * @param layoutId        layout of a cell
     * @param isShowBrandName whether the brand's name is shown under its logo
     * @param categoryType    listing type the listing opens with (brands or manufacturers)
     */
    public BrandAdapter(Context context, ArrayList<BrandVO> brands, int layoutId, boolean isShowBrandName, String categoryType) {
        super(context, layoutId, brands);
        this.mContext = context;
        // The context must be a MainActivity; any other context makes this cast throw
        // ClassCastException.
        this.mainActivity = (MainActivity) context;
        this.mArrayListBrands = brands;
        this.mIntLayoutId = layoutId;
        this.mIsShowBrandName = isShowBrandName;
        // A null or empty type becomes Tags.listingTypeBrands, so the listing always receives a
        // type.
        if (categoryType == null || categoryType.equalsIgnoreCase("")) {
            categoryType = Tags.listingTypeBrands;
        }
        this.mStringCategoryType = categoryType;
        mLayoutInflater = LayoutInflater.from(context);
        mCommonHelper = new CommonHelper();
        // Built once and reused on every click to read the language strings for the no-internet
        // message.
        mPostParseGet = new PostParseGet(mainActivity);
    }

    @Override
    public int getCount() {
        // The count comes from the list kept here, which is the same list handed to super.
        return mArrayListBrands.size();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A cell is inflated only when there is no recycled view; the holder rides in the view's
        // tag, so the child lookups run once per cell rather than once per bind.
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(mIntLayoutId, parent, false);
            holder = new ViewHolder();
            // The cell layout must contain both of these ids, or the holder fields are null and
            // the setText below throws.
            holder.mImageViewBrand = (ImageView) convertView.findViewById(R.id.row_product_brand_imageview_main);
            holder.mTextViewBrandName = (TextView) convertView.findViewById(R.id.row_product_brand_textview_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final BrandVO brandVO = mArrayListBrands.get(position);
        // The name is set even when hidden, so a recycled cell never carries the previous brand's
        // text; visibility then follows the flag.
        holder.mTextViewBrandName.setText(brandVO.getBrand_name());
        holder.mTextViewBrandName.setVisibility(mIsShowBrandName ? View.VISIBLE : View.GONE);

        // A null or empty image URL puts the placeholder in directly, which also replaces any logo
        // left in a recycled cell.
        if (brandVO.getBrand_image() == null || brandVO.getBrand_image().equalsIgnoreCase("")) {
            holder.mImageViewBrand.setImageResource(R.drawable.bg_placeholder);
        } else {
            // Glide shows the placeholder until the logo loads; any exception from the load is
            // only printed and the cell is still returned.
            try {
                Glide.with(mContext).load(brandVO.getBrand_image())
                        .placeholder(R.drawable.bg_placeholder)
                        .into(holder.mImageViewBrand);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The listener is set on every bind because a recycled cell may now stand for another
        // position; it captures this position's brandVO.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetLanguageData.GetLanguage mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
                // With no connection, only a snackbar is shown and nothing opens.
                if (!mCommonHelper.check_Internet(mainActivity)) {
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                }
                Utility.debugger("jvs brand clicked..." + brandVO.getBrand_id() + " type..." + mStringCategoryType);
                FragmentProductListing mFragmentProductListing = new FragmentProductListing();
                Bundle mBundle = new Bundle();
                mBundle.putBoolean("FROM_SEARCH", false);
                mBundle.putBoolean(Tags.isForSearchHide, false);
                mBundle.putString("cattype", mStringCategoryType);
                // The listing takes the brand id as its category key, and cattype tells it whether
                // that id is a brand or a manufacturer.
                mBundle.putString(Tags.CATEGORY_KEY, brandVO.getBrand_id());
                mFragmentProductListing.setArguments(mBundle);
                // The fragment is tagged with the listing's class name.
                mainActivity.addFragment(mFragmentProductListing, true, 4097, mFragmentProductListing.getClass().getName());
            }
        });
        return convertView;
    }

    /**
     * Static, so the holders keep no reference to the adapter.
     */
    private static class ViewHolder {
        ImageView mImageViewBrand;
        TextView mTextViewBrandName;
    }
}
