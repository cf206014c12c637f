package com.fendano.FIKSOS.controllers;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.bumptech.glide.Glide;
import com.google.android.gms.security.ProviderInstaller;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.loaders.LoaderTaskAndroidWithoutProgressDialog;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.webservice.FetchLeftAboutPageService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.CommonUtilities;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.comman.utils.autologout.LogOutTimerUtil;
import com.fendano.FIKSOS.views.FragmentBrand;
import com.fendano.FIKSOS.views.FragmentHomeNewTheme;
import com.fendano.FIKSOS.views.FragmentProductDetailFullDescription;
import com.fendano.FIKSOS.vos.AboutPageVO;
import com.fendano.FIKSOS.vos.HomeCategoryVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;
import java.net.URLEncoder;
import java.util.ArrayList;

public class MainActivity extends CustomFragmentActivity  implements ProviderInstaller.ProviderInstallListener, LogOutTimerUtil.LogOutListener {

	String mCurrentFragment = "";
	private ArrayList<AboutPageVO> mAboutPageVOArrayList;
    public LinearLayout mLinearLayoutDynamic, mLinearLayoutBrands, mLinearLayoutAboutApp, mLinearLayoutAboutDynamic,
            mLinearLayoutBrandsWithImages, mLinearLayourWatsappChat, mLinearLayourStoreSelec, mLinearLayoutWatsappChatWithImages,
            mLinearLayoutStoreWithImages, mLinearLayoutManufacture, mLinearLayoutManufactureWithImages;
	PostParseGet mPostParseGet;
	SharedPreferences mSharedPreferencesSocial;
	String mStringSupplierId = "";

	private DrawerLayout mDrawer;


	String mStringAboutPageFlag = "";
    String mStringPinterest = "";
    String mStringInstagram = "";
    String mStringLinkedin = "";
    String mStringFacebook, mStringGoogle, mStringTwitter, mStringYoutube;

    String mStringBrand = "";
    String mStringmanufacturer = "";
    public DBService mDBServiceCategory;
	HomeCategoryVO mHomeCategoryVO;
	ServerResponseVO mServerResponseVO;
	CommonUtilities commonUtilities = new CommonUtilities();

    public GetLanguageData.GetLanguage mGetLanguage;

	private ImageView mImageViewFacebook, mImageViewInstagram, mImageViewGoogle, mImageViewTwitter, mImageViewYoutube, mImageViewPinterest, mImageViewLinkedin;
	private ImageView img_AboutApp, img_Brand, img_ManuFacture, img_Watsapp, img_StoreChange;

	public class SocialExecutor extends TaskExecutor {
		protected SocialExecutor(Context context, Bundle values) {
			super(context, values);
		}

		@Override
		protected Object executeTask() {
			FetchLeftAboutPageService mFetchLeftAboutPageService = new FetchLeftAboutPageService();
			try {
                mServerResponseVO = mFetchLeftAboutPageService.fetchAdminDynamicData(MainActivity.this, AllURL.NEW_CRM1_URL + Tags.SocialURLWebservice);
            } catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}

	}


	public void setSocialData() {
		mHomeCategoryVO = mDBServiceCategory.getHomeCategories(this,mStringSupplierId);
        if (mHomeCategoryVO != null) {
            try {
                if (mHomeCategoryVO.getHomeCategoryTypeVOs().size() > 0) {
                    runOnUiThread(new Runnable() {
                        public void run() {
                            if (mLinearLayoutDynamic != null) {
                                if (mLinearLayoutDynamic.getChildAt(0) != null) {
                                    mLinearLayoutDynamic.removeAllViews();
                                }
                            }
                        }
                    });
                    for (int i = 0; i < mHomeCategoryVO.getHomeCategoryTypeVOs().size(); i++) {
                        Log.v("log_tag", "Name of Category " + mHomeCategoryVO.getHomeCategoryTypeVOs().get(i).getCategoryName());

                        final int finalI = i;

                        int sizeInPixels = Math.round(getResources().getDimension(R.dimen._31sdp));

                        LinearLayout AllData = new LinearLayout(this);
                        AllData.setOrientation(LinearLayout.HORIZONTAL);

                        LinearLayout.LayoutParams params_img = new LinearLayout.LayoutParams(sizeInPixels, sizeInPixels);

                        ImageView mImageCategory = new ImageView(this);
                        mImageCategory.setImageResource(R.drawable.bg_placeholder);
                        mImageCategory.setLayoutParams(params_img);
                        int sizepadding = Math.round(getResources().getDimension(R.dimen._9sdp));
                        mImageCategory.setPadding((int) (5 * getResources().getDisplayMetrics().density), sizepadding, 0, 0);

                        Glide.with(this)
                                .load(mHomeCategoryVO.getHomeCategoryTypeVOs().get(i).getCategoryIcon())
                                .placeholder(R.drawable.bg_placeholder)
                                .into(mImageCategory);

                        System.out.println("jvs Page Name 1 ---->"+mHomeCategoryVO.getHomeCategoryTypeVOs().get(i).getCategoryName());
                        System.out.println("jvs Theme PageID ---->"+mHomeCategoryVO.getHomeCategoryTypeVOs().get(i).getThemeID());

                        TextView mTextView = new TextView(this);
                        mTextView.setText(mHomeCategoryVO.getHomeCategoryTypeVOs().get(i).getCategoryName());
                        mTextView.setId(finalI);
                        commonUtilities.TextViewDynamic(MainActivity.this, mTextView, mImageCategory);

                        mTextView.setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                if (mHomeCategoryVO.getHomeCategoryTypeVOs() != null) {
                                    FragmentHomeNewTheme.HomePageWithCategory(MainActivity.this, mHomeCategoryVO.getHomeCategoryTypeVOs().get(finalI).getCategoryId(),mHomeCategoryVO.getHomeCategoryTypeVOs().get(finalI).getThemeID(),mCurrentFragment);
                                    mDrawer.closeDrawers();
                                }
                            }
                        });
                        mDrawer.closeDrawers();
                        runOnUiThread(new Runnable() {
                            public void run() {
                                if (mLinearLayoutDynamic != null) {
                                    AllData.addView(mImageCategory);
                                    AllData.addView(mTextView);
                                    mLinearLayoutDynamic.addView(AllData);
                                }
                            }
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }		getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
			public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
				TaskExecutor taskExecuter = new SocialExecutor(MainActivity.this, null);
				return new LoaderTaskAndroidWithoutProgressDialog<>(MainActivity.this, taskExecuter);
			}

			public void onLoadFinished(Loader<TaskExecutor> arg0, TaskExecutor taskExecuter) {
				getLoaderManager().destroyLoader(0);
				if (mPostParseGet.isNetError)
					Snackbar.with(MainActivity.this).text(mGetLanguage.getCheckinternet()).show(MainActivity.this);
				else if (mPostParseGet.isOtherError)
					Snackbar.with(MainActivity.this).text(mGetLanguage.getNotabletocommunicatewithserver()).show(MainActivity.this);
				else {
					if (mServerResponseVO != null && mServerResponseVO.getStatus() != null) {
						mSharedPreferencesSocial = getSharedPreferences("SHARED_PREFRENCE_SOCIAL_URL_DATA", MODE_PRIVATE);
						mStringFacebook = mSharedPreferencesSocial.getString(Tags.FACEBOOK_URL, "");
						mStringGoogle = mSharedPreferencesSocial.getString(Tags.GOOGLE_URL, "");
						mStringTwitter = mSharedPreferencesSocial.getString(Tags.TWITTER_URL, "");
						mStringYoutube = mSharedPreferencesSocial.getString(Tags.YOUTUBE_URL, "");

						mStringPinterest = mSharedPreferencesSocial.getString(Tags.PINTEREST_URL, "");
						mStringLinkedin = mSharedPreferencesSocial.getString(Tags.LINKEDIN_URL, "");
						mStringInstagram = mSharedPreferencesSocial.getString(Tags.INSTAGRAM_URL, "");

						if (mStringFacebook.equalsIgnoreCase(""))
							mImageViewFacebook.setVisibility(View.GONE);
						else
							mImageViewFacebook.setVisibility(View.VISIBLE);
						if (mStringYoutube.equalsIgnoreCase(""))
							mImageViewYoutube.setVisibility(View.GONE);
						else
							mImageViewYoutube.setVisibility(View.VISIBLE);
						if (mStringTwitter.equalsIgnoreCase(""))
							mImageViewTwitter.setVisibility(View.GONE);
						else
							mImageViewTwitter.setVisibility(View.VISIBLE);
						if (mStringGoogle.equalsIgnoreCase(""))
							mImageViewGoogle.setVisibility(View.GONE);
						else
							mImageViewGoogle.setVisibility(View.VISIBLE);
						if (mStringInstagram.equalsIgnoreCase(""))
							mImageViewInstagram.setVisibility(View.GONE);
                        else
                            mImageViewInstagram.setVisibility(View.VISIBLE);

                        if (mStringPinterest.equalsIgnoreCase(""))
                            mImageViewPinterest.setVisibility(View.GONE);
                        else
                            mImageViewPinterest.setVisibility(View.VISIBLE);

                        if (mStringLinkedin.equalsIgnoreCase(""))
                            mImageViewLinkedin.setVisibility(View.GONE);
                        else
                            mImageViewLinkedin.setVisibility(View.VISIBLE);


                        if ((mServerResponseVO.getData()) != null) {
                            mAboutPageVOArrayList.clear();
                            mAboutPageVOArrayList = (ArrayList) mServerResponseVO.getData();
                            mStringAboutPageFlag = mServerResponseVO.getAbout_page();

                            TextView txtAbout = new TextView(MainActivity.this);
                            txtAbout.setText(mGetLanguage.getAbout() + " " + getString(R.string.app_name));
                            txtAbout.setId(666);
                            CommonUtilities commonUtilities = MainActivity.this.commonUtilities;
                            commonUtilities.TextviewData(MainActivity.this, txtAbout, img_AboutApp);
                            txtAbout.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    if (!mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_ABOUTNEWPAGE)) {
                                        openAbountPageScreen();
                                    }
                                    mDrawer.closeDrawers();
                                }
                            });
                            mLinearLayoutAboutApp.removeAllViews();
                            mLinearLayoutAboutApp.addView(txtAbout);

                            if ((mStringAboutPageFlag.equalsIgnoreCase("")) || (mStringAboutPageFlag.equalsIgnoreCase("0"))) {
                                mLinearLayoutAboutApp.setVisibility(View.GONE);
                            } else {
                                mLinearLayoutAboutApp.setVisibility(View.VISIBLE);
                            }


                            TextView txtBrands = new TextView(MainActivity.this);
                            txtBrands.setText(mGetLanguage.getBrands());
                            txtBrands.setId(150);
                            CommonUtilities commonUtilities2 = MainActivity.this.commonUtilities;
                            commonUtilities2.TextviewData(MainActivity.this, txtBrands, img_Brand);
                            txtBrands.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    if (!mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_BRAND)) {
                                        FragmentBrand fragment = new FragmentBrand();
                                        Bundle nw = new Bundle();
                                        nw.putString(Tags.BRAND_TYPE, "1");
                                        nw.putString(Tags.CATEGORY_KEY, "");
                                        nw.putString("cattype", Tags.listingTypeBrands);

                                        fragment.setArguments(nw);
                                        // 4097: fragment open transition
                                        addFragment(fragment, true, 4097, fragment.getClass().getName());
                                    }
                                    mDrawer.closeDrawers();
                                }
                            });
                            mLinearLayoutBrands.removeAllViews();
                            mLinearLayoutBrands.addView(txtBrands);

                            if ((mStringBrand.equalsIgnoreCase("0"))||(mStringBrand.equalsIgnoreCase(""))) {
                                mLinearLayoutBrands.setVisibility(View.GONE);
                                mLinearLayoutBrandsWithImages.setVisibility(View.GONE);
                            } else {
                                mLinearLayoutBrands.setVisibility(View.VISIBLE);
                                mLinearLayoutBrandsWithImages.setVisibility(View.VISIBLE);
                            }
                            TextView txtManufactures = new TextView(MainActivity.this);
                            txtManufactures.setText(mGetLanguage.getManufactures());
                            txtManufactures.setId(150);
                            CommonUtilities commonUtilities3 = MainActivity.this.commonUtilities;
                            commonUtilities3.TextviewData(MainActivity.this, txtManufactures, img_ManuFacture);
                            txtManufactures.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    if (!mCurrentFragment.equalsIgnoreCase(Tags.TAG_FRAGMENT_BRAND)) {
                                        FragmentBrand fragment = new FragmentBrand();
                                        Bundle nw = new Bundle();
                                        nw.putString(Tags.BRAND_TYPE, "2");
                                        nw.putString(Tags.CATEGORY_KEY, "");
                                        nw.putString("cattype", Tags.listingTypeManufactures);
                                        fragment.setArguments(nw);
                                        addFragment(fragment, true, 4097, fragment.getClass().getName());
                                    }
                                    mDrawer.closeDrawers();
                                }
                            });
                            mLinearLayoutManufacture.removeAllViews();
                            mLinearLayoutManufacture.addView(txtManufactures);

                            if ((mStringmanufacturer.equalsIgnoreCase("0"))||(mStringmanufacturer.equalsIgnoreCase(""))) {
                                mLinearLayoutManufacture.setVisibility(View.GONE);
                                mLinearLayoutManufactureWithImages.setVisibility(View.GONE);
                            } else {
                                mLinearLayoutManufacture.setVisibility(View.VISIBLE);
                                mLinearLayoutManufactureWithImages.setVisibility(View.VISIBLE);
                            }

                            //WatsappChat
                            TextView txtWatsappChat = new TextView(MainActivity.this);
                            txtWatsappChat.setText(getResources().getString(R.string.WhatsappName));
                            txtWatsappChat.setId(125);
                            img_Watsapp.setImageResource(R.drawable.bg_placeholder);
                            CommonUtilities commonUtilities4 = MainActivity.this.commonUtilities;
                            commonUtilities4.TextviewData(MainActivity.this, txtWatsappChat, img_Watsapp);
                            mLinearLayourWatsappChat.removeAllViews();
                            mLinearLayourWatsappChat.addView(txtWatsappChat);

                            txtWatsappChat.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    CommonClass commonClass = new CommonClass();
                                    boolean isWhatsappInstalled = commonClass.whatsappInstalledOrNot(getApplicationContext(), "com.whatsapp");
                                    boolean isWhatsappBusinessInstalled = commonClass.whatsappInstalledOrNot(getApplicationContext(), "com.whatsapp.w4b");
                                    PackageManager packageManager = getPackageManager();
                                    Intent i = new Intent(Intent.ACTION_VIEW);

                                    String message = "Hi";
                                    String toNumber = "";
                                    Log.v("log_tag", "No " + Tags.str_WatsappChatNo);
                                    toNumber = Tags.str_WatsappChatNo;

                                    try {
                                        String url = "https://api.whatsapp.com/send?phone=+91" + toNumber + "&text=" + URLEncoder.encode(message, "UTF-8");
                                        // WhatsApp Business is used only when regular WhatsApp is not installed
                                        if (!isWhatsappInstalled && isWhatsappBusinessInstalled) {
                                            i.setPackage("com.whatsapp.w4b");
                                        } else {
                                            i.setPackage("com.whatsapp");
                                        }
                                        i.setData(Uri.parse(url));
                                        if (i.resolveActivity(packageManager) != null) {
                                            startActivity(i);
                                        } else {
                                            WatsappDialog();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        Log.v("log_tag", "Error " + e.getMessage());
                                    }
                                }
                            });

                            if (Tags.bln_WatsappChat) {
                                if (Tags.bln_ISAutomationTool) {
                                    mLinearLayoutWatsappChatWithImages.setVisibility(View.GONE);
                                } else {
                                    mLinearLayoutWatsappChatWithImages.setVisibility(View.VISIBLE);
                                }
                            } else {
                                mLinearLayoutWatsappChatWithImages.setVisibility(View.GONE);
                            }


                            //change store
                            TextView txtStore = new TextView(MainActivity.this);
                            txtStore.setText(getResources().getString(R.string.ChangeStore));
                            txtStore.setId(263);
                            img_StoreChange.setImageResource(R.drawable.bg_placeholder);

                            CommonUtilities commonUtilities5 = MainActivity.this.commonUtilities;
                            commonUtilities5.TextviewData(MainActivity.this, txtStore, img_StoreChange);

                            mLinearLayourStoreSelec.removeAllViews();
                            mLinearLayourStoreSelec.addView(txtStore);

                            txtStore.setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    getSharedPreferences("SHARED_PREFRENCE_CURRENCY", MODE_PRIVATE).edit().clear().commit();
                                    getSharedPreferences("SHARED_PREFRENCE_CURRENCY_SYMBOL", MODE_PRIVATE).edit().clear().commit();
                                    getSharedPreferences("SHARED_PREFRENCE_CCAVENUE_DATA", MODE_PRIVATE).edit().clear().commit();
                                    getSharedPreferences("SHARED_PREFRENCE_CURRENCY_NAME", MODE_PRIVATE).edit().clear().commit();
                                    runOnUiThread(new Runnable() {
                                        public void run() {
                                            logout();
                                        }
                                    });
                                }
                            });

                            if (Tags.bln_TwoStoreNeeded) {
                                mLinearLayoutStoreWithImages.setVisibility(View.VISIBLE);
                            } else {
                                mLinearLayoutStoreWithImages.setVisibility(View.GONE);
                            }

                            if (mAboutPageVOArrayList != null && mAboutPageVOArrayList.size() > 0) {
                                runOnUiThread(new Runnable() {
                                    public void run() {
                                        if (mLinearLayoutAboutDynamic != null) {
                                            if (mLinearLayoutAboutDynamic.getChildAt(0) != null) {
                                                mLinearLayoutAboutDynamic.removeAllViews();
                                            }
                                        }
                                    }
                                });
                                for (int i = 0; i < mAboutPageVOArrayList.size(); i++) {

                                    int sizeInPixels1 = Math.round(getResources().getDimension(R.dimen._31sdp));

                                    LinearLayout AllData = new LinearLayout(MainActivity.this);
                                    AllData.setOrientation(LinearLayout.HORIZONTAL);

                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(sizeInPixels1, sizeInPixels1);
                                    params.gravity = Gravity.CENTER_VERTICAL;
                                    params.setMargins((int) 5, (int) 0, (int) 0, (int) 0);

                                    ImageView mImageBrands = new ImageView(MainActivity.this);

                                    Glide.with(MainActivity.this)
                                            .load("")
                                            .placeholder(R.drawable.bg_placeholder)
                                            .into(mImageBrands);

                                    mImageBrands.setLayoutParams(params);
                                    int sizepadding = (int) (5 * getResources().getDisplayMetrics().density);
                                    mImageBrands.setPadding(sizepadding, sizepadding, 0, 0);

                                    final int finalj = i;
                                    System.out.println("jvs Page Name 2 ---->"+mAboutPageVOArrayList.get(i).getPage_name());

                                    TextView mTextView = new TextView(MainActivity.this);
                                    mTextView.setText(mAboutPageVOArrayList.get(i).getPage_name());
                                    mTextView.setId(i);
                                    commonUtilities.TextViewDynamic(MainActivity.this, mTextView, mImageBrands);


                                    mTextView.setOnClickListener(new View.OnClickListener() {
                                        public void onClick(View v) {
                                            if (!mAboutPageVOArrayList.get(finalj).getExternal_url().equalsIgnoreCase("")) {
                                                openYoutubeWebview(mAboutPageVOArrayList.get(finalj).getExternal_url());
                                            } else if (!mAboutPageVOArrayList.get(finalj).getPage_content().equalsIgnoreCase("")) {
                                                FragmentProductDetailFullDescription fragment = new FragmentProductDetailFullDescription();
                                                Bundle bundle = new Bundle();
                                                bundle.putString(getString(R.string.app_name), mAboutPageVOArrayList.get(finalj).getPage_content());
                                                bundle.putBoolean("fromabout", true);
                                                bundle.putBoolean("frommain", true);
                                                fragment.setArguments(bundle);
                                                addFragment(fragment, true, 4097, fragment.getClass().getName());
                                                mDrawer.closeDrawers();
                                            }
                                        }
                                    });

                                    AllData.addView(mImageBrands);
                                    AllData.addView(mTextView);
                                    mLinearLayoutAboutDynamic.addView(AllData);
                                }
                            }
                        }
                    }
                }
            }

            public void onLoaderReset(Loader<TaskExecutor> arg0) {
            }
        });
	}

}
