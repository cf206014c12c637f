/*
 * Shows one ordered product with its current average rating and lets the customer post a star
 * rating, title and review for it. Two loaders run the network calls: loader 0 fetches the
 * product's reviews and loader 1 posts the new review. Each executor stores its server response in
 * a fragment field and returns null, so the matching onLoadFinished reads that field and not the
 * loader result. A successful post clears the form and reloads the reviews, which updates the
 * average and the link that opens the full review list.
 */
package com.fendano.FIKSOS.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.loaders.LoaderTask;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetOrderDetailsData;
import com.fendano.FIKSOS.comman.services.webservice.AddReviewService;
import com.fendano.FIKSOS.comman.services.webservice.GetReviewsService;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.ClickGuard;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.GetReviewVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Rating and review of a product the customer ordered (GetOrderDetailsData.ItemList of the order
 * details): shows the product's current rating (GetReviewsService), sends the customer's stars, title
 * and text (AddReviewService) and opens the product's reviews (FragmentRatingReviewsDetails).
 * The order item's productid identifies the product for both calls.
 */
public class FragmentRatingReviews extends NonCartFragment implements View.OnClickListener {

    public static final String FRAGMENT_ID = "33";

    private View fragmentView = null;
    private MainActivity mainActivity;
    private PostParseGet mPostParseGet;
    private CommonHelper mCommonHelper;
    private GetLanguageData.GetLanguage mGetLanguage;
    private GetLoginData mGetLoginData;
    private GetOrderDetailsData.ItemList mItemList;
    /**
     * Written by the executors on the loader's background work and read only in onLoadFinished;
     * these fields are the only route a response takes back to the UI.
     */
    private ServerResponseVO mServerResponseVOReviews, mServerResponseVOAdd;

    private ImageView mImageViewProduct;
    private TextView mTextViewName, mTextViewAverage, mTextViewAllReviews, mTextViewSubmit;
    private RatingBar mRatingBar;
    private TextInputLayout mTextInputLayoutTitle, mTextInputLayoutReview;
    private EditText mEditTextTitle, mEditTextReview;

    private ArrayList<GetReviewVO> mArrayListReviews;
    /**
     * All start empty, so without an order item the product id sent to both services is "", and
     * mStringAverage stays "" until showAverage computes one.
     */
    private String mStringProductId = "", mStringRating = "", mStringTitle = "", mStringReview = "", mStringAverage = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host must be a MainActivity, since the toolbar, addFragment and every service call
        // go through it.
        mainActivity = (MainActivity) getActivity();
        mPostParseGet = new PostParseGet(mainActivity);
        mCommonHelper = new CommonHelper();
        mGetLanguage = new GetLanguageData.GetLanguage();
        mArrayListReviews = new ArrayList<>();
        if (getArguments() != null) {
            mItemList = getArguments().getParcelable(getString(R.string.app_name));
        }
        if (mItemList != null) {
            mStringProductId = mItemList.getProductid();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_rating_reviews, container, false);
        // Replaces the empty GetLanguage created in onCreate with the stored language data, from
        // which the hints, labels and messages below are read.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mGetLoginData = mPostParseGet.getUserDataObj(mainActivity);

        mImageViewProduct = (ImageView) fragmentView.findViewById(R.id.fragment_rating_reviews_imageview_product);
        mTextViewName = (TextView) fragmentView.findViewById(R.id.fragment_rating_reviews_textview_name);
        mTextViewAverage = (TextView) fragmentView.findViewById(R.id.fragment_rating_reviews_textview_average);
        mTextViewAllReviews = (TextView) fragmentView.findViewById(R.id.fragment_rating_reviews_textview_all_reviews);
        mRatingBar = (RatingBar) fragmentView.findViewById(R.id.fragment_rating_reviews_ratingbar);
        mTextInputLayoutTitle = (TextInputLayout) fragmentView.findViewById(R.id.fragment_rating_reviews_input_title);
        mTextInputLayoutTitle.setHint(getString(R.string.account_review_title));
        mTextInputLayoutReview = (TextInputLayout) fragmentView.findViewById(R.id.fragment_rating_reviews_input_review);
        mTextInputLayoutReview.setHint(mGetLanguage.getWriteamessage());
        mEditTextTitle = (EditText) fragmentView.findViewById(R.id.fragment_rating_reviews_edittext_title);
        mEditTextReview = (EditText) fragmentView.findViewById(R.id.fragment_rating_reviews_edittext_review);
        // Each watcher gets the layout whose error onClick sets, so that error is tied to the
        // field's text.
        mEditTextTitle.addTextChangedListener(new FragmentLoginScreen.ClearErrorWatcher(mTextInputLayoutTitle));
        mEditTextReview.addTextChangedListener(new FragmentLoginScreen.ClearErrorWatcher(mTextInputLayoutReview));
        mTextViewSubmit = (TextView) fragmentView.findViewById(R.id.fragment_rating_reviews_textview_submit);
        mTextViewSubmit.setText(mGetLanguage.getSubmit());

        if (mItemList != null) {
            // A name "Shirt" with sku "A12" shows "Shirt #A12"; a null or empty sku shows just
            // "Shirt".
            mTextViewName.setText(mItemList.getSku() == null || mItemList.getSku().equalsIgnoreCase("")
                    ? mItemList.getName() : mItemList.getName() + " #" + mItemList.getSku());
            if (mItemList.getImage() != null && !mItemList.getImage().equalsIgnoreCase("")) {
                Glide.with(mainActivity).load(mItemList.getImage()).placeholder(R.drawable.bg_placeholder).into(mImageViewProduct);
            } else {
                mImageViewProduct.setImageResource(R.drawable.bg_placeholder);
            }
        }

        mTextViewSubmit.setOnClickListener(this);
        mTextViewAllReviews.setOnClickListener(this);
        // Only the submit view is guarded; the all-reviews link is not.
        ClickGuard.guard(mTextViewSubmit);

        // Runs on every view creation; without a connection it does nothing, so the average text
        // keeps its layout default.
        loadReviews();
        return fragmentView;
    }

    /**
     * Shared by doWork and onResume so the toolbar is made visible on either path back to this
     * screen.
     */
    public void onResumeData() {
        if (mainActivity.toolbar != null) {
            mainActivity.toolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void doWork() {
        super.doWork();
        onResumeData();
    }

    @Override
    public void onResume() {
        super.onResume();
        onResumeData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mCommonHelper.hideKeyboard(mainActivity);
    }

    @Override
    public void onClick(View view) {
        // Both actions need a connection; without one only the snackbar is shown and no input is
        // read.
        if (!mCommonHelper.check_Internet(mainActivity)) {
            Snackbar.with(mainActivity).text(mGetLanguage.getCheckinternet()).show(mainActivity);
            return;
        }
        if (view.getId() == R.id.fragment_rating_reviews_textview_all_reviews) {
            openAllReviews();
        } else if (view.getId() == R.id.fragment_rating_reviews_textview_submit) {
            // The cast truncates, so 3.5 stars is sent as "3". The inputs are stored in fields
            // before the checks because AddReviewExecutor reads them later from its background
            // work.
            mStringRating = String.valueOf((int) mRatingBar.getRating());
            mStringTitle = mEditTextTitle.getText().toString().trim();
            mStringReview = mEditTextReview.getText().toString().trim();
            // Checks run in order rating, title, review, and only the first failing one is
            // reported.
            if (mRatingBar.getRating() < 1) {
                Snackbar.with(mainActivity).text(getString(R.string.account_select_rating)).show(mainActivity);
            } else if (mStringTitle.equalsIgnoreCase("")) {
                mTextInputLayoutTitle.setError(getString(R.string.account_review_title));
            } else if (mStringReview.equalsIgnoreCase("")) {
                mTextInputLayoutReview.setError(mGetLanguage.getPleaseentermessage());
            } else {
                mCommonHelper.hideKeyboard(mainActivity);
                addReview();
            }
        }
    }

    /**
     * The product's reviews, with the average and count shown here.
     */
    private void openAllReviews() {
        FragmentRatingReviewsDetails mFragmentRatingReviewsDetails = new FragmentRatingReviewsDetails();
        Bundle bundle = new Bundle();
        // A null or empty item price becomes "0", and the same value is passed as both total and
        // special price with a discount of "0".
        String mStringPrice = mItemList == null || mItemList.getPrice() == null || mItemList.getPrice().equalsIgnoreCase("") ? "0" : mItemList.getPrice();
        bundle.putString(getString(R.string.app_name), mStringProductId);
        bundle.putString(Tags.PRODUCTDETAIL_NAME, mItemList == null ? "" : mItemList.getName());
        bundle.putString("product_sku", mItemList == null ? "" : mItemList.getSku());
        bundle.putString(Tags.PRODUCT_TOTAL_PRICE, mStringPrice);
        bundle.putString(Tags.PRODUCT_SPECIAL_PRICE, mStringPrice);
        bundle.putString(Tags.PRODUCT_DISCOUNT, "0");
        bundle.putString(Tags.AVERAGE_RATINGS, mStringAverage);
        // The count is the size of the last loaded list, the same number showAverage displays.
        bundle.putString(Tags.TOTAL_REVIEW_CUSTOMERS, String.valueOf(mArrayListReviews.size()));
        mFragmentRatingReviewsDetails.setArguments(bundle);
        mainActivity.addFragment(mFragmentRatingReviewsDetails, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN,
                mFragmentRatingReviewsDetails.getClass().getName());
    }

    public void loadReviews() {
        // Unlike onClick, a missing connection here is silent.
        if (!mCommonHelper.check_Internet(mainActivity)) {
            return;
        }
        // restartLoader with id 0 drops any earlier review load, so only the newest request
        // reaches onLoadFinished.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new GetReviewListExecutor(mainActivity, null));
            }

            @Override
            @SuppressWarnings("unchecked")
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                // The isAdded check keeps a result that arrives after the fragment is detached
                // from touching views or getString. Destroying loader 0 stops the finished loader
                // from being kept and its result delivered again.
                if (isAdded()) {
                    getLoaderManager().destroyLoader(0);
                    // The list is cleared even when the call fails, so a failed load shows the
                    // no-data text rather than old reviews.
                    mArrayListReviews.clear();
                    if (mServerResponseVOReviews != null && mServerResponseVOReviews.getStatus() != null
                            && mServerResponseVOReviews.getStatus().equalsIgnoreCase("1") && mServerResponseVOReviews.getData() != null) {
                        // The response data is taken to be an ArrayList of GetReviewVO when status
                        // is "1".
                        mArrayListReviews.addAll((ArrayList<GetReviewVO>) mServerResponseVOReviews.getData());
                    }
                    showAverage();
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    /**
     * Average of the product's ratings and the number of customers who gave one.
     */
    private void showAverage() {
        // With no reviews the average is reset to "" for openAllReviews and the link to the list
        // is hidden.
        if (mArrayListReviews.size() == 0) {
            mStringAverage = "";
            mTextViewAverage.setText(mGetLanguage.getNodatafound());
            mTextViewAllReviews.setVisibility(View.GONE);
            return;
        }
        double mDoubleTotal = 0;
        for (GetReviewVO mGetReviewVO : mArrayListReviews) {
            try {
                // A rating that fails to parse adds nothing to the total but still counts in the
                // divisor: "4", "5" and "x" give 9 / 3 = 3.0.
                mDoubleTotal += Double.parseDouble(mGetReviewVO.getRating());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Ratings 4, 5 and 4 give 13 / 3 = 4.333…; the full double goes into mStringAverage, while
        // "##.#" displays "4.3", and an average of 5.0 displays "5".
        double mDoubleAverage = mDoubleTotal / mArrayListReviews.size();
        mStringAverage = String.valueOf(mDoubleAverage);
        String mStringCustomers = String.valueOf(mArrayListReviews.size());
        // The singular or plural language string is chosen by the count, and its %1$s placeholder
        // is replaced by the count passed through dynamic_val.
        String mStringFrom = mArrayListReviews.size() == 1
                ? mGetLanguage.getFromcustomer().replace("%1$s", getString(R.string.dynamic_val, mStringCustomers))
                : mGetLanguage.getFromcustomers().replace("%1$s", getString(R.string.dynamic_val, mStringCustomers));
        mTextViewAverage.setText(new DecimalFormat("##.#").format(mDoubleAverage) + " / 5 " + mStringFrom);
        mTextViewAllReviews.setVisibility(View.VISIBLE);
    }

    public void addReview() {
        // Id 1 keeps the post separate from review loads on id 0, so restarting one does not
        // replace the other.
        getLoaderManager().restartLoader(1, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTask<TaskExecutor>(mainActivity, new AddReviewExecutor(mainActivity, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor data) {
                if (isAdded()) {
                    getLoaderManager().destroyLoader(1);
                    // A null response or status is what AddReviewExecutor leaves after any
                    // exception, and it is reported as a server communication failure.
                    if (mServerResponseVOAdd == null || mServerResponseVOAdd.getStatus() == null) {
                        Snackbar.with(mainActivity).text(mGetLanguage.getNotabletocommunicatewithserver()).show(mainActivity);
                    } else if (mServerResponseVOAdd.getStatus().equalsIgnoreCase("1")) {
                        Snackbar.with(mainActivity).text(mServerResponseVOAdd.getMsg()).show(mainActivity);
                        // On status "1" the form is reset and the reviews reloaded, so the new
                        // rating shows up in the average; any other status keeps the input so the
                        // user can retry.
                        mRatingBar.setRating(0);
                        mEditTextTitle.setText("");
                        mEditTextReview.setText("");
                        loadReviews();
                    } else {
                        Snackbar.with(mainActivity).text(mServerResponseVOAdd.getMsg()).show(mainActivity);
                    }
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    /**
     * Non-static so executeTask can read the product id and write the response field of this
     * fragment.
     */
    public class GetReviewListExecutor extends TaskExecutor {
        protected GetReviewListExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            try {
                // A thrown exception leaves mServerResponseVOReviews as it was, so a failed
                // request after an earlier success shows the earlier reviews again.
                mServerResponseVOReviews = new GetReviewsService().getRatingProduct(mainActivity,
                        AllURL.NEW_CRM1_URL + Tags.GetReviewWebservice, mStringProductId);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The null return is ignored; the response travels through the field.
            return null;
        }
    }

    public class AddReviewExecutor extends TaskExecutor {
        protected AddReviewExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            // Cleared first so a failure in this run cannot leave the previous post's response to
            // be shown as this one's result.
            mServerResponseVOAdd = null;
            try {
                // Needs stored login data with a user; if any of it is missing the call throws,
                // the exception is caught and the response stays null.
                GetLoginData.UserDetails mUser = mGetLoginData.getData().getUser();
                // The time is the device's current local time, formatted with an English locale so
                // the digits and separators do not vary with the device language.
                String mStringTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(new Date());
                String mStringName = (mUser.getApp_user_firstname() + " " + mUser.getApp_user_lastname()).trim();
                Utility.debugger("jvs add review product...." + mStringProductId);
                mServerResponseVOAdd = new AddReviewService().addReview(mainActivity, mUser.getQes_app_user_id(), mStringProductId,
                        mStringRating, mStringTitle, mStringReview, mStringTime, mStringName, mUser.getApp_user_email());
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }
}
