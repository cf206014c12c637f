package com.fendano.FIKSOS.comman.utils.ui;
import android.app.FragmentTransaction;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.loaders.LoaderTaskAndroid;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.AddCartServiceNew;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.views.BotomSheet_Dialog;
import com.fendano.FIKSOS.views.FragmentProductDetails;
import com.fendano.FIKSOS.views.FragmentProductListing;
import com.fendano.FIKSOS.views.FragmentWebviewGeneral;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;
import com.fendano.FIKSOS.vos.StoreProduct;
import java.util.ArrayList;

public class HorizontalListAdapter extends ArrayAdapter<StoreProduct> {
    Context context;
    private ArrayList<StoreProduct> storeProductList;
    private ArrayList<ProductDetailVO> prd_ListingData;
    MainActivity mainActivity;

    GetLoginData mGetLoginData;
    CommonHelper mCommonHelper;
    ArrayList<StoreProduct> storeProductArrayList;
    PostParseGet mPostParseGet;
    ServerResponseVO serverResponseVOCart;
    int cartCount = 0;

    public int currPosition = 0;
    String mStringAddButton = "", mStringWishlistPrice = "", mStringCurrency = "";

    private GetLanguageData.GetLanguage mGetLanguage;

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

        if (!mStringWishlistPrice.equalsIgnoreCase("0")) {
            if (!mStringWishlistPrice.equalsIgnoreCase("2")) {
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

        button_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OpenCustomBottomSheet(position, v);
            }
        });
    }

    public void OpenCustomBottomSheet(final int position, View v) {
        if (!prd_ListingData.get(position).getProductHomeType().equalsIgnoreCase("simple")) {
            final BotomSheet_Dialog openBottomSheet = new BotomSheet_Dialog(mainActivity, prd_ListingData.get(position));
            openBottomSheet.show(mainActivity.getSupportFragmentManager(), openBottomSheet.getTag());
        } else {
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
            mStoreProduct.setPrice(prd_ListingData.get(position).getEachPrice());
            mStoreProduct.setUpcNumber(prd_ListingData.get(position).getUpcNumber());

            mStoreProduct.setInCart(true);
            mStoreProduct.setUniqueId(mGetLoginData.getData().getUser().getQes_app_user_id());

            storeProductArrayList.clear();
            storeProductArrayList.add(mStoreProduct);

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

                                mainActivity.getLoaderManager().destroyLoader(0);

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
                                                mCommonHelper.logAddedToCartEvent(mainActivity, storeProductList.get(
                                                        position).getSku(),
                                                        "Product",
                                                        mStringCurrency,
                                                        storeProductList
                                                                .get(position)
                                                                .getPrice());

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


                            notifyDataSetChanged();
                        }

                        @Override
                        public void onLoaderReset(Loader<TaskExecutor> loader) {
                        }
                    });

        }
    }

    public class AddCartData extends TaskExecutor {
        protected AddCartData(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            AddCartServiceNew serviceNew = new AddCartServiceNew();
            serverResponseVOCart = serviceNew.addCart(mainActivity, storeProductArrayList, mGetLoginData.getData().getUser().getApp_user_email(),
                    mGetLoginData.getData().getUser().getQes_app_user_id(), Tags.SUPPLIER_ID);

            return null;
        }
    }

    public void performClick(int position, String urlGeneral, String product_id, String category_id, String sku, String cattype) {

        if ((!product_id.equalsIgnoreCase("")) || (!category_id.equalsIgnoreCase(""))) {
            if (urlGeneral != null) {
                if (!urlGeneral.equalsIgnoreCase("")) {
                    FragmentWebviewGeneral mFragmentHtmlTextviewGenral = new FragmentWebviewGeneral();
                    Bundle arg_html_textview = new Bundle();
                    arg_html_textview.putString(Tags.URL_GENERAL, urlGeneral);
                    mFragmentHtmlTextviewGenral.setArguments(arg_html_textview);
                    mainActivity.addFragment(mFragmentHtmlTextviewGenral, true,
                            FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                            mFragmentHtmlTextviewGenral.getClass().getName());
                } else {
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
            } else {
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

    public int getCurrentPosition() {
        return currPosition;
    }

    private class HolderBanner {
        ImageView mImageView;
        RelativeLayout mRelativeSmall;
    }

    private class HolderVideoPlay {
        RelativeLayout mRelativeVideo;
        LinearLayout lnr_VideoPlay;
        RelativeLayout lnr_Mute_unmute;
        ImageView img_VideoMute;
    }

    private class HolderVideoThumb {
        ImageView mDisplayThumbImage;
        RelativeLayout mRelativeLayout;
    }

    private class HolderSplit {
        ImageView mImageViewOne;
    }

    private class HolderSplitVertical {
        ImageView mImageViewOne;
        RelativeLayout rlt_ImageHor_Split;
    }

    private class Holder {
        ImageView mSimpleDraweeView;
        TextView mTextViewTitle;
        TextView mTextViewTotalPrice;
        TextView mTextViewSpecialPrice;
        TextView mTextViewDiscount;
        TextView mTextViewSKU;
        RelativeLayout mRelativeMain;
        RelativeLayout mLinearLayoutDiscount;
        TextView mTextViewTag1;
        TextView mTextViewTag2;
        RelativeLayout mRelativeLayoutTop;
        TextView mTextViewExpiryDate;
        TextView mTextViewOutofStock;
        TextView mTextViewAddCart;
        ImageView mVeg_NonVeg_Icon;
        Button btn_AddBagQuick;
    }

    private class HolderVertical {
        ImageView mSimpleDraweeView;
        TextView mTextViewTitle;
        TextView mTextViewTotalPrice;
        TextView mTextViewSpecialPrice;
        TextView mTextViewDiscount;
        TextView mTextViewSKU;
        TextView mTextViewTag1;
        TextView mTextViewTag2;
        LinearLayout lnr_Orientation;
        TextView mTextViewOutofStock;
        TextView mTextviewOutOfStock;
        ImageView mVeg_NonVeg_Icon;
        Button btn_AddBagQuick;
    }

    private class HolderBottom {
        SimpleDraweeView mSimpleDraweeView;
    }

    private class HolderBannerMultiple {
        GridView grd_Image;
    }

    private class HolderBannerlarge {
        ImageView mImageView;
        RelativeLayout mRelativeLayout;
    }

    private void FunctionOutOfStock(TextView mTextViewOutofStock_val, String stock_status) {
        if (Tags.bln_OutOfStockDisplayToAllPage) {
            if (stock_status != null) {
                if (stock_status.equalsIgnoreCase("0")) {
                    mTextViewOutofStock_val.setText(mGetLanguage.getOutofstock());
                    GradientDrawable gd = new GradientDrawable();
                    gd.setShape(GradientDrawable.RECTANGLE);
                    gd.setCornerRadii(new float[]{0, 0, 20, 20, 20, 20, 0, 0});
                    gd.setColor(Color.RED);
                    mTextViewOutofStock_val.setBackground(gd);
                } else {
                    mTextViewOutofStock_val.setVisibility(View.GONE);
                }
            }
        }
    }

    private void ProductBelowPart(RelativeLayout mRelativeLayoutbtm, TextView mTextViewTitle) {
        RelativeLayout.LayoutParams param_textview = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        param_textview.addRule(RelativeLayout.BELOW, mTextViewTitle.getId());
        mRelativeLayoutbtm.setLayoutParams(param_textview);
    }

    private void MarginSetTextView(TextView mTextViewTItle) {
        RelativeLayout.LayoutParams para_title = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        para_title.setMargins(0, 9, 0, 0);
        mTextViewTItle.setLayoutParams(para_title);
    }

    private void MarginOnlyPriceTextView(TextView mTextViewSpecialPrice) {
        RelativeLayout.LayoutParams para_onlyprice = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        para_onlyprice.setMargins(0, 2, 0, 0);
        mTextViewSpecialPrice.setLayoutParams(para_onlyprice);
    }
}
