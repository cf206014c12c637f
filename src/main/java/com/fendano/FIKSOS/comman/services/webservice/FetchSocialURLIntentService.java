/*
 * Fetches the supplier's social-media links, about page and home categories from the server and
 * caches them on the device. onCreate reads the supplier id once. Each onHandleIntent builds a
 * GetSocialURLInfo request and posts it through sendRequest. It then reads data.status and
 * data.about_page, replaces the social-URL shared preferences with the non-empty links from
 * data.info, and either stores data.categories through DBService or empties the homecategory_mst
 * table. A failure before the preferences are cleared leaves the previously saved links and
 * categories in place.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;

import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.db.helpers.SqliteDB;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLoginData;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.RequestFactory;
import com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects.GetSocialURLInfo;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.network.HttpConnector;
import com.fendano.FIKSOS.vos.HomeCategoryVO;
import com.fendano.FIKSOS.vos.ResponseVO;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.io.IOException;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchSocialURLIntentService extends IntentService {

	GetLoginData mGetLoginData;
	PostParseGet mPostParseGet;

	/**
	 * Loaded in onCreate from the supplier preferences, falling back to Tags.SUPPLIER_ID when none
	 * is stored; onHandleIntent uses it only to tag the ResponseVO.
	 */
	private String mStringSupplierId = "";

	SharedPreferences mSharedPreferencesSupplier;

	/**
	 * Keys of the server reply: data holds status, about_page, categories and the info object,
	 * which has one URL per platform.
	 */
	public static final String PARAM_DATA = "data";

	public static final String PARAM_STATUS = "status";

	public static final String PARAM_CATEGORIES = "categories";

	public static final String PARAM_INFO_OBJECT = "info";

	public static final String PARAM_FACEBOOK_URL = "facebook_url";

	public static final String PARAM_GOOGLE_URL = "google_plus_url";

	public static final String PARAM_TWITTER_URL = "twitter_url";

	public static final String PARAM_YOUTUBE_URL = "youtube_url";

	public static final String PARAM_LINKEDIN_URL = "linkedin_url";

	public static final String PARAM_PINTEREST_URL = "pinterest_url";

	public static final String PARAM_INSTAGRAM_URL = "instagram_url";

	public static final String PARAM_ABOUT_PAGES = "about_page";

	/**
	 * A constructor is required, and must call the super IntentService(String)
	 * constructor with a name for the worker thread.
	 */
	public FetchSocialURLIntentService() {
		super(FetchSocialURLIntentService.class.getName());
	}

	@Override
	public void onCreate() {
		super.onCreate();

		mGetLoginData = new GetLoginData();

		mPostParseGet = new PostParseGet(this);

		// onCreate runs once per service instance before any intent is handled, so every intent
		// handled by this instance sees the supplier id read here.
		mSharedPreferencesSupplier = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_SUPPLIER_ID, MODE_PRIVATE);

		mStringSupplierId = mSharedPreferencesSupplier.getString(Tags.TAG_SUP_ID, Tags.SUPPLIER_ID);

	}

	/**
	 * Wraps a GetSocialURLInfo through RequestFactory; the request takes no values from this
	 * service's fields.
	 */
	public JSONObject generateRequestJson() {
		RequestFactory requestFactory = new RequestFactory();
		JSONObject requestJsonObject = requestFactory
				.getFinalRequestObject(new GetSocialURLInfo());
		return requestJsonObject;
	}

	@Override
	protected void onHandleIntent(Intent intent) {

		JSONObject responseJSON = null;

		mGetLoginData = mPostParseGet.getUserDataObj(this);

		SqliteDB db = new SqliteDB(FetchSocialURLIntentService.this);

		ResponseVO response = new ResponseVO();
		// The page id and supplier id together form the response id; with supplier id "7" it
		// becomes "21" + "7" = "217".
		response.setPageId("21");
		response.setRequestParams(mStringSupplierId);
		response.setResponseId("21" + mStringSupplierId);

		ServerResponseVO urlReponse = new ServerResponseVO();

		try {

			JSONObject reqJsonObject = generateRequestJson();

			Utility.debugger("jvs get social URL ...." + AllURL.NEW_CRM1_URL + Tags.SocialURLWebservice);

			Utility.debugger("jvs get social URL request...." + reqJsonObject);

			// sendRequest rethrows every failure, so a network or parse error jumps to the outer
			// catch with stored URLs and categories untouched.
			responseJSON = sendRequest(AllURL.NEW_CRM1_URL + Tags.SocialURLWebservice, reqJsonObject);

			Utility.debugger("jvs get social response...." + responseJSON.toString());

			// getString throws if status or about_page is missing, and both are read before
			// anything is cleared, so an incomplete reply aborts without wiping saved links.
			String status = responseJSON.getJSONObject(PARAM_DATA).getString(PARAM_STATUS);

			String aboutPage = responseJSON.getJSONObject(PARAM_DATA).getString(PARAM_ABOUT_PAGES);

			urlReponse.setStatus(status);

			urlReponse.setAbout_page(aboutPage);

			// Clears all saved social links before rewriting them, so a platform absent from this
			// reply has no stored URL afterwards.
			getSharedPreferences("SHARED_PREFRENCE_SOCIAL_URL_DATA", MODE_PRIVATE).edit().clear().commit();

			response.setResponse(responseJSON.toString());

			// This block has its own try, so a missing or malformed categories array is only
			// printed and the social URLs below are still processed.
			try {

				JSONArray jsonArrayCategories = responseJSON.getJSONObject(PARAM_DATA).getJSONArray(PARAM_CATEGORIES);
				JSONObject jsonObj = new JSONObject();

				// A non-empty array is stored wrapped as {"categories":[...]} through DBService;
				// an empty one instead deletes every row of homecategory_mst.
				if (jsonArrayCategories.length() > 0) {

					jsonObj.put(PARAM_CATEGORIES, jsonArrayCategories);

					DBService dbService = new DBService();
					HomeCategoryVO httpResp = new HomeCategoryVO();
					httpResp.setSupplierID(Tags.SUPPLIER_ID);
					httpResp.setParamJSON(jsonObj.toString());

					dbService.insertHomeCategories(this, httpResp);
				} else {
					Utility.debugger("jvs category else size...." + jsonArrayCategories.length());

					// no categories returned, so drop the stored ones
					try {
						// Errors from open or delete are swallowed, and close still runs in
						// finally, so the database handle is released either way.
						db.open();

						db.database.delete("homecategory_mst", null, null);

					} catch (Exception edel) {
						edel.toString();
					} finally {
						try {
							db.close();
						} catch (Exception e) {
						}
					}
				}
			} catch (Exception ecat) {
				ecat.printStackTrace();
			}

			// getJSONObject throws if info is absent, which ends the run after the clear above and
			// leaves no social URLs stored.
			JSONObject data = responseJSON.getJSONObject(PARAM_DATA).getJSONObject(PARAM_INFO_OBJECT);

			if (data != null && data.length() > 0) {

				SharedPreferences socialUrlPreferences = getSharedPreferences("SHARED_PREFRENCE_SOCIAL_URL_DATA", MODE_PRIVATE);
				SharedPreferences.Editor edit = socialUrlPreferences.edit();

				// Each platform URL is saved only when its key exists and its value is non-empty,
				// so empty strings are never written into the cleared preferences.
				if (data.has(PARAM_FACEBOOK_URL) && data.getString(PARAM_FACEBOOK_URL) != null
						&& !data.getString(PARAM_FACEBOOK_URL).equalsIgnoreCase("")) {
					String facebookUrl = data.getString(PARAM_FACEBOOK_URL);
					edit.putString(Tags.FACEBOOK_URL, data.getString(PARAM_FACEBOOK_URL));
					Utility.debugger("jvs faceboook..." + facebookUrl);
				}

				if (data.has(PARAM_GOOGLE_URL) && data.getString(PARAM_GOOGLE_URL) != null
						&& !data.getString(PARAM_GOOGLE_URL).equalsIgnoreCase("")) {
					String googleUrl = data.getString(PARAM_GOOGLE_URL);
					edit.putString(Tags.GOOGLE_URL, data.getString(PARAM_GOOGLE_URL));
					Utility.debugger("jvs googleUrl..." + googleUrl);
				}

				if (data.has(PARAM_TWITTER_URL) && data.getString(PARAM_TWITTER_URL) != null
						&& !data.getString(PARAM_TWITTER_URL).equalsIgnoreCase("")) {
					String twitterUrl = data.getString(PARAM_TWITTER_URL);
					edit.putString(Tags.TWITTER_URL, data.getString(PARAM_TWITTER_URL));
					Utility.debugger("jvs twitterUrl..." + twitterUrl);
				}

				if (data.has(PARAM_YOUTUBE_URL) && data.getString(PARAM_YOUTUBE_URL) != null
						&& !data.getString(PARAM_YOUTUBE_URL).equalsIgnoreCase("")) {
					String youtubeUrl = data.getString(PARAM_YOUTUBE_URL);
					edit.putString(Tags.YOUTUBE_URL, data.getString(PARAM_YOUTUBE_URL));
					Utility.debugger("jvs youtubeUrl..." + youtubeUrl);
				}

				if (data.has(PARAM_LINKEDIN_URL) && data.getString(PARAM_LINKEDIN_URL) != null
						&& !data.getString(PARAM_LINKEDIN_URL).equalsIgnoreCase("")) {
					String linkedinUrl = data.getString(PARAM_LINKEDIN_URL);
					edit.putString(Tags.LINKEDIN_URL, data.getString(PARAM_LINKEDIN_URL));
					Utility.debugger("jvs linkedinUrl..." + linkedinUrl);
				}

				if (data.has(PARAM_PINTEREST_URL) && data.getString(PARAM_PINTEREST_URL) != null
						&& !data.getString(PARAM_PINTEREST_URL).equalsIgnoreCase("")) {
					String pinterestUrl = data.getString(PARAM_PINTEREST_URL);
					edit.putString(Tags.PINTEREST_URL, data.getString(PARAM_PINTEREST_URL));
					Utility.debugger("jvs pinterestUrl..." + pinterestUrl);
				}

				if (data.has(PARAM_INSTAGRAM_URL) && data.getString(PARAM_INSTAGRAM_URL) != null
						&& !data.getString(PARAM_INSTAGRAM_URL).equalsIgnoreCase("")) {
					String instagramUrl = data.getString(PARAM_INSTAGRAM_URL);
					edit.putString(Tags.INSTAGRAM_URL, data.getString(PARAM_INSTAGRAM_URL));
					Utility.debugger("jvs instagramUrl..." + instagramUrl);
				}
				// commit writes synchronously on the worker thread, so the URLs are persisted
				// before onHandleIntent returns.
				edit.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posts the request through HttpConnector and returns its parsed JSON; each exception is
	 * logged by type, printed and rethrown, so the caller must handle failures.
	 */
	public JSONObject sendRequest(String url, JSONObject jsonObjectTrxRequest) throws Exception {
		new ArrayList<>(0);

		JSONObject json = null;

		try {

			json = HttpConnector.getJSONObject(url, jsonObjectTrxRequest);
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

		return json;
	}

}
