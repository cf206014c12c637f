/*
 * Fetches the related items of one product from the store web service and turns the JSON reply
 * into category and product value objects. getCategoryProduct reads a stored group id from shared
 * preferences, builds a query-string URL, calls sendRequest for the raw JSON and hands it to
 * parseCategoryProductList. The parser returns a ServerResponseVO whose data is a list of
 * StoreCategoryVO, each carrying the StoreProduct entries of one related-items group. Both
 * getCategoryProduct and parseCategoryProductList return from a finally block, so failures reach
 * the caller as a response object rather than as an exception.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.fendano.FIKSOS.comman.services.gsonvo.StoreCategoryVO;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.GetRelatedProductInfo;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import com.fendano.FIKSOS.vos.ProductTagVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;
import com.fendano.FIKSOS.vos.StoreProduct;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance fields, only the JSON key constants below; each call builds its own
 * RequestFactory and parsing helpers.
 */
public class RelatedProductDetailService {

    /**
     * Key names looked up in the related-items reply; changing a value changes which reply key
     * parseCategoryProductList reads, e.g. PARAM_SPECIALPRICE drives the special price and
     * PARAM_IMAGE the full image URL.
     */
    public static final String PARAM_DETAILS = "details",
            PARAM_RELATED_ITEMS = "related_items", PARAM_DATA = "data",
            PARAM_TITLE = "title", PARAM_ITEM_LIST = "item_list",
            PARAM_INDEX = "index", PARAM_PRODUCT_ID = "productid",
            PARAM_PRODUCT_IMAGES = "product_image",
            PARAM_PRODUCT_NAME = "product_name",
            PARAM_PRODUCT_DETAILS = "product_details",
            PARAM_PRODUCT_DESCRIPTION = "shortdescription",
            PARAM_SPECIALPRICE = "specialprice", PARAM_TYPE_ID = "typeid",
            PARAM_PRICE = "price", PARAM_UPC = "upc", PARAM_SKU = "sku",
            PARAM_OTHER_ITEMS = "other_items", PARAM_NAME = "name",
            PARAM_PACKAGE_DETAILS = "package_details", PARAM_TOTAL_COOUNT = "total_count",
            PARAM_SRP = "srp", PARAM_PACK_ID = "purchasetypeid",
            PARAM_PACK_QTY = "pack_qty", PARAM_PACK_PRICE = "pack_price",
            PARAM_PACK_TYPE = "type", PARAM_CATEGORY_ID = "category_id",
            PARAM_MINIMUM_QTY = "minimum_quantity", PARAM_MAXIMUM_QTY = "maximum_quantity",
            PARAM_CURRENCY = "currency", PARAM_CATEGORY_NAME = "category_name",
            PARAM_PRODUCT_SMALL_IMAGE = "smallimageurl", PARAM_DISCOUNT = "discount";
    public static final String PARAM_OFFER = "offer", PARAM_EXPIRY_DATE = "expiration_date",
            PARAM_RESTOCK_DATE = "restock_date", PARAM_STOCK_STATUS = "stock_status", PARAM_IMAGE = "image";
    /**
     * product_tags is an array of objects, each read for its title and color_code into a
     * ProductTagVO.
     */
    public static final String PARAM_TAG = "product_tags", PARAM_COLOR_CODE = "color_code";


    /**
     * Wraps the four ids in GetRelatedProductInfo, in that constructor's argument order, and lets
     * RequestFactory produce the final request JSON envelope.
     */
    public JSONObject generateRequestJson(String product_id, String group_id, String supplier_id, String location_id) {

        JSONObject mainRequestObj;

        RequestFactory requestFactory = new RequestFactory();

        GetRelatedProductInfo request = new GetRelatedProductInfo(product_id, group_id, supplier_id, location_id);

        mainRequestObj = requestFactory.getFinalRequestObject(request);

        return mainRequestObj;
    }

    /**
     * Builds the result through parseCategoryProductList; seller and location in the URL come from
     * Tags constants, productId from the caller, and the groupId and supplierId arguments go only
     * into the request JSON.
     */
    public ServerResponseVO getCategoryProduct(final Context context, String userType, String productId, String groupId, String supplierId, String locationPriceFlag) {
        ServerResponseVO serverResponceVO = new ServerResponseVO();

        // The group id comes from a private preferences file; if nothing is stored, the empty
        // default is sent, producing "group_id=&productid=...".
        SharedPreferences sharedPreferencesj = context
                .getSharedPreferences(
                        Tags.TAG_GROUP_ID_WITH_GET_METHOD,
                        Context.MODE_PRIVATE);
        String group_idVal = sharedPreferencesj.getString(Tags.GROUP_ID_GET_METHOD,
                "");
        String url = AllURL.NEW_CRM1_URL + Tags.NewGETProductRelatedsWebservice;
        // Example: productId 42 and stored group 7 give
        // "...?seller_id=<SUPPLIER_ID>&group_id=7&productid=42&location_id=<LOCATIONWITHID>"
        // before CommonClass.URL_AllURL processes it; values are joined as plain text here.
        url = CommonClass.URL_AllURL(url + "?seller_id=" + Tags.SUPPLIER_ID + "&group_id=" + group_idVal + "&productid=" + productId + "&location_id=" + Tags.LOCATIONWITHID);
        try {
            Utility.debugger("jvs related item url ....." + url);
            // the stored group id is sent in the last request field
            JSONObject requestJSON = generateRequestJson(productId, groupId, supplierId, group_idVal);
            Utility.debugger("jvs related item request ....." + requestJSON.toString());
            JSONObject responseJSON = sendRequest(url, requestJSON, context);
            // Parsing runs before the response is logged, so a null response fails inside the
            // parser or on the log line, and the catch below then supplies the result.
            serverResponceVO = parseCategoryProductList(context, responseJSON);
            Utility.debugger("jvs related item response....." + responseJSON.toString());
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure the partially built response is replaced by a fresh, empty
            // ServerResponseVO.
            serverResponceVO = new ServerResponseVO();
            throw e;
        } finally {

            // Returning from finally discards the exception rethrown above, so callers never see
            // it and must inspect the returned object's fields to tell success from failure.
            return serverResponceVO;
        }
    }

    /**
     * @param url
     * @param jsonObject
     * @param context
     * @return {@link JSONObject},the response returned from the request <br>
     * @throws Exception
     *             Here a GET request is sent to the given url to get the ServerResponse from the server
     */
    public JSONObject sendRequest(String url, JSONObject jsonObject,
                                  Context context) throws Exception {
        JSONObject responseJSON = null;
        new ArrayList<>(0);
        try {
            // Only the URL and the flag true are passed to HttpConnector.getMethodForAllData; the
            // JSON argument and context are not handed on, so what the server receives is fixed by
            // the query string.
            responseJSON = HttpConnector
                    .getMethodForAllData(
                            url, true);
        } catch (MalformedURLException e) {
            // Every catch logs its exception kind and rethrows the same object, so callers receive
            // the original type; the branches differ only in the debug label.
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
        return responseJSON;
    }

    /**
     * @param context
     * @param jsnobjt
     * @return {@link ServerResponseVO} which contains the parsed
     *         ServerResponse in Json Format
     *             This function parses the Json response returned from the
     *             webService for the related items of a product
     */
    public ServerResponseVO parseCategoryProductList(Context context,
                                                     JSONObject jsnobjt) {


        // Because this method returns from finally, whatever fields are set when an error occurs
        // (often only status) are what the caller gets, and the thrown exception is discarded.
        ServerResponseVO serverResponceVO = new ServerResponseVO();

        ArrayList<StoreCategoryVO> categoryList = new ArrayList<StoreCategoryVO>(0);
        ArrayList<ProductDetailVO> productDetailsVo;
        // getAllItemlist is given each category's raw item array; its result is stored in the
        // category next to the StoreProduct list built below from the same array.
        StoreHomePageServiceNewTheme_copy storeHomePageService = new StoreHomePageServiceNewTheme_copy();

        try {

            JSONArray categoryArray;
            ArrayList<String> imagePathList = new ArrayList<String>();

            try {
                JSONObject responseObj = jsnobjt.getJSONObject(PARAM_DATA);
                // getInt also accepts a numeric string, so status 1 or "1" both become "1"; a
                // missing status throws before anything is set.
                int status = responseObj.getInt("status");
                String status_val = String.valueOf(status);
                serverResponceVO.setStatus(status_val);
                // Any non-zero status is treated as success; status 0 takes the message branch and
                // leaves data unset.
                if (status != 0) {
                    JSONObject selectCountryObj = responseObj
                            .getJSONObject(PARAM_DETAILS);

                    // A missing details object or related_items array throws out of the whole
                    // parse, so data stays unset even when status is non-zero.
                    categoryArray = selectCountryObj
                            .getJSONArray(PARAM_RELATED_ITEMS);
                    for (int i = 0; i < categoryArray.length(); i++) {
                        // a category that fails to parse is skipped
                        try {
                            StoreCategoryVO categoryVO = new StoreCategoryVO();
                            JSONObject category_obj = categoryArray.getJSONObject(i);

                            try {
                                Log.v("log_tag", "Category ID Top  Related Item " + category_obj.getString(PARAM_CATEGORY_ID));
                                categoryVO.setCategory_id(category_obj.getString(PARAM_CATEGORY_ID));
                            } catch (Exception e) {
                                categoryVO.setCategory_id("");
                            }
                            // category_id above is optional and defaults to "", but index, title
                            // and item_list are required; a failure on any of them drops the whole
                            // category.
                            categoryVO.setIndex(category_obj.getInt(PARAM_INDEX));
                            categoryVO.setTitle(category_obj.getString(PARAM_TITLE));
                            ArrayList<StoreProduct> store_product = new ArrayList<StoreProduct>(0);

                            JSONArray item_list_array = category_obj.getJSONArray(PARAM_ITEM_LIST);

                            StoreProduct product = null;

                            productDetailsVo = storeHomePageService.getAllItemlist(item_list_array);

                            // Each item gets its own StoreProduct, and every field read sits in
                            // its own try, so a missing or mistyped key leaves only that field
                            // unset while the item is still added.
                            for (int itemIndex = 0; itemIndex < item_list_array.length(); itemIndex++) {

                                product = new StoreProduct();
                                JSONObject top_item_obj = item_list_array
                                        .getJSONObject(itemIndex);
                                try {

                                    // When the display flag is set, a non-empty price string makes
                                    // the price come from custom_highest_price; e.g. price "12.5"
                                    // with the flag true uses custom_highest_price, with the flag
                                    // false stores 12.5. Any exception leaves the price unset.
                                    if (Tags.TAG_PRICE_DISPLAY_ANOTHER_USER) {
                                        if (top_item_obj.getString(PARAM_PRICE).equalsIgnoreCase(""))
                                            product.setPrice(top_item_obj.getDouble(PARAM_PRICE));
                                        else
                                            product.setPrice(top_item_obj.getDouble("custom_highest_price"));
                                    }else
                                        product.setPrice(top_item_obj.getDouble(PARAM_PRICE));

                                } catch (Exception e) {
                                }
                                try {
                                    // getDouble accepts numbers or numeric strings, so discount
                                    // "5" is stored as the text "5.0"; a non-numeric value leaves
                                    // discount unset. The special price below is converted the
                                    // same way.
                                    product.setDiscount(String.valueOf(top_item_obj
                                            .getDouble(PARAM_DISCOUNT)));
                                } catch (Exception e) {
                                }
                                try {
                                    product.setSpecialprice(String
                                            .valueOf((top_item_obj
                                                    .getDouble(PARAM_SPECIALPRICE))));
                                } catch (Exception e) {
                                }
                                try {
                                    product.setImgUrl(top_item_obj
                                            .getString(PARAM_IMAGE));

                                } catch (Exception e) {
                                }
                                try {
                                    product.setSmallimgUrl(top_item_obj
                                            .getString(PARAM_PRODUCT_SMALL_IMAGE));
                                } catch (Exception e) {
                                }
                                try {
                                    product.setName(top_item_obj
                                            .getString(PARAM_NAME));

                                } catch (Exception e) {
                                }

                                try {
                                    // A missing productid only logs the trace; the product is
                                    // still listed with no id.
                                    product.setProduct_id(top_item_obj
                                            .getString(PARAM_PRODUCT_ID));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // theme_id and category_id fall back to "" when absent, whereas
                                // sku, the dates and stock status simply stay unset.
                                try {
                                    product.setItemThemeID(top_item_obj.getString("theme_id"));
                                } catch (Exception e) {
                                    product.setItemThemeID("");
                                }
                                try {

                                    Log.v("log_tag", "Category ID  Related Item " + top_item_obj.getString(PARAM_CATEGORY_ID));
                                    product.setCategoryId(top_item_obj
                                            .getString(PARAM_CATEGORY_ID));
                                } catch (Exception e) {
                                    product.setCategoryId("");
                                }
                                try {
                                    product.setSku(top_item_obj.getString(PARAM_SKU));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    product.setExpiration_date(top_item_obj
                                            .getString(PARAM_EXPIRY_DATE));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                try {
                                    product.setRestock_date(top_item_obj
                                            .getString(PARAM_RESTOCK_DATE));

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    product.setStock_status(top_item_obj
                                            .getString(PARAM_STOCK_STATUS));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    product.setSpecial_code1(top_item_obj.getString("special_code1"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    product.setCustomAttributeStock(top_item_obj.getString("custom_attribute_stock"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // Both productDetailsJson and itemJson receive the whole raw
                                    // item as text, including keys not mapped to any field.
                                    product.setProductDetailsJson(top_item_obj.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    product.setItemJson(top_item_obj.toString());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                try {
                                    // Tags are set only when the key is present and the array is
                                    // non-empty; a bad tag entry throws before setProductTagVOS,
                                    // so the item ends up with no tags rather than a partial list.
                                    if (top_item_obj.has(PARAM_TAG)) {
                                        JSONArray tagArray = top_item_obj.getJSONArray(PARAM_TAG);
                                        ArrayList<ProductTagVO> productTagVos = new ArrayList<ProductTagVO>(0);
                                        if (tagArray.length() != 0) {
                                            for (int j = 0; j < tagArray.length(); j++) {
                                                JSONObject c = tagArray.getJSONObject(j);
                                                ProductTagVO productTagVo = new ProductTagVO();
                                                productTagVo.setTitle(c.getString(PARAM_TITLE));
                                                productTagVo.setColor_code(c.getString(PARAM_COLOR_CODE));
                                                productTagVos.add(productTagVo);
                                            }
                                            product.setProductTagVOS(productTagVos);
                                        }
                                    }


                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                store_product.add(product);

                            }
                            categoryVO.setProductList(store_product);
                            categoryVO.setProductDetailsVO(productDetailsVo);
                            categoryList.add(categoryVO);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Data is set only after every category has been tried; failed categories are
                    // absent, so the list can be shorter than related_items or empty.
                    serverResponceVO.setData(categoryList);
                } else {
                    // On status 0 the msg key is required; if it is missing the parse ends with
                    // only status set.
                    serverResponceVO.setMsg(responseObj
                            .getString("msg"));

                }
            } catch (JSONException e) {
                // The rethrow reaches the outer catch, which rethrows again, and the finally
                // return then discards it.
                throw e;
            }

        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        } finally {

            return serverResponceVO;
        }

    }

}
