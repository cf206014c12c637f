/*
 * Builds the order detail request from a seller id, user id and order id, all passed in by the
 * caller.
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import org.json.JSONObject;

public class GetOrdersDetailInfo extends ParentRequestVO {

  public static final String PARAM_ORDER_ID = "order_id";
  public static final String PARAM_USER_ID = "userid";
  public static final String PARAM_SELLER_ID = "seller_id";
  String userId, orderId, sellerId;

  /**
   * Unlike most requests here, the seller id comes from the caller rather than from Tags. The
   * argument order is seller, user, order.
   */
  public GetOrdersDetailInfo(String sellerId,String userId, String orderId) {
    this.sellerId = sellerId;
    this.userId = userId;
    this.orderId = orderId;
  }

  @Override public JSONObject generateRequest() {
    JSONObject jsonObject = new JSONObject();

    try {
      jsonObject.put(PARAM_SELLER_ID, sellerId);
      jsonObject.put(PARAM_USER_ID,userId);
      jsonObject.put(PARAM_ORDER_ID,orderId);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return jsonObject;
  }
}
