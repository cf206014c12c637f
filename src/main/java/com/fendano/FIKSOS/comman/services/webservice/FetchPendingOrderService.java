/*
 * Fetches a user's pending-order details from the server and flattens them into one
 * PendingOrderVOS. PendingOrder builds the request body through RequestFactory, posts it with
 * sendRequest, then hands the JSON reply to orederPendingResponse. That method copies order,
 * amount, address and item fields, and also refreshes the seller payment methods stored locally
 * through DBService. Parse failures are printed and swallowed, so callers get partly filled or
 * null results instead of exceptions. check_Internet reads the Context that PendingOrder stores,
 * so PendingOrder must run on the same instance first.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.PendingOrderInfo;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.PaymentVO;
import com.fendano.FIKSOS.vos.PendingOrderVOS;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class FetchPendingOrderService 
{
	/**
	 * Set by check_Internet: true when the last check found no active network that was connected
	 * or connecting.
	 */
	public boolean isNetError = false;
	public boolean isOtherError = false;

	/**
	 * JSON keys read from each entry of the reply's details array and its nested delivery_address
	 * object; they are static but not final, so any code can reassign them.
	 */
	public static String PARAM_ORDERNO = "order_code";
	public static String PARAM_CUSTOMERDATE = "updated_date";
	public static String PARAM_CUSTOMERFNAME = "customer_firstname";
	public static String PARAM_CUSTOMERLNAME = "customer_lastname";
	public static String PARAM_ORDERSTATUS = "status";
	public static String PARAM_PAYMENTMODE = "payment_method";
	public static String PARAM_PAYMENTSTATUS = "payment_status";
	public static String PARAM_SHIPPING = "shipping";
	public static String PARAM_TAX = "tax";
	public static String PARAM_GRANDTOTAL = "grand_total";
	public static String PARAM_SUBTOTAL = "subtotal";
	public static String PARAM_DISCOUNT = "discount";
	public static String PARAM_WALLET = "wallet_amt";
	public static String PARAM_CUSTOMEREMAIL = "customer_email";
	public static String PARAM_DETAILS = "details";
	public static String PARAM_CURRENCY = "store_currency";
	public static String PARAM_SHIPPINGMETHOD = "shipping_method";
	public static String PARAM_DELIVERYTYPE = "delivery_type";
	public static String PARAM_SHIPFULLNAME = "ship_fullname";
	public static String PARAM_ADDRESS = "ship_address";
	public static String PARAM_COUNTRY = "ship_country";
	public static String PARAM_STATE = "ship_state";
	public static String PARAM_CITY = "ship_city";
	public static String PARAM_ZIPCODE = "ship_zipcode";
	public static String PARAM_PHONE = "ship_phone";
	public static String PARAM_DELIVERYADDRESS = "delivery_address";
	public static String PARAM_ITEMLIST = "item_list";
	public static String PARAM_PRODUCTID = "product_id";
	public static String PARAM_PRODUCTPRICE = "price";
	public static String PARAM_PRODUCTQTY = "qty";
	public static String PARAM_PRODUCTTYPE="product_type"; 
	public static String PARAM_PRODUCTASTRING="attribute_string"; 
	public static String PARAM_SELLER_PAYMENT_METHODS = "seller_payment_methods";
	/**
	 * Stored by PendingOrder and read later by check_Internet; it is null until PendingOrder has
	 * been called.
	 */
	Context mContext;

	ConnectivityManager mConnectivityManager;
    NetworkInfo mNetworkInfo;
    Gson mGson;
	
	
	/**
	 * Returns the parsed order with the raw reply text attached, or null when any step inside the
	 * try throws, because the exception is only printed; for example, a network failure in
	 * sendRequest skips both parsing and setResponse.
	 */
	public PendingOrderVOS PendingOrder(Context mContext,String strGRP_ID,String strW2W_CART_ID,String UserID)
    {
		this.mContext = mContext;
		PendingOrderVOS PendingOrderVOS = null;
		
		PendingOrderInfo mPendingOrderInfo = new PendingOrderInfo(strGRP_ID, strW2W_CART_ID, UserID);
		// Building the request happens outside the try, so a failure here reaches the caller
		// instead of yielding null.
		JSONObject mPendingOrderJSON = new RequestFactory().getFinalRequestObject(mPendingOrderInfo);
		
		    try 
		    {
		    	Utility.debugger("jvs Pending URL....."+AllURL.NEW_CRM1_URL+Tags.GetPendingOrderDetails);
		    	Utility.debugger("jvs Pending Request....."+mPendingOrderJSON.toString());
				JSONObject moutJsonObject = sendRequest(AllURL.NEW_CRM1_URL+Tags.GetPendingOrderDetails,mPendingOrderJSON );
				Utility.debugger("jvs Pending response....."+moutJsonObject.toString());
				PendingOrderVOS = orederPendingResponse(mContext, moutJsonObject);
				// orederPendingResponse never returns null, so the raw reply is attached whenever
				// the request itself succeeded.
				PendingOrderVOS.setResponse(moutJsonObject.toString());
			}
		    catch (Exception e) 
	        {
				 e.printStackTrace();
		    }
		return PendingOrderVOS;
		    
    }
    
    /**
     * Prints the stack trace and rethrows the same exception, so PendingOrder's catch still sees
     * it.
     */
    public JSONObject sendRequest(String url, JSONObject params) 
	  	    throws Exception 
	{
		JSONObject jsonOutObject ;
		try 
		{
			jsonOutObject = HttpConnector.getJSONObject(url, params);
		}
		catch (Exception e) 
		{
			e.printStackTrace();
			throw e;
		}
		return jsonOutObject;
	}
	
	/**
	 * Fills one PendingOrderVOS from data.status, data.msg and data.details. Every detail entry
	 * calls the same setters, so with several entries the last one's values win, and with an empty
	 * details array only status and msg are set. status is read as an int and stored as text, so 1
	 * becomes "1".
	 */
	public PendingOrderVOS orederPendingResponse(Context mContext,JSONObject mJsonObjData)
	{
		PendingOrderVOS PendingOrderVOS = new PendingOrderVOS();
		ArrayList<HashMap<String , String>> objmap = new ArrayList<HashMap<String , String>>();
		try 
		{
			// If data, status, msg or details is missing, the outer catch returns the VO with
			// whatever was set before the failure.
			JSONObject mjsonObj = mJsonObjData.getJSONObject("data");
			
			PendingOrderVOS.setStatus(String.valueOf(mjsonObj.getInt("status")));
			PendingOrderVOS.setMsg(mjsonObj.getString("msg"));
			JSONArray mjsonArr = mjsonObj.getJSONArray(PARAM_DETAILS);
			
			for (int i = 0; i < mjsonArr.length(); i++) 
			{
				JSONObject mDetailsObj = mjsonArr.getJSONObject(i);
				// These lookups sit outside the per-field try blocks, so an entry without
				// delivery_address or item_list throws to the outer catch, which ends the loop for
				// that entry and all later ones.
				JSONObject mDeliveryAddress = mDetailsObj.getJSONObject(PARAM_DELIVERYADDRESS);
				JSONArray mItemListArr = mDetailsObj.getJSONArray(PARAM_ITEMLIST);
				
				// Each field has its own try, so one missing or mistyped key leaves only that
				// setter uncalled while the other fields still copy.
				try 
				{
					PendingOrderVOS.setOrderNo(mDetailsObj.getString(PARAM_ORDERNO));
				} catch (Exception e1)
				{
					 e1.printStackTrace();
				}
				try 
				{
					PendingOrderVOS.setDate(mDetailsObj.getString(PARAM_CUSTOMERDATE));
				} catch (Exception e1)
				{
					 e1.printStackTrace();
				}
				try 
				{
					// If either name part is missing, the name stays unset rather than
					// half-filled; "Ann" and "Lee" give "Ann Lee".
					PendingOrderVOS.setName(mDetailsObj.getString(PARAM_CUSTOMERFNAME)+" "+mDetailsObj.getString(PARAM_CUSTOMERLNAME));
				} catch (Exception e1)
				{
					 e1.printStackTrace();
				}
				try 
				{
					PendingOrderVOS.setOrderStatus(mDetailsObj.getString(PARAM_ORDERSTATUS));
				} catch (Exception e1)
				{
					 e1.printStackTrace();
				}
				try 
				{
					PendingOrderVOS.setPaymentMode(mDetailsObj.getString(PARAM_PAYMENTMODE));
				} catch (Exception e1)
				{
					 e1.printStackTrace();
				}
				try 
				{
					PendingOrderVOS.setPaymentStatus(mDetailsObj.getString(PARAM_PAYMENTSTATUS));
				} catch (Exception e1)
				{
					 e1.printStackTrace();
				}
				try 
				{
					// getDouble throws for a value that cannot be read as a number, which leaves
					// that amount unset; the wallet amount below is copied as text instead.
					PendingOrderVOS.setMyOrderGrandTotal(mDetailsObj.getDouble(PARAM_GRANDTOTAL));
				} catch (Exception e1)
				{
					 e1.printStackTrace();
				}
				try 
				{
					PendingOrderVOS.setMyOrderSubTotal(mDetailsObj.getDouble(PARAM_SUBTOTAL));
				} catch (Exception e1)
				{
					 e1.printStackTrace();
				}
				try 
				{
					PendingOrderVOS.setMyOrderShippingAmount(mDetailsObj.getDouble(PARAM_SHIPPING));
				} catch (Exception e1)
				{
					 e1.printStackTrace();
				}
				try 
				{
					PendingOrderVOS.setMyOrderTax(mDetailsObj.getDouble(PARAM_TAX));
				} catch (Exception e1)
				{
					 e1.printStackTrace();
				}
				try 
				{
					PendingOrderVOS.setMyOrderDiscount(mDetailsObj.getDouble(PARAM_DISCOUNT));
				} catch (Exception e1)
				{
					 e1.printStackTrace();
				}
				try 
				{
					PendingOrderVOS.setMyOrderWalletAmount(mDetailsObj.getString(PARAM_WALLET));
				} catch (Exception e1)
				{
					 e1.printStackTrace();
				}
				try 
				{
					PendingOrderVOS.setCustomerEmail(mDetailsObj.getString(PARAM_CUSTOMEREMAIL)); 
				} catch (Exception e1)
				{
					 e1.printStackTrace();
				}
				try 
				{
					PendingOrderVOS.setStr_Currency(mDetailsObj.getString(PARAM_CURRENCY)); 
				} catch (Exception e1)
				{
					 e1.printStackTrace();
				}
				try 
				{
					PendingOrderVOS.setStr_DeliveryType(mDetailsObj.getString(PARAM_DELIVERYTYPE)); 
				} catch (Exception e1)
				{
					 e1.printStackTrace();
				}
				try 
				{
					PendingOrderVOS.setStr_ShippingMethod(mDetailsObj.getString(PARAM_SHIPPINGMETHOD)); 
				} catch (Exception e1)
				{
					 e1.printStackTrace();
				}
				try 
				{
					PendingOrderVOS.setStr_ShipFullName(mDeliveryAddress.getString(PARAM_SHIPFULLNAME)); 
				} catch (Exception e1)
				{
					 e1.printStackTrace();
				}
				try 
				{
					PendingOrderVOS.setStr_ShipAddress(mDeliveryAddress.getString(PARAM_ADDRESS)); 
				} catch (Exception e1)
				{
					 e1.printStackTrace();
				}
				
				try 
				{
					PendingOrderVOS.setStr_ShipCountry(mDeliveryAddress.getString(PARAM_COUNTRY)); 
				} catch (Exception e1)
				{
					 e1.printStackTrace();
				}
				try 
				{
					PendingOrderVOS.setStr_ShipState(mDeliveryAddress.getString(PARAM_STATE)); 
				} catch (Exception e1)
				{
					 e1.printStackTrace();
				}
				try 
				{
					PendingOrderVOS.setStr_ShipCity(mDeliveryAddress.getString(PARAM_CITY)); 
				} catch (Exception e1)
				{
					 e1.printStackTrace();
				}
				try 
				{
					PendingOrderVOS.setStr_ShipZipcode(mDeliveryAddress.getString(PARAM_ZIPCODE)); 
				} catch (Exception e1)
				{
					 e1.printStackTrace();
				}
				try 
				{
					PendingOrderVOS.setStr_ShipPhone(mDeliveryAddress.getString(PARAM_PHONE)); 
				} catch (Exception e1)
				{
					 e1.printStackTrace();
				}
				
				try
				{
					
					// getJSONArray throws when the key is missing, so the null test below never
					// trips and the catch skips both insert and remove; only a present but empty
					// array reaches removePaymentTypes.
					JSONArray seller_payment_modes = mDetailsObj.getJSONArray(PARAM_SELLER_PAYMENT_METHODS);
					
					DBService pdbs=new DBService();
					
					/** Create Payment Object For Insert **/
					
					if(seller_payment_modes != null && seller_payment_modes.length()>0)
					{
					
						// Wraps the array as {"payment_methods": [...]} and saves it as the
						// PaymentVO's parameter JSON under Tags.SUPPLIER_ID, once per detail
						// entry.
						JSONObject mSellerPaymentObject = new JSONObject();
						
						mSellerPaymentObject.put("payment_methods", seller_payment_modes);
						
						PaymentVO payVO=new PaymentVO();
						
						payVO.setSupplierID(Tags.SUPPLIER_ID);
						
						payVO.setParamJSON(mSellerPaymentObject.toString());
						
						
						pdbs.insertPaymentTypes(mContext,payVO,"0",true);
					}
					else
					{
						pdbs.removePaymentTypes(mContext);
					}
				
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				
				try 
				{
					PendingOrderVOS.setJsonItemList(mItemListArr);
				} catch (Exception e1)
				{
					 e1.printStackTrace();
				}
			}
		
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return PendingOrderVOS;
	}
	/**
	 * Records the result in isNetError as well as returning it; if PendingOrder has not yet set
	 * mContext, the getSystemService call throws a NullPointerException.
	 */
	public boolean check_Internet() 
    {
    	mConnectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
        if (mNetworkInfo == null || !mNetworkInfo.isConnectedOrConnecting()) 
        {
        	isNetError = true;
            return false;
        } 
        else 
        {
        	isNetError = false;
            return true;
        }
    }
}
