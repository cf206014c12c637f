/*
 * Lists the coupons carried by a TaxChargeVO2 passed in the arguments under "coupon_code". When
 * one is tapped, it pops this screen and opens FragmentProductReview with the chosen code.
 * onCreate caches the activity and helper objects, and onCreateView loads language data, reads the
 * parcelable and binds its coupon list to MyBaseAdapter. The adapter inflates rows and navigates
 * through the static mainActivity field, so onCreate must have run before any row is drawn or
 * tapped. The static grandTotal, latitude and longitude fields are shared by every instance, and
 * the click handler copies them into the review screen's arguments.
 */
package com.fendano.FIKSOS.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.textfield.TextInputLayout;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.CounponlistTypeVO;
import com.fendano.FIKSOS.vos.TaxChargeVO2;

import java.util.ArrayList;

public class FragmentCouponCode extends NonCartFragment implements BundleInterface {
    public static final String FRAGMENT_ID = "35";
    public ListView mListView;
    static EditText mEditTextPromoCode;
    /**
     * Static, so the value is shared across all instances of this fragment; the row click handler
     * forwards it as the cart total.
     */
    static double grandTotal;
    static String mStringLattitude = "";
    static String mStringLongitude = "";
    static String mStringPriceRoundOff = "";
    TextInputLayout mTextInputLayoutPromocode;
    SharedPreferences mSharedPreferences;
    SharedPreferences.Editor edit;
    Bundle mBundle;

    ArrayList<CounponlistTypeVO> mCounponlistTypeVOS;
    TaxChargeVO2 mTaxChargeVO2;
    private ViewGroup headerView = null;
    private ListView mListViewReview;
    private View fragmentView = null;
    private PostParseGet mPostParseGet;
    private GetLanguageData.GetLanguage mGetLanguage;
    private MyBaseAdapter mBaseAdapter;
    private static MainActivity mainActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mainActivity = (MainActivity) getActivity();
        mCounponlistTypeVOS = new ArrayList<>();

        mGetLanguage = new GetLanguageData.GetLanguage();
        mPostParseGet = new PostParseGet(mainActivity);
        mTaxChargeVO2 = new TaxChargeVO2();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        fragmentView = inflater.inflate(R.layout.fragment_coupon_code, container, false);
        // Replaces the blank language object created in onCreate with the loaded one, which
        // supplies the promo-code hint text below.
        mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);
        mListView = (ListView) fragmentView.findViewById(R.id.fragment_coupon_listview);

        mBundle = getArguments();
        if (mBundle != null) {
            // Callers are expected to put a TaxChargeVO2 under "coupon_code". When there are no
            // arguments at all, the empty TaxChargeVO2 built in onCreate is used instead.
            mTaxChargeVO2 = mBundle.getParcelable("coupon_code");


        }


        // The adapter below is given this same list, so the rows come straight from what
        // getCounponlistTypeVOS returned.
        mCounponlistTypeVOS = mTaxChargeVO2.getCounponlistTypeVOS();

        headerView = (ViewGroup) inflater.inflate(R.layout.fragment_payment, container, false);

        mTextInputLayoutPromocode = (TextInputLayout) headerView.findViewById(R.id.fragment_review_textinput);
        mEditTextPromoCode = (EditText) headerView.findViewById(R.id.fragment_review_edittext_promocode);

        // The hint comes from the language data, not from a string resource.
        mTextInputLayoutPromocode.setHint(mGetLanguage.getEntercode());



        mBaseAdapter = new MyBaseAdapter(mainActivity, R.layout.row_coupon, mCounponlistTypeVOS);

        mListView.setAdapter(mBaseAdapter);

        return fragmentView;
    }

    @Override
    public Bundle getBundle(Object object) {
        return null;
    }

    /**
     * ArrayAdapter over the coupon list. It keeps its own reference to the list, and both getCount
     * and getView read from that reference.
     */
    public class MyBaseAdapter extends ArrayAdapter<CounponlistTypeVO> {
        ArrayList<CounponlistTypeVO> mArrayList;

        public MyBaseAdapter(final Context context, final int resource, ArrayList<CounponlistTypeVO> mArrayList) {
            super(context, resource, mArrayList);
            this.mArrayList = mArrayList;
        }

        @Override
        public int getCount() {
            return mArrayList.size();
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder mViewHolder;
            // View-holder pattern: a new row is inflated and its two TextViews are looked up once,
            // then recycled rows reuse them through the view tag.
            if (convertView == null) {
                convertView = mainActivity.getLayoutInflater().inflate(R.layout.row_coupon, parent, false);
                mViewHolder = new ViewHolder();
                mViewHolder.mTextViewProductName = (TextView) convertView.findViewById(R.id.row_coupon_textview_couponname);
                mViewHolder.mTextViewproductDesctiption = (TextView) convertView.findViewById(R.id.row_coupon_textview_description);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }
            // The "Coupon Code :- " prefix is a fixed literal and is not taken from the language
            // data.
            mViewHolder.mTextViewProductName.setText("Coupon Code :- "+mArrayList.get(position).getCoupon_code());
            mViewHolder.mTextViewproductDesctiption.setText(mArrayList.get(position).getCoupon_description());


            // A fresh listener is attached on every bind, so a recycled row always captures the
            // position it currently shows.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tags.bln_DeliverySlotData is set true here, and FragmentDeliverySlot resets
                    // it to false when its view is created.
                    Tags.bln_DeliverySlotData = true;
                    // Pops this coupon screen first, so the review fragment is added on top of
                    // whatever was below the coupon list.
                    mainActivity.onBackPressed();
                    FragmentProductReview productReview = new FragmentProductReview();
                    Bundle bundle = new Bundle();
                    bundle.putDouble(Tags.CART_TOTAL, grandTotal);
                    // The delivery type is always the key_delivery resource string, whichever
                    // coupon was chosen.
                    bundle.putString(Tags.DELIVERY_TYPE, mainActivity.getResources().getString(R.string.key_delivery));
                    bundle.putString("getCoupon_code", mArrayList.get(position).getCoupon_code());
                    bundle.putString(Tags.latitude, mStringLattitude);
                    bundle.putString(Tags.longitude, mStringLongitude);
                    productReview.setArguments(bundle);
                    mainActivity.addFragment(productReview, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, productReview.getClass().getName());
                }
            });

            return convertView;
        }
    }

    /**
     * Caches the two TextViews of one coupon row.
     */
    static class ViewHolder {
        TextView mTextViewProductName, mTextViewproductDesctiption;
    }
}
