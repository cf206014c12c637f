package com.fendano.FIKSOS.controllers;

import android.app.Activity;
import android.app.LoaderManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import com.facebook.AccessToken;
import com.facebook.login.LoginManager;
import com.google.android.gms.security.ProviderInstaller;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.loaders.LoaderTaskAndroidWithoutProgressDialog;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetReasonData;
import com.fendano.FIKSOS.comman.services.webservice.FetchGuestUserInfoService;
import com.fendano.FIKSOS.comman.services.webservice.FetchLeftAboutPageService;
import com.fendano.FIKSOS.comman.services.webservice.FetchLogoutInfoService;
import com.fendano.FIKSOS.comman.services.webservice.FetchNewsletterInfoService;
import com.fendano.FIKSOS.comman.services.webservice.FetchReasonDetailService;
import com.fendano.FIKSOS.comman.services.webservice.FetchVersionInfoService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.services.webservice.UpdateNotificationStatus;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.SweetAlertDialog;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.comman.utils.autologout.LogOutTimerUtil;
import com.fendano.FIKSOS.comman.utils.ui.Common_Data;
import com.fendano.FIKSOS.comman.utils.ui.FloatingViewService;
import com.fendano.FIKSOS.views.FragmentAboutNewPage;
import com.fendano.FIKSOS.views.FragmentCart;
import com.fendano.FIKSOS.views.FragmentCategoryList;
import com.fendano.FIKSOS.views.FragmentFeedback;
import com.fendano.FIKSOS.views.FragmentLoginScreen;
import com.fendano.FIKSOS.views.FragmentMenu;
import com.fendano.FIKSOS.views.FragmentMyOrderDetails;
import com.fendano.FIKSOS.views.FragmentWishList;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MainActivity extends CustomFragmentActivity implements ProviderInstaller.ProviderInstallListener, LogOutTimerUtil.LogOutListener{


	public String mStringPolicy = "";
	ServerResponseVO serverResponseVO,serverResponseVOGetVersion;
	ServerResponseVO mServerResponseVO;
	public GetLanguageData.GetLanguage mGetLanguage;
	public GetReasonData mGetReasonData;
	String mStringEmailNews = "";
	public void openCartScreen() {
		FragmentCart mFragment = new FragmentCart();
		addFragment(mFragment, true, 4097, Tags.TAG_FRAGMENT_CART);
	}

	public void openVategoryListScreen() {
		FragmentCategoryList mFragment = new FragmentCategoryList();
		addFragment(mFragment, true, 4097,mFragment.getClass().getName());

	}
	public void openFeedbackScreen() {
		FragmentFeedback mFragment = new FragmentFeedback();
		addFragment(mFragment, true, 4097,mFragment.getClass().getName());

	}
	public void openWishlistScreen() {
		FragmentWishList mFragmentWishList = new FragmentWishList();
		addFragment(mFragmentWishList, true, 4097,mFragmentWishList.getClass().getName());

	}
	public void openAbountPageScreen() {
		FragmentAboutNewPage mFragmentAboutNewPage = new FragmentAboutNewPage();
		addFragment(mFragmentAboutNewPage, true, 4097,mFragmentAboutNewPage.getClass().getName());

	}

	public class SocialExecutor extends TaskExecutor {

		protected SocialExecutor(Context context, Bundle savedInstanceState) {
			super(context, savedInstanceState);
		}

		@Override
		protected Object executeTask() {
			final FetchLeftAboutPageService mFetchDataProcess = new FetchLeftAboutPageService();
			try {
				mServerResponseVO = mFetchDataProcess.fetchAdminDynamicData(
						MainActivity.this, AllURL.NEW_CRM1_URL
								+ Tags.SocialURLWebservice);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			return null;
		}
	}

//**************************Broadcast Receiver for NotificationCounter****************************//

	int mStringNotificationCount = 0;
	String mCurrentFragment = "";
	public TextView mTextViewBadgeNotification;
	public class MyBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {

			mStringNotificationCount = intent.getIntExtra(getString(R.string.notification_count), 0);

			if (mGetLoginData.getData() != null) {

				if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("1")) {

					if (mStringNotificationCount != 0 && mStringNotificationCount > 0) {

						String mStringNotificationCount1 = String.valueOf(mStringNotificationCount);
						mTextViewBadgeNotification.setText(mStringNotificationCount1);
						mTextViewBadgeNotification.setVisibility(View.VISIBLE);
					} else {
						mTextViewBadgeNotification.setVisibility(View.INVISIBLE);
					}

				} else {
					mTextViewBadgeNotification.setText("");
					mTextViewBadgeNotification.setVisibility(View.INVISIBLE);
				}
			}
			setResultCode(Activity.RESULT_OK);
		}
	}


	public class MyBroadcastReceiverCart extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			checkCartCount();
		}
	}


	public class LogoutExecutor extends TaskExecutor{
		protected LogoutExecutor(Context context, Bundle savedInstanceState) {
			super(context, savedInstanceState);
		}

		@Override
		protected Object executeTask() {
			try {
				FetchLogoutInfoService mFetchLogoutInfo = new FetchLogoutInfoService();
				serverResponseVO = mFetchLogoutInfo.fetchLogoutInformation(MainActivity.this,
						AllURL.NEW_CRM1_URL + Tags.SignOutWebservice, mStringAndroidId);

			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	String mStringDeviceIdPref = "";
	public class GuestUserExecutor extends TaskExecutor {

		protected GuestUserExecutor(Context context, Bundle savedInstanceState) {
			super(context, savedInstanceState);
		}

		@Override
		protected Object executeTask() {
			try {
				FetchGuestUserInfoService fetchGuestUserInfoService = new FetchGuestUserInfoService();
				if (mStringDeviceIdPref.equalsIgnoreCase("")) {
					serverResponseVO = fetchGuestUserInfoService.fetchGuestUserInformation(MainActivity.this,
							AllURL.NEW_CRM1_URL + Tags.GuestUserWebservice, mStringAndroidId, Tags.mStringGCMID, getString(R.string.device_type));
				} else {
					serverResponseVO = fetchGuestUserInfoService.fetchGuestUserInformation(MainActivity.this,
							AllURL.NEW_CRM1_URL + Tags.GuestUserWebservice, mStringAndroidId, Tags.mStringGCMID, getString(R.string.device_type));
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

	}




	public void logout() {
		LoaderManager.LoaderCallbacks<TaskExecutor> mCreateReportObsCallback;
		mCreateReportObsCallback = new LoaderManager.LoaderCallbacks<TaskExecutor>() {
			@Override
			public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {

				return new LoaderTaskAndroidWithoutProgressDialog<>(MainActivity.this,
						new LogoutExecutor(MainActivity.this ,null));

			}


			@Override
			public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor taskExecutor) {

				getLoaderManager().destroyLoader(0);

				if (serverResponseVO != null) {
					if (serverResponseVO.getStatus() != null) {

						if (serverResponseVO.getStatus().equalsIgnoreCase("1")) {

							DBService db = new DBService();

							db.deleteAllAdressCartAndWishlistItem(MainActivity.this);
							updateWishListCountNavigation();

							Intent intentAction = new Intent();
							intentAction.putExtra(getString(R.string.notification_count), "");
							intentAction.setAction(getString(R.string.notification_action));
							sendBroadcast(intentAction);

							getSharedPreferences("SHARED_PREFRENCE_PHONE_CODE_SLECTED", 0).edit().clear().commit();

							getSharedPreferences("savesellerid", 0).edit().clear().commit();

							getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", 0).edit().clear().commit();


							FragmentLoginScreen.gPlusSignOut();

							LoginManager.getInstance().logOut();

							AccessToken.setCurrentAccessToken(null);

							stopService(new Intent(MainActivity.this, FloatingViewService.class));

							if (serverResponseVO.getGuest_login() != null) {

								Handler ha = new Handler() {
									public void handleMessage(Message msg) {

										if (msg.what == 1) {


											clearTagsSharedPrefData();

											getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_EMAIL, 0).edit().clear().commit();
											getSharedPreferences(Tags.TAG_EMAIL_ID, 0).edit().clear().commit();
											getSharedPreferences(Tags.TAG_PASSWORD, 0).edit().clear().commit();
											getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", 0).edit().clear().commit();

											/*Delete the recently viewed data*/
											try {
												File root= Common_Data.Filedata(MainActivity.this);
												File file=new File(root+Tags.FOLDERPATH+getString(R.string.app_name)+"/Recentlyview");
												file.delete();
											}catch (Exception e){
												e.printStackTrace();
											}


											try {
												MainActivity.this.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_MYID, 0).edit().clear().commit();
											} catch (Exception e) {
												e.printStackTrace();
											}

											Intent intent=new Intent(MainActivity.this ,StoreSelection.class);
											intent.putExtra("LogoutStoreSelection",true);
											startActivity(intent);
											finish();


										}
									}
								};
								ha.sendEmptyMessage(1);
							}
						}
					}
				}
			}

			@Override
			public void onLoaderReset(Loader<TaskExecutor> loader) {

			}
		};
		getLoaderManager().restartLoader(0, null, mCreateReportObsCallback);
	}




	@Override
	public void onUserInteraction() {
		super.onUserInteraction();

		if(Tags.LogoutFeatureDoNot){
			LogOutTimerUtil.startLogoutTimer(this, this);
		}

	}
	@Override
	protected void onStart() {
		super.onStart();

		if(Tags.LogoutFeatureDoNot){
			LogOutTimerUtil.startLogoutTimer(this, this);
		}

	}

	@Override
	public void doLogout() {
		SharedPreferences mPreferencemail = this.getSharedPreferences(
				Tags.TAG_SHARED_PREFERENCE_EMAIL, 0);
		String mStringPrefemail = mPreferencemail.getString(Tags.TAG_EMAIL_ID, "");


		String mStringPrefpassword = mPreferencemail.getString(Tags.TAG_PASSWORD, "");

		Log.v("log_tag", "check Email " + mStringPrefemail);

		if (!mStringPrefemail.equalsIgnoreCase("") || !mStringPrefpassword.equalsIgnoreCase("")) {

			mCurrentFragment = getSupportFragmentManager()
					.findFragmentById(R.id.activity_main_container).getClass().getName();

			if (!mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_MENU)) {
				FragmentMenu mFragmentMenu = new FragmentMenu();
				Bundle bundle = new Bundle();
				bundle.putString("AutoLogout", "Yes");
				mFragmentMenu.setArguments(bundle);
				addFragment(mFragmentMenu, true, 4097,mFragmentMenu.getClass().getName());

			}

		}

	}

	GetLoginData mGetLoginData;
	public class BroadcastZopim extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			mStringFromZopim = intent.getStringExtra("zopimlogin");

			if (mStringFromZopim == null) {
				return;
			}
			if (mStringFromZopim != null && !mStringFromZopim.equalsIgnoreCase("")) {
				if (mGetLoginData != null) {
					if (mGetLoginData.getData() != null) {
						if (mGetLoginData.getData().getUser() != null) {
							if(mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")){

								Tags.bln_GuestCheckoutBtnDisplay_Not = false;

								Bundle bundle=new Bundle();
								FragmentLoginScreen mFragment = new FragmentLoginScreen();
								bundle.putBoolean(Tags.IS_FROM_MIDDLE,true);
								bundle.putString(getString(R.string.app_name),"");
								mFragment.setArguments(bundle);
								addFragment(mFragment, true, 4097,mFragment.getClass().getName());
							}



							else {
								CommonClass c = new CommonClass();
								c.ZopimChatStart(MainActivity.this ,mStringZopimKey);
							}
						}
					}
				}
			}
		}
	}
	String mStringZopimKey = "";
	String mStringFromZopim = "";
	String mStringNotificationID = "";
	String mStringNotificationOrderID = "";
	private void WatsappDialog() {
		new SweetAlertDialog(this)
				.setContentText(mGetLanguage.getPlaystore_install())
				.setConfirmText(mGetLanguage.getInstallnow())
				.setCancelText(mGetLanguage.getCancel())
				.showCancelButton(true)
				.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sDialog) {
						sDialog.dismissWithAnimation();
						try {
							startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("market://details?id=com.whatsapp")));
						} catch (ActivityNotFoundException anfe) {
							startActivity(new Intent(
									Intent.ACTION_VIEW,
									Uri.parse("https://play.google.com/store/apps/details?id=com.whatsapp")));
						}
					}
				})
				.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sDialog) {
						sDialog.dismissWithAnimation();
					}
				}).show();
	}

	PostParseGet mPostParseGet;
    public void getAllReasonData()
    {
        LoaderManager.LoaderCallbacks<TaskExecutor> mAllCallbacksDashboard;
        mAllCallbacksDashboard = new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTaskAndroidWithoutProgressDialog<>(MainActivity.this,
                        new GetReasonDataProcess(MainActivity.this ,null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor taskExecutor) {
                try {
                    getLoaderManager().destroyLoader(0);

                    if (mPostParseGet.isNetError) {
                        Snackbar.with(
                                MainActivity.this) // context
                                .text(mGetLanguage.getCheckinternet()) // text to display
                                .show(MainActivity.this); // activity where it is displayed
                    } else if (mPostParseGet.isOtherError) {
                        Snackbar.with(
                                MainActivity.this) // context
                                .text(mGetLanguage.getNotabletocommunicatewithserver()) // text to display
                                .show(MainActivity.this); // activity where it is displayed
                    } else {

                        try {
                            if (mGetReasonData!=null&&mGetReasonData.getData() != null) {
                                if (mGetReasonData.getData().getStatus().equalsIgnoreCase("1")){

                                    mStringPolicy= mGetReasonData.getData().getPolicy();

                                    FragmentMyOrderDetails fragmentMyOrderDetails = new FragmentMyOrderDetails();
                                    Bundle bundle = new Bundle();
                                    bundle.putString(Tags.MYORDER_INTENT , mStringNotificationOrderID);
                                    bundle.putParcelable("reason_data",mGetReasonData);
                                    bundle.putString("policy",mStringPolicy);
                                    fragmentMyOrderDetails.setArguments(bundle);
                                    addFragment(fragmentMyOrderDetails, true, 4097,fragmentMyOrderDetails.getClass().getName());

	                                Intent intent = new Intent(MainActivity.this, UpdateNotificationStatus.class);
	                                intent.putExtra("notification_id", mStringNotificationID);
	                                startService(intent);

	                                getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, 0).edit().clear().commit();

                                }
                            }
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                        }


                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {

            }
        };
        getLoaderManager().restartLoader(0, null, mAllCallbacksDashboard);
    }
    public class GetReasonDataProcess extends TaskExecutor {

        protected GetReasonDataProcess(Context context, Bundle savedInstanceState) {
            super(context, savedInstanceState);
        }
        @Override
        protected Object executeTask(){

            FetchReasonDetailService mFetchReasonDetailService = new FetchReasonDetailService();
            try {
                mGetReasonData = mFetchReasonDetailService.fetchReasonDetail(MainActivity.this,mGetLoginData.getData().getUser().getApp_user_email());
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            return null;
        }
    }


	private void onProviderInstallerNotAvailable() {

	}

	@Override
	public void onProviderInstalled() {

	}



	String mStringAndroidId = "";
	String versionRelease = "";
	String mStringCurrentDate = "";


	public class GetVersionInfoProcess extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();

		}

		@Override
		protected Void doInBackground(Void... params) {

			Date c = Calendar.getInstance().getTime();
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
			mStringCurrentDate = df.format(c);

			if (mGetLoginData != null && mGetLoginData.getData() != null
					&& mGetLoginData.getData().getUser() != null) {

				try {
					FetchVersionInfoService fetchUserInformationService = new FetchVersionInfoService();
					serverResponseVOGetVersion = fetchUserInformationService.fetchVersionInformation(MainActivity.this,
							AllURL.GET_VERSION_URL, Tags.ANDROID_ID, mStringCurrentDate,
							mStringWidth, getString(R.string.device_type), mGetLoginData.getData().getUser().getApp_user_email(), Tags.ANDROID_DEVICE_NAME, versionRelease, mStringResolution);
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else {
				try {
					FetchVersionInfoService fetchUserInformationService = new FetchVersionInfoService();
					serverResponseVOGetVersion = fetchUserInformationService.fetchVersionInformation(MainActivity.this,
							AllURL.GET_VERSION_URL, Tags.ANDROID_ID, mStringCurrentDate,
							mStringWidth, getString(R.string.device_type), "", Tags.ANDROID_DEVICE_NAME, versionRelease, mStringResolution);
				} catch (Exception e) {
					e.printStackTrace();
				}

			}


			return null;
		}

		@Override
		protected void onPostExecute(Void aVoid) {
			super.onPostExecute(aVoid);


		}
	}

	String mStringWidth = "", mStringResolution = "";
	ServerResponseVO serverResponseVONews;
	public class SubscribeNewsExecutor extends TaskExecutor {

		protected SubscribeNewsExecutor(Context context, Bundle savedInstanceState) {
			super(context, savedInstanceState);
		}

		@Override
		protected Object executeTask() {
			final FetchNewsletterInfoService fetchSubscribeNews = new FetchNewsletterInfoService();
			try {
				serverResponseVONews = fetchSubscribeNews.fetchNewsletter(
						MainActivity.this, AllURL.NEW_CRM1_URL
								+ Tags.subscribeForNewsWebservice, mStringEmailNews);
			} catch (Exception e1) {
				e1.printStackTrace();
			}
			return null;
		}
	}

}
