package com.fendano.FIKSOS.views;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.Snackbar;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.FIKSOS.comman.utils.ui.ProductDetailBannerAdapter;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.AddCartMuTiVarient;
import com.fendano.FIKSOS.vos.PackageVO;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class FragmentProductDetails extends NonCartFragment implements View.OnClickListener,
        AttributeSelectionManagerTemp.OnAttributeChangeListener, ViewPager.OnPageChangeListener {

    public TextView mTextViewDiscountPercentage, mTextViewDiscountPrice, mTextViewMainPrice, mTextViewMainGST;
    public ImageView mImageViewPlaceholder;
    double mADoubleCurrencyRate;
    public ProductDetailVO mProductDetailVO;
    public String selectedPackageID;
    //ADD TO CART
    AddCartMuTiVarient AddCart;
    private TextView txt_TotalPiece;
    private TextView txt_PieceSet;
    public MainActivity mainActivity;
    private Double dbl_SpecialPriceVarient_Notify, dbl_MainPriceVarient_Notify;
    private String str_SKU_Varient_Notify;
    public ViewPager mViewPagerTop;
    static ArrayList<String> mArrayListImageArray;
    public ProductDetailBannerAdapter mAdapter;
    public int dotsCount;
    ArrayList<ProductDetailVO> productDetailVOArrayList;
    private GetLanguageData.GetLanguage mGetLanguage;
    public PostParseGet mPostParseGet;
    private String str_MaxQty;
    private boolean bln_Express_CartPage;

    class listing_adapter_product_details extends RecyclerView.Adapter<listing_adapter_product_details.ViewHolder> {

        private ArrayList<PackageVO> pck_Data;
        private Context mContext;
        private ProductDetailVO mProductDetailVO;
        private AddCartMuTiVarient AddCart;

        @Override
        public void onBindViewHolder(final listing_adapter_product_details.ViewHolder holder, final int position) {

            mGetLanguage = mPostParseGet.getLangDataObj(mainActivity);

            final PackageVO myListData = pck_Data.get(position);

            if ((int) (pck_Data.get(position).getSpecialPrice()) == 0) {
                holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN + String.valueOf(myListData.getPackagePrice()));
            } else {
                holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN + String.valueOf(myListData.getSpecialPrice()));
            }
            holder.txt_Quantity.setText(String.valueOf(myListData.getPlusMinus()));
            holder.imgAdd.setTag(pck_Data.get(position));

            if (Tags.bln_cart_icon_To_text) {
                holder.imgAdd.setBackgroundResource(R.drawable.shape_blue_transparent);
                holder.imgAdd.setTextColor(ContextCompat.getColor(getActivity(), R.color.blue_color));
                holder.imgAdd.setText(mGetLanguage.getAddtext());
            } else {
                holder.imgAdd.setBackgroundResource(R.drawable.ic_blue);
                holder.imgAdd.setLayoutParams(new LinearLayout.LayoutParams(
                        (int) mainActivity.getResources().getDimension(R.dimen._25sdp),
                        (int) mainActivity.getResources().getDimension(R.dimen._25sdp)));
            }


            Log.v("log_tag", "Size Attribute " + mProductDetailVO.getAttributeList().size());

            if (mProductDetailVO.getAttributeList().size() >= 2) {
                LabelAllTwoAttribute(myListData, holder.txt_Color, holder.txt_Size, position);
            } else if (mProductDetailVO.getAttributeList().size() == 1) {
                LabelAllSingleAttribute(myListData, holder.txt_Color, holder.txt_Size, position);
            }

            if (Tags.bln_ImageClick_Popup_open_InProductDetailsPage) {
                holder.productImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pck_Data.get(position).getImageUrls() != null && pck_Data.get(position).getImageUrls().size() > 0) {
                            mArrayListImageArray.clear();
                            mArrayListImageArray.addAll(pck_Data.get(position).getImageUrls());
                            FragmentProductDetailFullImage mFragmentProductDetailFullImage = new FragmentProductDetailFullImage();
                            Bundle mBundle = new Bundle();
                            mBundle.putStringArrayList(Tags.IMAGES_INTENT, mArrayListImageArray);
                            mBundle.putInt(Tags.IMAGES_POSITION, 0);
                            mFragmentProductDetailFullImage.setArguments(mBundle);
                            mainActivity.addFragment(mFragmentProductDetailFullImage, true, FragmentTransaction.TRANSIT_FRAGMENT_OPEN, mFragmentProductDetailFullImage.getClass().getName());
                        }
                    }
                });
            }


            holder.rlt_RowClick.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (pck_Data.get(position).getImageUrls() != null && pck_Data.get(position).getImageUrls().size() > 0) {

                        Log.v("log_tag", "Image URL " + pck_Data.get(position).getImageUrls());

                        mArrayListImageArray.clear();
                        mArrayListImageArray.addAll(pck_Data.get(position).getImageUrls());

                        mAdapter = new ProductDetailBannerAdapter(mainActivity, mArrayListImageArray, productDetailVOArrayList);

                        mViewPagerTop.setAdapter(mAdapter);

                        dotsCount = 0;
                        mAdapter.notifyDataSetChanged();
                        mViewPagerTop.setOnPageChangeListener(FragmentProductDetails.this);
                        setUiPageViewController();
                        mViewPagerTop.setCurrentItem(0);

                        mImageViewPlaceholder.setVisibility(View.GONE);

                    } else {
                        mViewPagerTop.setVisibility(View.GONE);
                        mImageViewPlaceholder.setVisibility(View.VISIBLE);
                        mImageViewPlaceholder.setBackground(getResources().getDrawable(R.drawable.bg_placeholder));
                    }

                    selectedPackageID = String.valueOf(position);

                    if (Tags.bln_GSTINAllPages) {
                        if ((!pck_Data.get(position).getTaxRate().equalsIgnoreCase("")) && (!mProductDetailVO.getTaxRate().equalsIgnoreCase("null"))) {
                            Log.v("log_tag", "GST For Normal ");
                            mTextViewMainGST.setText("GST: " + pck_Data.get(position).getTaxRate() + "%");
                        } else {
                            Log.v("log_tag", "GST For Top ");
                            mTextViewMainGST.setText("GST: " + mProductDetailVO.getTaxRate() + "%");
                        }
                    } else {
                        mTextViewMainGST.setVisibility(View.GONE);
                    }

                    if (pck_Data.get(position).getDiscount() % 1 == 0) {
                        mTextViewDiscountPercentage.setText((String.valueOf((int) pck_Data.get(position).getDiscount()) + "%\n" + mGetLanguage.getOff()));
                    } else {
                        mTextViewDiscountPercentage.setText(new DecimalFormat("##.##").format(pck_Data.get(position).getDiscount()) + "%\n" + mGetLanguage.getOff());
                    }


                    Double dbl_WSP = 0.0;
                    String str_WSP = "", str_MRP = "";

                    if (Tags.bln_DisableOIS_Feature_Price) {
                        if (pck_Data.get(position).getSpecialPrice() == 0.0) {
                            str_WSP = Tags.PRICE_WSP + pck_Data.get(position).getSpecialPrice();
                            dbl_WSP = 0.0;
                            mTextViewMainPrice.setText(str_WSP);
                            dbl_SpecialPriceVarient_Notify = 0.0;
                        } else {
                            dbl_WSP = pck_Data.get(position).getSpecialPrice();
                            str_WSP = Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, pck_Data.get(position).getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##");
                            mTextViewMainPrice.setText(str_WSP);
                            dbl_SpecialPriceVarient_Notify = pck_Data.get(position).getSpecialPrice();
                        }

                        Log.v("log_tag", "WSP Price if " + pck_Data.get(position).getSpecialPrice());
                        Log.v("log_tag", "MRP Price if " + pck_Data.get(position).getPackagePrice());

                        if (pck_Data.get(position).getPackagePrice() == 0.0) {
                            str_MRP = Tags.PRICE_MRP + pck_Data.get(position).getPackagePrice();
                            mTextViewDiscountPrice.setText(str_MRP);
                            dbl_MainPriceVarient_Notify = 0.0;
                        } else {
                            str_MRP = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, pck_Data.get(position).getPackagePrice(), mADoubleCurrencyRate, "##,###,##0.##");
                            mTextViewDiscountPrice.setText(str_MRP);
                            dbl_MainPriceVarient_Notify = pck_Data.get(position).getPackagePrice();
                        }

                    } else {
                        if (pck_Data.get(position).getTwoWSPPrice().equalsIgnoreCase("")) {
                            str_WSP = Tags.PRICE_WSP + pck_Data.get(position).getTwoWSPPrice();
                            dbl_WSP = 0.0;
                            mTextViewMainPrice.setText(str_WSP);
                            dbl_SpecialPriceVarient_Notify = 0.0;
                        } else {
                            dbl_WSP = Double.valueOf(pck_Data.get(position).getTwoWSPPrice());
                            str_WSP = Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, Double.valueOf(pck_Data.get(position).getTwoWSPPrice()), mADoubleCurrencyRate, "##,###,##0.##");
                            mTextViewMainPrice.setText(str_WSP);
                            dbl_SpecialPriceVarient_Notify = Double.valueOf(pck_Data.get(position).getTwoWSPPrice());
                        }

                        Log.v("log_tag", "WSP Price else " + pck_Data.get(position).getTwoWSPPrice());
                        Log.v("log_tag", "MRP Price else " + pck_Data.get(position).getOneMRPPrice());

                        if (pck_Data.get(position).getTwoWSPPrice().equalsIgnoreCase("")) {
                            if (pck_Data.get(position).getOneMRPPrice().equalsIgnoreCase("")) {
                                str_MRP = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, 0.0, mADoubleCurrencyRate, "##,###,##0.##");
                                dbl_MainPriceVarient_Notify = 0.0;
                            } else {
                                str_MRP = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, Double.valueOf(pck_Data.get(position).getOneMRPPrice()), mADoubleCurrencyRate, "##,###,##0.##");
                                dbl_MainPriceVarient_Notify = Double.valueOf(pck_Data.get(position).getOneMRPPrice());
                            }
                            mTextViewDiscountPrice.setText(str_MRP);

                        } else {
                            if (pck_Data.get(position).getOneMRPPrice().equalsIgnoreCase("")) {
                                str_MRP = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, 0.0, mADoubleCurrencyRate, "##,###,##0.##");
                                dbl_MainPriceVarient_Notify = 0.0;
                            } else {
                                str_MRP = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, Double.valueOf(pck_Data.get(position).getOneMRPPrice()), mADoubleCurrencyRate, "##,###,##0.##");
                                dbl_MainPriceVarient_Notify = Double.valueOf(pck_Data.get(position).getOneMRPPrice());
                            }
                            mTextViewDiscountPrice.setText(str_MRP);
                        }
                    }

                    str_SKU_Varient_Notify = pck_Data.get(position).getSku();

                    if (pck_Data.get(position).getMaximumQuantity() == 0) {
                        str_MaxQty = "";
                    } else {
                        str_MaxQty = String.valueOf(pck_Data.get(position).getMaximumQuantity());
                    }


                    CommonClass.Show_Normal_Price_WithAll_Changes_MRP_WSP(getActivity(),
                            mTextViewDiscountPrice,
                            mTextViewMainPrice,
                            str_MRP,
                            str_WSP,
                            dbl_WSP,
                            "DETAILSPAGE");

                }
            });

            holder.imgAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (myListData.getPlusMinus() == 0) {
                        Snackbar.with(mainActivity)
                                .text(mContext.getResources().getString(R.string.IncreaseQuantity)).show(mainActivity);
                    } else {

                        AddCart.setAvailableStock(String.valueOf(pck_Data.get(position).getAvailableStock()));
                        AddCart.setStr_Quantity(String.valueOf(myListData.getPlusMinus()));
                        AddCart.setQtIncrement(String.valueOf(pck_Data.get(position).getIncrementQuantity()));
                        AddCart.setStockStatus(String.valueOf(pck_Data.get(position).getStockStatus()));
                        AddCart.setMinQty(String.valueOf(pck_Data.get(position).getMinimumQuantity()));
                        AddCart.setMaxQty(String.valueOf(pck_Data.get(position).getMaximumQuantity()));
                        AddCart.setPackageDetails(String.valueOf(pck_Data.get(position).getPackageDetialJSON()));
                        AddCart.setEachPrice(String.valueOf(pck_Data.get(position).getPackagePrice()));
                        AddCart.setSpecialPrice(String.valueOf(pck_Data.get(position).getSpecialPrice()));
                        AddCart.setDiscount(String.valueOf(pck_Data.get(position).getDiscount()));
                        AddCart.setMagnetoID(String.valueOf(pck_Data.get(position).getSubProductId()));
                        AddCart.setChildID(String.valueOf(pck_Data.get(position).getStr_ChildID()));
                        AddCart.setAttributeString(pck_Data.get(position).getConfigCombiNation());

                        if (pck_Data.get(position).getImageUrls().size() > 0) {
                            AddCart.setImageURL(pck_Data.get(position).getImageUrls().get(0));
                        } else {
                            AddCart.setImageURL("");
                        }

                        if (pck_Data.get(position).getDisplayPieceCalculation().equalsIgnoreCase("")) {
                            if (mProductDetailVO.getAttributeList().size() >= 2) {
                                AddCart.setPiece(String.valueOf(myListData.getNormalPiece()));
                            } else if (mProductDetailVO.getAttributeList().size() == 1) {
                                AddCart.setPiece("");
                            }
                        } else {
                            AddCart.setPiece(pck_Data.get(position).getDisplayPieceCalculation());
                        }

                        AddCart.setSets(myListData.getPlusMinus());
                        AddCart.setSKU(myListData.getSku());

                        AddCart.setOil_MRP(pck_Data.get(position).getOneMRPPrice());
                        AddCart.setOil_WSP(pck_Data.get(position).getTwoWSPPrice());

                        if (mProductDetailVO.getSpecialPrice() == 0.0) {
                            AddCart.setUnitPrice(String.valueOf(mProductDetailVO.getMainEachprice()));
                        } else {
                            AddCart.setUnitPrice(String.valueOf(mProductDetailVO.getMainSpecialPrice()));
                        }

                        if (mProductDetailVO.getAttributeList().size() >= 2) {
                            JsonDataRequest(pck_Data.get(position).getConfigAttribute1(),
                                    pck_Data.get(position).getConfigAttribute2(),
                                    pck_Data.get(position).getColorCode(),
                                    pck_Data.get(position).getSizeCode());
                        } else if (mProductDetailVO.getAttributeList().size() == 1) {
                            JsonDataRequest_SingleAttribute(pck_Data.get(position).getConfigAttribute1(), pck_Data.get(position).getColorCode());
                        }
                        bln_Express_CartPage = false;
                        cartClick("2");

                    }
                }
            });

            //Increment Row Values
            holder.btn_Plus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if ((Integer.valueOf(pck_Data.get(position).getStockStatus()) == 0)) {
                        Snackbar.with(mainActivity)
                                .text(mContext.getResources().getString(R.string.product_out_of_stock_msg)).show(mainActivity);
                    } else {
                        int int_Quantity = myListData.getPlusMinus();
                        Log.v("log_tag", "Value " + int_Quantity);

                        if (pck_Data.get(position).getMaximumQuantity() != int_Quantity) {
                            int_Quantity = int_Quantity + 1;
                            Log.v("log_tag", "Increment Quantity " + pck_Data.get(position).getIncrementQuantity());
                            myListData.setPlusMinus(int_Quantity);
                            holder.txt_Quantity.setText(String.valueOf(myListData.getPlusMinus()));

                            //Pieces Set Calculation
                            int int_pieceCalculation = myListData.getPieceCalculation();
                            myListData.setPieceCalculation(int_pieceCalculation + DisplayPieceCalculation(position));

                            int int_TotalPiece = 0, int_set = 0;
                            if (mProductDetailVO.getPackageList() != null && mProductDetailVO.getPackageList().size() > 0) {
                                for (int i = 0; i < mProductDetailVO.getPackageList().size(); i++) {
                                    int_set = int_set + mProductDetailVO.getPackageList().get(i).getPlusMinus();
                                    int_TotalPiece = int_TotalPiece + mProductDetailVO.getPackageList().get(i).getPieceCalculation();
                                }
                            }
                            txt_PieceSet.setText(mContext.getResources().getString(R.string.NoSet) + " : " + int_set);
                            txt_TotalPiece.setText(mContext.getResources().getString(R.string.NoPiece) + " : " + int_TotalPiece);

                            //Price Change According to Quantity
                            if (PriceCalculation(position, myListData) == 0) {
                                if ((int) myListData.getSpecialPrice() == 0) {
                                    holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN + String.valueOf(myListData.getPackagePrice()));
                                } else {
                                    holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN + String.valueOf(myListData.getSpecialPrice()));
                                }
                            } else {
                                holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN + PriceCalculation(position, myListData));
                            }
                        }
                    }
                }
            });

            //Decrement Row Values
            holder.btn_Minus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int int_Quantity = myListData.getPlusMinus();
                    int_Quantity = int_Quantity - 1;
                    if (int_Quantity <= 0) {
                        int_Quantity = 0;
                    }
                    myListData.setPlusMinus(int_Quantity);
                    holder.txt_Quantity.setText(String.valueOf(myListData.getPlusMinus()));

                    //Pieces Set Calculation
                    int int_pieceCalculation = myListData.getPieceCalculation();
                    Log.v("log_tag", "Value " + int_pieceCalculation);
                    if (int_pieceCalculation <= 0) {
                        int_pieceCalculation = 0;
                    }
                    if (int_Quantity <= 0) {
                        myListData.setPieceCalculation(0);
                    } else {
                        myListData.setPieceCalculation(int_pieceCalculation - DisplayPieceCalculation(position));
                    }

                    int int_TotalPiece = 0, int_set = 0;
                    if (mProductDetailVO.getPackageList() != null && mProductDetailVO.getPackageList().size() > 0) {
                        for (int i = 0; i < mProductDetailVO.getPackageList().size(); i++) {
                            int_set = int_set + mProductDetailVO.getPackageList().get(i).getPlusMinus();
                            int_TotalPiece = int_TotalPiece + mProductDetailVO.getPackageList().get(i).getPieceCalculation();
                        }
                    }
                    txt_PieceSet.setText(mContext.getResources().getString(R.string.NoSet) + " : " + int_set);
                    txt_TotalPiece.setText(mContext.getResources().getString(R.string.NoPiece) + " : " + int_TotalPiece);

                    //Price Change According to Quantity
                    if (PriceCalculation(position, myListData) == 0) {
                        if ((int) myListData.getSpecialPrice() == 0) {
                            holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN + String.valueOf(myListData.getPackagePrice()));
                        } else {
                            holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN + String.valueOf(myListData.getSpecialPrice()));
                        }
                    } else {
                        holder.txt_Amount.setText(Tags.LABEL_DOLLAR_SIGN + PriceCalculation(position, myListData));
                    }
                }
            });

            //Display Product Image

            if (pck_Data.get(position).getImageUrls() != null && pck_Data.get(position).getImageUrls().size() > 0) {
                Glide.with(mContext)
                        .load(pck_Data.get(position).getImageUrls().get(0))
                        .placeholder(R.drawable.bg_placeholder)
                        .into(holder.productImage);
            } else {
                Glide.with(mainActivity)
                        .load(R.drawable.bg_placeholder)
                        .placeholder(R.drawable.bg_placeholder)
                        .into(holder.productImage);
            }

        }
    }

}
