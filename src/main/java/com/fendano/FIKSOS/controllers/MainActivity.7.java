package com.fendano.FIKSOS.controllers;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.google.android.gms.security.ProviderInstaller;
import com.google.android.material.textfield.TextInputLayout;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.SweetAlertDialog;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.comman.utils.autologout.LogOutTimerUtil;
import com.fendano.FIKSOS.comman.utils.ui.FloatingViewService;
import com.fendano.FIKSOS.views.FragmentCart;
import com.fendano.FIKSOS.views.FragmentHomeNewTheme;
import com.fendano.FIKSOS.views.FragmentLoginScreen;
import com.fendano.FIKSOS.views.FragmentPaymentWebview;
import com.fendano.FIKSOS.views.FragmentYoutubeWebview;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class MainActivity extends CustomFragmentActivity implements ProviderInstaller.ProviderInstallListener, LogOutTimerUtil.LogOutListener {
	BroadcastReceiver mBroadcastReceiver;
	BroadcastReceiver mBroadcastReceiverCart;

	SharedPreferences mSharedPreferencesSupplier;

	public GetLanguageData.GetLanguage mGetLanguage;

	public DBService mDBService;
	private DrawerLayout mDrawer;
	public TextView mTextViewBadgeCart, mTextViewWishlistBadge, mTextViewWishlistBadgeNavigation;
	public LinearLayout mLinearLayoutWishList;

	GetLoginData mGetLoginData;
	CommonHelper mCommonHelper;
	GetOrderDetailsData.OrderDetails mSelectedOrderDaetail;
	SharedPreferences.Editor mEditorLanguage, mEditorSupplierId;


	PostParseGet mPostParseGet;
	public class MyBroadcastReceiverCart extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			checkCartCount();
		}
	}
	Dialog mDialog;
	String mCurrentFragment = "";

	@Override
	public void onBackPressed() {
		FragmentManager fragmentManager = getSupportFragmentManager();
		Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.activity_main_container);
		if (currentFragment != null) {
			if (currentFragment.getClass().getName() != null) {
				mCurrentFragment = currentFragment.getClass().getName();
			}
		}
		Utility.debugger("jvs on back mCurrentFragment..." + mCurrentFragment);
		if (mDrawer.isDrawerOpen(Gravity.LEFT)) {
			mDrawer.closeDrawer(Gravity.LEFT);
		} else {
			if (mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_HOME) || mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_HOME_NEW_THEME)) {
				if (Tags.bln_Multiple_HomePage) {

					if (!Tags.hash_CategoryID.isEmpty()) {
						Tags.hash_CategoryID.remove(Tags.CounterHome);
						Tags.hash_ThemeID.remove(Tags.CounterHome);
					}

					Log.v("log_tag", "Data Tags.bln_FromCategory_Page_Not_Leftmenu" + "  " + Tags.bln_FromCategory_Page_Not_Leftmenu);

					if (Tags.bln_FromCategory_Page_Not_Leftmenu) {
						Tags.CounterHome--;
						if (Tags.CounterHome < 1) {
							Tags.CounterHome = 0;
							Log.v("log_tag", "Data Les Counter" + "  ");
							Tags.bln_FromCategory_Page_Not_Leftmenu = false;
							getSupportFragmentManager().popBackStack();

						} else {

							Log.v("log_tag", "Data On backevent" + " ");
							Tags.Check_HomePageInZeroValue = false;
							Tags.bln_Multiple_HomePage = true;
							Tags.str_CategoryID = Tags.hash_CategoryID.get(Tags.CounterHome);
							Tags.str_ThemeID = Tags.hash_ThemeID.get(Tags.CounterHome);
							getSupportFragmentManager().popBackStack();
						}
					} else {
						Tags.CounterHome--;
						MultipleCategoryPass_OnBackevent();
					}

				} else {
					runOnUiThread(new Runnable() {
						public void run() {
							callExitAppSweetAlertDialog();

						}
					});
				}
			} else if (mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_LOGIN)) {
				if (mGetLoginData != null) {
					if (mGetLoginData.getData() != null) {
						if (mGetLoginData.getData().getUser() != null) {
							if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
								super.onBackPressed();
							} else {
								if (!((FragmentLoginScreen) getSupportFragmentManager().findFragmentByTag(Tags.TAG_FRAGMENT_LOGIN)).getInnerFlag()) {
									callExitAppSweetAlertDialog();
								} else {
									if (((FragmentLoginScreen) getSupportFragmentManager().findFragmentByTag(Tags.TAG_FRAGMENT_LOGIN)).getInnerFlag()) {
										super.onBackPressed();
									}
								}
							}
						} else {
							callExitAppSweetAlertDialog();
						}
					} else {
						callExitAppSweetAlertDialog();
					}
				} else {
					callExitAppSweetAlertDialog();
				}
			} else if (mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_CONFIRMORDER)) {
				removeAllBackFragments();
				clearBackStackZero();
				if (!Tags.AppTheme.equalsIgnoreCase("")) {
					FragmentHomeNewTheme mFragmentHomeNewTheme = new FragmentHomeNewTheme();
					Bundle mBundle4 = new Bundle();
					mBundle4.putBoolean(getString(R.string.app_name), false);
					mFragmentHomeNewTheme.setArguments(mBundle4);
					addFragment(mFragmentHomeNewTheme, false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
				}
			} else if (mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_CART)) {
				((FragmentCart) getSupportFragmentManager().findFragmentByTag(Tags.TAG_FRAGMENT_CART)).sendAndUpdateCart();
				super.onBackPressed();
			} else if (mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_PRODUCT_DETAIL)) {
				mCommonHelper.freeMemory();

				getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_DEEPLINK, 0).edit().clear().commit();

				updateWishListCountNavigation();
				super.onBackPressed();
			} else if (mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_PRODUCTLISTING_DESIGN)) {
				mCommonHelper.freeMemory();
				updateWishListCountNavigation();
				super.onBackPressed();
			} else if (mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_PAYMENTWEBVIEW)) {
				if (!Tags.FINAL_ORDER_NUMBER.equalsIgnoreCase("")) {
					((FragmentPaymentWebview) getSupportFragmentManager().findFragmentByTag(Tags.TAG_FRAGMENT_PAYMENTWEBVIEW)).cancelOrder();
				} else {
					Snackbar
							.with(this)
							.text(mGetLanguage.getTransactionabort())
							.show(this);
				}
			} else {
				if (fragmentManager.getBackStackEntryCount() == 0) {
					callExitAppSweetAlertDialog();
				} else {
					removeFragment(currentFragment, currentFragment.getClass().getName());
					super.onBackPressed();
				}
			}
		}

	}

	public void MultipleCategoryPass_OnBackevent() {

		if (Tags.CounterHome <= 0) {
			clearBackStackZero();
			Tags.Check_HomePageInZeroValue = true;
			Tags.bln_Multiple_HomePage = false;
			Tags.str_ProductID = "";
			Tags.str_ThemeID = "";
			Tags.str_CategoryID = "";
			Tags.CounterHome = 0;
			Tags.bln_FromCategory_Page_Not_Leftmenu = false;
			Tags.hash_ProductID = new HashMap<>();
			Tags.hash_ThemeID = new HashMap<>();
			Tags.hash_CategoryID = new HashMap<>();
			ReloadFragment(new FragmentHomeNewTheme(), false, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
		} else {
			for (Map.Entry<Integer, String> entry : Tags.hash_CategoryID.entrySet()) {

				Log.v("log_tag", "MainActivity Else Key " + entry.getKey() + " Value " + entry.getValue());
			}
			Tags.Check_HomePageInZeroValue = false;
			Tags.bln_Multiple_HomePage = true;
			Tags.str_CategoryID = Tags.hash_CategoryID.get(Tags.CounterHome);
			Tags.str_ThemeID = Tags.hash_ThemeID.get(Tags.CounterHome);
			Log.v("log_tag", "Now in Else MainActivity category " + Tags.str_CategoryID);
			Log.v("log_tag", "Now in Else MainActivity Theme " + Tags.str_ThemeID);
			Log.v("log_tag", "New Category Else Tags.CounterHome " + Tags.CounterHome);
			ReloadFragment(new FragmentHomeNewTheme(), true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, Tags.TAG_FRAGMENT_HOME_NEW_THEME);
			Log.v("log_tag", "New Category Else Tags.CounterHome Done ");

		}

	}

	public void callExitAppSweetAlertDialog() {
		SweetAlertDialog pDialog = new SweetAlertDialog(MainActivity.this);
		pDialog.setContentText(mGetLanguage.getWanttoexist());
		pDialog.setConfirmText(mGetLanguage.getYes());
		pDialog.setCancelText(mGetLanguage.getNo());
		pDialog.showCancelButton(true);
		pDialog.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
			@Override
			public void onClick(SweetAlertDialog sDialog) {
				sDialog.dismissWithAnimation();
				try {
					stopService(new Intent(MainActivity.this, FloatingViewService.class));
					finish();
				} catch (Exception e) {
					e.printStackTrace();
				}
				getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_DEEPLINK, 0).edit().clear().commit();
				CommonClass.AllVideoPlayerStop();
			}
		});
		pDialog.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
			@Override
			public void onClick(SweetAlertDialog sWeetAlertDialog) {
				sWeetAlertDialog.dismissWithAnimation();
			}
		});
		pDialog.show();

	}

	// Stores the selected order details so they can be read back later.
	public void changeOrderStatus(GetOrderDetailsData.OrderDetails orderDetail) {
		mSelectedOrderDaetail = orderDetail;
	}

	public GetOrderDetailsData.OrderDetails getSelectedOrder() {
		return mSelectedOrderDaetail;
	}

	int mStringNotificationCount = 0;

	public int getNotificationCount() {
		try {
			return mStringNotificationCount;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	private Object msgObject;

	public void setMsgObject(Object msgObject) {
		this.msgObject = msgObject;
	}

	public Object getMsgObject() {
		return msgObject;
	}

	String mSelectedLanguageIndex = "";
	String mStringWishlistPrice = "";

	public void showCart() {
		mGetLoginData = mPostParseGet.getUserDataObj(this);
		if (mStringWishlistPrice.equalsIgnoreCase("0") || mStringWishlistPrice.equalsIgnoreCase("2") || mStringWishlistPrice.equalsIgnoreCase("")) {
			mTextViewBadgeCart.setVisibility(View.GONE);
			return;
		}
		try {
			if (mGetLoginData != null) {
				if (mGetLoginData.getData() != null) {
					if (mGetLoginData.getData().getUser() != null) {
						int cartSize = mDBService.getTotalCartCount(this, Tags.SUPPLIER_ID, mGetLoginData.getData().getUser().getQes_app_user_id());
						if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
							if (mStringWishlistPrice.equalsIgnoreCase("3") || mStringWishlistPrice.equalsIgnoreCase("4")) {
								mTextViewBadgeCart.setVisibility(View.GONE);
							} else {

								if (cartSize <= 0) {
									mTextViewBadgeCart.setVisibility(View.GONE);
								} else {
									mTextViewBadgeCart.setVisibility(View.VISIBLE);
								}
							}
						} else {
							if (cartSize <= 0) {
								mTextViewBadgeCart.setVisibility(View.GONE);
							} else {
								mTextViewBadgeCart.setVisibility(View.VISIBLE);
							}
						}
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void updateCartCount(int cartSize) {
		if (cartSize <= 0) {
			mTextViewBadgeCart.setText("");
			mTextViewBadgeCart.setVisibility(View.GONE);
		} else {
			mTextViewBadgeCart.setText(String.valueOf(cartSize));
			mTextViewBadgeCart.setVisibility(View.VISIBLE);
		}
		showCart();
	}
	String mStringSupplierId = "";
	public void checkCartCount() {
		mSharedPreferencesSupplier = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, 0);

		mStringSupplierId = mSharedPreferencesSupplier.getString(Tags.TAG_SUP_ID, Tags.SUPPLIER_ID);
		mEditorSupplierId = mSharedPreferencesSupplier.edit();

		if (!mStringSupplierId.equalsIgnoreCase("")) {
			if (mGetLoginData.getData() != null) {
				if (mGetLoginData.getData().getUser() != null) {
					int cartSize = mDBService.getTotalCartCount(this, mStringSupplierId, mGetLoginData.getData().getUser().getQes_app_user_id());
					updateCartCount(cartSize);
				}
			}
		}
	}

	public void updateWishListCount() {
		if (mDBService == null) {
			mDBService = new DBService();
		}
		int cartSize = 0;
		if (mGetLoginData.getData() != null) {
			if (mGetLoginData.getData().getUser() != null) {
				try {
					cartSize = mDBService.getWishListCount(this);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		if (cartSize > 0) {
			if (mStringWishlistPrice.equalsIgnoreCase("0")) {
				mLinearLayoutWishList.setVisibility(View.GONE);
				mTextViewWishlistBadge.setVisibility(View.GONE);
			} else {
				mLinearLayoutWishList.setVisibility(View.VISIBLE);
				mTextViewWishlistBadge.setVisibility(View.VISIBLE);
			}
			mTextViewWishlistBadge.setText("(" + String.valueOf(cartSize) + ")");
			mTextViewWishlistBadgeNavigation.setVisibility(View.VISIBLE);
			mTextViewWishlistBadgeNavigation.setText(String.valueOf(cartSize));
		} else {
			if (mStringWishlistPrice.equalsIgnoreCase("0")) {
				if (mLinearLayoutWishList != null) {
					mLinearLayoutWishList.setVisibility(View.GONE);
				}
			} else {
				if (mLinearLayoutWishList != null) {
					mLinearLayoutWishList.setVisibility(View.VISIBLE);
				}
			}
			mTextViewWishlistBadge.setText("");
			mTextViewWishlistBadgeNavigation.setText("");
			mTextViewWishlistBadgeNavigation.setVisibility(View.GONE);
			mTextViewWishlistBadge.setVisibility(View.GONE);
		}
	}

	public void updateWishListCountNavigation() {
		runOnUiThread(new Runnable() {
			public void run() {
				if (mDBService == null) {
					mDBService = new DBService();
				}
				int cartSize = 0;
				try {
					cartSize = mDBService.getWishListCount(MainActivity.this);
				} catch (Exception e) {
					e.printStackTrace();
				}

				if (cartSize > 0) {
					mTextViewWishlistBadgeNavigation.setVisibility(View.VISIBLE);
					mTextViewWishlistBadgeNavigation.setText(String.valueOf(cartSize));
				} else {
					mTextViewWishlistBadgeNavigation.setText("");
					mTextViewWishlistBadgeNavigation.setVisibility(View.GONE);
				}
			}
		});
	}

	public void setLanguage(String code) {
		Configuration config = new Configuration();
		Locale locale = new Locale(code);
		config.locale = locale;
		getResources().updateConfiguration(config, null);
		mEditorLanguage.putString(Tags.LANGUAGE_CODE, code);
		mEditorLanguage.commit();
		changeConfig();
	}

	public void changeConfig() {
		Intent intent = getIntent();
		intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
		finish();
		startActivity(intent);
	}

	public void setLanguage() {
		Configuration config = new Configuration();
		Locale locale = new Locale(mSelectedLanguageIndex);
		config.locale = locale;
		getResources().updateConfiguration(config, null);
		if (!mSelectedLanguageIndex.equalsIgnoreCase(""))
			Tags.LANGUAGE_CODE = mSelectedLanguageIndex;
		else
			Tags.LANGUAGE_CODE = "en";
	}

	public void dialogSubscribeNews() {
		mDialog = new Dialog(this);
		mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		mDialog.setContentView(R.layout.popup_news);
		mDialog.setCanceledOnTouchOutside(false);
		TextView mTextViewSubscribe = (TextView) mDialog.findViewById(R.id.popup_news_textview_subscribe);
		TextView mTextViewCancel = (TextView) mDialog.findViewById(R.id.popup_news_textview_cancel_order);
		TextView mTextViewAlert = (TextView) mDialog.findViewById(R.id.popup_news_textview_alert);
		final EditText mEditTextEmail = (EditText) mDialog.findViewById(R.id.popup_news_edittext_email);
		TextView mTextViewlable = (TextView) mDialog.findViewById(R.id.popup_news_textview_password_lable);
		TextInputLayout mTextInputLayoutEmail = (TextInputLayout) mDialog.findViewById(R.id.popup_news_input_layout_email);
		mTextViewlable.setText(mGetLanguage.getSubscribefornews());
		mTextInputLayoutEmail.setHint(mGetLanguage.getEnteremail());
		mTextViewSubscribe.setText(mGetLanguage.getSubscribe());
		mTextViewCancel.setText(mGetLanguage.getCancel());
		mEditTextEmail.setText(mGetLoginData.getData().getUser().getApp_user_email());
		mTextViewCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mDialog.dismiss();
			}
		});
		mTextViewSubscribe.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mStringEmailNews = mEditTextEmail.getText().toString().trim();
				if (!validateEmail(mEditTextEmail, mTextInputLayoutEmail)) {
					mTextViewAlert.setVisibility(View.VISIBLE);
					mTextViewAlert.setText(mGetLanguage.getEnteremail());
					mTextViewAlert.setTextColor(getResources().getColor(R.color.blue_color));
				} else {
					subscribeForNewsletter();
				}
			}
		});
		mDialog.show();
		mEditTextEmail.requestFocus();
	}

	String mStringEmailNews = "";

	private boolean validateEmail(EditText mEditTextEmailFound, TextInputLayout mTextInputLayoutEmailFound) {
		String email = mEditTextEmailFound.getText().toString().trim();
		if (email.isEmpty() || !mCommonHelper.isValidEmail(email)) {
			requestFocus(mEditTextEmailFound);
			return false;
		} else {
			mTextInputLayoutEmailFound.setErrorEnabled(false);
			return true;
		}

	}

	private void requestFocus(View view) {
		if (view.requestFocus()) {
			getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
		}
	}

	public void registerBroadcast() {
		mBroadcastReceiver = new MainActivity.MyBroadcastReceiver();
		registerReceiver(mBroadcastReceiver, new IntentFilter(getString(R.string.notification_action)));
		mBroadcastReceiverCart = new MainActivity.MyBroadcastReceiverCart();
		registerReceiver(mBroadcastReceiverCart, new IntentFilter(getString(R.string.cart_count)));
	}

	public void openYoutubeWebview(String videoId) {
		FragmentYoutubeWebview mFragmentYoutubeWebview = new FragmentYoutubeWebview();
		Bundle mBundleYoutube = new Bundle();
		mBundleYoutube.putString(getString(R.string.app_name), videoId);
		mFragmentYoutubeWebview.setArguments(mBundleYoutube);
		addFragment(mFragmentYoutubeWebview, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentYoutubeWebview.getClass().getName());
		mDrawer.closeDrawers();

	}
}
