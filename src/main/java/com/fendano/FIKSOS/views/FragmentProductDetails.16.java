package com.fendano.FIKSOS.views;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.FetchCODInfoService;
import com.fendano.FIKSOS.comman.services.webservice.FetchLogoutInfoService;
import com.fendano.FIKSOS.comman.services.webservice.FetchPriceDropService;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.TransparentProgressDialog;
import com.fendano.FIKSOS.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.PackageVO;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;
import java.util.HashMap;

public class FragmentProductDetails extends NonCartFragment implements ViewPager.OnPageChangeListener, AttributeSelectionManagerTemp.OnAttributeChangeListener, View.OnClickListener
{
	public MainActivity mainActivity;

	public GetLoginData mGetLoginData;
    public ProductDetailVO mProductDetailVO;

    public CommonHelper mCommonHelper;

    public EditText mEditTextPriceDrop;
    public ServerResponseVO mServerResponseVOPriceDrop;
    public ServerResponseVO mServerResponseVOCOD;

    public Dialog mDialogZipcode;
    public String selectedPackageID = "";

    public HashMap<String, PackageVO> stringPackageVOHashMap;
    public String mStringPriceDropEmail = "", mStringAndroidId = "";
    public String mStringZipcode = "";
    TransparentProgressDialog mProgressDialog;
    public TextView mTextViewAlert;


    private GetLanguageData.GetLanguage mGetLanguage;
    public ServerResponseVO serverResponseVOLogout;
    private String str_SKU_Varient_Notify;
    private String str_MaxQty;
    private Double dbl_MainPriceVarient_Notify , dbl_SpecialPriceVarient_Notify;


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
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

    }


    public class PriceDropProcess extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected void onPreExecute()
        {
            mProgressDialog = new TransparentProgressDialog(
                    mainActivity, 0, false);
            mProgressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            FetchPriceDropService mFetchPriceDropService = new FetchPriceDropService();
            // for simple and varient product

            String str_notifySend_auth="0";
            if(mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("1")){

                 str_notifySend_auth="1";
            }


            if (((mProductDetailVO.getStockStatus().equalsIgnoreCase("1")))) {


                if (!mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable")) {

                    if (mProductDetailVO.getSpecialPrice()==0){

                        mServerResponseVOPriceDrop = mFetchPriceDropService
                                .fetchPriceDrop(mainActivity,
                                        AllURL.NEW_CRM1_URL + Tags.createCustomerAlertWebservice, mStringPriceDropEmail, "1",
                                        mGetLoginData.getData().getUser().getQes_app_user_id(),
                                        mProductDetailVO.getProductHomeType(),
                                        str_SKU_Varient_Notify,
                                        mProductDetailVO.getMaximumQty(),
                                        String.valueOf(mProductDetailVO.getEachPrice()), "2",str_notifySend_auth, mProductDetailVO.getProductId());
                    }else {

                        mServerResponseVOPriceDrop = mFetchPriceDropService
                                .fetchPriceDrop(mainActivity,
                                        AllURL.NEW_CRM1_URL + Tags.createCustomerAlertWebservice, mStringPriceDropEmail, "1",
                                        mGetLoginData.getData().getUser().getQes_app_user_id(),
                                        mProductDetailVO.getProductHomeType(),
                                        str_SKU_Varient_Notify,
                                        mProductDetailVO.getMaximumQty(),
                                        String.valueOf(mProductDetailVO.getSpecialPrice()), "2",str_notifySend_auth, mProductDetailVO.getProductId());
                    }

                }else
                {
                    // in case of varient product case

                    if (Tags.Listing_Varient_Product_DetailsPage) {
                        // in case of varient product from listing

                        if (dbl_SpecialPriceVarient_Notify==0.0){

                            mServerResponseVOPriceDrop = mFetchPriceDropService
                                    .fetchPriceDrop(mainActivity,
                                            AllURL.NEW_CRM1_URL + Tags.createCustomerAlertWebservice, mStringPriceDropEmail, "1",
                                            mGetLoginData.getData().getUser().getQes_app_user_id(),
                                            mProductDetailVO.getProductHomeType(),
                                            str_SKU_Varient_Notify,
                                            str_MaxQty,
                                            String.valueOf(dbl_MainPriceVarient_Notify), "2",str_notifySend_auth, mProductDetailVO.getProductId());
                        }else {

                            mServerResponseVOPriceDrop = mFetchPriceDropService
                                    .fetchPriceDrop(mainActivity,
                                            AllURL.NEW_CRM1_URL + Tags.createCustomerAlertWebservice, mStringPriceDropEmail, "1",
                                            mGetLoginData.getData().getUser().getQes_app_user_id(),
                                            mProductDetailVO.getProductHomeType(),
                                            str_SKU_Varient_Notify,
                                            str_MaxQty,
                                            String.valueOf(dbl_SpecialPriceVarient_Notify), "2",str_notifySend_auth, mProductDetailVO.getProductId());
                        }


                    } else {

                        if (stringPackageVOHashMap.get(selectedPackageID)
                                .getSpecialPrice() == 0) {

                            mServerResponseVOPriceDrop = mFetchPriceDropService
                                    .fetchPriceDrop(mainActivity,
                                            AllURL.NEW_CRM1_URL +
                                                    Tags.createCustomerAlertWebservice,
                                            mStringPriceDropEmail, "1",
                                            mGetLoginData.getData().getUser().getQes_app_user_id(),
                                            mProductDetailVO.getProductHomeType(), stringPackageVOHashMap
                                                    .get(selectedPackageID).getSku(), stringPackageVOHashMap.get(selectedPackageID)
                                                    .getMaximumQty(),
                                            String.valueOf(
                                                    stringPackageVOHashMap.get(selectedPackageID)
                                            .getPackagePrice()), "2",str_notifySend_auth, mProductDetailVO.getProductId());
                        }
                        else
                        {
                            mServerResponseVOPriceDrop = mFetchPriceDropService
                                    .fetchPriceDrop(mainActivity,
                                            AllURL.NEW_CRM1_URL +
                                                    Tags.createCustomerAlertWebservice,
                                            mStringPriceDropEmail, "1",
                                            mGetLoginData.getData().getUser().getQes_app_user_id(),
                                            mProductDetailVO.getProductHomeType(), stringPackageVOHashMap
                                                    .get(selectedPackageID).getSku(), stringPackageVOHashMap.get(selectedPackageID)
                                                    .getMaximumQty(),
                                            String.valueOf(
                                                    stringPackageVOHashMap.get(selectedPackageID)
                                                            .getSpecialPrice()), "2",str_notifySend_auth, mProductDetailVO.getProductId());
                        }
                    }


                }
            } else {
                // out of stock
                // for simple and varient product
                if (!mProductDetailVO.getProductHomeType().equalsIgnoreCase("configurable")) {

                    if (mProductDetailVO.getSpecialPrice()==0){

                        mServerResponseVOPriceDrop = mFetchPriceDropService
                                .fetchPriceDrop(mainActivity,
                                        AllURL.NEW_CRM1_URL + Tags.createCustomerAlertWebservice, mStringPriceDropEmail, "2",
                                        mGetLoginData.getData().getUser().getQes_app_user_id(),
                                        mProductDetailVO.getProductHomeType(),
                                        str_SKU_Varient_Notify,
                                        mProductDetailVO.getMaximumQty(),
                                        String.valueOf(mProductDetailVO.getEachPrice()), "2",str_notifySend_auth, mProductDetailVO.getProductId());
                    }else {

                        mServerResponseVOPriceDrop = mFetchPriceDropService
                                .fetchPriceDrop(mainActivity,
                                        AllURL.NEW_CRM1_URL + Tags.createCustomerAlertWebservice, mStringPriceDropEmail, "2",
                                        mGetLoginData.getData().getUser().getQes_app_user_id(),
                                        mProductDetailVO.getProductHomeType(),
                                        str_SKU_Varient_Notify,
                                        mProductDetailVO.getMaximumQty(),
                                        String.valueOf(mProductDetailVO.getSpecialPrice()), "2",str_notifySend_auth, mProductDetailVO.getProductId());
                    }

                } else {
                    // in case of varient product case

                    if (Tags.Listing_Varient_Product_DetailsPage) {
                        // in case of varient product from listing

                        if (dbl_SpecialPriceVarient_Notify==0){

                            mServerResponseVOPriceDrop = mFetchPriceDropService
                                    .fetchPriceDrop(mainActivity,
                                            AllURL.NEW_CRM1_URL + Tags.createCustomerAlertWebservice, mStringPriceDropEmail, "2",
                                            mGetLoginData.getData().getUser().getQes_app_user_id(),
                                            mProductDetailVO.getProductHomeType(),
                                            str_SKU_Varient_Notify,
                                            str_MaxQty,
                                            String.valueOf(dbl_MainPriceVarient_Notify), "2",str_notifySend_auth, mProductDetailVO.getProductId());
                        }else {

                            mServerResponseVOPriceDrop = mFetchPriceDropService
                                    .fetchPriceDrop(mainActivity,
                                            AllURL.NEW_CRM1_URL + Tags.createCustomerAlertWebservice, mStringPriceDropEmail, "2",
                                            mGetLoginData.getData().getUser().getQes_app_user_id(),
                                            mProductDetailVO.getProductHomeType(),
                                            str_SKU_Varient_Notify,
                                            str_MaxQty,
                                            String.valueOf(dbl_SpecialPriceVarient_Notify), "2",str_notifySend_auth, mProductDetailVO.getProductId());
                        }

                    } else {
                        if (stringPackageVOHashMap.get(selectedPackageID)
                                .getSpecialPrice() == 0) {

                            mServerResponseVOPriceDrop = mFetchPriceDropService
                                    .fetchPriceDrop(mainActivity,
                                            AllURL.NEW_CRM1_URL +
                                                    Tags.createCustomerAlertWebservice,
                                            mStringPriceDropEmail, "2",
                                            mGetLoginData.getData().getUser().getQes_app_user_id(),
                                            mProductDetailVO.getProductHomeType(), stringPackageVOHashMap
                                                    .get(selectedPackageID).getSku(), stringPackageVOHashMap.get(selectedPackageID)
                                                    .getMaximumQty(),
                                            String.valueOf(
                                                    stringPackageVOHashMap.get(selectedPackageID)
                                                            .getPackagePrice()), "2",str_notifySend_auth, mProductDetailVO.getProductId());
                        }
                        else
                        {mServerResponseVOPriceDrop = mFetchPriceDropService
                                .fetchPriceDrop(mainActivity,
                                        AllURL.NEW_CRM1_URL +
                                                Tags.createCustomerAlertWebservice,
                                        mStringPriceDropEmail, "2",
                                        mGetLoginData.getData().getUser().getQes_app_user_id(),
                                        mProductDetailVO.getProductHomeType(), stringPackageVOHashMap
                                                .get(selectedPackageID).getSku(), stringPackageVOHashMap.get(selectedPackageID)
                                                .getMaximumQty(),
                                        String.valueOf(
                                                stringPackageVOHashMap.get(selectedPackageID)
                                                        .getSpecialPrice()), "2",str_notifySend_auth, mProductDetailVO.getProductId());
                        }
                    }
                }
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            if (isAdded())
            {
                if (!mCommonHelper.check_Internet(mainActivity))
                {
                    Snackbar.with(mainActivity)
                            .text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                }
                else
                {
                    if (null != mProgressDialog)
                    {
                        mProgressDialog.hide();
                    }
                    if (null != mServerResponseVOPriceDrop) {
                        mEditTextPriceDrop.setText("");
                        mStringPriceDropEmail = "";
                        if (mServerResponseVOPriceDrop.getStatus().equalsIgnoreCase("1")) {
                            Snackbar.with(mainActivity).text(mServerResponseVOPriceDrop.getMsg()).show(mainActivity);
                        } else {
                            Snackbar.with(mainActivity).text(mServerResponseVOPriceDrop.getMsg()).show(mainActivity);
                        }
                    }
                }
            }
            super.onPostExecute(result);
        }
    }


    public class ZipCodeCheckProcess extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected void onPreExecute()
        {
            mProgressDialog = new TransparentProgressDialog(
                    mainActivity, 0, false);
            mProgressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... params) {
            FetchCODInfoService mFetchCODInfoService = new FetchCODInfoService();

            mServerResponseVOCOD = mFetchCODInfoService
                    .fetchCODInformation(mainActivity,
                            AllURL.NEW_CRM1_URL + Tags.PincodeCheckerWebservice
                            , mStringZipcode);
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            if(isAdded())
            {
                if (!mCommonHelper.check_Internet(mainActivity))
                {
                    Snackbar.with(mainActivity)
                            .text(mGetLanguage.getCheckinternet()).show(mainActivity);
                    return;
                }
                else
                {
                    if (null != mProgressDialog)
                    {
                        mProgressDialog.hide();
                    }
                    mCommonHelper.hideKeyboard(mainActivity);
                    if (null != mServerResponseVOCOD) {

                        if (mServerResponseVOCOD.getStatus().equalsIgnoreCase("1")) {
                            Snackbar.with(mainActivity).text(mServerResponseVOCOD.getMsg()).show(mainActivity);
                            if(null != mDialogZipcode)
                            {
                                mDialogZipcode.dismiss();
                            }
                        } else {
                            mTextViewAlert.setVisibility(View.VISIBLE);
                            mTextViewAlert.setText(mServerResponseVOCOD.getMsg());
                        }

                    }
                }
            }

            super.onPostExecute(result);
        }
    }

    public class LogoutExecutor extends TaskExecutor
    {
        protected LogoutExecutor(Context context, Bundle yourData)
        {
            super(context, yourData);
        }
        @Override
        protected Object executeTask()
        {
            try
            {
                FetchLogoutInfoService mFetchLogoutInfoService = new FetchLogoutInfoService();
                serverResponseVOLogout = mFetchLogoutInfoService
                        .fetchLogoutInformation(mainActivity,
                                AllURL.NEW_CRM1_URL + Tags.SignOutWebservice, mStringAndroidId);

            }

            catch (Exception e)
            {
                e.printStackTrace();
            }
            return null;
        }
    }

}
