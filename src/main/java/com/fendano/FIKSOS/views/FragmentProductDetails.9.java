package com.fendano.FIKSOS.views;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.viewpager.widget.ViewPager;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.utils.CommonHelper;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.CustomOptionVO;
import com.fendano.FIKSOS.vos.OptionVO;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class FragmentProductDetails extends NonCartFragment implements ViewPager.OnPageChangeListener, AttributeSelectionManagerTemp.OnAttributeChangeListener, View.OnClickListener {

        double mDoublePriceSngleOption;
        double discountedPrice;
        double mTotalMultipleOneSingle, mTotalMultipleTwoSingle, mTotalMultipleOneMultiple, mTotalMultipleTwoMultiple;
        public MainActivity mainActivity;
        double mDoubleOptionTotal;
        public RadioGroup mRadioGroup;
        public RadioGroup.LayoutParams mRadioGroupLayoutParams;
        public HashMap<CustomOptionVO, ArrayList<OptionVO>> optionHashMap;
        public TextView mTextViewMainPrice, mTextViewOptionsTitleSingle, mTextViewDiscountPrice;
        List<String> stringArrayListPrice;
        public ArrayList<EditText> mEditTextArrayList;
        double mADoubleCurrencyRate;
        public Dialog popupViewSingleSelection;
        public CommonHelper mCommonHelper;
        public String mStringSingleName, mStringSingleID, mStringFinalName, mStringFinalID;
        public String mStringMultipleNameFirst, mStringMultipleNameSecond;
        public String mStringMultipleNameFirstID, mStringMultipleNameSecondID,mStringpStock;
        public String mStringCustomOptonID;
        public ArrayList<OptionVO> optionVOArrayListSingleMain;
        public String mStringWishlistPrice;
        public GetLoginData mGetLoginData;
        static String s_AttributeId_size = "", s_Value_size = "", s_AttributeId_height = "", s_Value_height = "";

        public ProductDetailVO mProductDetailVO;

    @SuppressLint({"SetTextI18n", "ResourceType", "NewApi"})
        public void singleOptionsView(final CustomOptionVO customOptionVO, final ArrayList<OptionVO> optionVOList, final EditText mEditTextNumber, boolean isToClear) {
            mRadioGroup.removeAllViews();
            Utility.debugger("jvs isToClear..." + isToClear);
            if (isToClear) {
                mDoublePriceSngleOption = 0;
                optionHashMap.clear();
                mEditTextNumber.setText("");

                mStringFinalID = "";
                mProductDetailVO.setOptionStringID("");
                if (mEditTextNumber.getText().toString().length() == 0) {
                    Utility.debugger("jvs single view length 0...");
                    Drawable iconOpen = null;
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                        iconOpen = getResources().getDrawable(R.drawable.ic_blank, mainActivity.getTheme());
                    } else {
                        iconOpen = getResources().getDrawable(R.drawable.ic_blank);
                    }
                    iconOpen.setBounds(0, 0, (int) (iconOpen.getIntrinsicWidth() * 0.4), (int) (iconOpen.getIntrinsicHeight() * 0.4));
                    mEditTextNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, iconOpen, null);
                } else {

                    Utility.debugger("single view length 111...");

                }

                if (mEditTextNumber.getId() == 10) {

                    s_AttributeId_height = "";
                    s_Value_height = "";
                    Utility.debugger("jvs edit 10..." + mEditTextNumber.getText().toString());

                    mTotalMultipleOneSingle = 0.0;
                    mTotalMultipleOneMultiple = 0.0;
                    mStringMultipleNameFirst = "";

                } else {
                    Utility.debugger("jvs edit 11..." + mEditTextNumber.getText().toString());

                    s_AttributeId_size = "";
                    s_Value_size = "";
                    mTotalMultipleTwoSingle = 0.0;
                    mTotalMultipleTwoMultiple = 0.0;
                    mStringMultipleNameSecond = "";
                }

                Utility.debugger("jvs after add 1st..." + mTotalMultipleOneSingle);
                Utility.debugger("jvs after add 2nd..." + mTotalMultipleTwoSingle);

                if (mProductDetailVO.getSpecialPrice() != 0) {
                    double mTotalFinalPrice = (mProductDetailVO.getSpecialPrice() + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mTotalMultipleOneSingle + mTotalMultipleTwoSingle);

                    if (Tags.ShowWSPMSPPrice) {
                        Log.v("log_tag", "MRP Price 24 " + mTotalFinalPrice);

                        mTextViewMainPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mTotalFinalPrice, mADoubleCurrencyRate, "##,###,##0.##"));

                    } else {
                        Log.v("log_tag", "Price  24 " + mTotalFinalPrice);

                        mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mTotalFinalPrice, mADoubleCurrencyRate, "##,###,##0.##"));
                    }

                } else {
                    double mTotalFinalPrice = (mProductDetailVO.getEachPrice() + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mTotalMultipleOneSingle + mTotalMultipleTwoSingle);

                    if (Tags.ShowWSPMSPPrice) {
                        Log.v("log_tag", "MRP Price 25 " + mTotalFinalPrice);
                        mTextViewMainPrice.setText(Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mTotalFinalPrice, mADoubleCurrencyRate, "##,###,##0.##"));

                    } else {
                        Log.v("log_tag", "Price  25 " + mTotalFinalPrice);
                        mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mTotalFinalPrice, mADoubleCurrencyRate, "##,###,##0.##"));
                    }

                }


                // Discount price
                Double mDoubleFinalPriceSpecial = 0.0, mDoubleFinalPrice = 0.0;

                Log.v("log_tag", "Each Price " + mProductDetailVO.getEachPrice());
                Log.v("log_tag", "Special Price " + mProductDetailVO.getSpecialPrice());

                Log.v("log_tag", "One Multiple " + mTotalMultipleOneMultiple);
                Log.v("log_tag", "Two multiple " + mTotalMultipleTwoMultiple);

                Log.v("log_tag", "One Single " + mTotalMultipleOneSingle);
                Log.v("log_tag", "Two Single " + mTotalMultipleTwoSingle);

                if (mTotalMultipleOneSingle == 0.0 && mTotalMultipleTwoSingle == 0.0) {
                    mDoubleFinalPriceSpecial = mProductDetailVO.getSpecialPrice() + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mTotalMultipleOneSingle + mTotalMultipleTwoSingle;
                    mDoubleFinalPrice = mProductDetailVO.getEachPrice() + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mTotalMultipleOneSingle + mTotalMultipleTwoSingle;

                } else if (mTotalMultipleOneSingle > 0.0) {
                    if (Tags.TAG_ONLY_PRICE) {

                        mDoubleFinalPrice = mProductDetailVO.getEachPrice() + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple;
                        mDoubleFinalPriceSpecial = mProductDetailVO.getSpecialPrice() + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple;
                    } else {
                        mDoubleFinalPrice = mProductDetailVO.getEachPrice() + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mTotalMultipleOneSingle;
                        mDoubleFinalPriceSpecial = mProductDetailVO.getSpecialPrice() + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mTotalMultipleOneSingle;
                    }

                } else {
                    if (mProductDetailVO.getSpecialPrice() == 0.0) {
                        mDoubleFinalPriceSpecial = mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple;
                        mDoubleFinalPrice = mTotalMultipleOneSingle + mTotalMultipleTwoSingle;
                    } else {
                        mDoubleFinalPriceSpecial = mTotalMultipleOneMultiple + mTotalMultipleOneSingle + mTotalMultipleTwoSingle;
                        mDoubleFinalPrice = mTotalMultipleOneMultiple + mTotalMultipleOneSingle + mTotalMultipleTwoSingle;
                    }
                }

                Utility.debugger("jvs special price..." + mProductDetailVO.getSpecialPrice() + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mTotalMultipleOneSingle + mTotalMultipleTwoSingle);
                Utility.debugger("jvs each price..." + mProductDetailVO.getEachPrice() + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple + mTotalMultipleOneSingle + mTotalMultipleTwoSingle);

                if (Tags.ShowWSPMSPPrice) {
                    String strPriceMRP = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinalPrice, mADoubleCurrencyRate, "##,###,##0.##");
                    String strPriceWSP = Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinalPriceSpecial, mADoubleCurrencyRate, "##,###,##0.##");

                    mTextViewMainPrice.setText(strPriceMRP);

                    if (mProductDetailVO.getSpecialPrice() == 0.0) {
                        mDoubleFinalPriceSpecial = 0.0;
                    }
                    Log.v("log_tag", "MRP Price  252 " + mDoubleFinalPrice);
                    Log.v("log_tag", "MRP Price  252 SpecialPrice " + mDoubleFinalPriceSpecial);

                    CommonClass.Show_Normal_Price_WithAll_Changes_MRP_WSP(getActivity(), mTextViewDiscountPrice, mTextViewMainPrice, strPriceMRP, strPriceWSP, mDoubleFinalPriceSpecial, "DETAILSPAGE");

                } else {
                    Log.v("log_tag", "Price  252 " + mDoubleFinalPrice);
                    Log.v("log_tag", "Price  252 SpecialPrice " + mDoubleFinalPriceSpecial);
                    String strPrice = Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinalPrice, mADoubleCurrencyRate, "##,###,##0.##");
                    String strPriceSpecial = Utility.getDecimalFormateForCheckout(mainActivity, mDoubleFinalPriceSpecial, mADoubleCurrencyRate, "##,###,##0.##");

                    mTextViewMainPrice.setText(strPrice);

                    if (Tags.TAG_ONLY_PRICE) {
                        CommonClass.Show_Normal_Price_WithAll_Changes(getActivity(), mTextViewDiscountPrice, mTextViewMainPrice, strPrice, "", 0.0, "DETAILSPAGE");
                    } else {
                        CommonClass.Show_Normal_Price_WithAll_Changes(getActivity(), mTextViewDiscountPrice, mTextViewMainPrice, strPrice, strPriceSpecial, mDoubleFinalPriceSpecial, "DETAILSPAGE");
                    }

                }

                mProductDetailVO.setOptionstring("");
                updateCartUI();
                mCommonHelper.hideKeyboard(getActivity());
            } else {

                if (customOptionVO.getName() != null && !customOptionVO.getName().equalsIgnoreCase("")) {
                    mTextViewOptionsTitleSingle.setText(customOptionVO.getName());
                }

                try {
                    if (optionVOList != null && optionVOList.size() > 0) {
                        Utility.debugger("jvs optionVOList in if...");
                        for (int index = 0; index < optionVOList.size(); index++) {
                            RadioButton rdbtn = new RadioButton(mainActivity);

                            if (optionVOList.get(index).getPrice() == 0) {
                                rdbtn.setText(optionVOList.get(index).getName());
                            } else {


                                if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {

                                    if (mStringWishlistPrice.equalsIgnoreCase("0") || mStringWishlistPrice.equalsIgnoreCase("3")) {
                                        rdbtn.setText(optionVOList.get(index).getName());
                                    } else {

                                        if (Tags.bln_Spinner_NameOnly) {
                                            rdbtn.setText(optionVOList.get(index).getName());
                                        } else {
                                            rdbtn.setText(optionVOList.get(index).getName() + " " + Utility.getDecimalFormateForCheckout(mainActivity, optionVOList.get(index).getPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                        }

                                    }
                                } else {
                                    if (Tags.bln_Spinner_NameOnly) {
                                        rdbtn.setText(optionVOList.get(index).getName());
                                    } else {
                                        rdbtn.setText(optionVOList.get(index).getName() + " " + Utility.getDecimalFormateForCheckout(mainActivity, optionVOList.get(index).getPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                    }
                                }


                            }

                            Drawable icon = getResources().getDrawable(R.drawable.radio_button_selector);
                            icon.setBounds(0, 0, getResources().getInteger(R.integer.radiobutton), getResources().getInteger(R.integer.radiobutton));
                            rdbtn.setCompoundDrawables(null, null, null, null);
                            rdbtn.setId(index);
                            rdbtn.setButtonDrawable(android.R.color.transparent);
                            rdbtn.setBackgroundDrawable(null);
                            rdbtn.setTextSize(13);
                            rdbtn.setTag(optionVOList.get(index));
                            rdbtn.setTextColor(Color.BLACK);
                            rdbtn.setGravity(Gravity.LEFT);
                            rdbtn.setPadding(10, 12, 10, 12);

                            if (Tags.bln_Spinner_WithColor) {
                                ColorGreyInRadioButton(optionVOList, rdbtn, index);
                            }

                            rdbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                                    //calculation of option total price
                                    OptionVO optionVONew = (OptionVO) buttonView.getTag();
                                    ArrayList<Integer> pricesArrayList = new ArrayList();

                                    stringArrayListPrice = new ArrayList<>();
                                    optionVOArrayListSingleMain = new ArrayList<>(0);
                                    optionVOArrayListSingleMain.add(optionVONew);
                                    optionHashMap.put(customOptionVO, optionVOArrayListSingleMain);
                                    popupViewSingleSelection.dismiss();
                                    for (int i = 0; i < optionVOArrayListSingleMain.size(); i++) {
                                        mStringCustomOptonID = customOptionVO.getId();
                                        mEditTextNumber.setTextColor(getResources().getColor(R.color.blue_color));


                                        Log.v("log_tag", "pSTock " + optionHashMap.get(customOptionVO).get(i).getpStock());

                                        //In Stock display on selection
                                        mStringpStock = optionHashMap.get(customOptionVO).get(i).getpStock();
                                        if (optionHashMap.get(customOptionVO).get(i).getPrice() == 0) {
                                            mEditTextNumber.setText(optionHashMap.get(customOptionVO).get(i).getName());
                                            mStringSingleName = optionHashMap.get(customOptionVO).get(i).getName();
                                            mStringSingleID = optionHashMap.get(customOptionVO).get(i).getValue();
                                        } else {


                                            if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {

                                                if (mStringWishlistPrice.equalsIgnoreCase("0") || mStringWishlistPrice.equalsIgnoreCase("3")) {
                                                    mEditTextNumber.setText(optionHashMap.get(customOptionVO).get(i).getName());

                                                } else {
                                                    if (Tags.bln_Spinner_NameOnly) {
                                                        mEditTextNumber.setText(optionHashMap.get(customOptionVO).get(i).getName());
                                                    } else {
                                                        mEditTextNumber.setText(optionHashMap.get(customOptionVO).get(i).getName() + " " + Utility.getDecimalFormateForCheckout(mainActivity, optionHashMap.get(customOptionVO).get(i).getPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                                    }
                                                }

                                            } else {

                                                if (Tags.bln_Spinner_NameOnly) {
                                                    mEditTextNumber.setText(optionHashMap.get(customOptionVO).get(i).getName());
                                                } else {
                                                    mEditTextNumber.setText(optionHashMap.get(customOptionVO).get(i).getName() + " " + Utility.getDecimalFormateForCheckout(mainActivity, optionHashMap.get(customOptionVO).get(i).getPrice(), mADoubleCurrencyRate, "##,###,##0.##"));
                                                }

                                            }


                                            mStringSingleName = optionHashMap.get(customOptionVO).get(i).getName();
                                            mStringSingleID = optionHashMap.get(customOptionVO).get(i).getValue();
                                        }

                                        if (mEditTextNumber.getId() == 10) {
                                            s_AttributeId_height = customOptionVO.getId();
                                            s_Value_height = optionHashMap.get(customOptionVO).get(i).getValue();
                                        } else {
                                            s_AttributeId_size = customOptionVO.getId();
                                            s_Value_size = optionHashMap.get(customOptionVO).get(i).getValue();
                                        }
                                    }

                                    if (mEditTextNumber.getText().toString().length() == 0) {
                                        Utility.debugger("jvs length 0000......");
                                    } else {
                                        Utility.debugger("jvs length in else 11111......");

                                        Drawable iconOpen = null;
                                        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                                            iconOpen = getResources().getDrawable(R.drawable.ic_delete, mainActivity.getTheme());

                                        } else {
                                            iconOpen = getResources().getDrawable(R.drawable.ic_delete);
                                        }


                                        int height = iconOpen.getIntrinsicHeight();
                                        int width = iconOpen.getIntrinsicWidth();

                                        Utility.debugger("jvs height..." + height);
                                        Utility.debugger("jvs width..." + width);
                                        iconOpen.setBounds(0, 0, (int) (iconOpen.getIntrinsicWidth() * 0.4), (int) (iconOpen.getIntrinsicHeight() * 0.4));
                                        mEditTextNumber.setCompoundDrawablesWithIntrinsicBounds(null, null, iconOpen, null);
                                    }

                                    if (mEditTextNumber.getId() == 10) {
                                        mStringMultipleNameFirst = mStringSingleName;
                                        mStringMultipleNameFirstID = mStringSingleID;

                                            if (Tags.bln_InStockQtyDisplay) {
                                                Utility.debugger("jvs In Stock...");

                                                StockCheckSelection(mStringpStock);
                                            }

                                    } else if (mEditTextNumber.getId() == 11) {
                                        mStringMultipleNameSecond = mStringSingleName;

                                        mStringMultipleNameSecondID = mStringSingleID;

                                    }


                                    for (int j = 0; j < mEditTextArrayList.size(); j++) {


                                        CustomOptionVO tempCustomOptionVO = (CustomOptionVO) mEditTextArrayList.get(j).getTag();
                                        ArrayList<OptionVO> optionVOList1 = optionHashMap.get(tempCustomOptionVO);

                                        if (optionVOList1 != null && optionVOList1.size() > 0) {

                                            if (tempCustomOptionVO.getType().equalsIgnoreCase(Tags.CUSTOM_SINGLESELECTION_VIEW)) {

                                                for (int k = 0; k < optionVOList1.size(); k++) {

                                                    stringArrayListPrice.add(String.valueOf(optionVOList1.get(k).getPrice() * mADoubleCurrencyRate));

                                                    mDoubleOptionTotal = Double.valueOf(stringArrayListPrice.get(k));
                                                    pricesArrayList.add((int) optionHashMap.get(customOptionVO).get(k).getPrice());
                                                }
                                            }


                                        }
                                    }


                                    double unitPrice = 0;
                                    for (int index = 0; index < pricesArrayList.size(); index++) {
                                        unitPrice = pricesArrayList.get(index);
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
                                    mProductDetailVO.setOptionStringID(mStringFinalID);
                                    updateCartUI();

                                    // set discount price
                                    discountedPrice = mProductDetailVO.getEachPrice() * mADoubleCurrencyRate * mProductDetailVO.getDiscount() / 100.0f;


                                    // Set Options Price along with main price
                                    if (Tags.bln_SpinnerSelection_PriceComeToMain) {

                                        double mDoubleFinalPriceSingle = 0;

                                        if (mProductDetailVO.getDiscount() != 0.0 && mProductDetailVO.getSpecialPrice() != 0.0) {
                                            mDoubleFinalPriceSingle = mProductDetailVO.getSpecialPrice();
                                        } else {
                                            mDoubleFinalPriceSingle = mProductDetailVO.getEachPrice();
                                        }

                                        if (mEditTextNumber.getId() == 10) {
                                            mTotalMultipleOneSingle = unitPrice;


                                        } else if (mEditTextNumber.getId() == 11) {
                                            mTotalMultipleTwoSingle = unitPrice;

                                        }

                                        Utility.debugger("jvs mDoubleFinalPriceSingle..." + mDoubleFinalPriceSingle);
                                        mDoublePriceSngleOption = (mTotalMultipleOneSingle + mTotalMultipleTwoSingle);

                                        Utility.debugger("jvs mDoublePriceSngleOption..." + mDoublePriceSngleOption);
                                        Utility.debugger("jvs mDoubleCustomPriceSingle..." + (mDoubleFinalPriceSingle + mDoublePriceSngleOption + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple));

                                        mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoublePriceSngleOption, mADoubleCurrencyRate, "##,###,##0.##"));

                                        Utility.debugger("jvs m in else..." + mProductDetailVO.getSpecialPrice() + mDoublePriceSngleOption + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple);

                                        mTextViewDiscountPrice.setVisibility(View.GONE);
                                        mTextViewDiscountPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice() + mDoublePriceSngleOption + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple, mADoubleCurrencyRate, "##,###,##0.##"));

                                    } else {

                                        if (mEditTextNumber.getId() == 10) {
                                            mTotalMultipleOneSingle = unitPrice;
                                        } else if (mEditTextNumber.getId() == 11) {
                                            mTotalMultipleTwoSingle = unitPrice;
                                        }

                                        Utility.debugger("jvs mDoubleFinalPriceSingle..." + 0.0);
                                        mDoublePriceSngleOption = (mTotalMultipleOneSingle + mTotalMultipleTwoSingle);

                                        Utility.debugger("jvs mDoublePriceSngleOption..." + mDoublePriceSngleOption);

                                        double mDoubleCustomPriceSingle = 0.0;
                                        String strPriceSpecialMain = "";
                                        if (mProductDetailVO.getDiscount() != 0.0 && mProductDetailVO.getSpecialPrice() != 0.0) {
                                            mDoubleCustomPriceSingle = mProductDetailVO.getSpecialPrice() + mDoublePriceSngleOption + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple;

                                            Utility.debugger("jvs mDoubleCustomPriceSingle..." + mDoubleCustomPriceSingle);


                                            if (Tags.ShowWSPMSPPrice) {
                                                Log.v("log_tag", "MRP Price 26 " + mDoubleCustomPriceSingle);

                                                strPriceSpecialMain = Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleCustomPriceSingle, mADoubleCurrencyRate, "##,###,##0.##");
                                                mTextViewMainPrice.setText(strPriceSpecialMain);

                                            } else {
                                                strPriceSpecialMain = Utility.getDecimalFormateForCheckout(mainActivity, mDoubleCustomPriceSingle, mADoubleCurrencyRate, "##,###,##0.##");
                                                Log.v("log_tag", "Price  26 " + mDoubleCustomPriceSingle);

                                                mTextViewMainPrice.setText(strPriceSpecialMain);
                                            }


                                        } else {
                                            mDoubleCustomPriceSingle = mProductDetailVO.getEachPrice() + mDoublePriceSngleOption + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple;
                                            Utility.debugger("jvs mDoubleCustomPriceSingle..." + mDoubleCustomPriceSingle);

                                            if (Tags.ShowWSPMSPPrice) {
                                                Log.v("log_tag", "MRP Price 27 " + mDoubleCustomPriceSingle);

                                                mTextViewMainPrice.setText(Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mDoubleCustomPriceSingle, mADoubleCurrencyRate, "##,###,##0.##"));
                                            } else {
                                                Log.v("log_tag", "Price  27 " + mDoubleCustomPriceSingle);

                                                mTextViewMainPrice.setText(Utility.getDecimalFormateForCheckout(mainActivity, mDoubleCustomPriceSingle, mADoubleCurrencyRate, "##,###,##0.##"));
                                            }
                                        }

                                        Utility.debugger("jvs m in else..." + mProductDetailVO.getSpecialPrice() + mDoublePriceSngleOption + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple);

                                        if (Tags.ShowWSPMSPPrice) {
                                            String strPriceMMM = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice() + mDoublePriceSngleOption + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple, mADoubleCurrencyRate, "##,###,##0.##");
                                            Log.v("log_tag", "MRP Price 28 " + strPriceMMM);

                                            if (strPriceSpecialMain.equalsIgnoreCase("")) {
                                                mDoubleCustomPriceSingle = 0.0;
                                            }
                                            mTextViewDiscountPrice.setText(strPriceMMM);

                                            CommonClass.Show_Normal_Price_WithAll_Changes_MRP_WSP(getActivity(), mTextViewDiscountPrice, mTextViewMainPrice, strPriceMMM, strPriceSpecialMain, mDoubleCustomPriceSingle, "DETAILSPAGE");

                                        } else {

                                            Log.v("log_tag", "Price  28 " + (mProductDetailVO.getEachPrice() + mDoublePriceSngleOption + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple));

                                            String strPriceM = Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice() + mDoublePriceSngleOption + mTotalMultipleOneMultiple + mTotalMultipleTwoMultiple, mADoubleCurrencyRate, "##,###,##0.##");
                                            mTextViewDiscountPrice.setText(strPriceM);

                                            CommonClass.Show_Normal_Price_WithAll_Changes(getActivity(), mTextViewDiscountPrice, mTextViewMainPrice, strPriceM, strPriceSpecialMain, mDoubleCustomPriceSingle, "DETAILSPAGE");

                                        }
                                    }
                                }
                            });

                            if (!Tags.bln_Spinner_WithColor) {
                                if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.JELLY_BEAN) {
                                    rdbtn.setBackgroundDrawable(getResources().getDrawable(R.drawable.custom_divider));
                                } else {
                                    rdbtn.setBackground(getResources().getDrawable(R.drawable.custom_divider));
                                }
                            }


                            mRadioGroupLayoutParams = new RadioGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                            mRadioGroup.addView(rdbtn, mRadioGroupLayoutParams);
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }


}
