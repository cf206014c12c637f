/*
 * Builds an order request as a JSON object shaped {"data":[order]}. Many setters each put one key
 * into the shared order object, print the stack trace of any exception and carry on. The address
 * and product setters rebuild separate JSON arrays from value objects instead of writing into the
 * order. The first constructor starts a blank order and seeds defaults for most keys, and the
 * second parses an existing request. generateFinalObject must run last: it attaches the current
 * arrays, overwrites the app version and delivery slot keys from Tags statics, and wraps the order
 * in a fresh outer object.
 */
package com.fendano.FIKSOS.vos;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.util.Log;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.controllers.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PaymentRequestVO {
	/**
	 * mainJSONObject holds mainJSONArray under "data", and orderJSONObject is the single order
	 * that generateFinalObject places in that array.
	 */
	JSONArray mainJSONArray;
	JSONObject mainJSONObject;
	JSONObject orderJSONObject;

	/**
	 * These arrays stay apart from the order until generateFinalObject attaches them, so each
	 * address or product setter can replace its array wholesale.
	 */
	JSONArray billingAddressArray;
	JSONArray shippingAddressArray;
	JSONArray productsArray;

	JSONObject paymentJsonObject;

	SharedPreferences mSharedPreferencesCurrencyValue;
	SharedPreferences mSharedPreferencesCCAvenue;
	/**
	 * Static, so every instance shares it, and each construction through the first constructor
	 * reassigns it.
	 */
	public static SharedPreferences mSharedPreferencesZopimKey;

	/**
	 * These are references to the lists last passed in. The address arrays are built from element
	 * 0 only, and the product array from every element.
	 */
	ArrayList<UserDetailsVO> billAddressVos;
	ArrayList<UserDetailsVO> shippingAddressVos;
	ArrayList<ProductDetailVO> productDetailVOs;
	ArrayList<StoreAddressVO> storeShippingAddressVos;
	ArrayList<StoreAddressVO> billAddressVOArrayList;

	MainActivity mainActivity;

	public void setMainJSONObject(JSONObject mainJSONObject) {
		this.mainJSONObject = mainJSONObject;
	}

	public void setMainJSONArray(JSONArray mainJSONArray) {
		this.mainJSONArray = mainJSONArray;
	}

	public void setOrderJSONObject(JSONObject orderJSONObject) {
		this.orderJSONObject = orderJSONObject;
	}

	/**
	 * Parsed in the first constructor and left at 0 when nothing is stored. Of the setters, only
	 * setDiscount uses it.
	 */
	double mADoubleCurrencyRate = 0;
	String mStringPaymentInfo = "";
	String wallet_amt_use;

	String stringCurency = "";
	String stringVersion = "";

	public PaymentRequestVO(Context context) {
		try {
			// The cast sits inside the try, so a Context other than MainActivity is caught there
			// and every field below stays null.
			mainActivity = (MainActivity) context;
			mainJSONObject = new JSONObject();
			mainJSONArray = new JSONArray();
			orderJSONObject = new JSONObject();
			// "data" holds an empty array here, and the order is only added once
			// generateFinalObject rebuilds both objects.
			mainJSONObject.put("data", mainJSONArray);
			billingAddressArray = new JSONArray();
			shippingAddressArray = new JSONArray();
			productsArray = new JSONArray();

			mSharedPreferencesZopimKey = mainActivity
					.getSharedPreferences(
							Tags.TAG_SHARED_PREFERENCE_ZOPIM_KEY,
							Context.MODE_PRIVATE);
			// The stored stable version becomes the default app_version, but generateFinalObject
			// later overwrites that key from Tags.
			stringVersion = mSharedPreferencesZopimKey.getString(
					"stable_version", "");

			System.out.println("jvs version ---->" + stringVersion);

			mSharedPreferencesCurrencyValue = context
					.getSharedPreferences(
							"SHARED_PREFRENCE_CURRENCY_RATE",
							Context.MODE_PRIVATE);

			// The rate is parsed only when the stored string is non-empty. A non-numeric value
			// throws NumberFormatException, and the outer catch then skips all the default setters
			// below.
			if (!mSharedPreferencesCurrencyValue.getString("", "")
					.equalsIgnoreCase("")) {
				mADoubleCurrencyRate = Double
						.parseDouble((mSharedPreferencesCurrencyValue
								.getString("", "")));
			}

			Utility.debugger("jvs new mADoubleCurrencyRate..."
					+ mADoubleCurrencyRate);

			// Seeding defaults makes each of these keys exist in the output even when the caller
			// never sets it. For example, setDiscount(0) stores "0.0".
			setCouponCode("");
			setDiscount(0);
			seteMail("");
			setGrandTotal(0);
			setPaymentMethod("");
			setVerifiedMobileNo("");
			setVerifiedCOD("");
			setCODPrice("");
			setCurrency("");
			setDeliveryType("");
			setLong("");
			setLat("");
			setShippingAmount(0);
			setShippingMethod("");
			setSubTotal(0);
			setSuppilierId("");
			setUserId("");
			// ANDROID_ID from the system secure settings becomes the order's device_id.
			String android_id = Settings.Secure.getString(
					mainActivity.getContentResolver(),
					Settings.Secure.ANDROID_ID);
			setDeviceId(android_id);
			setAppVersion(stringVersion);
			setDeviceType(context.getString(R.string.device_type));
			setCurentTime("");
			setOrderNote("");
			setTax(0);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public PaymentRequestVO(String jsonString, Context context) {
		// This cast sits outside the try, so a Context that is not a MainActivity throws to the
		// caller.
		mainActivity = (MainActivity) context;
		try {
			// The input is expected as
			// {"data":[{...,"billing_address":[...],"shipping_address":[...],"products":[...]}]}.
			// A missing key throws JSONException, which resets only mainJSONObject and leaves any
			// field not yet assigned as null. Later setters then print a stack trace instead of
			// storing their value.
			mainJSONObject = new JSONObject(jsonString);
			mainJSONArray = mainJSONObject.getJSONArray("data");
			orderJSONObject = (JSONObject) mainJSONArray.get(0);
			billingAddressArray = orderJSONObject
					.getJSONArray("billing_address");
			shippingAddressArray = orderJSONObject
					.getJSONArray("shipping_address");
			productsArray = orderJSONObject.getJSONArray("products");
		} catch (JSONException e) {
			e.printStackTrace();
			mainJSONObject = new JSONObject();
		}
	}

	public void seteMail(String eMail) {
		try {
			orderJSONObject.put("email", eMail);
		} catch (Exception e) {
			e.printStackTrace();
		}
		Utility.debugger(mainJSONObject.toString());
	}

	public void setSuppilierId(String suppilierId) {
		try {
			orderJSONObject.put("supplierid", suppilierId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setUserId(String userId) {
		try {
			orderJSONObject.put("userid", userId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setDeviceId(String deviceId) {
		try {
			orderJSONObject.put("device_id", deviceId);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setAppVersion(String appVersion) {
		try {
			orderJSONObject.put("app_version", appVersion);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setDeviceType(String deviceType) {
		try {
			orderJSONObject.put("device_type", deviceType);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setPriceRoundOff(String priceRoundOff) {
		try {
			orderJSONObject.put("price_round_off", priceRoundOff);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setOrderNote(String orderNote) {
		try {
			orderJSONObject.put("order_note", orderNote);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The value is stored under the key current_date.
	 */
	public void setCurentTime(String curentTime) {
		try {
			orderJSONObject.put("current_date", curentTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setPaymentMethod(String paymentMethod) {
		try {
			Utility.debugger("jvs set method..." + paymentMethod);
			orderJSONObject.put("payment_method", paymentMethod);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setVerifiedMobileNo(String verifiedMobile) {
		try {
			Utility.debugger("jvs set setVerifiedMobileNo..." + verifiedMobile);
			orderJSONObject.put("verified_mobile", verifiedMobile);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setVerifiedCOD(String verifiedCOD) {
		try {
			Utility.debugger("jvs set setVerifiedMobileNo..." + verifiedCOD);
			orderJSONObject.put("verified_cod", verifiedCOD);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setCODPrice(String codPrice) {
		try {
			Utility.debugger("jvs set codPrice..." + codPrice);
			orderJSONObject.put("cod_price", codPrice);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setCurrency(String stringCurenc) {
		try {
			Utility.debugger("jvs set currency...." + stringCurenc);
			orderJSONObject.put("currency", stringCurenc);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setDeliveryType(String delType) {
		try {
			Utility.debugger("jvs set DeliveryType...." + delType);
			orderJSONObject.put("delivery_type", delType);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setLat(String lat) {
		try {
			Utility.debugger("jvs set latitude...." + lat);
			orderJSONObject.put("pickup_lat", lat);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setLong(String longi) {
		try {
			Utility.debugger("jvs set longitude...." + longi);
			orderJSONObject.put("pickup_long", longi);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setShippingMethod(String shippingMethod) {
		try {
			orderJSONObject.put("shipping_method", shippingMethod);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setCouponCode(String couponCode) {
		try {
			orderJSONObject.put("coupon_code", couponCode);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setShippingMessage(String shippingMessage) {
		try {
			orderJSONObject.put("shipping_msg", shippingMessage);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setShippingRuleMessageAmt(String shippingRuleMessageAmt) {
		try {
			orderJSONObject.put("shipping_rule_amt", shippingRuleMessageAmt);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setShippingMessageAmt(String shippingMessageAmt) {
		try {
			orderJSONObject.put("shipping_msg_amt", shippingMessageAmt);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setShippingRuleMessage(String shippingRuleMessage) {
		try {
			orderJSONObject.put("shipping_rule_msg", shippingRuleMessage);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setCouponMessage(String couponMessage) {
		try {
			orderJSONObject.put("coupon_msg", couponMessage);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Amounts are formatted by Utility with rate 1 and pattern "0.##", unlike setDiscount, which
	 * passes the stored currency rate.
	 */
	public void setSubTotal(double subTotal) {
		try {
			orderJSONObject.put("subtotal",
					Utility.getDecimalFormateForCheckoutWithoutCurrency(
							mainActivity, subTotal, 1, "0.##"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setTax(double tax) {
		try {
			orderJSONObject.put("tax",
					Utility.getDecimalFormateForCheckoutWithoutCurrency(
							mainActivity, tax, 1, "0.##"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setShippingAmount(double shipping) {
		try {
			orderJSONObject.put("shipping",
					Utility.getDecimalFormateForCheckoutWithoutCurrency(
							mainActivity, shipping, 1, "0.##"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setWallet_amt_use(String wallet_amt_use) {
		try {
			orderJSONObject.put("wallet_amt_use", wallet_amt_use);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A zero discount skips formatting and is stored as String.valueOf(0.0), which is "0.0". Any
	 * other value goes through Utility with mADoubleCurrencyRate.
	 */
	public void setDiscount(double discount) {
		if (discount == 0) {
			try {
				orderJSONObject.put("discount", String.valueOf(discount));
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			try {
				orderJSONObject.put("discount", Utility
						.getDecimalFormateForCheckoutWithoutCurrency(
								mainActivity, discount,
								mADoubleCurrencyRate, "0.##"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void setGrandTotal(double grandTotal) {
		try {
			Utility.debugger("jvs in grand total...." + grandTotal);
			orderJSONObject.put("grandtotal",
					Utility.getDecimalFormateForCheckoutWithoutCurrency(
							mainActivity, grandTotal, 1, "0.##"));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setDeliverySlotDate(String date) {
		try {
			orderJSONObject.put("delivery_slot", date);
			Utility.debugger("jvs in DeliverySlot Date...." + date);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setDeliverySlotTime(String time) {
		try {
			orderJSONObject.put("delivery_time", time);
			Utility.debugger("jvs in DeliverySlot Time...." + time);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Only element 0 is read. An empty list throws IndexOutOfBoundsException inside the try, which
	 * leaves billingAddressArray empty because the array was reset above.
	 */
	public void setBillAddressVos(ArrayList<UserDetailsVO> billAddressVos) {
		this.billAddressVos = billAddressVos;
		billingAddressArray = new JSONArray();
		JSONObject billingJSONObject = new JSONObject();
		try {
			billingJSONObject.put("firstname", billAddressVos.get(0)
					.getApp_user_firstname());
			billingJSONObject.put("lastname", billAddressVos.get(0)
					.getApp_user_lastname());
			// The street joins both lines when the second is non-empty, for example "12 Main St"
			// and "Apt 4" become "12 Main St, Apt 4".
			if (!billAddressVos.get(0).getApp_user_address2()
					.equalsIgnoreCase("")) {
				billingJSONObject.put("street", billAddressVos.get(0)
						.getApp_user_address1()
						+ ", "
						+ billAddressVos.get(0).getApp_user_address2());
			} else {
				billingJSONObject.put("street", billAddressVos.get(0)
						.getApp_user_address1());
			}

			billingJSONObject.put("city", billAddressVos.get(0)
					.getApp_user_city_id());

			billingJSONObject.put("postcode", billAddressVos.get(0)
					.getApp_user_zip_id());
			billingJSONObject.put("telephone", billAddressVos.get(0)
					.getApp_user_mobileno());

			billingJSONObject.put("country_id", billAddressVos.get(0)
					.getCountry_code());

			// The region is sent either by id or by name. With a state id of "7" this gives region
			// "" and region_id "7", and with an empty id it gives the state name and region_id "".
			if (!billAddressVos.get(0).getApp_user_state_id()
					.equalsIgnoreCase("")) {
				billingJSONObject.put("region", "");
				billingJSONObject.put("region_id", billAddressVos.get(0)
						.getApp_user_state_id());
			} else {
				billingJSONObject.put("region", billAddressVos.get(0)
						.getApp_user_state_name());
				billingJSONObject.put("region_id", "");
			}

			// The object is added only after every put succeeds, so any failure above leaves the
			// array empty rather than half filled.
			billingAddressArray.put(billingJSONObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This writes the same shippingAddressArray as setStoreShippingAddressVos, so whichever of the
	 * two runs last decides the shipping address sent.
	 */
	public void setShippingAddressVos(
			ArrayList<UserDetailsVO> shippingAddressVos, String latti,
			String longi) {
		this.shippingAddressVos = shippingAddressVos;
		shippingAddressArray = new JSONArray();
		JSONObject shippingJSONObject = new JSONObject();
		try {
			shippingJSONObject.put("firstname", shippingAddressVos.get(0)
					.getApp_user_firstname());
			shippingJSONObject.put("lastname", shippingAddressVos.get(0)
					.getApp_user_lastname());
			if (!shippingAddressVos.get(0).getApp_user_address2()
					.equalsIgnoreCase("")) {
				shippingJSONObject.put("street", shippingAddressVos.get(0)
						.getApp_user_address1()
						+ ", "
						+ shippingAddressVos.get(0).getApp_user_address2());
			} else {
				shippingJSONObject.put("street", shippingAddressVos.get(0)
						.getApp_user_address1());
			}

			shippingJSONObject.put("city", shippingAddressVos.get(0)
					.getApp_user_city_id());
			shippingJSONObject.put("postcode", shippingAddressVos.get(0)
					.getApp_user_zip_id());

			shippingJSONObject.put("telephone", shippingAddressVos.get(0)
					.getApp_user_mobileno());

			shippingJSONObject.put("country_id", shippingAddressVos.get(0)
					.getCountry_code());

			// An empty coordinate is sent as the number 0.0, and any other value is passed through
			// as the given string.
			if (latti.equalsIgnoreCase("")) {
				shippingJSONObject.put("latitude", 0.0);
			} else {
				shippingJSONObject.put("latitude", latti);
			}

			if (longi.equalsIgnoreCase("")) {
				shippingJSONObject.put("longitude", 0.0);
			} else {
				shippingJSONObject.put("longitude", longi);
			}

			if (!shippingAddressVos.get(0).getApp_user_state_id()
					.equalsIgnoreCase("")) {
				shippingJSONObject.put("region", shippingAddressVos.get(0)
						.getApp_user_state_name());
				shippingJSONObject.put("region_id", shippingAddressVos.get(0)
						.getApp_user_state_id());
			} else {
				shippingJSONObject.put("region", shippingAddressVos.get(0)
						.getApp_user_state_name());
				shippingJSONObject.put("region_id", shippingAddressVos.get(0)
						.getApp_user_state_id());
			}

			shippingAddressArray.put(shippingJSONObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This builds a pickup-store entry from element 0 with the caller's names. It replaces
	 * shippingAddressArray, discarding any address set by setShippingAddressVos.
	 */
	public void setStoreShippingAddressVos(
			ArrayList<StoreAddressVO> storeShippingAddressVos,
			String shippingFirstname, String shippingLastname) {
		this.storeShippingAddressVos = storeShippingAddressVos;
		shippingAddressArray = new JSONArray();
		JSONObject pickUpJSONObject = new JSONObject();
		try {
			pickUpJSONObject.put("firstname", shippingFirstname);
			pickUpJSONObject.put("lastname", shippingLastname);
			pickUpJSONObject.put("pickup_id",
					storeShippingAddressVos.get(0).getPickup_id());
			pickUpJSONObject.put("email", storeShippingAddressVos.get(0)
					.getEmail());
			pickUpJSONObject.put("store_name", storeShippingAddressVos.get(0)
					.getStore_name());
			pickUpJSONObject.put("street", storeShippingAddressVos.get(0)
					.getStreet());
			pickUpJSONObject.put("city", storeShippingAddressVos.get(0)
					.getCity());
			pickUpJSONObject.put("postcode", storeShippingAddressVos.get(0)
					.getPostcode());
			pickUpJSONObject.put("telephone", storeShippingAddressVos.get(0)
					.getTelephone());
			pickUpJSONObject.put("country_id", storeShippingAddressVos.get(0)
					.getCountry_id());
			pickUpJSONObject.put("region", storeShippingAddressVos.get(0)
					.getRegion_name());
			pickUpJSONObject.put("region_id", storeShippingAddressVos.get(0)
					.getRegion_id());
			pickUpJSONObject.put("latitude", storeShippingAddressVos.get(0)
					.getLattitude());
			pickUpJSONObject.put("longitude", storeShippingAddressVos.get(0)
					.getLongitude());
			shippingAddressArray.put(pickUpJSONObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * This mirrors setStoreShippingAddressVos for billing and replaces billingAddressArray,
	 * discarding any address set by setBillAddressVos.
	 */
	public void setStoreBillingAddressVos(
			ArrayList<StoreAddressVO> billAddressVOArrayList,
			String billingFirstname, String billingLastname) {
		this.billAddressVOArrayList = billAddressVOArrayList;
		billingAddressArray = new JSONArray();
		JSONObject billJSONObject = new JSONObject();
		try {
			billJSONObject.put("firstname", billingFirstname);
			billJSONObject.put("lastname", billingLastname);
			billJSONObject
					.put("pickup_id", billAddressVOArrayList.get(0)
							.getPickup_id());
			billJSONObject
					.put("email", billAddressVOArrayList.get(0).getEmail());
			billJSONObject.put("store_name", billAddressVOArrayList.get(0)
					.getStore_name());
			billJSONObject.put("street", billAddressVOArrayList.get(0)
					.getStreet());
			billJSONObject
					.put("city", billAddressVOArrayList.get(0).getCity());
			billJSONObject.put("postcode", billAddressVOArrayList.get(0)
					.getPostcode());
			billJSONObject.put("telephone", billAddressVOArrayList.get(0)
					.getTelephone());
			billJSONObject.put("country_id", billAddressVOArrayList.get(0)
					.getCountry_id());
			billJSONObject.put("region", billAddressVOArrayList.get(0)
					.getRegion_name());
			billJSONObject.put("region_id", billAddressVOArrayList.get(0)
					.getRegion_id());
			billJSONObject.put("latitude", billAddressVOArrayList.get(0)
					.getLattitude());
			billJSONObject.put("longitude", billAddressVOArrayList.get(0)
					.getLongitude());

			billingAddressArray.put(billJSONObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The array is rebuilt from scratch. Each product has its own try, so a failing product is
	 * skipped while the others are still added.
	 */
	public void setProductDetailVOs(
			ArrayList<ProductDetailVO> productDetailVOs) {
		productsArray = new JSONArray();
		this.productDetailVOs = productDetailVOs;
		for (int i = 0; i < productDetailVOs.size(); i++) {
			JSONObject productsJSONObject = new JSONObject();
			try {

				productsJSONObject.put("productid",
						productDetailVOs.get(i).getProductId());
				productsJSONObject.put("sku", " ");
				productsJSONObject.put("upc", " ");
				productsJSONObject.put("name", " ");
				productsJSONObject.put("image", "");
				productsJSONObject.put("typeid",
						productDetailVOs.get(i).getTypeId());
				productsJSONObject.put("attribute_string",
						productDetailVOs.get(i).getAttribute_string());

				Log.v("log_tag",
						"get Attribute value "
								+ productDetailVOs.get(i).getAttributeData());

				// Attribute ids with the values picked in the first package
				JSONArray cartAttributeJsonArray = new JSONArray();
				// Each attribute's chosen value is looked up by its key in the first package's
				// attribute map. A failure for one attribute, such as no packages or no entry for
				// the key, drops only that attribute.
				for (AttributeVO attrValue : productDetailVOs.get(i)
						.getAttributeList()) {
					try {
						PackageVO packageVO = (PackageVO) productDetailVOs.get(i)
								.getPackageList().get(0);
						SubAttributeVO subAttributeVO = (SubAttributeVO) packageVO
								.getAttributeMap().get(attrValue.getKey());

						JSONObject cartAttributeJson = new JSONObject();
						cartAttributeJson.put("attribute_id",
								attrValue.getId());
						cartAttributeJson.put("value", subAttributeVO.getId());
						cartAttributeJsonArray.put(cartAttributeJson);

					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				// A non-empty attribute data string is parsed as a JSON array and replaces the
				// list built above. Parsing that fails drops the whole product.
				if (productDetailVOs.get(i).getAttributeData()
						.equalsIgnoreCase("")) {
					productsJSONObject.put("attributes", cartAttributeJsonArray);
				} else {
					JSONArray cartAttributeJsonArrayAll = new JSONArray(
							productDetailVOs.get(i).getAttributeData());
					Log.v("log_tag", "All Data" + cartAttributeJsonArrayAll);
					productsJSONObject
							.put("attributes", cartAttributeJsonArrayAll);
				}

				// A whole quantity drops its fraction, so 2.0 is sent as "2". A fractional one
				// such as 2.5 is formatted by CommonClass.decimalFormat.
				productsJSONObject.put(
						"qty",
						(productDetailVOs.get(i).getSelectedQuantity() % 1 == 0) ? String
								.valueOf((int) Math.round(productDetailVOs
										.get(i).getSelectedQuantity()))
								: CommonClass.decimalFormat().format(productDetailVOs
										.get(i).getSelectedQuantity())
						);
				productsJSONObject.put("price", productDetailVOs.get(i)
						.getSelectedPackagePrice());
				productsArray.put(productsJSONObject);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * This may be called more than once. Each call re-attaches the arrays as they are now and
	 * returns a new wrapper around the same order object.
	 */
	public JSONObject generateFinalObject() {
		try {
			orderJSONObject.put("shipping_address", shippingAddressArray);
			orderJSONObject.put("billing_address", billingAddressArray);
			orderJSONObject.put("products", productsArray);
			orderJSONObject.put("payment_info", paymentJsonObject);
			// These keys come from Tags statics and overwrite any app_version, delivery_slot or
			// delivery_time set earlier through the setters.
			orderJSONObject.put("device_name", Tags.DeviceName);
			orderJSONObject.put("deviceos_version", Tags.DeviceOSVersion);
			orderJSONObject.put("app_version",
					Tags.str_STABLE_VERSIOn_AUTHORIZE_PAYMENT);

			orderJSONObject.put("delivery_slot",
					Tags.str_DeliverySlotDayPARAMETER);
			orderJSONObject.put("delivery_time", Tags.str_DeliverySlotTime);
			// Fresh objects are used here so the returned wrapper holds exactly one order, even
			// when the instance came from parsed JSON.
			mainJSONObject = new JSONObject();
			mainJSONArray = new JSONArray();
			mainJSONArray.put(orderJSONObject);
			mainJSONObject.put("data", mainJSONArray);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mainJSONObject;
	}
}
