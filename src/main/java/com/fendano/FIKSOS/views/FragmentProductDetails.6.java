package com.fendano.FIKSOS.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.FIKSOS.comman.utils.ui.ProductDetailBannerAdapter;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.ProductDetailVO;

public class FragmentProductDetails extends NonCartFragment implements View.OnClickListener,
		AttributeSelectionManagerTemp.OnAttributeChangeListener, ViewPager.OnPageChangeListener {
	public ProductDetailBannerAdapter mAdapter;
	public MainActivity mainActivity;
	public TextView mTextViewDiscountPercentage, mTextViewDiscountPrice;
	public ImageView[] dots;
	public LinearLayout pager_indicator, mLinearLayoutSpecialPrice, mLinearLayoutDiscount, mLinearDiscountCircle;
	public EditText mEditTextTotalQty;
	public Double mIntQty;
	public ProductDetailVO mProductDetailVO;
	public CommonHelper mCommonHelper;
	public DBService mDbService;
	public String mStringSupplierId, selectedPackageID;
	public int dotsCount;
	public TextView mTextViewMainPrice;
	public SharedPreferences mPreferencesNotification;
	public GetLoginData mGetLoginData;
	private TextView txt_PieceSet, txt_TotalPiece;
	private listing_adapter_product_details rcl_adapter;
	boolean isAlreadyFavorite = false;
	double mDoublePriceSngleOption;


	double finalPriceCart, mADoubleCurrencyRate;

	int cartCount;


	public void onResumeData() {
		if (mainActivity.mRelativeLayoutOptions != null)
			mainActivity.mRelativeLayoutOptions.setVisibility(View.VISIBLE);
		if (mainActivity.mImageViewSearch != null)
			mainActivity.mImageViewSearch.setVisibility(View.INVISIBLE);
		if (mainActivity.toolbar != null)
			mainActivity.toolbar.setVisibility(View.VISIBLE);
		mCommonHelper.hideKeyboard(mainActivity);

		mPreferencesNotification = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_PUSH_NOTIFICATION_DATA, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = mPreferencesNotification.edit();
		editor.clear().commit();

		if (mProductDetailVO != null) {
			updateCartUI();
			DBService mDbService = new DBService();
			String strForCheckIsPresentOrNot = mDbService.getProductFromOrderList(mainActivity, mProductDetailVO.getSku());
			isAlreadyFavorite = strForCheckIsPresentOrNot != null;

		}

		if (Tags.Listing_Varient_Product_DetailsPage) {
			if (mProductDetailVO != null && mProductDetailVO.getPackageList() != null && mProductDetailVO.getPackageList().size() > 0) {
				for (int i = 0; i < mProductDetailVO.getPackageList().size(); i++) {
					mProductDetailVO.getPackageList().get(i).setPlusMinus(0);
					mProductDetailVO.getPackageList().get(i).setPieceCalculation(0);
				}
				txt_PieceSet.setText(getResources().getString(R.string.NoSet) + " : " + "0");
				txt_TotalPiece.setText(getResources().getString(R.string.NoPiece) + " : " + "0");
				if (Tags.Listing_Varient_Product_DetailsPage) {
					if (mProductDetailVO.getAttributeList().size() >= 2) {
						rcl_adapter.notifyDataSetChanged();
					} else if (mProductDetailVO.getAttributeList().size() == 1) {
						rcl_adapter.notifyDataSetChanged();
					}
				}
			}

		}

		cartCount = mDbService.getTotalCartCount(mainActivity, mStringSupplierId, mGetLoginData.getData().getUser().getQes_app_user_id());

		mainActivity.updateCartCount(cartCount);


		displayFavorite();
		checkCart();


		Utility.debugger("jvs finalPriceCart..." + finalPriceCart);
		Utility.debugger("jvs mDoublePriceSngleOption..." + mDoublePriceSngleOption);

		if (mProductDetailVO != null) {
			if (mProductDetailVO.getPackageDetails() != null) {
				if (mProductDetailVO.getPackageList() != null && mProductDetailVO.getPackageList().size() > 0) {
					if (mProductDetailVO.getPackageList().size() == 1) {
						int temp_value = (int) Math.round(mIntQty);
						Double doublePackageQty = mProductDetailVO.getPackageList().get(0).getMinimumQuantity();
						mIntQty = doublePackageQty;
					} else {
						mIntQty = Double.valueOf(mProductDetailVO.getMinimumQty());
					}
				}
			} else {
				mIntQty = Double.valueOf(mProductDetailVO.getMinimumQty());
			}

			Utility.debugger("jvs mIntQty on resume..." + mIntQty);

			Log.v("log_tag", "Decimal 5 " + mIntQty);

			mEditTextTotalQty.setText(Double.toString(mIntQty));

			if (mProductDetailVO.getTypeId() != null) {
				if (mProductDetailVO.getTypeId().equalsIgnoreCase("configurable")) {
					Utility.debugger("jvs selectedPackageID..." + selectedPackageID);
					if (selectedPackageID != null && !selectedPackageID.equalsIgnoreCase("")) {
						onAttributeChanged(selectedPackageID);
					}
				} else {
					Utility.debugger("jvs discount..." + String.valueOf(mProductDetailVO.getDiscount()));
					if (!String.valueOf(mProductDetailVO.getDiscount()).equalsIgnoreCase("")
							&& !String.valueOf(mProductDetailVO.getDiscount()).equalsIgnoreCase("0")
							&& !String.valueOf(mProductDetailVO.getDiscount()).equalsIgnoreCase("0.0")) {
						if (Tags.bln_HideRED_Discount_InProductDetailsPage) {
							mTextViewDiscountPercentage.setVisibility(View.VISIBLE);
							mTextViewDiscountPrice.setVisibility(View.VISIBLE);
							mLinearLayoutDiscount.setVisibility(View.VISIBLE);
							mLinearDiscountCircle.setVisibility(View.VISIBLE);
						} else {
							mTextViewDiscountPercentage.setVisibility(View.GONE);
							mTextViewDiscountPrice.setVisibility(View.GONE);
							mLinearLayoutDiscount.setVisibility(View.GONE);
							mLinearDiscountCircle.setVisibility(View.GONE);
						}

						if (finalPriceCart != 0) {
							Utility.debugger("jvs option_total if..." + finalPriceCart + " special...." + mProductDetailVO.getSpecialPrice());
							if (Tags.ShowWSPMSPPrice) {
								Log.v("log_tag", "MRP Price 15 " + (finalPriceCart + mProductDetailVO.getSpecialPrice()));

								mTextViewMainPrice.setText(Tags.PRICE_WSP +
										Utility.getDecimalFormateForCheckout(mainActivity, (finalPriceCart + mProductDetailVO.getSpecialPrice()), mADoubleCurrencyRate, "##,###,##0.##"));
							} else {
								Log.v("log_tag", "if Each Price " + finalPriceCart);
								if (Tags.TAG_ONLY_PRICE) {
									mTextViewDiscountPrice.setVisibility(View.GONE);
									mTextViewDiscountPercentage.setVisibility(View.GONE);
									String eachPrice = Utility.getDecimalFormateForCheckout(mainActivity, finalPriceCart, mADoubleCurrencyRate, "##,###,##0.##");
									mTextViewMainPrice.setText(eachPrice);
									CommonClass.Show_Normal_Price_WithAll_Changes(getActivity(), mTextViewDiscountPrice, mTextViewMainPrice, eachPrice, "", 0, "DETAILSPAGE");
								} else {
									Log.v("log_tag", "Price  15 " + (finalPriceCart + mProductDetailVO.getSpecialPrice()));
									mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,
											(finalPriceCart + mProductDetailVO.getSpecialPrice()), mADoubleCurrencyRate, "##,###,##0.##"));
								}
							}

						} else {
							Utility.debugger("jvs option_total else..." + finalPriceCart);
							if (Tags.ShowWSPMSPPrice) {
								Log.v("log_tag", "MRP Price 16 " + mProductDetailVO.getSpecialPrice());
								String eachPrice_MRP = Tags.PRICE_MRP +
										Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
								String wholeSalePrice_WSP = Tags.PRICE_WSP +
										Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##");

								mTextViewMainPrice.setText(wholeSalePrice_WSP);
								CommonClass.Show_Normal_Price_WithAll_Changes_MRP_WSP(getActivity(), mTextViewDiscountPrice,
										mTextViewMainPrice, eachPrice_MRP, wholeSalePrice_WSP, mProductDetailVO.getSpecialPrice(), "DETAILSPAGE");
							} else if (Tags.TAG_ONLY_PRICE) {
								Log.v("log_tag", "Each Price 17 " + mProductDetailVO.getEachPrice());
								mTextViewDiscountPrice.setVisibility(View.GONE);
								mTextViewDiscountPercentage.setVisibility(View.GONE);
								String eachPrice = Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
								mTextViewMainPrice.setText(eachPrice);
								CommonClass.Show_Normal_Price_WithAll_Changes(getActivity(), mTextViewDiscountPrice, mTextViewMainPrice, eachPrice, "", 0, "DETAILSPAGE");
							} else {
								Log.v("log_tag", "Each Price 17A " + mProductDetailVO.getSpecialPrice());
								String eachPrice = Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##");
								String specialPrice = Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##");

								mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
								CommonClass.Show_Normal_Price_WithAll_Changes(getActivity(), mTextViewDiscountPrice,
										mTextViewMainPrice, eachPrice, specialPrice, mProductDetailVO.getSpecialPrice(), "DETAILSPAGE");
							}
						}
					} else {
						Utility.debugger("jvs option_total in if...");
						mTextViewDiscountPrice.setVisibility(View.GONE);
						mTextViewDiscountPercentage.setVisibility(View.GONE);
						mLinearLayoutDiscount.setVisibility(View.GONE);
						mLinearLayoutSpecialPrice.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 100));

						if (Tags.ShowWSPMSPPrice) {
							Log.v("log_tag", "MRP Price 14 " + (finalPriceCart + mProductDetailVO.getEachPrice()));

							mTextViewMainPrice.setText(Tags.PRICE_MRP +
									Utility.getDecimalFormateForCheckout(mainActivity, (finalPriceCart + mProductDetailVO.getEachPrice()), mADoubleCurrencyRate, "##,###,##0.##"));
						} else {
							Log.v("log_tag", "Price  14 " + (finalPriceCart + mProductDetailVO.getEachPrice()));

							mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,
									(finalPriceCart + mProductDetailVO.getEachPrice()), mADoubleCurrencyRate, "##,###,##0.##"));
						}
					}
				}
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		Utility.debugger("jvs detail pause...");
		mCommonHelper.freeMemory();

		SharedPreferences sharedPreferencesDeeplink = mainActivity.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_DEEPLINK, Context.MODE_PRIVATE);
		SharedPreferences.Editor editordeeplink1 = sharedPreferencesDeeplink.edit();
		editordeeplink1.clear().commit();
		FragmentHomeNewTheme.mStringDeeplink = "";
		FragmentHomeNewTheme.fromhome = "";
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroyView() {
		Utility.debugger("jvs detail destroyview...");
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Utility.debugger("jvs detail destroy...");
		mCommonHelper.freeMemory();

	}


	/**
	 * Builds one indicator dot per banner page and marks the first one as selected.
	 */

	private void setUiPageViewController() {
		pager_indicator.removeAllViews();
		dotsCount = mAdapter.getCount();
		Utility.debugger("jvs dotsCount...." + dotsCount);
		if (dotsCount > 0) {
			dots = new ImageView[dotsCount];
			for (int i = 0; i < dotsCount; i++) {
				dots[i] = new ImageView(mainActivity);
				dots[i].setImageDrawable(getResources().getDrawable(R.drawable.nonselection));

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(3, 0, 3, 0);

				pager_indicator.addView(dots[i], params);
			}

			dots[0].setImageDrawable(getResources().getDrawable(R.drawable.selection));
		}
	}
}
