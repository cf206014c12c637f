package com.fendano.FIKSOS.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.tasks.Task;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.adapter.Horizontal_Share_Image_Adapter;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.AddCartMuTiVarient;
import com.fendano.FIKSOS.vos.PackageVO;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;

public class FragmentProductDetails extends NonCartFragment implements ViewPager.OnPageChangeListener, AttributeSelectionManagerTemp.OnAttributeChangeListener, View.OnClickListener {
    public Horizontal_Share_Image_Adapter horizontal_Adapter;
    public ProductDetailVO mProductDetailVO;
    public LinearLayout mLinearLayoutAttributeMain, mLinearLayoutAddToCart, mLinearLayoutUpdateQty, mLinearLayoutPriceDrop;
    public LinearLayout mLinearLayoutWishlist;
    public GetLoginData mGetLoginData;
    public CommonHelper mCommonHelper;
    public String mStringWishlistPrice, mStringshow_nofity_price_drop;
    public TextView mTextViewInStock, mTextViewMinimumQty, mTextViewMinimumQtyB2C;
    public View mViewLines;
    public MainActivity mainActivity;
    public LinearLayout mLinearQuickCheckout;
    public TextView mTextQuickCheckout;
    boolean bln_OutofStock;
    private TextView txt_PieceSet, txt_TotalPiece;
    private LinearLayout lnr_PieceSelection;
    private RecyclerView rcl_ListingData;
    private listing_adapter_product_details rcl_adapter;
    private boolean bln_Express_CartPage;
    AddCartMuTiVarient AddCart;

    private GetLanguageData.GetLanguage mGetLanguage;

    private void ShareNormalText(Intent intent, String text) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        try {

            Bitmap bitmap = BitmapFactory.decodeStream(new URL(mProductDetailVO.getImage()).openConnection().getInputStream());
            Bitmap mBitmapIcon = BitmapFactory.decodeResource(this.getResources(), R.mipmap.ic_launcher);

            if (bitmap != null) {
                Utility.debugger("jvs task in if.....");

                Uri finalUri = Horizontal_Share_Image_Adapter.saveImage(mainActivity, bitmap);
                if (finalUri != null) {
                    intent.putExtra(Intent.EXTRA_STREAM, finalUri);
                    startActivity(Intent.createChooser(intent, mGetLanguage.getSharevia()));
                }
            } else {
                // product image could not be loaded, share the app icon instead
                Uri finalUri = Horizontal_Share_Image_Adapter.saveImage(mainActivity, mBitmapIcon);
                intent.putExtra(Intent.EXTRA_STREAM, finalUri);
                Utility.debugger("jvs task in else.....");

                startActivity(Intent.createChooser(intent, mGetLanguage.getSharevia()));
            }


        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void shareMultipleImages(ArrayList<Uri> imageUris, Activity activity, String text,
                                    boolean isWhatsapp, boolean isInstaStory, boolean isOtherShare) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
        shareIntent.setType("text/plain");
        shareIntent.setType("image/png");

        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        shareIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Share Product Images");
        if (isWhatsapp || isInstaStory || isOtherShare) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, text);
        }
        shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imageUris);
        activity.startActivity(Intent.createChooser(shareIntent, "Share Images"));
    }


    // this event is triggered when the current page is scrolled
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    // this event is triggered when the scroll state is changed
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    // make arraylist of selected images
    private ArrayList<Uri> AllImageList() {
        ArrayList<Uri> ImageList = new ArrayList<>();
        if (horizontal_Adapter.getSelected().size() > 0) {
            for (int i = 0; i < horizontal_Adapter.getSelected().size(); i++) {
                ImageList.add(horizontal_Adapter.getSelected().get(i).getImageSelectionURI());
                Log.v("log_tag", "URL " + horizontal_Adapter.getSelected().get(i).getImageURL());
            }
            Log.v("log_tag", "Size " + ImageList.size());
        }
        return ImageList;
    }

    private Task<ShortDynamicLink> buildDeepLink(String deepLink) {
        final String deeplink = getString(R.string.deep_link_host);

        return FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(deepLink))
                .setDomainUriPrefix(deeplink)
                .setNavigationInfoParameters(new DynamicLink.NavigationInfoParameters.Builder().build())
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder().setMinimumVersion(22).build())
                .buildShortDynamicLink();
    }


    private void OnePageCheckoutUI() {
        if (Tags.bln_QuickCheckout_Feature) {
            Log.v("log_tag", "Vis ");
            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                Log.v("log_tag", "Gone guest");
                mLinearQuickCheckout.setVisibility(View.GONE);
            } else {
                if (Tags.bln_QuickCheckout_DetailsPage) {
                    if (Tags.Listing_Varient_Product_DetailsPage) {
                        mLinearQuickCheckout.setVisibility(View.GONE);
                    } else {
                        mLinearQuickCheckout.setVisibility(View.VISIBLE);
                        mLinearQuickCheckout.setBackgroundColor(Color.parseColor(Tags.str_QuickCheckoutButtonbg_Color));
                        mTextQuickCheckout.setText(Tags.str_QuickCheckoutButton_Name);
                        mTextQuickCheckout.setTextColor(Color.parseColor(Tags.str_QuickCheckoutText_Color));

                        mLinearQuickCheckout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.v("log_tag", "First Add Cart");
                                QuickCheckoutFeature();
                            }
                        });
                        mTextQuickCheckout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Log.v("log_tag", "First Add Cart Text ");
                                QuickCheckoutFeature();
                            }
                        });
                    }
                } else {
                    mLinearQuickCheckout.setVisibility(View.GONE);
                }
            }
        } else {
            Log.v("log_tag", "Gone");
            mLinearQuickCheckout.setVisibility(View.GONE);
        }
    }

    private void QuickCheckoutFeature() {
        bln_Express_CartPage = true;
        if (bln_OutofStock) {
            Snackbar.with(mainActivity).text(getActivity().getResources().getString(R.string.OutofStock)).show(mainActivity);
        } else {
            cartClick("1");
        }
    }

    private void VarientListWiseSelection_TwoAttribute() {
        if (mProductDetailVO.getStockStatus() != null && mProductDetailVO.getStockStatus().equalsIgnoreCase("1")) {
            //in stock
            mTextViewInStock.setText(mGetLanguage.getInstock());
            bln_OutofStock = false;
            mTextViewInStock.setTextColor(getResources().getColor(R.color.green_instock));
            if (Tags.MinSTOCKOrder) {
                mTextViewInStock.setVisibility(View.VISIBLE);
                mTextViewMinimumQtyB2C.setVisibility(View.VISIBLE);
                mViewLines.setVisibility(View.VISIBLE);
                mTextViewMinimumQty.setVisibility(View.VISIBLE);
            } else {
                mTextViewInStock.setVisibility(View.GONE);
                mTextViewMinimumQtyB2C.setVisibility(View.GONE);
                mViewLines.setVisibility(View.GONE);
                mTextViewMinimumQty.setVisibility(View.GONE);
            }
        } else {
            //out of stock
            mTextViewInStock.setText(mGetLanguage.getOutofstock());
            bln_OutofStock = true;
            mTextViewInStock.setTextColor(getResources().getColor(R.color.red_color));
            if (Tags.MinSTOCKOrder) {
                mTextViewInStock.setVisibility(View.VISIBLE);
                mViewLines.setVisibility(View.VISIBLE);
            } else {
                mTextViewInStock.setVisibility(View.GONE);
                mViewLines.setVisibility(View.GONE);
            }
            mTextViewMinimumQty.setVisibility(View.GONE);
            mTextViewMinimumQtyB2C.setVisibility(View.GONE);
        }
        mLinearLayoutUpdateQty.setVisibility(View.GONE);
        rcl_ListingData.setVisibility(View.VISIBLE);
        mLinearLayoutAttributeMain.setVisibility(View.GONE);
        mLinearLayoutAddToCart.setVisibility(View.GONE);

        lnr_PieceSelection.setVisibility(View.VISIBLE);
        if (Tags.ShowAnoraFashionMultiple) {
        } else {
        }
        txt_PieceSet.setText(getResources().getString(R.string.NoSet) + " : " + "0");
        txt_TotalPiece.setText(getResources().getString(R.string.NoPiece) + " : " + "0");
        /*Body Configuration*/

        LinearLayout.LayoutParams mLinearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        mLinearLayoutWishlist.setLayoutParams(mLinearParams);
        if (mProductDetailVO.getPackageList() != null && mProductDetailVO.getPackageList().size() > 0) {
            rcl_adapter = new listing_adapter_product_details(getActivity(), mProductDetailVO.getPackageList(), mProductDetailVO, AddCart);
            rcl_ListingData.addItemDecoration(new DividerItemDecoration(getContext(), 1));
            rcl_ListingData.setHasFixedSize(true);
            rcl_ListingData.setNestedScrollingEnabled(false);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            rcl_ListingData.setLayoutManager(mLayoutManager);
            rcl_ListingData.setAdapter(rcl_adapter);
            Collections.sort(mProductDetailVO.getPackageList());

        }
    }

    private void VarientListWiseSelection_SingleAttribute() {
        if (mProductDetailVO.getStockStatus() != null && mProductDetailVO.getStockStatus().equalsIgnoreCase("1")) {
            //in stock
            mTextViewInStock.setText(mGetLanguage.getInstock());
            bln_OutofStock = false;
            mTextViewInStock.setTextColor(getResources().getColor(R.color.green_instock));
            if (Tags.MinSTOCKOrder) {
                mTextViewInStock.setVisibility(View.VISIBLE);
                mTextViewMinimumQtyB2C.setVisibility(View.VISIBLE);
                mViewLines.setVisibility(View.VISIBLE);
                mTextViewMinimumQty.setVisibility(View.VISIBLE);
            } else {
                mTextViewInStock.setVisibility(View.GONE);
                mTextViewMinimumQtyB2C.setVisibility(View.GONE);
                mViewLines.setVisibility(View.GONE);
                mTextViewMinimumQty.setVisibility(View.GONE);
            }

        } else {
            //out of stock
            mTextViewInStock.setText(mGetLanguage.getOutofstock());
            bln_OutofStock = true;
            mTextViewInStock.setTextColor(getResources().getColor(R.color.red_color));
            if (Tags.MinSTOCKOrder) {
                mTextViewInStock.setVisibility(View.VISIBLE);
                mViewLines.setVisibility(View.VISIBLE);
            } else {
                mTextViewInStock.setVisibility(View.GONE);
                mViewLines.setVisibility(View.GONE);
            }
            mTextViewMinimumQty.setVisibility(View.GONE);
            mTextViewMinimumQtyB2C.setVisibility(View.GONE);
        }
        mLinearLayoutUpdateQty.setVisibility(View.GONE);
        rcl_ListingData.setVisibility(View.VISIBLE);
        mLinearLayoutAttributeMain.setVisibility(View.GONE);
        mLinearLayoutAddToCart.setVisibility(View.GONE);
        /*lnr_PieceSelection*/
        lnr_PieceSelection.setVisibility(View.VISIBLE);
        if (Tags.ShowAnoraFashionMultiple) {

        } else {

        }
        txt_PieceSet.setText(getResources().getString(R.string.NoSet) + " : " + "0");
        txt_TotalPiece.setText(getResources().getString(R.string.NoPiece) + " : " + "0");
        /*Body Configuration*/
        //wishlist_parms
        LinearLayout.LayoutParams mLinearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
        mLinearLayoutWishlist.setLayoutParams(mLinearParams);


        if (mProductDetailVO.getPackageList() != null && mProductDetailVO.getPackageList().size() > 0) {
            rcl_adapter = new listing_adapter_product_details(getActivity(), mProductDetailVO.getPackageList(), mProductDetailVO, AddCart);
            rcl_ListingData.addItemDecoration(new DividerItemDecoration(getContext(), 1));
            rcl_ListingData.setHasFixedSize(true);
            rcl_ListingData.setNestedScrollingEnabled(false);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            rcl_ListingData.setLayoutManager(mLayoutManager);
            rcl_ListingData.setAdapter(rcl_adapter);
        }
    }


    private void EnableNotifyPriceDrop() {
        if (mStringWishlistPrice.equalsIgnoreCase("1") || mStringWishlistPrice.equalsIgnoreCase("3")) {
            if (mStringshow_nofity_price_drop.equalsIgnoreCase("1")) {

                if (Tags.bln_Enable_Price_Drop_Guest_Login) {
                    mLinearLayoutPriceDrop.setVisibility(View.VISIBLE);
                } else {
                    if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("1")) {
                        mLinearLayoutPriceDrop.setVisibility(View.VISIBLE);
                    } else {
                        mLinearLayoutPriceDrop.setVisibility(View.GONE);
                    }
                }

            } else {
                mLinearLayoutPriceDrop.setVisibility(View.GONE);
            }
        } else {
            mLinearLayoutPriceDrop.setVisibility(View.GONE);
        }
    }

    /*Inner Listing*/
    class listing_adapter_product_details extends RecyclerView.Adapter<FragmentProductDetails.listing_adapter_product_details.ViewHolder> {
        private String LABELID = "id", LABELKEY = "key", LABELTITLE = "title", OPTIONID = "id", OPTIONTITLE = "title";
        private String ATTRIBUTE_ID = "attribute_id", VALUE = "value";
        private Context mContext;
        private ArrayList<PackageVO> pck_Data;
        private ProductDetailVO mProductDetailVO;
        private AddCartMuTiVarient AddCart;

        public listing_adapter_product_details(Context mContext, ArrayList<PackageVO> pck_Data, ProductDetailVO mProductDetailVO, AddCartMuTiVarient AddCart) {
            this.mContext = mContext;
            this.pck_Data = pck_Data;
            this.mProductDetailVO = mProductDetailVO;
            this.AddCart = AddCart;
            mCommonHelper = new CommonHelper();
            mGetLanguage = new GetLanguageData.GetLanguage();

        }

        @Override
        public FragmentProductDetails.listing_adapter_product_details.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            View itemLayoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_listing_selection, parent, false);
            return new FragmentProductDetails.listing_adapter_product_details.ViewHolder(itemLayoutView);

        }

    }
}
