/*
 * Builds the JSON body that describes the device: its id, type, date, email, screen width, name,
 * OS version and resolution, plus a package name held in Tags. Unlike most requests here, it sends
 * the seller id under "supplierid" rather than "seller_id".
 */
package com.fendano.FIKSOS.comman.services.webservice.requestutils.requestobjects;

import com.fendano.FIKSOS.comman.utils.Tags;

import org.json.JSONObject;

public class FetchDeviceInfo extends ParentRequestVO {


    public static final String PARAM_DEVICE_ID = "device_id";
    public static final String PARAM_CURRENT_DATE = "current_date";
    public static final String PARAM_EMAIL = "email";
    public static final String PARAM_DEVICE_NAME = "device_name";
    public static final String PARAM_DEVICE_OSVERSION = "device_osversion";
    public static final String PARAM_DEVICE_RESOLUTION = "device_resolution";
    public static final String PARAM_DEVICE_PACKAGENAME = "package_name";

    /**
     * The width is sent as a string under "width", separate from the resolution string under
     * "device_resolution".
     */
    public static final String PARAM_WIDTH = "width";

    String mStringDeviceId, mStringDeviceType, mStringCurrentDate, mStringWidth, mStringEmail, mStringDeviceName, mStringDeviceVersion, mStringDeviceResolution;

    /**
     * The parameter order is id, date, width, then device type, which differs from the order the
     * fields are declared in. Since every parameter is a String, a swapped call still compiles and
     * sends values under the wrong keys.
     */
    public FetchDeviceInfo(String stringDeviceId, String stringCurrentDate,
                           String stringWidth, String stringDeviceType, String email, String stringDeviceName, String stringDeviceVersion, String stringResolution) {
        super();
        this.mStringDeviceId = stringDeviceId;
        this.mStringCurrentDate = stringCurrentDate;
        this.mStringWidth = stringWidth;
        this.mStringDeviceType = stringDeviceType;
        this.mStringEmail = email;
        this.mStringDeviceName = stringDeviceName;
        this.mStringDeviceVersion = stringDeviceVersion;
        this.mStringDeviceResolution = stringResolution;

    }

    @Override
    public JSONObject generateRequest() {

        JSONObject object = new JSONObject();

        try {
            object.put("supplierid", Tags.SUPPLIER_ID);
            object.put("device_type", mStringDeviceType);
            object.put(PARAM_DEVICE_ID, mStringDeviceId);
            object.put(PARAM_CURRENT_DATE, mStringCurrentDate);
            object.put(PARAM_EMAIL, mStringEmail);
            object.put(PARAM_WIDTH, mStringWidth);
            object.put(PARAM_DEVICE_NAME, mStringDeviceName);
            object.put(PARAM_DEVICE_OSVERSION, mStringDeviceVersion);
            object.put(PARAM_DEVICE_RESOLUTION, mStringDeviceResolution);
            // The package name comes from a constant in Tags rather than from the constructor, so
            // every instance sends the same value.
            object.put(PARAM_DEVICE_PACKAGENAME, Tags.PackageNameS3TestForMultiStore);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return object;

    }
}
