package com.fendano.FIKSOS.views;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.CustomOptionVO;
import com.fendano.FIKSOS.vos.OptionVO;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import java.util.ArrayList;
import java.util.HashMap;

public class FragmentProductDetails extends NonCartFragment implements
        ViewPager.OnPageChangeListener, AttributeSelectionManagerTemp.OnAttributeChangeListener, View.OnClickListener {

    static String s_AttributeId_height = "";
    static String s_AttributeId_size = "";

    static String s_Value_height = "";
    static String s_Value_size = "";


    public MainActivity mainActivity;


    public ProductDetailVO mProductDetailVO;


    // Multiple State
    public LinearLayout mLinearMultipleMain;
    public TextView mTextViewDialogOK, mTextViewDialogCancel, mTextViewOptionsTitle, mTextViewMainPrice, mTextViewDiscountPrice;
    public Dialog popupViewSingleSelection;
    public HashMap<CustomOptionVO, ArrayList<OptionVO>> optionHashMap;
    public String mStringCustomOptonID;
    public RelativeLayout.LayoutParams mReLayoutParams;

    double mDoubleFinalPrice;
    double mDoublePriceSngleOption;
    double mDoubleFinal;
    double discountedPrice;
    double mTotalMultipleOneSingle, mTotalMultipleTwoSingle, mTotalMultipleOneMultiple, mTotalMultipleTwoMultiple;
    public String optionString, newStringOption, mStringWishlistPrice;
    public String mStringFinalName, mStringFinalID, mStringMultipleNameFirst, mStringMultipleNameSecond, mStringMultipleNameFirstID, mStringMultipleNameSecondID;


    public GetLoginData mGetLoginData;

    boolean isRequiredFilled, isAnySelected;
    ArrayList<Integer> arrayListOne;
    ArrayList<Integer> arrayListTwo;

    double mADoubleCurrencyRate;
    public double totalPrice;

    /**
     * Clears the selection of a multiple-choice option (edit text id 10 or 11) when isBlank is set,
     * otherwise fills the selection dialog with one check box per option and handles its buttons.
     */
    public void multipleOptionsView(final CustomOptionVO customOptionvO, final ArrayList<OptionVO> optionsvO, final EditText mEditSize, boolean isBlank) {
        Utility.debugger("jvs edit id..." + mEditSize.getId());

        mLinearMultipleMain.removeAllViews();
        Utility.debugger("jvs isToClear in multi..." + isBlank);
        if (isBlank) {
            isAnySelected = false;
            optionHashMap.clear();
            optionString = "";
            if (mEditSize.getId() == 10) {
                mStringMultipleNameFirst = "";
            }
            if (mEditSize.getId() == 11) {
                mStringMultipleNameSecond = "";
            }
            if (mStringMultipleNameSecond.equalsIgnoreCase("")) {
                mStringFinalName = mStringMultipleNameFirst;
                mStringFinalID = mStringMultipleNameFirstID;
            } else if (mStringMultipleNameFirst.equalsIgnoreCase("")) {
                mStringFinalName = mStringMultipleNameSecond;
                mStringFinalID = mStringMultipleNameSecondID;
            } else {
                mStringFinalName = mStringMultipleNameFirst + " - " + mStringMultipleNameSecond;
                mStringFinalID = mStringMultipleNameFirstID + " , " + mStringMultipleNameSecondID;
            }
            if (optionsvO != null && optionsvO.size() > 0) {
                for (int i = 0; i < optionsvO.size(); i++) {
                    optionsvO.get(i).setSelected(false);
                }
            }


            mEditSize.setText("");
            if (mEditSize.getId() == 10) {
                s_AttributeId_height = "";
                s_Value_height = "";
                mTotalMultipleOneSingle = 0;
                mTotalMultipleOneMultiple = 0;

            }
            if (mEditSize.getId() == 11) {
                s_AttributeId_size = "";
                s_Value_size = "";
                mTotalMultipleTwoSingle = 0;
                mTotalMultipleTwoMultiple = 0;
            }

            if (mEditSize.getText().toString().length() == 0) {
                Utility.debugger("jvs single view length 0...");
                Drawable dr;
                if (Build.VERSION.SDK_INT >= 21) {
                    dr = getResources().getDrawable(R.drawable.ic_blank, mainActivity.getTheme());
                } else {
                    dr = getResources().getDrawable(R.drawable.ic_blank);
                }

                int height = dr.getIntrinsicHeight();
                int width = dr.getIntrinsicWidth();
                Utility.debugger("jvs height..." + height);
                Utility.debugger("jvs width..." + width);
                dr.setBounds(0, 0, (int) (dr.getIntrinsicWidth() * 0.40), (int) (dr.getIntrinsicHeight() * 0.40));
                mEditSize.setCompoundDrawablesWithIntrinsicBounds(null, null, dr, null);
            } else {
                Utility.debugger("single view length 111...");
            }

            Utility.debugger("jvs come in if mStringFinalName..." + mStringFinalName);
            Utility.debugger("jvs mDoublePriceSngleOption..." + mDoublePriceSngleOption);
            Utility.debugger("jvs mTotalMultipleOneMultiple..." + mTotalMultipleOneMultiple);
            Utility.debugger("jvs mTotalMultipleTwoMultiple..." + mTotalMultipleTwoMultiple);

            mProductDetailVO.setOptionstring(mStringFinalName);
            mProductDetailVO.setOptionStringID(mStringFinalID);

            if (mProductDetailVO.getSpecialPrice() != 0) {
                mDoubleFinal = mProductDetailVO.getSpecialPrice() + mDoublePriceSngleOption;
                if (Tags.ShowWSPMSPPrice) {
                    Log.v("log_tag", "MRP Price 29 " + (mDoubleFinal + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple));
                    mTextViewMainPrice.setText(Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple, mADoubleCurrencyRate, "##,###,##0.##"));
                } else {
                    Log.v("log_tag", "Price  29 " + (mDoubleFinal + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple));
                    mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple, mADoubleCurrencyRate, "##,###,##0.##"));
                }
            } else {
                mDoubleFinal = mProductDetailVO.getEachPrice() + mDoublePriceSngleOption;
                if (Tags.ShowWSPMSPPrice) {
                    Log.v("log_tag", "MRP Price 30 " + (mDoubleFinal + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple));
                    mTextViewMainPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple, mADoubleCurrencyRate, "##,###,##0.##"));
                } else {
                    Log.v("log_tag", "Price  30 " + (mDoubleFinal + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple));
                    mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple, mADoubleCurrencyRate, "##,###,##0.##"));
                }
            }


            if (Tags.ShowWSPMSPPrice) {
                Log.v("log_tag", "MRP Price 31 " + (mProductDetailVO.getEachPrice() + mDoublePriceSngleOption + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple));
                mTextViewDiscountPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice() + mDoublePriceSngleOption + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple, mADoubleCurrencyRate, "##,###,##0.##"));
            } else {
                Log.v("log_tag", "Price  31 " + (mProductDetailVO.getEachPrice() + mDoublePriceSngleOption + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple));
                mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice() + mDoublePriceSngleOption + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple, mADoubleCurrencyRate, "##,###,##0.##"));
            }

            updateCartUI();
        } else {

            if (customOptionvO.getIs_required().equalsIgnoreCase("1")) {
                isRequiredFilled = false;
            } else {
                isRequiredFilled = true;
            }
            if (customOptionvO.getName() != null && !customOptionvO.getName().equalsIgnoreCase("")) {
                mTextViewOptionsTitle.setText(customOptionvO.getName());
            }
            try {
                if (optionsvO != null && optionsvO.size() > 0) {
                    for (int i = 0; i < optionsvO.size(); i++) {
                        final CheckBox radioButton = new CheckBox(mainActivity);
                        if (optionsvO.get(i).getPrice() == 0) {
                            radioButton.setText(optionsvO.get(i).getName());
                        } else {
                            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                                if (mStringWishlistPrice.equalsIgnoreCase("0") || mStringWishlistPrice.equalsIgnoreCase("3")) {
                                    radioButton.setText(optionsvO.get(i).getName());
                                } else {
                                    radioButton.setText(optionsvO.get(i).getName() + " " + Utility.getDecimalFormateForCheckout(mainActivity, optionsvO.get(i).getPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                }
                            } else {
                                radioButton.setText(optionsvO.get(i).getName() + " " + Utility.getDecimalFormateForCheckout(mainActivity, optionsvO.get(i).getPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                            }
                        }

                        radioButton.setId(i);
                        radioButton.setTag(optionsvO.get(i));
                        if (optionsvO.get(i).isSelected()) {
                            radioButton.setChecked(true);
                        } else {
                            radioButton.setChecked(false);
                        }
                        radioButton
                                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                                    @Override
                                    public void onCheckedChanged(
                                            CompoundButton buttonView, boolean isChecked) {
                                        int id = ((CheckBox) buttonView).getId();

                                        optionsvO.get(id).setSelected(isChecked);
                                        optionHashMap.put(customOptionvO,
                                                optionsvO);

                                    }
                                });

                        mReLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);


                        mLinearMultipleMain.addView(radioButton, mReLayoutParams);


                    }

                    mTextViewDialogOK.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            isAnySelected = false;
                            popupViewSingleSelection.dismiss();
                            arrayListOne.clear();
                            arrayListTwo.clear();

                            optionString = "";
                            if (customOptionvO.getIs_required().equalsIgnoreCase("1")) {
                                isRequiredFilled = true;
                            }
                            if (optionsvO != null && optionsvO.size() > 0) {
                                String checkisEmpty = "0";
                                String strValue = "";
                                String strSizeType = "";
                                int lastComma;
                                int lastCommaVal;
                                int last;
                                String customerStr = "", additionPrice = "", calPrice = "", sizeValue = "", sizeID = "", displayStr = "";
                                double totalTwo = 0;
                                for (int i = 0; i < optionsvO.size(); i++) {


                                    if (optionsvO.get(i).isSelected()) {
                                        isAnySelected = true;

                                        optionString += optionHashMap.get(customOptionvO).get(i).getName() + ",";

                                        if (optionHashMap.get(customOptionvO).get(i).getPrice() == 0) {
                                            customerStr = customerStr + optionHashMap.get(customOptionvO).get(i).getName() + ", ";
                                            calPrice += optionHashMap.get(customOptionvO).get(i).getName() + ", ";
                                        } else {
                                            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                                                if (mStringWishlistPrice.equalsIgnoreCase("0") || mStringWishlistPrice.equalsIgnoreCase("3")) {
                                                    customerStr = customerStr + optionHashMap.get(customOptionvO).get(i).getName() + ", ";
                                                } else {
                                                    customerStr = customerStr + optionHashMap.get(customOptionvO).get(i).getName() + " " + Utility.getDecimalFormateForCheckout(mainActivity, optionHashMap.get(customOptionvO).get(i).getPrice(), mADoubleCurrencyRate, "##,###,##0.##") + ", ";
                                                }
                                            } else {
                                                customerStr = customerStr + optionHashMap.get(customOptionvO).get(i).getName() + " " + Utility.getDecimalFormateForCheckout(mainActivity, optionHashMap.get(customOptionvO).get(i).getPrice(), mADoubleCurrencyRate, "##,###,##0.##") + ", ";
                                            }

                                            calPrice += optionHashMap.get(customOptionvO).get(i).getName() + ", ";
                                        }


                                        sizeValue += optionHashMap.get(customOptionvO).get(i).getValue() + ",";
                                        strValue += optionHashMap.get(customOptionvO).get(i).getValue() + ",";


                                        lastComma = customerStr.lastIndexOf(",");
                                        lastCommaVal = sizeValue.lastIndexOf(",");
                                        last = calPrice.trim().lastIndexOf(",");
                                        if (last != -1) {
                                            additionPrice = calPrice.substring(0, last).replace(",", " -");
                                        }
                                        if (lastComma != -1) {
                                            displayStr = customerStr.substring(0, lastComma);
                                        }
                                        if (lastCommaVal != -1) {
                                            sizeID = sizeValue.substring(0, lastCommaVal);
                                        }
                                        last = optionString.lastIndexOf(",");
                                        if (last != -1) {
                                            newStringOption = optionString.substring(0, last);
                                        }


                                        if (mEditSize.getId() == 10) {
                                            mStringMultipleNameFirst = additionPrice;
                                            mStringMultipleNameFirstID = sizeID;
                                        } else if (mEditSize.getId() == 11) {
                                            mStringMultipleNameSecond = additionPrice;
                                            mStringMultipleNameSecondID = sizeID;
                                        }
                                        if (mStringMultipleNameSecond.equalsIgnoreCase("")) {
                                            mStringFinalName = mStringMultipleNameFirst;
                                            mStringFinalID = mStringMultipleNameFirstID;
                                        } else if (mStringMultipleNameFirst.equalsIgnoreCase("")) {
                                            mStringFinalName = mStringMultipleNameSecond;
                                            mStringFinalID = mStringMultipleNameSecondID;
                                        } else {
                                            mStringFinalName = mStringMultipleNameFirst + " - " + mStringMultipleNameSecond;
                                            mStringFinalID = mStringMultipleNameFirstID + "," + mStringMultipleNameSecondID;

                                        }

                                        mProductDetailVO.setOptionstring(mStringFinalName);
                                        mEditSize.setTextColor(getResources().getColor(R.color.blue_color));
                                        mEditSize.setText(displayStr);
                                        if (mEditSize.getText().toString().length() == 0) {

                                            Utility.debugger("jvs length 0000......");
                                        } else {
                                            Utility.debugger("jvs length in else 11111......");
                                            Drawable dr1;
                                            if (Build.VERSION.SDK_INT >= 21) {
                                                dr1 = getResources().getDrawable(R.drawable.ic_delete, mainActivity.getTheme());
                                            } else {
                                                dr1 = getResources().getDrawable(R.drawable.ic_delete);
                                            }

                                            int height = dr1.getIntrinsicHeight();
                                            int width = dr1.getIntrinsicWidth();
                                            Utility.debugger("jvs height..." + height);
                                            Utility.debugger("jvs width..." + width);
                                            dr1.setBounds(0, 0, (int) (dr1.getIntrinsicWidth() * 0.40), (int) (dr1.getIntrinsicHeight() * 0.40));
                                            mEditSize.setCompoundDrawablesWithIntrinsicBounds(null, null, dr1, null);
                                        }
                                        last = strValue.lastIndexOf(",");
                                        if (last != -1) {
                                            strSizeType = strValue.substring(0, last);
                                        }
                                        Utility.debugger("jvs strValue...." + strValue);

                                        mProductDetailVO.setOptionStringID(mStringFinalID);

                                        mStringCustomOptonID = customOptionvO.getId();

                                        // Sum of the (integer) prices of the options selected so far
                                        double totalOne = 0;
                                        if (mEditSize.getId() == 10) {
                                            arrayListOne.add((int) optionHashMap.get(customOptionvO).get(i).getPrice());

                                            for (int j = 0; j < arrayListOne.size(); j++) {
                                                totalOne += arrayListOne.get(j);
                                            }
                                        } else if (mEditSize.getId() == 11) {
                                            arrayListTwo.add((int) optionHashMap.get(customOptionvO).get(i).getPrice());

                                            totalTwo = 0;
                                            for (int j = 0; j < arrayListTwo.size(); j++) {
                                                totalTwo += arrayListTwo.get(j);
                                            }
                                        } else {
                                            totalTwo = 0;
                                        }


                                        if (totalOne != 0) {
                                            mTotalMultipleOneMultiple = totalOne;
                                        }

                                        if (totalTwo != 0) {
                                            mTotalMultipleTwoMultiple = totalTwo;
                                        }
                                        discountedPrice = mProductDetailVO.getEachPrice()*mProductDetailVO.getDiscount()/100;
                                        if (mProductDetailVO.getDiscount() != 0 && mProductDetailVO.getSpecialPrice() != 0) {
                                            mDoubleFinalPrice = mProductDetailVO.getSpecialPrice();
                                            mDoubleFinal = mDoubleFinalPrice + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption;

                                            if (Tags.ShowWSPMSPPrice) {
                                                Log.v("log_tag", "MRP Price 32 " + mDoubleFinal);
                                                mTextViewMainPrice.setText(Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal, mADoubleCurrencyRate, "##,###,##0.##"));
                                            } else
                                            {
                                                Log.v("log_tag", "Price  32 " + mDoubleFinal);
                                                mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal, mADoubleCurrencyRate, "##,###,##0.##"));
                                            }
                                        } else {
                                            mDoubleFinalPrice = mProductDetailVO.getEachPrice();
                                            mDoubleFinal = mDoubleFinalPrice + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption;
                                            if (Tags.ShowWSPMSPPrice) {
                                                Log.v("log_tag", "MRP Price 33 " + mDoubleFinal);
                                                mTextViewMainPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal, mADoubleCurrencyRate, "##,###,##0.##"));
                                            } else {
                                                Log.v("log_tag", "Price  33 " + mDoubleFinal);
                                                mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal, mADoubleCurrencyRate, "##,###,##0.##"));
                                            }

                                        }


                                        Utility.debugger("jvs 2 mDoubleFinalPrice ..." + mDoubleFinalPrice);
                                        Utility.debugger("jvs 2 mTotalMultipleOneMultiple..." + mTotalMultipleOneMultiple);
                                        Utility.debugger("jvs 2 mTotalMultipleTwoMultiple..." + mTotalMultipleTwoMultiple);
                                        Utility.debugger("jvs 2 mDoublePriceSngleOption..." + mDoublePriceSngleOption);

                                        Utility.debugger("jvs 2 mDoubleFinal..." + mDoubleFinal);

                                        updateCartUI();


                                        if (!mProductDetailVO.getTypeId().equalsIgnoreCase("configurable")) { //Single Option
                                            if (Tags.ShowWSPMSPPrice) {
                                                Log.v("log_tag", "MRP Price 34 " + (mProductDetailVO.getEachPrice() + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption));
                                                mTextViewDiscountPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice() + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption, mADoubleCurrencyRate, "##,###,##0.##"));
                                            } else {
                                                Log.v("log_tag", "Price  34 " + (mProductDetailVO.getEachPrice() + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption));
                                                mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice() + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption, mADoubleCurrencyRate, "##,###,##0.##"));
                                            }
                                        } else { // Configurable Option
                                            if (Tags.ShowWSPMSPPrice) {
                                                Log.v("log_tag", "MRP Price 35 " + (totalPrice + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption));
                                                mTextViewDiscountPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, totalPrice + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption, mADoubleCurrencyRate, "##,###,##0.##"));
                                            } else {
                                                Log.v("log_tag", "Price  35 " + (totalPrice + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption));
                                                mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, totalPrice + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption, mADoubleCurrencyRate, "##,###,##0.##"));
                                            }
                                        }

                                        checkisEmpty = "1";

                                    } else {
                                        if (!isAnySelected) {
                                            if (mEditSize.getId() == 10) {
                                                mStringMultipleNameFirst = additionPrice;
                                            } else if (mEditSize.getId() == 11) {
                                                mStringMultipleNameSecond = additionPrice;
                                            }
                                            if (mStringMultipleNameSecond.equalsIgnoreCase("")) {
                                                mStringFinalName = mStringMultipleNameFirst;
                                            } else if (mStringMultipleNameFirst.equalsIgnoreCase("")) {
                                                mStringFinalName = mStringMultipleNameSecond;
                                            } else {
                                                mStringFinalName = mStringMultipleNameFirst + " - " + mStringMultipleNameSecond;
                                            }
                                            mEditSize.setText("");
                                            mProductDetailVO.setOptionstring(mStringFinalName);
                                            mProductDetailVO.setOptionstring(strValue);
                                            if (mProductDetailVO.getDiscount() != 0 && mProductDetailVO.getSpecialPrice() != 0) {
                                                mDoubleFinalPrice = mProductDetailVO.getSpecialPrice();
                                                mDoubleFinal = mDoubleFinalPrice + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption;
                                                if (Tags.ShowWSPMSPPrice) {
                                                    Log.v("log_tag", "MRP Price 36 " + mDoubleFinal);
                                                    mTextViewMainPrice.setText(Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal, mADoubleCurrencyRate, "##,###,##0.##"));
                                                } else {
                                                    Log.v("log_tag", "Price  36 " + mDoubleFinal);
                                                    mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal, mADoubleCurrencyRate, "##,###,##0.##"));
                                                }
                                            } else {
                                                mDoubleFinalPrice = mProductDetailVO.getEachPrice();
                                                mDoubleFinal = mDoubleFinalPrice + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mDoublePriceSngleOption;
                                                if (Tags.ShowWSPMSPPrice) {
                                                    Log.v("log_tag", "MRP Price 37 " + mDoubleFinal);
                                                    mTextViewMainPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal, mADoubleCurrencyRate, "##,###,##0.##"));
                                                } else {
                                                    Log.v("log_tag", "Price  37 " + mDoubleFinal);
                                                    mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinal, mADoubleCurrencyRate, "##,###,##0.##"));
                                                }


                                            }

                                            if (!mProductDetailVO.getTypeId().equalsIgnoreCase("configurable")) {
                                                if (Tags.ShowWSPMSPPrice) {
                                                    Log.v("log_tag", "MRP Price 38 " + mProductDetailVO.getEachPrice());
                                                    mTextViewDiscountPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                                } else {
                                                    Log.v("log_tag", "Price  38 " + mProductDetailVO.getEachPrice());
                                                    mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                                }
                                            } else {
                                                if (Tags.ShowWSPMSPPrice) {
                                                    Log.v("log_tag", "MRP Price 39 " + totalPrice);
                                                    mTextViewDiscountPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, totalPrice, mADoubleCurrencyRate, "##,###,##0.##"));
                                                } else {
                                                    Log.v("log_tag", "Price  39 " + totalPrice);
                                                    mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, totalPrice, mADoubleCurrencyRate, "##,###,##0.##"));
                                                }
                                            }
                                            updateCartUI();
                                        }
                                    }
                                }
                                if (mEditSize.getId() == 10) {
                                    s_AttributeId_height = mStringCustomOptonID;
                                    s_Value_height = strSizeType;
                                } else {
                                    s_AttributeId_size = mStringCustomOptonID;
                                    s_Value_size = strSizeType;
                                }

                                if (checkisEmpty.equalsIgnoreCase("0")) {
                                    if (mEditSize.getId() == 10) {
                                        s_AttributeId_height = "";
                                        s_Value_height = "";
                                    } else {
                                        s_AttributeId_size = "";
                                        s_Value_size = "";
                                    }
                                }


                            }
                        }

                    });

                    mTextViewDialogCancel.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            popupViewSingleSelection.dismiss();
                        }
                    });


                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }


    }

}
