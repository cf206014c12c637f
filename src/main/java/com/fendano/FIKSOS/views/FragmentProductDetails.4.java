package com.fendano.FIKSOS.views;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;
import androidx.viewpager.widget.ViewPager;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.material.textfield.TextInputLayout;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.FetchLogoutInfoService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.text.DecimalFormat;
import org.json.JSONObject;

public class FragmentProductDetails extends NonCartFragment implements ViewPager.OnPageChangeListener, AttributeSelectionManagerTemp.OnAttributeChangeListener, View.OnClickListener {

	public ProductDetailVO mProductDetailVO;
	public MainActivity mainActivity;
	public DBService mDbService;
	public String mStringAppPlatform, 	mStringWishlistPrice,mStringShareApp;
	public GetLoginData mGetLoginData;
	
	public Dialog mDialogZipcode;
	public String mStringZipcode;
	
	DecimalFormat decimalFormat;
	public PostParseGet mPostParseGet;
	public ServerResponseVO serverResponseVOLogout;
	public SharedPreferences.Editor mEditorSupplierId;
	SharedPreferences.Editor mEditorGroupID;
	double mADoubleCurrencyRate;
	public CommonHelper mCommonHelper;
	public TextView mTextViewAlert;
	EditText mEditTextPassword;
	private GetLanguageData.GetLanguage mGetLanguage;

	public void logoutUser() {
		getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
			@Override
			public Loader<TaskExecutor> onCreateLoader(int paramInt, Bundle paramBundle) {
				FragmentProductDetails.LogoutExecutor notifyCountExecutor = new FragmentProductDetails.LogoutExecutor(mainActivity,null);
				return new LoaderTask<TaskExecutor>(mainActivity, notifyCountExecutor);
			}

			@Override
			public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor result) {
				if(isAdded()) {
					getLoaderManager().destroyLoader(0);
					if (serverResponseVOLogout != null && serverResponseVOLogout.getStatus() != null) {
						if (serverResponseVOLogout.getStatus().equalsIgnoreCase("1")) {
							// Reset the notification count
							Intent it = new Intent();
							it.putExtra(getString(R.string.notification_count), "");
							it.setAction(getString(R.string.notification_action));
							mainActivity.sendBroadcast(it);
							mEditorSupplierId.putString(Tags.TAG_SUP_ID, Tags.SUPPLIER_ID);
							mEditorSupplierId.putString(Tags.TAG_SUP_NAME, getString(R.string.app_name));
							mEditorSupplierId.commit();

							SharedPreferences sp = mainActivity.getSharedPreferences("SHARED_PREFRENCE_PHONE_CODE_SLECTED", 0);
							sp.edit().clear().commit();
							FragmentLoginScreen.gPlusSignOut();
							LoginManager.getInstance().logOut();
							AccessToken.setCurrentAccessToken(null);

							// Posting in login model class
							try {
								JSONObject jobjmain = new JSONObject();
								JSONObject jobj = new JSONObject();
								JSONObject jobjUser = new JSONObject();

								jobjUser.put("qes_app_user_id", serverResponseVOLogout.getQes_app_user_id());
								jobjUser.put("group_id", serverResponseVOLogout.getGroup_id());
								jobjUser.put("app_user_firstname", Tags.GUEST_USER_NAME);
								jobjUser.put("app_user_email", "");
								jobjUser.put("is_active", serverResponseVOLogout.getIs_active());
								jobj.put("user", jobjUser);
								jobjmain.put("data", jobj);

								mPostParseGet.setUserDataObj(mainActivity, jobjmain);

							} catch (Exception e) {
								e.printStackTrace();
							}
							mEditorGroupID.putString(Tags.GROUP_ID, serverResponseVOLogout.getGroup_id());
							mEditorGroupID.commit();

							new Handler() {
								@Override
								public void handleMessage(Message msg) {
									if (msg.what == 1) {
										mainActivity.clearTagsSharedPrefData();
										// Clear local addresses, cart and wishlist items
										mDbService.deleteAllAdressCartAndWishlistItem(mainActivity);
										if (!Tags.AppTheme.equalsIgnoreCase("")) {
											FragmentHomeNewTheme fragmentHomeNewTheme = new FragmentHomeNewTheme();
											Bundle bundle_HomeNewTheme = new Bundle();
											bundle_HomeNewTheme.putBoolean(getString(R.string.app_name), false);
											fragmentHomeNewTheme.setArguments(bundle_HomeNewTheme);
											mainActivity.addFragment(fragmentHomeNewTheme, false,
													4097, Tags.TAG_FRAGMENT_HOME);
										}
									}
								}
							}.sendEmptyMessage(1);
						}
					}
				}
			}

			@Override
			public void onLoaderReset(Loader<TaskExecutor> arg0) {
			}
		});
	}

	//Api call for Logout
	public class LogoutExecutor extends TaskExecutor {
		protected LogoutExecutor(Context context, Bundle b) {
			super(context, b);
		}

		@Override
		protected Object executeTask() {
			try {
				FetchLogoutInfoService fetchLogoutInfoService = new FetchLogoutInfoService();
				serverResponseVOLogout = fetchLogoutInfoService.fetchLogoutInformation(mainActivity, AllURL.NEW_CRM1_URL + Tags.SignOutWebservice, mStringAndroidId);
			} catch (Exception e) {
				e.printStackTrace();
			}
				return null;
		}
	}

	public void zipcodeDialog(){
		mDialogZipcode = new Dialog(mainActivity);
		mDialogZipcode.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mDialogZipcode.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialogZipcode.setContentView(R.layout.popup_zipcode);
		mDialogZipcode.setCanceledOnTouchOutside(true);
		TextView mTextViewzipcodeLable = (TextView) mDialogZipcode.findViewById(R.id.popup_zipcode_textview_password_lable);
		mTextViewzipcodeLable.setText(R.string.EnterZipCode);
		final TextView mTextViewSubmit = (TextView) mDialogZipcode.findViewById(R.id.popup_zipcode_textview_submit);
		mTextViewSubmit.setText(R.string.submitcapital);
		mTextViewAlert = (TextView) mDialogZipcode.findViewById(R.id.popup_zipcode_textview_error_password);
		mEditTextPassword = (EditText) mDialogZipcode.findViewById(R.id.popup_zipcode_edittext_password);
		TextInputLayout inputLayoutPassword = (TextInputLayout) mDialogZipcode.findViewById(R.id.popup_zipcode_input_layout_password);
		inputLayoutPassword.setHint(getResources().getString(R.string.zipcode));
		mEditTextPassword.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence text, int start,int lengthBefore, int lengthAfter) {
				if(text.length() == 0){
					mTextViewSubmit.setTextColor(getResources().getColor(R.color.text_grey_disable));
					mTextViewSubmit.setEnabled(false);
					mTextViewSubmit.setClickable(false);
					mTextViewAlert.setVisibility(View.INVISIBLE);
				} else if (text.length() >= 3) {
					mTextViewSubmit.setTextColor(getResources().getColor(R.color.blue_color));
					mTextViewSubmit.setEnabled(true);
					mTextViewSubmit.setClickable(true);
				}else{
					mTextViewSubmit.setTextColor(getResources().getColor(R.color.text_grey_disable));
					mTextViewSubmit.setEnabled(false);
					mTextViewSubmit.setClickable(false);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				if(s.length() == 0){
					mTextViewSubmit.setTextColor(getResources().getColor(R.color.text_grey_disable));
					mTextViewSubmit.setEnabled(false);
					mTextViewSubmit.setClickable(false);
					mTextViewAlert.setVisibility(View.INVISIBLE);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		mTextViewSubmit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mCommonHelper.hideKeyboard(mainActivity);
				mStringZipcode = mEditTextPassword.getText().toString().trim();
				mEditTextPassword.clearFocus();
				if(mStringZipcode.equalsIgnoreCase("")){
					mTextViewAlert.setVisibility(View.VISIBLE);
					mTextViewAlert.setText(mGetLanguage.getEnterzipcode());
					mTextViewAlert.setTextColor(getResources().getColor(R.color.blue_color));
				}else{
					new ZipCodeCheckProcess().execute();
				}
			}
		});
		mDialogZipcode.show();
	}


	/* Share intent for product*/
	public  void  shareIntentProduct(){
		//condition for free and premium
		if (mStringAppPlatform.equalsIgnoreCase("Free")) {
			try {
				String shareBody;
				if(mProductDetailVO.getDiscount() != 0) {
					shareBody = mGetLanguage.getHeylookwhatifoundvaluesimple() + " " + getString(R.string.app_name) + "\n" + "\n"
							+ mGetLanguage.getProductname() + mProductDetailVO.getProduct_name() + "\n"
							+ mGetLanguage.getPrice() + " : " + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n"
							+ mGetLanguage.getDiscount() + " : " + (int) mProductDetailVO.getDiscount() + "%\n"
							+ mGetLanguage.getSpecialprice() + " : " + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + "\n" + mStringShareApp;
				}else{
					shareBody = mGetLanguage.getHeylookwhatifoundvaluesimple() + " " + getString(R.string.app_name) + "\n" + "\n"
							+ mGetLanguage.getProductname() + mProductDetailVO.getProduct_name() + "\n"
							+ mGetLanguage.getPrice() + Utility.getDecimalFormateForCheckout(mainActivity,mProductDetailVO.getEachPrice(),mADoubleCurrencyRate,"##,###,##0.##") + "\n"
							+ "\n" + mStringShareApp;
				}
				URL url = new URL(mProductDetailVO.getImage());
				Bitmap bmp = BitmapFactory.decodeStream(url.openConnection().getInputStream());
				Uri  mUri = getLocalBitmapUri(bmp);
				if (mUri != null) {
					Intent shareIntent = new Intent();
					shareIntent.setAction(Intent.ACTION_SEND);
					shareIntent.setType("*/*");
					shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
					shareIntent.putExtra(Intent.EXTRA_STREAM, mUri);
					if (Build.VERSION.SDK_INT >= 19) {
						Intent shareIntent1 = Intent.createChooser(shareIntent, mGetLanguage.getSharevia());
						startActivityForResult(shareIntent1, 1);
					} else {

						Intent shareIntent1 = Intent.createChooser(shareIntent, mGetLanguage.getSharevia());
						getActivity().startActivity(shareIntent1);
					}
				} else {
					Intent shareIntent = new Intent();
					shareIntent.setAction(Intent.ACTION_SEND);
					shareIntent.setType("*/*");
					shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
					if (Build.VERSION.SDK_INT >= 19) {
						Intent shareIntent1 = Intent.createChooser(shareIntent, mGetLanguage.getSharevia());
						startActivityForResult(shareIntent1, 1);
					} else {
						Intent shareIntent1 = Intent.createChooser(shareIntent, mGetLanguage.getSharevia());
						getActivity ().startActivity(shareIntent1);
					}
				}
			} catch (IOException e) {
				e.printStackTrace();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			if (mProductDetailVO.getUrl() != null && !mProductDetailVO.getUrl().equalsIgnoreCase("")) {
				Intent sharingIntent = new Intent(Intent.ACTION_SEND);
				sharingIntent.setType("text/plain");
				sharingIntent.putExtra(Intent.EXTRA_SUBJECT, mGetLanguage.getHeycheckthisout());
				sharingIntent.putExtra(Intent.EXTRA_TEXT, mProductDetailVO.getUrl());
				startActivity(Intent.createChooser(sharingIntent, mGetLanguage.getSharevia()));
			}
		}
	}

	public  void deepLinkShare(){

		try {
			String shareBody = "";
			if(mStringWishlistPrice.equalsIgnoreCase("1")){
				if(mProductDetailVO.getDiscount() != 0) {
					//start share visible mStringWishlistPrice-------
					shareBody = mGetLanguage.getHeylookwhatifoundvaluesimple() + " " + getString(R.string.app_name) + "\n" + "\n"
							+ mGetLanguage.getProductname()+" " + mProductDetailVO.getProduct_name() + "\n"
							+ mGetLanguage.getPrice() + " : " + Utility.getDecimalFormateForCheckout(
							mainActivity,
							mProductDetailVO.getEachPrice(),
							mADoubleCurrencyRate, "##,###,##0.##") + "\n"
							+ mGetLanguage.getDiscount() + " : " + decimalFormat.format(mProductDetailVO.getDiscount())+"%\n"
							+ mGetLanguage.getSpecialprice() + " : " + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + "\n" + mStringShareApp;
				}else{
					//start share visible mStringWishlistPrice-------
					shareBody = mGetLanguage.getHeylookwhatifoundvaluesimple() + " " + getString(R.string.app_name) + "\n" + "\n"
							+ mGetLanguage.getProductname()+" " + mProductDetailVO.getProduct_name() + "\n"
							+ mGetLanguage.getPrice() + " : " + Utility.getDecimalFormateForCheckout(mainActivity,mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n"
							+ "\n" + mStringShareApp;

				}

			}
			else if (mStringWishlistPrice.equalsIgnoreCase("0") || mStringWishlistPrice.equalsIgnoreCase("2")) {
				//start share visible mStringWishlistPrice-------
				shareBody = mGetLanguage.getHeylookwhatifoundvaluesimple() + " " + getString(R.string.app_name) + "\n" + "\n"

						+ mGetLanguage.getProductname()+" "+ mProductDetailVO.getProduct_name() + "\n" + "\n"
						+ mStringShareApp;

			}else if (mStringWishlistPrice.equalsIgnoreCase("3")) {
				if (mGetLoginData!=null && mGetLoginData.getData()!=null && mGetLoginData.getData().getUser()!=null){
					if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
						shareBody = mGetLanguage.getHeylookwhatifoundvaluesimple() + " " + getString(R.string.app_name) + "\n" + "\n"

								+ mGetLanguage.getProductname() + " " + mProductDetailVO.getProduct_name() + "\n" + "\n"
								+ mStringShareApp;

					} else {
						if (mProductDetailVO.getDiscount() != 0) {
							shareBody = mGetLanguage.getHeylookwhatifoundvaluesimple() + " " + getString(R.string.app_name) + "\n" + "\n"
									+ mGetLanguage.getProductname() + " " + mProductDetailVO.getProduct_name() + "\n"
									+ mGetLanguage.getPrice() + " : " + Utility.getDecimalFormateForCheckout(mainActivity,
									mProductDetailVO.getEachPrice(),
									mADoubleCurrencyRate, "##,###,##0.##") + "\n"
									+ mGetLanguage.getDiscount() + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n"
									+ mGetLanguage.getSpecialprice() + " : " + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + "\n"
									+ mStringShareApp;
						} else {
							//start share visible mStringWishlistPrice-------
							shareBody = mGetLanguage.getHeylookwhatifoundvaluesimple() + " " + getString(R.string.app_name) + "\n" + "\n"
									+ mGetLanguage.getProductname()+" " + mProductDetailVO.getProduct_name() + "\n"
									+ mGetLanguage.getPrice() + " : " + Utility.getDecimalFormateForCheckout(mainActivity,mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n"
									+ "\n" + mStringShareApp;

						}
					}
				}
			}
			URL url = new URL(mProductDetailVO.getImage());
			Bitmap bmp = BitmapFactory.decodeStream(url.openConnection().getInputStream());
			Uri  mUri = getLocalBitmapUri(bmp);
			Intent sharingIntent = new Intent(Intent.ACTION_SEND);
			sharingIntent.setType("*/*");
			sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
			if (mUri != null) {
				sharingIntent.putExtra(Intent.EXTRA_STREAM, mUri);
			}
			startActivity(Intent.createChooser(sharingIntent, mGetLanguage.getSharevia()));
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public Uri getLocalBitmapUri(Bitmap bmp) {
		Uri bmpUri = null;
		try {
			File file =  new File(mainActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "share_image_" + System.currentTimeMillis() + ".png");
			FileOutputStream out = new FileOutputStream(file);
			bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
			out.close();
			bmpUri = Uri.fromFile(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bmpUri;
	}

}
