package com.fendano.FIKSOS.views;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.AddCartService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.SweetAlertDialogSingleButton;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.AddCartMuTiVarient;
import com.fendano.FIKSOS.vos.CustomOptionVO;
import com.fendano.FIKSOS.vos.PackageVO;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;
import java.util.ArrayList;
import java.util.HashMap;
import org.json.JSONArray;

public class FragmentProductDetails extends NonCartFragment implements ViewPager.OnPageChangeListener,
        AttributeSelectionManagerTemp.OnAttributeChangeListener, View.OnClickListener {
    public LinearLayout lnrAttributeContainer;
    boolean isRequiredFilled;
    public Double mIntQty;
    public String mStringFinalID, mStringFinalName;
    public ArrayList<EditText> mEditTextArrayList;
    public String mStringCurrency;
    public HashMap<String, PackageVO> stringPackageVOHashMap;
    public String selectedPackageID, mStringSupplierId, mStringWishlistPrice, mStringCallNumber;
    public String mStringInquiryForm;
    public GetLoginData mGetLoginData;
    public DBService mDbService;
    public PostParseGet mPostParseGet;
    public ProductDetailVO mProductDetailVO;
    public ServerResponseVO serverResponseVOCart;
    public CommonHelper mCommonHelper;
    public MainActivity mainActivity;
    ArrayList<ProductDetailVO> productDetailVOArrayList;
    boolean isPackageAvailable;
    int cartCount;
    double finalPriceCart;
    double mTotalMultipleOneMultiple, mTotalMultipleTwoMultiple, mDoublePriceSngleOption;
    boolean cartFlag;
    AddCartMuTiVarient AddCart;
    private boolean bln_Express_CartPage, bln_GoToCart;
    private GetLanguageData.GetLanguage mGetLanguage;
    static JSONArray customOptionJSONArraySingleNew;
    /**
     * Moves focus to the given view and shows the soft keyboard.
     */
    private void requestFocus(View view) {
        if (view.requestFocus()) {
            mainActivity.getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }


    private boolean validateEmptyEmail(EditText EditTextemail) {
        if (EditTextemail.getText().toString().trim().isEmpty()) {
            requestFocus(EditTextemail);
            return false;
        } else {
            return true;
        }
    }

    private boolean validateEmail(EditText EditTextMobileEmail) {
        String email = EditTextMobileEmail.getText().toString().trim();

        if (!mCommonHelper.isValidEmailProductDetails_notifyDrop(email)) {
            requestFocus(EditTextMobileEmail);
            return false;
        } else {
            return true;
        }
    }

    public void requestForPrice() {
        Utility.debugger("jvs mStringInquiryForm click..." + mStringInquiryForm);
        if (mStringInquiryForm.equalsIgnoreCase("1")) {
            FragmentSubmitForm mFragmentSubmitForm = new FragmentSubmitForm();
            Bundle mBundleSubmitForm = new Bundle();
            mBundleSubmitForm.putString("product_id", mProductDetailVO.getProductId());
            mBundleSubmitForm.putString("product_name", mProductDetailVO.getProduct_name());
            mBundleSubmitForm.putString("product_sku", mProductDetailVO.getSku());
            mFragmentSubmitForm.setArguments(mBundleSubmitForm);
            mainActivity.addFragment(mFragmentSubmitForm, true,
                    FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                    mFragmentSubmitForm.getClass().getName());
        } else {
            if (mStringCallNumber.equalsIgnoreCase("")) {
                Snackbar.with(mainActivity)
                        .text(mGetLanguage.getNumberofsellernotavailble())
                        .show(mainActivity);
            } else {
                Intent intentPhoneCall = new Intent(Intent.ACTION_DIAL);
                intentPhoneCall.setData(Uri.parse("tel:" + mStringCallNumber));
                startActivity(intentPhoneCall);
            }
        }

    }

    public void cartClick(String strCartDirectValue) {
        if (!mCommonHelper.check_Internet(getActivity())) {
            Snackbar.with(mainActivity)
                    .text(mGetLanguage.getCheckinternet())
                    .show(mainActivity);
        } else if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2") && mStringWishlistPrice.equalsIgnoreCase("3")) {
            FragmentLoginScreen mFragmentLoginScreen = new FragmentLoginScreen();
            Bundle mBundleLogin = new Bundle();
            mBundleLogin.putBoolean(Tags.IS_FROM_MIDDLE, true);
            mBundleLogin.putString(getString(R.string.app_name), mGetLoginData.getData().getUser().getQes_app_user_id());
            mFragmentLoginScreen.setArguments(mBundleLogin);
            mainActivity.addFragment(mFragmentLoginScreen, true,
                    FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentLoginScreen.getClass().getName());
        } else {

            if (!strCartDirectValue.equalsIgnoreCase("2")) {
                if (mProductDetailVO != null) {
                    if (mProductDetailVO.getTypeId().equalsIgnoreCase("configurable")) {
                        Utility.debugger("jvs selectedPackageID cart click..." + selectedPackageID);
                        if (selectedPackageID == null || selectedPackageID.equalsIgnoreCase("")) {
                            Snackbar.with(mainActivity)
                                    .text(mGetLanguage.getSelectproductoption())
                                    .show(mainActivity);
                            Vibrator v = (Vibrator) mainActivity.getSystemService(Context.VIBRATOR_SERVICE);
                            v.vibrate(200);
                            Animation animShake = AnimationUtils.loadAnimation(mainActivity, R.anim.shake);
                            lnrAttributeContainer.startAnimation(animShake);
                            return;
                        }
                    }
                    Utility.debugger("jvs price get2......." + mProductDetailVO.getEachPrice());
                    if (!Tags.bln_CART_ZERO_Added_CART) {

                        if (bln_GoToCart) {
                            Log.v("log_tag", "Go TO Cart");
                            if (mProductDetailVO.getEachPrice() == 0) {
                                Snackbar.with(mainActivity)
                                        .text(mGetLanguage.getYoucannotpurchaseproduct())
                                        .show(mainActivity);
                                return;
                            }
                        } else {
                            Log.v("log_tag", "Added To Cart");
                        }
                    }
                }

                if (mProductDetailVO.getCustomOptionList() != null && mProductDetailVO.getCustomOptionList().size() > 0) {
                    for (int i = 0; i < mProductDetailVO.getCustomOptionList().size(); i++) {
                        if (((CustomOptionVO) mProductDetailVO.getCustomOptionList().get(i)).getIs_required().equalsIgnoreCase("1")) {
                            isRequiredFilled = !mEditTextArrayList.get(i).getText().toString().trim().equalsIgnoreCase("");
                            if (!isRequiredFilled) {
                                Snackbar.with(mainActivity)
                                        .text(mGetLanguage.getFillallmadatoryfields())
                                        .show(mainActivity);
                                return;
                            }
                        }
                    }
                }
            }

            if (!bln_Express_CartPage) {
                cartFlag = mDbService.isProductAvailableInCart(mainActivity,
                        mProductDetailVO.getMagentoId(), mProductDetailVO.getSku(),
                        mStringSupplierId,
                        mStringFinalName,
                        mGetLoginData.getData().getUser().getQes_app_user_id(),
                        mProductDetailVO.getProductHomeType());
            }
            createCustomOptionJsonSingleNew();

            finalPriceCart = mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption;
            Utility.debugger("jvs final name.." + mStringFinalName);
            Utility.debugger("jvs final ID.." + mStringFinalID);
            Utility.debugger("jvs final finalPriceCart.." + finalPriceCart);
            Utility.debugger("jvs final CartFlag.." + cartFlag);
            if (strCartDirectValue.equalsIgnoreCase("2")) {
                mProductDetailVO.setSelectedQuantity(Integer.valueOf(AddCart.getStr_Quantity()));
                mProductDetailVO.setUid(mGetLoginData.getData().getUser().getQes_app_user_id());
                mProductDetailVO.setSupplierId(mStringSupplierId);
                Utility.debugger("jvs selectedPackageID cart...." + selectedPackageID);
                if (!mProductDetailVO.getTypeId().equalsIgnoreCase("simple")) {
                    if (mProductDetailVO.getPackageList() != null && mProductDetailVO.getPackageList().size() > 0) {
                        if (Integer.valueOf(AddCart.getStockStatus()) == 0) {
                            Snackbar.with(mainActivity)
                                    .text(mGetLanguage.getSorryproductoutofstock())
                                    .show(mainActivity);
                            return;
                        }
                    }
                    mProductDetailVO.setQtyIncrement(String.valueOf(AddCart.getQtIncrement()));
                    mProductDetailVO.setMinimumQty(String.valueOf(AddCart.getMinQty()));
                    mProductDetailVO.setMaximumQty(String.valueOf(AddCart.getMaxQty()));
                    mProductDetailVO.setAvailableStock(Integer.valueOf(AddCart.getAvailableStock()));
                    mProductDetailVO.setPackageDetails(AddCart.getPackageDetails());
                    mProductDetailVO.setEachPrice(Double.parseDouble(String.valueOf(AddCart.getEachPrice())));
                    mProductDetailVO.setSpecialPrice(Double.parseDouble(String.valueOf(AddCart.getSpecialPrice())));
                    mProductDetailVO.setOilMRP(String.valueOf(AddCart.getOil_MRP()));
                    mProductDetailVO.setOilWSP(String.valueOf(AddCart.getOil_WSP()));
                    mProductDetailVO.setSetPieces(String.valueOf(AddCart.getPiece()));
                    mProductDetailVO.setDiscount(Double.valueOf(String.valueOf(AddCart.getDiscount())));
                    mProductDetailVO.setMagentoId(AddCart.getMagnetoID());
                    mProductDetailVO.setChildID(AddCart.getChildID());
                    mProductDetailVO.setAttribute_string(AddCart.getAttributeString());
                    mProductDetailVO.setVarient_Direct("1");
                    mProductDetailVO.setSku(AddCart.getSKU());
                    if (mProductDetailVO.getAttributeList().size() >= 2) {
                        mProductDetailVO.setSingleAttribute_or_MultiAttribute("1");
                        mProductDetailVO.setJSONCOlor(AddCart.getJSONRequestColor());
                        mProductDetailVO.setJSONSize(AddCart.getJsonResquestSize());
                    } else if (mProductDetailVO.getAttributeList().size() == 1) {
                        mProductDetailVO.setSingleAttribute_or_MultiAttribute("0");

                        mProductDetailVO.setJSONCOlor(AddCart.getJSONRequestColor());
                    }

                    mProductDetailVO.setSetPackageImageURL(AddCart.getImageURL());
                    mProductDetailVO.setProductDetails_MainUnitPrice(AddCart.getUnitPrice());

                    productDetailVOArrayList.clear();
                    productDetailVOArrayList.add(mProductDetailVO);

                }
            } else {
                Utility.debugger("jvs final Flag.." + cartFlag);
                if (cartFlag) {
                    if (bln_Express_CartPage) {
                        Tags.BackFromPickupPage = "";
                        Tags.BackPickupLat = "";
                        Tags.BackPickupLong = "";
                        Tags.BackPriceRoundOff = "";
                        FragmentExpressCheckout mFragmentExpressCheckout = new FragmentExpressCheckout();
                        mainActivity.addFragment(mFragmentExpressCheckout, true,
                                FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                                mFragmentExpressCheckout.getClass().getName());
                    } else {
                        FragmentCart mFragmentCart = new FragmentCart();
                        mainActivity.addFragment(mFragmentCart, true,
                                FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                                mFragmentCart.getClass().getName());
                    }
                    return;
                } else {
                    mProductDetailVO.setSelectedQuantity(mIntQty);
                    mProductDetailVO.setUid(mGetLoginData.getData().getUser().getQes_app_user_id());
                    mProductDetailVO.setSupplierId(mStringSupplierId);
                    mProductDetailVO.setVarient_Direct("0");
                    Utility.debugger("jvs selectedPackageID Else cart...." + selectedPackageID);
                    if (!mProductDetailVO.getTypeId().equalsIgnoreCase("simple")) {
                        if ((stringPackageVOHashMap.get(selectedPackageID) != null)
                                && (stringPackageVOHashMap.get(selectedPackageID).getStockStatus() == 0)) {
                            Snackbar.with(mainActivity)
                                    .text(mGetLanguage.getSorryproductoutofstock())
                                    .show(mainActivity);
                            return;
                        }
                        if (isPackageAvailable) {
                            mProductDetailVO.setQtyIncrement(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getIncrementQuantity()));
                            mProductDetailVO.setMinimumQty(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getMinimumQuantity()));
                            mProductDetailVO.setMaximumQty(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getMaximumQuantity()));
                            mProductDetailVO.setAvailableStock(stringPackageVOHashMap.get(selectedPackageID).getAvailableStock());
                            mProductDetailVO.setPackageDetails(stringPackageVOHashMap.get(selectedPackageID).getPackageDetialJSON());
                            mProductDetailVO.setEachPrice(Double.parseDouble(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getPackagePrice())));
                            mProductDetailVO.setSpecialPrice(Double.parseDouble(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getSpecialPrice())));

                            if (stringPackageVOHashMap.get(selectedPackageID).getSpecialPrice() == 0.0) {
                                mProductDetailVO.setProductDetails_MainUnitPrice(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getPackagePrice()));
                            } else {
                                mProductDetailVO.setProductDetails_MainUnitPrice(String.valueOf(stringPackageVOHashMap.get(selectedPackageID).getSpecialPrice()));
                            }
                            mProductDetailVO.setDiscount(stringPackageVOHashMap.get(selectedPackageID).getDiscount());
                            mProductDetailVO.setSelectedPakageId(selectedPackageID);
                            mProductDetailVO.setMagentoId(stringPackageVOHashMap.get(selectedPackageID).getSubProductId());
                            mProductDetailVO.setOilMRP("");
                            mProductDetailVO.setOilWSP("");
                            mProductDetailVO.setSetPieces("");
                            productDetailVOArrayList.clear();
                            productDetailVOArrayList.add(mProductDetailVO);
                        }
                    } else {
                        // Get Stock Information Simple
                        if (mProductDetailVO.getStockStatus().equalsIgnoreCase("0")) {
                            Snackbar.with(mainActivity)
                                    .text(mGetLanguage.getSorryproductoutofstock())
                                    .show(mainActivity);
                            return;
                        }
                        try {
                            mProductDetailVO.setSelectedPakageId(mProductDetailVO.getProductId());
                            mProductDetailVO.setMagentoId(mProductDetailVO.getProductId());
                            mProductDetailVO.setOptionstring(mStringFinalName);
                            mProductDetailVO.setAttribute_string(mStringFinalName);
                            mProductDetailVO.setOptionStringID(mStringFinalID);
                            mProductDetailVO.setCustonoptionPrice(Double.parseDouble(String.valueOf(finalPriceCart)));
                            mProductDetailVO.setOilMRP("");
                            mProductDetailVO.setOilWSP("");
                            mProductDetailVO.setSetPieces("");
                            productDetailVOArrayList.clear();
                            productDetailVOArrayList.add(mProductDetailVO);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {

                @Override
                public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                    AddCartData mAddCartData = new AddCartData(mainActivity, null);
                    return new LoaderTask<TaskExecutor>(mainActivity,
                            mAddCartData);
                }

                @Override
                public void onLoadFinished(Loader<TaskExecutor> loader,
                                           TaskExecutor data) {
                    if (isAdded()) {
                        getLoaderManager().destroyLoader(0);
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
                                    if (serverResponseVOCart.getStatus().equalsIgnoreCase("5")) {
                                        SweetAlertDialogSingleButton mSweetAlertDialog = new SweetAlertDialogSingleButton(mainActivity)
                                                .setContentText(serverResponseVOCart.getMsg())
                                                .setConfirmText(mGetLanguage.getOk())
                                                .setConfirmClickListener(new SweetAlertDialogSingleButton.OnSweetClickListener() {
                                                    @Override
                                                    public void onClick(SweetAlertDialogSingleButton sDialog) {
                                                        sDialog.dismiss();
                                                        customOptionJSONArraySingleNew = new JSONArray();
                                                        logoutUser();
                                                    }
                                                });
                                        mSweetAlertDialog.setCancelable(false);
                                        mSweetAlertDialog.show();
                                    } else if (serverResponseVOCart.getStatus()
                                            .equalsIgnoreCase("1")) {
                                        mCommonHelper.logAddedToCartEvent(mainActivity, mProductDetailVO.getSku(), "Product", mStringCurrency, mProductDetailVO.getEachPrice());

                                        mDbService.isProductAvailableInCart(mainActivity,
                                                mProductDetailVO.getMagentoId(), mProductDetailVO.getSku(),
                                                mStringSupplierId,
                                                mProductDetailVO.getOptionstring(),
                                                mGetLoginData.getData().getUser().getQes_app_user_id(),
                                                mProductDetailVO.getProductHomeType());

                                        mDbService.addOrUpdateSingleItemToCartDetail(mainActivity, mProductDetailVO, mProductDetailVO.getOptionstring());
                                        cartCount = mDbService.getTotalCartCount(mainActivity, mStringSupplierId, mGetLoginData.getData().getUser().getQes_app_user_id());
                                        mainActivity.updateCartCount(cartCount);
                                        Utility.debugger("jvs cart count after...." + cartCount);
                                        customOptionJSONArraySingleNew = new JSONArray();
                                        Snackbar.with(mainActivity)
                                                .text(serverResponseVOCart.getMsg())
                                                .show(mainActivity);
                                        if (bln_Express_CartPage) {
                                            Tags.BackFromPickupPage = "";
                                            Tags.BackPickupLat = "";
                                            Tags.BackPickupLong = "";
                                            Tags.BackPriceRoundOff = "";
                                            FragmentExpressCheckout mFragmentExpressCheckout = new FragmentExpressCheckout();
                                            mainActivity.addFragment(mFragmentExpressCheckout, true,
                                                    FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                                                    mFragmentExpressCheckout.getClass().getName());
                                        } else {
                                            updateCartUI();
                                        }
                                    } else {
                                        Snackbar.with(mainActivity)
                                                .text(serverResponseVOCart.getMsg())
                                                .show(mainActivity);
                                    }
                                }
                            }
                        }
                    }
                }

                @Override
                public void onLoaderReset(Loader<TaskExecutor> loader) {
                }
            });

        }

    }

    public class AddCartData extends TaskExecutor {

        protected AddCartData(Context context, Bundle parameters) {
            super(context, parameters);
        }

        @Override
        protected Object executeTask() {
            AddCartService mAddCartService = new AddCartService();
            serverResponseVOCart = mAddCartService.addCart(mainActivity, productDetailVOArrayList, mGetLoginData.getData().getUser().getApp_user_email(), mGetLoginData.getData().getUser().getQes_app_user_id(), Tags.SUPPLIER_ID);
            return null;
        }
    }

}
