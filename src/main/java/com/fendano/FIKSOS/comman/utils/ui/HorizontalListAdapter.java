package com.fendano.FIKSOS.comman.utils.ui;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import com.fendano.FIKSOS.vos.ProductTagVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;
import com.fendano.FIKSOS.vos.StoreProduct;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class HorizontalListAdapter extends ArrayAdapter<StoreProduct> {

    static Date date;

    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyy-MM-dd");
    static SimpleDateFormat newDateFormat = new SimpleDateFormat("MMM yyyy");
    static String mStringDate = "";

    Holder holder;
    HolderSplitVertical mHolderSplitVertical;
    HolderBanner mHolderBanner;
    HolderBottom mHolderBottom;
    HolderVertical mHolderVertical;
    HolderBannerlarge mHolderBannerlarge;
    HolderSplit mHolderSplit;
    HolderBannerMultiple mholderBannerMultiple;
    HolderVideoThumb mImageDisplayThumb;
    ServerResponseVO serverResponseVOCart;
    int cartCount = 0;

    public int currPosition = 0;

    String mStringSize = "";
    String flag = "";
    String mStringAddButton = "";
    String mStringScaleType = "";
    String mStringWishlistPrice = "";
    String mStringSkuName = "";
    String mStringSkuEnable = "";
    String mStringCurrency = "";
    double mADoubleCurrencyRate = 1.0;
    private String mBrands = "Brand";

    //------------------------------------------------VIDEO BANNER --------------------------
    HolderVideoPlay videoBannerPlay;
    int videoTag = 0;
    ArrayList<String> arl_VideoURL = new ArrayList<>();
    //--------------------------------------------------------------------------------------

    Context context;
    private ArrayList<StoreProduct> storeProductList;
    boolean isBanner;
    private ArrayList<ProductDetailVO> prd_ListingData;
    ArrayList<StoreProduct> storeProductArrayList;
    int layoutId;

    MainActivity mainActivity;
    PostParseGet mPostParseGet;
    DBService dbService;
    GetLoginData mGetLoginData;
    CommonHelper mCommonHelper;
    StoreProduct mStoreProduct;
    private GetLanguageData.GetLanguage mGetLanguage;
    ArrayList<ProductTagVO> mProductTagVOS;
    DisplayMetrics metrics;
    int densityDpi, width, height;
    SharedPreferences mSharedPreferencesScale, mSharedPreferences, mSharedPreferencesAddButton,
            mSharedPreferencesCurrencyValue, mPreferencesWishlistPrice, mSharedPreferencesZopimKey, mSharedPreferencesCurrency;

    boolean tabletSize;

    private int DeviceWidth;
    private int HalfWidth;
    private int Divide4Width;

    public HorizontalListAdapter(Activity context, int layoutId, ArrayList<StoreProduct> data, boolean isBanner, String flag, ArrayList<ProductDetailVO> pl) {
        super(context, android.R.layout.simple_list_item_1, data);
        this.context = context;
        this.storeProductList = data;
        this.isBanner = isBanner;
        this.flag = flag;
        this.prd_ListingData = pl;
        storeProductArrayList = new ArrayList<>();

        this.layoutId = layoutId;
        mainActivity = (MainActivity) this.context;
        mPostParseGet = new PostParseGet(mainActivity);
        dbService = new DBService();
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        mCommonHelper = new CommonHelper();
        mStoreProduct = new StoreProduct();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mProductTagVOS = new ArrayList<>();

        metrics = mainActivity.getResources().getDisplayMetrics();
        densityDpi = (int) (metrics.density * 160f);
        Utility.debugger("jvs densiity...." + densityDpi);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;

        mSharedPreferencesAddButton = mainActivity.getSharedPreferences("SHARED_PREFRENCE_ADD_BUTTON", Context.MODE_PRIVATE);
        mSharedPreferencesScale = mainActivity.getSharedPreferences("SHARED_PREFRENCE_IMAGE_SCALE", Context.MODE_PRIVATE);
        mSharedPreferences = mainActivity.getSharedPreferences("SHARED_PREFRENCE_IMAGE_SIZE", Context.MODE_PRIVATE);

        //-----------------------------------jvs currency converter---------------------------------------------------
        mSharedPreferencesCurrencyValue = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", Context.MODE_PRIVATE);
        if (!mSharedPreferencesCurrencyValue.getString("", "").equalsIgnoreCase("")) {
            double key = Double.parseDouble(mSharedPreferencesCurrencyValue.getString("", ""));
            mADoubleCurrencyRate = key;
        }
        //-----------------------------------jvs currency converter---------------------------------------------------
        mStringScaleType = mSharedPreferencesScale.getString(Tags.TAG_SHARED_IMAGE_SCALE, "");
        mStringAddButton = mSharedPreferencesAddButton.getString(Tags.TAG_SHARED_ADD_BUTTON, "");
        mPreferencesWishlistPrice = mainActivity.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", Context.MODE_PRIVATE);
        mStringWishlistPrice = mPreferencesWishlistPrice.getString(Tags.TAG_WISHLIST_PRICE, "");

        mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Context.MODE_PRIVATE);
        mStringSkuName = mSharedPreferencesZopimKey.getString("skuname", "");
        mStringSkuEnable = mSharedPreferencesZopimKey.getString("skuenabled", "");
        Utility.debugger("jvs mStringSkuName...." + mStringSkuName);
        Utility.debugger("jvs mStringSkuEnable...." + mStringSkuEnable);

        //-----------------------------------jvs currency symbol--------------------------------------
        mSharedPreferencesCurrency = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY", Context.MODE_PRIVATE);
        mStringCurrency = mSharedPreferencesCurrency.getString("", "");
        //-----------------------------------jvs currency symbol--------------------------------------

        mStringSize = mSharedPreferences.getString(Tags.TAG_SHARED_IMAGE_SIZE, "");

        tabletSize = mainActivity.getResources().getBoolean(R.bool.isTablet);
        CommonClass commonClass = new CommonClass();
        DeviceWidth = commonClass.DeviceWidth_DP(mainActivity);
        HalfWidth = DeviceWidth / 2;
        Divide4Width = DeviceWidth / 4;
    }

    @Override
    public int getCount() {
        return storeProductList.size();
    }

    private class HolderSplit {

        ImageView mImageViewOne;
    }

    private class HolderSplitVertical {

        RelativeLayout rlt_ImageHor_Split;
        ImageView mImageViewOne;
    }

    private class HolderBanner {

        ImageView mImageView;
        RelativeLayout mRelativeSmall;
    }

    private class HolderBannerlarge {

        RelativeLayout mRelativeLayout;
        ImageView mImageView;
    }

    private class HolderVideoThumb {
        RelativeLayout mRelativeLayout;
        ImageView mDisplayThumbImage;
    }


    private class HolderVideoPlay {
        RelativeLayout mRelativeVideo, lnr_Mute_unmute;
        ImageView img_VideoMute;
        LinearLayout lnr_VideoPlay;


    }


    private class HolderBottom {

        SimpleDraweeView mSimpleDraweeView;
    }

    private class Holder {

        RelativeLayout mRelativeMain, mLinearLayoutDiscount;
        RelativeLayout mRelativeLayoutTop;
        ImageView mSimpleDraweeView, mVeg_NonVeg_Icon;
        TextView mTextViewTitle, mTextViewTag1, mTextViewTag2, mTextViewOutofStock;
        TextView mTextViewSKU, mTextViewDiscount, mTextViewExpiryDate,
                mTextViewSpecialPrice, mTextViewTotalPrice, mTextViewAddCart;
        Button btn_AddBagQuick;
    }

    private class HolderVertical {

        ImageView mSimpleDraweeView, mVeg_NonVeg_Icon;
        TextView mTextViewTitle, mTextViewTag1, mTextViewTag2, mTextViewOutofStock;
        TextView mTextViewSKU, mTextViewDiscount, mTextviewOutOfStock;
        TextView mTextViewSpecialPrice, mTextViewTotalPrice;
        LinearLayout lnr_Orientation;
        Button btn_AddBagQuick;
    }

    private class HolderBannerMultiple {
        GridView grd_Image;
    }
}
