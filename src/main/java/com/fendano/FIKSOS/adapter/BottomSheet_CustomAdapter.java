/*
 * Renders product options as RecyclerView rows, each labelled with its name and, when it has a
 * price, an added amount formatted with a currency rate from shared preferences. Each bind reloads
 * the user data and the stored price and currency settings before it picks the label. The caller
 * drives highlighting through setSelectedIndex. In single-selection mode it highlights one
 * position; in any other mode each option's own selection flag decides, and every row is redrawn.
 * Only options whose stock is neither "0" nor empty get their background, text colour and tick
 * set, and the "First" or "Second" mode is fixed in the constructor.
 */
package com.fendano.FIKSOS.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.vos.OptionVO;

import java.util.ArrayList;

public class BottomSheet_CustomAdapter extends RecyclerView.Adapter<BottomSheet_CustomAdapter.MyViewHolder> {
    private Context mContext;
    /**
     * Position highlighted in single-selection mode; -1, set by the constructor, means no row is
     * highlighted.
     */
    private int selectedIndex;
    /**
     * First_Second_Adap picks the styling branch in onBindViewHolder. sng_mul_Selection starts
     * empty, so until setSelectedIndex is called, highlighting follows each option's own selection
     * flag.
     */
    private String First_Second_Adap, sng_mul_Selection = "";

    public SharedPreferences mPreferencesWishlistPrice, mSharedPreferencesCurrencyBase, mSharedPreferencesCurrencyValue;
    public String mStringWishlistPrice = "", mStringCurrencyBase = "";
    /**
     * Multiplier handed to the price formatter; starts at 0, is updated during each bind from the
     * currency preferences, and otherwise keeps its last value.
     */
    double mADoubleCurrencyRate = 0;
    public GetLoginData mGetLoginData;
    public PostParseGet mPostParseGet;

    private ArrayList<OptionVO> CustomoptionData;

    /**
     * Keeps the caller's list itself, so changes the caller makes show after a notify; a mode
     * other than "First" or "Second" leaves row styling untouched.
     */
    public BottomSheet_CustomAdapter(Activity context, ArrayList<OptionVO> CustomoptionData, String First_Second_Adap) {
        this.mContext = context;
        this.CustomoptionData = CustomoptionData;
        this.First_Second_Adap = First_Second_Adap;
        mGetLoginData = new GetLoginData();
        mPostParseGet = new PostParseGet(mContext);
        selectedIndex = -1;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_product_detail_attribute, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        OptionVO myListData = CustomoptionData.get(position);

        // Login data, the wishlist price setting and the currency values are read again on every
        // bind, so values saved elsewhere show the next time a row is drawn.
        mGetLoginData = mPostParseGet.getUserDataObj(mContext);
        mPreferencesWishlistPrice = mContext.getSharedPreferences("SHARED_PREFRENCE_WISHLIST_PRICE", Context.MODE_PRIVATE);
        mStringWishlistPrice = mPreferencesWishlistPrice.getString(Tags.TAG_WISHLIST_PRICE, "");
        Utility.debugger("jvs mStringWishlistPrice detail...." + mStringWishlistPrice);

        mSharedPreferencesCurrencyBase = mContext.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_BASE", Context.MODE_PRIVATE);
        mStringCurrencyBase = mSharedPreferencesCurrencyBase.getString("", "");

        mSharedPreferencesCurrencyValue = mContext.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE", Context.MODE_PRIVATE);
        // The rate becomes 1 when no base currency is stored, then is replaced by a stored rate
        // when one exists; a stored rate that is not numeric makes parseDouble throw
        // NumberFormatException.
        if (mStringCurrencyBase.equalsIgnoreCase(""))
            mADoubleCurrencyRate = 1;
        if (!mSharedPreferencesCurrencyValue.getString("", "").equalsIgnoreCase(""))
            mADoubleCurrencyRate = Double.parseDouble(mSharedPreferencesCurrencyValue.getString("", ""));

        // Options without an extra price show only their name
        if (myListData.getPrice() == 0) {
            holder.txt_AttributeName.setText(myListData.getName());
        } else {
            // Users whose active status is "2" see the price only when the wishlist price setting
            // is neither "0" nor "3"; other users skip that check. In both cases the global
            // Tags.bln_Spinner_NameOnly flag can still force the name alone.
            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                if (mStringWishlistPrice.equalsIgnoreCase("0") || mStringWishlistPrice.equalsIgnoreCase("3")) {
                    holder.txt_AttributeName.setText(myListData.getName());
                } else {
                    if (Tags.bln_Spinner_NameOnly) {
                        holder.txt_AttributeName.setText(myListData.getName());
                    } else {
                        // The label is the name, then " +", then the price converted with the
                        // current rate and formatted by Utility with the pattern "##,###,##0.##".
                        holder.txt_AttributeName.setText(myListData.getName() + " +" + Utility.getDecimalFormateForCheckout(mContext, myListData.getPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                    }
                }
            } else {
                if (Tags.bln_Spinner_NameOnly) {
                    holder.txt_AttributeName.setText(myListData.getName());
                } else {
                    holder.txt_AttributeName.setText(myListData.getName() + " +" + Utility.getDecimalFormateForCheckout(mContext, myListData.getPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                }
            }
        }

        // The First and Second branches apply identical styling, and both only touch rows whose
        // stock is neither "0" nor empty.
        if (First_Second_Adap.equalsIgnoreCase("First")) {
            if (!myListData.getpStock().equalsIgnoreCase("0") && !myListData.getpStock().equalsIgnoreCase("")) {
                if (sng_mul_Selection.equalsIgnoreCase("singleselection")) {
                    // Only the row at selectedIndex gets the green shape and a visible tick; with
                    // -1 no row does. The tick is made INVISIBLE rather than GONE, so it keeps its
                    // space in the row.
                    if (selectedIndex != -1 && position == selectedIndex) {
                        Log.v("log_tag", "Single Selection " + myListData.getpStock());
                        holder.rlt_Layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_attribute_green));
                        holder.txt_AttributeName.setTextColor(mContext.getResources().getColor(R.color.black_color));
                        holder.imgTick.setVisibility(View.VISIBLE);
                    } else {
                        holder.rlt_Layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_attribute_black));
                        holder.txt_AttributeName.setTextColor(mContext.getResources().getColor(R.color.black_color));
                        holder.imgTick.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // Here each option's own flag decides, so the caller must update the flags and
                    // then trigger a redraw, for example through setSelectedIndex.
                    if (myListData.isBln_Selection()) {
                        holder.rlt_Layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_attribute_green));
                        holder.txt_AttributeName.setTextColor(mContext.getResources().getColor(R.color.black_color));
                        holder.imgTick.setVisibility(View.VISIBLE);
                    } else {
                        holder.rlt_Layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_attribute_black));
                        holder.txt_AttributeName.setTextColor(mContext.getResources().getColor(R.color.black_color));
                        holder.imgTick.setVisibility(View.INVISIBLE);
                    }
                }
            }
        } else if (First_Second_Adap.equalsIgnoreCase("Second")) {
            if (!myListData.getpStock().equalsIgnoreCase("0") && !myListData.getpStock().equalsIgnoreCase("")) {
                if (sng_mul_Selection.equalsIgnoreCase("singleselection")) {
                    if (selectedIndex != -1 && position == selectedIndex) {
                        holder.rlt_Layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_attribute_green));
                        holder.txt_AttributeName.setTextColor(mContext.getResources().getColor(R.color.black_color));
                        holder.imgTick.setVisibility(View.VISIBLE);
                    } else {
                        holder.rlt_Layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_attribute_black));
                        holder.txt_AttributeName.setTextColor(mContext.getResources().getColor(R.color.black_color));
                        holder.imgTick.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if (myListData.isBln_Selection()) {
                        holder.rlt_Layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_attribute_green));
                        holder.txt_AttributeName.setTextColor(mContext.getResources().getColor(R.color.black_color));
                        holder.imgTick.setVisibility(View.VISIBLE);
                    } else {
                        holder.rlt_Layout.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_attribute_black));
                        holder.txt_AttributeName.setTextColor(mContext.getResources().getColor(R.color.black_color));
                        holder.imgTick.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Stores the position and the mode together, then redraws every row, because any row may have
     * gained or lost the highlight. Pass "singleselection" to highlight by index; anything else
     * uses the option flags.
     */
    public void setSelectedIndex(int index, String sng_mul) {
        selectedIndex = index;
        sng_mul_Selection = sng_mul;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return CustomoptionData.size();
    }

    /**
     * Holds the label, the background layout and the tick image of one
     * row_product_detail_attribute view.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_AttributeName;
        public RelativeLayout rlt_Layout;
        public ImageView imgTick;

        public MyViewHolder(View itemView) {
            super(itemView);

            this.txt_AttributeName = (TextView) itemView.findViewById(R.id.row_product_detail_attribute_textview);
            this.rlt_Layout = (RelativeLayout) itemView.findViewById(R.id.row_product_detail_attribute_relative);
            this.imgTick = (ImageView) itemView.findViewById(R.id.row_product_detail_attribute_imageview);
        }
    }
}
