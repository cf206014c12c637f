/*
 * Builds a currency-info request for one base currency, posts it through HttpConnector, and turns
 * the reply into a ServerResponseVO. On a non-null reply, fetchCurrencyInfo also passes the JSON
 * to InsertAllCurrency. InsertAllCurrency flattens each entry of data.details into a string map,
 * stores the whole list through DBService, then hands the first entry to StoreCurrency.
 * StoreCurrency writes that entry into five separate private preference files, but only while no
 * currency code has been saved yet, so the first successful fetch fixes the stored default.
 * Network and parse errors from sendRequest reach the caller of fetchCurrencyInfo, while failures
 * inside the insert and store steps are not propagated.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;
import android.content.SharedPreferences;

import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.GetCurrencyInfo;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchCurrencyService {

	/**
	 * Wraps the base currency in a GetCurrencyInfo object and lets RequestFactory produce the
	 * final JSON body sent to the server.
	 */
	public JSONObject generateRequestJSON(String base_currency) {
		RequestFactory requestFactory = new RequestFactory();
		GetCurrencyInfo currencyInfoVO = new GetCurrencyInfo(base_currency);
		return requestFactory.getFinalRequestObject(currencyInfoVO);
	}

	/**
	 * Returns a VO holding data.status, data.msg and the whole reply; if the reply is null the VO
	 * stays empty. Any exception, including a missing data, status or msg key, is printed and
	 * rethrown, so callers must handle it. The currency list is persisted as a side effect before
	 * the method returns.
	 */
	@SuppressWarnings("unchecked")
	public ServerResponseVO fetchCurrencyInfo(Context context, String serviceURL, String baseCurrency) throws Exception {

		ServerResponseVO currencyVo = new ServerResponseVO();
		JSONObject requestJSON = null, responseJSON = null;

		try {
			requestJSON = generateRequestJSON(baseCurrency);
			Utility.debugger("jvs fetchCurrencyInfo URL..." + serviceURL);
			responseJSON = sendRequest(serviceURL, requestJSON, context);
			Utility.debugger("jvs responseJSON fetchCurrencyInfo..." + responseJSON);

			// Status and msg are read before the insert, so a reply lacking either one throws here
			// and nothing is stored.
			if (responseJSON != null) {
				currencyVo.setStatus(responseJSON.getJSONObject("data").getString("status"));
				currencyVo.setMsg(responseJSON.getJSONObject("data").getString("msg"));
				currencyVo.setData(responseJSON);
				// InsertAllCurrency catches its own errors, so a malformed details array does not
				// make this call fail.
				InsertAllCurrency(context, responseJSON);
			}

		} catch (Exception e) {
			e.printStackTrace();
			currencyVo = new ServerResponseVO();
			throw e; // rethrow the exception
		}
		return currencyVo;
	}

	/**
	 * Builds one map per details entry, keyed by the same names as the JSON fields, and saves all
	 * maps in a single DBService call before storing entry 0 as the default currency. Because the
	 * whole list is built first, a missing required field in any entry aborts before the database
	 * is touched.
	 */
	public void InsertAllCurrency(Context context, JSONObject api_Response) {

		DBService db = new DBService();
		JSONObject mainObject;
		try {

			// Re-parses the reply from its string form, so this method works on its own JSONObject
			// rather than the caller's.
			mainObject = new JSONObject(String.valueOf(api_Response));
			JSONObject userData = mainObject.getJSONObject("data");
			JSONArray details = userData.getJSONArray("details");

			ArrayList<HashMap<String, String>> allcurrency = new ArrayList<HashMap<String, String>>();

			Utility.debugger("jvs cur size..." + details.length());
			for (int i = 0; i < details.length(); i++) {

				JSONObject Object = details.getJSONObject(i);

				String currency = Object.getString("currency");
				String currency_name = Object.getString("currency_name");
				String currency_rate = Object.getString("currency_rate");
				String currency_symbol = Object.getString("currency_symbol");
				String base_currency = Object.getString("base_currency");

				// iso2_code is optional and falls back to an empty string when absent, whereas the
				// other five fields throw if missing.
				String iso2_code = "";
				if (Object.has("iso2_code")) {
					iso2_code = Object.getString("iso2_code");
				}

				HashMap<String, String> cartDetail = new HashMap<String, String>();

				cartDetail.put("currency", currency);
				cartDetail.put("currency_name", currency_name);
				cartDetail.put("currency_rate", currency_rate);
				cartDetail.put("currency_symbol", currency_symbol);
				cartDetail.put("base_currency", base_currency);
				cartDetail.put("iso2_code",iso2_code);
				allcurrency.add(cartDetail);

			}
			// The database write happens before entry 0 is read, so an empty details array still
			// reaches insertCurrencyNew with an empty list and then throws on index 0, leaving the
			// preferences untouched.
			db.insertCurrencyNew(context, allcurrency);

			// Get First Item and save in preference

			JSONObject Object = details.getJSONObject(0);
			String currency = Object.getString("currency");
			String currency_name = Object.getString("currency_name");
			String currency_rate = Object.getString("currency_rate");
			String currency_symbol = Object.getString("currency_symbol");
			String base_currency = Object.getString("base_currency");

			// Only the first entry becomes the stored default, and its iso2_code is not passed on.
			StoreCurrency(context, currency, currency_name, currency_rate, currency_symbol, base_currency);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Writes symbol, code, rate, base and name, each into its own private preferences file. Values
	 * are written only while the currency-code file holds no value yet, so later calls leave an
	 * existing selection unchanged. Every exception here is swallowed without logging.
	 */
	public static void StoreCurrency(Context _context, String _currency,String _currency_name,
			String _currency_rate, String _currency_symbol,String _base_currency) {

		try {

			SharedPreferences sharedPrefs= _context.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_SYMBOL", Context.MODE_PRIVATE);
			SharedPreferences sharedPrefsCur = _context.getSharedPreferences("SHARED_PREFRENCE_CURRENCY",Context.MODE_PRIVATE);
			SharedPreferences sharedRate = _context.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_RATE",Context.MODE_PRIVATE);
			SharedPreferences sharedBase = _context.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_BASE",Context.MODE_PRIVATE);
			SharedPreferences sharedName = _context.getSharedPreferences("SHARED_PREFRENCE_CURRENCY_NAME",Context.MODE_PRIVATE);

			SharedPreferences.Editor edit = sharedPrefs.edit();
			SharedPreferences.Editor editCurr = sharedPrefsCur.edit();
			SharedPreferences.Editor editRate = sharedRate.edit();
			SharedPreferences.Editor editBase = sharedBase.edit();
			SharedPreferences.Editor editName = sharedName.edit();

			Utility.debugger("jvs symbol currency..."+_currency);
			Utility.debugger("jvs symbol..."+_currency_symbol);
			
			// Store only if no currency has been saved yet

			String Cur = sharedPrefsCur.getString("", "");
			// All five values are written together inside this branch, but each editor is
			// committed separately, so the five files are not updated as one unit.
			if (Cur == null || Cur.length() == 0) {
				edit.putString("", _currency_symbol);
				editCurr.putString("", _currency);
				editRate.putString("", _currency_rate);
				editBase.putString("", _base_currency);
				editName.putString("", _currency_name);

				// Editor commit
				editBase.commit();
				edit.commit();
				editCurr.commit();
				editRate.commit();
				editName.commit();
				

			}

		} catch (Exception e) {

		}

	}

	/**
	 * Logs the request body, then posts it with HttpConnector.getJSONObject. Each catch clause
	 * only logs the exception type and rethrows the same exception, so callers see the original
	 * error; a null requestJSON fails on toString before any network call.
	 */
	public JSONObject sendRequest(String serviceURL, JSONObject requestJSON, Context context) throws Exception {
		ArrayList<String> filesList = new ArrayList<String>(0);

		try {
			Utility.debugger("jvs URL req..." + requestJSON.toString());
			return HttpConnector.getJSONObject(serviceURL, requestJSON);
		} catch (MalformedURLException me) {
			Utility.debugger("MalformedURLException");
			me.printStackTrace();
			throw me; // rethrow the exception
		} catch (SocketTimeoutException se) {
			Utility.debugger("SocketTimeoutException");
			se.printStackTrace();
			throw se; // rethrow the exception
		} catch (IOException ae) {
			Utility.debugger("IOException");
			ae.printStackTrace();
			throw ae; // rethrow the exception
		} catch (JSONException jex) {
			Utility.debugger("JSONException");
			jex.printStackTrace();
			throw jex; // rethrow the exception
		} catch (Exception ex) {
			Utility.debugger("Exception");
			ex.printStackTrace();
			throw ex; // rethrow the exception
		}
	}
}
