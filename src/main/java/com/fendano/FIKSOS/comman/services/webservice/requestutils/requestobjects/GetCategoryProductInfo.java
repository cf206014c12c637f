/*
 * Holds the arguments for a category product listing and turns them into a flat JSON request. The
 * constructor only stores the values, and generateRequest copies them under fixed keys along with
 * the seller id from Tags.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class GetCategoryProductInfo extends ParentRequestVO {
  public static final String PARAM_SORT_TYPE = "sort_type";
  public static final String PARAM_CATEGORY_ID = "categoryid";
  public static final String PARAM_PRODUCT_ID = "productid";
  public static final String PARAM_PAGE_NUMBER = "page_number";
  /**
   * GetRelatedProductInfo reads this key together with PARAM_PRODUCT_ID and PARAM_PAGE_NUMBER, so
   * editing any of them changes that request as well.
   */
  public static final String PARAM_PRODUCT_NEWID = "product_id";
  String mStringCategoryId, mStringProductId, mStringUserId, mStringEmail, mStringPageCount, mStringShortType;

  public GetCategoryProductInfo(String mStringCategoryId, String mStringProductId, String mStringUserId,
      String mStringEmail, String mStringPageCount, String mStringShortType) {
    this.mStringCategoryId = mStringCategoryId;
    this.mStringProductId = mStringProductId;
    this.mStringUserId = mStringUserId;
    this.mStringEmail = mStringEmail;
    this.mStringPageCount = mStringPageCount;
    this.mStringShortType = mStringShortType;
  }

  @Override public JSONObject generateRequest() {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("seller_id", Tags.SUPPLIER_ID);
      jsonObject.put(PARAM_CATEGORY_ID, mStringCategoryId);
      jsonObject.put(PARAM_PRODUCT_ID, mStringProductId);
      jsonObject.put("userid", mStringUserId);
      jsonObject.put("email", mStringEmail);
      // Values go in as given, with no trimming or number parsing. With org.json a null value
      // drops the key instead of sending null.
      jsonObject.put(PARAM_PAGE_NUMBER, mStringPageCount);
      jsonObject.put(PARAM_SORT_TYPE, mStringShortType);
    } catch (Exception e) {
      // The error is only printed, so the caller may get back a partly filled object.
      e.printStackTrace();
    }
    return jsonObject;
  }
}
