/*
 * Fetches one product's detail JSON, either from the store web service or from a database cache,
 * and turns it into a ProductDetailVO wrapped in a ServerResponseVO. getProductDetailVONamePare
 * chooses between network and cache. sendRequest performs the GET, parseResponse reads the status
 * envelope, and parseDirectJSONObject maps the details object field by field. Parsing writes to
 * static state that all instances share: GET_KEY, PARAM_COLOR, PARAM_SIZES, the hide-option
 * bookkeeping and Tags.HideZolaAttribute_Options. The attribute keys found in one product
 * therefore stay in effect for later code until the next parse. Within parseDirectJSONObject the
 * attribute block must run before the package block, because packages read the keys, option maps
 * and colour and size keys that it sets.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.ProductDetialInfo;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.AttributeVO;
import com.fendano.FIKSOS.vos.CustomOptionVO;
import com.fendano.FIKSOS.vos.FormURLVO;
import com.fendano.FIKSOS.vos.OptionVO;
import com.fendano.FIKSOS.vos.PackageVO;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import com.fendano.FIKSOS.vos.ProductTagVO;
import com.fendano.FIKSOS.vos.ResponseVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;
import com.fendano.FIKSOS.vos.SubAttributeVO;
import com.fendano.FIKSOS.vos.VariantCategoryVO;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The only per-instance state is AttributeLength; everything else the parser changes is static, so
 * two instances parsing different products overwrite each other's attribute keys.
 */
public class MultiAttributeProductService {

     /**
      * Reassigned to the key of each attribute label as it is parsed, so after a parse it holds
      * the last label's key; a product with no attribute labels leaves the previous value in
      * place.
      */
     public static String GET_KEY = "";
    public static final String LOG_TAG = "MultiAttributeProductService >>> ";

    public static final String PARAM_PRODUCT_ID = "productid";
    public static final String PARAM_DATA = "data";
    public static final String PARAM_NAME = "name";
    public static final String PARAM_IMAGE = "image";
    public static final String PARAM_PRODUCT_SMALL_IMAGE = "smallimageurl";
    public static final String PARAM_UPC = "upc";
    public static final String PARAM_DETAILS = "details";
    public static final String PARAM_PRODUCT_DETAILS = "product_details";

    public static final String PARAM_SKU = "sku";
    public static final String PARAM_SRP = "srp";

    public static final String PARAM_TYPE_ID = "typeid";
    public static final String PARAM_URL = "url";
    public static final String PARAM_OFFER = "offer";
    public static final String PARAM_AVG_RATINGS = "average_rating";
    public static final String PARAM_TOTAL_RATINGS = "total_rating";
    public static final String PARAM_TOTAL_REVIEWS = "total_reviews";
    public static final String PARAM_PRODUCT_PICKUPONLY = "product_pickuponly";
    public static final String PARAM_PICKUP_COD = "pickup_cod";
    public static final String PARAM_CUSTOM_ATTRIBUTE_STOCK = "custom_attribute_stock";
    public static final String PARAM_QTY_INCREMENT = "qty_increment";
    public static final String PARAM_PRODUCT_PICKUPONLY_MSG = "pickuponly_msg";
    public static final String PARAM_PSTOCK = "pstock";
    public static final String PARAM_INDEX = "index";
    public static final String PARAM_IS_REQUIRED = "is_required";
    public static final String PARAM_MINIMUM_QTY = "minimum_quantity";
    public static final String PARAM_MAXIMUM_QTY = "maximum_quantity";
    public static final String PARAM_MAIN_TITLE = "main_title";
    public static final String PARAM_CART_QUANTITY = "cart_quantity";
    public static final String PARAM_ITEM_LIST = "item_list";

    public static final String PARAM_ATTRIBUTE_LABLE = "attribute_label";
    public static final String PARAM_ATTRIBUTE_OPTIONS = "attribute_options";
    public static final String PARAM_ID = "id";
    public static final String PARAM_TITLE = "title";
    public static final String PARAM_KEY = "key";

    /**
     * Unlike PARAM_SIZES and PARAM_COLOR this key is final, and parsing never reassigns it.
     */
    public static final String PARAM_SIZE = "Size";
    /**
     * Not final: parseDirectJSONObject replaces it with the key of the attribute chosen to display
     * second, and package parsing then reads each package's size code under that key. With a
     * single attribute it keeps whatever an earlier parse or this initial value set.
     */
    public static String PARAM_SIZES = "Sizes";

    /**
     * Not final: attribute parsing replaces it with the key of the attribute chosen to display
     * first, or of the only attribute, and each package's colour code is then read under that key.
     */
    public static String PARAM_COLOR = "Color";
    public static final String PARAM_PACKAGE_DETAILS = "package_details";
    public static final String PARAM_PACK_ATTRIBUTE_ID = "attribute_id";
    public static final String PARAM_PACK_QTY = "pack_qty";
    public static final String PARAM_PACK_PRICE = "pack_price";
    public static final String PARAM_PACK_TYPE = "type";
    public static final String PARAM_SPECIAL_PRICE = "specialprice";
    public static final String PARAM_PURCHASE_TYPE_ID = "purchasetypeid";

    public static final String PARAM_PRICE = "price";
    public static final String PARAM_WEIGHT = "weight";
    public static final String PARAM_DISCOUNT = "discount";
    public static final String PARAM_MAX_PRICE = "max_price";
    public static final String PARAM_MIN_PRICE = "min_price";
    public static final String PARAM_GROUP_PRICE = "group_price";
    public static final String PARAM_PRODUCT_URL = "producturl";

    public static final String PARAM_PRODUCT_IMAGES = "product_image";
    public static final String PARAM_PRODUCT_IMAGES_URL = "imageurl";
    public static final String PARAM_VIDOE_URL = "product_videos";

    public static final String PARAM_SPECIAL_CODE1 = "special_code1";

    public static final String PARAM_PRODUCT_HOME_TYPE = "product_home_type";
    public static final String PARAM_PRODUCT_TAG = "product_tags";
    public static final String PARAM_TAG_TITLE = "title";

    public static final String PARAM_COLOR_CODE = "color_code";
    public static final String PARAM_COD = "cash_on_delivery";
    public static final String PARAM_CHECKOUT_BUTTON_DISPLAY = "oneclick_checkout";
    public static final String PARAM_PRODUCT_RETURNABLE = "product_returnable";
    public static final String PARAM_PRODUCT_RETURN_DAYS = "product_return_days";
    public static final String PARAM_RETURN_DAYS = "return_days";

    public static final String PARAM_AVAILABLE_STOCK = "available_stock";

    public static final String PARAM_CATEGORY = "category";

    public static final String PARAM_IS_IN_WISHLIST = "is_in_wishlist";

    public static final String PARAM_PRODUCT_NAME = "product_name";
    public static final String PARAM_CATEGORY_ID = "category_id";
    public static final String PARAM_PRODUCT_CHILD_ID = "child_id";
    public static final String PARAM_PRODUCT_DESCRIPTION = "shortdescription";
    public static final String PARAM_PRODUCT_LONG_DESCRIPTION = "description";

    public static final String PARAM_CATEGORY_NAME = "category_name";
    public static final String PARAM_CURRENCY = "currency";
    public static final String PARAM_TOTAL_COOUNT = "total_count";
    public static final String PARAM_STATUS = "status";

    public static final String PARAM_CUSTOM_OPTION = "custom_option";
    public static final String PARAM_OPTION = "option";
    public static final String PARAM_VALUE = "value";

    /**
     * Same string as PARAM_PRODUCT_CHILD_ID; package parsing reads the child id through
     * PARAM_PRODUCT_CHILD_ID.
     */
    public static final String PARAM_CHILDID = "child_id";

    public static final String PARAM_VARIANT_CATEGORIES = "variant_categories";
    public static final String PARAM_VARIANT_SUB_CATEGORIES = "variant_sub_categories";

    public static final String PARAM_STOCK_STATUS = "stock_status";

    public static final String PARAM_PRODUCT_CONFIG_COMBINATION = "config_combination";
    public static final String PARAM_PRODUCT_CONFIG_ATTRIBUTE1 = "config_attribute1";
    public static final String PARAM_PRODUCT_CONFIG_ATTRIBUTE2 = "config_attribute2";

    public static final String PARAM_UNIQUE_ID="uniqueid";
    public static final String PARAM_OTHER_ITEMS = "other_items";
    public static final String PARAM_FORM_URL = "form_url";

    /**
     * Package parsing copies these three keys from each package object as plain strings, without
     * numeric conversion.
     */
    public static final String PARAM_ONE_PIECE_CALCULATION = "ois_special_code_1";
    public static final String PARAM_ONE_MRP_PRICE = "ois_special_code_2";
    public static final String PARAM_TWO_WSP_PRICE = "ois_special_code_3";
    public static final String PARAM_PRODUCT_TYPE_CONFIGURABLE = "configurable";
    public static final String PARAM_PRODUCT_TYPE_SIMPLE = "simple";
    public static final String PARAM_PRODUCT_DETAIL_TYPE = "product_detail_type";
    public static final String PARAM_TAX_RATE = "tax_rate";

    /**
     * Same key as PARAM_TAX_RATE; the product-level tax rate is read through PARAM_TAX_RATE, and
     * each package's rate through this one, only when present.
     */
    public static final String PARAM_TAXRATE = "tax_rate";
    /**
     * Number of attribute labels in the most recently parsed product. It selects which
     * key-ordering branch runs, and it keeps its old value when the label array is missing or
     * empty.
     */
    private int AttributeLength = 0;
    /**
     * The hide-option value that flipping starts from. It is captured from
     * Tags.HideZolaAttribute_Options whenever that value was set by something other than the flip
     * method.
     */
    private static String hideOptionsBase = "";
    /**
     * The value the flip method last wrote into Tags.HideZolaAttribute_Options. It stays null
     * until the first flip, so the first call always captures the current Tags value as the base.
     */
    private static String hideOptionsApplied = null;

    public MultiAttributeProductService() {
    }

    /**
     * Attributes that arrive in reverse display order flip the hidden option: from its value as set,
     * so that several such products don't toggle it back and forth (also used by ProductDetailServiceNew
     * and StoreHomePageServiceNewTheme_copy).
     */
    static void flipHideOptionsForReversedAttributes() {
        // Recapture the base only when the current Tags value is not the one written last.
        // Example: with Tags "1" and applied null, base becomes "1" and Tags becomes "2". A second
        // call sees Tags "2" equal to applied, keeps base "1" and writes "2" again, so repeated
        // calls give the same result instead of alternating.
        if (!Tags.HideZolaAttribute_Options.equalsIgnoreCase(hideOptionsApplied)) {
            hideOptionsBase = Tags.HideZolaAttribute_Options;
        }
        // Only "1" and "2" swap; "0" or any other value leaves Tags unchanged.
        if (!hideOptionsBase.equalsIgnoreCase("0")) {
            if (hideOptionsBase.equalsIgnoreCase("1")) {
                Tags.HideZolaAttribute_Options = "2";
            } else if (hideOptionsBase.equalsIgnoreCase("2")) {
                Tags.HideZolaAttribute_Options = "1";
            }
        }
        // Record what was written so the next call can tell its own earlier output apart from a
        // new setting.
        hideOptionsApplied = Tags.HideZolaAttribute_Options;
    }

    //Product Details Service

    public ServerResponseVO getProductDetailVONamePare(Context context, ResponseVO mResponseVO, String productId, String groupId,
                                                       String deviceId, String device, String Url, String pageNo,
                                                       String supplier_ids, boolean fetchOnline) {
        // If anything below throws, this object is returned as it stood at that moment, since the
        // catch does not touch it.
        ServerResponseVO serverResponseVO = new ServerResponseVO();
        DBService dbService = new DBService();
        // The request object is built, logged and passed to sendRequest, but the data itself is
        // requested through the GET URL built below.
        ProductDetialInfo productDetialInfo = new ProductDetialInfo(productId, groupId, Tags.SUPPLIER_ID,
                deviceId, device, Url, pageNo, supplier_ids);
        RequestFactory requestFactory = new RequestFactory();
        JSONObject requestJSON;

        requestJSON = requestFactory.getFinalRequestObject(productDetialInfo);
        Utility.debugger("jvs detail requestJSON " + requestJSON.toString());
        Utility.debugger("jvs detail fetchOnline..." + fetchOnline);
        // The group id for the GET URL comes from this preference file; when none was saved,
        // group_id is sent with an empty value.
        SharedPreferences sharedPreField = context.getSharedPreferences(Tags.TAG_GROUP_ID_WITH_GET_METHOD,
                Context.MODE_PRIVATE);

        String group_id_get_method = sharedPreField.getString(Tags.GROUP_ID_GET_METHOD, "");
        // The query string carries seller, group, product and location ids; product_slug is always
        // sent with no value, and CommonClass.URL_AllURL receives the complete string.
        String mUrl = CommonClass.URL_AllURL(AllURL.NEW_CRM1_URL + Tags.NewGETProductDetailsWebservice +
                "?seller_id=" + Tags.SUPPLIER_ID +
                "&group_id=" + group_id_get_method +
                "&productid=" + productId +
                "&product_slug=" +
                "&location_id=" + Tags.LOCATIONWITHID);
        Utility.debugger("jvs detail URL..." + mUrl);

        try {
            // Online mode always hits the network, then stores the raw response through DBService
            // under mResponseVO, so a later offline call with the same response id can reuse it.
            if (fetchOnline) {
                JSONObject responseJSON = sendRequest(mUrl, requestJSON);
                Utility.debugger("jvs detail url fetchOnline if.." + AllURL.NEW_CRM1_URL + Tags.ProductDetailsWebservice);
                serverResponseVO = parseResponse(context, responseJSON);
                mResponseVO.setResponse(responseJSON.toString());
                dbService.setResponseInDB(context, mResponseVO);
            } else {
                // Offline mode looks in the cache by mResponseVO's response id; a null mResponseVO
                // skips the lookup.
                ResponseVO responseVO = null;
                if (mResponseVO != null) {
                    Utility.debugger("jvs detail response from DB fetchOnline else..."
                            + mResponseVO.getResponseId());
                    responseVO = dbService.getResponseFromDB(context,
                            mResponseVO.getResponseId());
                }
                // On a cache hit the stored string is parsed back into JSON, so cached and fresh
                // responses go through the same parseResponse path.
                if (responseVO != null) {
                    Utility.debugger("jvs detail response from server if fetchOnline else..."
                            + mResponseVO.getResponseId());
                    String response = responseVO.getResponse();
                    serverResponseVO = parseResponse(context, new JSONObject(response));
                } else {
                    Utility.debugger("jvs detail response from server else fetchOnline else..."
                            + mResponseVO.getResponseId());
                    // On a cache miss the method falls back to the network and fills the cache, as
                    // online mode does.
                    JSONObject responseJSON = sendRequest(mUrl, requestJSON);
                    serverResponseVO = parseResponse(context, responseJSON);
                    mResponseVO.setResponse(responseJSON.toString());
                    dbService.setResponseInDB(context, mResponseVO);
                }
            }
        } catch (Exception e) {
            // Failures end here, including an exception rethrown by sendRequest and a database
            // error after parsing; the caller gets either the empty default or an already parsed
            // result.
            e.printStackTrace();
            ProductDetailVO productDetailVO = new ProductDetailVO();
            productDetailVO.setStatus(false);
            productDetailVO.setMsg("exception");
        }
        return serverResponseVO;
    }

    /**
     * Performs an HTTP GET of the given URL through HttpConnector and returns the parsed JSON;
     * requestJSON is accepted but not sent. Exceptions are printed and rethrown, so the caller
     * decides on the fallback.
     */
    public JSONObject sendRequest(String url, JSONObject requestJSON) throws Exception {
        JSONObject responseJSON = null;
        try {
            responseJSON = HttpConnector.getMethodForAllData(url, false);
            Utility.debugger("jvs detail Response..." + responseJSON.toString());
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }

        return responseJSON;
    }

    public ServerResponseVO parseResponse(Context context, JSONObject responseJSON) {
        // The result's status is a string although the server's status is read as an int. Any
        // missing data object, status or msg throws, and the catch below returns the VO filled
        // only as far as it got.
        ServerResponseVO mResponseVO = new ServerResponseVO();
        try {
            Utility.debugger("jvs detail response detail..." + responseJSON.toString());
            int status_val = responseJSON.getJSONObject(PARAM_DATA).getInt(PARAM_STATUS);
            // A status of 0 yields status "0" with data.msg and no data. Any other number yields
            // "1", data.msg and the ProductDetailVO parsed from data.details.
            if (status_val == 0) {
                mResponseVO.setStatus("0");
                mResponseVO.setMsg(responseJSON.getJSONObject(PARAM_DATA).getString("msg"));
            } else {
                mResponseVO.setStatus("1");
                mResponseVO.setMsg(responseJSON.getJSONObject(PARAM_DATA).getString("msg"));
                JSONObject mJsonObject = responseJSON.getJSONObject(PARAM_DATA).getJSONObject(PARAM_DETAILS);
                // Detail-parsing errors are caught here on their own, so the status and message
                // already set stay in the result.
                try {
                    ProductDetailVO mProductDetailVO = parseDirectJSONObject(context, mJsonObject);
                    mResponseVO.setData(mProductDetailVO);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mResponseVO;
    }

    /**
     * Parses the product details object into a ProductDetailVO.
     */
    public ProductDetailVO parseDirectJSONObject(Context context, JSONObject responseData) {
        // Each field is read in its own try block, so a missing or mistyped key leaves only that
        // field unset and parsing goes on. org.json getString turns numbers into text, while
        // getDouble and getInt parse numeric strings and throw on empty text; that is why several
        // fields test for "" first.
        JSONArray jArray;
        JSONObject jObject;
        // Attribute labels in server order; the package block walks this list to look up each
        // package's option ids.
        ArrayList<AttributeVO> tempSizeList = new ArrayList<AttributeVO>(0);
        ArrayList<PackageVO> packageVOList = new ArrayList<PackageVO>(0);
        // Attribute key mapped to its options in server order.
        HashMap<String, ArrayList<SubAttributeVO>> arraySub = new HashMap<String, ArrayList<SubAttributeVO>>(0);
        // Attribute key mapped to an option-id-to-option map, used to turn a package's option id
        // into a title.
        HashMap<String, HashMap<String, SubAttributeVO>> subAttributeMap = new HashMap<String, HashMap<String, SubAttributeVO>>(0);
        ProductDetailVO mProductDetailVO = new ProductDetailVO();
        try {
            // Status true is set before any field is read, so the returned VO reports success even
            // when every later read fails.
            mProductDetailVO.setStatus(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mProductDetailVO.setProduct_name(responseData.getString(PARAM_NAME));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // product_weight is optional; without it the VO's weight keeps its default.
            if (responseData.has("product_weight")) {
                mProductDetailVO.setWeight(responseData.getString("product_weight"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mProductDetailVO.setSmallImageUrl(responseData.getString(PARAM_IMAGE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mProductDetailVO.setUpcNumber(responseData.getString(PARAM_UPC));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mProductDetailVO.setSku(responseData.getString(PARAM_SKU));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // srp must be numeric or numeric text; empty text makes getDouble throw and leaves it
            // unset.
            mProductDetailVO.setSrp(responseData.getDouble(PARAM_SRP));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The product id also becomes the initially selected package id and the Magento id.
            // Packages later copy it through getProductId, so it has to be set before the package
            // block.
            mProductDetailVO.setProductId(responseData.getString(PARAM_PRODUCT_ID));
            mProductDetailVO.setSelectedPakageId(responseData.getString(PARAM_PRODUCT_ID));
            mProductDetailVO.setMagentoId(responseData.getString(PARAM_PRODUCT_ID));

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            mProductDetailVO.setTypeId(responseData.getString(PARAM_TYPE_ID));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mProductDetailVO.setDescription(responseData.getString(PARAM_PRODUCT_LONG_DESCRIPTION));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try { // this is one extra key shortdescription
            mProductDetailVO.setShortdescription(responseData.getString(PARAM_PRODUCT_DESCRIPTION));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mProductDetailVO.setUrl(responseData.getString(PARAM_URL));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mProductDetailVO.setProductPickuponly(responseData.getString(PARAM_PRODUCT_PICKUPONLY));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mProductDetailVO.setPickupCod(responseData.getString(PARAM_PICKUP_COD));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mProductDetailVO.setCustomAttStock(responseData.getString(PARAM_CUSTOM_ATTRIBUTE_STOCK));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // qty_increment is optional; without it the VO's increment keeps its default.
            if (responseData.has(PARAM_QTY_INCREMENT)) {
                mProductDetailVO.setQtyIncrement(responseData.getString(PARAM_QTY_INCREMENT));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mProductDetailVO.setPickuponlyMsg(responseData.getString(PARAM_PRODUCT_PICKUPONLY_MSG));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // minimum_quantity is logged and then stored as text; if the key is missing, both
            // steps are skipped.
            Log.v("log_tag","All Minimum Quantity "+responseData.getString(PARAM_MINIMUM_QTY));
            mProductDetailVO.setMinimumQty(String.valueOf(responseData.getString(PARAM_MINIMUM_QTY)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mProductDetailVO.setMaximumQty(String.valueOf(responseData.getString(PARAM_MAXIMUM_QTY)));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mProductDetailVO.setMain_title(responseData.getString(PARAM_MAIN_TITLE));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Now available Stock
        try {
            // getInt accepts an integer or numeric text and drops any fraction; any other value
            // leaves the stock at the VO default.
            mProductDetailVO.setAvailableStock(responseData.getInt(PARAM_AVAILABLE_STOCK));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The product-level stock status is kept as text, while each package's is read as an
            // int.
            mProductDetailVO.setStockStatus(responseData.getString(PARAM_STOCK_STATUS));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mProductDetailVO.setProductdetailtype(responseData.getString(PARAM_PRODUCT_DETAIL_TYPE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mProductDetailVO.setProductHomeType(responseData.getString(PARAM_PRODUCT_HOME_TYPE));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mProductDetailVO.setCashondelivery(responseData.getString(PARAM_COD));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // An absent one-click flag is stored as an empty string, so the VO holds a value
            // either way.
            if (responseData.has(PARAM_CHECKOUT_BUTTON_DISPLAY)) {
                mProductDetailVO.setCheckout_one_click_button(responseData.getString(PARAM_CHECKOUT_BUTTON_DISPLAY));
            } else {
                mProductDetailVO.setCheckout_one_click_button("");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mProductDetailVO.setProduct_returnable(responseData.getString(PARAM_PRODUCT_RETURNABLE));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mProductDetailVO.setStr_SpecialCode1(responseData.getString(PARAM_SPECIAL_CODE1));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mProductDetailVO.setProduct_return_days(responseData.getString(PARAM_PRODUCT_RETURN_DAYS));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mProductDetailVO.setReturn_days(responseData.getString(PARAM_RETURN_DAYS));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mProductDetailVO.setAvg_rating(responseData.getString(PARAM_AVG_RATINGS));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            mProductDetailVO.setTotal_rating(responseData.getString(PARAM_TOTAL_RATINGS));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mProductDetailVO.setTotal_reviews(responseData.getString(PARAM_TOTAL_REVIEWS));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // When TAG_PRICE_DISPLAY_ANOTHER_USER is set, a non-empty price string makes the each
            // price come from custom_highest_price. When the flag is off, the plain price is used.
            if (Tags.TAG_PRICE_DISPLAY_ANOTHER_USER) {
                if (responseData.getString(PARAM_PRICE).equalsIgnoreCase("")) {
                    mProductDetailVO.setEachPrice(responseData.getDouble(PARAM_PRICE));
                } else {
                    mProductDetailVO.setEachPrice(responseData.getDouble("custom_highest_price"));
                }
            } else {
                mProductDetailVO.setEachPrice(responseData.getDouble(PARAM_PRICE));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mProductDetailVO.setIs_in_wishlist(responseData.getString("is_in_wishlist"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // The main each price is parsed from the price text with Double.valueOf; empty or
            // non-numeric text throws and leaves it unset, independent of the each price above.
            mProductDetailVO.setMainEachprice(Double.valueOf(responseData.getString(PARAM_PRICE)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Same text-based parse for the main special price; an empty specialprice leaves it
            // unset here even though the special price below becomes 0.
            mProductDetailVO.setMainSpecialPrice(Double.valueOf(responseData.getString(PARAM_SPECIAL_PRICE)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mProductDetailVO.setTaxRate(responseData.getString(PARAM_TAX_RATE));
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Tags are stored only when the array has entries. A tag missing title or color_code
            // stops the loop before the list is stored, so no tags are kept at all.
            jArray = responseData.getJSONArray(PARAM_PRODUCT_TAG);
            ArrayList<ProductTagVO> productTagVOs = new ArrayList<ProductTagVO>(0);
            if (jArray.length() != 0) {
                for (int i = 0; i < jArray.length(); i++) {
                    JSONObject cat = jArray.getJSONObject(i);
                    ProductTagVO productTagVO = new ProductTagVO();
                    productTagVO.setTitle(cat.getString(PARAM_TAG_TITLE));
                    productTagVO.setColor_code(cat.getString(PARAM_COLOR_CODE));
                    productTagVOs.add(productTagVO);
                }
                mProductDetailVO.setProductTagVOS(productTagVOs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without a special price value the remaining details are not parsed.
        boolean noSpecialPrice;
        // The special-price read gates everything after it: a missing key returns here with only
        // the fields above set.
        try {
            // The flag is true only for an empty string, because the two further checks always
            // hold then. Example: "" gives special price 0, "12.50" gives 12.5 through getDouble,
            // and "0" also reaches getDouble and gives 0.
            noSpecialPrice = responseData.getString(PARAM_SPECIAL_PRICE).equalsIgnoreCase("") && !responseData.getString(PARAM_SPECIAL_PRICE).equalsIgnoreCase("0") && !responseData.getString(PARAM_SPECIAL_PRICE).equalsIgnoreCase("0.00");
        } catch (Exception e) {
            e.printStackTrace();
            return mProductDetailVO;
        }
        if (noSpecialPrice) {
            mProductDetailVO.setSpecialPrice(0);
        } else {
            try {
                mProductDetailVO.setSpecialPrice(responseData.getDouble(PARAM_SPECIAL_PRICE));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            // Empty group price or discount text is stored as 0, which avoids the exception
            // getDouble would raise on ""; a missing key leaves the value unset.
            if (!responseData.getString(PARAM_GROUP_PRICE).equalsIgnoreCase("")) {
                mProductDetailVO.setGroupPrice(responseData.getDouble(PARAM_GROUP_PRICE));
            } else {
                mProductDetailVO.setGroupPrice(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (!responseData.getString(PARAM_DISCOUNT).equalsIgnoreCase("")) {
                mProductDetailVO.setDiscount(responseData.getDouble(PARAM_DISCOUNT));
            } else {
                mProductDetailVO.setDiscount(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Image URLs and then the play_url of each video go into one list, images first. If
            // product_image is missing, videos are skipped too, and a video entry without play_url
            // stops the block before any list is stored.
            jArray = responseData.getJSONArray(PARAM_PRODUCT_IMAGES);
            ArrayList<String> imageUrl = new ArrayList<String>(0);
            for (int i = 0; i < jArray.length(); i++) {
                imageUrl.add(jArray.getString(i));
            }
            if (responseData.has(PARAM_VIDOE_URL)) {
                jArray = responseData.getJSONArray(PARAM_VIDOE_URL);
                ArrayList<String> youtubelist = new ArrayList<String>(0);
                for (int i = 0; i < jArray.length(); i++) {
                    imageUrl.add(jArray.getJSONObject(i).getString("play_url"));
                }
            }
            mProductDetailVO.setImageUrls(imageUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Each label's key must also be a key in attribute_options holding an array of
            // id/title options. A missing key aborts the block before the lists and maps are
            // stored on the VO, though the static keys may already have changed.
            jArray = responseData.getJSONArray(PARAM_ATTRIBUTE_LABLE);
            if (jArray != null && jArray.length() > 0) {
                jObject = responseData.getJSONObject(PARAM_ATTRIBUTE_OPTIONS);
                // The raw label and option JSON are kept as strings and later copied into every
                // package.
                mProductDetailVO.setAttributeLableJSON(jArray.toString());
                mProductDetailVO.setAttributeOptionJSON(jObject.toString());
                Log.v("log_tag", "Here we defined Length " + jArray.length());
                AttributeLength = jArray.length();
                String First = "", Second = "";
                // true while the attribute keys are taken in the order the server sends them
                boolean addToSize = true;
                // Which branch runs is fixed for the whole loop, because it depends only on
                // AttributeLength and the Tags display settings; addToSize therefore ends with
                // that branch's value.
                for (int i = 0; i < jArray.length(); i++) {
                    AttributeVO tmpSizeVO = new AttributeVO();
                    tmpSizeVO.setId(jArray.getJSONObject(i).getString(PARAM_ID));
                    tmpSizeVO.setTitle(jArray.getJSONObject(i).getString(PARAM_TITLE));
                    tmpSizeVO.setKey(jArray.getJSONObject(i).getString(PARAM_KEY));

                    // With two or more labels and a display order configured, only the first two
                    // keys are captured, and the choice of colour and size keys waits until after
                    // the loop. A third or later label still has its options parsed but never
                    // becomes PARAM_COLOR or PARAM_SIZES.
                    if (AttributeLength >= 2 && (!Tags.FirstDisplayInDetailsPage.equalsIgnoreCase("") || !Tags.SecondDisplayInDetailsPage.equalsIgnoreCase(""))) {
                        First = jArray.getJSONObject(0).getString(PARAM_KEY);
                        Second = jArray.getJSONObject(1).getString(PARAM_KEY);
                        Log.v("log_tag", "Attribute list 3 Here " + First);
                        Log.v("log_tag", "Attribute list 4 Here " + Second);
                        addToSize = false;
                    } else if (AttributeLength >= 2) {
                        if (i == 0) {
                            PARAM_COLOR = jArray.getJSONObject(0).getString(PARAM_KEY);
                            First = jArray.getJSONObject(0).getString(PARAM_KEY);
                            Log.v("log_tag", "Attribute list 1 Here " + jArray.getJSONObject(0).getString(PARAM_KEY));
                        } else if (i == 1) {
                            PARAM_SIZES = jArray.getJSONObject(1).getString(PARAM_KEY);
                            Second = jArray.getJSONObject(1).getString(PARAM_KEY);
                            Log.v("log_tag", "Attribute list 2 Here " + jArray.getJSONObject(1).getString(PARAM_KEY));
                        }

                        addToSize = true;
                    } else if (AttributeLength == 1) {
                        First = jArray.getJSONObject(0).getString(PARAM_KEY);
                        addToSize = false;

                        Log.v("log_tag", "Attribute list 5 Here " + First);
                    }
                    GET_KEY = jArray.getJSONObject(i).getString(PARAM_KEY);
                    ArrayList<SubAttributeVO> tempSubSizeList = new ArrayList<SubAttributeVO>(0);
                    // Throws if attribute_options has no array under this key, which abandons the
                    // rest of the attribute block.
                    JSONArray optionArray = jObject.getJSONArray(tmpSizeVO.getKey());
                    HashMap<String, SubAttributeVO> tempSubSizeMap = new HashMap<String, SubAttributeVO>(0);
                    // Each option is recorded both in order, for the option lists, and by id, for
                    // the package lookup below. A repeated id keeps only the last option in the
                    // map but both in the list.
                    for (int j = 0; j < optionArray.length(); j++) {
                        SubAttributeVO subAttributeVO = new SubAttributeVO();
                        subAttributeVO.setId(optionArray.getJSONObject(j).getString(PARAM_ID));
                        subAttributeVO.setTitle(optionArray.getJSONObject(j).getString(PARAM_TITLE));
                        subAttributeVO.setParent_key(tmpSizeVO.getKey());
                        tempSubSizeList.add(subAttributeVO);
                        tempSubSizeMap.put(subAttributeVO.getId(), subAttributeVO);
                    }
                    subAttributeMap.put(tmpSizeVO.getKey(), tempSubSizeMap);
                    arraySub.put(tmpSizeVO.getKey(), tempSubSizeList);
                    tempSizeList.add(tmpSizeVO);
                }
                // Decides which key is colour, shown first, and which is size. Example: labels
                // arrive as color then size, while Tags sets size to display first and color
                // second. First "color" then matches the second setting and Second "size" the
                // first, so the reversed branch runs: the hide option flips, PARAM_COLOR becomes
                // "size" and PARAM_SIZES becomes "color". Keys matching neither setting fall back
                // to server order.
                if (AttributeLength >= 2) {
                    if (addToSize) {
                        PARAM_COLOR = First;
                        PARAM_SIZES = Second;
                    } else if (First.equalsIgnoreCase(Tags.FirstDisplayInDetailsPage)
                            && Second.equalsIgnoreCase(Tags.SecondDisplayInDetailsPage)) {
                        PARAM_COLOR = First;
                        PARAM_SIZES = Second;
                    } else if (First.equalsIgnoreCase(Tags.SecondDisplayInDetailsPage)
                            && Second.equalsIgnoreCase(Tags.FirstDisplayInDetailsPage)) {
                        // attributes arrive in reverse display order, so the hidden option flips too
                        flipHideOptionsForReversedAttributes();
                        PARAM_COLOR = Second;
                        PARAM_SIZES = First;
                    } else {
                        PARAM_COLOR = First;
                        PARAM_SIZES = Second;
                    }
                } else if (AttributeLength == 1) {
                    PARAM_COLOR = First;
                }
                mProductDetailVO.setSubAttributesMap(subAttributeMap);
                mProductDetailVO.setAttributeList(tempSizeList);
                mProductDetailVO.setSubAttributeVOHashMap(arraySub);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Each package object describes one purchasable variant. A missing package_details
            // array leaves the package list unset, and an error reading a package object outside
            // the inner try blocks drops the whole list.
            jArray = responseData.getJSONArray(PARAM_PACKAGE_DETAILS);
            for (int i = 0; i < jArray.length(); i++) {
                PackageVO mPackageVO = new PackageVO();
                try {
                    // The whole package JSON is kept as text alongside the parsed fields.
                    mPackageVO.setPackageDetialJSON(jArray.getJSONObject(i).toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    mPackageVO.setPurchaseTypeId(jArray.getJSONObject(i).getString(PARAM_PURCHASE_TYPE_ID));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    mPackageVO.setSku(jArray.getJSONObject(i).getString(PARAM_SKU));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    mPackageVO.setPackagePrice(jArray.getJSONObject(i).getDouble(PARAM_PRICE));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    // An empty special price is stored as 0; a missing key leaves it unset.
                    if (!jArray.getJSONObject(i).getString(PARAM_SPECIAL_PRICE).equalsIgnoreCase("")) {
                        mPackageVO.setSpecialPrice(jArray.getJSONObject(i).getDouble(PARAM_SPECIAL_PRICE));
                    } else {
                        mPackageVO.setSpecialPrice(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // weight, dimensions and cube are read only when present, so packages without them
                // keep the VO defaults.
                if (jArray.getJSONObject(i).has(PARAM_WEIGHT)) {
                    try {
                        mPackageVO.setWeight(jArray.getJSONObject(i).getString(PARAM_WEIGHT));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                try {
                    if (!jArray.getJSONObject(i).getString(PARAM_DISCOUNT).equalsIgnoreCase("")) {
                        mPackageVO.setDiscount(jArray.getJSONObject(i).getDouble(PARAM_DISCOUNT));
                    } else {
                        mPackageVO.setDiscount(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Minimum and increment quantities are read as doubles. The maximum is stored
                    // both as an int, truncated by getInt if fractional, and as text.
                    mPackageVO.setMinimumQuantity(jArray.getJSONObject(i).getDouble(PARAM_MINIMUM_QTY));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // tax_rate is stored as an empty string when absent.
                    if (jArray.getJSONObject(i).has(PARAM_TAXRATE)) {
                        mPackageVO.setTaxRate(jArray.getJSONObject(i).getString(PARAM_TAXRATE));
                    } else {
                        mPackageVO.setTaxRate("");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    mPackageVO.setIncrementQuantity(jArray.getJSONObject(i).getDouble(PARAM_QTY_INCREMENT));
                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {
                    mPackageVO.setMaximumQuantity(jArray.getJSONObject(i).getInt(PARAM_MAXIMUM_QTY));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    mPackageVO.setMaximumQty(jArray.getJSONObject(i).getString(PARAM_MAXIMUM_QTY));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (jArray.getJSONObject(i).has("dimensions")) {
                    try {
                        mPackageVO.setDimensions(jArray.getJSONObject(i).getString("dimensions"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (jArray.getJSONObject(i).has("cube")) {
                    try {
                        mPackageVO.setCube(jArray.getJSONObject(i).getString("cube"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                try {
                    JSONArray tempArray = jArray.getJSONObject(i).getJSONArray(PARAM_PRODUCT_IMAGES_URL);
                    ArrayList<String> imageUrl = new ArrayList<String>(0);
                    for (int j = 0; j < tempArray.length(); j++) {
                        imageUrl.add(tempArray.getString(j));
                    }
                    mPackageVO.setImageUrls(imageUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Reassigns the product's main title on every package pass, with the same
                    // value read earlier.
                    mProductDetailVO.setMain_title(responseData.getString(PARAM_MAIN_TITLE));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Package stock status is read as an int, unlike the product-level one stored
                    // as text.
                    mPackageVO.setStockStatus(jArray.getJSONObject(i).getInt(PARAM_STOCK_STATUS));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // setSize runs once per attribute key, so the stored size is the package's
                    // value for the last label. A package lacking one of the keys stops the loop
                    // at that key.
                    for (int s = 0; s < tempSizeList.size(); s++) {
                        mPackageVO.setSize(jArray.getJSONObject(i).getString(tempSizeList.get(s).getKey()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    mPackageVO.setAvailableStock(jArray.getJSONObject(i).getInt(PARAM_AVAILABLE_STOCK));
                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {
                    // child_id is stored as both the unique ID and the child ID, while uniqueid
                    // goes into the sub product id.
                    mPackageVO.setUniqueID(jArray.getJSONObject(i).getString(PARAM_PRODUCT_CHILD_ID));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    mPackageVO.setSubProductId(jArray.getJSONObject(i).getString(PARAM_UNIQUE_ID));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    mPackageVO.setStr_ChildID(jArray.getJSONObject(i).getString(PARAM_PRODUCT_CHILD_ID));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // These three values start at 0 for every freshly parsed package.
                    mPackageVO.setPlusMinus(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    mPackageVO.setPieceCalculation(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    mPackageVO.setNormalPiece(0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The ois_special_code keys are copied as text with no parsing.
                    mPackageVO.setDisplayPieceCalculation(jArray.getJSONObject(i).getString(PARAM_ONE_PIECE_CALCULATION));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    mPackageVO.setOneMRPPrice(jArray.getJSONObject(i).getString(PARAM_ONE_MRP_PRICE));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    mPackageVO.setTwoWSPPrice(jArray.getJSONObject(i).getString(PARAM_TWO_WSP_PRICE));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    mPackageVO.setConfigCombiNation(jArray.getJSONObject(i).getString(PARAM_PRODUCT_CONFIG_COMBINATION));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    mPackageVO.setConfigAttribute1(jArray.getJSONObject(i).getString(PARAM_PRODUCT_CONFIG_ATTRIBUTE1));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    mPackageVO.setConfigAttribute2(jArray.getJSONObject(i).getString(PARAM_PRODUCT_CONFIG_ATTRIBUTE2));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Every package gets the same label and option JSON strings as the product, or
                    // whatever the product holds if the attribute block stored none.
                    mPackageVO.setJSONLabel(mProductDetailVO.getAttributeLableJSON());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    mPackageVO.setJSONOptions(mProductDetailVO.getAttributeOptionJSON());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The colour and size codes are read under the keys chosen by the attribute
                    // block, so with the reversed ordering the colour code is the package's value
                    // for the second label.
                    mPackageVO.setColorCode(jArray.getJSONObject(i).getString(PARAM_COLOR));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    mPackageVO.setSizeCode(jArray.getJSONObject(i).getString(PARAM_SIZES));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    mPackageVO.setDescription(jArray.getJSONObject(i).getString(PARAM_PRODUCT_LONG_DESCRIPTION));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    if (!jArray.getJSONObject(i).getString(PARAM_GROUP_PRICE).equalsIgnoreCase("")) {
                        mPackageVO.setGroupPrice(jArray.getJSONObject(i).getDouble(PARAM_GROUP_PRICE));
                    } else {
                        mPackageVO.setGroupPrice(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // Copies the product id set earlier onto each package.
                    mPackageVO.setProductId(mProductDetailVO.getProductId());
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Builds a map from attribute key to this package's selected option. Example:
                // package {"color":"12"} with color options [{id "12", title "Red"}] maps color to
                // option 12 titled Red. An id absent from subAttributeMap makes the title lookup
                // throw, and only that attribute is left out.
                HashMap<String, SubAttributeVO> map = new HashMap<String, SubAttributeVO>(0);
                for (int s = 0; s < tempSizeList.size(); s++) {
                    try {
                        SubAttributeVO vo = new SubAttributeVO();
                        vo.setParent_key(tempSizeList.get(s).getKey());
                        vo.setId(jArray.getJSONObject(i).getString(tempSizeList.get(s).getKey()));
                        vo.setTitle(subAttributeMap.get(tempSizeList.get(s).getKey()).get(vo.getId()).getTitle());
                        map.put(tempSizeList.get(s).getKey(), vo);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                mPackageVO.setAttributeMap(map);
                packageVOList.add(mPackageVO);
            }
            mProductDetailVO.setPackageList(packageVOList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Form links, variant categories and sub variant categories are optional. When
            // present, each entry's fields are read separately, so an entry missing one still
            // lands in the list.
            if (responseData.has(PARAM_FORM_URL)) {
                jArray = responseData.getJSONArray(PARAM_FORM_URL);
                ArrayList<FormURLVO> formURLVOList = new ArrayList<FormURLVO>(0);
                for (int j = 0; j < jArray.length(); j++) {
                    FormURLVO mFormURLVO = new FormURLVO();
                    try {
                        mFormURLVO.setName(jArray.getJSONObject(j).getString(PARAM_NAME));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        mFormURLVO.setUrl(jArray.getJSONObject(j).getString(PARAM_URL));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    formURLVOList.add(mFormURLVO);
                }
                mProductDetailVO.setFormURLList(formURLVOList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (responseData.has(PARAM_VARIANT_CATEGORIES)) {
                jArray = responseData.getJSONArray(PARAM_VARIANT_CATEGORIES);
                ArrayList<VariantCategoryVO> variantCategoryVOList = new ArrayList<VariantCategoryVO>(0);
                for (int j = 0; j < jArray.length(); j++) {
                    VariantCategoryVO mVariantCategoryVO = new VariantCategoryVO();
                    try {
                        mVariantCategoryVO.setName(jArray.getJSONObject(j).getString("name"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        mVariantCategoryVO.setId(jArray.getJSONObject(j).getString(PARAM_ID));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    variantCategoryVOList.add(mVariantCategoryVO);
                }
                mProductDetailVO.setVariantCategoryVOS(variantCategoryVOList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (responseData.has(PARAM_VARIANT_SUB_CATEGORIES)) {
                jArray = responseData.getJSONArray(PARAM_VARIANT_SUB_CATEGORIES);
                ArrayList<VariantCategoryVO> variantCategoryVOList = new ArrayList<VariantCategoryVO>(0);
                for (int j = 0; j < jArray.length(); j++) {
                    VariantCategoryVO mVariantCategoryVO = new VariantCategoryVO();
                    try {
                        mVariantCategoryVO.setName(jArray.getJSONObject(j).getString("name"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        mVariantCategoryVO.setId(jArray.getJSONObject(j).getString(PARAM_ID));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    variantCategoryVOList.add(mVariantCategoryVO);
                }
                mProductDetailVO.setSubvariantCategoryVOS(variantCategoryVOList);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A missing custom_option array leaves the custom option list unset; an empty array
            // stores an empty list.
            jArray = responseData.getJSONArray(PARAM_CUSTOM_OPTION);
            ArrayList<CustomOptionVO> mCustomOptionVOs = new ArrayList<CustomOptionVO>(0);
            for (int j = 0; j < jArray.length(); j++) {
                jObject = jArray.getJSONObject(j);
                CustomOptionVO mCustomOptionVO = new CustomOptionVO();
                ArrayList<OptionVO> mOptionVOs = new ArrayList<OptionVO>(0);
                try {
                    mCustomOptionVO.setId(jObject.getString(PARAM_ID));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    if (jObject.has(PARAM_INDEX)) {
                        mCustomOptionVO.setIndex(jObject.getString(PARAM_INDEX));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    mCustomOptionVO.setIs_required(jObject.getString(PARAM_IS_REQUIRED));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    mCustomOptionVO.setName(jObject.getString(PARAM_NAME));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    mCustomOptionVO.setType(jObject.getString("type"));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    mCustomOptionVO.setPrice(jObject.getDouble(PARAM_PRICE));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Each custom option is added before its nested option array is parsed, so it
                // appears even when option is missing; in that case its option list is never set.
                mCustomOptionVOs.add(mCustomOptionVO);
                try {
                    JSONArray optionArray = jObject.getJSONArray(PARAM_OPTION);
                    for (int total_option = 0; total_option < optionArray.length(); total_option++) {
                        // jObject is reassigned to each nested option; the outer entry is not read
                        // again after this point, and the next outer pass reloads it from jArray.
                        jObject = optionArray.getJSONObject(total_option);
                        OptionVO mOptionVO = new OptionVO();
                        try {
                            mOptionVO.setValue(jObject.getString(PARAM_VALUE));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            mOptionVO.setName(jObject.getString(PARAM_NAME));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            mOptionVO.setType(jObject.getString("type"));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            mOptionVO.setPrice(jObject.getDouble(PARAM_PRICE));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            // pstock is kept as text.
                            mOptionVO.setpStock(jObject.getString(PARAM_PSTOCK));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mOptionVOs.add(mOptionVO);
                    }
                    mCustomOptionVO.setmOptionVOs(mOptionVOs);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            mProductDetailVO.setCustomOptionList(mCustomOptionVOs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The VO is returned with whatever was parsed; nothing in it marks which fields were
        // missing.
        return mProductDetailVO;
    }

}
