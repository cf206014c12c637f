package com.fendano.FIKSOS.views;
import android.app.Dialog;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.loaders.LoaderTaskWithoutProgressDialog;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.gsonvo.StoreCategoryVO;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.FIKSOS.comman.utils.ui.CenterLockHorizontalScrollview;
import com.fendano.FIKSOS.comman.utils.ui.HorizontalListAdapter;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.CustomOptionVO;
import com.fendano.FIKSOS.vos.PackageVO;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

public class FragmentProductDetails extends NonCartFragment implements ViewPager.OnPageChangeListener, AttributeSelectionManagerTemp.OnAttributeChangeListener, View.OnClickListener {

    public ImageView[] dots;
    public int dotsCount;
    boolean isAlreadyFavorite = false;
    public Double mIntQty;
    public int mIntAvailableQty;
    public TextView mTextViewAddToCart, txtBottomItemTitle;
    public CenterLockHorizontalScrollview horizontalSrollViewOtherItems;
    public LinearLayout mLinearDiscountCircle, mLinearLayoutSpecialPrice, mLinearLayoutDiscount, linearLayoutRelatedContainer;
    public TextView mTextViewDiscountPercentage;
    public TextView mTextViewDiscountPrice;
    public ImageView mImageViewAddToCart;
    public EditText mEditTextTotalQty;
    public ProgressBar mProgressBarRelated;
    public CommonHelper mCommonHelper;
    public ImageView mImageViewFavoriteCall;
    public ImageView mImageViewFavorite;
    public Dialog popupViewSingleSelection;
    public HorizontalListAdapter scrollAdapter;
    ArrayList<StoreCategoryVO> arrayListProductDetails;
    public PackageVO tempPackageVO;
    public TextView mTextViewMinimumQtyB2C;
    public TextView mTextViewMainPrice;
    public DBService mDbService;
    public ProductDetailVO mProductDetailVO;

    public RelativeLayout mRelativeLayoutRadio;
    public RelativeLayout  mRelativeLayoutMultipleMain;

    public String mStringSupplierId, mStringProductId;
    public GetLoginData mGetLoginData;
    public HashMap<String, PackageVO> stringPackageVOHashMap;
    public MainActivity mainActivity;
    double mADoubleCurrencyRate;
    private GetLanguageData.GetLanguage mGetLanguage;

    public PostParseGet mPostParseGet;

    public double selectedPrice, discountPrice;

    boolean bln_relatedITEM;
    private boolean bln_GoToCart;

    public void updateCartUI()
    {
        boolean isSkuAvailable = mDbService.isProductAvailableInCart(mainActivity, mProductDetailVO.getMagentoId(), mProductDetailVO.getSku(), mStringSupplierId, mProductDetailVO.getOptionstring(), mGetLoginData.getData().getUser().getQes_app_user_id(), mProductDetailVO.getProductHomeType());
        Utility.debugger("jvs update cart flag..." + isSkuAvailable);
        if (isSkuAvailable) {

            mImageViewAddToCart.setImageResource(R.drawable.ic_cart_add_white);
            mTextViewAddToCart.setText(mGetLanguage.getGotocart());
            bln_GoToCart = false;
        } else {
            mImageViewAddToCart.setImageResource(R.drawable.ic_cart_added_small_white);
            mTextViewAddToCart.setText(mGetLanguage.getAddtocart());
            bln_GoToCart = true;
        }

        if(!bln_relatedITEM)
        {
            getActivity().runOnUiThread(new Runnable() {
                public void run() {
                    Log.v("log_tag","Update Load Related Item 2");
                    loadRelatedItems();
                }
            });

        }
    }

    @Override
    public void onClick(View v) {

        CustomOptionVO mOptionVO = (CustomOptionVO) v.getTag();

        if (mOptionVO.getType().equalsIgnoreCase(Tags.CUSTOM_SINGLESELECTION_VIEW)) {

            mRelativeLayoutRadio.setVisibility(View.VISIBLE);
            mRelativeLayoutMultipleMain.setVisibility(View.GONE);
            singleOptionsView(mOptionVO,
                    mOptionVO.getmOptionVOs(), (EditText) v, false);
            final Window window = popupViewSingleSelection
                    .getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            wlp.height = 850;

            window.setAttributes(wlp);

            popupViewSingleSelection.show();
        } else if (mOptionVO.getType().equalsIgnoreCase(Tags.CUSTOM_MULTIPLESELECTION_VIEW)) {
            mRelativeLayoutRadio.setVisibility(View.GONE);
            mRelativeLayoutMultipleMain.setVisibility(View.VISIBLE);
            multipleOptionsView(mOptionVO, mOptionVO.getmOptionVOs(),
                    (EditText) v, false);
            final Window window = popupViewSingleSelection
                    .getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            window.setGravity(Gravity.CENTER);
            wlp.height = 850;
            window.setAttributes(wlp);

            popupViewSingleSelection.show();
        }

    }

    public void loadRelatedItems() {
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                GetRelatedProduct task = new GetRelatedProduct(mainActivity, null);
                return new LoaderTaskWithoutProgressDialog(mainActivity, task);
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);
                    if (mPostParseGet.isNetError) {
                        Snackbar.with(mainActivity)
                                .text(mGetLanguage
                                        .getCheckinternet())
                                .show(mainActivity);

                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(mainActivity)
                                .text(mGetLanguage.getNotabletocommunicatewithserver())
                                .show(mainActivity);

                    } else if(arrayListProductDetails!=null)

                    {

                            Log.v("log_tag","Value in Related Product Details Size "+arrayListProductDetails.size());
                            if(arrayListProductDetails!=null&& arrayListProductDetails.size()>0)
                            {
                                bln_relatedITEM=true;
                                for(int i=0;i<arrayListProductDetails.size();i++)
                                {

                                    View productHeads = mainActivity.getLayoutInflater().inflate(R.layout.product_detail_related_item, linearLayoutRelatedContainer, false);


                                    horizontalSrollViewOtherItems = (CenterLockHorizontalScrollview) productHeads.findViewById(R.id.horizontalSrollViewOtherItems);


                                    txtBottomItemTitle = (TextView) productHeads.findViewById(R.id.txtBottomItemTitle);


                                    TextView viewAll = (TextView) productHeads.findViewWithTag("horizontalViewTxtviewAll");
                                    viewAll.setTag(mStringProductId);
                                    viewAll.setVisibility(View.GONE);
                                    viewAll.setOnClickListener(new View.OnClickListener() {


                                        @Override
                                        public void onClick(View view) {
                                            if (!mCommonHelper.check_Internet(getActivity())) {
                                                Snackbar.with(mainActivity)
                                                        .text(mGetLanguage
                                                                .getCheckinternet())
                                                        .show(mainActivity);

                                            } else {
                                                FragmentProductListing mFragmentProductListing = new FragmentProductListing();
                                                Bundle bundle = new Bundle();
                                                bundle.putString(Tags.PRODUCT_NAME, "");
                                                bundle.putString(Tags.PRODUCT_KEY, "");
                                                bundle.putString(Tags.CATEGORY_KEY, (String) view.getTag());
                                                bundle.putBoolean("FROM_SEARCH", false);

                                                mFragmentProductListing.setArguments(bundle);
                                                // 4097 is the fragment-open transition
                                                mainActivity.addFragment(mFragmentProductListing, true, 4097, mFragmentProductListing.getClass()
                                                        .getName());

                                            }
                                        }
                                    });


                                    txtBottomItemTitle.setText(arrayListProductDetails.get(0).getTitle());
                                    txtBottomItemTitle.setVisibility(View.VISIBLE);

                                    scrollAdapter = new HorizontalListAdapter(mainActivity, R.layout.row_product, arrayListProductDetails.get(0).getProductList(), false, "products_horizontal", arrayListProductDetails.get(0).getProductDetailsVO());
                                    horizontalSrollViewOtherItems.setAdapter(mainActivity, scrollAdapter);
                                    horizontalSrollViewOtherItems.setVisibility(View.VISIBLE);
                                    mProgressBarRelated.setVisibility(View.GONE);
                                    linearLayoutRelatedContainer.setVisibility(View.VISIBLE);
                                    linearLayoutRelatedContainer.addView(productHeads);
                                }
                            }
                            else
                            {
                                linearLayoutRelatedContainer.setVisibility(View.GONE);
                                mProgressBarRelated.setVisibility(View.GONE);
                            }



                    }
                    else
                    {
                        Log.v("log_tag","Value else Related Item");
                    }

                } else
                {
                    Log.v("log_tag","Value Not Aded Related Item");
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        });

    }

    public void displayFavorite() {
        if (isAlreadyFavorite) {
            mImageViewFavorite.setImageResource(R.drawable.ic_wish_list_red);
            mImageViewFavoriteCall.setImageResource(R.drawable.ic_wish_list_red);
        } else {
            mImageViewFavorite.setImageResource(R.drawable.ic_wishilist_blue);
            mImageViewFavoriteCall.setImageResource(R.drawable.ic_wishilist_blue);
        }
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < dotsCount; i++) {
            dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselection));
        }
        dots[position].setImageDrawable(getResources().getDrawable(R.drawable.selection));
    }

    public void onItemSelected(String itemId) {
        Utility.debugger("jvs onItemSelected...");
        if (stringPackageVOHashMap.get(itemId) != null) {
            tempPackageVO = stringPackageVOHashMap.get(itemId);
            mIntQty = tempPackageVO.getMinimumQuantity();
            mIntAvailableQty = tempPackageVO.getAvailableStock();
            selectedPrice= tempPackageVO.getPackagePrice();
            discountPrice= tempPackageVO.getSpecialPrice();
            String mString = "";
            if(mIntQty % 1 == 0){
                mString=String .valueOf((int)Math.round(mIntQty));
            }else {
                DecimalFormat CURRENCY_FORMAT = CommonClass.decimalFormat();
                mString = CURRENCY_FORMAT.format(mIntQty);
            }
            Log.v("log_tag","Decimal 8 "+Double.toString(mIntQty)+" New Value "+mString);
            mEditTextTotalQty.setText(mString);
            Log.v("log_tag","Min First "+mGetLanguage.getStrminimumordervalue());
            if(tempPackageVO.getMinimumQuantity() % 1 == 0){
              Math.round(tempPackageVO.getMinimumQuantity());

            }

            if (Tags.Productunit_Lable.equalsIgnoreCase("")) {
                if (tempPackageVO.getMinimumQuantity() % 1 == 0) {
                    int mNewMin = (int) Math.round(tempPackageVO.getMinimumQuantity());
                    mTextViewMinimumQtyB2C
                            .setText(mGetLanguage
                                    .getStrminimumordervalue()
                                    .replace(
                                            "%1$s", getString(R.string.dynamic_val, mNewMin)

                                    ));
                } else {
                    mTextViewMinimumQtyB2C
                            .setText(mGetLanguage
                                    .getStrminimumordervalue()
                                    .replace(
                                            "%1$s", getString(R.string.dynamic_val, tempPackageVO.getMinimumQuantity())

                                    ));

                }
            } else {
                if (tempPackageVO.getMinimumQuantity() % 1 == 0) {
                    int mNewMin = (int) Math.round(tempPackageVO.getMinimumQuantity());
                    mTextViewMinimumQtyB2C
                            .setText(mGetLanguage
                                    .getStrminimumordervaluetagbased()
                                    .replace(
                                            "%1$s", getString(R.string.dynamic_val, mNewMin)

                                    ) + " " + Tags.Productunit_Lable);
                } else {
                    mTextViewMinimumQtyB2C
                            .setText(mGetLanguage
                                    .getStrminimumordervaluetagbased()
                                    .replace(
                                            "%1$s", getString(R.string.dynamic_val, tempPackageVO.getMinimumQuantity())

                                    ) + " " + Tags.Productunit_Lable);
                }
            }



            if (tempPackageVO.getDiscount() % 1 == 0) {
                mTextViewDiscountPercentage.setText(String.valueOf((int) tempPackageVO.getDiscount()) + "%" + "\n" + mGetLanguage.getOff());
            } else {
                DecimalFormat format = new DecimalFormat("##.##");
                mTextViewDiscountPercentage.setText(format.format(tempPackageVO.getDiscount()) + "%" + "\n" + mGetLanguage.getOff());
            }
            if ((int) tempPackageVO.getDiscount() == 0) {
                Utility.debugger("jvs discount in if config....");
                Utility.debugger("jvs discount in else config....");
                Utility.debugger("jvs package spe price0...." + tempPackageVO.getSpecialPrice());
                Utility.debugger("jvs package pack price0...." + tempPackageVO.getPackagePrice());

                Utility.debugger("jvs package disc 0...." + tempPackageVO.getDiscount());

                mTextViewDiscountPercentage.setVisibility(View.GONE);
                mTextViewDiscountPrice.setVisibility(View.GONE);
                mLinearLayoutDiscount.setVisibility(View.GONE);
                mTextViewDiscountPrice.setVisibility(View.GONE);

                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 100);
                mLinearLayoutSpecialPrice.setLayoutParams(param);


            } else {
                Utility.debugger("jvs discount in else config....");

                Utility.debugger("jvs package price1...." + tempPackageVO.getSpecialPrice());
                Utility.debugger("jvs package price2...." + tempPackageVO.getPackagePrice());

                if (Tags.bln_HideRED_Discount_InProductDetailsPage) {
                    mTextViewDiscountPercentage.setVisibility(View.VISIBLE);
                    mLinearDiscountCircle.setVisibility(View.VISIBLE);
                } else {
                    mTextViewDiscountPercentage.setVisibility(View.GONE);
                    mLinearDiscountCircle.setVisibility(View.GONE);
                }

                mTextViewDiscountPrice.setVisibility(View.VISIBLE);
                mLinearLayoutDiscount.setVisibility(View.VISIBLE);
                mTextViewDiscountPrice.setVisibility(View.VISIBLE);

                if (Tags.ShowWSPMSPPrice) {
                    Log.v("log_tag", "MRP Price 21 " + tempPackageVO.getPackagePrice());
                    mTextViewDiscountPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getPackagePrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                } else {
                    Log.v("log_tag", "Price  21 " + tempPackageVO.getPackagePrice());
                    mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getPackagePrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                }


                if (mProductDetailVO.getPackageList() != null && mProductDetailVO.getPackageList().size() > 0) {
                    if (mProductDetailVO.getPackageList().get(0).getDiscount() % 1 == 0) {
                        mTextViewDiscountPercentage.setText(String.valueOf((int) tempPackageVO.getDiscount()) + "%" + "\n" + mGetLanguage.getOff());
                    } else {
                        DecimalFormat format = new DecimalFormat("##.##");
                        mTextViewDiscountPercentage.setText(format.format(tempPackageVO.getDiscount()) + "%" + "\n" + mGetLanguage.getOff());
                    }
                }
                LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 50);
                mLinearLayoutSpecialPrice.setLayoutParams(param);
                mLinearLayoutSpecialPrice.setLayoutParams(param);
            }

            if (Tags.ShowWSPMSPPrice) {
                Log.v("log_tag", "MRP Price 22 " + tempPackageVO.getPackagePrice());
                mTextViewDiscountPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getPackagePrice(), mADoubleCurrencyRate, "##,###,##0.##"));
            } else {
                Log.v("log_tag", "Price  22 " + tempPackageVO.getPackagePrice());
                mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getPackagePrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                mTextViewDiscountPrice.setPaintFlags(mTextViewDiscountPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }

            tempPackageVO.getPackagePrice();
            tempPackageVO.getDiscount();

            if (Tags.ShowWSPMSPPrice) {
                Log.v("log_tag", "MRP Price 23 " + tempPackageVO.getPackagePrice());
                String mPackgePric = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getPackagePrice(), mADoubleCurrencyRate, "##,###,##0.##");
                String mSpecialPrice = Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##");

                if(Double.compare(tempPackageVO.getSpecialPrice(),tempPackageVO.getPackagePrice()) == 0){
                    mTextViewMainPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                }else{
                    mTextViewMainPrice.setText(Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                }
                CommonClass.Show_Normal_Price_WithAll_Changes_MRP_WSP(getActivity(), mTextViewMainPrice, mTextViewDiscountPrice, mPackgePric, mSpecialPrice, tempPackageVO.getSpecialPrice(),"DETAILSPAGE");


            } else {
                Log.v("log_tag", "Price  23 " + tempPackageVO.getSpecialPrice());
                String mPackgePric = Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getPackagePrice(), mADoubleCurrencyRate, "##,###,##0.##");
                String mSpecialPrice = Utility.getDecimalFormateForCheckout(mainActivity, tempPackageVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                mTextViewMainPrice.setText(mSpecialPrice);
                CommonClass.Show_Normal_Price_WithAll_Changes(getActivity(), mTextViewDiscountPrice, mTextViewMainPrice, mPackgePric, mSpecialPrice, tempPackageVO.getDiscount(),"DETAILSPAGE");
            }
        }
    }
}
