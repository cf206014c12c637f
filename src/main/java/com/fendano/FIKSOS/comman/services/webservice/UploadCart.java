/*
 * Posts a cart JSON object to a server URL and turns the JSON reply into a ServerResponseVO. Every
 * public upload method sends through sendRequest, which delegates to HttpConnector and rethrows
 * any failure, then reads fields from the reply's "data" object. The variants differ only in which
 * fields they copy: an order number, a url, an encrypted request and access code, or a full
 * pricing breakdown. All but uploadCartPhase1 print and swallow exceptions, returning the partly
 * filled result. uploadCartPhase1 instead forces status "0" with a fixed message, and it also
 * stores payment-method lists through DBService as a side effect while building a TaxChargeVO2 of
 * coupons, products, shipping options and totals.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;
import android.util.Log;

import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.CounponlistTypeVO;
import com.fendano.FIKSOS.vos.PaymentVO;
import com.fendano.FIKSOS.vos.ProductDataVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;
import com.fendano.FIKSOS.vos.ShippingTypeVO;
import com.fendano.FIKSOS.vos.TaxChargeVO2;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no fields, so calls share no state and one instance can serve any number of them; each
 * method builds its own fresh ServerResponseVO.
 */
public class UploadCart {

    /**
     * Expects a reply shaped like {"data":{"msg","status","order_number"}} and reads the keys in
     * that order. If sendRequest throws or a key is missing, the exception is printed and the
     * result comes back with only the fields set before the failure. For example, a reply without
     * order_number still returns msg and status, but data stays unset.
     */
    public ServerResponseVO uploadCart(Context activity, JSONObject cartVO, String URL) {

        ServerResponseVO result = new ServerResponseVO();

        JSONObject json = null;
        try {
            json = sendRequest(URL, cartVO, activity);
            System.out.println("jvs Order response " + json);

            // getJSONObject("data") throws JSONException when the key is absent, and that lands in
            // the catch below like any network failure.
            result.setMsg(json.getJSONObject("data").getString("msg"));
            result.setStatus(json.getJSONObject("data").getString("status"));
            result.setData(json.getJSONObject("data").getString("order_number"));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Parses the same three keys as uploadCart but skips printing the reply, so callers read the
     * result the same way from either method.
     */
    public ServerResponseVO uploadCartLatest(Context activity, JSONObject cartVO, String URL) {

        ServerResponseVO result = new ServerResponseVO();
        JSONObject json = null;

        try {
            json = sendRequest(URL, cartVO, activity);

            result.setMsg(json.getJSONObject("data").getString("msg"));
            result.setStatus(json.getJSONObject("data").getString("status"));
            result.setData(json.getJSONObject("data").getString("order_number"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Same reply shape and failure handling as uploadCartLatest; only the caller decides which
     * endpoint URL is posted to.
     */
    public ServerResponseVO uploadCartCCAvenueOldResponse(Context activity, JSONObject cartVO, String URL) {

        ServerResponseVO result = new ServerResponseVO();
        JSONObject json = null;
        try {
            json = sendRequest(URL, cartVO, activity);

            result.setMsg(json.getJSONObject("data").getString("msg"));
            result.setStatus(json.getJSONObject("data").getString("status"));
            result.setData(json.getJSONObject("data").getString("order_number"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Reads msg and status from data, then the per-order values from the nested data.details
     * object. Each getString throws on an absent key, which skips every assignment after it. For
     * example, a details object without access_code still sets encRequest but leaves data unset.
     */
    public ServerResponseVO uploadCartCCAvenue(Context activity, JSONObject cartVO, String URL) {

        ServerResponseVO result = new ServerResponseVO();
        JSONObject json = null;
        try {
            json = sendRequest(URL, cartVO, activity);

            result.setMsg(json.getJSONObject("data").getString("msg"));
            result.setStatus(json.getJSONObject("data").getString("status"));

            JSONObject cartDetails = json.getJSONObject("data").getJSONObject("details");

            result.setUrl(cartDetails.getString("order_id"));
            result.setUrl(cartDetails.getString("url"));
            result.setUrl(cartDetails.getString("url2"));
            result.setEncRequest(cartDetails.getString("encRequest"));
            result.setAccess_code(cartDetails.getString("access_code"));

            // data ends up holding the url2 value, so a caller reading getData gets that string.
            result.setData(cartDetails.getString("url2"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
    /**
     * Takes the same path as uploadCartCCAvenue but needs only order_id and url inside details,
     * and it logs the raw reply through Utility.debugger before parsing. data ends up holding the
     * url.
     */
    public ServerResponseVO uploadCartCCAvenueNew(Context activity, JSONObject cartVO, String URL) {

        ServerResponseVO result = new ServerResponseVO();
        JSONObject json = null;
        try {
            json = sendRequest(URL, cartVO, activity);

            Utility.debugger("jvs Order response...." + json);

            result.setMsg(json.getJSONObject("data").getString("msg"));
            result.setStatus(json.getJSONObject("data").getString("status"));

            JSONObject cartDetails = json.getJSONObject("data").getJSONObject("details");

            result.setUrl(cartDetails.getString("order_id"));
            result.setUrl(cartDetails.getString("url"));

            result.setData(cartDetails.getString("url"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Reads url directly from data rather than from a details object, and stores the same value as
     * both url and data.
     */
    public ServerResponseVO uploadCartPaypal(Context activity, JSONObject cartVO, String URL) {

        ServerResponseVO result = new ServerResponseVO();
        JSONObject json = null;

        try {
            json = sendRequest(URL, cartVO, activity);

            result.setMsg(json.getJSONObject("data").getString("msg"));
            result.setStatus(json.getJSONObject("data").getString("status"));
            result.setUrl(json.getJSONObject("data").getString("url"));
            result.setData(json.getJSONObject("data").getString("url"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Logs the URL, the request and the reply, then always sets msg and status. The remaining
     * fields are filled only when status equals "1", ignoring case. If data holds order_number,
     * that value becomes both order_id and data. Otherwise details supplies url, order_id and
     * data. For example, {"data":{"status":"1","order_number":"A1"}} yields order_id "A1" and data
     * "A1", with url left unset.
     */
    public ServerResponseVO uploadCartNewPaymentMethod(Context activity, JSONObject cartVO, String URL) {

        ServerResponseVO result = new ServerResponseVO();
        JSONObject json = null;

        try {
            Utility.debugger("jvs url..." + URL);
            Utility.debugger("jvs authorize requestObject..." + cartVO);

            json = sendRequest(URL, cartVO, activity);

            Utility.debugger("jvs authorize responseObject..." + json);

            result.setMsg(json.getJSONObject("data").getString("msg"));
            result.setStatus(json.getJSONObject("data").getString("status"));

            if (json.getJSONObject("data").getString("status").equalsIgnoreCase("1")) {
                if (json.getJSONObject("data").has("order_number")) {
                    String order_id = json.getJSONObject("data").getString("order_number");
                    result.setOrder_id(order_id);
                    result.setData(order_id);
                } else if (!json.getJSONObject("data").has("order_number")) {

                    JSONObject details = json.getJSONObject("data").getJSONObject("details");

                    result.setUrl(details.getString("url"));
                    result.setOrder_id(details.getString("order_id"));
                    result.setData(details.getString("url"));
                    // Uses an inner try so that a failure reading the optional after-login url
                    // cannot reach the outer catch; url, order_id and data are already set by this
                    // point.
                    try {
                        if (details.has("amazon_after_loggedin_url")) {
                            result.setAmazon_after_loggedin_url(details.getString("amazon_after_loggedin_url"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * On status "1", fills the result in this order: flag fields with defaults, coupons, tax rate,
     * stored payment methods, cart products, shipping options with computed tax, and then totals.
     * The finished TaxChargeVO2 becomes data. Any exception that escapes the inner try blocks
     * lands in the single outer catch.
     */
    public ServerResponseVO uploadCartPhase1(Context activity, JSONObject cartVO, String URL) {

        ServerResponseVO result = new ServerResponseVO();
        // Holds the exception caught by the outer block so it is reported once, after the try. It
        // stays null when parsing finished or when status was not "1".
        Exception e = null;
        JSONObject json = null;
        try {
            json = sendRequest(URL, cartVO, activity);

            Utility.debugger("jvs get info response.." + json);
            TaxChargeVO2 data = new TaxChargeVO2();
            result.setMsg(json.getJSONObject("data").getString("msg"));
            result.setStatus(json.getJSONObject("data").getString("status"));
            // Everything below runs only on status "1". Any other status returns just the server's
            // msg and status, with data unset.
            if (result.getStatus().equalsIgnoreCase("1")) {
                // Each absent flag gets a default instead of staying null: pickup_check,
                // pickup_check_msg, errorCnt, cart_moq_qty and totalPieces default to "0", and
                // cart_moq_error defaults to an empty string.
                if (json.getJSONObject("data").has("pickup_check")) {
                    result.setPickupCheck(json.getJSONObject("data").getString("pickup_check"));
                }else if (!json.getJSONObject("data").has("pickup_check")) {
                    result.setPickupCheck("0");
                }
                if (json.getJSONObject("data").has("pickup_check_msg")) {
                    result.setPickupCheckMsg(json.getJSONObject("data").getString("pickup_check_msg"));
                }else if (!json.getJSONObject("data").has("pickup_check_msg")) {
                    result.setPickupCheckMsg("0");
                }
                //cart_moq_error
                    if (json.getJSONObject("data").has("cart_moq_error")) {
                        result.setCartMOQErrorPaymentPage(json.getJSONObject("data").getString("cart_moq_error"));
                    } else if (!json.getJSONObject("data").has("cart_moq_error")) {
                        result.setCartMOQErrorPaymentPage("");
                    }
                    if (json.getJSONObject("data").has("errorCnt")) {
                        result.setErrorCountPaymentPage(json.getJSONObject("data").getString("errorCnt"));
                    } else if (!json.getJSONObject("data").has("errorCnt")) {
                        result.setErrorCountPaymentPage("0");
                    }
                    if (json.getJSONObject("data").has("cart_moq_qty")) {
                        result.setCartMOQQtyPaymentPage(json.getJSONObject("data").getString("cart_moq_qty"));
                    } else if (!json.getJSONObject("data").has("cart_moq_qty")) {
                        result.setCartMOQQtyPaymentPage("0");
                    }
                    if (json.getJSONObject("data").has("totalPieces")) {
                        result.setTotalPiecesPaymentPage(json.getJSONObject("data").getString("totalPieces"));
                    } else if (!json.getJSONObject("data").has("totalPieces")) {
                        result.setTotalPiecesPaymentPage("0");
                    }
                result.setData(json.getJSONObject("data").toString());
                // Read early and outside any inner try. A missing or non-array shipping key throws
                // straight to the outer catch, so such a reply always ends with status "0" and no
                // totals.
                JSONArray shipping = json.getJSONObject("data").getJSONArray("shipping");

                // Each coupon field is read in its own try, so a coupon without a name still joins
                // the list with its code and description. The list is set on data only when
                // coupon_list exists.
                if (json.getJSONObject("data").has("coupon_list")) {
                    JSONArray couponArray = json.getJSONObject("data").getJSONArray("coupon_list");

                    ArrayList<CounponlistTypeVO> counponlistTypeVOS = new ArrayList<>();
                    CounponlistTypeVO counponlistTypeVO;
                    if (couponArray != null) {
                        for (int i = 0; i < couponArray.length(); i++) {
                            JSONObject couponObject = couponArray.getJSONObject(i);
                            counponlistTypeVO = new CounponlistTypeVO();
                            try {
                                counponlistTypeVO.setCoupon_code(couponObject.getString("coupon_code"));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            try {
                                counponlistTypeVO.setCoupon_description(couponObject.getString("coupon_description"));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            try {
                                counponlistTypeVO.setCoupon_name(couponObject.getString("coupon_name"));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            counponlistTypeVOS.add(counponlistTypeVO);
                        }
                        data.setCounponlistTypeVOS(counponlistTypeVOS);
                    }
                }

                // The tax rate must be parsed before the shipping loop, because each option's tax
                // amount is computed from it. An empty string leaves the rate unset, while a
                // missing or non-numeric value sets it to 0.
                try {
                    if (!(json.getJSONObject("data").getString("tax_rate").equalsIgnoreCase("")))
                        data.setShippingTaxRate(json.getJSONObject("data").getDouble("tax_rate"));
                } catch (Exception ex) {
                    data.setShippingTaxRate(0);
                    ex.printStackTrace();
                }
                try {
                    // Non-empty top-level methods are wrapped as {"payment_methods":[...]} and
                    // stored for Tags.SUPPLIER_ID under key "0" with the flag true. An empty array
                    // removes the stored payment types instead. A missing key makes getJSONArray
                    // throw, which the catch below absorbs, so the stored types are left
                    // untouched.
                    JSONArray methods = json.getJSONObject("data").getJSONArray("payment_methods");
                    DBService dbService = new DBService();
                    if (methods != null && methods.length() > 0) {
                        JSONObject jsonObjectMethod = new JSONObject();
                        jsonObjectMethod.put("payment_methods", methods);

                        PaymentVO paymentVO = new PaymentVO();

                        paymentVO.setSupplierID(Tags.SUPPLIER_ID);
                        paymentVO.setParamJSON(jsonObjectMethod.toString());



                        dbService.insertPaymentTypes(activity, paymentVO, "0", true);
                    } else {
                        dbService.removePaymentTypes(activity);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }


                ArrayList<ProductDataVO> productDataVOS = new ArrayList<>();
                ProductDataVO dataVO = null;
                // optJSONArray returns null when the key holds no array, and then only a log line
                // is written. The product list is set only when the array is non-empty, so an
                // empty cart_products leaves product data unset.
                if (json.getJSONObject("data").has("cart_products")) {

                    JSONArray product = json.getJSONObject("data").optJSONArray("cart_products");
                    int productSubCount=0;
                    if(product !=null) {
                        productSubCount = product.length();
                    }
                    if (productSubCount > 0 && product != null) {
                    for (int i = 0; i < product.length(); i++) {
                        JSONObject productObject = product.getJSONObject(i);
                        dataVO = new ProductDataVO();
                        // Each product field is guarded separately, so one unreadable field still
                        // lets the product into the list with its other values.
                        try {
                            dataVO.setPrdName(productObject.getString("product_name"));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            dataVO.setPrdProductID(productObject.getString("product_id"));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            dataVO.setPrdQty(productObject.getDouble("quantity"));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            if (productObject.has("restrict_msg")) {
                                dataVO.setStr_PrdErrorMsg(productObject.getString("restrict_msg"));
                            } else if (!productObject.has("restrict_msg")) {
                                dataVO.setStr_PrdErrorMsg("");
                            }
                        }catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        try {
                            // var_ois_special_code_1 becomes 0 when it is absent, empty or the
                            // literal text "null"; any other value is read with getInt.
                            if (productObject.has("var_ois_special_code_1")) {
                                if (productObject.getString("var_ois_special_code_1").equalsIgnoreCase("") ||
                                        productObject.getString("var_ois_special_code_1").equalsIgnoreCase("null"))
                                    dataVO.setAllPiecesData(0);
                                else {
                                    dataVO.setAllPiecesData(productObject.getInt("var_ois_special_code_1"));
                                }

                            } else if (!productObject.has("var_ois_special_code_1")){
                                dataVO.setAllPiecesData(0);
                            }

                        } catch (NumberFormatException ex) {
                            dataVO.setAllPiecesData(0);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        try {
                            dataVO.setPrdSKU(productObject.getString("sku"));
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        productDataVOS.add(dataVO);
                    }
                        data.setAllProductData(productDataVOS);
                }
                    else if (product == null) {
                        //error in product
                        Log.v("log_tag", "check error Product");
                    }

                }

                // Builds one ShippingTypeVO for each element of the shipping array read above,
                // guarding each field on its own so a partial option is still added.
                ShippingTypeVO shippingTypeVO = null;

                ArrayList<ShippingTypeVO> shippingTypeVOS = new ArrayList<>();
                for (int i = 0; i < shipping.length(); i++) {
                    JSONObject shippingObject = shipping.getJSONObject(i);
                    shippingTypeVO = new ShippingTypeVO();
                    try {
                        shippingTypeVO.setShippingCode(shippingObject.getString("code"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        shippingTypeVO.setShippingTitle(shippingObject.getString("title"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        shippingTypeVO.setShippingPrice(shippingObject.getDouble("price"));
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        if (shippingObject.has("enable_delivery_slot")) {
                            shippingTypeVO.setEnableDeliverySlot(shippingObject.getString("enable_delivery_slot"));
                        } else if (!shippingObject.has("enable_delivery_slot")) {
                            shippingTypeVO.setEnableDeliverySlot("0");
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        // Computes tax as price times rate divided by 100. For example, a price of
                        // 40 and a rate of 5 give 2.0. If reading the price failed, the price
                        // already held by the VO is used.
                        shippingTypeVO.setShippingTaxAmount((shippingTypeVO.getShippingPrice() * data.getShippingTaxRate()) / 100);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    try {
                        // ListRefresh_Not becomes "1" whenever the key holds an array, even an
                        // empty one, and "0" when it does not. Non-empty arrays are stored under
                        // this option's code with the flag false, so they are kept apart from the
                        // top-level entry stored under "0".
                        JSONArray methods = shippingObject.optJSONArray("payment_methods");
                        if (methods != null) {
                            shippingTypeVO.setListRefresh_Not("1");
                            Log.v("log_tag", "Payment In if Methods ");
                            DBService dbService = new DBService();
                            if (methods != null && methods.length() > 0) {
                                JSONObject jsonObjectMethod = new JSONObject();
                                jsonObjectMethod.put("payment_methods", methods);

                                PaymentVO paymentVO = new PaymentVO();

                                paymentVO.setSupplierID(Tags.SUPPLIER_ID);
                                paymentVO.setParamJSON(jsonObjectMethod.toString());

                                dbService.insertPaymentTypes(activity, paymentVO, shippingObject.getString("code"), false);
                            }
                        } else {
                            Log.v("log_tag", "Payment Else Method ");
                            shippingTypeVO.setListRefresh_Not("0");
                        }
                    } catch (Exception ex) {

                        ex.printStackTrace();
                        Log.v("log_tag", "Payment Error " + ex.getMessage());
                    }


                    shippingTypeVOS.add(shippingTypeVO);
                }
                data.setSippingTypeVOs(shippingTypeVOS);

                // Numeric totals default to 0 when missing or non-numeric, and the coupon and
                // shipping message strings default to an empty string.
                try {
                    data.setTaxAmount(json.getJSONObject("data").getDouble("tax"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    data.setTaxAmount(0);
                }
                try {
                    data.setSubTotal(json.getJSONObject("data").getDouble("subtotal"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    data.setSubTotal(0);
                }
                try {
                    data.setDiscount(json.getJSONObject("data").getDouble("discount"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    data.setDiscount(0);
                }
                try {
                    data.setCouponStatus(json.getJSONObject("data").getString("coupon_status"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    data.setCouponStatus("");
                }
                try {
                    data.setCouponMessage(json.getJSONObject("data").getString("coupon_msg"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    data.setCouponMessage("");
                }
                try {
                    data.setShippingMessage(json.getJSONObject("data").getString("shipping_msg"));
                } catch (Exception ex) {
                    ex.printStackTrace();
                    data.setShippingMessage("");
                }
                try {
                    // These optional fields are set only when their key is present; an absent key
                    // leaves the VO field unset rather than giving it a default.
                    if (json.getJSONObject("data").has("shipping_msg_amt")) {
                        data.setShippingMessageAmt(json.getJSONObject("data").getString("shipping_msg_amt"));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    data.setShippingMessage("");
                }
                try {
                    if (json.getJSONObject("data").has("shipping_rule_msg")) {
                        data.setShippingRuleMessage(json.getJSONObject("data").getString("shipping_rule_msg"));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    data.setShippingRuleMessage("");
                }
                try {
                    if (json.getJSONObject("data").has("shipping_rule_amt")) {
                        data.setShippingRuleMessageAmt(json.getJSONObject("data").getString("shipping_rule_amt"));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    data.setShippingRuleMessageAmt("");
                }
                try {
                    if (json.getJSONObject("data").has("wallet_amt")) {
                        data.setWallet_amt(json.getJSONObject("data").getString("wallet_amt"));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    data.setWallet_amt("");
                }
                try {
                    // An empty you_save string and any read failure both give 0.0; otherwise the
                    // value is parsed as a double.
                    if (json.getJSONObject("data").getString("you_save").equalsIgnoreCase("")) {
                        data.setYou_save(0.0);
                    } else {
                        data.setYou_save(json.getJSONObject("data").getDouble("you_save"));
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                    data.setYou_save(0.0);
                }
                result.setData(data);

            }

        } catch (Exception ex) {
            e = ex;
        }
        // Runs once, after the try. It discards the server's message for a fixed one and forces
        // status "0", whatever partial data or flags were already set.
        if (e != null) {
            e.printStackTrace();
            Log.v("log_tag", "Checl " + e.getMessage());
            String msg = "There is some issue with payment gateway." ;
            result.setMsg(msg);
            result.setStatus("0");
        }
        return result;
    }

    /**
     * Logs the URL and returns whatever HttpConnector.getJSONObject produces for the URL and
     * request body. Each catch prints the stack trace and rethrows the same exception, so callers
     * still see its original type; every clause has the same handling.
     */
    public JSONObject sendRequest(String URL, JSONObject json,
                                  Context context) throws Exception {

        Utility.debugger("jvs get info URL.." + URL);
        try {
            return HttpConnector.getJSONObject(URL, json);

        } catch (MalformedURLException e) {
            e.printStackTrace();
            throw e;
        } catch (SocketTimeoutException e) {
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            throw e;
        } catch (JSONException e) {
            e.printStackTrace();
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

    }
}
