/*
 * Turns a server JSON reply into an AppVersionVO by checking for a numeric top-level status and
 * then copying string fields from the nested details object into a new value object, one key
 * constant per field. Parse errors are caught, so the caller always gets a non-null object whose
 * fields may be partly or wholly unset.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.content.Context;

import com.fendano.FIKSOS.vos.AppVersionVO;

import org.json.JSONObject;

public class GetAppVersion {
    public static final String PARAM_DETAILS = "details";
    public static final String PARAM_VERSION_ID = "version_id";
    public static final String PARAM_SELLER_ID = "seller_id";
    public static final String PARAM_SUPPLIER_ID = "supplierid";
    public static final String PARAM_APP_THEME = "app_theme";
    public static final String PARAM_DEVICE_TYPE = "device_type";
    public static final String PARAM_DEVICE_VERSION = "device_version";
    public static final String PARAM_BASE_URL = "baseurl";
    public static final String PARAM_UPDATE_STATUS = "update_status";
    public static final String PARAM_UPDATE_MESSAGE = "update_message";
    public static final String PARAM_CREATED_AT = "created_at";

    public AppVersionVO parseCategoryProductList(Context mContext,
                                                 JSONObject responseJSON) {
        AppVersionVO appVersionVO = new AppVersionVO();
        JSONObject jsonObj = null;


        try {

            // The value is discarded, but getInt throws if status is missing or not numeric, which
            // skips every setter below.
            responseJSON.getInt("status");
            jsonObj = responseJSON.getJSONObject(PARAM_DETAILS);
            appVersionVO.setVersion_id(jsonObj.getString(PARAM_VERSION_ID));
            appVersionVO.setSeller_id(jsonObj.getString(PARAM_SELLER_ID));
            appVersionVO.setApp_theme(jsonObj.getString(PARAM_APP_THEME));
            appVersionVO.setDevice_type(jsonObj.getString(PARAM_DEVICE_TYPE));
            appVersionVO.setDevice_version(jsonObj
                    .getString(PARAM_DEVICE_VERSION));
            appVersionVO.setBaseurl(jsonObj.getString(PARAM_BASE_URL));
            appVersionVO.setUpdate_status(jsonObj
                    .getString(PARAM_UPDATE_STATUS));
            appVersionVO.setUpdate_message(jsonObj
                    .getString(PARAM_UPDATE_MESSAGE));
            appVersionVO.setCreated_at(jsonObj.getString(PARAM_CREATED_AT));

        } catch (Exception e) {
            e.printStackTrace();
        }

        return appVersionVO;
    }
}
