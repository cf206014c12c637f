/*
 * Shows a filter screen for a product list, with a price range slider and lists of filter types
 * and their options. onCreate reads the full and previously chosen price bounds from the
 * arguments, and onCreateView builds the views and starts a loader. When the loader finishes, the
 * price panel is set up from those bounds and the type lists from the FilterObject passed in
 * through setFilterObject. The slider writes the chosen range into searchVO. Apply copies that
 * range into the static Tags.FILTER_MIN_PRICE and FILTER_MAX_PRICE and closes the screen, and
 * Reset clears every option and restores the full range.
 */
package com.fendano.FIKSOS.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.RangeSeekBar;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.SweetAlertDialog;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.ui.FilterSubTypeAdapter;
import com.fendano.FIKSOS.comman.utils.ui.FilterTypeAdapter;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.FilterSubTypeVO;
import com.fendano.FIKSOS.vos.FilterTypeVO;
import com.fendano.FIKSOS.vos.SearchVO;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class FragmentFilterCategory extends CartFragments {

	public static final String FRAGMENT_ID = "31";
	public static final String FILTER_CATEGORY_ID = "filter_category_id";
	private MainActivity mainActivity;
	private View fragmentView = null;
	private Bundle mBundle;
	private TextView mTextViewApply, mTextViewReset, mTextViewMaxPrice,
			mTextViewMinPrice, mTextViewNoData, mTextViewPriceLable;
	private ListView lstFilterTitles, lstFilterSubTypes;
	private GetLanguageData.GetLanguage mGetLanguage;
	private PostParseGet mPostParseGet;
	private FilterTypeAdapter filterTypeAdapter;
	private FilterSubTypeAdapter filterSubTypeAdapter;
	private CommonHelper mCommonHelper;
	private SharedPreferences mSharedPreferencesCurrencyValue;
	/**
	 * Set once the slider moves or an option is found selected on Apply; it is mirrored into
	 * filterObject.
	 */
	boolean isFilterApplied = false;
	private RangeSeekBar mRangeSeekBar;
	private LinearLayout mLinearLayoutRange;
	private RelativeLayout mRelativeLayoutMain;

	/**
	 * Filter types shown in the left list, taken from filterObject when the load finishes; stays
	 * empty if the object has none.
	 */
	private ArrayList<FilterTypeVO> filterTypeVOs = new ArrayList<>(0);
	/**
	 * Flat list of every option from every type, gathered on load so that resetAllFilter can clear
	 * them all without walking the types again.
	 */
	private ArrayList<FilterSubTypeVO> allSubTypes = new ArrayList<>(0);
	/**
	 * The first two bounds are the full price range and the last two are the range chosen earlier;
	 * 0 in a filtered bound means no earlier choice, so the full bound is used. The currency rate
	 * stays 0 unless a stored value is found.
	 */
	double mADoubleCurrencyRate = 0, mADoubleMinPrice = 0, mADoubleMaxPrice = 0, mADoubleFilteredMinPrice = 0, mADoubleFilteredMaxPrice = 0;
	private SearchVO searchVO;
	/**
	 * True while the price panel is shown instead of the option list; it decides whether a type
	 * row is highlighted after loading.
	 */
	boolean isPriceSelected = true;
	/**
	 * Must be set through setFilterObject before the slider is moved or Apply is tapped, because
	 * both call it without a null check.
	 */
	FragmentProductListing.FilterObject filterObject;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mainActivity = (MainActivity) getActivity();
		mCommonHelper = new CommonHelper();
		mPostParseGet = new PostParseGet(mainActivity);
		searchVO = new SearchVO();
		mBundle = getArguments();
		mGetLanguage = new GetLanguageData.GetLanguage();
		if (mBundle!=null){

			// Bundle.getDouble returns 0.0 for a missing key, so any bound that was not passed
			// reads as 0 and takes the zero branches below.
			mADoubleMinPrice = mBundle.getDouble(getString(R.string.demo_min_label));
			mADoubleMaxPrice = mBundle.getDouble(getString(R.string.demo_max_label));
			mADoubleFilteredMinPrice = mBundle.getDouble(getString(R.string.demo_filtered_min_label));
			mADoubleFilteredMaxPrice = mBundle.getDouble(getString(R.string.demo_filtered_max_label));
			Utility.debugger("jvs 0 get mADoubleMinPrice....."+mADoubleMinPrice);
			Utility.debugger("jvs 0 get mADoubleMaxPrice....."+mADoubleMaxPrice);
			Utility.debugger("jvs 0 get mADoubleFilteredMinPrice....."+mADoubleFilteredMinPrice);
			Utility.debugger("jvs 0 get mADoubleFilteredMaxPrice....."+mADoubleFilteredMaxPrice);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		fragmentView = inflater.inflate(R.layout.fragment_filter_new_category,
				container, false);

		// Replaces the empty language object made in onCreate with the loaded labels, which every
		// setText below depends on.
		mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
		lstFilterTitles = (ListView) fragmentView
				.findViewById(R.id.lstFilterTitles_category);
		lstFilterSubTypes = (ListView) fragmentView
				.findViewById(R.id.lstFilterSubTypes_category);

		mTextViewApply = (TextView) fragmentView
				.findViewById(R.id.fragment_filter_new_category_imageview_done);
		mTextViewApply.setText(mGetLanguage.getApply());

		mTextViewReset = (TextView) fragmentView
				.findViewById(R.id.fragment_filter_new_category_textview_reset);
		mTextViewReset.setText(mGetLanguage.getReset());

		mRangeSeekBar = (RangeSeekBar) fragmentView
				.findViewById(R.id.fragment_filter_new_category_seekbar_price);
		mTextViewMaxPrice = (TextView) fragmentView
				.findViewById(R.id.fragment_filter_new_category_edittext_heigh_price);
		mTextViewMinPrice = (TextView) fragmentView
				.findViewById(R.id.fragment_filter_new_category_edittext_low_price);
		mTextViewPriceLable = (TextView) fragmentView.findViewById(R.id.row_filter_title_category_textview_name);

		if(Tags.str_Filter_Price_Text.equalsIgnoreCase("")){
			mTextViewPriceLable.setText(mGetLanguage.getPrice());
		}else{
			mTextViewPriceLable.setText(mGetLanguage.getPrice());
		}

		mLinearLayoutRange = (LinearLayout) fragmentView.findViewById(R.id.fragment_filter_new_category_linear_range);
		mRelativeLayoutMain = (RelativeLayout) fragmentView.findViewById(R.id.fragment_filter_new_category_relative_price);
		mTextViewNoData = (TextView) fragmentView.findViewById(R.id.fragment_filter_new_category_textview_nodata);
		mTextViewNoData.setText(mGetLanguage.getNodataavailable());


		mSharedPreferencesCurrencyValue = mainActivity.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", 0);
		// The rate is parsed only when a stored string exists; otherwise it stays 0 and is passed
		// as-is to the price formatters.
		if (!mSharedPreferencesCurrencyValue.getString("", "").equalsIgnoreCase("")){
			mADoubleCurrencyRate = Double.parseDouble(mSharedPreferencesCurrencyValue.getString("", ""));
		}
		// Tapping the price label switches the right pane from options to the slider and clears
		// the type highlight, using -1 as "no row".
		mTextViewPriceLable.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				isPriceSelected = true;
				if (filterTypeAdapter!=null) {
					filterTypeAdapter.setSelectedPosition(-1);
				}
				lstFilterSubTypes.setVisibility(View.GONE);
				mLinearLayoutRange.setVisibility(View.VISIBLE);
				mTextViewPriceLable.setBackgroundColor(getResources().getColor(R.color.blue_color));
				mTextViewPriceLable.setTextColor(getResources().getColor(R.color.white_color));

			}
		});
		mTextViewReset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Both Reset and Apply stop with a snackbar when offline, so neither the reset nor
				// the static price tags change.
				if (!mCommonHelper.check_Internet(mainActivity)) {
					Snackbar.with(mainActivity)
							.text(mGetLanguage.getCheckinternet())
							.show(mainActivity);
					return;
				}
				// The reset runs only on confirm; cancel just dismisses the dialog.
				new SweetAlertDialog(getActivity()).setContentText(mGetLanguage.getYouliketoresetfilters())
				.setConfirmText(mGetLanguage.getReset())
						.setCancelText(mGetLanguage.getCancel()).showCancelButton(true)
						.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(SweetAlertDialog sweetAlertDialog) {
								sweetAlertDialog.dismissWithAnimation();
								resetAllFilter();
							}
						}).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
					@Override
					public void onClick(SweetAlertDialog sweetAlertDialog) {
						sweetAlertDialog.dismissWithAnimation();
					}
				}).show();
			}
		});

		mTextViewApply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!mCommonHelper.check_Internet(mainActivity)) {
					Snackbar.with(mainActivity)
							.text(mGetLanguage.getCheckinternet())
							.show(mainActivity);
					return;
				}

				Utility.debugger("jvs pass from new design min price..." + searchVO.getFilterMinPrice());
				Utility.debugger("jvs pass from new design max price..."+searchVO.getFilterMaxPrice());

				// The zero check stores "0" rather than String.valueOf(0.0), which would give
				// "0.0"; a chosen bound of 12.5 is stored as "12.5".
				if (searchVO.getFilterMinPrice()==0){
					Tags.FILTER_MIN_PRICE = "0";
				}else{
					Tags.FILTER_MIN_PRICE = String.valueOf(searchVO.getFilterMinPrice());
				}
				if (searchVO.getFilterMaxPrice()==0){
					Tags.FILTER_MAX_PRICE = "0";
				}else{
					Tags.FILTER_MAX_PRICE = String.valueOf(searchVO.getFilterMaxPrice());
				}
				Utility.debugger("jvs pass Tags.FILTER_MIN_PRICE......"
						+ Tags.FILTER_MIN_PRICE);
				Utility.debugger("jvs pass Tags.FILTER_MAX_PRICE......"
						+ Tags.FILTER_MAX_PRICE);
				// Runs after the tags are written, so the previous screen can read the new range
				// once applyFilter returns it there with a back press.
				applyFilter();
			}
		});


		// The bar must be built with Double values, because both values are cast to Double; any
		// move also marks the filter as applied.
		mRangeSeekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener()
		{
			@Override
			public void onRangeSeekBarValuesChanged(RangeSeekBar bar, Object minValue, Object maxValue) {
				searchVO.setFilterMaxPrice((Double) maxValue);
				searchVO.setFilterMinPrice((Double) minValue);

				// Unlike the texts set on load, these texts add Tags.LABEL_DOLLAR_SIGN in front
				// and use the formatter without a currency.
				mTextViewMinPrice.setText(Tags.LABEL_DOLLAR_SIGN + Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, (Double) minValue, mADoubleCurrencyRate, "##,###,##0.##"));
				mTextViewMaxPrice.setText(Tags.LABEL_DOLLAR_SIGN + Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity, (Double) maxValue, mADoubleCurrencyRate, "##,###,##0.##"));

				isFilterApplied = true;
				filterObject.setIsFilterApplied(true);

			}
		});
		// Started at the end of onCreateView so that every view the callback touches already
		// exists.
		getFilterFromServer();
		return fragmentView;
	}

	/** Runs the filter loader and fills the price range and filter lists. */
	public void getFilterFromServer() {

		// The task itself returns null and its result is never read; the callback works from the
		// bundle bounds and filterObject.
		getLoaderManager().restartLoader(0, null,
				new LoaderManager.LoaderCallbacks<TaskExecutor>() {

					@Override
					public Loader<TaskExecutor> onCreateLoader(int id,
															   Bundle arg) {
						return new LoaderTask<TaskExecutor>(mainActivity,
								new GetFilterData(mainActivity, null));
					}

					@Override
					public void onLoadFinished(Loader<TaskExecutor> loarder,
											   TaskExecutor taskExecuter) {
						// The loader is destroyed at once so its finished result is not delivered
						// to this callback again.
						getLoaderManager().destroyLoader(0);

						mTextViewPriceLable.setBackgroundColor(getResources().getColor(R.color.blue_color));
						mTextViewPriceLable.setTextColor(getResources().getColor(R.color.white_color));

						// Price filtering is hidden when no upper bound was passed, or when the
						// range is a single point: for example min 25 and max 25 leave nothing to
						// slide, so the option list is shown instead.
						if (mADoubleMaxPrice == 0){
							Utility.debugger("jvs in if....");
							isPriceSelected = false;
							mLinearLayoutRange.setVisibility(View.GONE);
							lstFilterSubTypes.setVisibility(View.VISIBLE);
							mTextViewPriceLable.setVisibility(View.GONE);
						}else if (mADoubleMinPrice == mADoubleMaxPrice){
							Utility.debugger("jvs in else if....");
							isPriceSelected = false;
							mLinearLayoutRange.setVisibility(View.GONE);
							lstFilterSubTypes.setVisibility(View.VISIBLE);
							mTextViewPriceLable.setVisibility(View.GONE);

						}else {
							Utility.debugger("jvs in else else....");
							isPriceSelected = true;
							mLinearLayoutRange.setVisibility(View.VISIBLE);
							lstFilterSubTypes.setVisibility(View.GONE);
						}

						// With no max passed, the bar's range comes from searchVO's own min and
						// max; otherwise from the bundle, for example 10 to 50.
						if (mADoubleMaxPrice == 0){
							mRangeSeekBar.setRangeValues(searchVO.getMinPrice(), searchVO.getMaxPrice());
						}else{
							mRangeSeekBar.setRangeValues(mADoubleMinPrice, mADoubleMaxPrice);
						}

						// A previous choice of 0 falls back to the full bound. With min 10, max
						// 50, filtered min 0 and filtered max 30, the thumbs sit at 10 and 30 and
						// searchVO holds 10 and 30, so Apply without moving keeps that range.
						if (mADoubleFilteredMinPrice == 0){
							mTextViewMinPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mADoubleMinPrice, mADoubleCurrencyRate, "##,###,##0.##"));
							mRangeSeekBar.setSelectedMinValue(mADoubleMinPrice);
							searchVO.setFilterMinPrice(mADoubleMinPrice);
						}else{
							mTextViewMinPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mADoubleFilteredMinPrice, mADoubleCurrencyRate, "##,###,##0.##"));
							mRangeSeekBar.setSelectedMinValue(mADoubleFilteredMinPrice);
							searchVO.setFilterMinPrice(mADoubleFilteredMinPrice);
						}
						if (mADoubleFilteredMaxPrice == 0){
							mTextViewMaxPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mADoubleMaxPrice, mADoubleCurrencyRate, "##,###,##0.##"));
							mRangeSeekBar.setSelectedMaxValue(mADoubleMaxPrice);
							searchVO.setFilterMaxPrice(mADoubleMaxPrice);
						}else{
							mTextViewMaxPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mADoubleFilteredMaxPrice, mADoubleCurrencyRate, "##,###,##0.##"));
							mRangeSeekBar.setSelectedMaxValue(mADoubleFilteredMaxPrice);
							searchVO.setFilterMaxPrice(mADoubleFilteredMaxPrice);
						}

						// The type lists are built only when filterObject holds at least one type;
						// the option list starts out with the first type's options.
						if (filterObject!=null && filterObject.getFilterTypeVOs()!=null && filterObject.getFilterTypeVOs().size()>0){
							mTextViewNoData.setVisibility(View.GONE);
							mRelativeLayoutMain.setVisibility(View.VISIBLE);
							filterTypeVOs = filterObject.getFilterTypeVOs();
							filterTypeAdapter = new FilterTypeAdapter(
									mainActivity, R.layout.row_filter_title,
									filterTypeVOs);
							lstFilterTitles.setAdapter(filterTypeAdapter);
							if(filterTypeVOs.get(0).getFilterSubTypeVOs() != null ){
								filterSubTypeAdapter = new FilterSubTypeAdapter(
										mainActivity,
										R.layout.row_filter_sub_category,
										filterTypeVOs.get(0)
												.getFilterSubTypeVOs());
								lstFilterSubTypes.setAdapter(filterSubTypeAdapter);
							}
							// With the price panel showing, no type row is highlighted.
							if (isPriceSelected){
								filterTypeAdapter.setSelectedPosition(-1);
							}

							// This adds to allSubTypes without clearing it, so each completed load
							// appends every type's options again.
							if(filterTypeVOs != null && filterTypeVOs.size()>0 ) {
								for(int i = 0;i<filterTypeVOs.size();i++) {
									if(filterTypeVOs.get(i).getFilterSubTypeVOs()!=null)
										allSubTypes.addAll(filterTypeVOs.get(i).getFilterSubTypeVOs());
								}
							}
							// Choosing a type switches to its options with a new adapter each
							// time, and dims the price label. A type without options hides the
							// option list but is still highlighted.
							lstFilterTitles.setOnItemClickListener(new AdapterView.OnItemClickListener() {
								@Override
								public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
									isPriceSelected = false;
									lstFilterSubTypes.setVisibility(View.VISIBLE);
									mLinearLayoutRange.setVisibility(View.GONE);
									mTextViewPriceLable.setBackgroundColor(getResources().getColor(R.color.seperator_color_light));
									mTextViewPriceLable.setTextColor(getResources().getColor(R.color.blue_color));
									if (filterTypeVOs.get(i).getFilterSubTypeVOs()!=null){
										lstFilterSubTypes.setAdapter(new FilterSubTypeAdapter(
												mainActivity,
												R.layout.row_filter_sub_category,
												filterTypeVOs.get(i)
														.getFilterSubTypeVOs()));
									}else{
										lstFilterSubTypes.setVisibility(View.GONE);
									}
									filterTypeAdapter.setSelectedPosition(i);
								}
							});
						}else{
							// With no types, the no-data text is shown only when the price range
							// is also a single point; otherwise the price panel stays usable
							// alone.
							if (mADoubleMinPrice == mADoubleMaxPrice){
								mTextViewNoData.setVisibility(View.VISIBLE);
								mRelativeLayoutMain.setVisibility(View.GONE);
							}else{
								mTextViewNoData.setVisibility(View.GONE);
								mRelativeLayoutMain.setVisibility(View.VISIBLE);
							}
							mTextViewPriceLable.setBackgroundColor(getResources().getColor(R.color.blue_color));
							mTextViewPriceLable.setTextColor(getResources().getColor(R.color.white_color));
						}
					}

					@Override
					public void onLoaderReset(Loader<TaskExecutor> arg0) {
					}
				});
	}

	@Override
	public void doWork() {
		onResumeData();
	}

	/**
	 * Hides the activity's options bar, both from doWork and on every resume.
	 */
	public void onResumeData() {
		mainActivity.mRelativeLayoutOptions.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Hides the keyboard now and sets the window so it stays hidden when focus lands in the
		// price fields.
		mCommonHelper.hideKeyboard(mainActivity);
		mainActivity
				.getWindow()
				.setSoftInputMode(
						WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		onResumeData();
	}

	/**
	 * Task run by the loader in getFilterFromServer; its null result only signals completion to
	 * onLoadFinished.
	 */
	public class GetFilterData extends TaskExecutor {

		protected GetFilterData(Context mContext, Bundle mBundle) {
			super(mContext, mBundle);
		}

		@Override
		protected Object executeTask() {
			return null;
		}
	}

	/**
	 * Clears the selected flag on every option. Only the option list's current adapter is
	 * refreshed, which is enough because only that list is on screen.
	 */
	public void resetAllFilter() {
		if(allSubTypes != null && allSubTypes.size() > 0) {
			for(int i = 0;i<allSubTypes.size();i++) {
				allSubTypes.get(i).setIsSelected(false);


			}
			if (lstFilterSubTypes.getAdapter() != null)
				((ArrayAdapter)lstFilterSubTypes.getAdapter()).notifyDataSetChanged();
		}

		// This branch tests the minimum, while onLoadFinished tests the maximum: with min 0 and
		// max 50, the reset range comes from searchVO's own bounds rather than 0 to 50.
		if (mADoubleMinPrice == 0){
			searchVO.setFilterMaxPrice(searchVO.getMaxPrice());
			searchVO.setFilterMinPrice(searchVO.getMinPrice());
		}else{
			searchVO.setFilterMaxPrice(mADoubleMaxPrice);
			searchVO.setFilterMinPrice(mADoubleMinPrice);

		}
		// The thumbs are set after searchVO is updated so they show the restored range.
		mRangeSeekBar.setSelectedMinValue(searchVO.getFilterMinPrice());
		mRangeSeekBar.setSelectedMaxValue(searchVO.getFilterMaxPrice());

		if (mADoubleMinPrice == 0){
			mTextViewMinPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, searchVO.getMinPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
			mTextViewMaxPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, searchVO.getMaxPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
		}else{
			mTextViewMinPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mADoubleMinPrice, mADoubleCurrencyRate, "##,###,##0.##"));
			mTextViewMaxPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mADoubleMaxPrice, mADoubleCurrencyRate, "##,###,##0.##"));

		}

		// Reset writes the static tags directly, so the previous screen sees the full range even
		// if Apply is never tapped.
		if (searchVO.getFilterMinPrice()==0){
			Tags.FILTER_MIN_PRICE = "0";
		}else{
			Tags.FILTER_MIN_PRICE = String.valueOf(searchVO.getFilterMinPrice());
		}
		if (searchVO.getFilterMaxPrice()==0){
			Tags.FILTER_MAX_PRICE = "0";
		}else{
			Tags.FILTER_MAX_PRICE = String.valueOf(searchVO.getFilterMaxPrice());
		}

	}

	/**
	 * Walks every option of every type and marks the filter applied when any option is selected. A
	 * query object is built here but only filled from arrays that are never added to, so it is
	 * never sent anywhere.
	 */
	public void applyFilter() {
		JSONObject manipulatedQuery = new JSONObject();

		try {
			for (int i = 0; i < filterTypeVOs.size(); i++) {
				ArrayList<FilterSubTypeVO> filterSubTypeVOs = filterTypeVOs
						.get(i).getFilterSubTypeVOs();
				JSONArray jsonArraySubCategory = new org.json.JSONArray();
				for (int j = 0; j < filterSubTypeVOs.size(); j++) {
					if (filterSubTypeVOs.get(j).isSelected()) {
						isFilterApplied = true;
						filterObject.setIsFilterApplied(true);
					}
				}

				// Only types with at least one entry in their array would be added to the query,
				// keyed by the type's code.
				if (jsonArraySubCategory.length() > 0) {
					manipulatedQuery.put(filterTypeVOs.get(i).getCode(),
							jsonArraySubCategory);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Returns to the previous screen, which reads the Tags prices and the filterObject flag
		// set above.
		mainActivity.onBackPressed();
	}

	/**
	 * Shares the listing's FilterObject, so changes made here to its flag and its type options are
	 * seen by the listing.
	 */
	public void setFilterObject(FragmentProductListing.FilterObject filterObject) {
		this.filterObject = filterObject;
	}
}
