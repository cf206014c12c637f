/*
 * Carries every filter of a product search or category listing together with user and device
 * identity, and serialises them into one flat JSON object. The filters are category, search text,
 * price bounds, attributes, paging, sort, group and type. The constructor only stores the fourteen
 * strings, and generateRequest writes each under its fixed key, adding the seller id from Tags.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class GetCategoryProductInfoNew extends ParentRequestVO {
  public static final String PARAM_SORT_TYPE = "sort_type";
  public static final String PARAM_CATEGORY_ID = "categoryid";
  public static final String PARAM_PRODUCT_ID = "productid";
  public static final String PARAM_TYPE = "type";
  public static final String PARAM_PAGE_NUMBER = "page_number";
  public static final String PARAM_SEARCH_WORD = "q";
  public static final String PARAM_MIN_PRICE = "min_price";
  public static final String PARAM_MAX_PRICE = "max_price";
  public static final String PARAM_ATTRIBUTES = "attributes";
  String mStringCategoryId, mStringUserId, mStringEmail, mStringPageCount, mStringSortType, mStringGroupID, mStringType,
      mStringDeviceID, mStringDeviceType, mStringToken, mStringQ, mStringMinPrice, mStringMaxPrice, attributeJSON;

  /**
   * Argument order differs from field order, and all fourteen are Strings, so a swapped argument
   * still compiles. For instance, the search word is the second argument and the user id the
   * sixth.
   */
  public GetCategoryProductInfoNew(String mStringCategoryId, String mStringQ, String mStringMinPrice,
      String mStringMaxPrice, String attributeJSON, String mStringUserId, String mStringEmail, String mStringPageCount,
      String mStringSortType, String mStringGroupID, String mStringType, String mStringDeviceID,
      String mStringDeviceType, String mStringToken) {
    this.mStringCategoryId = mStringCategoryId;
    this.mStringQ = mStringQ;
    this.mStringMinPrice = mStringMinPrice;
    this.mStringMaxPrice = mStringMaxPrice;
    this.attributeJSON = attributeJSON;
    this.mStringUserId = mStringUserId;
    this.mStringEmail = mStringEmail;
    this.mStringPageCount = mStringPageCount;
    this.mStringSortType = mStringSortType;
    this.mStringGroupID = mStringGroupID;
    this.mStringType = mStringType;
    this.mStringDeviceID = mStringDeviceID;
    this.mStringDeviceType = mStringDeviceType;
    this.mStringToken = mStringToken;
  }

  @Override public JSONObject generateRequest() {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("seller_id", Tags.SUPPLIER_ID);
      jsonObject.put(PARAM_CATEGORY_ID, mStringCategoryId);
      jsonObject.put(PARAM_SEARCH_WORD, mStringQ);
      jsonObject.put(PARAM_MIN_PRICE, mStringMinPrice);
      jsonObject.put(PARAM_MAX_PRICE, mStringMaxPrice);
      // attributeJSON is put as a String, so the receiver gets the attributes as an escaped JSON
      // string inside this object, not as a nested object or array.
      jsonObject.put(PARAM_ATTRIBUTES, attributeJSON);
      jsonObject.put("userid", mStringUserId);
      jsonObject.put("email", mStringEmail);
      jsonObject.put(PARAM_PAGE_NUMBER, mStringPageCount);
      jsonObject.put(PARAM_TYPE, mStringType);
      jsonObject.put("group_id", mStringGroupID);
      jsonObject.put(PARAM_SORT_TYPE, mStringSortType);
      // A null device id, type or token makes org.json leave that key out rather than send it.
      jsonObject.put("device_id", mStringDeviceID);
      jsonObject.put("device_type", mStringDeviceType);
      jsonObject.put("device_token", mStringToken);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return jsonObject;
  }
}
