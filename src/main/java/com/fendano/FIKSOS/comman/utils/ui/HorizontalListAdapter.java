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
import android.app.LoaderManager;
import android.content.Intent;
import android.content.Loader;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.fendano.FIKSOS.comman.loaders.LoaderTaskAndroid;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.webservice.AddCartServiceNew;
import com.fendano.FIKSOS.comman.utils.ClickGuard;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.controllers.VideoPlayer;
import com.fendano.FIKSOS.views.FragmentHomeNewTheme;
import java.text.DecimalFormat;
import java.util.HashMap;
import android.app.FragmentTransaction;
import com.fendano.FIKSOS.views.BotomSheet_Dialog;
import com.fendano.FIKSOS.views.FragmentProductDetails;
import com.fendano.FIKSOS.views.FragmentProductListing;
import com.fendano.FIKSOS.views.FragmentWebviewGeneral;

/**
 * ArrayAdapter subclass that overrides getCount and getView, so the base adapter never draws a
 * row; every row comes from layoutId. Row holders live in adapter fields rather than locals, so
 * each getView call reassigns the holder for its branch from the new or recycled view before
 * filling it.
 */
public class HorizontalListAdapter extends ArrayAdapter<StoreProduct> {

    /**
     * Static scratch value shared by all adapter instances; it receives each parsed expiry or
     * restock date and is formatted right after, so its value only matters between those two
     * lines.
     */
    static Date date;

    /**
     * Parses the raw expiry and restock text of a product; values that are empty or the literal
     * 0000-00-00 are filtered out before this formatter is used. Being static, one instance serves
     * every adapter, and it is only used inside getView.
     */
    static SimpleDateFormat dateFormat = new SimpleDateFormat("yyy-MM-dd");
    /**
     * Output pattern for the date label, giving the abbreviated month name and the four-digit year
     * after the Exp :- or Res :- prefix, with the month name taken from the default locale.
     */
    static SimpleDateFormat newDateFormat = new SimpleDateFormat("MMM yyyy");
    /**
     * Last formatted date text, kept static next to date and rewritten by every row that shows an
     * expiry or restock label.
     */
    static String mStringDate = "";

    /**
     * Holder for the products_horizontal_recently, products_horizontal and products_vertical rows;
     * the shared tail of getView reads it after whichever of those branches set it.
     */
    Holder holder;
    /**
     * Holder for the vertical banner flag: the container whose width is forced and the full-width
     * image.
     */
    HolderSplitVertical mHolderSplitVertical;
    /**
     * Holder shared by the small, medium and medium_small banner flags; only the small branch
     * fills mRelativeSmall.
     */
    HolderBanner mHolderBanner;
    /**
     * Holder for every row when isBanner is true, holding the Fresco view that the bottom banner
     * loads into.
     */
    HolderBottom mHolderBottom;
    /**
     * Holder for the singleproduct flag, which shows image, name, SKU, prices, tags, stock badge
     * and the quick add button.
     */
    HolderVertical mHolderVertical;
    /**
     * Holder for the large, extra_large_banner and gif_banner flags.
     */
    HolderBannerlarge mHolderBannerlarge;
    /**
     * Holder for the horizontal banner flag, a single image at half device width.
     */
    HolderSplit mHolderSplit;
    HolderBannerMultiple mholderBannerMultiple;
    HolderVideoThumb mImageDisplayThumb;
    /**
     * Reply of the last add-to-cart call, written by AddCartData.executeTask and read in
     * onLoadFinished by both add-to-cart paths; a null value or null status there shows no message
     * at all.
     */
    ServerResponseVO serverResponseVOCart;
    /**
     * Total cart items read back from DBService after a successful add and passed to
     * MainActivity.updateCartCount for the badge.
     */
    int cartCount = 0;

    public int currPosition = 0;

    /**
     * Image size preference; the value 1 hides the product title in the singleproduct and product
     * rows, while an empty or any other value leaves it visible.
     */
    String mStringSize = "";
    /**
     * Row style chosen by the caller and compared case-insensitively in getView: small,
     * video_banner, large, extra_large_banner, gif_banner, medium, medium_small, horizontal,
     * vertical and singleproduct return from their own branches, while
     * products_horizontal_recently, products_horizontal and products_vertical share the tail of
     * getView.
     */
    String flag = "";
    /**
     * Add-button preference; only the value 1 shows the quick add button or the add-to-cart text,
     * while empty or any other value hides them.
     */
    String mStringAddButton = "";
    /**
     * Image scale preference; 0 selects FIT_CENTER, any other non-empty value CENTER_CROP, and an
     * empty value leaves the scale type from the layout or from the view's previous use.
     */
    String mStringScaleType = "";
    /**
     * Price display mode read once at construction. getView and CartBtnChangeBG branch on it: 1
     * shows full pricing, 3 hides prices for a user whose is_active is 2 and otherwise prices like
     * mode 1, 4 shows a plain price, and 0, 2 or any other value hide the price views.
     */
    String mStringWishlistPrice = "";
    /**
     * Text put directly in front of the SKU with no separator, so a prefix P and a SKU X produce
     * the label PX.
     */
    String mStringSkuName = "";
    /**
     * SKU label switch; only 1 shows the label. Any other non-empty value hides it, and an empty
     * value leaves the label as the recycled view had it.
     */
    String mStringSkuEnable = "";
    /**
     * Currency symbol, only passed to the add-to-cart analytics event on success.
     */
    String mStringCurrency = "";
    /**
     * Multiplier handed to Utility.getDecimalFormateForCheckout for every displayed price. It
     * stays 1.0 unless a non-empty stored rate is found when the adapter is built.
     */
    double mADoubleCurrencyRate = 1.0;
    private String mBrands = "Brand";

    //------------------------------------------------VIDEO BANNER --------------------------
    HolderVideoPlay videoBannerPlay;
    /**
     * Counts the video rows this adapter has inflated; each new mute icon gets the running count
     * as its view tag, so the first video row's icon is tagged 1 and the second 2.
     */
    int videoTag = 0;
    ArrayList<String> arl_VideoURL = new ArrayList<>();
    //--------------------------------------------------------------------------------------

    Context context;
    /**
     * Rows of this adapter, held by reference, not copied; getCount returns its size, and every
     * branch of getView reads the item at position. The cart sync loops in getView also rewrite
     * the inCart flag of every item.
     */
    private ArrayList<StoreProduct> storeProductList;
    /**
     * When true, every row uses the bottom banner Fresco layout and flag is never consulted.
     */
    boolean isBanner;
    /**
     * Product detail list read by OpenCustomBottomSheet at the same position as storeProductList,
     * so the two lists must line up entry for entry.
     */
    private ArrayList<ProductDetailVO> prd_ListingData;
    /**
     * Scratch list that holds the one product being added to the cart; both add-to-cart paths
     * clear it and add a single item just before starting loader 0, and AddCartData sends whatever
     * it then contains.
     */
    ArrayList<StoreProduct> storeProductArrayList;
    /**
     * Layout inflated for every row. It must contain the view ids that the branch for the chosen
     * flag looks up, or the holder fields end up null.
     */
    int layoutId;

    /**
     * Same object as context, cast once; the constructor throws ClassCastException when the
     * adapter is built with any Activity that is not a MainActivity.
     */
    MainActivity mainActivity;
    /**
     * Source of the stored login and language data; its isNetError and isOtherError flags are
     * checked after each add-to-cart call finishes.
     */
    PostParseGet mPostParseGet;
    /**
     * Local cart database access, used by getView to fetch the SKUs already in the cart for
     * Tags.SUPPLIER_ID.
     */
    DBService dbService;
    /**
     * Stored login data read once; the user's id and email go into each add-to-cart call, and the
     * user's is_active value gates price display in mode 3.
     */
    GetLoginData mGetLoginData;
    /**
     * Supplies the internet check before add-to-cart and the added-to-cart analytics event.
     */
    CommonHelper mCommonHelper;
    StoreProduct mStoreProduct;
    /**
     * Localized texts for the Add button, the discount suffix, the out-of-stock badge and the
     * error messages.
     */
    private GetLanguageData.GetLanguage mGetLanguage;
    /**
     * Tag list of the row being drawn; each product branch reassigns it from the current item
     * before filling the tag and out-of-stock badges.
     */
    ArrayList<ProductTagVO> mProductTagVOS;
    DisplayMetrics metrics;
    /**
     * densityDpi is the display density times 160, so density 3.0 gives 480 and 2.75 gives 440,
     * the two values some branches size for; width and height are the real display size in pixels.
     */
    int densityDpi, width, height;
    /**
     * Preference files read once by the constructor; later changes to them are only seen by a new
     * adapter.
     */
    SharedPreferences mSharedPreferencesScale, mSharedPreferences, mSharedPreferencesAddButton,
            mSharedPreferencesCurrencyValue, mPreferencesWishlistPrice, mSharedPreferencesZopimKey, mSharedPreferencesCurrency;

    /**
     * Tablet flag from the isTablet boolean resource; in the product branches both values load the
     * same three dimensions, so only the title visibility depends on other settings.
     */
    boolean tabletSize;

    /**
     * Value from CommonClass.DeviceWidth_DP, appended as the width query parameter when full-width
     * images are requested.
     */
    private int DeviceWidth;
    /**
     * DeviceWidth halved with integer division, so 411 gives 205; used as the requested width for
     * half-width images.
     */
    private int HalfWidth;
    private int Divide4Width;

    /**
     * Stores the inputs and reads every display preference once. It requires a MainActivity,
     * stored login and language data, and, when a currency rate is stored, rate text that parses
     * as a double.
     */
    public HorizontalListAdapter(Activity context, int layoutId, ArrayList<StoreProduct> data, boolean isBanner, String flag, ArrayList<ProductDetailVO> pl) {
        // The base adapter gets the same list and a stock layout only to satisfy its constructor;
        // getView below never calls up to it.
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
        // Login data is loaded once here, so a later login or logout is not seen by this adapter.
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);
        mCommonHelper = new CommonHelper();
        mStoreProduct = new StoreProduct();
        mGetLanguage = new GetLanguageData.GetLanguage();
        // The empty instance made on the previous line is replaced at once by the stored language
        // data.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mProductTagVOS = new ArrayList<>();

        metrics = mainActivity.getResources().getDisplayMetrics();
        // Rebuilds a dpi figure from the density factor; a density of 2.625 gives 420, which
        // matches neither 440 nor 480 in the density checks.
        densityDpi = (int) (metrics.density * 160f);
        Utility.debugger("jvs densiity...." + densityDpi);
        // The real pixel size of the default display; the banner branches use width minus 20, so a
        // 1080-pixel screen gives 1060-pixel banners.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        mainActivity.getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        height = displaymetrics.heightPixels;
        width = displaymetrics.widthPixels;

        mSharedPreferencesAddButton = mainActivity.getSharedPreferences("SHARED_PREFRENCE_ADD_BUTTON", Context.MODE_PRIVATE);
        mSharedPreferencesScale = mainActivity.getSharedPreferences("SHARED_PREFRENCE_IMAGE_SCALE", Context.MODE_PRIVATE);
        mSharedPreferences = mainActivity.getSharedPreferences("SHARED_PREFRENCE_IMAGE_SIZE", Context.MODE_PRIVATE);

        //-----------------------------------jvs currency converter---------------------------------------------------
        mSharedPreferencesCurrencyValue = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", Context.MODE_PRIVATE);
        // When a rate is stored it becomes the price multiplier; when nothing is stored the
        // multiplier stays 1.0. Text that is not a number makes Double.parseDouble throw
        // NumberFormatException out of the constructor.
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
        // SKU label prefix and on/off switch come from a separate preference file under the keys
        // skuname and skuenabled.
        mStringSkuName = mSharedPreferencesZopimKey.getString("skuname", "");
        mStringSkuEnable = mSharedPreferencesZopimKey.getString("skuenabled", "");
        Utility.debugger("jvs mStringSkuName...." + mStringSkuName);
        Utility.debugger("jvs mStringSkuEnable...." + mStringSkuEnable);

        //-----------------------------------jvs currency symbol--------------------------------------
        mSharedPreferencesCurrency = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY", Context.MODE_PRIVATE);
        // Currency symbol text, passed only to the analytics event after a successful add.
        mStringCurrency = mSharedPreferencesCurrency.getString("", "");
        //-----------------------------------jvs currency symbol--------------------------------------

        mStringSize = mSharedPreferences.getString(Tags.TAG_SHARED_IMAGE_SIZE, "");

        // Resource-qualified boolean, so its value depends on which resource folder matches the
        // device configuration.
        tabletSize = mainActivity.getResources().getBoolean(R.bool.isTablet);
        CommonClass commonClass = new CommonClass();
        // CommonClass computes the width once; Divide4Width is a quarter of it, with integer
        // division.
        DeviceWidth = commonClass.DeviceWidth_DP(mainActivity);
        HalfWidth = DeviceWidth / 2;
        Divide4Width = DeviceWidth / 4;
    }

    @Override
    public int getCount() {
        // Counts storeProductList directly, so rows appear or vanish as that list changes once
        // notifyDataSetChanged is called.
        return storeProductList.size();
    }

    /**
     * Views of a horizontal banner row, cached on the row with setTag.
     */
    private class HolderSplit {

        ImageView mImageViewOne;
    }

    /**
     * Views of a vertical banner row: the container forced to screen width less 20 pixels and its
     * image.
     */
    private class HolderSplitVertical {

        RelativeLayout rlt_ImageHor_Split;
        ImageView mImageViewOne;
    }

    /**
     * Views of the small, medium and medium_small banner rows; mRelativeSmall is only looked up in
     * the small branch.
     */
    private class HolderBanner {

        ImageView mImageView;
        RelativeLayout mRelativeSmall;
    }

    /**
     * Views of the large, extra_large_banner and gif_banner rows: the sized container and its
     * image.
     */
    private class HolderBannerlarge {

        RelativeLayout mRelativeLayout;
        ImageView mImageView;
    }

    /**
     * Container and thumbnail view for a video thumbnail row.
     */
    private class HolderVideoThumb {
        RelativeLayout mRelativeLayout;
        ImageView mDisplayThumbImage;
    }


    /**
     * Views of a video banner row: the box that receives the PlayerView and the box that receives
     * the mute icon.
     */
    private class HolderVideoPlay {
        RelativeLayout mRelativeVideo, lnr_Mute_unmute;
        ImageView img_VideoMute;
        LinearLayout lnr_VideoPlay;


    }


    /**
     * Fresco view used by every row when isBanner is true.
     */
    private class HolderBottom {

        SimpleDraweeView mSimpleDraweeView;
    }

    /**
     * Views of the three product flags. mTextViewExpiryDate is looked up under different ids in
     * the vertical and horizontal layouts, mRelativeLayoutTop and mTextViewAddCart only exist in
     * the vertical one, and btn_AddBagQuick only in the horizontal ones.
     */
    private class Holder {

        RelativeLayout mRelativeMain, mLinearLayoutDiscount;
        RelativeLayout mRelativeLayoutTop;
        ImageView mSimpleDraweeView, mVeg_NonVeg_Icon;
        TextView mTextViewTitle, mTextViewTag1, mTextViewTag2, mTextViewOutofStock;
        TextView mTextViewSKU, mTextViewDiscount, mTextViewExpiryDate,
                mTextViewSpecialPrice, mTextViewTotalPrice, mTextViewAddCart;
        Button btn_AddBagQuick;
    }

    /**
     * Views of the singleproduct row; mTextviewOutOfStock and mTextViewOutofStock are both filled
     * from the same out-of-stock view id.
     */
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

    /* Sends the single product held in storeProductArrayList to the cart service. */
    public class AddCartData extends TaskExecutor {
        /**
         * Passes the context and loader bundle straight to TaskExecutor; the product to send is
         * not passed in, it is read from storeProductArrayList when the task runs.
         */
        protected AddCartData(Context context, Bundle bundle) {
            super(context, bundle);
        }

        /**
         * Calls the cart service with the one-item list, the user's email and user id and
         * Tags.SUPPLIER_ID, and stores the reply in serverResponseVOCart. It returns null, so
         * onLoadFinished reads that field instead of the loader result.
         */
        @Override
        protected Object executeTask() {
            AddCartServiceNew addCartServiceNew = new AddCartServiceNew();
            serverResponseVOCart = addCartServiceNew.addCart(mainActivity, storeProductArrayList,
                    mGetLoginData.getData().getUser().getApp_user_email(),
                    mGetLoginData.getData().getUser().getQes_app_user_id(), Tags.SUPPLIER_ID);
            return null;
        }
    }


    // Picks and fills a row layout for each banner, video, product and wide-banner style.
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // isBanner is checked first, then flag. Each banner branch inflates its layout when
        // convertView is null, otherwise it takes its holder back from the view tag, and returns
        // early. The three product flags only set up holder and fall through to the shared code
        // after the chain for the image, title, SKU, price and tap handling.
        if (isBanner) {
            // A new row is inflated and its Fresco view is cached in the tag; a recycled row is
            // assumed to come from this same branch, since its tag is cast to HolderBottom.
            if (convertView == null) {
                convertView = View.inflate(context, layoutId, null);
                mHolderBottom = new HolderBottom();
                mHolderBottom.mSimpleDraweeView = (SimpleDraweeView) convertView.findViewById(R.id.row_product_bottom_banner_imageview_main);

                convertView.setTag(mHolderBottom);
            } else {
                mHolderBottom = (HolderBottom) convertView.getTag();
            }


            try {

                // Progressive rendering lets a progressive JPEG appear in passes while loading,
                // and passing the old controller lets Fresco reuse it when a recycled view gets a
                // new URL.
                ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(Uri.parse(storeProductList.get(position).getImgUrl()))
                        .setProgressiveRenderingEnabled(true)
                        .build();
                AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                        .setImageRequest(imageRequest)
                        .setOldController(mHolderBottom.mSimpleDraweeView.getController())
                        .build();
                mHolderBottom.mSimpleDraweeView.setController(controller);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return convertView;
        } else {
            // Small banner: full screen width less 20 pixels, with the height taken from
            // CommonClass.HeightSmallBanner.
            if (flag.equalsIgnoreCase("small")) {
                View row_view = convertView;
                // Inflating with the parent and false gives the row its layout params from the
                // parent without attaching it; the list attaches it.
                if (convertView == null) {
                    row_view = mainActivity.getLayoutInflater().inflate(layoutId, parent, false);
                    mHolderBanner = new HolderBanner();
                    mHolderBanner.mImageView = (ImageView) row_view.findViewById(R.id.row_banner_imageview_main);
                    mHolderBanner.mRelativeSmall = (RelativeLayout) row_view.findViewById(R.id.row_banner_main);
                    row_view.setTag(mHolderBanner);

                } else {
                    // A recycled view must come from this same flag, since its tag is cast to
                    // HolderBanner.
                    mHolderBanner = (HolderBanner) row_view.getTag();
                }


                // The banner takes the screen width less 20 pixels, and HeightSmallBanner maps
                // that width to its height, so a 1080-pixel screen asks for the height of a
                // 1060-pixel banner.
                CommonClass mCommonClass = new CommonClass();
                int Width = this.width - 20;
                int Height = mCommonClass.HeightSmallBanner(Width);

                // Fresh params replace the container's own, so any rules from the inflated layout
                // are dropped; the height wraps the image, which gets the computed height next.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Width, RelativeLayout.LayoutParams.WRAP_CONTENT);
                mHolderBanner.mRelativeSmall.setLayoutParams(layoutParams);
                mHolderBanner.mRelativeSmall.requestLayout();

                mHolderBanner.mImageView.getLayoutParams().height = Height;
                mHolderBanner.mImageView.requestLayout();

                // The scale type is set only when the preference is non-empty; otherwise a
                // recycled image keeps the scale type it already had.
                if (mStringScaleType != null && !mStringScaleType.equalsIgnoreCase("")) {
                    if (mStringScaleType.equalsIgnoreCase("0")) {
                        mHolderBanner.mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    } else {
                        mHolderBanner.mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                }

                // An empty URL shows the placeholder drawable; a non-empty one is requested with
                // ?width= and DeviceWidth appended, so a DeviceWidth of 411 asks for the URL
                // followed by ?width=411.
                if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {
                    try {
                        Glide.with(mainActivity)
                                .load(storeProductList.get(position).getImgUrl() + "?width=" + DeviceWidth)
                                .placeholder(R.drawable.bg_placeholder)
                                .into(mHolderBanner.mImageView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Glide.with(mainActivity)
                            .load(R.drawable.bg_placeholder)
                            .into(mHolderBanner.mImageView);
                }
                // Tapping the banner first works out an id and a type, then either opens the
                // target through performClick or hands the banner to FragmentHomeNewTheme. Every
                // branch below repeats this same decision tree.
                row_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // strId holds a brand id with type Brand only when the item has no product
                        // id and no category id but a non-empty brand id; every other case uses
                        // the category id with an empty type. For example, empty product and
                        // category ids with brand 17 give strId 17 and type Brand.
                        String strId = "";
                        String strType = "";
                        if (storeProductList.get(position).getProduct_id().equalsIgnoreCase("") && storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                            if (storeProductList.get(position).getBrandID() != null) {
                                if (!storeProductList.get(position).getBrandID().equalsIgnoreCase("")) {
                                    strId = storeProductList.get(position).getBrandID();
                                    strType = "Brand";
                                } else {
                                    strId = storeProductList.get(position).getCategoryId();
                                    strType = "";
                                }

                            } else {
                                strId = storeProductList.get(position).getCategoryId();
                                strType = "";
                            }

                        } else {
                            strId = storeProductList.get(position).getCategoryId();
                            strType = "";
                        }
                        // A non-empty external URL always goes to performClick, which opens it in
                        // a web view. With an empty URL, an item that has no theme id, category id
                        // or product id also goes to performClick; anything else goes to
                        // HomeToNewCategoryHomePageScreen with the tapped view.
                        if (storeProductList.get(position).getExternalURL() != null) {
                            if (!storeProductList.get(position).getExternalURL().equalsIgnoreCase("")) {
                                performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(),
                                        strId, storeProductList.get(position).getSku(), strType);
                            } else {
                                if (storeProductList.get(position).getItemThemeID().equalsIgnoreCase("") &&
                                        storeProductList.get(position).getCategoryId().equalsIgnoreCase("") &&
                                        storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                                    performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(),
                                            strId, storeProductList.get(position).getSku(), strType);
                                } else {
                                    FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(),
                                            storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(), storeProductList.get(position).getSku(), strId, false, view);
                                }
                            }
                        } else {
                            // A null URL takes the same theme, category and product test.
                            // performClick then gets a null URL and can only open a brand listing
                            // through strId; when no brand id is set either, it does nothing.
                            if (storeProductList.get(position).getItemThemeID().equalsIgnoreCase("") &&
                                    storeProductList.get(position).getCategoryId().equalsIgnoreCase("") &&
                                    storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                                performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(),
                                        strId, storeProductList.get(position).getSku(), strType);
                            } else {
                                FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(),
                                        storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(), storeProductList.get(position).getSku(), strId, false, view);
                            }
                        }
                    }
                });

                // Registered after the tap listener is attached, the same order every branch uses.
                ClickGuard.guard(row_view);
                return row_view;
            } else if (flag.equalsIgnoreCase("video_banner")) {

                // Video banner: each newly inflated row builds its own player, mute icon and
                // registry entry; a recycled row is returned as it is.
                View row_view;
                // All the player setup below runs only for a newly inflated view, so a recycled
                // row keeps the player and URL it was built with.
                if (convertView == null) {

                    row_view = mainActivity.getLayoutInflater().inflate(layoutId, parent, false);
                    videoBannerPlay = new HolderVideoPlay();
                    videoBannerPlay.lnr_VideoPlay = (LinearLayout) row_view.findViewById(R.id.lnr_allvideo);
                    videoBannerPlay.lnr_Mute_unmute = (RelativeLayout) row_view.findViewById(R.id.lnr_Mute_Unmute);

                    videoBannerPlay.mRelativeVideo = (RelativeLayout) row_view.findViewById(R.id.row_banner_main);
                    row_view.setTag(videoBannerPlay);


                    // Created in code rather than inflated, and added to lnr_VideoPlay at the end
                    // of this block.
                    final PlayerView playerView = new PlayerView(mainActivity);

                    final ImageView imageViewMute = new ImageView(mainActivity);
                    // Incremented before use, so the first video row's icon gets tag 1.
                    videoTag++;

                    // The mute icon is 60 by 60 pixels, pinned to the bottom-end corner with
                    // 35-pixel end and bottom margins, and starts with the mute drawable because
                    // every player starts at volume 0.
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(60, 60);
                    params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    params.addRule(RelativeLayout.ALIGN_PARENT_END);
                    params.setMargins(0, 0, 35, 35);
                    imageViewMute.setLayoutParams(params);
                    imageViewMute.setTag(videoTag);
                    imageViewMute.setBackgroundResource(R.drawable.mute);

                    // Registry entry for this row: Player holds the ExoPlayer, Button the mute
                    // icon, videoplay the PlayerView and videoIndex the video URL. The click
                    // handlers match entries on that URL, so two rows with the same URL both
                    // match.
                    HashMap<String, Object> mHashmap = new HashMap<>();
                    // The video URL is carried in the image URL field. Only a non-empty one gets a
                    // player; an empty one leaves the row at its inflated size with no registry
                    // entry.
                    if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {

                        // The video box is a fixed 600 pixels tall and the full display width in
                        // pixels.
                        videoBannerPlay.lnr_VideoPlay.getLayoutParams().height = 600;
                        videoBannerPlay.lnr_VideoPlay.getLayoutParams().width = width;
                        videoBannerPlay.lnr_VideoPlay.requestLayout();

                        // Each video row owns one player; REPEAT_MODE_ONE loops the single item,
                        // play-when-ready starts it once buffered, and volume 0 keeps it silent
                        // until its mute icon is tapped.
                        SimpleExoPlayer player = new SimpleExoPlayer.Builder(context).build();

                        // Data source for plain HTTP or local URIs, with a user agent built from
                        // the app name and the given suffix.
                        DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(context,
                                Util.getUserAgent(context, "simpleExoPlayer"));

                        // Progressive media source, which suits a single file URL rather than an
                        // adaptive stream manifest.
                        MediaSource mediaSource = new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(MediaItem.fromUri(Uri.parse(storeProductList.get(position).getImgUrl())));

                        player.setRepeatMode(Player.REPEAT_MODE_ONE);

                        player.setMediaSource(mediaSource);
                        player.setPlayWhenReady(true);
                        player.setVolume(0);
                        // prepare comes after setMediaSource, which is the order ExoPlayer needs
                        // to start loading the item.
                        player.prepare();

                        // The controller is switched off, so the player view shows only the
                        // picture and taps reach the click listener set on lnr_VideoPlay below.
                        playerView.setPlayer(player);
                        playerView.setControllerAutoShow(false);
                        playerView.setUseController(false);
                        // The URL is also appended to the shared static Tags.arl_VideoBannerURL
                        // list; each newly inflated row adds it again.
                        Tags.arl_VideoBannerURL.add(storeProductList.get(position).getImgUrl());

                        mHashmap.put("Player", player);
                        mHashmap.put("Button", imageViewMute);
                        mHashmap.put("videoplay", playerView);
                        mHashmap.put("videoIndex", storeProductList.get(position).getImgUrl());


                        // Static registry of every player created by any video row; both click
                        // handlers below walk the whole list.
                        Tags.arl_AllHashMapDetails.add(mHashmap);

                    }

                    // Tapping the video mutes every registered player and resets each icon, keeps
                    // the playback position of the entry whose URL matches this row, and opens
                    // VideoPlayer with that URL and position. Tags.StopRefreshVideo is then set to
                    // 1.
                    videoBannerPlay.lnr_VideoPlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Log.v("log_tag", "Click " + storeProductList.get(position).getImgUrl());
                            // Stays 0 when no registry entry matches, so the full-screen player is
                            // then told to start from the beginning; when several match, the last
                            // one's position wins.
                            long getPlayPos = 0;
                            for (int i = 0; i < Tags.arl_AllHashMapDetails.size(); i++) {
                                HashMap<String, Object> hashMap = Tags.arl_AllHashMapDetails.get(i);
                                SimpleExoPlayer videoView = (SimpleExoPlayer) hashMap.get("Player");
                                // Matching is case-insensitive on the full URL text, and
                                // getContentPosition returns milliseconds.
                                if (hashMap.get("videoIndex").toString().equalsIgnoreCase(storeProductList.get(position).getImgUrl())) {

                                    getPlayPos = videoView.getContentPosition();
                                }
                                videoView.setVolume(0);
                                ((ImageView) hashMap.get("Button")).setBackgroundResource(R.drawable.mute);
                            }
                            Log.v("log_tag", "Get Data " + getPlayPos);
                            // The URL and the millisecond position go as the VideoURL and
                            // VideoSeekPos extras.
                            Intent mainIntent = new Intent(mainActivity, VideoPlayer.class);
                            mainIntent.putExtra("VideoURL",
                                    storeProductList.get(position).getImgUrl());
                            mainIntent.putExtra("VideoSeekPos", getPlayPos);
                            mainActivity.startActivity(mainIntent);
                            Tags.StopRefreshVideo = 1;

                        }
                    });
                    // The mute icon toggles the player whose URL matches this row between volume 0
                    // and 10 and swaps its icon; every other registered player is muted and gets
                    // the mute icon, so only players with this URL can keep sound.
                    imageViewMute.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            for (int i = 0; i < Tags.arl_AllHashMapDetails.size(); i++) {

                                HashMap<String, Object> hashMap = Tags.arl_AllHashMapDetails.get(i);
                                if (hashMap.get("videoIndex").toString().equalsIgnoreCase(storeProductList.get(position).getImgUrl())) {
                                    Log.v("log_tag", "Success " + hashMap.get("videoIndex"));
                                    SimpleExoPlayer videoView = (SimpleExoPlayer) hashMap.get("Player");
                                    // Only an exact volume of 0 counts as muted; any other value
                                    // is taken as playing with sound and is set back to 0.
                                    if (videoView.getVolume() == 0) {
                                        videoView.setVolume(10f);
                                        ((ImageView) hashMap.get("Button")).setBackgroundResource(R.drawable.unmute);

                                    } else {
                                        videoView.setVolume(0);
                                        ((ImageView) hashMap.get("Button")).setBackgroundResource(R.drawable.mute);

                                    }
                                } else {
                                    Log.v("log_tag", "Not Success");

                                    SimpleExoPlayer videoView = (SimpleExoPlayer) hashMap.get("Player");
                                    videoView.setVolume(0);
                                    ((ImageView) hashMap.get("Button")).setBackgroundResource(R.drawable.mute);

                                }

                            }
                        }
                    });
                    // The player and mute icon are attached only now, after both listeners are
                    // set, and only to a newly inflated row.
                    videoBannerPlay.lnr_VideoPlay.addView(playerView);
                    videoBannerPlay.lnr_Mute_unmute.addView(imageViewMute);
                } else {
                    // A recycled row only has its holder read back; no player, size or listener is
                    // touched.
                    videoBannerPlay = (HolderVideoPlay) convertView.getTag();
                    row_view = convertView;


                }

                return row_view;


            } else if (flag.equalsIgnoreCase("large") || flag.equalsIgnoreCase("extra_large_banner") || flag.equalsIgnoreCase("gif_banner")) {
                // Large, extra_large_banner and gif_banner rows share one layout path and differ
                // only in banner height and in whether a width parameter is added to the URL.
                View row_view = convertView;
                // New rows are inflated and tagged; recycled rows must come from one of these
                // three flags, since the tag is cast to HolderBannerlarge.
                if (convertView == null) {
                    row_view = mainActivity.getLayoutInflater().inflate(layoutId, parent, false);
                    mHolderBannerlarge = new HolderBannerlarge();
                    mHolderBannerlarge.mImageView = (ImageView) row_view.findViewById(R.id.row_banner_imageview_main);
                    mHolderBannerlarge.mRelativeLayout = (RelativeLayout) row_view.findViewById(R.id.row_banner_main);
                    row_view.setTag(mHolderBannerlarge);

                } else {
                    mHolderBannerlarge = (HolderBannerlarge) row_view.getTag();
                }

                // Width is the screen width less 20 pixels; extra_large_banner gets its height
                // from HeightExtraLargeBanner, while large and gif_banner use HeightLargeBanner.
                CommonClass mCommonClass = new CommonClass();
                int Width = this.width - 20;
                int Height = 0;
                if (flag.equalsIgnoreCase("extra_large_banner")) {
                    Height = mCommonClass.HeightExtraLargeBanner(Width);
                } else {
                    Height = mCommonClass.HeightLargeBanner(Width);
                }

                // Fresh container params drop any rules from the inflated layout; the image then
                // gets both the computed width and height.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Width, RelativeLayout.LayoutParams.WRAP_CONTENT);
                mHolderBannerlarge.mRelativeLayout.setLayoutParams(layoutParams);
                mHolderBannerlarge.mRelativeLayout.requestLayout();

                mHolderBannerlarge.mImageView.getLayoutParams().height = Height;
                mHolderBannerlarge.mImageView.getLayoutParams().width = Width;

                mHolderBannerlarge.mImageView.requestLayout();
                Utility.debugger("jvs mStringScaleType in adapter..." + mStringScaleType);
                if (mStringScaleType != null && !mStringScaleType.equalsIgnoreCase("")) {
                    if (mStringScaleType.equalsIgnoreCase("0")) {
                        mHolderBannerlarge.mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    } else {
                        mHolderBannerlarge.mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                }

                if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {
                    try {

                        // extra_large_banner and large append ?width= and DeviceWidth to the URL,
                        // while gif_banner loads the URL unchanged.
                        if (flag.equalsIgnoreCase("extra_large_banner")) {
                            Glide.with(mainActivity)
                                    .load(storeProductList.get(position)
                                            .getImgUrl() + "?width=" + (DeviceWidth))
                                    .placeholder(R.drawable.bg_placeholder)
                                    .into(mHolderBannerlarge.mImageView);

                        } else if (flag.equalsIgnoreCase("gif_banner")) {
                            Glide.with(mainActivity)
                                    .load(storeProductList.get(position)
                                            .getImgUrl())
                                    .placeholder(R.drawable.bg_placeholder)
                                    .into(mHolderBannerlarge.mImageView);

                        } else {
                            Log.v("log_tag", "Large Banner " + storeProductList.get(position)
                                    .getImgUrl() + "?width=" + (DeviceWidth));
                            Glide.with(mainActivity)
                                    .load(storeProductList.get(position)
                                            .getImgUrl() + "?width=" + (DeviceWidth))
                                    .placeholder(R.drawable.bg_placeholder)
                                    .into(mHolderBannerlarge.mImageView);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // An empty URL shows only the placeholder drawable, with no network request.
                    Glide.with(mainActivity)
                            .load(R.drawable.bg_placeholder)
                            .into(mHolderBannerlarge.mImageView);
                }
                // Same routing as the small banner: the brand, category or product id decides
                // between performClick and FragmentHomeNewTheme.
                row_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String strId = "";
                        String strType = "";
                        // For example, an item with product id 9 skips the brand test, so strId
                        // becomes its category id and the type stays empty.
                        if (storeProductList.get(position).getProduct_id().equalsIgnoreCase("") &&
                                storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                            if (storeProductList.get(position).getBrandID() != null) {
                                if (!storeProductList.get(position).getBrandID().equalsIgnoreCase("")) {
                                    strId = storeProductList.get(position).getBrandID();
                                    strType = "Brand";
                                } else {
                                    strId = storeProductList.get(position).getCategoryId();
                                    strType = "";
                                }
                            } else {
                                strId = storeProductList.get(position).getCategoryId();
                                strType = "";
                            }
                        } else {
                            strId = storeProductList.get(position).getCategoryId();
                            strType = "";
                        }

                        // With a URL present, performClick opens the web view before any id is
                        // considered.
                        if (storeProductList.get(position).getExternalURL() != null) {
                            if (!storeProductList.get(position).getExternalURL().equalsIgnoreCase("")) {
                                performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(),
                                        strId, storeProductList.get(position).getSku(), strType);
                            } else {
                                if (storeProductList.get(position).getItemThemeID().equalsIgnoreCase("") &&
                                        storeProductList.get(position).getCategoryId().equalsIgnoreCase("") &&
                                        storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                                    performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(),
                                            strId, storeProductList.get(position).getSku(), strType);
                                } else {
                                    FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(),
                                            storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(), storeProductList.get(position).getSku(), strId, false, view);

                                }
                            }
                        } else {
                            if (storeProductList.get(position).getItemThemeID().equalsIgnoreCase("") &&
                                    storeProductList.get(position).getCategoryId().equalsIgnoreCase("") &&
                                    storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                                performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(),
                                        strId, storeProductList.get(position).getSku(), strType);
                            } else {
                                FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(),
                                        storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(), storeProductList.get(position).getSku(), strId, false, view);

                            }

                        }
                    }
                });

                ClickGuard.guard(row_view);
                return row_view;
            } else if (flag.equalsIgnoreCase("medium")) {
                // Medium banner: no width is forced here except at one density, and the image
                // loads without a width parameter.
                View row_view = convertView;
                if (convertView == null) {
                    row_view = mainActivity.getLayoutInflater().inflate(layoutId, parent, false);
                    mHolderBanner = new HolderBanner();
                    mHolderBanner.mImageView = (ImageView) row_view.findViewById(R.id.row_banner_imageview_main);
                    row_view.setTag(mHolderBanner);

                } else {
                    mHolderBanner = (HolderBanner) row_view.getTag();
                }

                // Only at exactly 440 dpi is the image resized to the padding_160 by padding_370
                // dimensions; at any other density it keeps its inflated size.
                if (densityDpi == 440) {
                    mHolderBanner.mImageView.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen.padding_160);
                    mHolderBanner.mImageView.getLayoutParams().width = (int) context.getResources().getDimension(R.dimen.padding_370);
                    mHolderBanner.mImageView.requestLayout();

                }

                if (mStringScaleType != null && !mStringScaleType.equalsIgnoreCase("")) {
                    if (mStringScaleType.equalsIgnoreCase("0")) {
                        mHolderBanner.mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    } else {
                        mHolderBanner.mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                }

                // Medium banners request the plain URL, with no width parameter and no placeholder
                // while loading; an empty URL still shows the placeholder drawable.
                if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {
                    try {
                        Glide.with(mainActivity)
                                .load(storeProductList.get(position).getImgUrl())
                                .into(mHolderBanner.mImageView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Glide.with(mainActivity)
                            .load(R.drawable.bg_placeholder)
                            .into(mHolderBanner.mImageView);
                }
                // Same routing as the other banners; with an empty external URL and a theme id
                // set, the tap goes to FragmentHomeNewTheme even when product and category are
                // empty.
                row_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String strId = "";
                        String strType = "";
                        if (storeProductList.get(position).getProduct_id().equalsIgnoreCase("") && storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                            if (storeProductList.get(position).getBrandID() != null) {
                                if (!storeProductList.get(position).getBrandID().equalsIgnoreCase("")) {
                                    strId = storeProductList.get(position).getBrandID();
                                    strType = "Brand";
                                } else {
                                    strId = storeProductList.get(position).getCategoryId();
                                    strType = "";
                                }
                            } else {
                                strId = storeProductList.get(position).getCategoryId();
                                strType = "";
                            }

                        } else {
                            strId = storeProductList.get(position).getCategoryId();
                            strType = "";
                        }
                        if (storeProductList.get(position).getExternalURL() != null) {
                            if (!storeProductList.get(position).getExternalURL().equalsIgnoreCase("")) {
                                performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(),
                                        strId, storeProductList.get(position).getSku(), strType);
                            } else {
                                if (storeProductList.get(position).getItemThemeID().equalsIgnoreCase("") &&
                                        storeProductList.get(position).getCategoryId().equalsIgnoreCase("") &&
                                        storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                                    performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(),
                                            strId, storeProductList.get(position).getSku(), strType);
                                } else {
                                    FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(),
                                            storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(), storeProductList.get(position).getSku(), strId, false, view);
                                }
                            }
                        } else {
                            if (storeProductList.get(position).getItemThemeID().equalsIgnoreCase("") &&
                                    storeProductList.get(position).getCategoryId().equalsIgnoreCase("") &&
                                    storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                                performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(),
                                        strId, storeProductList.get(position).getSku(), strType);
                            } else {
                                FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(),
                                        storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(), storeProductList.get(position).getSku(), strId, false, view);
                            }
                        }
                    }
                });

                ClickGuard.guard(row_view);
                return row_view;
            } else if (flag.equalsIgnoreCase("medium_small")) {
                // Medium small banner: a fixed-size image requested at half the device width.
                View row_view = convertView;
                if (convertView == null) {
                    row_view = mainActivity.getLayoutInflater().inflate(layoutId, parent, false);
                    mHolderBanner = new HolderBanner();
                    mHolderBanner.mImageView = (ImageView) row_view.findViewById(R.id.row_banner_imageview_main);
                    row_view.setTag(mHolderBanner);

                } else {
                    mHolderBanner = (HolderBanner) row_view.getTag();
                }


                if (mStringScaleType != null && !mStringScaleType.equalsIgnoreCase("")) {
                    if (mStringScaleType.equalsIgnoreCase("0")) {
                        mHolderBanner.mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    } else {
                        mHolderBanner.mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                }

                // The image is requested at HalfWidth, so a DeviceWidth of 411 asks for width 205.
                if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {
                    try {
                        Glide.with(mainActivity)
                                .load(storeProductList.get(position).getImgUrl() + "?width=" + (HalfWidth))
                                .placeholder(R.drawable.bg_placeholder)
                                .into(mHolderBanner.mImageView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Glide.with(mainActivity)
                            .load(R.drawable.bg_placeholder)
                            .into(mHolderBanner.mImageView);
                }

                // After the load is started, the image gets a fixed padding_140 by padding_85 box
                // centred horizontally; the new params drop any rules from the inflated layout.
                int Width = (int) context.getResources().getDimension(R.dimen.padding_140);
                int Height = (int) context.getResources().getDimension(R.dimen.padding_85);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Width, Height);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                mHolderBanner.mImageView.setLayoutParams(layoutParams);
                // Same id and type resolution as the other banners, then performClick or
                // FragmentHomeNewTheme.
                row_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String strId = "";
                        String strType = "";
                        if (storeProductList.get(position).getProduct_id().equalsIgnoreCase("") && storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                            if (storeProductList.get(position).getBrandID() != null) {
                                if (!storeProductList.get(position).getBrandID().equalsIgnoreCase("")) {
                                    strId = storeProductList.get(position).getBrandID();
                                    strType = "Brand";
                                } else {
                                    strId = storeProductList.get(position).getCategoryId();
                                    strType = "";
                                }
                            } else {
                                strId = storeProductList.get(position).getCategoryId();
                                strType = "";
                            }

                        } else {
                            strId = storeProductList.get(position).getCategoryId();
                            strType = "";
                        }
                        if (storeProductList.get(position).getExternalURL() != null) {
                            if (!storeProductList.get(position).getExternalURL().equalsIgnoreCase("")) {
                                performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(),
                                        strId, storeProductList.get(position).getSku(), strType);
                            } else {
                                if (storeProductList.get(position).getItemThemeID().equalsIgnoreCase("") &&
                                        storeProductList.get(position).getCategoryId().equalsIgnoreCase("") &&
                                        storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                                    performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(),
                                            strId, storeProductList.get(position).getSku(), strType);
                                } else {
                                    FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(),
                                            storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(), storeProductList.get(position).getSku(), strId, false, view);
                                }
                            }
                        } else {
                            if (storeProductList.get(position).getItemThemeID().equalsIgnoreCase("") &&
                                    storeProductList.get(position).getCategoryId().equalsIgnoreCase("") &&
                                    storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                                performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(),
                                        strId, storeProductList.get(position).getSku(), strType);
                            } else {
                                FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(),
                                        storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(), storeProductList.get(position).getSku(), strId, false, view);
                            }
                        }
                    }
                });


                ClickGuard.guard(row_view);
                return row_view;
            } else if (flag.equalsIgnoreCase("horizontal")) {
                // Horizontal banner: one image requested at half the device width, using the
                // layout's own size.
                View row_view = convertView;
                if (convertView == null) {
                    row_view = mainActivity.getLayoutInflater().inflate(layoutId, parent, false);
                    mHolderSplit = new HolderSplit();
                    mHolderSplit.mImageViewOne = (ImageView) row_view.findViewById(R.id.row_banner_imageview_one);
                    row_view.setTag(mHolderSplit);

                } else {
                    mHolderSplit = (HolderSplit) row_view.getTag();
                }


                // Scale type is set only when the preference is non-empty.
                if (mStringScaleType != null && !mStringScaleType.equalsIgnoreCase("")) {
                    if (mStringScaleType.equalsIgnoreCase("0")) {
                        mHolderSplit.mImageViewOne.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    } else {
                        mHolderSplit.mImageViewOne.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                }
                this.mProductTagVOS = storeProductList.get(position).getProductTagVOS();

                if (mProductTagVOS != null && holder != null) {
                    for (int k = 0; k < mProductTagVOS.size(); k++) {

                        if (k == 0) {

                            holder.mTextViewTag1.setText(mProductTagVOS.get(k).getTitle());
                            if (mProductTagVOS.get(k).getColor_code() != null && !mProductTagVOS.get(k).getColor_code().equalsIgnoreCase("")) {
                                GradientDrawable gradientDrawable = new GradientDrawable();

                                gradientDrawable.setColor(Color.parseColor(mProductTagVOS.get(k).getColor_code()));
                                gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                                holder.mTextViewTag1.setBackground(gradientDrawable);
                            } else {
                                GradientDrawable gradientDrawable = new GradientDrawable();
                                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                                gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                                gradientDrawable.setColor(Color.GRAY);
                                holder.mTextViewTag1.setBackground(gradientDrawable);
                            }

                        }
                        if (k == 1) {
                            holder.mTextViewTag2.setText(mProductTagVOS.get(k).getTitle());
                            if (mProductTagVOS.get(k).getColor_code() != null && !mProductTagVOS.get(k).getColor_code().equalsIgnoreCase("")) {
                                GradientDrawable gradientDrawable = new GradientDrawable();

                                gradientDrawable.setColor(Color.parseColor(mProductTagVOS.get(k).getColor_code()));
                                gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                                holder.mTextViewTag2.setBackground(gradientDrawable);
                            } else {
                                GradientDrawable gradientDrawable = new GradientDrawable();
                                gradientDrawable.setColor(Color.GRAY);
                                gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                                holder.mTextViewTag2.setBackground(gradientDrawable);
                            }
                        }
                    }
                }

                // Empty URLs show the placeholder; otherwise the half-width image is requested
                // with the placeholder shown while it loads.
                if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {
                    try {

                        Glide.with(mainActivity)
                                .load(storeProductList.get(position).getImgUrl() + "?width=" + (HalfWidth))
                                .placeholder(R.drawable.bg_placeholder)
                                .into(mHolderSplit.mImageViewOne);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Glide.with(mainActivity)
                            .load(R.drawable.bg_placeholder)
                            .into(mHolderSplit.mImageViewOne);
                }
                // Same tap routing as the other banners.
                row_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String strId = "";
                        String strType = "";
                        if (storeProductList.get(position).getProduct_id().equalsIgnoreCase("") &&
                                storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                            if (storeProductList.get(position).getBrandID() != null) {
                                if (!storeProductList.get(position).getBrandID().equalsIgnoreCase("")) {
                                    strId = storeProductList.get(position).getBrandID();
                                    strType = "Brand";
                                } else {
                                    strId = storeProductList.get(position).getCategoryId();
                                    strType = "";
                                }
                            } else {
                                strId = storeProductList.get(position).getCategoryId();
                                strType = "";
                            }
                        } else {
                            strId = storeProductList.get(position).getCategoryId();
                            strType = "";
                        }

                        if (storeProductList.get(position).getExternalURL() != null) {
                            if (!storeProductList.get(position).getExternalURL().equalsIgnoreCase("")) {
                                performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(),
                                        strId, storeProductList.get(position).getSku(), strType);
                            } else {
                                if (storeProductList.get(position).getItemThemeID().equalsIgnoreCase("") &&
                                        storeProductList.get(position).getCategoryId().equalsIgnoreCase("") &&
                                        storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                                    performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(),
                                            strId, storeProductList.get(position).getSku(), strType);
                                } else {
                                    FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(),
                                            storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(), storeProductList.get(position).getSku(), strId, false, view);
                                }
                            }
                        } else {
                            if (storeProductList.get(position).getItemThemeID().equalsIgnoreCase("") &&
                                    storeProductList.get(position).getCategoryId().equalsIgnoreCase("") &&
                                    storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                                performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(),
                                        strId, storeProductList.get(position).getSku(), strType);
                            } else {
                                FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(),
                                        storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(), storeProductList.get(position).getSku(), strId, false, view);
                            }
                        }
                    }
                });
                ClickGuard.guard(row_view);
                return row_view;
            } else if (flag.equalsIgnoreCase("vertical")) {
                // Vertical banner: the container and image are forced to the screen width less 20
                // pixels, and the image height stays as inflated.
                View row_view = convertView;
                if (convertView == null) {
                    row_view = mainActivity.getLayoutInflater().inflate(layoutId, parent, false);
                    mHolderSplitVertical = new HolderSplitVertical();
                    mHolderSplitVertical.mImageViewOne = (ImageView) row_view.findViewById(R.id.row_vertical_banner_imageview_one);
                    mHolderSplitVertical.rlt_ImageHor_Split = (RelativeLayout) row_view.findViewById(R.id.row_banner_main);
                    row_view.setTag(mHolderSplitVertical);

                } else {
                    mHolderSplitVertical = (HolderSplitVertical) row_view.getTag();
                }
                // For a 1080-pixel screen this gives 1060; it is applied to the container params
                // and to the image width.
                int Width = this.width - 20;


                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Width, RelativeLayout.LayoutParams.WRAP_CONTENT);
                mHolderSplitVertical.rlt_ImageHor_Split.setLayoutParams(layoutParams);
                mHolderSplitVertical.rlt_ImageHor_Split.requestLayout();

                mHolderSplitVertical.mImageViewOne.getLayoutParams().width = Width;
                mHolderSplitVertical.mImageViewOne.requestLayout();


                if (mStringScaleType != null && !mStringScaleType.equalsIgnoreCase("")) {
                    if (mStringScaleType.equalsIgnoreCase("0")) {
                        mHolderSplitVertical.mImageViewOne.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    } else {
                        mHolderSplitVertical.mImageViewOne.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                }

                // The full-width image is requested at DeviceWidth, with the placeholder shown
                // while loading.
                if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {
                    try {
                        Glide.with(mainActivity)
                                .load(storeProductList.get(position).getImgUrl() + "?width=" + DeviceWidth)
                                .placeholder(R.drawable.bg_placeholder)
                                .into(mHolderSplitVertical.mImageViewOne);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Glide.with(mainActivity)
                            .load(R.drawable.bg_placeholder)
                            .into(mHolderSplitVertical.mImageViewOne);
                }
                // Same tap routing as the other banners.
                row_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String strId = "";
                        String strType = "";
                        if (storeProductList.get(position).getProduct_id().equalsIgnoreCase("") && storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                            if (storeProductList.get(position).getBrandID() != null) {
                                if (!storeProductList.get(position).getBrandID().equalsIgnoreCase("")) {
                                    strId = storeProductList.get(position).getBrandID();
                                    strType = "Brand";
                                } else {
                                    strId = storeProductList.get(position).getCategoryId();
                                    strType = "";
                                }
                            } else {
                                strId = storeProductList.get(position).getCategoryId();
                                strType = "";
                            }

                        } else {
                            strId = storeProductList.get(position).getCategoryId();
                            strType = "";
                        }
                        if (storeProductList.get(position).getExternalURL() != null) {
                            if (!storeProductList.get(position).getExternalURL().equalsIgnoreCase("")) {
                                performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(),
                                        strId, storeProductList.get(position).getSku(), strType);
                            } else {
                                if (storeProductList.get(position).getItemThemeID().equalsIgnoreCase("") &&
                                        storeProductList.get(position).getCategoryId().equalsIgnoreCase("") &&
                                        storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                                    performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(),
                                            strId, storeProductList.get(position).getSku(), strType);
                                } else {
                                    FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(),
                                            storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(), storeProductList.get(position).getSku(), strId, false, view);
                                }
                            }
                        } else {
                            if (storeProductList.get(position).getItemThemeID().equalsIgnoreCase("") &&
                                    storeProductList.get(position).getCategoryId().equalsIgnoreCase("") &&
                                    storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                                performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(),
                                        strId, storeProductList.get(position).getSku(), strType);
                            } else {
                                FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(),
                                        storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(), storeProductList.get(position).getSku(), strId, false, view);
                            }
                        }
                    }
                });


                ClickGuard.guard(row_view);
                return row_view;
            } else if (flag.equalsIgnoreCase("singleproduct")) {
                // Single product row: image, name, SKU, prices by price mode, tag and stock
                // badges, veg label and quick add button.
                View row_view = convertView;

                // A new row looks up every view once; a recycled row must come from this flag,
                // since its tag is cast to HolderVertical.
                if (convertView == null) {
                    row_view = mainActivity.getLayoutInflater().inflate(layoutId, parent, false);
                    mHolderVertical = new HolderVertical();
                    mHolderVertical.mSimpleDraweeView = (ImageView) row_view.findViewById(R.id.row_product_imageview_main);
                    mHolderVertical.mTextViewSKU = (TextView) row_view.findViewById(R.id.row_product_textview_sku);
                    mHolderVertical.mTextViewTitle = (TextView) row_view.findViewById(R.id.row_product_textview_name);
                    mHolderVertical.mTextViewDiscount = (TextView) row_view.findViewById(R.id.row_product_textview_item_price);
                    mHolderVertical.mTextViewSpecialPrice = (TextView) row_view.findViewById(R.id.row_product_textview_item_price_main);
                    mHolderVertical.mTextViewTotalPrice = (TextView) row_view.findViewById(R.id.row_product_textview_item_main);

                    mHolderVertical.mTextviewOutOfStock = (TextView) row_view.findViewById(R.id.row_product_grid_textview_outofstock);
                    mHolderVertical.lnr_Orientation = (LinearLayout) row_view.findViewById(R.id.row_product_linear_price);
                    mHolderVertical.btn_AddBagQuick = (Button) row_view.findViewById(R.id.btn_addBag_quick);
                    mHolderVertical.mTextViewTag1 = (TextView) row_view.findViewById(R.id.row_product_grid_textview_tag1);
                    mHolderVertical.mTextViewTag2 = (TextView) row_view.findViewById(R.id.row_product_grid_textview_tag2);
                    mHolderVertical.mTextViewOutofStock = (TextView) row_view.findViewById(R.id.row_product_grid_textview_outofstock);
                    mHolderVertical.mVeg_NonVeg_Icon = (ImageView) row_view.findViewById(R.id.row_product_label);
                    row_view.setTag(mHolderVertical);

                } else {
                    mHolderVertical = (HolderVertical) row_view.getTag();
                }

                if (mStringScaleType != null && !mStringScaleType.equalsIgnoreCase("")) {
                    if (mStringScaleType.equalsIgnoreCase("0")) {
                        mHolderVertical.mSimpleDraweeView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    } else {
                        mHolderVertical.mSimpleDraweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                }
                // A size preference of 1 hides the title; an empty or any other value shows it.
                if (mStringSize != null && !mStringSize.equalsIgnoreCase("")) {
                    if (mStringSize.equalsIgnoreCase("1")) {
                        mHolderVertical.mTextViewTitle.setVisibility(View.GONE);
                    } else {
                        mHolderVertical.mTextViewTitle.setVisibility(View.VISIBLE);
                    }
                } else {
                    mHolderVertical.mTextViewTitle.setVisibility(View.VISIBLE);
                }
                // Reads the SKUs already in the local cart for this supplier and rewrites inCart
                // on every item of the list, not just this row: true when the SKU is in the cart,
                // false otherwise.
                ArrayList<String> cartSku = dbService.getAllCartProductSku(mainActivity, Tags.SUPPLIER_ID);

                for (int i = 0; i < storeProductList.size(); i++) {
                    boolean isContain = cartSku.contains(storeProductList.get(i).getSku());
                    if (isContain) {
                        storeProductList.get(i).setInCart(true);
                    } else {
                        storeProductList.get(i).setInCart(false);
                    }

                }
                // The button is first reset to the blue outline style and the Add text;
                // CartBtnChangeBG then decides its visibility and binds its tap to this position.
                mHolderVertical.btn_AddBagQuick.setTextColor(mainActivity.getResources().getColor(R.color.blue_color));
                mHolderVertical.btn_AddBagQuick.setBackground(mainActivity.getResources().getDrawable(R.drawable.shape_blue_transparent));
                mHolderVertical.btn_AddBagQuick.setText(mGetLanguage.getAdd());
                CartBtnChangeBG(position, mHolderVertical.btn_AddBagQuick);


                // The product image is requested at DeviceWidth, while the shared product tail
                // uses HalfWidth.
                if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {
                    try {
                        Glide.with(mainActivity)
                                .load(storeProductList.get(position).getImgUrl() + "?width=" + (DeviceWidth))
                                .placeholder(R.drawable.bg_placeholder)
                                .into(mHolderVertical.mSimpleDraweeView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Glide.with(mainActivity)
                            .load(R.drawable.bg_placeholder)
                            .into(mHolderVertical.mSimpleDraweeView);
                }


                mHolderVertical.mTextViewTitle.setText(storeProductList.get(position).getName());
                // The out-of-stock view is driven by the custom stock attribute here, while the
                // tag badges further down use stock_status.
                FunctionOutOfStock(mHolderVertical.mTextviewOutOfStock, storeProductList.get(position).getCustomAttributeStock());

                // Only a switch of 1 with a SKU that is neither empty nor the literal text null
                // shows the label as prefix plus SKU; an empty switch leaves the label as it was.
                if (mStringSkuEnable != null) {
                    if (!mStringSkuEnable.equalsIgnoreCase("")) {
                        if (mStringSkuEnable.equalsIgnoreCase("1")) {
                            if (storeProductList.get(position).getSku() != null) {
                                if (!storeProductList.get(position).getSku().equalsIgnoreCase("") && !storeProductList.get(position).getSku().equalsIgnoreCase("null")) {
                                    mHolderVertical.mTextViewSKU.setVisibility(View.VISIBLE);
                                    mHolderVertical.mTextViewSKU.setText(mStringSkuName + storeProductList.get(position).getSku());
                                } else {
                                    mHolderVertical.mTextViewSKU.setVisibility(View.GONE);
                                }
                            } else {
                                mHolderVertical.mTextViewSKU.setVisibility(View.GONE);
                            }
                        } else {
                            mHolderVertical.mTextViewSKU.setVisibility(View.GONE);
                        }
                    }
                } else {
                    mHolderVertical.mTextViewSKU.setVisibility(View.GONE);
                }

                // Mode 1: a discount that is present and neither empty nor 0, together with a
                // special price, shows the main and special prices; a discount without a special
                // price shows the main price alone, as does a missing or zero discount. A null
                // discount leaves every price view as it was.
                if (mStringWishlistPrice.equalsIgnoreCase("1")) {

                    if (storeProductList.get(position).getDiscount() != null) {
                        if (!(storeProductList.get(position).getDiscount().equalsIgnoreCase("") || storeProductList.get(position).getDiscount().equalsIgnoreCase("0"))) {
                            if (storeProductList.get(position).getSpecialprice() != null && !storeProductList.get(position).getSpecialprice().equalsIgnoreCase("")) {
                                // Tags.ShowRedDiscountPrice only toggles the discount text; the
                                // struck total price is made visible either way.
                                if (Tags.ShowRedDiscountPrice) {
                                    mHolderVertical.mTextViewDiscount.setVisibility(View.VISIBLE);
                                } else {
                                    mHolderVertical.mTextViewDiscount.setVisibility(View.GONE);
                                }
                                mHolderVertical.mTextViewTotalPrice.setVisibility(View.VISIBLE);
                                // DecimalFormat with ##.## keeps at most two decimals and drops
                                // trailing zeros, so a discount of 12.50 prints 12.5 and 10.0
                                // prints 10, followed by the localized off text.
                                mHolderVertical.mTextViewDiscount.setText(new DecimalFormat("##.##").format
                                        (Double.valueOf(storeProductList.get(position).getDiscount())) + mGetLanguage.getStroff());
                                // With Tags.ShowWSPMSPPrice on, the prices get the Tags.PRICE_MRP
                                // and Tags.PRICE_WSP prefixes and are stacked vertically with zero
                                // margins; otherwise plain prices are shown and the main price is
                                // struck through.
                                if (Tags.ShowWSPMSPPrice) {
                                    // The pattern ##,###,##0.## groups digits in threes and keeps
                                    // up to two decimals, so 1234.5 formats as 1,234.5 with a
                                    // period decimal separator.
                                    String str_MainPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");

                                    // The special price arrives as text and must parse as a
                                    // double; text that does not throw NumberFormatException out
                                    // of getView.
                                    String str_SpecialPrice = Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity,
                                            Double.parseDouble(storeProductList.get(position).getSpecialprice()), mADoubleCurrencyRate, "##,###,##0.##");

                                    mHolderVertical.mTextViewTotalPrice.setText(str_MainPrice);
                                    mHolderVertical.mTextViewSpecialPrice.setText(str_SpecialPrice);
                                    Log.v("log_tag", "Single Product");
                                    // One params object with zero margins is given to both price
                                    // views, so they share wrap-content sizing.
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                                    params.setMargins(0, 0, 0, 0);
                                    mHolderVertical.mTextViewSpecialPrice.setLayoutParams(params);
                                    mHolderVertical.mTextViewTotalPrice.setLayoutParams(params);
                                    mHolderVertical.lnr_Orientation.setOrientation(LinearLayout.VERTICAL);

                                    // The special price view is passed first here, unlike the
                                    // no-special-price paths, which pass the total price view
                                    // first.
                                    CommonClass.ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(mainActivity, mHolderVertical.mTextViewSpecialPrice, mHolderVertical.mTextViewTotalPrice,
                                            mHolderVertical.mTextViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_MainPrice, str_SpecialPrice);
                                } else {
                                    String str_MainPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");

                                    String str_SpecialPrice = Utility.getDecimalFormateForCheckout(mainActivity,
                                            Double.parseDouble(storeProductList.get(position).getSpecialprice()), mADoubleCurrencyRate, "##,###,##0.##");
                                    mHolderVertical.mTextViewSpecialPrice.setText(str_SpecialPrice);
                                    mHolderVertical.mTextViewTotalPrice.setText(str_MainPrice);

                                    // The strike-through flag is OR-ed into the current paint
                                    // flags, so a recycled view keeps it; nothing in this branch
                                    // clears it.
                                    mHolderVertical.mTextViewTotalPrice.setPaintFlags(mHolderVertical.mTextViewTotalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                    CommonClass.Hide_Show_HomePagePriceAndDiscount(mainActivity, mHolderVertical.mTextViewSpecialPrice, mHolderVertical.mTextViewTotalPrice, mHolderVertical.mTextViewDiscount
                                            , str_MainPrice, str_SpecialPrice);

                                }
                            } else {

                                // Discount present but no special price: the discount and total
                                // views are hidden, and only the main price remains.
                                mHolderVertical.mTextViewDiscount.setVisibility(View.GONE);
                                mHolderVertical.mTextViewTotalPrice.setVisibility(View.GONE);

                                if (Tags.ShowWSPMSPPrice) {
                                    String str_MRPPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                    mHolderVertical.mTextViewSpecialPrice.setText(str_MRPPrice);
                                    Log.v("log_tag", "MRP Price 3 " + str_MRPPrice);
                                    CommonClass.ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(mainActivity, mHolderVertical.mTextViewTotalPrice, mHolderVertical.mTextViewSpecialPrice,
                                            mHolderVertical.mTextViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_MRPPrice, "");
                                } else {
                                    String str_MainPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                    Log.v("log_tag", "All Price Single Productstr_MainPrice 3 " + str_MainPrice);
                                    mHolderVertical.mTextViewSpecialPrice.setText(str_MainPrice);
                                    CommonClass.Hide_Show_HomePagePriceAndDiscount(mainActivity, mHolderVertical.mTextViewSpecialPrice, mHolderVertical.mTextViewTotalPrice,
                                            mHolderVertical.mTextViewDiscount, str_MainPrice, "");
                                }
                            }
                        } else {

                            // Zero or empty discount: only the main price is shown, with or
                            // without the MRP prefix.
                            if (Tags.ShowWSPMSPPrice) {
                                String str_MRPPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate,
                                        "##,###,##0.##");
                                mHolderVertical.mTextViewSpecialPrice.setText(str_MRPPrice);

                                mHolderVertical.mTextViewDiscount.setVisibility(View.GONE);
                                mHolderVertical.mTextViewTotalPrice.setVisibility(View.GONE);
                                Log.v("log_tag", "MRP Price 1 " + str_MRPPrice);
                                CommonClass.ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(mainActivity, mHolderVertical.mTextViewTotalPrice, mHolderVertical.mTextViewSpecialPrice,
                                        mHolderVertical.mTextViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_MRPPrice, "");
                            } else {
                                String str_MainPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate,
                                        "##,###,##0.##");
                                mHolderVertical.mTextViewSpecialPrice.setText(str_MainPrice);
                                mHolderVertical.mTextViewDiscount.setVisibility(View.GONE);
                                mHolderVertical.mTextViewTotalPrice.setVisibility(View.GONE);
                                CommonClass.Hide_Show_HomePagePriceAndDiscount(mainActivity, mHolderVertical.mTextViewSpecialPrice, mHolderVertical.mTextViewTotalPrice,
                                        mHolderVertical.mTextViewDiscount, str_MainPrice, "");
                            }

                        }
                    }
                } else if (mStringWishlistPrice.equalsIgnoreCase("3")) {

                    // Mode 3: a user whose is_active is 2 sees no prices at all; anyone else gets
                    // the mode 1 rules with the additions noted below.
                    if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                        mHolderVertical.mTextViewDiscount.setVisibility(View.GONE);
                        mHolderVertical.mTextViewSpecialPrice.setVisibility(View.GONE);
                        mHolderVertical.mTextViewTotalPrice.setVisibility(View.GONE);
                    } else {
                        if (storeProductList.get(position).getDiscount() != null) {
                            if (!(storeProductList.get(position).getDiscount().equalsIgnoreCase("") || storeProductList.get(position).getDiscount().equalsIgnoreCase("0"))) {
                                if (storeProductList.get(position).getSpecialprice() != null && !storeProductList.get(position).getSpecialprice().equalsIgnoreCase("")) {
                                    if (Tags.ShowRedDiscountPrice) {
                                        mHolderVertical.mTextViewDiscount.setVisibility(View.VISIBLE);
                                    } else {
                                        mHolderVertical.mTextViewDiscount.setVisibility(View.GONE);
                                    }
                                    mHolderVertical.mTextViewTotalPrice.setVisibility(View.VISIBLE);
                                    mHolderVertical.mTextViewDiscount.setText(new DecimalFormat("##.##").format
                                            (Double.valueOf(storeProductList.get(position).getDiscount())) + mGetLanguage.getStroff());
                                    if (Tags.ShowWSPMSPPrice) {
                                        String str_MainPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                        String str_SpecialPrice = Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity,
                                                Double.parseDouble(storeProductList.get(position).getSpecialprice()), mADoubleCurrencyRate, "##,###,##0.##");
                                        Log.v("log_tag", "Single Product 2");
                                        mHolderVertical.mTextViewTotalPrice.setText(str_MainPrice);
                                        mHolderVertical.mTextViewSpecialPrice.setText(str_SpecialPrice);
                                        mHolderVertical.lnr_Orientation.setOrientation(LinearLayout.VERTICAL);
                                        CommonClass.ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(mainActivity, mHolderVertical.mTextViewSpecialPrice, mHolderVertical.mTextViewTotalPrice,
                                                mHolderVertical.mTextViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_MainPrice, str_SpecialPrice);
                                    } else {
                                        String str_MainPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate,
                                                "##,###,##0.##");
                                        String str_SpecialPrice = Utility.getDecimalFormateForCheckout(mainActivity,
                                                Double.parseDouble(storeProductList.get(position).getSpecialprice()), mADoubleCurrencyRate, "##,###,##0.##");
                                        Log.v("log_tag", "All Price Single Productstr_MainPrice 5 " + str_MainPrice);
                                        mHolderVertical.mTextViewSpecialPrice.setText(str_SpecialPrice);
                                        mHolderVertical.mTextViewTotalPrice.setText(str_MainPrice);
                                        mHolderVertical.mTextViewTotalPrice.setPaintFlags(mHolderVertical.mTextViewTotalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                        CommonClass.Hide_Show_HomePagePriceAndDiscount(mainActivity, mHolderVertical.mTextViewSpecialPrice, mHolderVertical.mTextViewTotalPrice, mHolderVertical.mTextViewDiscount
                                                , str_MainPrice, str_SpecialPrice);
                                    }
                                    // After either path, the total price text is replaced by the
                                    // plain formatted price and struck through, so the MRP prefix
                                    // set just above does not remain in this mode.
                                    mHolderVertical.mTextViewTotalPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,
                                            storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                    mHolderVertical.mTextViewTotalPrice.setPaintFlags(mHolderVertical.mTextViewTotalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                                } else {

                                    // No special price in mode 3: the discount and total views are
                                    // hidden, leaving the main price.
                                    mHolderVertical.mTextViewDiscount.setVisibility(View.GONE);
                                    mHolderVertical.mTextViewTotalPrice.setVisibility(View.GONE);

                                    if (Tags.ShowWSPMSPPrice) {
                                        String str_MRPPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                        mHolderVertical.mTextViewSpecialPrice.setText(str_MRPPrice);
                                        Log.v("log_tag", "MRP Price 5 " + str_MRPPrice);
                                        CommonClass.ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(mainActivity, mHolderVertical.mTextViewTotalPrice, mHolderVertical.mTextViewSpecialPrice,
                                                mHolderVertical.mTextViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_MRPPrice, "");
                                    } else {
                                        String str_MainPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate,
                                                "##,###,##0.##");
                                        Log.v("log_tag", "All Price Single Productstr_MainPrice 6 " + str_MainPrice);
                                        mHolderVertical.mTextViewSpecialPrice.setText(str_MainPrice);
                                        CommonClass.Hide_Show_HomePagePriceAndDiscount(mainActivity, mHolderVertical.mTextViewSpecialPrice, mHolderVertical.mTextViewTotalPrice,
                                                mHolderVertical.mTextViewDiscount, str_MainPrice, "");
                                    }

                                }
                            } else {

                                if (Tags.ShowWSPMSPPrice) {
                                    String str_MRPPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate,
                                            "##,###,##0.##");
                                    mHolderVertical.mTextViewSpecialPrice.setText(str_MRPPrice);
                                    mHolderVertical.mTextViewDiscount.setVisibility(View.GONE);
                                    mHolderVertical.mTextViewTotalPrice.setVisibility(View.GONE);
                                    Log.v("log_tag", "MRP Price 4 " + str_MRPPrice);
                                    CommonClass.ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(mainActivity, mHolderVertical.mTextViewTotalPrice, mHolderVertical.mTextViewSpecialPrice,
                                            mHolderVertical.mTextViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_MRPPrice, "");
                                } else {
                                    String str_MainPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate,
                                            "##,###,##0.##");
                                    Log.v("log_tag", "All Price Single Productstr_MainPrice 4 " + str_MainPrice);
                                    mHolderVertical.mTextViewSpecialPrice.setText(str_MainPrice);
                                    mHolderVertical.mTextViewDiscount.setVisibility(View.GONE);
                                    mHolderVertical.mTextViewTotalPrice.setVisibility(View.GONE);
                                    CommonClass.Hide_Show_HomePagePriceAndDiscount(mainActivity, mHolderVertical.mTextViewSpecialPrice, mHolderVertical.mTextViewTotalPrice,
                                            mHolderVertical.mTextViewDiscount, str_MainPrice, "");
                                }

                                // Repeats the hiding done inside both paths above, so this
                                // no-discount case always ends with both views gone.
                                mHolderVertical.mTextViewDiscount.setVisibility(View.GONE);
                                mHolderVertical.mTextViewTotalPrice.setVisibility(View.GONE);
                            }
                        }
                    }
                } else if (mStringWishlistPrice.equalsIgnoreCase("4")) {
                    // Mode 4 shows the discount text whenever a discount string is present,
                    // including 0, with Tags.ShowRedDiscountPrice deciding its visibility; the
                    // main price is then shown plainly or with the MRP prefix, and the total view
                    // is made visible.
                    if (storeProductList.get(position).getDiscount() != null && !storeProductList.get(position).getDiscount().equalsIgnoreCase("")) {
                        if (Tags.ShowRedDiscountPrice) {
                            mHolderVertical.mTextViewDiscount.setVisibility(View.VISIBLE);
                        } else {
                            mHolderVertical.mTextViewDiscount.setVisibility(View.GONE);
                        }
                        mHolderVertical.mTextViewDiscount.setText(new DecimalFormat("##.##").format
                                (Double.valueOf(storeProductList.get(position).getDiscount())) + mGetLanguage.getStroff());

                    }
                    if (Tags.ShowWSPMSPPrice) {
                        mHolderVertical.mTextViewSpecialPrice.setVisibility(View.VISIBLE);
                        String str_MRPPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                        mHolderVertical.mTextViewSpecialPrice.setText(str_MRPPrice);
                        mHolderVertical.mTextViewTotalPrice.setVisibility(View.VISIBLE);
                        Log.v("log_tag", "MRP Price 6 " + str_MRPPrice);
                        CommonClass.ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(mainActivity, mHolderVertical.mTextViewTotalPrice, mHolderVertical.mTextViewSpecialPrice,
                                mHolderVertical.mTextViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_MRPPrice, "");
                    } else {
                        String str_MainPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate,
                                "##,###,##0.##");
                        mHolderVertical.mTextViewSpecialPrice.setVisibility(View.VISIBLE);
                        mHolderVertical.mTextViewSpecialPrice.setText(str_MainPrice);
                        Log.v("log_tag", "All Price Single Productstr_MainPrice 7 " + str_MainPrice);
                        mHolderVertical.mTextViewTotalPrice.setVisibility(View.VISIBLE);
                        CommonClass.Hide_Show_HomePagePriceAndDiscount(mainActivity, mHolderVertical.mTextViewSpecialPrice, mHolderVertical.mTextViewTotalPrice,
                                mHolderVertical.mTextViewDiscount, str_MainPrice, "");
                    }

                } else {
                    // Any other price mode, including 0, 2 and empty, hides all three price views.
                    mHolderVertical.mTextViewDiscount.setVisibility(View.GONE);
                    mHolderVertical.mTextViewSpecialPrice.setVisibility(View.GONE);
                    mHolderVertical.mTextViewTotalPrice.setVisibility(View.GONE);


                }
                // Sets the label icon from the item's special_code1 value.
                CommonClass.Display_Veg_NonVeg_Icon(storeProductList.get(position).getSpecial_code1(), mHolderVertical.mVeg_NonVeg_Icon);

                // Same id and type resolution and routing as the banner rows, so a tap on a
                // product with a product id and an empty external URL goes to
                // FragmentHomeNewTheme.
                row_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String strId = "";
                        String strType = "";
                        if (storeProductList.get(position).getProduct_id().equalsIgnoreCase("") &&
                                storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                            if (storeProductList.get(position).getBrandID() != null) {
                                if (!storeProductList.get(position).getBrandID().equalsIgnoreCase("")) {
                                    strId = storeProductList.get(position).getBrandID();
                                    strType = "Brand";
                                } else {
                                    strId = storeProductList.get(position).getCategoryId();
                                    strType = "";
                                }
                            } else {
                                strId = storeProductList.get(position).getCategoryId();
                                strType = "";
                            }
                        } else {
                            strId = storeProductList.get(position).getCategoryId();
                            strType = "";
                        }

                        if (storeProductList.get(position).getExternalURL() != null) {
                            if (!storeProductList.get(position).getExternalURL().equalsIgnoreCase("")) {
                                performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(),
                                        strId, storeProductList.get(position).getSku(), strType);
                            } else {
                                if (storeProductList.get(position).getItemThemeID().equalsIgnoreCase("") &&
                                        storeProductList.get(position).getCategoryId().equalsIgnoreCase("") &&
                                        storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                                    performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(),
                                            strId, storeProductList.get(position).getSku(), strType);
                                } else {
                                    FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(),
                                            storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(), storeProductList.get(position).getSku(), strId, false, view);
                                }
                            }
                        } else {
                            if (storeProductList.get(position).getItemThemeID().equalsIgnoreCase("") &&
                                    storeProductList.get(position).getCategoryId().equalsIgnoreCase("") &&
                                    storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                                performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(),
                                        strId, storeProductList.get(position).getSku(), strType);
                            } else {
                                FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(),
                                        storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(), storeProductList.get(position).getSku(), strId, false, view);
                            }
                        }

                    }
                });

                // The first two tags fill the Tag1 and Tag2 badges with their titles; further tags
                // are ignored.
                this.mProductTagVOS = storeProductList.get(position).getProductTagVOS();
                System.out.println("jvs array vslaue ------->" + mProductTagVOS);

                // A null tag list skips the badges entirely, so their text and colour stay as the
                // recycled view had them.
                if (mProductTagVOS != null) {
                    for (int k = 0; k < mProductTagVOS.size(); k++) {

                        if (k == 0) {

                            mHolderVertical.mTextViewTag1.setText(mProductTagVOS.get(k).getTitle());
                            if (mProductTagVOS.get(k).getColor_code() != null && !mProductTagVOS.get(k).getColor_code().equalsIgnoreCase("")) {
                                GradientDrawable gradientDrawable = new GradientDrawable();

                                // Color.parseColor takes #RRGGBB or #AARRGGBB or a named colour,
                                // and throws IllegalArgumentException on anything else.
                                gradientDrawable.setColor(Color.parseColor(mProductTagVOS.get(k).getColor_code()));
                                // The radii array holds x and y pairs for top-left, top-right,
                                // bottom-right and bottom-left, so only the two right-hand corners
                                // get a 20-pixel rounding.
                                gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                                mHolderVertical.mTextViewTag1.setBackground(gradientDrawable);
                            } else {
                                GradientDrawable gradientDrawable = new GradientDrawable();
                                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                                gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                                gradientDrawable.setColor(Color.GRAY);
                                mHolderVertical.mTextViewTag1.setBackground(gradientDrawable);
                            }

                        }
                        if (k == 1) {
                            mHolderVertical.mTextViewTag2.setText(mProductTagVOS.get(k).getTitle());
                            if (mProductTagVOS.get(k).getColor_code() != null && !mProductTagVOS.get(k).getColor_code().equalsIgnoreCase("")) {
                                GradientDrawable gradientDrawable = new GradientDrawable();

                                gradientDrawable.setColor(Color.parseColor(mProductTagVOS.get(k).getColor_code()));
                                gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                                mHolderVertical.mTextViewTag2.setBackground(gradientDrawable);
                            } else {
                                GradientDrawable gradientDrawable = new GradientDrawable();
                                gradientDrawable.setColor(Color.GRAY);
                                gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                                mHolderVertical.mTextViewTag2.setBackground(gradientDrawable);
                            }
                        }
                    }
                }
                /*Out of Stock*/
                if (storeProductList.get(position).getStock_status().equalsIgnoreCase("0")) {

                    // An item whose stock_status is 0 gets a red out-of-stock badge in the first
                    // free slot: Tag1 with no tags, Tag2 after one tag, or the separate
                    // out-of-stock view after two or more. A null tag list uses Tag1.
                    if (mProductTagVOS != null) {


                        if (mProductTagVOS.size() == 0) {
                            mHolderVertical.mTextViewTag1.setText(mGetLanguage.getOutofstock());
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                            gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                            gradientDrawable.setColor(Color.RED);
                            mHolderVertical.mTextViewTag1.setBackground(gradientDrawable);

                        } else if (mProductTagVOS.size() == 1) {
                            mHolderVertical.mTextViewTag2.setText(mGetLanguage.getOutofstock());
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                            gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                            gradientDrawable.setColor(Color.RED);
                            mHolderVertical.mTextViewTag2.setBackground(gradientDrawable);
                        } else {
                            mHolderVertical.mTextViewOutofStock.setText(mGetLanguage.getOutofstock());
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                            gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                            gradientDrawable.setColor(Color.RED);
                            mHolderVertical.mTextViewOutofStock.setBackground(gradientDrawable);
                        }
                    } else {
                        mHolderVertical.mTextViewTag1.setText(mGetLanguage.getOutofstock());
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                        gradientDrawable.setColor(Color.RED);
                        mHolderVertical.mTextViewTag1.setBackground(gradientDrawable);
                    }
                }


                // Registered after the tap listener, as in the other branches.
                ClickGuard.guard(row_view);
                return row_view;
            }

            // The three product flags set up holder and their sizes here and then fall through to
            // the shared image, title, SKU, price and tap code after this chain.
            View row_view = convertView;
            // Recently viewed products: the quick add button is hidden and the image is resized to
            // fixed dimensions.
            if (flag.equalsIgnoreCase("products_horizontal_recently")) {
                // New rows look up all holder views; recycled rows must come from a product
                // layout, since the tag is cast to Holder.
                if (convertView == null) {
                    row_view = mainActivity.getLayoutInflater().inflate(layoutId, parent, false);
                    holder = new Holder();
                    holder.mSimpleDraweeView = (ImageView) row_view.findViewById(R.id.row_product_imageview_main);
                    holder.mTextViewTitle = (TextView) row_view.findViewById(R.id.row_product_textview_name);
                    holder.mTextViewSKU = (TextView) row_view.findViewById(R.id.row_product_textview_sku);
                    holder.mTextViewDiscount = (TextView) row_view.findViewById(R.id.row_product_textview_item_price);
                    holder.mTextViewSpecialPrice = (TextView) row_view.findViewById(R.id.row_product_textview_item_price_main);
                    holder.mTextViewTotalPrice = (TextView) row_view.findViewById(R.id.row_product_textview_item_main);
                    holder.mRelativeMain = (RelativeLayout) row_view.findViewById(R.id.row_product_relative_main);
                    holder.mLinearLayoutDiscount = (RelativeLayout) row_view.findViewById(R.id.row_product_linear_discount);
                    holder.mTextViewExpiryDate = (TextView) row_view.findViewById(R.id.row_product_expiry_date);
                    holder.mTextViewTag1 = (TextView) row_view.findViewById(R.id.row_product_grid_textview_tag1);
                    holder.mTextViewTag2 = (TextView) row_view.findViewById(R.id.row_product_grid_textview_tag2);
                    holder.mTextViewOutofStock = (TextView) row_view.findViewById(R.id.row_product_grid_textview_outofstock);
                    holder.btn_AddBagQuick = (Button) row_view.findViewById(R.id.btn_addBag_quick);
                    holder.mVeg_NonVeg_Icon = (ImageView) row_view.findViewById(R.id.row_product_label);
                    row_view.setTag(holder);


                } else {
                    holder = (Holder) row_view.getTag();
                }

                // Every branch below loads the same _140sdp, _180sdp and _150sdp dimensions; the
                // only difference is that a size preference of 1 hides the title.
                int WidthMain = 0;
                int HeightMain = 0;

                int WidthImage = 0;
                if (mStringSize != null && !mStringSize.equalsIgnoreCase("")) {
                    if (mStringSize.equalsIgnoreCase("1")) {
                        if (!tabletSize) {
                            holder.mTextViewTitle.setVisibility(View.GONE);
                            WidthMain = (int) context.getResources().getDimension(R.dimen._140sdp);
                            HeightMain = (int) context.getResources().getDimension(R.dimen._180sdp);
                            WidthImage = (int) context.getResources().getDimension(R.dimen._150sdp);
                        } else {
                            holder.mTextViewTitle.setVisibility(View.GONE);
                            WidthMain = (int) context.getResources().getDimension(R.dimen._140sdp);
                            HeightMain = (int) context.getResources().getDimension(R.dimen._180sdp);
                            WidthImage = (int) context.getResources().getDimension(R.dimen._150sdp);
                        }
                    } else {
                        if (!tabletSize) {
                            holder.mTextViewTitle.setVisibility(View.VISIBLE);
                            WidthMain = (int) context.getResources().getDimension(R.dimen._140sdp);
                            HeightMain = (int) context.getResources().getDimension(R.dimen._180sdp);
                            WidthImage = (int) context.getResources().getDimension(R.dimen._150sdp);
                        } else {
                            holder.mTextViewTitle.setVisibility(View.VISIBLE);
                            WidthMain = (int) context.getResources().getDimension(R.dimen._140sdp);
                            HeightMain = (int) context.getResources().getDimension(R.dimen._180sdp);
                            WidthImage = (int) context.getResources().getDimension(R.dimen._150sdp);
                        }
                    }
                } else {
                    if (!tabletSize) {
                        holder.mTextViewTitle.setVisibility(View.VISIBLE);
                        WidthMain = (int) context.getResources().getDimension(R.dimen._140sdp);
                        HeightMain = (int) context.getResources().getDimension(R.dimen._180sdp);
                        WidthImage = (int) context.getResources().getDimension(R.dimen._150sdp);
                    } else {
                        holder.mTextViewTitle.setVisibility(View.VISIBLE);
                        WidthMain = (int) context.getResources().getDimension(R.dimen._140sdp);
                        HeightMain = (int) context.getResources().getDimension(R.dimen._180sdp);
                        WidthImage = (int) context.getResources().getDimension(R.dimen._150sdp);
                    }

                }

                // The veg label, tags and out-of-stock badge follow the same rules as the single
                // product row.
                CommonClass.Display_Veg_NonVeg_Icon(storeProductList.get(position).getSpecial_code1(), holder.mVeg_NonVeg_Icon);
                this.mProductTagVOS = storeProductList.get(position).getProductTagVOS();
                System.out.println("jvs array vslaue ------->" + mProductTagVOS);

                // Up to two tags fill the badges, using the tag colour or grey when it is empty; a
                // null list leaves them untouched.
                if (mProductTagVOS != null) {
                    for (int k = 0; k < mProductTagVOS.size(); k++) {

                        if (k == 0) {

                            holder.mTextViewTag1.setText(mProductTagVOS.get(k).getTitle());
                            if (mProductTagVOS.get(k).getColor_code() != null && !mProductTagVOS.get(k).getColor_code().equalsIgnoreCase("")) {
                                GradientDrawable gradientDrawable = new GradientDrawable();

                                gradientDrawable.setColor(Color.parseColor(mProductTagVOS.get(k).getColor_code()));
                                gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                                holder.mTextViewTag1.setBackground(gradientDrawable);
                            } else {
                                GradientDrawable gradientDrawable = new GradientDrawable();
                                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                                gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                                gradientDrawable.setColor(Color.GRAY);
                                holder.mTextViewTag1.setBackground(gradientDrawable);
                            }

                        }
                        if (k == 1) {
                            holder.mTextViewTag2.setText(mProductTagVOS.get(k).getTitle());
                            if (mProductTagVOS.get(k).getColor_code() != null && !mProductTagVOS.get(k).getColor_code().equalsIgnoreCase("")) {
                                GradientDrawable gradientDrawable = new GradientDrawable();

                                gradientDrawable.setColor(Color.parseColor(mProductTagVOS.get(k).getColor_code()));
                                gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                                holder.mTextViewTag2.setBackground(gradientDrawable);
                            } else {
                                GradientDrawable gradientDrawable = new GradientDrawable();
                                gradientDrawable.setColor(Color.GRAY);
                                gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                                holder.mTextViewTag2.setBackground(gradientDrawable);
                            }
                        }
                    }
                }
                /*Out of Stock*/
                if (storeProductList.get(position).getStock_status().equalsIgnoreCase("0")) {

                    if (mProductTagVOS != null) {


                        // The out-of-stock badge goes to the first free slot: Tag1 with no tags,
                        // Tag2 with one, the separate view with two or more.
                        if (mProductTagVOS.size() == 0) {
                            holder.mTextViewTag1.setText(mGetLanguage.getOutofstock());
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                            gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                            gradientDrawable.setColor(Color.RED);
                            holder.mTextViewTag1.setBackground(gradientDrawable);

                        } else if (mProductTagVOS.size() == 1) {
                            holder.mTextViewTag2.setText(mGetLanguage.getOutofstock());
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                            gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                            gradientDrawable.setColor(Color.RED);
                            holder.mTextViewTag2.setBackground(gradientDrawable);
                        } else {
                            holder.mTextViewOutofStock.setText(mGetLanguage.getOutofstock());
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                            gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                            gradientDrawable.setColor(Color.RED);
                            holder.mTextViewOutofStock.setBackground(gradientDrawable);
                        }
                    } else {
                        holder.mTextViewTag1.setText(mGetLanguage.getOutofstock());
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                        gradientDrawable.setColor(Color.RED);
                        holder.mTextViewTag1.setBackground(gradientDrawable);
                    }
                }

                // A non-empty URL is only requested when a scale preference exists: FIT_CENTER
                // loads as is, while CENTER_CROP also asks Glide to crop while decoding. The
                // shared code below then requests the same half-width image again.
                if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {
                    if (mStringScaleType != null && !mStringScaleType.equalsIgnoreCase("")) {
                        if (mStringScaleType.equalsIgnoreCase("0")) {
                            holder.mSimpleDraweeView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                            try {
                                Glide.with(mainActivity)
                                        .load(storeProductList.get(position).getImgUrl() + "?width=" + (HalfWidth))
                                        .placeholder(R.drawable.bg_placeholder)
                                        .into(holder.mSimpleDraweeView);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            holder.mSimpleDraweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            try {
                                Glide.with(mainActivity)
                                        .load(storeProductList.get(position).getImgUrl() + "?width=" + (HalfWidth))
                                        .placeholder(R.drawable.bg_placeholder)
                                        .centerCrop()
                                        .into(holder.mSimpleDraweeView);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {
                    // An empty URL shows the placeholder drawable.
                    Glide.with(mainActivity)
                            .load(R.drawable.bg_placeholder)
                            .into(holder.mSimpleDraweeView);
                }

                // Recently viewed rows never show the quick add button.
                holder.btn_AddBagQuick.setVisibility(View.GONE);
                // The container becomes _150sdp wide with wrapped height, and the image _140sdp by
                // _180sdp, centred horizontally; because addRule changes the same params object
                // the image already holds, the rule applies at its next layout.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(WidthMain, HeightMain);
                RelativeLayout.LayoutParams layoutParams2;

                layoutParams2 = new RelativeLayout.LayoutParams(WidthImage, LinearLayout.LayoutParams.WRAP_CONTENT);
                holder.mRelativeMain.setLayoutParams(layoutParams2);
                holder.mSimpleDraweeView.setLayoutParams(layoutParams);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

            } else if (flag.equalsIgnoreCase("products_horizontal")) {
                // Horizontal products: holder views are looked up as in the recently viewed
                // branch, then a date label, badges, quick add button and size are set.
                if (convertView == null) {
                    row_view = mainActivity.getLayoutInflater().inflate(layoutId, parent, false);
                    holder = new Holder();
                    holder.mSimpleDraweeView = (ImageView) row_view.findViewById(R.id.row_product_imageview_main);
                    holder.mTextViewTitle = (TextView) row_view.findViewById(R.id.row_product_textview_name);
                    holder.mTextViewSKU = (TextView) row_view.findViewById(R.id.row_product_textview_sku);
                    holder.mTextViewDiscount = (TextView) row_view.findViewById(R.id.row_product_textview_item_price);
                    holder.mTextViewSpecialPrice = (TextView) row_view.findViewById(R.id.row_product_textview_item_price_main);
                    holder.mTextViewTotalPrice = (TextView) row_view.findViewById(R.id.row_product_textview_item_main);
                    holder.mRelativeMain = (RelativeLayout) row_view.findViewById(R.id.row_product_relative_main);
                    holder.mLinearLayoutDiscount = (RelativeLayout) row_view.findViewById(R.id.row_product_linear_discount);
                    holder.mTextViewExpiryDate = (TextView) row_view.findViewById(R.id.row_product_expiry_date);
                    holder.mTextViewTag1 = (TextView) row_view.findViewById(R.id.row_product_grid_textview_tag1);
                    holder.mTextViewTag2 = (TextView) row_view.findViewById(R.id.row_product_grid_textview_tag2);
                    holder.mTextViewOutofStock = (TextView) row_view.findViewById(R.id.row_product_grid_textview_outofstock);
                    holder.btn_AddBagQuick = (Button) row_view.findViewById(R.id.btn_addBag_quick);
                    holder.mVeg_NonVeg_Icon = (ImageView) row_view.findViewById(R.id.row_product_label);
                    row_view.setTag(holder);


                } else {
                    holder = (Holder) row_view.getTag();
                }

                int WidthMain = 0;
                int HeightMain = 0;

                int WidthImage = 0;


                // Date label: stock status 1 shows Exp :- with the formatted expiry date in red,
                // and any other non-empty status shows Res :- with the restock date in the cart
                // colour. An empty status, or a date that is null, empty or 0000-00-00, sets no
                // label.
                if (storeProductList != null && !storeProductList.equals(" ") &&
                        !storeProductList.get(position).getStock_status().equalsIgnoreCase("")) {
                    if (storeProductList.get(position).getStock_status().equalsIgnoreCase("1")) {
                        if (storeProductList.get(position).getExpiration_date() != null && !storeProductList.get(position).getExpiration_date().equalsIgnoreCase("0000-00-00")
                                && !storeProductList.get(position).getExpiration_date().equalsIgnoreCase("")) {
                            try {

                                // dateFormat reads the year, month and day text, and newDateFormat
                                // rewrites it as the short month and year; text that cannot be
                                // parsed only logs the ParseException.
                                date = dateFormat.parse(storeProductList.get(position).getExpiration_date());
                                mStringDate = newDateFormat.format(date);
                                holder.mTextViewExpiryDate.setText("Exp :-" + mStringDate);
                                holder.mTextViewExpiryDate.setTextColor(Color.RED);
                            } catch (java.text.ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        if (storeProductList.get(position).getRestock_date() != null && !storeProductList.get(position).getRestock_date().equalsIgnoreCase("0000-00-00")
                                && !storeProductList.get(position).getRestock_date().equalsIgnoreCase("")) {
                            try {

                                date = dateFormat.parse(storeProductList.get(position).getRestock_date());
                                mStringDate = newDateFormat.format(date);
                                holder.mTextViewExpiryDate.setText("Res :-" + mStringDate);
                                // Restock dates use the color_cart resource instead of red.
                                holder.mTextViewExpiryDate.setTextColor(getContext().getResources().getColor(R.color.color_cart));
                            } catch (java.text.ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }


                // Scale type is set only when the preference is non-empty.
                if (mStringScaleType != null && !mStringScaleType.equalsIgnoreCase("")) {
                    if (mStringScaleType.equalsIgnoreCase("0")) {
                        holder.mSimpleDraweeView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    } else {
                        holder.mSimpleDraweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    }
                }

                System.out.println("jvs Special Code ------->" + storeProductList.get(position).getSpecial_code1());
                // Same veg label, tag and out-of-stock rules as the recently viewed branch.
                CommonClass.Display_Veg_NonVeg_Icon(storeProductList.get(position).getSpecial_code1(), holder.mVeg_NonVeg_Icon);
                this.mProductTagVOS = storeProductList.get(position).getProductTagVOS();
                System.out.println("jvs array vslaue ------->" + mProductTagVOS);

                if (mProductTagVOS != null) {
                    for (int k = 0; k < mProductTagVOS.size(); k++) {

                        if (k == 0) {

                            holder.mTextViewTag1.setText(mProductTagVOS.get(k).getTitle());
                            if (mProductTagVOS.get(k).getColor_code() != null && !mProductTagVOS.get(k).getColor_code().equalsIgnoreCase("")) {
                                GradientDrawable gradientDrawable = new GradientDrawable();

                                gradientDrawable.setColor(Color.parseColor(mProductTagVOS.get(k).getColor_code()));
                                gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                                holder.mTextViewTag1.setBackground(gradientDrawable);
                            } else {
                                GradientDrawable gradientDrawable = new GradientDrawable();
                                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                                gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                                gradientDrawable.setColor(Color.GRAY);
                                holder.mTextViewTag1.setBackground(gradientDrawable);
                            }

                        }
                        if (k == 1) {
                            holder.mTextViewTag2.setText(mProductTagVOS.get(k).getTitle());
                            if (mProductTagVOS.get(k).getColor_code() != null && !mProductTagVOS.get(k).getColor_code().equalsIgnoreCase("")) {
                                GradientDrawable gradientDrawable = new GradientDrawable();

                                gradientDrawable.setColor(Color.parseColor(mProductTagVOS.get(k).getColor_code()));
                                gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                                holder.mTextViewTag2.setBackground(gradientDrawable);
                            } else {
                                GradientDrawable gradientDrawable = new GradientDrawable();
                                gradientDrawable.setColor(Color.GRAY);
                                gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                                holder.mTextViewTag2.setBackground(gradientDrawable);
                            }
                        }
                    }
                }
                /*Out of Stock*/
                if (storeProductList.get(position).getStock_status().equalsIgnoreCase("0")) {

                    if (mProductTagVOS != null) {


                        if (mProductTagVOS.size() == 0) {
                            holder.mTextViewTag1.setText(mGetLanguage.getOutofstock());
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                            gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                            gradientDrawable.setColor(Color.RED);
                            holder.mTextViewTag1.setBackground(gradientDrawable);

                        } else if (mProductTagVOS.size() == 1) {
                            holder.mTextViewTag2.setText(mGetLanguage.getOutofstock());
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                            gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                            gradientDrawable.setColor(Color.RED);
                            holder.mTextViewTag2.setBackground(gradientDrawable);
                        } else {
                            holder.mTextViewOutofStock.setText(mGetLanguage.getOutofstock());
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                            gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                            gradientDrawable.setColor(Color.RED);
                            holder.mTextViewOutofStock.setBackground(gradientDrawable);
                        }
                    } else {
                        holder.mTextViewTag1.setText(mGetLanguage.getOutofstock());
                        GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                        gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                        gradientDrawable.setColor(Color.RED);
                        holder.mTextViewTag1.setBackground(gradientDrawable);
                    }
                }


                // Same full pass over the list as the single product row: each item's inCart
                // becomes true exactly when its SKU is among the stored cart SKUs.
                ArrayList<String> cartSku = dbService.getAllCartProductSku(mainActivity, Tags.SUPPLIER_ID);

                for (int i = 0; i < storeProductList.size(); i++) {
                    boolean isContain = cartSku.contains(storeProductList.get(i).getSku());
                    if (isContain) {
                        storeProductList.get(i).setInCart(true);
                    } else {
                        storeProductList.get(i).setInCart(false);
                    }

                }

                // The quick add button is restyled to the blue outline with the Add text;
                // CartBtnChangeBG then sets its visibility from the add-button and price-mode
                // preferences and binds its tap.
                holder.btn_AddBagQuick.setTextColor(mainActivity.getResources().getColor(R.color.blue_color));
                holder.btn_AddBagQuick.setBackground(mainActivity.getResources().getDrawable(R.drawable.shape_blue_transparent));
                holder.btn_AddBagQuick.setText(mGetLanguage.getAdd());
                CartBtnChangeBG(position, holder.btn_AddBagQuick);
                // Only acts when Tags.bln_OutOfStockDisplayToAllPage is set; see
                // FunctionOutOfStock.
                FunctionOutOfStock(holder.mTextViewOutofStock, storeProductList.get(position).getCustomAttributeStock());

                // Sizes match the recently viewed branch; only a size preference of 1 hides the
                // title.
                if (mStringSize != null && !mStringSize.equalsIgnoreCase("")) {
                    if (mStringSize.equalsIgnoreCase("1")) {
                        if (!tabletSize) {
                            holder.mTextViewTitle.setVisibility(View.GONE);
                            WidthMain = (int) context.getResources().getDimension(R.dimen._140sdp);
                            HeightMain = (int) context.getResources().getDimension(R.dimen._180sdp);
                            WidthImage = (int) context.getResources().getDimension(R.dimen._150sdp);
                        } else {
                            holder.mTextViewTitle.setVisibility(View.GONE);
                            WidthMain = (int) context.getResources().getDimension(R.dimen._140sdp);
                            HeightMain = (int) context.getResources().getDimension(R.dimen._180sdp);
                            WidthImage = (int) context.getResources().getDimension(R.dimen._150sdp);
                        }
                    } else {
                        if (!tabletSize) {
                            holder.mTextViewTitle.setVisibility(View.VISIBLE);
                            WidthMain = (int) context.getResources().getDimension(R.dimen._140sdp);
                            HeightMain = (int) context.getResources().getDimension(R.dimen._180sdp);
                            WidthImage = (int) context.getResources().getDimension(R.dimen._150sdp);
                        } else {
                            holder.mTextViewTitle.setVisibility(View.VISIBLE);
                            WidthMain = (int) context.getResources().getDimension(R.dimen._140sdp);
                            HeightMain = (int) context.getResources().getDimension(R.dimen._180sdp);
                            WidthImage = (int) context.getResources().getDimension(R.dimen._150sdp);
                        }
                    }
                } else {
                    if (!tabletSize) {
                        holder.mTextViewTitle.setVisibility(View.VISIBLE);
                        WidthMain = (int) context.getResources().getDimension(R.dimen._140sdp);
                        HeightMain = (int) context.getResources().getDimension(R.dimen._180sdp);
                        WidthImage = (int) context.getResources().getDimension(R.dimen._150sdp);
                    } else {
                        holder.mTextViewTitle.setVisibility(View.VISIBLE);
                        WidthMain = (int) context.getResources().getDimension(R.dimen._140sdp);
                        HeightMain = (int) context.getResources().getDimension(R.dimen._180sdp);
                        WidthImage = (int) context.getResources().getDimension(R.dimen._150sdp);
                    }

                }


                // An empty URL shows the placeholder; otherwise the half-width image is requested,
                // and the shared code below requests it again.
                if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {
                    try {
                        Glide.with(mainActivity)
                                .load(storeProductList.get(position).getImgUrl() + "?width=" + (HalfWidth))
                                .placeholder(R.drawable.bg_placeholder)
                                .into(holder.mSimpleDraweeView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    Glide.with(mainActivity)
                            .load(R.drawable.bg_placeholder)
                            .into(holder.mSimpleDraweeView);
                }

                // The container is _150sdp wide and the image _140sdp by _180sdp, centred
                // horizontally, as in the recently viewed branch.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(WidthMain, HeightMain);
                RelativeLayout.LayoutParams layoutParams2;
                layoutParams2 = new RelativeLayout.LayoutParams(WidthImage, LinearLayout.LayoutParams.WRAP_CONTENT);

                holder.mRelativeMain.setLayoutParams(layoutParams2);
                holder.mSimpleDraweeView.setLayoutParams(layoutParams);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);

            } else if (flag.equalsIgnoreCase("products_vertical")) {

                // Vertical products: the layout has an add-to-cart text instead of a button, a top
                // block sized by density, and its own expiry view id.
                if (convertView == null) {
                    row_view = mainActivity.getLayoutInflater().inflate(layoutId, parent, false);
                    holder = new Holder();
                    holder.mSimpleDraweeView = (ImageView) row_view.findViewById(R.id.row_product_imageview_main);
                    holder.mTextViewTitle = (TextView) row_view.findViewById(R.id.row_product_textview_name);
                    holder.mTextViewSKU = (TextView) row_view.findViewById(R.id.row_product_textview_sku);
                    holder.mTextViewDiscount = (TextView) row_view.findViewById(R.id.row_product_textview_item_price);
                    holder.mTextViewSpecialPrice = (TextView) row_view.findViewById(R.id.row_product_textview_item_price_main);
                    holder.mTextViewTotalPrice = (TextView) row_view.findViewById(R.id.row_product_textview_item_main);
                    holder.mTextViewAddCart = (TextView) row_view.findViewById(R.id.row_product_textview_add_cart);

                    holder.mRelativeMain = (RelativeLayout) row_view.findViewById(R.id.row_product_relative_main_vertical);
                    holder.mLinearLayoutDiscount = (RelativeLayout) row_view.findViewById(R.id.row_product_linear_discount);
                    holder.mRelativeLayoutTop = (RelativeLayout) row_view.findViewById(R.id.row_product_relative_top);
                    holder.mTextViewExpiryDate = (TextView) row_view.findViewById(R.id.row_product_textview_expiry_date);
                    holder.mTextViewTag1 = (TextView) row_view.findViewById(R.id.row_product_grid_textview_tag1);
                    holder.mTextViewTag2 = (TextView) row_view.findViewById(R.id.row_product_grid_textview_tag2);
                    holder.mTextViewOutofStock = (TextView) row_view.findViewById(R.id.row_product_grid_textview_outofstock);
                    holder.mVeg_NonVeg_Icon = (ImageView) row_view.findViewById(R.id.row_product_label);
                    row_view.setTag(holder);
                } else {
                    holder = (Holder) row_view.getTag();
                }
                    // The item itself is set as the tag of the add-to-cart text, so its click
                    // handler reads the same StoreProduct back; it is reset on every call, so a
                    // recycled view points at the current item.
                    holder.mTextViewAddCart.setTag(storeProductList.get(position));

                    // At 480 dpi the top block width becomes padding_350 and at 440 dpi
                    // new_theme_width_vertical_view; at any other density the inflated width
                    // stays.
                    if (densityDpi == 480) {
                        int RelativeWidth = (int) context.getResources().getDimension(R.dimen.padding_350);

                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        holder.mRelativeLayoutTop.setLayoutParams(layoutParams);
                    } else if (densityDpi == 440) {
                        int RelativeWidth = (int) context.getResources().getDimension(R.dimen.new_theme_width_vertical_view);
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);

                        holder.mRelativeLayoutTop.setLayoutParams(layoutParams);
                    }

                    // The add-to-cart text shows only for an add-button preference of 1; the price
                    // mode checks further down may hide it again.
                    if (!mStringAddButton.equalsIgnoreCase("")) {
                        if (mStringAddButton.equalsIgnoreCase("1")) {
                            holder.mTextViewAddCart.setVisibility(View.VISIBLE);
                        } else {
                            holder.mTextViewAddCart.setVisibility(View.GONE);
                        }
                    } else {
                        holder.mTextViewAddCart.setVisibility(View.GONE);
                    }

                    CommonClass.Display_Veg_NonVeg_Icon(storeProductList.get(position).getSpecial_code1(), holder.mVeg_NonVeg_Icon);


                    // Stock status 1 shows the expiry label and any other value, including empty,
                    // tries the restock label; null, empty or 0000-00-00 dates set nothing.
                    if (storeProductList.get(position).getStock_status().equalsIgnoreCase("1") && !storeProductList.get(position).getStock_status().equalsIgnoreCase("")) {
                        if (storeProductList.get(position).getExpiration_date() != null && !storeProductList.get(position).getExpiration_date().equalsIgnoreCase("0000-00-00")
                                && !storeProductList.get(position).getExpiration_date().equalsIgnoreCase("")) {
                            try {

                                date = dateFormat.parse(storeProductList.get(position).getExpiration_date());
                                mStringDate = newDateFormat.format(date);
                                holder.mTextViewExpiryDate.setText("Exp :-" + mStringDate);
                                holder.mTextViewExpiryDate.setTextColor(Color.RED);
                            } catch (java.text.ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        if (storeProductList.get(position).getRestock_date() != null && !storeProductList.get(position).getRestock_date().equalsIgnoreCase("0000-00-00")
                                && !storeProductList.get(position).getRestock_date().equalsIgnoreCase("")) {
                            try {

                                date = dateFormat.parse(storeProductList.get(position).getRestock_date());
                                mStringDate = newDateFormat.format(date);
                                holder.mTextViewExpiryDate.setText("Res :-" + mStringDate);
                                holder.mTextViewExpiryDate.setTextColor(getContext().getResources().getColor(R.color.color_cart));
                            } catch (java.text.ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Applies the custom stock attribute to the out-of-stock view when the shared
                    // display flag is on.
                    FunctionOutOfStock(holder.mTextViewOutofStock, storeProductList.get(position).getCustomAttributeStock());

                    // Same two-badge tag rules and out-of-stock slot choice as the other product
                    // rows.
                    this.mProductTagVOS = storeProductList.get(position).getProductTagVOS();
                    System.out.println("jvs array vslaue ------->" + mProductTagVOS);
                    if (mProductTagVOS != null) {
                        for (int k = 0; k < mProductTagVOS.size(); k++) {

                            if (k == 0) {

                                holder.mTextViewTag1.setText(mProductTagVOS.get(k).getTitle());
                                if (mProductTagVOS.get(k).getColor_code() != null && !mProductTagVOS.get(k).getColor_code().equalsIgnoreCase("")) {
                                    GradientDrawable gradientDrawable = new GradientDrawable();

                                    gradientDrawable.setColor(Color.parseColor(mProductTagVOS.get(k).getColor_code()));
                                    gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                                    holder.mTextViewTag1.setBackground(gradientDrawable);
                                } else {
                                    GradientDrawable gradientDrawable = new GradientDrawable();
                                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                                    gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                                    gradientDrawable.setColor(Color.GRAY);
                                    holder.mTextViewTag1.setBackground(gradientDrawable);
                                }

                            }
                            if (k == 1) {
                                holder.mTextViewTag2.setText(mProductTagVOS.get(k).getTitle());
                                if (mProductTagVOS.get(k).getColor_code() != null && !mProductTagVOS.get(k).getColor_code().equalsIgnoreCase("")) {
                                    GradientDrawable gradientDrawable = new GradientDrawable();

                                    gradientDrawable.setColor(Color.parseColor(mProductTagVOS.get(k).getColor_code()));
                                    gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                                    holder.mTextViewTag2.setBackground(gradientDrawable);
                                } else {
                                    GradientDrawable gradientDrawable = new GradientDrawable();
                                    gradientDrawable.setColor(Color.GRAY);
                                    gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                                    holder.mTextViewTag2.setBackground(gradientDrawable);
                                }
                            }
                        }
                    }


                    /*Out of Stock*/
                    if (storeProductList.get(position).getStock_status().equalsIgnoreCase("0")) {

                        // The out-of-stock text goes to Tag1, Tag2 or the separate view depending
                        // on how many tags are already shown.
                        if (mProductTagVOS != null) {


                            if (mProductTagVOS.size() == 0) {
                                holder.mTextViewTag1.setText(mGetLanguage.getOutofstock());
                                GradientDrawable gradientDrawable = new GradientDrawable();
                                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                                gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                                gradientDrawable.setColor(Color.RED);
                                holder.mTextViewTag1.setBackground(gradientDrawable);

                            } else if (mProductTagVOS.size() == 1) {
                                holder.mTextViewTag2.setText(mGetLanguage.getOutofstock());
                                GradientDrawable gradientDrawable = new GradientDrawable();
                                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                                gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                                gradientDrawable.setColor(Color.RED);
                                holder.mTextViewTag2.setBackground(gradientDrawable);
                            } else {
                                holder.mTextViewOutofStock.setText(mGetLanguage.getOutofstock());
                                GradientDrawable gradientDrawable = new GradientDrawable();
                                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                                gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                                gradientDrawable.setColor(Color.RED);
                                holder.mTextViewOutofStock.setBackground(gradientDrawable);
                            }
                        } else {
                            holder.mTextViewTag1.setText(mGetLanguage.getOutofstock());
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                            gradientDrawable.setCornerRadii(new float[]{0.0f, 0.0f, 20.0f, 20.0f, 20.0f, 20.0f, 0, 0});
                            gradientDrawable.setColor(Color.RED);
                            holder.mTextViewTag1.setBackground(gradientDrawable);
                        }
                    }


                    // Modes 0 and 2 hide all prices and the add-to-cart text; mode 3 hides them
                    // only for a user whose is_active is 2; mode 1 reapplies the add-button
                    // preference; mode 4 shows the prices but hides the discount and the
                    // add-to-cart text.
                    if (mStringWishlistPrice.equalsIgnoreCase("0") || mStringWishlistPrice.equalsIgnoreCase("2")) {
                        holder.mTextViewDiscount.setVisibility(View.GONE);
                        holder.mTextViewSpecialPrice.setVisibility(View.GONE);
                        holder.mTextViewTotalPrice.setVisibility(View.GONE);
                        holder.mTextViewAddCart.setVisibility(View.GONE);

                    } else if (mStringWishlistPrice.equalsIgnoreCase("3")) {
                        // Mode 3 checks each level of the login data for null before reading
                        // is_active, unlike the other mode 3 checks in this class.
                        if (mGetLoginData != null && mGetLoginData.getData() != null && mGetLoginData.getData().getUser() != null) {
                            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                                holder.mTextViewDiscount.setVisibility(View.GONE);
                                holder.mTextViewSpecialPrice.setVisibility(View.GONE);
                                holder.mTextViewTotalPrice.setVisibility(View.GONE);
                                holder.mTextViewAddCart.setVisibility(View.GONE);
                            }
                        }
                    } else if (mStringWishlistPrice.equalsIgnoreCase("1")) {
                        if (!mStringAddButton.equalsIgnoreCase("")) {
                            if (mStringAddButton.equalsIgnoreCase("1")) {
                                holder.mTextViewAddCart.setVisibility(View.VISIBLE);
                            } else {
                                holder.mTextViewAddCart.setVisibility(View.GONE);
                            }
                        } else {
                            holder.mTextViewAddCart.setVisibility(View.GONE);
                        }
                    } else if (mStringWishlistPrice.equalsIgnoreCase("4")) {
                        holder.mTextViewDiscount.setVisibility(View.GONE);
                        holder.mTextViewSpecialPrice.setVisibility(View.VISIBLE);
                        holder.mTextViewTotalPrice.setVisibility(View.VISIBLE);
                        holder.mTextViewAddCart.setVisibility(View.GONE);
                    }
                    // Scale type is set only when the preference is non-empty.
                    if (mStringScaleType != null && !mStringScaleType.equalsIgnoreCase("")) {
                        if (mStringScaleType.equalsIgnoreCase("0")) {
                            holder.mSimpleDraweeView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        } else {
                            holder.mSimpleDraweeView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                    }


                    // Recomputes inCart for every item from the stored cart SKUs, as the other
                    // product rows do.
                    ArrayList<String> cartSku = dbService.getAllCartProductSku(mainActivity, Tags.SUPPLIER_ID);

                    for (int i = 0; i < storeProductList.size(); i++) {
                        boolean isContain = cartSku.contains(storeProductList.get(i).getSku());
                        if (isContain) {
                            storeProductList.get(i).setInCart(true);
                        } else {
                            storeProductList.get(i).setInCart(false);
                        }

                    }


                    // Only colour and background are reset here; the text of the add-to-cart view
                    // is left as inflated.
                    holder.mTextViewAddCart.setTextColor(mainActivity.getResources().getColor(R.color.blue_color));
                    holder.mTextViewAddCart.setBackground(mainActivity.getResources().getDrawable(R.drawable.shape_blue_transparent));

                    // Checks the network first and stops with the check-internet message when
                    // offline. A product whose home type is not simple goes to
                    // OpenCustomBottomSheet; a simple one is filled in, placed alone in
                    // storeProductArrayList and sent to the cart through loader 0.
                    holder.mTextViewAddCart.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            if (!mCommonHelper.check_Internet(mainActivity)) {
                                Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                                return;
                            }

                            // This test uses getHomeType, while OpenCustomBottomSheet tests
                            // getProductHomeType on prd_ListingData.
                            if (!storeProductList.get(position).getHomeType().equalsIgnoreCase("simple")) {
                                OpenCustomBottomSheet(position, view);
                            } else {
                                // The tag is the same StoreProduct object as
                                // storeProductList.get(position), so the setters below copy the
                                // item's own fields onto itself and also change the list entry,
                                // including inCart and the user id.
                                final StoreProduct mStoreProduct = (StoreProduct) view.getTag();
                                ((StoreProduct) view.getTag()).setInCart(true);
                                mStoreProduct.setImgUrl(storeProductList.get(position).getImgUrl());
                                mStoreProduct.setAvailable_stock(storeProductList.get(position).getAvailable_stock());
                                mStoreProduct.setProductDetailType(storeProductList.get(position).getProductDetailType());
                                mStoreProduct.setStringPickupOnly(storeProductList.get(position).getStringPickupOnly());
                                mStoreProduct.setMinimum_qty(storeProductList.get(position).getMinimum_qty());
                                mStoreProduct.setMaximum_qty(storeProductList.get(position).getMaximum_qty());
                                mStoreProduct.setQty_increment(storeProductList.get(position).getQty_increment());
                                mStoreProduct.setSpecialprice(storeProductList.get(position).getSpecialprice());
                                mStoreProduct.setSku(storeProductList.get(position).getSku());
                                mStoreProduct.setStringPickup_COD(storeProductList.get(position).getStringPickup_COD());
                                mStoreProduct.setProduct_id(storeProductList.get(position).getProduct_id());
                                mStoreProduct.setProductHomeType(storeProductList.get(position).getProductHomeType());
                                mStoreProduct.setName(storeProductList.get(position).getName());
                                mStoreProduct.setMagentoId(storeProductList.get(position).getProduct_id());
                                mStoreProduct.setTypeId(storeProductList.get(position).getTypeId());
                                mStoreProduct.setInCart(true);
                                // The unique id is the logged-in user's id, which the local cart
                                // stores the item under.
                                mStoreProduct.setUniqueId(mGetLoginData.getData().getUser().getQes_app_user_id());
                                mStoreProduct.setCashondelivery(storeProductList.get(position).getCashondelivery());
                                mStoreProduct.setPrice(storeProductList.get(position).getPrice());
                                mStoreProduct.setUpcNumber(storeProductList.get(position).getUpcNumber());
                                mStoreProduct.setTaxRate(storeProductList.get(position).getTaxRate());
                                // Clearing first leaves exactly one product for AddCartData to
                                // send.
                                storeProductArrayList.clear();
                                storeProductArrayList.add(mStoreProduct);
                                // restartLoader with id 0 drops any earlier loader with that id
                                // and its pending result, so only the latest add-to-cart request
                                // reports back; OpenCustomBottomSheet uses the same id.
                                mainActivity.getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
                                    @Override
                                    public Loader<TaskExecutor> onCreateLoader(int id, Bundle bundle) {
                                        AddCartData addCartData = new AddCartData(mainActivity, bundle);
                                        return new LoaderTaskAndroid<>(mainActivity, addCartData);
                                    }

                                    @Override
                                    public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor taskExecutor) {
                                        try {
                                            // Destroying loader 0 as soon as the result arrives
                                            // keeps the LoaderManager from delivering this
                                            // finished result again.
                                            mainActivity.getLoaderManager().destroyLoader(0);
                                            // The network error flag is checked before other
                                            // errors, and only when both are false is the reply
                                            // read; status 1 counts as success and any other
                                            // status only shows the server's message.
                                            if (mPostParseGet.isNetError) {
                                                Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                                            } else if (mPostParseGet.isOtherError) {
                                                Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                                            } else if (serverResponseVOCart != null && serverResponseVOCart.getStatus() != null) {
                                                if (serverResponseVOCart.getStatus().equalsIgnoreCase("1")) {
                                                    // On success: log the analytics event with the row's
                                                    // SKU, price and currency symbol, store the product
                                                    // in the local cart under the user id, re-read the
                                                    // total count for this supplier and user, update the
                                                    // activity badge, show the server message and
                                                    // broadcast the verticalview action.
                                                    mCommonHelper.logAddedToCartEvent(mainActivity, storeProductList.get(position).getSku(), "Product",
                                                            mStringCurrency, storeProductList.get(position).getPrice());
                                                    DBService mDbService = new DBService();
                                                    mDbService.addOrUpdateSingleItemToCartHomeScreen(mainActivity, mStoreProduct,
                                                            mGetLoginData.getData().getUser().getQes_app_user_id());
                                                    cartCount = mDbService.getTotalCartCount(mainActivity, Tags.SUPPLIER_ID,
                                                            mGetLoginData.getData().getUser().getQes_app_user_id());
                                                    mainActivity.updateCartCount(cartCount);
                                                    Snackbar.with(mainActivity).text(serverResponseVOCart.getMsg()).show(mainActivity);
                                                    Intent intent = new Intent();
                                                    intent.setAction("verticalview");
                                                    mainActivity.sendBroadcast(intent);
                                                } else {
                                                    Snackbar.with(mainActivity).text(serverResponseVOCart.getMsg()).show(mainActivity);
                                                }
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void onLoaderReset(Loader<TaskExecutor> loader) {
                                    }
                                });
                            }
                            // Runs right after the tap, before any loader result, so the rows
                            // redraw at once with the inCart flag just set; getView then
                            // recomputes inCart from the cart database as it draws.
                            notifyDataSetChanged();
                        }
                    });
                    ClickGuard.guard(holder.mTextViewAddCart);
            }

            getCurrentPosition();


            // Shared by all three product flags: the image is requested at HalfWidth with the
            // placeholder, and a later request on the same view replaces any load started for it
            // earlier in this call.
            if (!storeProductList.get(position).getImgUrl().equalsIgnoreCase("")) {
                try {
                    Glide.with(mainActivity)
                            .load(storeProductList.get(position).getImgUrl() + "?width=" + (HalfWidth))
                            .placeholder(R.drawable.bg_placeholder)
                            .into(holder.mSimpleDraweeView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                Glide.with(mainActivity)
                        .load(R.drawable.bg_placeholder)
                        .into(holder.mSimpleDraweeView);
            }


            // A name that is null, empty or the literal text null hides the title; otherwise the
            // name is set, and visibility is left as the branch above set it.
            if (storeProductList.get(position).getName() != null) {
                if (!storeProductList.get(position).getName().equalsIgnoreCase("") && !storeProductList.get(position).getName().equalsIgnoreCase("null")) {
                    holder.mTextViewTitle.setText(storeProductList.get(position).getName());
                } else {
                    holder.mTextViewTitle.setVisibility(View.GONE);
                }
            } else {
                holder.mTextViewTitle.setVisibility(View.GONE);
            }

            // Same SKU rules as the single product row: only a switch of 1 with a usable SKU shows
            // prefix plus SKU, and an empty switch leaves the label as it was.
            if (mStringSkuEnable != null) {
                if (!mStringSkuEnable.equalsIgnoreCase("")) {
                    if (mStringSkuEnable.equalsIgnoreCase("1")) {
                        if (storeProductList.get(position).getSku() != null) {
                            if (!storeProductList.get(position).getSku().equalsIgnoreCase("")
                                    && !storeProductList.get(position).getSku().equalsIgnoreCase("null")) {
                                holder.mTextViewSKU.setVisibility(View.VISIBLE);
                                holder.mTextViewSKU.setText(mStringSkuName + storeProductList.get(position).getSku());
                            } else {
                                holder.mTextViewSKU.setVisibility(View.GONE);
                            }
                        } else {
                            holder.mTextViewSKU.setVisibility(View.GONE);
                        }
                    } else {
                        holder.mTextViewSKU.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.mTextViewSKU.setVisibility(View.GONE);
            }


            // Mode 1 in the shared tail: with a usable discount and special price,
            // Tags.TAG_ONLY_PRICE shows only the main price, otherwise the discount block and both
            // prices are shown; without a special price, or without a usable discount, only the
            // main price is shown and centred vertically. A null discount only hides the discount
            // block.
            if (mStringWishlistPrice.equalsIgnoreCase("1")) {

                if (storeProductList.get(position).getDiscount() != null) {
                    if (!(storeProductList.get(position).getDiscount().equalsIgnoreCase("") || storeProductList.get(position).getDiscount().equalsIgnoreCase("0"))) {
                        if (storeProductList.get(position).getSpecialprice() != null && !storeProductList.get(position).getSpecialprice().equalsIgnoreCase("")) {
                            // Only-price layout: the special price view shows the main price,
                            // centred vertically, and the discount block is made INVISIBLE, so it
                            // still takes its space.
                            if (Tags.TAG_ONLY_PRICE) {

                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mTextViewSpecialPrice.getLayoutParams();
                                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                                holder.mTextViewSpecialPrice.setLayoutParams(layoutParams);
                                holder.mLinearLayoutDiscount.setVisibility(View.INVISIBLE);
                                holder.mTextViewSpecialPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,
                                        storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                            } else {
                                holder.mLinearLayoutDiscount.setVisibility(View.VISIBLE);
                                // A discount string of exactly 0.00 hides the discount text,
                                // although the test above only excluded empty and 0.
                                if (storeProductList.get(position).getDiscount().equalsIgnoreCase("0.00")) {
                                    holder.mTextViewDiscount.setVisibility(View.GONE);
                                } else {
                                    if (Tags.ShowRedDiscountPrice) {
                                        holder.mTextViewDiscount.setVisibility(View.VISIBLE);
                                    } else {
                                        holder.mTextViewDiscount.setVisibility(View.GONE);
                                    }
                                }
                                holder.mTextViewDiscount.setText(new DecimalFormat("##.##").format
                                        (Double.valueOf(storeProductList.get(position).getDiscount())) + mGetLanguage.getStroff());
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mTextViewSpecialPrice.getLayoutParams();
                                // The special price keeps its current layout params in both paths
                                // below; they are fetched once and set back unchanged.
                                if (Tags.ShowWSPMSPPrice) {
                                    holder.mTextViewSpecialPrice.setLayoutParams(layoutParams);
                                    String str_MainPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate,
                                            "##,###,##0.##");
                                    String str_SpecialPrice = Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity,
                                            Double.parseDouble(storeProductList.get(position).getSpecialprice()), mADoubleCurrencyRate, "##,###,##0.##");

                                    holder.mTextViewTotalPrice.setText(str_MainPrice);
                                    holder.mTextViewSpecialPrice.setText(str_SpecialPrice);
                                    // Moves the discount block under the special price view,
                                    // replacing its params with full width and wrapped height.
                                    ProductBelowPart(holder.mLinearLayoutDiscount, holder.mTextViewSpecialPrice);

                                    CommonClass.ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(mainActivity, holder.mTextViewSpecialPrice, holder.mTextViewTotalPrice,
                                            holder.mTextViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_MainPrice, str_SpecialPrice);
                                } else {
                                    String str_MainPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                                    String str_SpecialPrice = Utility.getDecimalFormateForCheckout(mainActivity,
                                            Double.parseDouble(storeProductList.get(position).getSpecialprice()), mADoubleCurrencyRate, "##,###,##0.##");

                                    holder.mTextViewSpecialPrice.setLayoutParams(layoutParams);
                                    holder.mTextViewSpecialPrice.setText(str_SpecialPrice);
                                    holder.mTextViewTotalPrice.setText(str_MainPrice);
                                    holder.mTextViewTotalPrice.setPaintFlags(holder.mTextViewTotalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                                    CommonClass.Hide_Show_HomePagePriceAndDiscount(mainActivity, holder.mTextViewSpecialPrice, holder.mTextViewTotalPrice,
                                            holder.mTextViewDiscount, str_MainPrice, str_SpecialPrice);

                                }

                            }
                        } else {

                            // Discount but no special price: the special price view shows the main
                            // price centred vertically, and the discount block becomes invisible
                            // but keeps its space.
                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mTextViewSpecialPrice.getLayoutParams();
                            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                            holder.mTextViewSpecialPrice.setLayoutParams(layoutParams);
                            holder.mLinearLayoutDiscount.setVisibility(View.INVISIBLE);

                            if (Tags.ShowWSPMSPPrice) {
                                String str_MRPPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate,
                                        "##,###,##0.##");
                                holder.mTextViewSpecialPrice.setText(str_MRPPrice);

                                Log.v("log_tag", "MRP Price 8 " + str_MRPPrice);
                                CommonClass.ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(mainActivity, holder.mTextViewTotalPrice, holder.mTextViewSpecialPrice,
                                        holder.mTextViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_MRPPrice, "");
                            } else {
                                String str_MainPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate,
                                        "##,###,##0.##");
                                holder.mTextViewSpecialPrice.setText(str_MainPrice);
                                CommonClass.Hide_Show_HomePagePriceAndDiscount(mainActivity, holder.mTextViewTotalPrice, holder.mTextViewSpecialPrice,
                                        holder.mTextViewDiscount, str_MainPrice, "");
                            }
                        }

                    } else {
                        // Zero or empty discount: the discount block stays visible, the main price
                        // is shown, and with Tags.ShowWSPMSPPrice the block moves under the price
                        // and the total view gets a 9-pixel top margin.
                        holder.mLinearLayoutDiscount.setVisibility(View.VISIBLE);

                        if (Tags.ShowWSPMSPPrice) {
                            String str_MRPPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate,
                                    "##,###,##0.##");
                            holder.mTextViewSpecialPrice.setText(str_MRPPrice);
                            ProductBelowPart(holder.mLinearLayoutDiscount, holder.mTextViewSpecialPrice);
                            MarginSetTextView(holder.mTextViewTotalPrice);
                            CommonClass.ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(mainActivity, holder.mTextViewTotalPrice, holder.mTextViewSpecialPrice,
                                    holder.mTextViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_MRPPrice, "");
                        } else {
                            String str_MainPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate,
                                    "##,###,##0.##");
                            holder.mTextViewSpecialPrice.setText(str_MainPrice);
                            CommonClass.Hide_Show_HomePagePriceAndDiscount(mainActivity, holder.mTextViewTotalPrice, holder.mTextViewSpecialPrice,
                                    holder.mTextViewDiscount, str_MainPrice, "");
                        }
                        // Every no-special-price path ends by adding the vertical centring rule to
                        // the special price view.
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mTextViewSpecialPrice.getLayoutParams();
                        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                        holder.mTextViewSpecialPrice.setLayoutParams(layoutParams);

                    }

                } else {


                    // A null discount hides the discount block but keeps its space, then shows the
                    // main price as in the zero-discount case.
                    holder.mLinearLayoutDiscount.setVisibility(View.INVISIBLE);
                    if (Tags.ShowWSPMSPPrice) {
                        String str_MRPPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate,
                                "##,###,##0.##");
                        holder.mTextViewSpecialPrice.setText(str_MRPPrice);
                        Log.v("log_tag", "MRP Price 9 " + str_MRPPrice);
                        ProductBelowPart(holder.mLinearLayoutDiscount, holder.mTextViewSpecialPrice);
                        MarginSetTextView(holder.mTextViewTotalPrice);
                        CommonClass.ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(mainActivity, holder.mTextViewTotalPrice, holder.mTextViewSpecialPrice,
                                holder.mTextViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_MRPPrice, "");
                    } else {
                        String str_MainPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate,
                                "##,###,##0.##");
                        holder.mTextViewSpecialPrice.setText(str_MainPrice);
                        CommonClass.Hide_Show_HomePagePriceAndDiscount(mainActivity, holder.mTextViewTotalPrice, holder.mTextViewSpecialPrice,
                                holder.mTextViewDiscount, str_MainPrice, "");
                    }
                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mTextViewSpecialPrice.getLayoutParams();
                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                    holder.mTextViewSpecialPrice.setLayoutParams(layoutParams);

                }
            } else if (mStringWishlistPrice.equalsIgnoreCase("3")) {

                // Mode 3 hides every price for a user whose is_active is 2 and otherwise follows
                // the mode 1 layout, with the differences noted below.
                if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                    holder.mTextViewDiscount.setVisibility(View.GONE);
                    holder.mTextViewSpecialPrice.setVisibility(View.GONE);
                    holder.mTextViewTotalPrice.setVisibility(View.GONE);
                } else {
                    if (storeProductList.get(position).getDiscount() != null) {
                        if (!(storeProductList.get(position).getDiscount().equalsIgnoreCase("") || storeProductList.get(position).getDiscount().equalsIgnoreCase("0"))) {
                            if (storeProductList.get(position).getSpecialprice() != null && !storeProductList.get(position).getSpecialprice().equalsIgnoreCase("")) {
                                // Same only-price layout as mode 1: main price centred, discount
                                // block invisible.
                                if (Tags.TAG_ONLY_PRICE) {

                                    RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mTextViewSpecialPrice.getLayoutParams();
                                    layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                                    holder.mTextViewSpecialPrice.setLayoutParams(layoutParams);
                                    holder.mLinearLayoutDiscount.setVisibility(View.INVISIBLE);
                                    holder.mTextViewSpecialPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,
                                            storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                } else {
                                    holder.mLinearLayoutDiscount.setVisibility(View.VISIBLE);
                                    if (storeProductList.get(position).getDiscount().equalsIgnoreCase("0.00")) {
                                        holder.mTextViewDiscount.setVisibility(View.GONE);
                                    } else {
                                        if (Tags.ShowRedDiscountPrice) {
                                            holder.mTextViewDiscount.setVisibility(View.VISIBLE);
                                        } else {
                                            holder.mTextViewDiscount.setVisibility(View.GONE);
                                        }
                                    }

                                    // The two prices are laid out as in mode 1, but the discount
                                    // text is only filled after this choice.
                                    if (Tags.ShowWSPMSPPrice) {
                                        String str_MainPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate,
                                                "##,###,##0.##");
                                        String str_SpecialPrice = Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity,
                                                Double.parseDouble(storeProductList.get(position).getSpecialprice()), mADoubleCurrencyRate, "##,###,##0.##");

                                        holder.mTextViewTotalPrice.setText(str_MainPrice);
                                        holder.mTextViewSpecialPrice.setText(str_SpecialPrice);
                                        ProductBelowPart(holder.mLinearLayoutDiscount, holder.mTextViewSpecialPrice);
                                        CommonClass.ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(mainActivity, holder.mTextViewSpecialPrice, holder.mTextViewTotalPrice,
                                                holder.mTextViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_MainPrice, str_SpecialPrice);
                                    } else {
                                        String str_MainPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate,
                                                "##,###,##0.##");
                                        String str_SpecialPrice = Utility.getDecimalFormateForCheckout(mainActivity,
                                                Double.parseDouble(storeProductList.get(position).getSpecialprice()), mADoubleCurrencyRate, "##,###,##0.##");

                                        holder.mTextViewSpecialPrice.setText(str_SpecialPrice);
                                        holder.mTextViewTotalPrice.setText(str_MainPrice);
                                        holder.mTextViewTotalPrice.setPaintFlags(holder.mTextViewTotalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                                        CommonClass.Hide_Show_HomePagePriceAndDiscount(mainActivity, holder.mTextViewSpecialPrice, holder.mTextViewTotalPrice,
                                                holder.mTextViewDiscount, str_MainPrice, str_SpecialPrice);
                                    }
                                    // The discount text is set after either price path in mode 3,
                                    // while mode 1 sets it before choosing a path.
                                    holder.mTextViewDiscount.setText(new DecimalFormat("##.##").format
                                            (Double.valueOf(storeProductList.get(position).getDiscount())) + mGetLanguage.getStroff());
                                }

                            } else {

                                // Discount but no special price: the main price is centred and the
                                // discount block made invisible.
                                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mTextViewSpecialPrice.getLayoutParams();
                                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                                holder.mTextViewSpecialPrice.setLayoutParams(layoutParams);
                                holder.mLinearLayoutDiscount.setVisibility(View.INVISIBLE);

                                if (Tags.ShowWSPMSPPrice) {
                                    String str_MRPPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate,
                                            "##,###,##0.##");
                                    holder.mTextViewSpecialPrice.setText(str_MRPPrice);
                                    Log.v("log_tag", "MRP Price 11 " + str_MRPPrice);
                                    CommonClass.ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(mainActivity, holder.mTextViewTotalPrice, holder.mTextViewSpecialPrice,
                                            holder.mTextViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_MRPPrice, "");
                                } else {
                                    String str_MainPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate,
                                            "##,###,##0.##");
                                    holder.mTextViewSpecialPrice.setText(str_MainPrice);
                                    CommonClass.Hide_Show_HomePagePriceAndDiscount(mainActivity, holder.mTextViewTotalPrice, holder.mTextViewSpecialPrice,
                                            holder.mTextViewDiscount, str_MainPrice, "");
                                }
                            }

                        } else {
                            // In mode 3 a zero or empty discount makes the discount block
                            // invisible, unlike mode 1, which keeps it visible.
                            holder.mLinearLayoutDiscount.setVisibility(View.INVISIBLE);


                            if (Tags.ShowWSPMSPPrice) {
                                String str_MRPPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate,
                                        "##,###,##0.##");
                                holder.mTextViewSpecialPrice.setText(str_MRPPrice);
                                Log.v("log_tag", "MRP Price 10 " + str_MRPPrice);
                                CommonClass.ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(mainActivity, holder.mTextViewTotalPrice, holder.mTextViewSpecialPrice,
                                        holder.mTextViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_MRPPrice, "");
                            } else {
                                String str_MainPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate,
                                        "##,###,##0.##");
                                holder.mTextViewSpecialPrice.setText(str_MainPrice);
                                CommonClass.Hide_Show_HomePagePriceAndDiscount(mainActivity, holder.mTextViewTotalPrice, holder.mTextViewSpecialPrice,
                                        holder.mTextViewDiscount, str_MainPrice, "");
                            }

                            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mTextViewSpecialPrice.getLayoutParams();
                            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                            holder.mTextViewSpecialPrice.setLayoutParams(layoutParams);
                        }
                    } else {

                        // A null discount hides the block and shows the main price; with
                        // Tags.ShowWSPMSPPrice the total view gets a 2-pixel top margin instead of
                        // mode 1's 9.
                        holder.mLinearLayoutDiscount.setVisibility(View.INVISIBLE);

                        if (Tags.ShowWSPMSPPrice) {
                            String str_MRPPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate,
                                    "##,###,##0.##");
                            holder.mTextViewSpecialPrice.setText(str_MRPPrice);
                            ProductBelowPart(holder.mLinearLayoutDiscount, holder.mTextViewSpecialPrice);
                            // Replaces the total price view's params with full width, wrapped
                            // height and a 2-pixel top margin, dropping any earlier rules.
                            MarginOnlyPriceTextView(holder.mTextViewTotalPrice);
                            Log.v("log_tag", "MRP Price 12 " + str_MRPPrice);
                            CommonClass.ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(mainActivity, holder.mTextViewTotalPrice, holder.mTextViewSpecialPrice,
                                    holder.mTextViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_MRPPrice, "");
                        } else {
                            String str_MainPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate,
                                    "##,###,##0.##");
                            holder.mTextViewSpecialPrice.setText(str_MainPrice);
                            CommonClass.Hide_Show_HomePagePriceAndDiscount(mainActivity, holder.mTextViewTotalPrice, holder.mTextViewSpecialPrice,
                                    holder.mTextViewDiscount, str_MainPrice, "");
                        }

                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.mTextViewSpecialPrice.getLayoutParams();
                        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                        holder.mTextViewSpecialPrice.setLayoutParams(layoutParams);
                    }
                }
            } else if (mStringWishlistPrice.equalsIgnoreCase("4")) {
                // Mode 4: a discount string that is present, including 0, either shows only the
                // main price under Tags.TAG_ONLY_PRICE or shows the discount block; 0.00 hides the
                // discount text.
                if (storeProductList.get(position).getDiscount() != null && !storeProductList.get(position).getDiscount().equalsIgnoreCase("")) {
                    if (Tags.TAG_ONLY_PRICE) {
                        holder.mTextViewSpecialPrice.setVisibility(View.VISIBLE);
                        holder.mTextViewSpecialPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,
                                storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                        holder.mTextViewTotalPrice.setVisibility(View.VISIBLE);

                    } else {
                        holder.mLinearLayoutDiscount.setVisibility(View.VISIBLE);
                        if (storeProductList.get(position).getDiscount().equalsIgnoreCase("0.00")) {
                            holder.mTextViewDiscount.setVisibility(View.GONE);
                        } else {
                            if (Tags.ShowRedDiscountPrice) {
                                holder.mTextViewDiscount.setVisibility(View.VISIBLE);
                            } else {
                                holder.mTextViewDiscount.setVisibility(View.GONE);
                            }
                        }
                        holder.mTextViewDiscount.setText(new DecimalFormat("##.##").format
                                (Double.valueOf(storeProductList.get(position).getDiscount())) + mGetLanguage.getStroff());
                    }

                }
                // Mode 4 always ends with the special price and total views visible, showing the
                // main price plainly or with the MRP prefix.
                if (Tags.ShowWSPMSPPrice) {
                    String str_MainPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                    holder.mTextViewSpecialPrice.setVisibility(View.VISIBLE);
                    holder.mTextViewSpecialPrice.setText(str_MainPrice);
                    holder.mTextViewTotalPrice.setVisibility(View.VISIBLE);
                    Log.v("log_tag", "MRP Price 13 " + str_MainPrice);
                    CommonClass.ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(mainActivity, holder.mTextViewTotalPrice, holder.mTextViewSpecialPrice,
                            holder.mTextViewDiscount, Tags.PRICE_MRP, Tags.PRICE_WSP, str_MainPrice, "");
                } else {
                    String str_MainPrice = Utility.getDecimalFormateForCheckout(mainActivity, storeProductList.get(position).getPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                    holder.mTextViewSpecialPrice.setVisibility(View.VISIBLE);
                    holder.mTextViewSpecialPrice.setText(str_MainPrice);
                    holder.mTextViewTotalPrice.setVisibility(View.VISIBLE);
                    CommonClass.Hide_Show_HomePagePriceAndDiscount(mainActivity, holder.mTextViewTotalPrice, holder.mTextViewSpecialPrice,
                            holder.mTextViewDiscount, str_MainPrice, "");
                }
                holder.mTextViewTotalPrice.setVisibility(View.VISIBLE);
            } else {

                // Any other price mode, including 0, 2 and empty, hides the discount block and
                // both price views.
                holder.mLinearLayoutDiscount.setVisibility(View.GONE);
                holder.mTextViewSpecialPrice.setVisibility(View.GONE);
                holder.mTextViewTotalPrice.setVisibility(View.GONE);

            }


            // Tap routing for all product flags, the same tree the banner rows use.
            row_view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String strId = "";
                    String strType = "";
                    // With an empty product id and an empty category id, a non-empty brand id
                    // becomes strId with type Brand; otherwise the category id is used with an
                    // empty type.
                    if (storeProductList.get(position).getProduct_id().equalsIgnoreCase("") &&
                            storeProductList.get(position).getCategoryId().equalsIgnoreCase("")) {
                        if (storeProductList.get(position).getBrandID() != null) {
                            if (!storeProductList.get(position).getBrandID().equalsIgnoreCase("")) {
                                strId = storeProductList.get(position).getBrandID();
                                strType = "Brand";
                            } else {
                                strId = storeProductList.get(position).getCategoryId();
                                strType = "";
                            }
                        } else {
                            strId = storeProductList.get(position).getCategoryId();
                            strType = "";
                        }

                    } else {
                        strId = storeProductList.get(position).getCategoryId();
                        strType = "";
                    }
                    // A non-empty external URL always goes to performClick; otherwise an item with
                    // a theme, category or product id goes to FragmentHomeNewTheme.
                    if (storeProductList.get(position).getExternalURL() != null) {
                        if (!storeProductList.get(position).getExternalURL().equalsIgnoreCase("")) {
                            performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(),
                                    strId, storeProductList.get(position).getSku(), strType);
                        } else {
                            if (storeProductList.get(position).getItemThemeID().equalsIgnoreCase("") &&
                                    storeProductList.get(position).getCategoryId().equalsIgnoreCase("") &&
                                    storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                                performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(),
                                        strId, storeProductList.get(position).getSku(), strType);
                            } else {
                                FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(),
                                        storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(), storeProductList.get(position).getSku(), strId, false, view);
                            }
                        }
                    } else {
                        // A null URL follows the same theme, category and product test, and
                        // performClick then handles it without a URL.
                        if (storeProductList.get(position).getItemThemeID().equalsIgnoreCase("") &&
                                storeProductList.get(position).getCategoryId().equalsIgnoreCase("") &&
                                storeProductList.get(position).getProduct_id().equalsIgnoreCase("")) {
                            performClick(position, storeProductList.get(position).getExternalURL(), storeProductList.get(position).getProduct_id(),
                                    strId, storeProductList.get(position).getSku(), strType);
                        } else {
                            FragmentHomeNewTheme.HomeToNewCategoryHomePageScreen(storeProductList.get(position).getCategoryId(),
                                    storeProductList.get(position).getProduct_id(), storeProductList.get(position).getItemThemeID(), storeProductList.get(position).getSku(), strId, false, view);
                        }
                    }
                }
            });

            // Registered after the tap listener is set, as in the banner branches.
            ClickGuard.guard(row_view);
            return row_view;
        }
    }

    /**
     * Sets the quick add button's visibility from the add-button preference, then lets the price
     * mode override it: modes 0, 2 and 4 hide it, mode 3 hides it for a user whose is_active is 2,
     * and mode 1 applies the add-button preference again. For example, add-button 1 with mode 4
     * ends hidden, and with mode 3 and an active user it stays visible.
     */
    private void CartBtnChangeBG(final int position, Button button_action) {
        if (!mStringAddButton.equalsIgnoreCase("")) {
            if (mStringAddButton.equalsIgnoreCase("1")) {
                // Show the cart
                button_action.setVisibility(View.VISIBLE);
            } else {
                // hide the cart
                button_action.setVisibility(View.GONE);
            }
        } else {
            button_action.setVisibility(View.GONE);
        }

        // Price modes 0 and 2 hide the button whatever the add-button preference says.
        if (!mStringWishlistPrice.equalsIgnoreCase("0")) {
            if (!mStringWishlistPrice.equalsIgnoreCase("2")) {
                // Mode 3 keeps the visibility set above unless the user's is_active is 2; each
                // level of the login data is checked for null first.
                if (mStringWishlistPrice.equalsIgnoreCase("3")) {
                    if (mGetLoginData != null && mGetLoginData.getData() != null) {
                        if (mGetLoginData.getData().getUser() != null) {
                            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                                // hide the add to cart
                                button_action.setVisibility(View.GONE);
                            }
                        }
                    }
                } else if (mStringWishlistPrice.equalsIgnoreCase("1")) {
                    // Mode 1 repeats the add-button test, so the result matches the first block.
                    if (!mStringAddButton.equalsIgnoreCase("")) {
                        if (mStringAddButton.equalsIgnoreCase("1")) {
                            // Show the cart
                            button_action.setVisibility(View.VISIBLE);
                        } else {
                            // hide the cart
                            button_action.setVisibility(View.GONE);
                        }
                    } else {
                        button_action.setVisibility(View.GONE);
                    }
                } else if (mStringWishlistPrice.equalsIgnoreCase("4")) {
                    // hide the add to cart
                    button_action.setVisibility(View.GONE);
                }
            } else {
                // hide the add to cart
                button_action.setVisibility(View.GONE);
            }
        } else {
            // hide the add to cart
            button_action.setVisibility(View.GONE);
        }

        // The listener captures position, so a tap opens OpenCustomBottomSheet for the item this
        // button was last bound to.
        button_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenCustomBottomSheet(position, v);
            }
        });
    }

    /**
     * Reads the product from prd_ListingData at the given position, so that list must line up with
     * storeProductList. A product whose home type is not simple opens BotomSheet_Dialog with its
     * details; a simple one is built into a fresh StoreProduct and sent to the cart through loader
     * 0, the same flow as the vertical add-to-cart text.
     */
    public void OpenCustomBottomSheet(final int position, View v) {
        if (!prd_ListingData.get(position).getProductHomeType().equalsIgnoreCase("simple")) {
            // The bottom sheet gets the whole ProductDetailVO and is shown on the activity's
            // support fragment manager.
            final BotomSheet_Dialog openBottomSheet = new BotomSheet_Dialog(mainActivity, prd_ListingData.get(position));
            openBottomSheet.show(mainActivity.getSupportFragmentManager(), openBottomSheet.getTag());
        } else {
            // A new StoreProduct is filled from the detail entry, so nothing in storeProductList
            // is changed by this path.
            StoreProduct mStoreProduct = new StoreProduct();

            Log.v("log_tag", "Image  " + prd_ListingData.get(position).getImageMain());
            mStoreProduct.setImgUrl(prd_ListingData.get(position).getImageMain());
            mStoreProduct.setAvailable_stock(String.valueOf(prd_ListingData.get(position).getAvailableStock()));
            mStoreProduct.setProductDetailType(prd_ListingData.get(position).getProductdetailtype());
            mStoreProduct.setStringPickupOnly(prd_ListingData.get(position).getProductPickuponly());
            mStoreProduct.setDiscount(String.valueOf(prd_ListingData.get(position).getDiscount()));
            mStoreProduct.setCashondelivery(prd_ListingData.get(position).getCashondelivery());
            mStoreProduct.setTaxRate(prd_ListingData.get(position).getTaxRate());
            mStoreProduct.setMinimum_qty(prd_ListingData.get(position).getMinimumQty());
            mStoreProduct.setMaximum_qty(prd_ListingData.get(position).getMaximumQty());
            mStoreProduct.setQty_increment(prd_ListingData.get(position).getQtyIncrement());
            mStoreProduct.setSpecialprice(String.valueOf(prd_ListingData.get(position).getSpecialPrice()));
            mStoreProduct.setSku(prd_ListingData.get(position).getSku());
            mStoreProduct.setStringPickup_COD(prd_ListingData.get(position).getPickupCod());
            mStoreProduct.setProduct_id(prd_ListingData.get(position).getProductId());
            mStoreProduct.setProductHomeType(prd_ListingData.get(position).getProductHomeType());
            mStoreProduct.setName(prd_ListingData.get(position).getProduct_name());
            mStoreProduct.setMagentoId(prd_ListingData.get(position).getProductId());
            mStoreProduct.setTypeId(prd_ListingData.get(position).getTypeId());
            // The cart price comes from the each-price field of the detail entry.
            mStoreProduct.setPrice(prd_ListingData.get(position).getEachPrice());
            mStoreProduct.setUpcNumber(prd_ListingData.get(position).getUpcNumber());

            // The product is marked inCart and tied to the logged-in user's id before it is sent.
            mStoreProduct.setInCart(true);
            mStoreProduct.setUniqueId(mGetLoginData.getData().getUser().getQes_app_user_id());

            // Clearing first leaves exactly one product for AddCartData to send.
            storeProductArrayList.clear();
            storeProductArrayList.add(mStoreProduct);

            // Uses loader id 0, like the vertical add-to-cart text, so starting one cancels any
            // pending result of the other.
            mainActivity.getLoaderManager().restartLoader(0, null,
                    new LoaderManager.LoaderCallbacks<TaskExecutor>() {
                        @Override
                        public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                            AddCartData data = new AddCartData(mainActivity, args);
                            return new LoaderTaskAndroid<TaskExecutor>(mainActivity, data);
                        }

                        @Override
                        public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                            try {

                                // The finished loader is destroyed first so its result is not
                                // delivered again.
                                mainActivity.getLoaderManager().destroyLoader(0);

                                // The network error flag is checked first, then the other-error
                                // flag, and only then the reply; status 1 means success, any other
                                // status just shows the message, and a null reply or status shows
                                // nothing.
                                if (mPostParseGet.isNetError) {
                                    Snackbar.with(mainActivity)
                                            .text(mGetLanguage.getCheckinternet())
                                            .show(mainActivity);
                                } else if (mPostParseGet.isOtherError) {
                                    Snackbar.with(mainActivity)
                                            .text(mGetLanguage.getNotabletocommunicatewithserver())
                                            .show(mainActivity);

                                } else {
                                    if (serverResponseVOCart != null) {
                                        if (serverResponseVOCart.getStatus() != null) {
                                            if (serverResponseVOCart.getStatus().equalsIgnoreCase("1")) {
                                                // The analytics event takes SKU and price from
                                                // storeProductList at this position, while the cart
                                                // row stored below comes from prd_ListingData.
                                                mCommonHelper.logAddedToCartEvent(mainActivity, storeProductList.get(
                                                        position).getSku(),
                                                        "Product",
                                                        mStringCurrency,
                                                        storeProductList
                                                                .get(position)
                                                                .getPrice());

                                                // Stores the item in the local cart under the user
                                                // id, then re-reads the total count for this
                                                // supplier and user to refresh the activity's badge.
                                                DBService dbService = new DBService();
                                                dbService.addOrUpdateSingleItemToCartHomeScreen(
                                                        mainActivity, mStoreProduct, mGetLoginData.getData().getUser().getQes_app_user_id());

                                                cartCount = dbService.getTotalCartCount(mainActivity,
                                                        Tags.SUPPLIER_ID,
                                                        mGetLoginData.getData().getUser().getQes_app_user_id());
                                                mainActivity.updateCartCount(cartCount);

                                                Snackbar.with(mainActivity)
                                                        .text(serverResponseVOCart.getMsg())
                                                        .show(mainActivity);

                                                // let the vertical listing refresh its cart state
                                                Intent intent_notification_received = new Intent();
                                                intent_notification_received.setAction("verticalview");
                                                mainActivity.sendBroadcast(intent_notification_received);

                                            } else {
                                                Snackbar.with(mainActivity)
                                                        .text(serverResponseVOCart.getMsg())
                                                        .show(mainActivity);
                                            }
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                            // Runs after every result, success or failure, so the rows are redrawn
                            // and getView recomputes inCart from the cart database.
                            notifyDataSetChanged();
                        }

                        @Override
                        public void onLoaderReset(Loader<TaskExecutor> loader) {
                        }
                    });

        }
    }

    /**
     * Does nothing unless the product id, category id or URL is non-empty. A non-empty URL opens
     * FragmentWebviewGeneral; otherwise a product id opens FragmentProductDetails, and without one
     * category_id opens FragmentProductListing, as a brand listing when cattype is Brand and a
     * category listing otherwise. For example, an empty URL and product id with category_id 7 and
     * an empty type opens the category 7 listing.
     */
    public void performClick(int position, String urlGeneral, String product_id, String category_id, String sku, String cattype) {

        // A null URL with empty product and category ids fails this test, so the tap then has no
        // effect.
        if ((!product_id.equalsIgnoreCase("")) || (!category_id.equalsIgnoreCase("")) || (urlGeneral != null && !urlGeneral.equalsIgnoreCase(""))) {
            // A null URL skips to the last else below, which repeats the product and listing
            // choices of the empty-URL case.
            if (urlGeneral != null) {
                if (!urlGeneral.equalsIgnoreCase("")) {
                    // The URL goes to the web view fragment under Tags.URL_GENERAL, and the
                    // fragment is added with an open transition, using its class name as the tag.
                    FragmentWebviewGeneral mFragmentHtmlTextviewGenral = new FragmentWebviewGeneral();
                    Bundle arg_html_textview = new Bundle();
                    arg_html_textview.putString(Tags.URL_GENERAL, urlGeneral);
                    mFragmentHtmlTextviewGenral.setArguments(arg_html_textview);
                    mainActivity.addFragment(mFragmentHtmlTextviewGenral, true,
                            FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                            mFragmentHtmlTextviewGenral.getClass().getName());
                } else {
                    // A product id wins over the category or brand id when both are present.
                    if (!product_id.equalsIgnoreCase("")) {
                        FragmentProductDetails mFragmentProductDetails = new FragmentProductDetails();
                        Bundle mBundleProductId = new Bundle();
                        // Product details get the SKU and product id, with isFromOrder set to true
                        // and isForSearchHide set to false.
                        mBundleProductId.putString(Tags.Sku_id, sku);
                        mBundleProductId.putString(Tags.Product_id, product_id);
                        mBundleProductId.putBoolean(Tags.isFromOrder, true);
                        mBundleProductId.putBoolean(Tags.isForSearchHide, false);
                        mFragmentProductDetails.setArguments(mBundleProductId);
                        // The details fragment is added under Tags.TAG_FRAGMENT_PRODUCT_DETAIL,
                        // while the listing and web view fragments use their class names as tags.
                        mainActivity.addFragment(mFragmentProductDetails, true,
                                FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                                Tags.TAG_FRAGMENT_PRODUCT_DETAIL);


                    } else {
                        // The Brand comparison ignores case; the brand id is passed under
                        // Tags.CATEGORY_KEY with cattype set to brands.
                        if (cattype.equalsIgnoreCase("Brand")) {
                            FragmentProductListing mFragmentProductListing = new FragmentProductListing();
                            Bundle mBundle = new Bundle();
                            mBundle.putBoolean("FROM_SEARCH", false);
                            mBundle.putString("cattype", "brands");
                            mBundle.putString(Tags.CATEGORY_KEY, category_id);
                            mFragmentProductListing.setArguments(mBundle);

                            mainActivity.addFragment(mFragmentProductListing, true,
                                    FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                                    mFragmentProductListing.getClass().getName());
                        } else {
                            // A category listing gets empty product name and key, the category id,
                            // and both search flags set to false.
                            FragmentProductListing mFragmentProductListing = new FragmentProductListing();
                            Bundle mBundle = new Bundle();
                            mBundle.putString(Tags.PRODUCT_NAME, "");
                            mBundle.putString(Tags.PRODUCT_KEY, "");
                            mBundle.putString(Tags.CATEGORY_KEY, category_id);
                            mBundle.putBoolean("FROM_SEARCH", false);
                            mBundle.putBoolean(Tags.isForSearchHide, false);
                            mFragmentProductListing.setArguments(mBundle);

                            mainActivity.addFragment(mFragmentProductListing, true,
                                    FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                                    mFragmentProductListing.getClass().getName());
                        }

                    }
                }
            } else {
                // Same product-or-listing choice as the empty-URL case above, reached when the URL
                // is null.
                if (!product_id.equalsIgnoreCase("")) {
                    FragmentProductDetails mFragmentProductDetails = new FragmentProductDetails();
                    Bundle mBundleProductId = new Bundle();
                    mBundleProductId.putString(Tags.Sku_id, sku);
                    mBundleProductId.putString(Tags.Product_id, product_id);
                    mBundleProductId.putBoolean(Tags.isFromOrder, true);
                    mBundleProductId.putBoolean(Tags.isForSearchHide, false);
                    mFragmentProductDetails.setArguments(mBundleProductId);
                    mainActivity.addFragment(mFragmentProductDetails, true,
                            FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                            Tags.TAG_FRAGMENT_PRODUCT_DETAIL);


                } else {

                    // For a brand tap the id in category_id is the brand id chosen by the row's
                    // tap handler.
                    if (cattype.equalsIgnoreCase("Brand")) {
                        FragmentProductListing mFragmentProductListing = new FragmentProductListing();
                        Bundle mBundle = new Bundle();
                        mBundle.putBoolean("FROM_SEARCH", false);
                        mBundle.putString("cattype", "brands");
                        mBundle.putString(Tags.CATEGORY_KEY, category_id);
                        mFragmentProductListing.setArguments(mBundle);

                        mainActivity.addFragment(mFragmentProductListing, true,
                                FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                                mFragmentProductListing.getClass().getName());
                    } else {
                        FragmentProductListing mFragmentProductListing = new FragmentProductListing();
                        Bundle mBundle = new Bundle();
                        mBundle.putString(Tags.PRODUCT_NAME, "");
                        mBundle.putString(Tags.PRODUCT_KEY, "");
                        mBundle.putString(Tags.CATEGORY_KEY, category_id);
                        mBundle.putBoolean("FROM_SEARCH", false);
                        mBundle.putBoolean(Tags.isForSearchHide, false);
                        mFragmentProductListing.setArguments(mBundle);

                        mainActivity.addFragment(mFragmentProductListing, true,
                                FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                                mFragmentProductListing.getClass().getName());
                    }

                }
            }
        }
    }

    /**
     * Returns the currPosition field as it is.
     */
    public int getCurrentPosition() {
        return currPosition;
    }

    /**
     * Acts only when Tags.bln_OutOfStockDisplayToAllPage is set and a stock value is given: 0
     * writes the localized out-of-stock text on a red badge rounded on the right, and any other
     * value hides the view. A null value or a cleared flag leaves the view unchanged, and the 0
     * case does not set it visible again.
     */
    private void FunctionOutOfStock(TextView mTextViewOutofStock_val, String stock_status) {
        if (Tags.bln_OutOfStockDisplayToAllPage) {
            if (stock_status != null) {
                if (stock_status.equalsIgnoreCase("0")) {
                    mTextViewOutofStock_val.setText(mGetLanguage.getOutofstock());
                    GradientDrawable gd = new GradientDrawable();
                    gd.setShape(GradientDrawable.RECTANGLE);
                    // The same right-side 20-pixel rounding as the tag badges, given here as whole
                    // numbers.
                    gd.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                    gd.setColor(Color.RED);
                    mTextViewOutofStock_val.setBackground(gd);
                } else {
                    mTextViewOutofStock_val.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Replaces the block's layout params with full width, wrapped height and a rule to sit below
     * the given view. The block must sit in a RelativeLayout beside that view, which needs an id,
     * and any earlier rules or margins on the block are dropped.
     */
    private void ProductBelowPart(RelativeLayout mRelativeLayoutbtm, TextView mTextViewTitle) {
        RelativeLayout.LayoutParams param_textview = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        param_textview.addRule(RelativeLayout.BELOW, mTextViewTitle.getId());
        mRelativeLayoutbtm.setLayoutParams(param_textview);
    }

    /**
     * Replaces the view's params with full width, wrapped height and a 9-pixel top margin,
     * dropping any earlier rules such as vertical centring.
     */
    private void MarginSetTextView(TextView mTextViewTItle) {
        RelativeLayout.LayoutParams para_title = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        para_title.setMargins(0, 9, 0, 0);
        mTextViewTItle.setLayoutParams(para_title);
    }

    /**
     * Same as MarginSetTextView but with a 2-pixel top margin; the margin is in pixels, so it
     * looks smaller on denser screens.
     */
    private void MarginOnlyPriceTextView(TextView mTextViewSpecialPrice) {
        RelativeLayout.LayoutParams para_onlyprice = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        para_onlyprice.setMargins(0, 2, 0, 0);
        mTextViewSpecialPrice.setLayoutParams(para_onlyprice);
    }
}
