package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.comman.services.gsonvo.GetOrderData;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.GetAllWishlistInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the wishlist request, posts it and turns the "data" object of the reply into a
 * ServerResponseVO whose data is a list of GetOrderData.ProductList entries.
 */
public class GetAllWishlistService {

    public static final String PARAM_PRODUCTS = "products";
    public static final String PARAM_SKU = "sku";
    public static final String PARAM_UPC = "upc";
    public static final String PARAM_NAME = "name";
    public static final String PARAM_IMAGE = "image";
    public static final String PARAM_PRODUCT_ID = "productid";
    public static final String PARAM_PRODUCT_DETAIL_TYPE = "product_detail_type";

    /**
     * The user id and group id are passed through RequestFactory unchanged, in that order, to
     * build the final request body.
     */
    public JSONObject generateRequestJson(String User_ID, String GroupID) {
        GetAllWishlistInfo objRequestClass = new GetAllWishlistInfo(
                User_ID, GroupID);
        RequestFactory<GetAllWishlistInfo> objReqFactory = new RequestFactory<GetAllWishlistInfo>();
        return objReqFactory.getFinalRequestObject(objRequestClass);
    }

    /**
     * Any exception from building, sending or parsing is caught here, so callers get the freshly
     * created ServerResponseVO with no status, message or data set and must treat a missing status
     * as failure.
     */
    public ServerResponseVO getAllWishlist(Context mContext, String URL,
                                           String User_id, String GroupID) {
        JSONObject requestJSON = null;
        JSONObject responseJSON = null;
        ServerResponseVO responseVO = new ServerResponseVO();

        try {

            requestJSON = generateRequestJson(User_id, GroupID);

            Utility.debugger("jvs home getAllWishlist url..." + URL);
            Utility.debugger("jvs getAllWishlist requestJSON..."
                    + requestJSON);

            responseJSON = sendRequest(URL, requestJSON, mContext);
            Utility.debugger("jvs getAllWishlist responseJSON..."
                    + responseJSON);

            responseVO = parseAllWishlist(mContext, responseJSON);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseVO;
    }

    /**
     * Expects {"data":{"status":int,"msg":string,"products":[...]}}. Status 0 sets only status and
     * msg. Any other value, including negatives, also reads "products". A null response throws at
     * the first lookup and returns an empty VO.
     */
    public ServerResponseVO parseAllWishlist(Context mContext,
                                             JSONObject responseJSON) {
        JSONObject jsonObj = null;

        GetOrderData.ProductList productList = new GetOrderData.ProductList();
        ArrayList<GetOrderData.ProductList> productArr = new ArrayList<GetOrderData.ProductList>();
        ServerResponseVO responseVO = new ServerResponseVO();

        try {
            jsonObj = responseJSON.getJSONObject("data");
            // getInt also accepts a numeric string such as "1". A missing or non-numeric status
            // stops parsing before anything is set.
            int status = jsonObj.getInt("status");
            responseVO.setStatus(String.valueOf(status));

            // "msg" is required even on success. Without it, status is already set but products
            // are never read.
            responseVO.setMsg(jsonObj.getString("msg"));

            if (status == 0) {
                productList = new GetOrderData.ProductList();
                productList.setStatus(false);
                productList.setMsg(jsonObj.getString("msg"));

            } else {
                productList = new GetOrderData.ProductList();
                productList.setStatus(true);

                JSONArray arrDetail = jsonObj
                        .getJSONArray(PARAM_PRODUCTS);
                for (int i = 0; i < arrDetail.length(); i++) {
                    // A new object per element keeps list entries from sharing one instance.
                    productList = new GetOrderData.ProductList();
                    JSONObject jsonProduct = arrDetail.getJSONObject(i);

                    try {
                        productList.setSku(jsonProduct
                                .getString(PARAM_SKU));
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    try {
                        // A missing UPC is ignored without logging. The other fields print a stack
                        // trace but are otherwise handled the same way.
                        productList.setUpc(jsonProduct
                                .getString(PARAM_UPC));
                    } catch (Exception e) {

                    }
                    try {
                        productList.setName(jsonProduct
                                .getString(PARAM_NAME));
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    try {
                        productList.setImage(jsonProduct
                                .getString(PARAM_IMAGE));
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    try {
                        productList.setProduct_id(jsonProduct
                                .getString(PARAM_PRODUCT_ID));
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    try {
                        productList.setProduct_detail_type(jsonProduct
                                .getString(PARAM_PRODUCT_DETAIL_TYPE));
                    } catch (Exception e) {

                        e.printStackTrace();
                    }
                    // Every element is added, even if all its fields failed to read.
                    productArr.add(productList);

                }
                // Data is set only after the whole array parses. A non-object element aborts the
                // loop, leaving status and msg set but no data.
                responseVO.setData(productArr);
            }

        } catch (Exception e) {
            e.printStackTrace();
            productList = new GetOrderData.ProductList();
            productList.setStatus(false);
            productList.setMsg("exception");
        }

        return responseVO;
    }

    /**
     * Each catch logs the exception type and rethrows the same exception, so callers still see the
     * original type.
     */
    public JSONObject sendRequest(String URL, JSONObject finalRequestObject,
                                  Context mContext) throws Exception {

        JSONObject responseJSONObject = null;

        try {

            responseJSONObject = HttpConnector.getJSONObject(URL,
                    finalRequestObject);

        } catch (MalformedURLException e) {
            Utility.debugger("MalformedURLException");
            e.printStackTrace();
            throw e;

        } catch (SocketTimeoutException e) {
            Utility.debugger("SocketTimeoutException");
            e.printStackTrace();
            throw e;
        } catch (IOException e) {
            Utility.debugger("IOException");
            e.printStackTrace();
            throw e;

        } catch (JSONException e) {
            Utility.debugger("JSONException");
            e.printStackTrace();
            throw e;

        } catch (Exception e) {
            Utility.debugger("Exception");
            e.printStackTrace();
            throw e;

        }
        return responseJSONObject;
    }

    /**
     * Callback that receives a parsed result as a plain Object.
     */
    public interface UpdateUI {
        public void setData(Object data);
    }
}
