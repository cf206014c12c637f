/*
 * Shows a list of orders taken from the fragment arguments, filtered by a status label, and lets
 * the user reopen payment for an order whose payment is still pending. onCreate reads the orders,
 * status label, reason data and policy from the arguments, and onCreateView filters the orders
 * into orderDetailList and binds them through MyBaseAdapter. Tapping a row opens the order details
 * screen. The Pay button stores the order code in OrderID, calls AllDataSet and then runs
 * GetPendingOrderDetails, whose result fills paymentRequestVO and opens FragmentPaymentFinal.
 * OrderID, versionMain, currentDateTime and mGetOrderDetailsData are shared between that click
 * handler and the background task.
 */
package com.fendano.FIKSOS.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetReasonData;
import com.fendano.FIKSOS.comman.services.webservice.FetchPendingOrderService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.TransparentProgressDialog;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.PaymentRequestVO;
import com.fendano.FIKSOS.vos.PendingOrderVOS;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import com.fendano.FIKSOS.vos.UserDetailsVO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.apache.commons.lang.StringEscapeUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements BundleInterface, whose getBundle here returns null, and overrides NonCartFragment's
 * doWork so that it also reapplies the activity's toolbar visibility.
 */
public class FragmentMyOrderList extends NonCartFragment implements BundleInterface{
	public static final String FRAGMENT_ID = "33";
	private View fragmentView = null;

	private MyBaseAdapter mBaseAdapter;

	private MainActivity mainActivity;
	Bundle mBundle;
	TransparentProgressDialog mProgressDialog;
	/**
	 * Holds the full order list from the "order_list" argument; it can be null when that argument
	 * is missing, which onCreateView checks before filtering.
	 */
	ArrayList<GetOrderDetailsData.OrderDetails> mArrayListMyOrders;
	public ArrayList<UserDetailsVO> mArrayListUserDetailVO;
	public SharedPreferences mSharedPreferencesZopimKey;
	SharedPreferences mSharedPreferencesSupplier;
	GetReasonData mGetReasonData;
	ListView mListView;
	TextView mTextViewNoData;
	String mStringSupplierId="";
	String pageTitle="",mStringPolicy = "",OrderID="";
	/**
	 * Holds the rows actually shown: the part of mArrayListMyOrders that matches pageTitle,
	 * rebuilt on every onCreateView and passed to the adapter as its backing list.
	 */
	ArrayList<GetOrderDetailsData.OrderDetails> orderDetailList = new ArrayList<GetOrderDetailsData.OrderDetails>(0);
	private GetLanguageData.GetLanguage mGetLanguage;

	private CommonHelper mCommonHelper;

	private GetLoginData mGetLoginData;

	private PostParseGet mPostParseGet;

    /**
     * versionMain and currentDateTime are filled by AllDataSet on each Pay click and read back in
     * onPostExecute when the payment request is built.
     */
    private String versionMain="";
    private String currentDateTime = "";
    public ArrayList<ProductDetailVO> productDetailsVOS;
    PaymentRequestVO paymentRequestVO;
    /**
     * Holds the result of the last pending-order fetch; it is written on the background thread in
     * doInBackground and read on the main thread in onPostExecute.
     */
    private PendingOrderVOS mGetOrderDetailsData;

    @Override
	public void onCreate(Bundle savedInstanceBundle) {
		super.onCreate(savedInstanceBundle);
		mainActivity = ((MainActivity) getActivity());
		mPostParseGet = new PostParseGet(mainActivity);
		mCommonHelper =new CommonHelper();
        mGetLoginData = new GetLoginData();
		mGetReasonData = new GetReasonData();
		mGetLanguage=new GetLanguageData.GetLanguage();
        // Created once per fragment and reused across Pay taps; each successful fetch overwrites
        // its fields.
        paymentRequestVO=new PaymentRequestVO(mainActivity);

		mArrayListMyOrders = new ArrayList<GetOrderDetailsData.OrderDetails>();
        mArrayListUserDetailVO=new ArrayList<UserDetailsVO>();
        productDetailsVOS=new ArrayList<ProductDetailVO>();


        // Arguments replace the defaults created above; without arguments the empty list stays,
        // and onCreateView then changes neither view's visibility.
        mBundle = getArguments();
		if(mBundle!=null){
			mArrayListMyOrders = mBundle.getParcelableArrayList("order_list");
			pageTitle = mBundle.getString("order_status");
			mGetReasonData = (GetReasonData)mBundle.getParcelable("reason_data");
			mStringPolicy = mBundle.getString("policy");
			Utility.debugger("jvs get title...."+pageTitle);

		} 
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		fragmentView = inflater.inflate(R.layout.fragment_order_list, container, false);
		// The language strings must be loaded here, before the adapter sets its row labels from
		// mGetLanguage.
		mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
		mListView = (ListView)fragmentView.findViewById(R.id.fragment_test_notifications_listview_list);
		mTextViewNoData = (TextView) fragmentView.findViewById(R.id.fragment_test_notifications_textview_nodata);
		mTextViewNoData.setText(mGetLanguage.getNoorderstodisplay());
		mSharedPreferencesSupplier = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, 0);
		mStringSupplierId = mSharedPreferencesSupplier.getString(Tags.TAG_SUP_ID, "");
		// Login data is reloaded on every view creation; the Pay flow reads the user id and email
		// from it.
		mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

		// When the list is null or empty, neither the list nor the no-data text changes
		// visibility, so the layout's own defaults apply.
		if(mArrayListMyOrders!=null&&mArrayListMyOrders.size()>0){
			orderDetailList.clear();
			// Example: pageTitle "All" copies every order, while "Pending" keeps only orders whose
			// status equals it ignoring case, so an order with status "PENDING" also matches.
			if (pageTitle.equalsIgnoreCase("All")) {
				for (int i = 0; i < mArrayListMyOrders.size(); i++) {
					orderDetailList.add(mArrayListMyOrders.get(i));
				}
			} else {
				for (int i = 0; i < mArrayListMyOrders.size(); i++) {
					if (pageTitle.equalsIgnoreCase(mArrayListMyOrders.get(i).getStatus())) {
						orderDetailList.add(mArrayListMyOrders.get(i));
					}
				}
			}

			// orderDetailList is never null at this point; the size check chooses between showing
			// the list and showing the no-data message when no order matches the status.
			if(orderDetailList!=null&&orderDetailList.size()>0){
				mListView.setVisibility(View.VISIBLE);
				mTextViewNoData.setVisibility(View.GONE);
				mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_my_order,orderDetailList);
				mListView.setAdapter(mBaseAdapter);
			}else{
				mListView.setVisibility(View.GONE);
				mTextViewNoData.setVisibility(View.VISIBLE);
			}
		}
		return fragmentView;
	}

	/**this method is used to get new instance of this fragment*/
	public static FragmentMyOrderList newInstance() {
		FragmentMyOrderList fragment = new FragmentMyOrderList();       
		return fragment;
	}


	@Override
	public void onResume() {
		super.onResume();
		onResumeData();
	}
	/**
	 * Shows the activity's options panel, search icon and toolbar again, each only if the activity
	 * has created it; both onResume and doWork call this.
	 */
	public void onResumeData() {
		
		if (mainActivity.mRelativeLayoutOptions != null) {
			mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
		}
		if (mainActivity.mImageViewSearch != null) {

			mainActivity.mImageViewSearch.setVisibility(View.VISIBLE);
		}

		if (mainActivity.toolbar != null) {
			mainActivity.toolbar.setVisibility(View.VISIBLE);
		}

		
	}

	@Override
	public Bundle getBundle(Object mObject) {
		// Returns null, so callers get no bundle from this fragment.
		return null;
	}

	@Override
	public void doWork() {
		super.doWork();
		onResumeData();
	}

	/**
	 * Holds a row's view lookups so that recycled rows skip findViewById; it is stored on the row
	 * with setTag.
	 */
	public class ViewHolder{
		ImageView mImageViewSupplier;
		TextView mTextViewTime;
		TextView mTextViewScheduleOn, mTextViewScheduleTime;
		TextView mTextViewStatus;
		TextView mTextViewTotal;
		TextView mTextViewOrderNo;
		TextView mTextViewPaymentValue;
		RelativeLayout rlt_RowDetails;
		LinearLayout lnr_ScheduleOn,lnr_ScheduleTime;
		TextView mTextViewOrderLable;
		TextView mTextViewTotalLable;
		TextView mTextViewStatusLable;
		TextView mTextViewScheduleOnLabel,mTextViewScheduleTimeLabel;
		TextView mTextViewPaymentStatusLabel;
		Button btn_Pay;
	}

	/**
	 * Adapter over orderDetailList; mArrayList is the same list given to ArrayAdapter, so a
	 * position indexes both.
	 */
	public class MyBaseAdapter extends ArrayAdapter<GetOrderDetailsData.OrderDetails>{
		ArrayList<GetOrderDetailsData.OrderDetails> mArrayList;
		public MyBaseAdapter(Context context, int textViewResourceId,ArrayList<GetOrderDetailsData.OrderDetails> arrayList) {
			super(context, textViewResourceId, arrayList);
			mArrayList = arrayList;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder mViewHolder = null;
			// Only a freshly inflated row looks up its views and sets its translated labels; a
			// recycled row keeps those labels and gets only its data fields rebound below.
			if(convertView == null){
				mViewHolder = new ViewHolder();
				convertView = mainActivity.getLayoutInflater().inflate(R.layout.row_my_order, parent, false);
				mViewHolder.rlt_RowDetails=(RelativeLayout)convertView.findViewById(R.id.row_my_order_relative_main);
				mViewHolder.mTextViewTotal = (TextView)convertView.findViewById(R.id.row_my_order_textview_total);
				mViewHolder.mTextViewStatus = (TextView)convertView.findViewById(R.id.row_my_order_textview_status_value);
				mViewHolder.mTextViewOrderNo = (TextView)convertView.findViewById(R.id.row_my_order_textview_order_value);
				mViewHolder.lnr_ScheduleOn = (LinearLayout)convertView.findViewById(R.id.scheduled_lnr);
				mViewHolder.lnr_ScheduleTime = (LinearLayout)convertView.findViewById(R.id.scheduled_Time_lnr);
				mViewHolder.mTextViewPaymentValue = (TextView)convertView.findViewById(R.id.row_my_order_textview_payment_status_value);
				mViewHolder.mTextViewTime  = (TextView)convertView.findViewById(R.id.row_my_order_textview_date);
				mViewHolder.mImageViewSupplier = (ImageView)convertView.findViewById(R.id.row_my_order_imageview_main);

				mViewHolder.mTextViewOrderLable = (TextView)convertView.findViewById(R.id.row_my_order_textview_order);
				mViewHolder.mTextViewScheduleOn = (TextView) convertView.findViewById(R.id.txt_scheduled_date_check);
				mViewHolder.mTextViewScheduleTime = (TextView)convertView.findViewById(R.id.txt_scheduled_time_check);
				mViewHolder.mTextViewOrderLable.setText(mGetLanguage.getOrderonly());
				mViewHolder.mTextViewTotalLable = (TextView)convertView.findViewById(R.id.row_my_order_textview_total_lable);
				mViewHolder.mTextViewTotalLable.setText(mGetLanguage.getAmount());
				mViewHolder.mTextViewStatusLable = (TextView)convertView.findViewById(R.id.row_my_order_textview_status);
				mViewHolder.mTextViewStatusLable.setText(mGetLanguage.getOrder_status());
				mViewHolder.mTextViewScheduleOnLabel = (TextView) convertView.findViewById(R.id.txt_scheduled_on);
				mViewHolder.mTextViewScheduleOnLabel.setText(mGetLanguage.getSchedule_for());
				mViewHolder.mTextViewScheduleTimeLabel = (TextView)convertView.findViewById(R.id.txt_scheduled_time);
				mViewHolder.mTextViewScheduleTimeLabel.setText(mGetLanguage.getSchedule_for());
				mViewHolder.mTextViewPaymentStatusLabel = (TextView)convertView.findViewById(R.id.row_my_order_textview_payment_status);
				mViewHolder.mTextViewPaymentStatusLabel.setText(mGetLanguage.getPayment_status());
				mViewHolder.btn_Pay = (Button) convertView.findViewById(R.id.fragment_cart_textview_pay);
				mViewHolder.btn_Pay.setText(mGetLanguage.getPay());

				convertView.setTag(mViewHolder);
			}else{
				mViewHolder = (ViewHolder)convertView.getTag();
			}
			// With a currency symbol, the HTML-unescaped symbol (for example "&pound;" becomes
			// "£") is put before the amount formatted with "##,###,##0.##"; without one, the
			// currency-formatting helper builds the whole text. An empty grand total is shown as 0
			// in both branches.
			if(mArrayList.get(position).getCurrency_symbol()!=null&&!mArrayList.get(position).getCurrency_symbol().equalsIgnoreCase(""))
			{
				if(mArrayList.get(position).getGrand_total().equalsIgnoreCase("")){
					mViewHolder.mTextViewTotal.setText(StringEscapeUtils.unescapeHtml(mArrayList.get(position).getCurrency_symbol())+Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity,0,0,"##,###,##0.##"));
				}else{
					mViewHolder.mTextViewTotal.setText(StringEscapeUtils.unescapeHtml(mArrayList.get(position).getCurrency_symbol())+Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity,Double.parseDouble(mArrayList.get(position).getGrand_total()),0,"##,###,##0.##"));
				}
			}else{
				mViewHolder.mTextViewTotal.setText(Utility.getDecimalFormateForCheckout(mainActivity, mArrayList.get(position).getGrand_total().equalsIgnoreCase("") ? 0 : Double.parseDouble(mArrayList.get(position).getGrand_total()),0,"##,###,##0.##"));
			}
			mViewHolder.mTextViewStatus.setText(mArrayList.get(position).getStatus());
			mViewHolder.mTextViewOrderNo.setText("#"+mArrayList.get(position).getOrder_code());
			mViewHolder.mTextViewPaymentValue.setText(mArrayList.get(position).getPayment_status());
			// With no delivery slot, both schedule lines are hidden; with a slot but no time, only
			// the date line shows. The schedule texts are set only when a slot exists.
			if (mArrayList.get(position).getDelivery_slot().equalsIgnoreCase("")) {
				mViewHolder.lnr_ScheduleOn.setVisibility(View.GONE);
				mViewHolder.lnr_ScheduleTime.setVisibility(View.GONE);
			} else {
				mViewHolder.lnr_ScheduleOn.setVisibility(View.VISIBLE);
				if (mArrayList.get(position).getDelivery_time().equalsIgnoreCase("")) {
					mViewHolder.lnr_ScheduleTime.setVisibility(View.GONE);

				} else {
					mViewHolder.lnr_ScheduleTime.setVisibility(View.VISIBLE);
				}

				mViewHolder.mTextViewScheduleOn.setText(mArrayList.get(position).getDelivery_slot());
				mViewHolder.mTextViewScheduleTime.setText(mArrayList.get(position).getDelivery_time());
			}
			// The status colour follows the payment status, not the order status: red when the
			// payment is "Pending" in any letter case, otherwise black. It is set on every bind
			// because rows are recycled.
			if (mArrayList.get(position).getPayment_status().equalsIgnoreCase("Pending")) {
				mViewHolder.mTextViewStatus.setTextColor(Color.RED);
			} else {
				mViewHolder.mTextViewStatus.setTextColor(Color.BLACK);
			}
			// Pay is visible only when payment_repay is "1" and the payment status is "Pending"; a
			// null repay value hides it.
			if (mArrayList.get(position).getPayment_repay()!=null) {
				if (mArrayList.get(position).getPayment_repay().equalsIgnoreCase("1")&&mArrayList.get(position).getPayment_status().equalsIgnoreCase("Pending")) {
					mViewHolder.btn_Pay.setVisibility(View.VISIBLE);
				}else{
					mViewHolder.btn_Pay.setVisibility(View.GONE);
				}
			}else{
				mViewHolder.btn_Pay.setVisibility(View.GONE);
			}

			// The listener is replaced on every bind so that a recycled button acts on the current
			// position. The click stores the order code in OrderID and calls AllDataSet before
			// starting the task, because the task reads those fields.
			mViewHolder.btn_Pay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					android.util.Log.v("log_tag", "Order "+mGetLoginData.getData().getUser().getQes_app_user_id());
					android.util.Log.v("log_tag", "Order ID "+ mArrayList.get(position).getOrder_code());
					OrderID = mArrayList.get(position).getOrder_code();
					AllDataSet();
					new GetPendingOrderDetails().execute();

				}

			});

			// Reformats the updated date from the "yyyy-MM-dd hh:mm:ss" pattern into the "EEE,
			// MMM, d, yyyy" pattern and prefixes "Placed On ". If parsing fails, the stack trace
			// is printed and the date text is not set on this bind.
			String updated_date = mArrayList.get(position).getUpdated_date();
			SimpleDateFormat curFormater = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
			SimpleDateFormat postFormater = new SimpleDateFormat("EEE, MMM, d, yyyy");
			String newDateStr = "";
			try {
				newDateStr = postFormater.format(curFormater.parse(updated_date));
				mViewHolder.mTextViewTime.setText("Placed On "+newDateStr);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			// A row tap opens FragmentMyOrderDetails with the order code under
			// Tags.MYORDER_INTENT, plus the reason data and policy this fragment received. It then
			// passes the tapped order to the activity's changeOrderStatus.
			mViewHolder.rlt_RowDetails.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					FragmentMyOrderDetails  mFragmentMyOrderDetails = new FragmentMyOrderDetails();
					Bundle mBundle = new Bundle();
					mBundle.putString(Tags.MYORDER_INTENT, mArrayList.get(position).getOrder_code());
					mBundle.putParcelable("reason_data", mGetReasonData);
					mBundle.putString("policy", mStringPolicy);
					mFragmentMyOrderDetails.setArguments(mBundle);
					mainActivity.addFragment(mFragmentMyOrderDetails, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentMyOrderDetails.getClass().getName());
					mainActivity.changeOrderStatus(mArrayList.get(position));
				}
			});

			return convertView;		}
	}

	/**
	 * Captures the app version stored under "stable_version" (empty if absent) and today's date as
	 * yyyy-MM-dd. It must run before GetPendingOrderDetails, because that task's onPostExecute
	 * copies both values into paymentRequestVO.
	 */
	private void AllDataSet() {
        mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, 0);
        versionMain = mSharedPreferencesZopimKey.getString("stable_version", "");
        Calendar c = Calendar.getInstance();
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        currentDateTime = df.format(c.getTime());
    }

    /**
     * Fetches the full pending order for OrderID off the main thread and, on success, turns it
     * into a payment request and opens the final payment screen. A progress dialog is shown while
     * the call runs.
     */
    public class GetPendingOrderDetails extends AsyncTask<Void, Void, Void> {
        TransparentProgressDialog mProgressDialog;
        @Override
        protected void onPreExecute() {
            mProgressDialog = new TransparentProgressDialog(mainActivity, 0, false);
            mProgressDialog.show();
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            Log.v("log_tag", "Order Execute ID "+ OrderID);
            FetchPendingOrderService mFetchPendingOrderService = new FetchPendingOrderService();
            // Runs on the background thread and returns no value; the result goes into the
            // mGetOrderDetailsData field for onPostExecute to read.
            mGetOrderDetailsData = mFetchPendingOrderService.PendingOrder(mainActivity,OrderID,mGetLoginData.getData().getUser().getQes_app_user_id(),mGetLoginData.getData().getUser().getApp_user_email());
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Skips all UI work when the fragment is no longer attached, since getString and the
            // activity's fragment calls below need an attached fragment.
            if(isAdded()){
                // Connectivity is checked after the fetch; with no connection, the translated
                // no-internet message is shown instead of using the response.
                if(!mCommonHelper.check_Internet(mainActivity)){
                    if(mProgressDialog!=null)
                        mProgressDialog.dismiss();
                    Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
                }else{
                    if(mProgressDialog!=null)
                        mProgressDialog.dismiss();

                    if(mGetOrderDetailsData!=null&&mGetOrderDetailsData.getResponse()!=null){
                        // Status "1" means success; any other status shows the response's message
                        // in a snackbar.
                        if(mGetOrderDetailsData.getStatus().equalsIgnoreCase("1")){

                            mArrayListUserDetailVO=getShipAddress(mGetOrderDetailsData);
                            JSONArray jsonArray = null;
                            try {
                                // Reads each item's product id, type, attribute string, quantity
                                // and price as strings, then parses quantity and price to doubles.
                                // On a JSONException, the items added before the failing one stay
                                // in productDetailsVOS.
                                jsonArray = mGetOrderDetailsData.getJsonItemList();
                                productDetailsVOS = new ArrayList<ProductDetailVO>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject objects = jsonArray.getJSONObject(i);
                                    ProductDetailVO vo = new ProductDetailVO();
                                    Log.v("log_tag", "Data "+ objects.getString(FetchPendingOrderService.PARAM_PRODUCTID));
                                    vo.setProductId(objects.getString(FetchPendingOrderService.PARAM_PRODUCTID));
                                    vo.setTypeId(objects.getString(FetchPendingOrderService.PARAM_PRODUCTTYPE)); // Product Type ID
                                    vo.setAttribute_string(objects.getString(FetchPendingOrderService.PARAM_PRODUCTASTRING)); // attribute_combination_string
                                    vo.setSelectedQuantity(Double.valueOf(objects.getString(FetchPendingOrderService.PARAM_PRODUCTQTY)));
                                    vo.setSelectedPackagePrice(Double.valueOf(objects.getString(FetchPendingOrderService.PARAM_PRODUCTPRICE)));

                                    productDetailsVOS.add(vo);

                                }
                            }
                            catch (JSONException e) {
                                e.printStackTrace();
                                Log.v("log_tag", "Error "+e.getMessage());
                            }
                            Log.v("log_tag", "Status "+productDetailsVOS.size());
                            paymentRequestVO.setGrandTotal(mGetOrderDetailsData.getMyOrderGrandTotal());
                            paymentRequestVO.setShippingMethod(mGetOrderDetailsData.getStr_ShippingMethod());
                            paymentRequestVO.setShippingAmount(mGetOrderDetailsData.getMyOrderShippingAmount());
                            paymentRequestVO.setSubTotal(mGetOrderDetailsData.getMyOrderSubTotal());
                            paymentRequestVO.setCurrency(mGetOrderDetailsData.getStr_Currency());
                            paymentRequestVO.setDeliveryType(mGetOrderDetailsData.getStr_DeliveryType());
                            // The login email set a few lines below replaces this customer email;
                            // currency and delivery type are set twice with the same values.
                            paymentRequestVO.seteMail(mGetOrderDetailsData.getCustomerEmail());

                            paymentRequestVO.setUserId(mGetLoginData.getData().getUser().getQes_app_user_id());
                            paymentRequestVO.seteMail(mGetLoginData.getData().getUser().getApp_user_email());
                            paymentRequestVO.setCurrency(mGetOrderDetailsData.getStr_Currency());
                            paymentRequestVO.setDeliveryType(mGetOrderDetailsData.getStr_DeliveryType());
                            // The device id is the platform's ANDROID_ID secure setting for this
                            // device.
                            paymentRequestVO.setDeviceId(Settings.Secure.getString(mainActivity.getContentResolver(), Settings.Secure.ANDROID_ID));
                            paymentRequestVO.setAppVersion(versionMain);
                            paymentRequestVO.setDeviceType(getString(R.string.device_type));
                            // The product list is set on the request only when at least one item
                            // was parsed.
                            if(productDetailsVOS!=null&&productDetailsVOS.size()>0)
                                paymentRequestVO.setProductDetailVOs(productDetailsVOS);

                            paymentRequestVO.setShippingAddressVos(mArrayListUserDetailVO,"","");
                            // The supplier id comes from the constant Tags.SUPPLIER_ID, not from
                            // mStringSupplierId, which was read from preferences in onCreateView.
                            paymentRequestVO.setSuppilierId(Tags.SUPPLIER_ID);
                            paymentRequestVO.setCurentTime(currentDateTime);
                            // Sets the static flag on Tags before the payment screen opens,
                            // marking that payment was started from this order list.
                            Tags.bln_PaymentWithMyOrderPage = true;

                            // The payment screen gets the amounts as doubles, with the shipping
                            // amount also sent again as a string. It also gets the serialized
                            // request from generateFinalObject, the product count, and the order's
                            // number, customer, date, status and payment fields.
                            FragmentPaymentFinal FPF = new FragmentPaymentFinal();
                            Bundle bundle = new Bundle();
                            bundle.putDouble(Tags.REVIEW_TOTAL, mGetOrderDetailsData.getMyOrderGrandTotal());
                            bundle.putDouble("subtotalamt", mGetOrderDetailsData.getMyOrderSubTotal());
                            bundle.putDouble("shipamt", mGetOrderDetailsData.getMyOrderShippingAmount());
                            bundle.putDouble("taxamt", mGetOrderDetailsData.getMyOrderTax());
                            bundle.putDouble("discamt", mGetOrderDetailsData.getMyOrderDiscount());
                            bundle.putString(Tags.FINAL_REQUEST_STRING, paymentRequestVO.generateFinalObject().toString());
                            bundle.putString(Tags.FINAL_TOAL_PRODUCT, String.valueOf(productDetailsVOS.size()));
                            bundle.putString("wallet_amt", mGetOrderDetailsData.getMyOrderWalletAmount());
                            bundle.putString("shipprice", String.valueOf(mGetOrderDetailsData.getMyOrderShippingAmount()));
                            bundle.putString("OrderNo", mGetOrderDetailsData.getOrderNo());
                            bundle.putString("Email", mGetOrderDetailsData.getCustomerEmail());
                            bundle.putString("updateDate", mGetOrderDetailsData.getDate());
                            bundle.putString("OrderStatus", mGetOrderDetailsData.getOrderStatus());
                            bundle.putString("Name", mGetOrderDetailsData.getName());
                            bundle.putString("PaymentMode", mGetOrderDetailsData.getPaymentMode());
                            bundle.putString("PaymentStatus", mGetOrderDetailsData.getPaymentStatus());
                            FPF.setArguments(bundle);
                            mainActivity.addFragment(FPF, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_PAYMENT_FINAL);


                        }else {
                            Snackbar.with(mainActivity).text(mGetOrderDetailsData.getMsg()).show(mainActivity);
                        }

                    }else{
                        Log.v("log_tag", "Order ");
                    }

                }
            }
            super.onPostExecute(result);
        }
    }

    /**
     * Maps the order's shipping fields into one UserDetailsVO: the full name goes into the first
     * name, and the city and zip go into the id setters. It returns a one-element list in the form
     * setShippingAddressVos takes.
     */
    public ArrayList<UserDetailsVO> getShipAddress(PendingOrderVOS mGetPendingOrderDetailsData) {

        ArrayList<UserDetailsVO> mArrayListUserDetailVO = new ArrayList<>();
        UserDetailsVO vo = new UserDetailsVO();
        vo.setApp_user_firstname(mGetPendingOrderDetailsData.getStr_ShipFullName());
        vo.setApp_user_address1(mGetPendingOrderDetailsData.getStr_ShipAddress());
        vo.setCountry_name(mGetPendingOrderDetailsData.getStr_ShipCountry());
        vo.setApp_user_state_name(mGetPendingOrderDetailsData.getStr_ShipState());
        vo.setApp_user_city_id(mGetPendingOrderDetailsData.getStr_ShipCity());
        vo.setApp_user_zip_id(mGetPendingOrderDetailsData.getStr_ShipZipcode());
        vo.setApp_user_mobileno(mGetPendingOrderDetailsData.getStr_ShipPhone());
        mArrayListUserDetailVO.add(vo);
        return mArrayListUserDetailVO;
    }

}
