/*
 * Posts form requests to a remote web service, turns the JSON replies into objects, and stores
 * user and language data in SharedPreferences. Each request method fills the shared nameValuePairs
 * list and hands it to postHttpURL. postHttpURL first checks connectivity through check_Internet,
 * then sends the pairs as a multipart POST and parses the reply with Gson into the class of the
 * sample object the caller passes in. Failures come back as flags, not exceptions: isNetError and
 * isOtherError are fields the caller reads after each call. Concurrent calls on one instance share
 * these fields and the pair list. The remaining methods save and load the login and language
 * objects as JSON strings.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.google.gson.Gson;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;

import java.io.File;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class PostParseGet {

	/**
	 * Written only by check_Internet: true when there is no active network or it is neither
	 * connected nor connecting, otherwise false.
	 */
	public boolean isNetError = false;
	/**
	 * Reset to false at the start of every postHttpURL call and set to true when anything inside
	 * its try block throws, such as instantiation, the HTTP call, reading the body or JSON
	 * parsing.
	 */
	public boolean isOtherError = false;
	public Context mContext;
	ConnectivityManager mConnectivityManager;
	NetworkInfo mNetworkInfo;
	Gson mGson;
	/**
	 * Each request method replaces this list with a fresh one before adding its pairs, so nothing
	 * carries over between calls.
	 */
	List<NameValuePair> nameValuePairs;

	/**
	 * The context is kept for the connectivity lookup in check_Internet; the preference methods
	 * take their own context argument instead.
	 */
	public PostParseGet(Context context) {
		mContext = context;
		mGson = new Gson();
	}

	/** Method to Call JSON */
	public Object postHttpURL(String strUrl, List<NameValuePair> nameValuePair_,
			Object displayClass) {
		isOtherError = false;
		// Three outcomes follow from this null start. Offline gives null with isNetError true. A
		// failure in newInstance gives null with isOtherError true. A failure after newInstance
		// gives a blank default instance of the display class with isOtherError true.
		Object resultObject = null;
		if (check_Internet() == true) {
			try {
				// displayClass serves only to supply a type; its class needs an accessible
				// no-argument constructor, or newInstance throws and the method returns null.
				resultObject = displayClass.getClass().newInstance();

				// The URL is decoded first, then spaces are re-encoded. For example, "a%20b c"
				// decodes to "a b c" and becomes "a%20b%20c"; URLDecoder also turns "+" into a
				// space, so "x+y" ends up as "x%20y".
				String decodedUrl = URLDecoder.decode(strUrl, "UTF-8");
				decodedUrl = decodedUrl.replaceAll(" ", "%20");
				HttpPost httppost = new HttpPost(decodedUrl);
				BasicHttpParams params2 = new BasicHttpParams();
				// Only the socket read timeout is set: the client waits up to 50000 ms, that is 50
				// seconds, between received data before failing into isOtherError.
				HttpConnectionParams.setSoTimeout(params2, 50000);
				HttpClient httpclient = new DefaultHttpClient(params2);

				// All pairs go into one multipart body; browser-compatible mode is the multipart
				// style that plain HTML form uploads use.
				MultipartEntity reqEntity = new MultipartEntity(
						HttpMultipartMode.BROWSER_COMPATIBLE);
				if (nameValuePair_ != null) {
					for (int i = 0; i < nameValuePair_.size(); i++) {
						String uri = nameValuePair_.get(i).getName();
						String strvalue;

						strvalue = nameValuePair_.get(i).getValue();
						// A pair named "pic", in any letter case, is sent as a file upload whose
						// value must be a local file path; every other pair is sent as a text
						// part.
						if (uri.equalsIgnoreCase("pic")) {
							FileBody fbinary = new FileBody(new File(strvalue));

							reqEntity.addPart(uri, fbinary);

						} else {
							reqEntity.addPart(nameValuePair_.get(i).getName(),
									new StringBody(nameValuePair_.get(i)
											.getValue()));

						}
					}
					// With a null pair list no entity is attached, and the POST goes out with an
					// empty body.
					httppost.setEntity(reqEntity);

				}

				// This runs synchronously and blocks the calling thread until the reply arrives or
				// the timeout hits, so callers must run it off the Android main thread.
				HttpResponse response = httpclient.execute(httppost);
				HttpEntity entity = response.getEntity();
				// The body is read in full whatever the HTTP status, so an error status that
				// carries a JSON body is still parsed. A non-JSON body makes Gson throw, which
				// sets isOtherError.
				String result = EntityUtils.toString(entity);

				/** Get Result here in String */

				resultObject = mGson.fromJson(result, resultObject.getClass());

			} catch (Exception e) {
				isOtherError = true;
				e.printStackTrace();
			}
		}

		return resultObject;
	}

	/** Check Internet Available or Not */
	public boolean check_Internet() {
		// The active network is looked up fresh on every call. A network that is only connecting
		// still counts as available, so a request can still fail later and end in isOtherError
		// instead of isNetError.
		mConnectivityManager = (ConnectivityManager) mContext
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
		if (mNetworkInfo != null && mNetworkInfo.isConnectedOrConnecting()) {
			isNetError = false;
			return true;
		} else {
			isNetError = true;
			return false;
		}
	}

	/**
	 * Unlike most request methods here, this one also sends a "module" value taken from Tags, next
	 * to the form fields.
	 */
	public Object GetSignupData(Object displayClass, String first_name,
			String last_name, String email, String password, String deviceToken) {
		nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("module",
				Tags.SignupWebservice));
		nameValuePairs.add(new BasicNameValuePair("first_name", first_name));
		nameValuePairs.add(new BasicNameValuePair("last_name", last_name));
		nameValuePairs.add(new BasicNameValuePair("email", email));
		nameValuePairs.add(new BasicNameValuePair("password", password));
		nameValuePairs.add(new BasicNameValuePair("device_type", "Android"));
		nameValuePairs.add(new BasicNameValuePair("device_token", deviceToken));
		// Builds the signup form and posts it to the shared service URL; device_type is always the
		// fixed text "Android", and the supplier id comes from Tags, not from the caller.
		nameValuePairs.add(new BasicNameValuePair("supplierid", Tags.SUPPLIER_ID));

		return postHttpURL(AllURL.NEW_CRM1_URL, nameValuePairs, displayClass);
	}

	public Object GetSigninData(Object displayClass, String email,
			String password, String deviceToken) {
		nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("email", email));
		nameValuePairs.add(new BasicNameValuePair("password", password));
		nameValuePairs.add(new BasicNameValuePair("device_type", "Android"));
		nameValuePairs.add(new BasicNameValuePair("device_token", deviceToken));
		nameValuePairs.add(new BasicNameValuePair("supplierid", Tags.SUPPLIER_ID));
		// Writes the device token to the debug output through Utility before the request is sent.
		Utility.debugger("jvs device_token..............."+deviceToken);

		return postHttpURL(AllURL.NEW_CRM1_URL, nameValuePairs, displayClass);
	}

	public Object GetForgotPassword(Object displayClass, String email) {
		nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("email", email));
		nameValuePairs.add(new BasicNameValuePair("supplierid", Tags.SUPPLIER_ID));

		// Sends only the email and the fixed supplier id; the reply is parsed into the class of
		// displayClass, like every other request.
		return postHttpURL(AllURL.NEW_CRM1_URL, nameValuePairs, displayClass);
	}

	public Object MyOrderDetailsData(Object displayClass, String UserId, String SupplierId) {
		nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("userid", UserId));
		nameValuePairs.add(new BasicNameValuePair("supplierid", SupplierId));

		// Here the supplier id comes from the caller instead of Tags.SUPPLIER_ID.
		return postHttpURL(AllURL.NEW_CRM1_URL, nameValuePairs, displayClass);
	}

	public Object UpdateOrderDetailsData(Object displayClass, String SupplierId, String orderid, String status) {
		nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("supplierid", SupplierId));
		nameValuePairs.add(new BasicNameValuePair("orderid", orderid));
		nameValuePairs.add(new BasicNameValuePair("status", status));

		return postHttpURL(AllURL.NEW_CRM1_URL, nameValuePairs, displayClass);
	}

	public Object ShipmentOptionsData(Object displayClass, String SupplierId, String total_amount) {
		nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("supplierid", SupplierId));
		nameValuePairs.add(new BasicNameValuePair("total_amount", total_amount));

		// total_amount is passed on as text, with no formatting or checking here.
		return postHttpURL(AllURL.NEW_CRM1_URL, nameValuePairs, displayClass);
	}

	public Object VerificationEmail(Object displayClass, String email, String code) {
		nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("email", email));
		nameValuePairs.add(new BasicNameValuePair("code", code));
		nameValuePairs.add(new BasicNameValuePair("supplierid", Tags.SUPPLIER_ID));

		// Sends the code exactly as entered, together with the email and the fixed supplier id.
		return postHttpURL(AllURL.NEW_CRM1_URL, nameValuePairs, displayClass);
	}

	public Object ResendVerificationCode(Object displayClass, String email) {
		nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("email", email));
		nameValuePairs.add(new BasicNameValuePair("supplierid", Tags.SUPPLIER_ID));

		return postHttpURL(AllURL.NEW_CRM1_URL, nameValuePairs, displayClass);
	}

	/**
	 * This is the only request method that posts to a URL given by the caller instead of
	 * AllURL.NEW_CRM1_URL.
	 */
	public Object AddProductToCart(Object displayClass, String url, String typeid, String productid,
			String qty, String attribute_id, String purchasetypeid, String sku, String userid, String supplierid) {
		nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("typeid", typeid));
		nameValuePairs.add(new BasicNameValuePair("productid", productid));
		nameValuePairs.add(new BasicNameValuePair("qty", qty));
		nameValuePairs.add(new BasicNameValuePair("attribute_id", attribute_id));
		nameValuePairs.add(new BasicNameValuePair("purchasetypeid", purchasetypeid));
		nameValuePairs.add(new BasicNameValuePair("sku", sku));
		nameValuePairs.add(new BasicNameValuePair("userid", userid));
        nameValuePairs.add(new BasicNameValuePair("supplierid", supplierid));

		return postHttpURL(url, nameValuePairs, displayClass);
	}

	/**
	 * Despite its name, this sends the full set of editable profile fields, each as a text part,
	 * and the fixed supplier id is appended last.
	 */
	public Object GetProfileData(Object displayClass, String userid,
			String firstname, String lastname, String compname, String address1,
			String address2, String mobileno, String cityid,
			String statename, String stateid,String countryname,String countryid,
			String zipid) {
		nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("userid", userid));
		nameValuePairs.add(new BasicNameValuePair("firstname", firstname));
		nameValuePairs.add(new BasicNameValuePair("lastname", lastname));
		nameValuePairs.add(new BasicNameValuePair("compname", compname));
		nameValuePairs.add(new BasicNameValuePair("address1", address1));
		nameValuePairs.add(new BasicNameValuePair("address2", address2));
		nameValuePairs.add(new BasicNameValuePair("mobileno", mobileno));
		nameValuePairs.add(new BasicNameValuePair("cityid", cityid));
		nameValuePairs.add(new BasicNameValuePair("statename", statename));
		nameValuePairs.add(new BasicNameValuePair("stateid", stateid));
		nameValuePairs.add(new BasicNameValuePair("countryname", countryname));
		nameValuePairs.add(new BasicNameValuePair("countryid", countryid));
		nameValuePairs.add(new BasicNameValuePair("zipid", zipid));
		nameValuePairs.add(new BasicNameValuePair("supplierid", Tags.SUPPLIER_ID));

		return postHttpURL(AllURL.NEW_CRM1_URL, nameValuePairs, displayClass);
	}

	public Object ShowProfile(Object displayClass, String user_id) {
		nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("module", Tags.ViewUserProfileWebservice));
		nameValuePairs.add(new BasicNameValuePair("userid", user_id));
		nameValuePairs.add(new BasicNameValuePair("supplierid", Tags.SUPPLIER_ID));

		return postHttpURL(AllURL.NEW_CRM1_URL, nameValuePairs, displayClass);
	}

	/**
	 * LogOut sends no supplier id, only the module value and the user id.
	 */
	public Object LogOut(Object displayClass, String user_id) {
		nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("module", Tags.SignOutWebservice));
		nameValuePairs.add(new BasicNameValuePair("userid", user_id));

		return postHttpURL(AllURL.NEW_CRM1_URL, nameValuePairs, displayClass);
	}

	public Object SearchOrderProduct(Object displayClass, String orderid) {
		nameValuePairs = new ArrayList<NameValuePair>();

		// The orderid argument is sent under the "sku" key.
		nameValuePairs.add(new BasicNameValuePair("sku", orderid));
		nameValuePairs.add(new BasicNameValuePair("supplierid", Tags.SUPPLIER_ID));

		return postHttpURL(AllURL.NEW_CRM1_URL, nameValuePairs, displayClass);
	}

	public Object SearchProduct(Object displayClass, String UserId, String SearchText) {
		nameValuePairs = new ArrayList<NameValuePair>();

		// The value passed as UserId goes out under the supplierid key, and SearchText goes out as
		// "q".
		nameValuePairs.add(new BasicNameValuePair("supplierid", UserId));
		nameValuePairs.add(new BasicNameValuePair("q", SearchText));

		return postHttpURL(AllURL.NEW_CRM1_URL, nameValuePairs, displayClass);
	}

	public Object GetProductList(Object displayClass, String orderid) {
		nameValuePairs = new ArrayList<NameValuePair>();

		// GetProductList and GetSuppliers build the same single-pair request, with the argument
		// sent as "userid"; they differ only in which displayClass the caller supplies for
		// parsing.
		nameValuePairs.add(new BasicNameValuePair("userid", orderid));

		return postHttpURL(AllURL.NEW_CRM1_URL, nameValuePairs, displayClass);
	}

	public Object GetSuppliers(Object displayClass, String orderid) {
		nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("userid", orderid));

		return postHttpURL(AllURL.NEW_CRM1_URL, nameValuePairs, displayClass);
	}

	public Object GetAboutUs(Object displayClass, String supplierid) {
		nameValuePairs = new ArrayList<NameValuePair>();

		// Only the supplier id given by the caller is sent.
		nameValuePairs.add(new BasicNameValuePair("supplierid", supplierid));

		return postHttpURL(AllURL.NEW_CRM1_URL, nameValuePairs, displayClass);
	}

	public Object GetNotificationList(Object displayClass, String userid) {
		nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("module", Tags.NotificationListWebservice));
		nameValuePairs.add(new BasicNameValuePair("userid", userid));

		return postHttpURL(AllURL.NEW_CRM1_URL, nameValuePairs, displayClass);
	}

	/**
	 * Deleting and updating a notification send the same four kinds of field and differ only in
	 * the module value taken from Tags.
	 */
	public Object DeleteNotification(Object displayClass, String notificationid, String userid) {

		nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("module", Tags.DeleteNotificationWebservice));
		nameValuePairs.add(new BasicNameValuePair("supplierid", Tags.SUPPLIER_ID));
		nameValuePairs.add(new BasicNameValuePair("notificationid", notificationid));
		nameValuePairs.add(new BasicNameValuePair("userid", userid));

		return postHttpURL(AllURL.NEW_CRM1_URL, nameValuePairs, displayClass);
	}

	public Object UpdateNotificationStatus(Object displayClass,
			String notificationid, String userid) {

		nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("module", Tags.UpdateNotificationWebservice));
		nameValuePairs.add(new BasicNameValuePair("notificationid", notificationid));
		nameValuePairs.add(new BasicNameValuePair("supplierid", Tags.SUPPLIER_ID));
		nameValuePairs.add(new BasicNameValuePair("userid", userid));

		return postHttpURL(AllURL.NEW_CRM1_URL, nameValuePairs, displayClass);
	}

	/**
	 * Sends the user id and the requested supplier id as two text parts.
	 */
	public Object SupplierRequestAccess(Object displayClass, String userid, String supplierid) {

		nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("userid", userid));
		nameValuePairs.add(new BasicNameValuePair("supplierid", supplierid));

		return postHttpURL(AllURL.NEW_CRM1_URL, nameValuePairs, displayClass);
	}

	public Object VerifySkuSupplier(Object displayClass, String supplierid, String sku) {

		nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("supplierid", supplierid));
		nameValuePairs.add(new BasicNameValuePair("sku", sku));

		return postHttpURL(AllURL.NEW_CRM1_URL, nameValuePairs, displayClass);
	}

	public Object GetCategoriesData(Object displayClass, String UserId) {
		nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("module", Tags.GetCategoryWebservice));
		// The UserId argument is sent as the supplierid value.
		nameValuePairs.add(new BasicNameValuePair("supplierid", UserId));

		return postHttpURL(AllURL.NEW_CRM1_URL, nameValuePairs, displayClass);
	}

	public Object ChangePasswordData(Object displayClass, String userid, String current_password,
									 String new_password, String confirm_password) {
		nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("module", Tags.ChangePasswordWebservice));
		nameValuePairs.add(new BasicNameValuePair("userid", userid));
		nameValuePairs.add(new BasicNameValuePair("current_password", current_password));
		nameValuePairs.add(new BasicNameValuePair("new_password", new_password));
		nameValuePairs.add(new BasicNameValuePair("confirm_password", confirm_password));
		nameValuePairs.add(new BasicNameValuePair("supplierid", Tags.SUPPLIER_ID));

		return postHttpURL(AllURL.NEW_CRM1_URL, nameValuePairs, displayClass);
	}

	/**
	 * The userid argument is sent as supplierid, together with the sku.
	 */
	public Object Productdetais(Object displayClass, String userid, String sku) {
		nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("module", Tags.ProductDetailsWebservice));
		nameValuePairs.add(new BasicNameValuePair("supplierid", userid));
		nameValuePairs.add(new BasicNameValuePair("sku", sku));

		return postHttpURL(AllURL.NEW_CRM1_URL, nameValuePairs, displayClass);
	}

	public Object GetCountry(Object displayClass ) {
		nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("module",
				Tags.GetAllCountriesWebservice));
		nameValuePairs.add(new BasicNameValuePair("supplierid", Tags.SUPPLIER_ID));

		return postHttpURL(AllURL.NEW_CRM1_URL, nameValuePairs, displayClass);
	}

	/**
	 * GetState adds the country code to the same module and supplier fields that GetCountry sends.
	 */
	public Object GetState(Object displayClass,String countrycode ) {
		nameValuePairs = new ArrayList<NameValuePair>();

		nameValuePairs.add(new BasicNameValuePair("module",
				Tags.GetStatesWebservice));
		nameValuePairs.add(new BasicNameValuePair("supplierid", Tags.SUPPLIER_ID));
		nameValuePairs.add(new BasicNameValuePair("countrycode", countrycode));

		return postHttpURL(AllURL.NEW_CRM1_URL, nameValuePairs, displayClass);
	}

	/**
	 * Reads the login JSON from private preferences, where mode 0 is MODE_PRIVATE. When nothing is
	 * stored, the empty default makes this return a new blank GetLoginData. Parsing runs before
	 * the empty check, so a stored value that is not valid JSON for GetLoginData makes fromJson
	 * throw, and nothing here catches it.
	 */
	public GetLoginData getUserDataObj(Context mContext) {
		SharedPreferences preferences = mContext.getSharedPreferences(
				Tags.TAG_SHARED_PREFERENCE_MYID, 0);
		String sharedValue = preferences
				.getString(Tags.INTENT_TAG_MYID_OBJECT, "");
		Gson gson = new Gson();
		GetLoginData mGetData = gson.fromJson(sharedValue,
				GetLoginData.class);
		return sharedValue.equalsIgnoreCase("") ? new GetLoginData() : mGetData;
	}

	/**
	 * Serialises the object with Gson under the same file and key that getUserDataObj reads, so
	 * the two round-trip. commit writes synchronously, and its success result is not checked.
	 */
	public void setUserDataObj(Context context, GetLoginData mGetData) {
		Gson gson = new Gson();
		String jsonData = gson.toJson(mGetData);
		SharedPreferences getPrefs = context.getSharedPreferences(
				Tags.TAG_SHARED_PREFERENCE_MYID, 0);
		SharedPreferences.Editor prefsEditor = getPrefs.edit();
		prefsEditor.putString(Tags.INTENT_TAG_MYID_OBJECT, jsonData);
		prefsEditor.commit();
	}

	/**
	 * Stores the JSONObject's text form under the login key; getUserDataObj can read it back only
	 * if its fields match GetLoginData.
	 */
	public void setUserDataObj(Activity activity,JSONObject mGetData) {
		SharedPreferences getPrefs = activity.getSharedPreferences(
				Tags.TAG_SHARED_PREFERENCE_MYID, 0);
		SharedPreferences.Editor prefsEditor = getPrefs.edit();
		prefsEditor.putString(Tags.INTENT_TAG_MYID_OBJECT, mGetData.toString());
		prefsEditor.commit();
	}

	/**
	 * Stores whatever toString returns for the object. A later getUserDataObj parses it only if
	 * that text is JSON that fits GetLoginData, and a null mData throws before anything is
	 * written.
	 */
	public void setUserDataObjs(Activity activity, Object mData) {
		SharedPreferences getPrefs = activity.getSharedPreferences(
				Tags.TAG_SHARED_PREFERENCE_MYID, 0);
		SharedPreferences.Editor prefsEditor = getPrefs.edit();
		prefsEditor.putString(Tags.INTENT_TAG_MYID_OBJECT, mData.toString());
		prefsEditor.commit();
	}

	/**
	 * Uses a separate preference file from the login data and writes with apply, which returns at
	 * once and saves in the background, unlike the commit calls above.
	 */
	public void setLangDataObjs(Context context, Object mData) {
		SharedPreferences getPrefs = context.getSharedPreferences(
				Tags.SHARED_PREFERENCE_LANGUAGE, 0);
		SharedPreferences.Editor prefsEditor = getPrefs.edit();
		prefsEditor.putString(Tags.INTENT_TAG_LANG_OBJECT, mData.toString());
		prefsEditor.apply();
	}

	/**
	 * Mirrors getUserDataObj for the language object: a missing value yields a new blank
	 * GetLanguage, while text that is not valid JSON makes fromJson throw.
	 */
	public GetLanguageData.GetLanguage getLangDataObj(Context mContext) {
		SharedPreferences preferences = mContext.getSharedPreferences(
				Tags.SHARED_PREFERENCE_LANGUAGE, 0);
		String sharedValue = preferences
				.getString(Tags.INTENT_TAG_LANG_OBJECT, "");
		Gson gson = new Gson();
		GetLanguageData.GetLanguage mGetData = gson.fromJson(sharedValue,
				GetLanguageData.GetLanguage.class);
		return sharedValue.equalsIgnoreCase("") ? new GetLanguageData.GetLanguage() : mGetData;
	}

}
