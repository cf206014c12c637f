/*
 * Fetches a user's cart from a web service, turns the JSON reply into product value objects, and
 * copies the result into local storage. getAllCart builds the request with generateRequestJson,
 * posts it through sendRequest and passes the reply to parseAllCartData. parseAllCartData fills a
 * ServerResponseVO and, when the cart is not empty, stores the coupon array and replaces the
 * user's locally saved cart items with the parsed list. uploadCartData reuses sendRequest to post
 * a request the caller has already built, then copies the status, message and raw data object into
 * the result. Failures are printed and caught at several levels, so callers get an empty or partly
 * filled ServerResponseVO instead of an exception.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;
import android.util.Log;

import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.GetAllCartInfo;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.CoupanCode;
import com.fendano.FIKSOS.vos.ProductDetailVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no instance fields, only JSON key constants, so a new instance can be made for each call
 * without sharing state.
 */
public class GetAllCartService {

	/**
	 * method to generate the request json
	 * 
	 * @return JSONObject
	 */
	public JSONObject generateRequestJson(String uid, String unique_id) {
		JSONObject obj;

		// Wraps both ids in a GetAllCartInfo and lets RequestFactory build the final request
		// envelope, so the JSON shape is decided there and not here.
		GetAllCartInfo abstractRequest = new GetAllCartInfo(uid, unique_id);

		RequestFactory requestFactory = new RequestFactory();
		obj = requestFactory.getFinalRequestObject(abstractRequest);
		return obj;
	}

	/**
	 * method to fetch the cart from the server and parse it
	 * 
	 * @return the parsed response, or an empty one on failure
	 */

	public ServerResponseVO getAllCart(Context context, String url, String uid, String unique_id) {
		// Never returned as null: it gets either the parser's result or a new empty
		// ServerResponseVO from the catch below.
		ServerResponseVO data = null;
		try {
			JSONObject requestJSON = generateRequestJson(uid, unique_id);

			Utility.debugger("jvs home getAllCart URL..." + url);
			Utility.debugger("jvs getAllCart request..." + requestJSON);
			JSONObject data_response = sendRequest(url, requestJSON, context);
			Utility.debugger("jvs getAllCart response..." + data_response);
			// parseAllCartData catches its own failures, so the catch below mainly handles network
			// and request errors rethrown by sendRequest.
			data = parseAllCartData(context, data_response, uid, unique_id);
		} catch (Exception e) {
			e.printStackTrace();
			data = new ServerResponseVO();
		}
		return data;
	}

	public ServerResponseVO uploadCartData(Context context, JSONObject requestJSON, String url) {
		// Created before the try so that a failure still returns an object; any fields set before
		// the failure stay set.
		ServerResponseVO data = new ServerResponseVO();
		try {
			JSONObject data_response = sendRequest(url, requestJSON, context);
			Utility.debugger("jvs uploadCartData response " + data_response);
			// Each line reads "data" again, so the steps run in order: a missing status key leaves
			// msg set but status and data unset.
			data.setMsg(data_response.getJSONObject("data").getString(PARAM_CART_MSG));
			data.setStatus(data_response.getJSONObject("data").getString(PARAM_CART_STATUS));
			data.setData(data_response.getJSONObject("data").toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return data;
	}

	/**
	 * Every catch prints the exception type and rethrows the same exception, so callers see the
	 * original failure. MalformedURLException and SocketTimeoutException are subclasses of
	 * IOException, so their catches must come before it or the code will not compile.
	 */
	public JSONObject sendRequest(String url, JSONObject requestJSON, Context context) throws Exception {
		JSONObject res = null;
		new ArrayList<>(0);

		try {
			Utility.debugger("jvs URL req" + requestJSON.toString());
			res = HttpConnector.getJSONObject(url, requestJSON);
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
		return res;
	}

	/**
	 * Both "status" and "msg" are read at the cart level and again for each product.
	 */
	public static final String PARAM_CART_STATUS = "status";
	public static final String PARAM_CART_MSG = "msg";
	public static final String PARAM_SUPPLIER_ID = "seller_id";

	// product parsing
	public static final String PARAM_PRODUCTS = "products";
	public static final String PARAM_PRODUCT_HOME_TYPE = "product_home_type";
	public static final String PARAM_TYPE_ID = "typeid";
	public static final String PARAM_UPC = "upc";
	public static final String PARAM_ERROR_COUNT = "errorCnt";
	public static final String PARAM_ERROR_MSG = "cart_moq_error";
	public static final String PARAM_GENERAL_ERROR_COUNT = "generalErrorCnt";
	public static final String PARAM_PICKUPONLY_STATUS_MSG = "pickuponly_status_msg";
	public static final String PARAM_USER_ID = "user_id";
	public static final String PARAM_EMAIL = "email";
	public static final String PARAM_UNIQUE_ID = "uniqueid";
	public static final String PARAM_ITEM_ID = "itemid";
	public static final String PARAM_PRODUCT_ID = "productid";
	public static final String PARAM_SKU = "sku";
	public static final String PARAM_NAME = "name";
	public static final String PARAM_QTY = "qty";
	public static final String PARAM_AVAILABLE_STOCK = "available_stock";
	public static final String PARAM_CUSTOM_ATTRIBUTE_STOCK = "custom_attribute_stock";
	/**
	 * Same key as PARAM_CART_STATUS: the parser reads it as an int for the product's boolean
	 * status and as a string for its cart status.
	 */
	public static final String PARAM_STATUS = "status";
	public static final String PARAM_IMAGE = "image";
	public static final String PARAM_SPECIALPRICE = "specialprice";
	public static final String PARAM_PRICE = "price";
	public static final String PARAM_COUPANS = "coupons";
	public static final String PARAM_COUPAN_CDOE = "coupon_code";
	public static final String PARAM_HIDDEN_CODE = "hidden_coupon_code";
	public static final String PARAM_PRICE_ROUND_OFF = "price_round_off";
	public static final String PARAM_SELLER_COUNTRY_CODE = "seller_country_code";
	public static final String PARAM_NO_PAYMENT_METHOD = "no_payment_method";
	// product additional params
	public static final String PARAM_OPTION_STRING = "option_string";
	public static final String PARAM_CUSTOM_OPTION_PRICE = "custom_option_price";
	public static final String PARAM_ATTRIBUTES = "attributes";
	public static final String PARAM_VALUE = "value";
	/**
	 * Its value is stored as the piece-calculation setting, not as a display unit, and defaults to
	 * "0".
	 */
	public static final String PARAM_DISPLAY_UNIT = "var_ois_special_code_1";
	public static final String PARAM_ATTRIBUTE_ID = "attribute_id";
	public static final String PARAM_DISCOUNT = "discount";
	public static final String PARAM_TAXRATE = "tax_rate";
	public static final String PARAM_PRODUCTMINQTYERROR = "min_qty_error";
	public static final String PARAM_PRODUCTMAXQTYERROR = "max_qty_error";
	public static final String PARAM_PRODUCTMINQTY = "product_min_qty";
	public static final String PARAM_PRODUCTMAXQTY = "product_max_qty";
	public static final String PARAM_PRODUCTCARTQTY = "product_cart_qty";
	public static final String PARAM_PRODUCT_DETAIL_TYPE = "product_detail_type";
	public static final String PARAM_MINIMUM_QTY = "minimum_quantity";
	/**
	 * Same key as PARAM_PRODUCT_DETAIL_TYPE. The parser uses this constant for both the home type
	 * and the detail type, so the two fields always get the same value.
	 */
	public static final String PARAM_PRODUCT_DETAILS_TYPE = "product_detail_type";
	public static final String PARAM_ATTRIBUTE_STRING = "attribute_string";
	public static final String PARAMIS_PENDING_FOR_APPROVAL = "is_pending_for_approval";
	public static final String PARAMPENDING_FOR_APPROVAL_MSG = "pending_for_approval_msg";
	// pick up only
	public static final String PARAM_PRODUCT_PICKUPONLY = "product_pickuponly";

	// cart SRP price
	public static final String PARAM_CART_MAINUNIT_PRICE = "srp";

	public static final String PARAM_QTY_INCREMENT = "qty_increment";

	public static final String PARAM_MAXIMUM_QTY = "maximum_quantity";
	public static final String PARAM_QTY_INFO = "product_qty_info";
	/**
	 * Same key as PARAM_CUSTOM_ATTRIBUTE_STOCK.
	 */
	public static final String PARAM_CUSTOM_STOCK_STATUS = "custom_attribute_stock";
	public static final String PARAM_PICKUP_COD = "pickup_cod";

	/**
	 * Function to parse the server response received for the cart, store the
	 * coupons and cart items locally and return the parsed result.
	 * 
	 * @param res
	 *            The data to be parsed
	 */

	// when we parse the response from server of 0,1 it gives us the contz of
	// product and response code but when we get coupan code from server it
	// gives me the array of product if exist and coupan code if exist.

	public static ServerResponseVO parseAllCartData(Context context, JSONObject res, String uid, String unique_id) {
		JSONObject cartData = null;
		ProductDetailVO data = new ProductDetailVO();
		ArrayList<ProductDetailVO> product_array = new ArrayList<ProductDetailVO>();
		ServerResponseVO serverResponseVO = new ServerResponseVO();
		try {
			// A null res or a missing "data" object jumps to the outer catch, which returns a
			// ServerResponseVO with no fields set.
			cartData = res.getJSONObject("data");

			// status == 0 this means user have not any products
			// status == 1 user have at least one product

			// get the status and msg
			int statusApiResponse = cartData.getInt(PARAM_CART_STATUS);
			serverResponseVO.setStatus(String.valueOf(statusApiResponse));
			serverResponseVO.setMsg(cartData.getString(PARAM_CART_MSG));
			// Counts default to "0" so callers can parse them as numbers even when the server
			// leaves them out.
			if (cartData.has(PARAM_ERROR_COUNT)) {
				serverResponseVO.setErrorCount(cartData.getString(PARAM_ERROR_COUNT));
			} else {
				serverResponseVO.setErrorCount("0");
			}
			if (cartData.has(PARAM_ERROR_MSG)) {
				// minimum purchase error message
				serverResponseVO.setErrorMessage(cartData.getString(PARAM_ERROR_MSG));
			} else {
				serverResponseVO.setErrorMessage("");
			}
			if (cartData.has(PARAM_GENERAL_ERROR_COUNT)) {
				serverResponseVO.setGeneralErrorCount(cartData.getString(PARAM_GENERAL_ERROR_COUNT));
			} else {
				serverResponseVO.setGeneralErrorCount("0");
			}
			if (cartData.has(PARAM_PICKUPONLY_STATUS_MSG)) {
				// this variable contains the pick up only message
				serverResponseVO.setPickuponly_status_msg(cartData.getString(PARAM_PICKUPONLY_STATUS_MSG));
			}
			if (cartData.has(PARAM_NO_PAYMENT_METHOD)) {
				// this variable contains the no payment message
				serverResponseVO.setNo_payment_msg(cartData.getString(PARAM_NO_PAYMENT_METHOD));
			}
			if (cartData.has(PARAM_SELLER_COUNTRY_CODE)) {
				serverResponseVO.setSellercountrycode(cartData.getString(PARAM_SELLER_COUNTRY_CODE));
			}
			// Each optional field has its own try, so one bad value does not stop the fields after
			// it.
			try {
				if (cartData.has(PARAM_PRICE_ROUND_OFF)) {
					serverResponseVO.setPriceRoundoff(cartData.getString(PARAM_PRICE_ROUND_OFF));
				} else {
					serverResponseVO.setPriceRoundoff("");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			try {
				if (cartData.has(PARAMIS_PENDING_FOR_APPROVAL)) {
					serverResponseVO.setIs_pending_for_approval(cartData.getString(PARAMIS_PENDING_FOR_APPROVAL));
				} else {
					serverResponseVO.setIs_pending_for_approval("");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
			// set pending for approval msg
			try {
				if (cartData.has(PARAMPENDING_FOR_APPROVAL_MSG)) {
					serverResponseVO.setPending_for_approval_msg(cartData.getString(PARAMPENDING_FOR_APPROVAL_MSG));
				} else {
					serverResponseVO.setPending_for_approval_msg("");
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Status 0 means an empty cart. No products are read and neither coupons nor local
			// cart items are written, so the stored cart is left as it was.
			if (statusApiResponse == 0) {
				data = new ProductDetailVO();
				data.setStatus(false);
				data.setMsg(cartData.getString(PARAM_CART_MSG));
			} else {
				data = new ProductDetailVO();
				data.setStatus(true);
				// product parsing
				JSONArray products = cartData.getJSONArray(PARAM_PRODUCTS);

				for (int i = 0; i < products.length(); i++) {
					// Each product gets a new object, and each field is read in its own try, so a
					// missing or malformed key leaves only that field at its default.
					data = new ProductDetailVO();
					JSONObject product = products.getJSONObject(i);
					try {
						data.setSku(product.getString(PARAM_SKU));
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						data.setUpcNumber(product.getString(PARAM_UPC));
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						JSONArray attribute_object = product.getJSONArray(PARAM_ATTRIBUTES);
						data.setAttributeData(attribute_object.toString());
						Log.v("log_tag", "Param Length " + attribute_object.toString());
					} catch (Exception e) {
						data.setAttributeData("");
						e.printStackTrace();
					}
					try {
						// Read again at the available-stock step below, where Integer.parseInt of
						// the string value overwrites this one. If that second parse fails, this
						// value stays.
						data.setAvailableStock(product.getInt(PARAM_AVAILABLE_STOCK));
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						if (product.has(PARAM_CUSTOM_ATTRIBUTE_STOCK)) {
							data.setCustomAttributeStock(product.getString(PARAM_CUSTOM_ATTRIBUTE_STOCK));
						} else {
							data.setCustomAttributeStock("0");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Only 1 gives true and any other integer gives false. If the key is missing,
					// the object's default status stays.
					try {if (product.getInt(PARAM_STATUS) == 1) {
						data.setStatus(true);
					} else {
						data.setStatus(false);
					}
					} catch (Exception e) {e.printStackTrace();}
					try {
						data.setTypeId(product.getString(PARAM_TYPE_ID));
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						data.setProductHomeType(product.getString(PARAM_PRODUCT_DETAILS_TYPE));
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						data.setProduct_name(product.getString(PARAM_NAME));
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						data.setItemId(product.getString(PARAM_ITEM_ID));
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						data.setImage(product.getString(PARAM_IMAGE));
					} catch (Exception e) {
						e.printStackTrace();
					}
					// message for each product
					try {
						data.setCart_msg(product.getString(PARAM_CART_MSG));
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						// The default "0" is set before the debug line re-reads the key, so when
						// that read throws, the catch still leaves the default in place.
						if (product.has(PARAM_CART_STATUS)) {
							data.setCart_status(product.getString(PARAM_CART_STATUS));
						} else {
							data.setCart_status("0");
						}

						Utility.debugger("jvs get all cart PARAM_CART_STATUS..." + product.getString(PARAM_CART_STATUS));

					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						data.setProductId(product.getString(PARAM_PRODUCT_ID));
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						// The supplier id comes from Tags and not from the reply, so every item is
						// tagged with the same supplier that the local delete below filters on.
						data.setSupplierId(Tags.SUPPLIER_ID);
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						data.setAttribute_string(product.getString(PARAM_ATTRIBUTE_STRING));
						Utility.debugger("jvs get all cart attribute..." + product.getString(PARAM_ATTRIBUTE_STRING));
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						if (product.has(PARAM_OPTION_STRING)) {
							data.setOptionstring(product.getString(PARAM_OPTION_STRING));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					try {
						// An empty discount is skipped and the default stays. A non-numeric value
						// throws NumberFormatException, which is caught.
						if (!(product.getString(PARAM_DISCOUNT)).equalsIgnoreCase("")) {
							data.setDiscount(Double.parseDouble(product.getString(PARAM_DISCOUNT)));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						data.setTaxRate(product.getString(PARAM_TAXRATE));
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						// An empty special price becomes 0.0, so "" and "0" give the same result.
						if (!(product.getString(PARAM_SPECIALPRICE)).equalsIgnoreCase("")) {
							data.setSpecialPrice(Double.parseDouble(product.getString(PARAM_SPECIALPRICE)));
						} else {
							data.setSpecialPrice(0.0);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						// One price sets both fields; "12.50" gives 12.5 in each. If parsing
						// fails, the first line throws and neither field is set.
						data.setSelectedPackagePrice(Double.parseDouble(product.getString(PARAM_PRICE)));
						data.setEachPrice(Double.parseDouble(product.getString(PARAM_PRICE)));
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						data.setProductdetailtype(product.getString(PARAM_PRODUCT_DETAILS_TYPE));
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						data.setMinimumQty(product.getString(PARAM_MINIMUM_QTY));
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						if (product.has(PARAM_PRODUCT_PICKUPONLY)) {
							data.setProductPickuponly(product.getString(PARAM_PRODUCT_PICKUPONLY));
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						data.setPickupCod(product.getString(PARAM_PICKUP_COD));
					} catch (Exception e) {
						e.printStackTrace();
					}

					try {
						// Defaults to "1", so a product without an increment changes by one unit
						// at a time.
						if (product.has(PARAM_QTY_INCREMENT)) {
							data.setQtyIncrement(product.getString(PARAM_QTY_INCREMENT));
						} else {
							data.setQtyIncrement("1");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						data.setMaximumQty(product.getString(PARAM_MAXIMUM_QTY));
					} catch (Exception e) {
						e.printStackTrace();
					}
					// available stock
					try {
						data.setAvailableStock(Integer.parseInt(product.getString(PARAM_AVAILABLE_STOCK)));
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						Log.v("log_tag", "Value of Get Cart " + product.getDouble(PARAM_QTY));
						// Quantity is kept as a double, so a reply of "2" is stored as 2.0.
						data.setSelectedQuantity(product.getDouble(PARAM_QTY));
					} catch (Exception e) {
						e.printStackTrace();
					}
					// Magento id
					try {
						// The reply's "uniqueid" value is saved as the item's Magento id.
						data.setMagentoId(product.getString(PARAM_UNIQUE_ID));
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						if (product.has(PARAM_CART_MAINUNIT_PRICE)) {
							data.setCartSRPPrice(product.getString(PARAM_CART_MAINUNIT_PRICE));
						} else {
							data.setCartSRPPrice("0");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					try {
						if (product.has(PARAM_DISPLAY_UNIT)) {
							data.setSetPieceCalculation(product.getString(PARAM_DISPLAY_UNIT));
						} else {
							data.setSetPieceCalculation("0");
						}
					} catch (Exception e) {
						e.printStackTrace();
						// Sets the same "0" default when reading the value fails, so the field is
						// never left unset.
						data.setSetPieceCalculation("0");
					}
					try {
						// Each item is stamped with the caller's uid, which is the same uid used
						// to delete the old local items below.
						data.setUid(uid);
					} catch (Exception e) {
						e.printStackTrace();
					}
					try {
						data.setCustonoptionPrice(Double.parseDouble(product.getString(PARAM_CUSTOM_OPTION_PRICE)));
					} catch (Exception e) {
						e.printStackTrace();
					}
					// check stock array if exist
					if (product.has(PARAM_QTY_INFO)) {
						// The quantity info is read as a string and parsed again as JSON outside
						// any inner try. If it is not a valid object, the outer catch ends the
						// whole parse, so no items or coupons are saved and only the cart-level
						// fields already set are returned.
						JSONObject stock_array = new JSONObject(product.getString(PARAM_QTY_INFO));
						try {
							data.setStr_ProductMinQty(stock_array.getString(PARAM_PRODUCTMINQTY));
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							data.setStr_ProductMaxQty(stock_array.getString(PARAM_PRODUCTMAXQTY));
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							data.setStr_ProductCartQty(stock_array.getString(PARAM_PRODUCTCARTQTY));
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							data.setStr_MaxQtyError(stock_array.getString(PARAM_PRODUCTMAXQTYERROR));
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							data.setStr_MinQtyError(stock_array.getString(PARAM_PRODUCTMINQTYERROR));
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					// Added only after every field has been tried, so each entry in the list is a
					// complete attempt.
					product_array.add(data);
				}
				try {
					// Coupons are saved as {"coupons": [...]} under the fixed supplier id. If the
					// array is missing, this block is skipped, but the products are still saved by
					// the block after it.
					JSONArray coupan_array = cartData.getJSONArray(PARAM_COUPANS);
					DBService dbService = new DBService();
					JSONObject param = new JSONObject();
					param.put(PARAM_COUPANS, coupan_array);

					CoupanCode coupanCode = new CoupanCode();
					coupanCode.setSupplierID(Tags.SUPPLIER_ID);
					coupanCode.setParamJSON(param.toString());
					dbService.insertCoupans(context, coupanCode);
				} catch (Exception e) {
					e.printStackTrace();
				}
				try {
					// The same list instance is stored as both the data and the guest cart data,
					// so changing one changes the other.
					serverResponseVO.setData(product_array);
					serverResponseVO.setGuestAllCartData(product_array);
					DBService dbService = new DBService();
					// Deleting before adding makes the local cart match the server's list exactly;
					// an empty products array leaves the local cart empty. If the delete throws,
					// the add is skipped.
					dbService.deleteAllCartItem(context, uid, Tags.SUPPLIER_ID);
					dbService.addOrUpdateMultipleItemToCart(context, product_array);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			// The returned ServerResponseVO keeps whatever cart-level fields were set before the
			// failure.
			e.printStackTrace();
			data = new ProductDetailVO();
			data.setStatus(false);
			data.setMsg("exception");

		}
		return serverResponseVO;
	}

	/**
	 * One-method callback that passes the result as Object, so an implementer must cast it to the
	 * type the caller sends.
	 */
	public interface UpdateUI {

		public void setData(Object result);
	}
}
