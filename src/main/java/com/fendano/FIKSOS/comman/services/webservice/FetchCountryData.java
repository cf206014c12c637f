/*
 * Downloads the country list in the background and saves it through CommonClass. Each
 * onHandleIntent call asks FetchCountryService for the list and accepts the reply only when its
 * status is "1". It then reads the data.detail array from the stored reply and turns each entry
 * into a map. The keys are the FetchCountryService names plus phone_number_length. The whole list
 * goes to CommonClass.HashMap_CountrySave. Separate try blocks around the fetch and the parsing
 * print a failure instead of letting it end the service.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.fendano.FIKSOS.comman.db.helpers.DBService;
import com.fendano.FIKSOS.comman.utils.AllURL;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;
import com.fendano.FIKSOS.vos.ServerResponseVO;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * An {@link IntentService} subclass that fetches the country list in
 * a service on a separate handler thread and saves it.
 */
public class FetchCountryData extends IntentService {
    // Data
    ServerResponseVO serverResponseVOCountry;
    DBService dbService;


    public FetchCountryData() {
        // IntentService needs a name for its worker thread; the class name is used here.
        super(FetchCountryData.class.getName());
    }


    @Override
    public void onCreate() {
        super.onCreate();
        dbService = new DBService();
    }

    @Override
    protected void onHandleIntent(Intent intent) {


        try {

            // fetchCountryInfo rethrows its failures, unlike most of the similar services, so they
            // are caught here.
            serverResponseVOCountry = new FetchCountryService().fetchCountryInfo(FetchCountryData.this, AllURL.NEW_CRM1_URL + Tags.GetAllCountriesWebservice);

        } catch (Exception e1) {
            e1.printStackTrace();
        }

        try {

            Utility.debugger("jvs countryDataExecute status....." + serverResponseVOCountry.getStatus());

            // Only a status of "1" counts as success. Any other value logs and returns without
            // calling the save, so the saved country list stays as it was.
            if (serverResponseVOCountry != null && serverResponseVOCountry.getStatus() != null) {
                if (!serverResponseVOCountry.getStatus().equalsIgnoreCase("1")) {
                    Log.v("log_tag", "Some Error on Country");
                    return;
                } else {


                    try {
                        // getData holds the whole reply JSON that FetchCountryService stored. It
                        // is turned to text and parsed into a new JSONObject. The entries sit at
                        // data.detail, as in {"data":{"status":"1","detail":[...]}}.
                        JSONObject jsonTri = new JSONObject(String.valueOf(serverResponseVOCountry.getData()));
                        JSONArray jsonArray = jsonTri.getJSONObject("data").getJSONArray(FetchCountryService.PARAM_DETAILS);
                        ArrayList<HashMap<String, String>> mCountryList = new ArrayList<>();

                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonCountryInfo = jsonArray.getJSONObject(i);

                            // Each missing key falls back to an empty string, so every map has all
                            // five keys. For example, {"country_id":"5","name":"X"} becomes
                            // country_id "5" and name "X", with empty iso2_code, iso3_code and
                            // phone_number_length.
                            String country_id = "";
                            if (jsonCountryInfo.has(FetchCountryService.PARAM_COUNTRY_ID)) {
                                country_id = jsonCountryInfo.getString(FetchCountryService.PARAM_COUNTRY_ID);
                            }

                            String iso2_code = "";
                            if (jsonCountryInfo.has(FetchCountryService.PARAM_ISO2_CODE)) {
                                iso2_code = jsonCountryInfo.getString(FetchCountryService.PARAM_ISO2_CODE);
                            }

                            String iso3_code = "";
                            if (jsonCountryInfo.has(FetchCountryService.PARAM_ISO3_CODE)) {
                                iso3_code = jsonCountryInfo.getString(FetchCountryService.PARAM_ISO3_CODE);
                            }

                            String name = "";
                            if (jsonCountryInfo.has(FetchCountryService.PARAM_NAME)) {
                                name = jsonCountryInfo.getString(FetchCountryService.PARAM_NAME);
                            }
                            String phone_number_length = "";
                            if (jsonCountryInfo.has("phone_number_length")) {
                                phone_number_length = jsonCountryInfo.getString("phone_number_length");
                            }
                            HashMap<String, String> mHashMap = new HashMap<>();
                            mHashMap.put(FetchCountryService.PARAM_COUNTRY_ID, country_id);
                            mHashMap.put(FetchCountryService.PARAM_ISO2_CODE, iso2_code);
                            mHashMap.put(FetchCountryService.PARAM_ISO3_CODE, iso3_code);
                            mHashMap.put(FetchCountryService.PARAM_NAME, name);
                            mHashMap.put("phone_number_length", phone_number_length);

                            mCountryList.add(mHashMap);
                        }

                        // Logs the number of parsed countries.
                        Log.v("log_tag", "Error Country " + mCountryList.size());

                        // Reached only after every entry parsed. An element that is not a JSON
                        // object throws inside the loop, which skips the save.
                        CommonClass.HashMap_CountrySave(FetchCountryData.this, mCountryList);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utility.debugger("jvs countryDataExecute error....." + e.getMessage());

                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }
}
