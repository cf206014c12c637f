/*
 * Collects the string keys that payment, cart, product, checkout and address code use to read and
 * write fields, so every caller shares one spelling of each key. Fields of an interface are
 * implicitly public static final, so any class can use them as PaymentRequestParams.X or by
 * implementing the interface.
 */
package com.fendano.FIKSOS.comman.utils;

public interface PaymentRequestParams
{



    /**
     * The string values, not the constant names, are the keys that are stored and read; renaming a
     * constant is harmless, but changing a value changes the key for every user at once.
     */
    String SKU="sku";
    String TYPE="type";
    String PRICE="price";
    String ITEM_ID="itemid";
    String QTY="qty";
    /**
     * These two resolve to the short keys "status" and "msg", not to keys containing "cart".
     */
    String CART_STATUS="status";
    String CART_MSG="msg";
    String NAME="name";
    String SUPPLIER_ID="supplierid";
    String IS_IN_WISHLIST="is_in_wishlist";
    String TYPE_ID="typeid";
    String PRODUCT_SPECIAL_PRICE="specialprice";



    String VERIFIED_MOBILE_NO="verified_mobile";
    String VERIFIED_COD="verified_cod";

    /**
     * CURRENT_TIME resolves to "current_date", so look for that value, not for "time", when
     * tracing it.
     */
    String CURRENT_TIME="current_date";

    String ATTRIBUTE_ID="attribute_id";
    String ATTRIBUTE_STRING="attribute_string";

    String SELLER_ID="seller_id";
    String PRODUCT_ID="productid";
    String PRODUCT_HOME_TYPE="product_home_type";
    String PRODUCT_CASH_ON_DELIVERY="cash_on_delivery";
    String IMAGE="image";




    String PAYMENT_INFO="payment_info";
    String DATA="data";
    String SUBTOTAL="subtotal";
    String SHIPPING="shipping";
    String TAX="tax";
    String GRAND_TOTAL="grandtotal";
    String PRODUCTS="products";
    String COUPON_CODE="coupon_code";
    String COUPON_MESSAGE="coupon_msg";
    String SHIPPING_MESSAGE="shipping_msg";
    String SHIPPING_METHOD="shipping_method";
    String PAYMENT_CURRENCY="currency";
    String DELIVERY_TYPE="delivery_type";

    String PAYMENT_METHOD="payment_method";
    String ORDER_NOTE="order_note";
    String DEVICE_TYPE="device_type";
    String APP_VERSION="app_version";
    String DEVICE_ID="device_id";
    String BILLING_ADDRESS="billing_address";
    String SHIPPING_ADDRESS="shipping_address";
    String CUSTOM_OPTION_PRICE="custom_option_price";
    String COUNTRY_ID="country_id";
    String REGION="region";
    String FIRSTNAME="firstname";
    String LASTNAME="lastname";
    String CITY="city";
    String POSTCODE="postcode";
    String TELEPHONE="telephone";
    String STREET="street";
    String EMAIL="email";
    String USER_ID="userid";
    String PURCHASE_TYPE_ID="purchasetypeid";
    String AVAILABLE_STOCK="available_stock";
    String PRODUCT_PICKUPONLY="product_pickuponly";
    /**
     * PARAM_PRODUCT_DETAIL_TYPE and PRODUCT_DETAIL_TYPE further down hold the same string, so
     * either constant reads and writes the same entry.
     */
    String PARAM_PRODUCT_DETAIL_TYPE ="product_detail_type";
    String PARAM_QTY_INCREMENT ="qty_increment";


    String ATTRIBUTEID_STRING="attributeid_string";
    String UNIQUE_ID="uniqueid";
    String SHIPPING_MESSAGE_AMT="shipping_msg_amt";
    String SHIPPING_RULE_MESSAGE="shipping_rule_msg";
    String SHIPPING_RULE_MESSAGE_AMT="shipping_rule_amt";
    String DISCOUNT="discount";

    String PRICEROUNDOFF="price_round_off";
    String MINIMUM_QTY="minimum_quantity";
    String MAXIMUM_QTY="maximum_quantity";
    String PICKUP_LAT="pickup_lat";
    String PICKUP_LONG="pickup_long";

    /**
     * These four constant names do not match their values: MainUnitPrice resolves to "srp" and the
     * other three resolve to numbered special code keys, so search by value when tracing their
     * use.
     */
    String MainUnitPrice="srp";
    String MainOILWSP="var_ois_special_code_3";
    String MainOILMRP="var_ois_special_code_2";
    String MainPieces="var_ois_special_code_1";
    String UPC="upc";
    String PRODUCT_DETAIL_TYPE ="product_detail_type";
    String CODPRICE="cod_price";
    String PRODUCT_TAX_RATE="tax_rate";
    String PRODUCT_PICKUPCOD="pickup_cod";
}
