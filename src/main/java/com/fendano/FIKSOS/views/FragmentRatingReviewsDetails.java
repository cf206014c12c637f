package com.fendano.FIKSOS.views;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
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
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.GetReviewsService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.GetReviewVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/***
 * <h1>FragmentRatingReviewsDetails</h1>
 * <div> This Fragment is use to display Products reviews list </div>
 */

public class FragmentRatingReviewsDetails extends NonCartFragment {

	private View fragmentView = null;
	String mStringProductId = "";
	String mStringAvgRatings = "";
	String mStringAvgTotalCustomers = "";
	String mStringProductName = "";
	String mStringProductTotalPrice = "";
	String mStringProductSpecialPrice = "";
	String mStringProductDiscount = "";
	// Sku enable status
	String mStringSkuEnable = "";
	// Sku no
	String mStringSku = "";
	// Currency value
	double mADoubleCurrencyRate = 1, mADoubleRating = 0;
	CommonHelper mCommonHelper;
	ArrayList<GetReviewVO> mArrayListReviewVOArrayList;

	SharedPreferences mSharedPreferencesZopimKey;
	/**
	 * GetLoginData Object <b>mGetLoginData</b>
	 */

	GetLoginData mGetLoginData;
	/**
	 * GetReviewsService Object <b>mGetReviewsService</b>
	 */
	GetReviewsService mGetReviewsService;

	/**
	 * Sharedpreference to read the currency rate<br/>
	 * Sharedpreference SharedPreferences<br/>
	 */
	SharedPreferences mSharedPreferencesCurrencyValue;

	/**
	 * TextView to Show rating in Number of stars
	 * <b>mTextViewAverageRatings</b>
	 */
	private TextView mTextViewAverageRatings;
	/**
	 * TextView product name <b>mTextViewProductName</b>
	 */
	private TextView mTextViewProductName;
	/**
	 * TextView to Show Actual price without discount
	 * <b>mTextViewTotalPrice</b>
	 */
	private TextView mTextViewTotalPrice;
	/**
	 * TextView to show prodcut price after give discount
	 * <b>mTextViewSpecialPrice</b>
	 */
	private TextView mTextViewSpecialPrice;
	/**
	 * TextView to show discount on prodct price
	 * <b>mTextViewDiscount</b>
	 */
	private TextView mTextViewDiscount;
	/**
	 * TextView to show total number of reviewing customers in translation
	 * <b>mTextViewCustomers</b>
	 */
	private TextView mTextViewCustomers;
	/**
	 * TextView to show Price Lable in translation
	 * <b>mTextViewPriceLable</b>
	 */
	private TextView mTextViewPriceLable;

	/**
	 * PostParseGet Object <b>mPostParseGet</b>
	 */
	PostParseGet mPostParseGet;

	/**
	 * ServerResponseVO Object <b>mServerResponseVO</b> <br/>
	 * Use to get data from Webservice
	 */
	ServerResponseVO mServerResponseVO;
	/**
	 * GetLanguageData.GetLanguage Object <b>mGetLanguage</b>
	 */
	private GetLanguageData.GetLanguage mGetLanguage;

	/**
	 * MyBaseAdapter Object <b>mBaseAdapter</b>
	 */
	MyBaseAdapter mBaseAdapter;
	/**
	 * Listview to show reviews list <b>mListView</b>
	 */
	private ListView mListView;
	/**
	 * Bunlde to get value from previous screen <b>mBundle</b>
	 */
	Bundle mBundle;
	/**
	 * Linearlayout to show price and discount in relative<br/>
	 *  <b>mLinearLayout</b>
	 */
	private LinearLayout mLinearLayout;

	
	/**
	 * Starts false. Only the layout listener in the adapter reads and clears it.
	 */
	boolean expandable;

	/**
	 * MainActivity Object <b>mainActivity</b>
	 */
	MainActivity mainActivity;

	/**
	 * Initializes helper objects and reads the product values passed in the arguments.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		/**
		 * super method of fragment's onCreate
		 * @see Fragment#onCreate(Bundle)
		 */
		super.onCreate(savedInstanceState);
		/**
		 * <br/>
		 * Class Objects Intilization
		 */
		mainActivity = (MainActivity) getActivity();
		mCommonHelper = new CommonHelper();
		//intiaize PostParseGet object 
		mPostParseGet = new PostParseGet(mainActivity);
		//intiaize GetLoginData object 
		mGetLoginData = new GetLoginData();
		mGetReviewsService = new GetReviewsService();
		mArrayListReviewVOArrayList = new ArrayList<GetReviewVO>();
		mGetLanguage = new GetLanguageData.GetLanguage();
		//get bundle from previous fragment
		mBundle = getArguments();
		if (mBundle != null) {
			// read product values from the arguments
			mStringProductId = mBundle.getString(getString(R.string.app_name));
			mStringAvgRatings = mBundle.getString(Tags.AVERAGE_RATINGS);
			mStringAvgTotalCustomers = mBundle
					.getString(Tags.TOTAL_REVIEW_CUSTOMERS);
			mStringProductName = mBundle.getString(Tags.PRODUCTDETAIL_NAME);
			mStringProductDiscount = mBundle.getString(Tags.PRODUCT_DISCOUNT);
			mStringProductSpecialPrice = mBundle
					.getString(Tags.PRODUCT_SPECIAL_PRICE);
			mStringProductTotalPrice = mBundle
					.getString(Tags.PRODUCT_TOTAL_PRICE);
			mStringSku = mBundle.getString("product_sku");
		}
	}

	/**
	 * Called to have the fragment instantiate its user interface view.
	 * 
	 * @param inflater              The LayoutInflater object that can be used to inflate any
	 *                              views in the fragment,
	 * @param container             parent view that the fragment's UI should be attached to.
	 *                              The fragment should not add the view itself, but this can be
	 *                              used to generate the LayoutParams of the view. This parameter may
	 *                              be null if no parent.
	 * @param savedInstanceState    Bundle: If non-null, this fragment is being re-constructed
	 *                              from a previous saved state as given here.
	 * 
	 * @return Return the View for the fragment's UI, or null.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

			// attachToRoot is false because the fragment manager attaches the returned view
			// itself.
			fragmentView = inflater.inflate(R.layout.fragment_rating_reviews_details, container, false);
			// Replaces the empty language object from onCreate. It must be loaded before the price
			// label is set below.
			mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

			// Intialize all Views
			mTextViewAverageRatings = (TextView) fragmentView.findViewById(R.id.fragment_rating_reviews_details_textview_average_rating);
			mTextViewProductName = (TextView) fragmentView.findViewById(R.id.fragment_rating_reviews_details_textview_name);
			mTextViewTotalPrice = (TextView) fragmentView.findViewById(R.id.fragment_rating_reviews_details_textview_total_price);
			mTextViewSpecialPrice = (TextView) fragmentView.findViewById(R.id.fragment_rating_reviews_details_textview_special_price);
			mTextViewDiscount = (TextView) fragmentView.findViewById(R.id.fragment_rating_reviews_details_textview_discount);
			mTextViewCustomers = (TextView) fragmentView.findViewById(R.id.fragment_rating_reviews_details_textview_total_customers);
			mListView = (ListView) fragmentView.findViewById(R.id.fragment_rating_reviews_details_listview);
			mLinearLayout = (LinearLayout) fragmentView.findViewById(R.id.fragment_rating_reviews_details_linear_price_discount);
			mTextViewPriceLable = (TextView) fragmentView.findViewById(R.id.fragment_rating_reviews_details_linear_price_lable);
			// set transnlation in TextView price
			mTextViewPriceLable.setText(mGetLanguage.getPrice());
			/**
			 * Getting SharedPreference values<br/>
			 * Sharedpreference<br/>
			 * SharedPreferences
			 */
			mSharedPreferencesZopimKey = mainActivity.getSharedPreferences(
					Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY, Activity.MODE_PRIVATE);
			mStringSkuEnable = mSharedPreferencesZopimKey.getString("skuenabled", "");
			mSharedPreferencesCurrencyValue = mainActivity.getSharedPreferences(
					"SHARED_PREFRENCE_CURRENCY_RATE", Activity.MODE_PRIVATE);
			// Only a non-blank stored value replaces the default rate of 1. A stored value that is
			// not a number throws NumberFormatException here.
			if (!mSharedPreferencesCurrencyValue.getString("", "").equalsIgnoreCase("")) {
				mADoubleCurrencyRate = Double.parseDouble(mSharedPreferencesCurrencyValue.getString("", ""));
			}
			// A null rating from the arguments fails here. An empty one leaves mADoubleRating at
			// 0.
			if (!mStringAvgRatings.equalsIgnoreCase("")) {
				mADoubleRating = Double.parseDouble(mStringAvgRatings);
			}
			// A rating of 0 leaves the layout's own text. "##.#" keeps at most one decimal, so
			// 3.67 shows "3.7 / 5" and 4.0 shows "4 / 5".
			if (mADoubleRating != 0) {
				// Format rating in suitable format
				DecimalFormat mDecimalFormat = new DecimalFormat("##.#");
				String dx = mDecimalFormat.format(mADoubleRating);
				// Set ratings in StarTextview
				mTextViewAverageRatings.setText(
						dx + " / 5");
			}
			// The SKU is added only when the stored flag is exactly "1", for example "Shirt #
			// AB12". Any other value, or no value, shows the name alone.
			if (mStringSkuEnable != null && !mStringSkuEnable.equalsIgnoreCase("")) {
				if (!mStringSkuEnable.equalsIgnoreCase("")) {
					if (mStringSkuEnable.equalsIgnoreCase("1")) {
						mTextViewProductName.setText(mStringProductName+" # "+mStringSku);
					} else {
						mTextViewProductName.setText(mStringProductName);
					}
				}
			} else {
				mTextViewProductName.setText(mStringProductName);
			}
			// Set ActualTotal price
			if (Double.parseDouble(mStringProductDiscount) == 0) {
				mLinearLayout.setVisibility(View.GONE);
				mTextViewSpecialPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,
						Double.parseDouble(mStringProductTotalPrice), mADoubleCurrencyRate, "##,###,##0.##"));
			} else {
				mLinearLayout.setVisibility(View.VISIBLE);
				mTextViewDiscount.setText(Utility.getDecimalFormateForCheckoutWithoutCurrency(mainActivity,
						Double.parseDouble(mStringProductDiscount), 0, "##,###,##0.##") + "%" + " OFF");
				mTextViewSpecialPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,
						Double.parseDouble(mStringProductSpecialPrice), mADoubleCurrencyRate, "##,###,##0.##"));
			}
			// set TOtal price in total textview
			mTextViewTotalPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity,
					Double.parseDouble(mStringProductTotalPrice), mADoubleCurrencyRate, "##,###,##0.##"));
			// set strike for price
			mTextViewTotalPrice.setPaintFlags(mTextViewTotalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
			if (!mStringAvgTotalCustomers.equalsIgnoreCase("")) {

				// Check whether to show customer or customers according to
				// total customers value
				if (mStringAvgTotalCustomers.equalsIgnoreCase("1")) {
					mTextViewCustomers.setText(
							mGetLanguage.getFromcustomer().replace("%1$s",
									getString(R.string.dynamic_val, mStringAvgTotalCustomers)));
				} else {
					mTextViewCustomers.setText(
							mGetLanguage.getFromcustomers().replace("%1$s",
									getString(R.string.dynamic_val, mStringAvgTotalCustomers)));
				}
			}

			// Start loader to get all review data
			getAllReviews();
		return fragmentView;
	}

	// ///////////////////////////////////////////////////////////////
	/**
	 * Loader callbacks to get Reviews for Product
	 */
	// ///////////////////////////////////////////////////////////////
	public void getAllReviews() {
		final LoaderManager.LoaderCallbacks<TaskExecutor> mLoaderCallbacks = new LoaderManager.LoaderCallbacks<TaskExecutor>() {

			@Override
			public Loader<TaskExecutor> onCreateLoader(int loaderId, Bundle paramsBundle) {
				TaskExecutor mRequestExecutor = new GetReviewList(mainActivity, null);
				return new LoaderTask(mainActivity, mRequestExecutor);
			}

			@Override
			public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor taskExecutor) {
				// The callback can arrive after the fragment has left its activity.
				// getLoaderManager and the views need it to be attached.
				if (isAdded()) {
					// Destroy loader 0 once its result is handled, so it is not delivered again
					// later. The id must match the one passed to restartLoader below.
					getLoaderManager().destroyLoader(0);
					// The error flags on mPostParseGet are checked before the response. On a
					// network or server error only a message is shown and the current list is left
					// as it is.
					if (mPostParseGet.isNetError) {
						Snackbar.with(mainActivity)
								.text(mGetLanguage.getCheckinternet())
								.show(mainActivity);
					} else if (mPostParseGet.isOtherError) {
						Snackbar.with(mainActivity)
								.text(mGetLanguage.getNotabletocommunicatewithserver())
								.show(mainActivity);
					} else {
						if (mServerResponseVO != null) {
							if (mServerResponseVO.getStatus() != null) {
								// Only status "1" with a non-empty list fills the adapter. Any
								// other status, or an empty list, changes nothing. Only a null
								// status shows the server message and hides the list.
								if (mServerResponseVO.getStatus().equalsIgnoreCase("1")) {
									if (mServerResponseVO.getData() != null) {
										// Unchecked cast: the data must hold GetReviewVO items, or
										// the adapter fails when it reads a row.
										mArrayListReviewVOArrayList = (ArrayList) mServerResponseVO.getData();
										if (mArrayListReviewVOArrayList != null) {
											if (mArrayListReviewVOArrayList.size() > 0) {
												// Set adapter of listview
												mBaseAdapter = new MyBaseAdapter(mainActivity,
														R.layout.row_rating_review, mArrayListReviewVOArrayList);
												mListView.setAdapter(mBaseAdapter);
											}
										}
									}
								}
							} else {
								Snackbar.with(mainActivity)
										.text(mServerResponseVO.getMsg())
										.show(mainActivity);
								mListView.setVisibility(View.GONE);
							}
						} else {
							mListView.setVisibility(View.GONE);
						}
					}
				}
			}

			@Override
			public void onLoaderReset(Loader<TaskExecutor> loader) {

			}
		};
		// restartLoader drops any earlier loader with id 0, so each new view fetches the reviews
		// again.
		getLoaderManager().restartLoader(0, null, mLoaderCallbacks);
	}

	// ///////////////////////////////////////////////////////////////
	/**
	 * Loader task to get Reviews for Product
	 */
	// ///////////////////////////////////////////////////////////////
	public class GetReviewList extends TaskExecutor {
		protected GetReviewList(Context mcontext, Bundle bundle) {
			super(mcontext, bundle);
		}

		@Override
		protected Object executeTask() {
			// The result goes into mServerResponseVO rather than being returned, and
			// onLoadFinished reads that field. If the call throws, the field keeps its earlier
			// value, which is null on the first load, so the list is hidden.
			try {
				mServerResponseVO = mGetReviewsService.getRatingProduct(mainActivity, AllURL.NEW_CRM1_URL + Tags.GetReviewWebservice, mStringProductId);
			} catch (Exception e) {
				e.printStackTrace();
			}
			return null;
		}
	}

	// ///////////////////////////////////////////////////////////////
	/**
	 * UI Holder class To increase perfoemance
	 */
	// ///////////////////////////////////////////////////////////////
	static class ViewHolder {
		TextView mTextViewTitle, mTextViewDate, mTextViewDetails, mTextViewByUserName,mTextViewMore,mTextViewLess,mTextViewRate;
		RelativeLayout mRelativeLayout;
	}

	// ///////////////////////////////////////////////////////////////
	/**
	 * Adapter to display review list
	 */
	// ///////////////////////////////////////////////////////////////
	public class MyBaseAdapter extends ArrayAdapter<GetReviewVO> {
		ArrayList<GetReviewVO> mArrayList;

		public ArrayList<GetReviewVO> getArrayList() {
			return mArrayList;
		}

		/**
		 * The adapter keeps the caller's list, the same one it displays, and getArrayList returns
		 * that list.
		 */
		public MyBaseAdapter(Context context, int resource, ArrayList<GetReviewVO> objects) {
			super(context, resource, objects);
			this.mArrayList = objects;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			// Check if an existing view is being reused, otherwise inflate the
			// view
			if (convertView == null) {
				convertView = mainActivity.getLayoutInflater().inflate(R.layout.row_rating_review, parent, false);
				holder = new ViewHolder();
				// Intialize all views

				holder.mTextViewRate = (TextView) convertView.findViewById(R.id.row_rating_review_textview_start);
				holder.mTextViewTitle = (TextView) convertView
						.findViewById(R.id.row_rating_review_textview_title);
				holder.mTextViewDate = (TextView) convertView
						.findViewById(R.id.row_rating_review_textview_date);
				holder.mTextViewDetails = (TextView) convertView
						.findViewById(R.id.row_rating_review_textview_msg);
				holder.mTextViewByUserName = (TextView) convertView
						.findViewById(R.id.row_rating_review_textview_user_name);
				holder.mTextViewMore = (TextView) convertView
						.findViewById(R.id.row_rating_review_textview_more);
				holder.mTextViewLess = (TextView) convertView
						.findViewById(R.id.row_rating_review_textview_less);
				holder.mRelativeLayout = (RelativeLayout) convertView
						.findViewById(R.id.row_rating_review_star);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			
			holder.mTextViewMore.setText(mGetLanguage.getMore());
			holder.mTextViewLess.setText(mGetLanguage.getLess());

			
			holder.mTextViewDetails.setTag(position);
			holder.mTextViewMore.setTag(position);
			holder.mTextViewLess.setTag(position);
			// set values to views
			if (mArrayList.get(position).getRating().equalsIgnoreCase("1")) {
				holder.mRelativeLayout
						.setBackgroundColor(mainActivity.getResources().getColor(R.color.red_color));
			} else if (mArrayList.get(position).getRating().equalsIgnoreCase("2")) {
				holder.mRelativeLayout
						.setBackgroundColor(mainActivity.getResources().getColor(R.color.color_cart));
			} else if (Integer.valueOf(mArrayList.get(position).getRating()) >= 3) {
				holder.mRelativeLayout
						.setBackgroundColor(mainActivity.getResources().getColor(R.color.dark_green));
			}
			holder.mTextViewRate.setText(mArrayList.get(position).getRating());
			holder.mTextViewTitle.setText(mArrayList.get(position).getReview_title());
			holder.mTextViewByUserName.setText(
					mGetLanguage.getBy().replace("%1$s", getString(R.string.dynamic_val, mArrayList.get(position).getName())));
			// date format
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
			String reg_date = mArrayList.get(position).getCreated_at();
			Date createddate;
			// Turns the server's yyyy-MM-dd text into a month-abbreviation form in the default
			// locale. On ParseException the date view keeps its previous text.
			try {
				createddate = formatter.parse(reg_date);
				SimpleDateFormat sdfnewformat = new SimpleDateFormat("MMM dd, yyyy");
				String finaldate = sdfnewformat.format(createddate);
				holder.mTextViewDate.setText(finaldate);

				Utility.debugger("jvs date...." + finaldate);

			} catch (ParseException e) {
				e.printStackTrace();
			}
			holder.mTextViewDetails.setText(mArrayList.get(position).getReview_description());

			// Runs after the next layout pass, because getLineCount is only measured by then.
			// Three or more lines show "more", unless "less" is already visible for this row.
			holder.mTextViewDetails.post(new Runnable() {
		        @Override
		        public void run() {

		            // Past the maximum number of lines we want to display on this TextView.
		            if (holder.mTextViewDetails.getLineCount() >= 3) {
		                holder.mTextViewMore.setVisibility(View.VISIBLE);
		            } else {
		                holder.mTextViewMore.setVisibility(View.GONE);
		            }
		            // Hide "more" while the text is already expanded
		            if (holder.mTextViewLess.getVisibility()==View.VISIBLE) {
		                holder.mTextViewMore.setVisibility(View.GONE);
		            }
		        }
		    });

		    // The expandable flag is shared by every row. The first layout pass that sees it true
		    // clears it, so each time it is set, only one row collapses. A zero-length animator
		    // sets maxLines to 3 at once.
		    holder.mTextViewDetails.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
		        @Override
		        public void onGlobalLayout() {

		            // Only act once per expandable flag
		            if (expandable) {
		                expandable = false;

		                // Collapse to 3 lines
		                if (holder.mTextViewDetails.getLineCount() >= 3) {
		                    holder.mTextViewMore.setVisibility(View.VISIBLE);
		                    ObjectAnimator animation = ObjectAnimator.ofInt(holder.mTextViewDetails, "maxLines", 3);
		                    animation.setDuration(0).start();
		                }
		            }
		        }
		    });

		    holder.mTextViewMore.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
	        		holder.mTextViewMore.setVisibility(View.GONE);
	        		holder.mTextViewLess.setVisibility(View.VISIBLE);

		           
		                // Integer.MAX_VALUE lifts the line limit, so the whole review is shown.
		                holder.mTextViewDetails.setMaxLines(Integer.MAX_VALUE);
		              
		        }
		    });
		    holder.mTextViewLess.setOnClickListener(new View.OnClickListener() {
		        @Override
		        public void onClick(View v) {
		        	holder.mTextViewLess.setVisibility(View.GONE);
		        	holder.mTextViewMore.setVisibility(View.VISIBLE);

		          
		                // Back to 3 lines, the same threshold used for showing "more".
		                holder.mTextViewDetails.setMaxLines(3);
		        }
		    });

			return convertView;

		}

	}


	/**
	 * No arguments are set here. They must be supplied before the fragment is shown, since
	 * onCreateView parses the price values.
	 */
	public static FragmentRatingReviewsDetails newInstance() {
		FragmentRatingReviewsDetails mFragmentRatingReviewsDetails = new FragmentRatingReviewsDetails();
		return mFragmentRatingReviewsDetails;
	}

	@Override
	public void doWork() {
		super.doWork();

		onResumeData();

	}

	@Override
	public void onResume() {
		super.onResume();
		mCommonHelper.hideKeyboard(mainActivity);
		// set mode not to show keyboard automatically
		mainActivity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		onResumeData();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	public void onResumeData() {

	}

}
