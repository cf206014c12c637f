package com.fendano.FIKSOS.views;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.FIKSOS.comman.utils.ui.ProductDetailBannerAdapter;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.PackageVO;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * product detail page fragment
 */
public class FragmentProductDetails extends NonCartFragment implements ViewPager.OnPageChangeListener, AttributeSelectionManagerTemp.OnAttributeChangeListener, View.OnClickListener {

    public ImageView mImageViewPlaceholder;
    public TextView mTextViewQtyMinus, mTextViewQtyPlus;
    public ViewPager mViewPagerTop;
    public ProductDetailVO mProductDetailVO;

    public TextView mTextViewPriceDroplable, mTextViewInStock, mTextViewMinimumQty, mTextViewMinimumQtyB2C;
    public int dotsCount;
    public LinearLayout mTextViewMainDesc;
    public ImageView mImageViewArrow;
    public EditText mEditTextTotalQty;
    static ArrayList<String> mArrayListImageArray;
    public Double mIntQty, mIntMaxQty, mIntTotalQtyIncrmnt, mIntincrQty;
    public String mStringShortDesc;
    public View mViewLines;

    public String selectedPackageID;
    public TextView mTextViewMainPrice, mTextViewDiscountPrice;

    public RelativeLayout mRelativeLayoutShortDesc;
    public RelativeLayout mRelativeLayoutDetail;

    public HashMap<String, PackageVO> stringPackageVOHashMap;

    public CommonHelper mCommonHelper;
    public ProductDetailBannerAdapter mAdapter;

    private GetLanguageData.GetLanguage mGetLanguage;

    DecimalFormat decimalFormat;
    public double totalPrice, selectedPrice, discountPrice, discountTotalPrice;
    double mADoubleCurrencyRate;
    public MainActivity mainActivity;

    ArrayList<ProductDetailVO> productDetailVOArrayList;

    WebView mWebView;

    boolean bln_OutofStock, isPackageAvailable;

    public class AppWebViewClient extends WebViewClient {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    @Override
    public void onAttributeChanged(String id) {
        Utility.debugger("jvs onAttributeChanged called id..." + id);

        if (stringPackageVOHashMap.get(id) != null) {

            Utility.debugger("jvs config stock status..." + stringPackageVOHashMap.get(id).getStockStatus());
            Utility.debugger("jvs config size..." + stringPackageVOHashMap.get(id).getSize());

            if (stringPackageVOHashMap.get(id).getStockStatus() == 1) {
                isPackageAvailable = true;
                mTextViewInStock.setText(mGetLanguage.getInstock());
                mTextViewInStock.setTextColor(getResources().getColor(R.color.green_instock));
                bln_OutofStock = false;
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
                isPackageAvailable = false;
                selectedPackageID = null;

                mTextViewInStock.setText(mGetLanguage.getOutofstock());
                bln_OutofStock = true;
                mTextViewInStock.setTextColor(getResources().getColor(R.color.red_color));
                mTextViewMinimumQty.setVisibility(View.GONE);
                mTextViewMinimumQtyB2C.setVisibility(View.GONE);
                if (Tags.MinSTOCKOrder) {
                    mTextViewInStock.setVisibility(View.VISIBLE);
                    mViewLines.setVisibility(View.VISIBLE);
                } else {
                    mTextViewInStock.setVisibility(View.GONE);
                    mViewLines.setVisibility(View.GONE);
                }
            }

            selectedPackageID = id;

            Utility.debugger("jvs selectedPackageID..." + selectedPackageID);

            mProductDetailVO.setMagentoId(stringPackageVOHashMap.get(id).getSubProductId());
            mProductDetailVO.setSelectedPakageId(selectedPackageID);

            mStringShortDesc = stringPackageVOHashMap.get(selectedPackageID).getDescription();

            Utility.debugger("jvs package description..." + mStringShortDesc);

            if ((mStringShortDesc != null) && (!mStringShortDesc.equalsIgnoreCase(""))) {
                mRelativeLayoutShortDesc.setVisibility(View.VISIBLE);
                mTextViewMainDesc.setVisibility(View.VISIBLE);

                mWebView.getSettings().setJavaScriptEnabled(true);
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

                mWebView.setWebViewClient(new AppWebViewClient());
                mWebView.setLongClickable(false);
                mWebView.setHapticFeedbackEnabled(false);
                // swallow long presses so no text selection appears
                mWebView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View p1) {
                        return true;
                    }
                });
                mWebView.loadData(mStringShortDesc, "text/html", "UTF-8");

            } else {
                mRelativeLayoutShortDesc.setVisibility(View.VISIBLE);
            }

            if (mProductDetailVO.getDescription() != null) {
                if (!mProductDetailVO.getDescription().equalsIgnoreCase("")) {
                    mImageViewArrow.setVisibility(View.VISIBLE);
                    mRelativeLayoutDetail.setClickable(true);
                    mRelativeLayoutDetail.setEnabled(true);
                } else {
                    mImageViewArrow.setVisibility(View.GONE);
                    mRelativeLayoutDetail.setClickable(false);
                    mRelativeLayoutDetail.setEnabled(false);
                }
            }

            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // open web links in an external app
                    if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                        view.getContext().startActivity(
                                new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        return true;
                    } else {
                        return false;
                    }
                }
            });

            mTextViewPriceDroplable.setText(mGetLanguage.getNotifymetext());

            if (stringPackageVOHashMap.get(selectedPackageID).getDescription() != null && !stringPackageVOHashMap.get(selectedPackageID).getDescription().equalsIgnoreCase("")) {
                mWebView.loadData(stringPackageVOHashMap.get(selectedPackageID).getDescription(), "text/html", "UTF-8");
            }

            mProductDetailVO.setMinimumQty(String.valueOf(stringPackageVOHashMap.get(id).getMinimumQuantity()));
            mProductDetailVO.setMaximumQty(String.valueOf(stringPackageVOHashMap.get(id).getMaximumQuantity()));

            String newValue = null;
            if ((stringPackageVOHashMap.get(selectedPackageID).getMinimumQuantity() % 1) == 0) {
                newValue = String.valueOf((int) Math.round(stringPackageVOHashMap.get(selectedPackageID).getMinimumQuantity()));
            } else {
                newValue = CommonClass.decimalFormat().format(stringPackageVOHashMap.get(selectedPackageID).getMinimumQuantity());
            }

            Log.v("log_tag", "Decimal 6 " + stringPackageVOHashMap.get(selectedPackageID).getMinimumQuantity() + " New Value " + newValue);
            mEditTextTotalQty.setText(newValue);
            mTextViewQtyPlus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (!mCommonHelper.check_Internet(getActivity())) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable") && stringPackageVOHashMap.get(selectedPackageID) != null && stringPackageVOHashMap.get(selectedPackageID).getStockStatus() == 0) {

                        Snackbar.with(mainActivity).text(mGetLanguage.getSorryproductoutofstock()).show(mainActivity);
                    } else {
                        mEditTextTotalQty.clearFocus();

                        mIntQty = Double.valueOf(mEditTextTotalQty.getText().toString().trim());
                        mIntincrQty = mIntQty + Double.valueOf(stringPackageVOHashMap.get(selectedPackageID).getIncrementQuantity());
                        mIntMaxQty = stringPackageVOHashMap.get(selectedPackageID).getMaximumQuantity();
                        mIntTotalQtyIncrmnt = stringPackageVOHashMap.get(selectedPackageID).getIncrementQuantity();

                        Utility.debugger("jvs current qty in plus attr......." + mIntQty);
                        Utility.debugger("jvs minimum qty in plus attr......." + mProductDetailVO.getMinimumQty());
                        Utility.debugger("jvs maximum qty in plus attr....." + mIntMaxQty);
                        Utility.debugger("jvs increment qty in plus attr....." + mIntTotalQtyIncrmnt);
                        Utility.debugger("jvs cur incr qty in plus attr....." + mIntincrQty);

                        if (mIntincrQty <= mIntMaxQty) {
                            if (mProductDetailVO.getQtyIncrement() != null) {
                                mIntQty = mIntQty + mIntTotalQtyIncrmnt;
                            } else {
                                mIntQty = mIntQty + 1;
                            }
                        }

                        Utility.debugger("jvs selectedPrice plus attr..." + selectedPrice);
                        Utility.debugger("jvs discountPrice plus attr..." + discountPrice);

                        totalPrice = selectedPrice;
                        discountTotalPrice = discountPrice;

                        String newValue = null;
                        if ((mIntQty % 1) == 0) {
                            newValue = String.valueOf((int) Math.round(mIntQty));
                        } else {
                            newValue = CommonClass.decimalFormat().format(mIntQty);
                        }

                        Log.v("log_tag", "Decimal 7 " + Double.toString(mIntQty) + "New Value " + newValue);
                        mEditTextTotalQty.setText(newValue);

                    }
                }
            });

            mTextViewQtyMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View p1) {

                    if (!mCommonHelper.check_Internet(getActivity())) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    } else if (mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable") && stringPackageVOHashMap.get(selectedPackageID) != null && stringPackageVOHashMap.get(selectedPackageID).getStockStatus() == 0) {

                        Snackbar.with(mainActivity).text(mGetLanguage.getSorryproductoutofstock()).show(mainActivity);
                    } else {

                        mEditTextTotalQty.clearFocus();

                        mIntQty = Double.valueOf(mEditTextTotalQty.getText().toString().trim());
                        mIntincrQty = mIntQty + Double.valueOf(stringPackageVOHashMap.get(selectedPackageID).getIncrementQuantity());
                        mIntMaxQty = stringPackageVOHashMap.get(selectedPackageID).getMaximumQuantity();
                        mIntTotalQtyIncrmnt = stringPackageVOHashMap.get(selectedPackageID).getIncrementQuantity();

                        Utility.debugger("jvs current qty in minus attr......." + mIntQty);
                        Utility.debugger("jvs minimum qty in minus attr......." + mProductDetailVO.getMinimumQty());
                        Utility.debugger("jvs maximum qty in minus attr....." + mIntMaxQty);
                        Utility.debugger("jvs increment qty in minus attr....." + mProductDetailVO.getQtyIncrement());

                        if (mIntQty > Double.valueOf(mProductDetailVO.getMinimumQty())) {
                            if (mProductDetailVO.getQtyIncrement() != null) {
                                mIntQty = mIntQty - mIntTotalQtyIncrmnt;
                            } else {
                                mIntQty = mIntQty - 1;
                            }

                        } else {
                            mIntQty = Double.valueOf(mProductDetailVO.getMinimumQty());
                        }

                        Utility.debugger("jvs selectedPrice minus attr..." + selectedPrice);
                        Utility.debugger("jvs discountPrice minus attr..." + discountPrice);

                        totalPrice = selectedPrice;
                        discountTotalPrice = discountPrice;

                        String newValue = null;
                        if ((mIntQty % 1) == 0) {
                            newValue = String.valueOf((int) Math.round(mIntQty));
                        } else {
                            newValue = CommonClass.decimalFormat().format(mIntQty);
                        }
                        mEditTextTotalQty.setText(newValue);

                    }

                }
            });

            if (stringPackageVOHashMap.get(id).getImageUrls() != null && stringPackageVOHashMap.get(id).getImageUrls().size() > 0) {

                mArrayListImageArray.clear();
                mArrayListImageArray.addAll(stringPackageVOHashMap.get(id).getImageUrls());
                mAdapter = new ProductDetailBannerAdapter(mainActivity, mArrayListImageArray, productDetailVOArrayList);
                mViewPagerTop.setAdapter(mAdapter);
                dotsCount = 0;
                mAdapter.notifyDataSetChanged();
                mViewPagerTop.setOnPageChangeListener(this);
                setUiPageViewController();
                mViewPagerTop.setCurrentItem(0);
                mImageViewPlaceholder.setVisibility(View.GONE);

            } else if (mProductDetailVO.getImageUrls() != null && mProductDetailVO.getImageUrls().size() > 0) {

                mArrayListImageArray.clear();
                mArrayListImageArray.addAll(mProductDetailVO.getImageUrls());
                mAdapter = new ProductDetailBannerAdapter(mainActivity, mArrayListImageArray, productDetailVOArrayList);
                mViewPagerTop.setAdapter(mAdapter);
                dotsCount = 0;
                mAdapter.notifyDataSetChanged();
                mViewPagerTop.setOnPageChangeListener(this);
                setUiPageViewController();
                mViewPagerTop.setCurrentItem(0);
                mImageViewPlaceholder.setVisibility(View.GONE);

            } else {
                mViewPagerTop.setVisibility(View.GONE);
                mImageViewPlaceholder.setVisibility(View.VISIBLE);
            }

            selectedPrice = stringPackageVOHashMap.get(selectedPackageID).getPackagePrice();
            Utility.debugger("jvs selectedPrice..." + selectedPrice);
            Log.v("log_tag", "Discount Price "+ stringPackageVOHashMap.get(selectedPackageID).getDiscount());

            discountPrice = stringPackageVOHashMap.get(selectedPackageID).getSpecialPrice();
            totalPrice = selectedPrice;
            discountTotalPrice = discountPrice;
            Utility.debugger("jvs totalPrice..." + totalPrice);

            if(Tags.ShowWSPMSPPrice){
                Log.v("log_tag", "MRP Price 18 " + selectedPrice);
                mTextViewDiscountPrice.setText(Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity, selectedPrice, mADoubleCurrencyRate, "##,###,##0.##"));
            } else {
                Log.v("log_tag", "Price  18 " + selectedPrice);
                mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, selectedPrice, mADoubleCurrencyRate, "##,###,##0.##"));
            }

            if (discountPrice != 0) {

                if(Tags.ShowWSPMSPPrice){
                    Log.v("log_tag", "MRP Price 19 " + discountPrice);
                    String mrpPrice = Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity, selectedPrice, mADoubleCurrencyRate, "##,###,##0.##");
                    String wsprice = Tags.PRICE_WSP+Utility.getDecimalFormateForCheckout(mainActivity, discountPrice, mADoubleCurrencyRate, "##,###,##0.##");
                    if (Double.compare(discountPrice, totalPrice) ==0) {
                        mTextViewMainPrice.setText(Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity, selectedPrice, mADoubleCurrencyRate, "##,###,##0.##"));
                    } else {
                        mTextViewMainPrice.setText(Tags.PRICE_WSP+Utility.getDecimalFormateForCheckout(mainActivity, discountPrice, mADoubleCurrencyRate, "##,###,##0.##"));
                    }

                    CommonClass.Show_Normal_Price_WithAll_Changes_MRP_WSP(getActivity(),mTextViewDiscountPrice, mTextViewMainPrice,
                            mrpPrice, wsprice, discountPrice, "DETAILSPAGE");

                } else {
                    Log.v("log_tag", "Price  19 " + discountPrice);

                    String disper = Utility.getDecimalFormateForCheckout(mainActivity, selectedPrice, mADoubleCurrencyRate, "##,###,##0.##");
                    String price = Utility.getDecimalFormateForCheckout(mainActivity, discountPrice, mADoubleCurrencyRate, "##,###,##0.##");
                    mTextViewMainPrice.setText(price);

                    CommonClass.Show_Normal_Price_WithAll_Changes(getActivity(),mTextViewDiscountPrice, mTextViewMainPrice,
                            disper, price, stringPackageVOHashMap.get(selectedPackageID).getDiscount(), "DETAILSPAGE");
                }

            } else {

                if(Tags.ShowWSPMSPPrice){
                    Log.v("log_tag", "MRP Price 20 " + selectedPrice);
                    String mrpPrice = Tags.PRICE_MRP+Utility.getDecimalFormateForCheckout(mainActivity, selectedPrice, mADoubleCurrencyRate, "##,###,##0.##");
                    mTextViewMainPrice.setText(Tags.PRICE_MRP +Utility.getDecimalFormateForCheckout(mainActivity, selectedPrice, mADoubleCurrencyRate, "##,###,##0.##"));
                    CommonClass.Show_Normal_Price_WithAll_Changes_MRP_WSP(getActivity(),mTextViewDiscountPrice, mTextViewMainPrice,
                            mrpPrice, "", 0, "DETAILSPAGE");

                } else {
                    Log.v("log_tag", "Price  20 " + selectedPrice);
                    String price = Utility.getDecimalFormateForCheckout(mainActivity, selectedPrice, mADoubleCurrencyRate, "##,###,##0.##");
                    mTextViewMainPrice.setText(price);
                    CommonClass.Show_Normal_Price_WithAll_Changes(getActivity(),mTextViewDiscountPrice, mTextViewMainPrice,
                            price, "", 0, "DETAILSPAGE");
                }

            }
        } else {
            isPackageAvailable = false;
            Utility.debugger("jvs on attributechange in else...");
        }

        updateCartUI();
    }
}
