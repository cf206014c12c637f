package com.fendano.FIKSOS.views;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import androidx.viewpager.widget.ViewPager;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.utils.LinkBuilder;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.comman.utils.ui.AttributeSelectionManagerTemp;
import com.fendano.FIKSOS.controllers.MainActivity;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import java.text.DecimalFormat;
import java.util.ArrayList;


public class FragmentProductDetails extends NonCartFragment implements ViewPager.OnPageChangeListener, AttributeSelectionManagerTemp.OnAttributeChangeListener, View.OnClickListener {


    public MainActivity mainActivity;

    public GetLoginData mGetLoginData;

    double mADoubleCurrencyRate;



    public ProductDetailVO mProductDetailVO;


    public String mStringWishlistPrice;

    private GetLanguageData.GetLanguage mGetLanguage;

    DecimalFormat decimalFormat;

    private void ShareAllText(final boolean Price, final boolean ProductDescription, final boolean ProductShortLink, final boolean ImageShare){
        if(isAdded()) {
            String NonString = "";

            String Link = new LinkBuilder()
                    .setDomain(getString(R.string.deep_link_host))
                    .setLink(getString(R.string.deep_linkmainurl, mProductDetailVO.getProductId(), mProductDetailVO.getProductHomeType()))
                    .setSd(mProductDetailVO.getProduct_name())
                    .setSt(getString(R.string.app_name))
                    .setApn(Tags.PACKAGENAME)
                    .setIbi("com.fendano.FIKSOS")
                    .build();


            final String TempPrice, mStringSKU, mStringDesc;


            if (Price) {
                String mStringGstTax = "";
                if (Tags.bln_GSTINAllPages) {
                    if (mProductDetailVO.getTaxRate() != null &&
                            !mProductDetailVO.getTaxRate().equalsIgnoreCase("") &&
                            !mProductDetailVO.getTaxRate().equalsIgnoreCase("null")) {
                        mStringGstTax = "GST: " + mProductDetailVO.getTaxRate() + "%";
                    }
                }
                if (Tags.Listing_Varient_Product_DetailsPage) {
                    if (Tags.bln_Share_Price_Discount) {
                        if (Tags.ShowWSPMSPPrice) {
                            if (Tags.bln_Share_Without_Discount_Perecentage) {
                                //MRP: $25 / Discount: -40% / WSP: $15
                                TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                            } else if (Tags.bln_Share_With_Other_Options) {
                                //MRP: $25 / WSP: $25
                                TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                            } else {
                                //MRP: $25 / Discount:-40%  / WSP: $15
                                TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                            }
                        } else {
                            if (Tags.bln_Share_Without_Discount_Perecentage) {
                                //Price: $15 / Discount: -40%  / Discount Price: $25
                                TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + getString(R.string.discountprice) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                            } else if (Tags.bln_Share_With_Other_Options) {
                                //Price: $25 / Discount Price: $25
                                TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discountprice) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                            } else {
                                //Price: $25 / Discount: -40%  / Discount Price: $15
                                TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + getString(R.string.discountprice) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                            }
                        }

                    } else {
                        if (Tags.ShowWSPMSPPrice) {
                            if (Tags.bln_Share_With_Other_Options) {
                                //MRP: $25
                                TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                            } else {
                                //MRP: $25 / Discount: -40% / WSP: $15
                                TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                            }

                        } else {
                            if (Tags.bln_Share_With_Other_Options) {
                                //Price: $25
                                TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                            } else {
                                //Price: $25 / Discount: -40%  / Discount Price: $15
                                TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + getString(R.string.discountprice) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                            }
                        }
                    }

                } else if (mStringWishlistPrice.equalsIgnoreCase("1")) {
                    if (mProductDetailVO.getDiscount() != 0) {
                        if (Tags.bln_Share_Price_Discount) {
                            if (Tags.ShowWSPMSPPrice) {
                                if (Tags.bln_Share_Without_Discount_Perecentage) {
                                    //MRP: $25 / Discount: -40% / WSP: $15
                                    TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                } else if (Tags.bln_Share_With_Other_Options) {
                                    //MRP: $25 / WSP: $25
                                    TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                } else {
                                    //MRP: $25 / Discount:-40%  / WSP: $15
                                    TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                }
                            } else {

                                if (Tags.bln_Share_Without_Discount_Perecentage) {
                                    //Price: $15 / Discount: -40%  / Discount Price: $25
                                    TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + getString(R.string.discountprice) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                } else if (Tags.bln_Share_With_Other_Options) {
                                    //Price: $25 / Discount Price: $25
                                    TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discountprice) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                } else {
                                    //Price: $25 / Discount: -40%  / Discount Price: $15
                                    TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + getString(R.string.discountprice) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                }

                            }
                        } else {
                            if (Tags.ShowWSPMSPPrice) {
                                if (Tags.bln_Share_With_Other_Options) {
                                    //MRP: $25
                                    TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                } else {
                                    //MRP: $25 / Discount: -40% / WSP: $15
                                    TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                }
                            } else {
                                if (Tags.bln_Share_With_Other_Options) {
                                    //Price: $25
                                    TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                } else {
                                    //Price: $25 / Discount: -40%  / Discount Price: $15
                                    TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + getString(R.string.discountprice) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                }
                            }

                        }
                    } else {
                        if (Tags.ShowWSPMSPPrice) {
                            //MRP: $25
                            TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                        } else {
                            //Price: $25
                            TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                        }
                    }
                } else {
                    if (mStringWishlistPrice.equalsIgnoreCase("0")) {
                        TempPrice = NonString;
                    } else if (mStringWishlistPrice.equalsIgnoreCase("2")) {
                        TempPrice = NonString;
                    } else if (mStringWishlistPrice.equalsIgnoreCase("3")) {
                        if (mGetLoginData != null && mGetLoginData.getData() != null && mGetLoginData.getData().getUser() != null) {
                            if (!mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                                if (mProductDetailVO.getDiscount() != 0) {
                                    if (Tags.bln_Share_Price_Discount) {
                                        if (Tags.ShowWSPMSPPrice) {
                                            if (Tags.bln_Share_Without_Discount_Perecentage) {
                                                //MRP: $25 / Discount: -40% / WSP: $15
                                                TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                            } else if (Tags.bln_Share_With_Other_Options) {
                                                //MRP: $25 / WSP: $25
                                                TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                            } else {
                                                //MRP: $25 / Discount:-40%  / WSP: $15
                                                TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                            }
                                        } else {
                                            if (Tags.bln_Share_Without_Discount_Perecentage) {
                                                //Price: $15 / Discount: -40%  / Discount Price: $25
                                                TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + getString(R.string.discountprice) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                            } else if (Tags.bln_Share_With_Other_Options) {
                                                //Price: $25 / Discount Price: $25
                                                TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discountprice) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                            } else {
                                                //Price: $25 / Discount: -40%  / Discount Price: $15
                                                TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + getString(R.string.discountprice) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                            }
                                        }
                                    } else {
                                        if (Tags.ShowWSPMSPPrice) {
                                            if (Tags.bln_Share_With_Other_Options) {
                                                //MRP: $25
                                                TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                            } else {
                                                //MRP: $25 / Discount: -40% / WSP: $15
                                                TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + Tags.PRICE_WSP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                            }
                                        } else {
                                            if (Tags.bln_Share_With_Other_Options) {
                                                //Price: $25
                                                TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                            } else {
                                                //Price: $25 / Discount: -40%  / Discount Price: $15
                                                TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + getString(R.string.discount) + " : " + decimalFormat.format(mProductDetailVO.getDiscount()) + "%\n" + getString(R.string.discountprice) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getSpecialPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                            }
                                        }
                                    }
                                } else {
                                    if (Tags.ShowWSPMSPPrice) {
                                        //MRP: $25
                                        TempPrice = Tags.PRICE_MRP + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                    } else {
                                        //Price: $25
                                        TempPrice = getString(R.string.price) + Utility.getDecimalFormateForCheckout(mainActivity, mProductDetailVO.getEachPrice(), mADoubleCurrencyRate, "##,###,##0.##") + "\n" + mStringGstTax;
                                    }
                                }
                            } else {
                                TempPrice = NonString;
                            }
                        } else {
                            TempPrice = NonString;
                        }
                    } else {
                        TempPrice = NonString;
                    }
                }
            } else {
                TempPrice = NonString;
            }

            if (Tags.bln_SKU_ENABLE) {
                mStringSKU = " " + Tags.str_SKUNameBackend + mProductDetailVO.getSku();
            } else {
                mStringSKU = "";
            }

            if (ProductDescription && !mProductDetailVO.getShortdescription().equalsIgnoreCase("")) {
                if (Tags.bln_Disable_Share_HTML_DETAILS) {
                    mStringDesc = getString(R.string.product_description) + " : " + mProductDetailVO.getShortdescription();
                } else {
                    mStringDesc = NonString;
                }
            } else {
                mStringDesc = NonString;
            }


            // Create the dynamic link.
            DynamicLink.Builder builder = FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLongLink(Uri.parse(Link));

            Utility.debugger("jvs Price...." + TempPrice);


            builder.buildShortDynamicLink().addOnSuccessListener(mainActivity, new OnSuccessListener<ShortDynamicLink>() {
                @Override
                public void onSuccess(ShortDynamicLink shortDynamicLink) {
                    Utility.debugger("jvs linksss...." + shortDynamicLink.getShortLink());
                    final Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.setType("*/*");
                    final String shareBody;


                    Uri LinkTwo;
                    if (ProductShortLink) {
                        LinkTwo = shortDynamicLink.getShortLink();
                    } else {
                        LinkTwo = Uri.parse(NonString);
                    }


                    if (Tags.Listing_Varient_Product_DetailsPage) {
                        shareBody = getString(R.string.lookFound) + " " + getString(R.string.app_name)
                                + "\n\n" + getString(R.string.productName) + " " + mProductDetailVO.getProduct_name() + mStringSKU
                                + "\n" + TempPrice
                                + "\n" + mStringDesc
                                + "\n" + LinkTwo;
                    } else {

                        if (mStringWishlistPrice.equalsIgnoreCase("1")) {
                            if (mProductDetailVO.getDiscount() != 0) {
                                shareBody = getString(R.string.lookFound) + " " + getString(R.string.app_name)
                                        + "\n\n" + getString(R.string.productName) + " " + mProductDetailVO.getProduct_name() + mStringSKU
                                        + "\n" + TempPrice
                                        + "\n" + mStringDesc
                                        + "\n\n" + LinkTwo;
                            } else {
                                shareBody = getString(R.string.lookFound) + " " + getString(R.string.app_name)
                                        + "\n\n" + getString(R.string.productName) + " " + mProductDetailVO.getProduct_name() + mStringSKU
                                        + "\n" + TempPrice
                                        + "\n" + mStringDesc
                                        + "\n\n" + LinkTwo;
                            }
                        } else {
                            if (mStringWishlistPrice.equalsIgnoreCase("0")) {
                                shareBody = getString(R.string.lookFound) + " " + getString(R.string.app_name)
                                        + "\n\n" + getString(R.string.productName) + " " + mProductDetailVO.getProduct_name() + mStringSKU
                                        + "\n" + mStringDesc
                                        + "\n\n" + LinkTwo;
                            } else if (mStringWishlistPrice.equalsIgnoreCase("2")) {
                                shareBody = getString(R.string.lookFound) + " " + getString(R.string.app_name)
                                        + "\n\n" + getString(R.string.productName) + " " + mProductDetailVO.getProduct_name() + mStringSKU
                                        + "\n" + mStringDesc
                                        + "\n\n" + LinkTwo;
                            } else if (mStringWishlistPrice.equalsIgnoreCase("3")) {
                                if (mGetLoginData != null && mGetLoginData.getData() != null && mGetLoginData.getData().getUser() != null) {
                                    if (mGetLoginData.getData().getUser().getIs_active().equalsIgnoreCase("2")) {
                                        shareBody = getString(R.string.lookFound) + " " + getString(R.string.app_name)
                                                + "\n\n" + getString(R.string.productName) + " " + mProductDetailVO.getProduct_name() + mStringSKU
                                                + "\n" + mStringDesc
                                                + "\n\n" + LinkTwo;
                                    } else {
                                        if (mProductDetailVO.getDiscount() != 0) {
                                            shareBody = getString(R.string.lookFound) + " " + getString(R.string.app_name)
                                                    + "\n\n" + getString(R.string.productName) + " " + mProductDetailVO.getProduct_name() + mStringSKU
                                                    + "\n" + TempPrice
                                                    + "\n" + mStringDesc
                                                    + "\n\n" + LinkTwo;
                                        } else {
                                            shareBody = getString(R.string.lookFound) + " " + getString(R.string.app_name)
                                                    + "\n\n" + getString(R.string.productName) + " " + mProductDetailVO.getProduct_name() + mStringSKU
                                                    + "\n" + TempPrice
                                                    + "\n" + mStringDesc
                                                    + "\n\n" + LinkTwo;
                                        }
                                    }
                                } else {
                                    shareBody = NonString;
                                }
                            } else {
                                shareBody = NonString;
                            }

                        }

                    }
                    CommonClass.CopyToClipBoard(getActivity(), shareBody);
                    Toast.makeText(getActivity(), mGetLanguage.getCopyclipboard(), Toast.LENGTH_LONG).show();

                    Log.v("log_tag", "All Details Here All " + shareBody);


                    if (ImageShare) {
                        ArrayList<Uri> imageUris = AllImageList();
                        Log.v("log_tag", "Size Images " + imageUris.size());
                        if (imageUris.size() == 0) {
                            ShareNormalText(intent, shareBody);
                        } else {
                            shareMultipleImages(imageUris, mainActivity, shareBody, Price, ProductDescription, ProductShortLink);
                        }
                    } else {
                        ShareNormalText(intent, shareBody);
                    }

                }
            }).addOnFailureListener(mainActivity, new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    e.printStackTrace();
                    Utility.debugger("jvs linksss...." + e.getMessage());
                }
            });

        }
    }



}
