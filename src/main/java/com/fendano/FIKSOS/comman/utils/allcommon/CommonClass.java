/*
 * Gathers the app's shared helpers in one class: banner and screen-size arithmetic, image-URL
 * sizing, phone-field length limits, push-token and chat start-up, and many SharedPreferences
 * save/read pairs. Those pairs cover countries, notification and share settings, location,
 * delivery slot, cart, shipping, biometric choice and login. It also styles price, MRP and WSP
 * text for listing, home, detail and cart views, and encrypts the stored login password with a
 * keystore key. Most members are static and read global switches in Tags, so the same call draws
 * differently depending on those flags. Each save/read pair meets only through the preference file
 * and key it uses, so a read finds only what the matching save wrote under the same names.
 */
package com.fendano.FIKSOS.comman.utils.allcommon;

import static android.content.Context.MODE_PRIVATE;
import static androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG;
import static androidx.biometric.BiometricManager.Authenticators.DEVICE_CREDENTIAL;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.StrikethroughSpan;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.core.content.ContextCompat;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.services.gsonvo.GetCountryData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.utils.SweetAlertDialog;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.vos.ProductDetailVO;

import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import zendesk.chat.Chat;
import zendesk.chat.ChatConfiguration;
import zendesk.chat.ChatEngine;
import zendesk.messaging.MessagingActivity;

public class CommonClass {

    /**
     * Initialises the chat SDK with the given account key on every call, then opens the messaging
     * screen with the chat engine and a default configuration; the bot name shown is the app_name
     * string resource.
     */
    public void ZopimChatStart(Context context, String zendesk_key) {
        Chat.INSTANCE.init(context, zendesk_key);
        ChatConfiguration chatConfiguration = ChatConfiguration.builder().build();

        MessagingActivity.builder()
                .withEngines(ChatEngine.engine())
                .withBotLabelString(context.getResources().getString(R.string.app_name))
                .show(context, chatConfiguration);
    }

    /**
     * Height for a given width at a fixed 1013:1600 ratio; multiplying before dividing keeps
     * integer precision, and the division truncates. Example: width 1080 gives 1094040 / 1600 =
     * 683.775, returned as 683. The banner helpers below follow the same pattern with other
     * ratios.
     */
    public int HeightLargeBanner(int width) {
        int height = 0;
        height = (width * 1013) / 1600;
        return height;
    }

    /**
     * Twice the large-banner ratio: width 1080 gives 2188080 / 1600 = 1367 after truncation. The
     * product width * 2026 stays within int range only for widths below about 1,060,000 pixels.
     */
    public int HeightExtraLargeBanner(int width) {
        int height = 0;
        height = (width * 2026) / 1600;
        return height;
    }

    /**
     * Width 1080 gives 723600 / 1600 = 452.25, truncated to 452.
     */
    public int HeightMedBanner(int width) {
        int height = 0;
        height = (width * 670) / 1600;
        return height;
    }

    /**
     * Width 1080 gives 287280 / 1600 = 179.55, truncated to 179.
     */
    public int HeightSmallBanner(int width) {
        int height = 0;
        height = (width * 266) / 1600;
        return height;
    }

    /**
     * Divides by 800 instead of 1600, so the height exceeds the width: 1080 gives 982800 / 800 =
     * 1228.
     */
    public int HeightMultipleBanner(int width) {
        int height = 0;
        height = (width * 910) / 800;
        return height;
    }

    /**
     * Fills a fresh DisplayMetrics from the activity's default display and returns its width in
     * pixels.
     */
    public int DeviceWidth(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        return width;
    }

    /**
     * Same lookup as DeviceWidth but static and returning heightPixels, so it can be called
     * without an instance.
     */
    public static int DeviceHeight(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        return height;
    }

    /**
     * Returns the given percentage of num with integer division: num 2000 and tosubtract 30 give
     * 60000 / 100 = 600. Fractions are dropped, so 999 at 15 gives 14985 / 100 = 149.
     */
    public int DeviceLargeCalculationHeight(Activity activity, int num,
                                            int tosubtract) {
        int num_new = 0;
        num_new = (num * tosubtract) / 100;
        return num_new;
    }

    /* Convert pixels to dp, so in order to use same across different devices

     * CALCULATE THE WIDTH OF DEVICE IN DP */
    public static int DeviceWidth_DP(Activity activity) {
        // Divides the pixel width by the display density, rounds, then adds a fixed 150. The
        // division is an int over a float, so the quotient keeps its fraction until Math.round.
        // Example: 1080 px at density 2.75 gives 392.73, rounded to 393, returned as 543.
        // ImageAllSizesURL builds its width query from this value.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        float scale = activity.getResources().getDisplayMetrics().density;
        int pixels = displayMetrics.widthPixels;
        int dpWidth = Math.round(pixels / scale);
        dpWidth = dpWidth + 150;
        return dpWidth;
    }

    /* CALCULATE THE HEIGTH OF DEVICE IN DP */
    public static int DeviceHeight_DP(Activity activity) {
        // Same as DeviceWidth_DP for height, with a fixed 200 added: 2340 px at density 2.75 gives
        // 850.91, rounded to 851, returned as 1051.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        float scale = activity.getResources().getDisplayMetrics().density;
        int pixels = displayMetrics.heightPixels;
        int dpHeight = Math.round(pixels / scale);
        dpHeight = dpHeight + 200;
        return dpHeight;
    }

    /* Replacement all images url ALL Size of diffirent ways */
    public static String ImageAllSizesURL(Activity activity, String productlistImage) {
        // Picks a size suffix for an image URL by the global mode Tags.str_ImageAllSizes, which
        // must not be null since equalsIgnoreCase is called on it. With a 1080x2340 px screen at
        // density 2.75, the width is 543 and the height is 1051 / 2 = 525 (integer division); the
        // doubled values are 1086 and 1050. Mode "1" gives url?width=543, "2" url?height=525, "3"
        // url?width=1086 and "4" url?height=1050. Mode "0" or an empty mode returns the URL
        // unchanged.
        String newImageUrl = "";
        int ImageCalculatedWidth = DeviceWidth_DP(activity);

        int ImageCalculatedHeight = DeviceHeight_DP(activity);
        ImageCalculatedHeight = (ImageCalculatedHeight / 2);

        newImageUrl = productlistImage;

        int Image_Width = ImageCalculatedWidth * 2;
        int Image_Height = ImageCalculatedHeight * 2;

        Log.v("log_tag", "Width Image All " + ImageCalculatedWidth);
        Log.v("log_tag", "Height Image All " + ImageCalculatedHeight);

        if (Tags.str_ImageAllSizes.equalsIgnoreCase("0") || Tags.str_ImageAllSizes.equalsIgnoreCase("")) {
            // keep the original URL

        } else if (Tags.str_ImageAllSizes.equalsIgnoreCase("1")) {
            newImageUrl = newImageUrl + "?width=" + ImageCalculatedWidth;
        } else if (Tags.str_ImageAllSizes.equalsIgnoreCase("2")) {
            newImageUrl = newImageUrl + "?height=" + ImageCalculatedHeight;
        } else if (Tags.str_ImageAllSizes.equalsIgnoreCase("3")) {
            newImageUrl = newImageUrl + "?width=" + Image_Width;
        } else if (Tags.str_ImageAllSizes.equalsIgnoreCase("4")) {
            newImageUrl = newImageUrl + "?height=" + Image_Height;
        } else {

            // Any other mode value yields an empty string rather than the input URL, so the caller
            // receives no image address at all.
            newImageUrl = "";
        }
        Log.v("log_tag", "Image URL FInal = " + newImageUrl);
        return newImageUrl;
    }

    //  Country and Mobile NUMBER length validation
    public void MobileNoLength(String Mobile_Length, EditText Ed_Mobile_NUmber, int i) {

        // Caps the length of a phone-number field from the country's stored length text. Empty
        // text means no known length, and a cap of 40 characters is used. Otherwise the text is
        // parsed, and non-numeric text throws NumberFormatException before the field is touched.
        // With i equal to 1 the field is emptied first, so a number typed for one country does not
        // carry over. setFilters replaces every filter already on the field, including any length
        // limit set in the layout.
        if (Mobile_Length.equalsIgnoreCase("")) {

            if (i == 1) {
                Ed_Mobile_NUmber.setText("");
            }
            InputFilter[] fArray = new InputFilter[1];
            fArray[0] = new InputFilter.LengthFilter(40);
            Ed_Mobile_NUmber.setFilters(fArray);

        } else {
            int mobile_Length = Integer.parseInt(Mobile_Length);
            if (i == 1) {
                Ed_Mobile_NUmber.setText("");
            }

            InputFilter[] fArray = new InputFilter[1];
            fArray[0] = new InputFilter.LengthFilter(mobile_Length);
            Ed_Mobile_NUmber.setFilters(fArray);

        }
    }

    // Firebase Token GenerateD
    public void FirebaseToken(Context mcontext) {
        // Requests the current FCM registration token asynchronously and returns at once. The
        // listener runs later on completion, so Tags.mStringGCMID still holds its earlier value
        // right after this call.
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull Task<String> task) {
                        String token = "";
                        // On failure the fixed string "12345" is used as the token, and it is
                        // published and saved exactly like a token from a successful task.
                        if (!task.isSuccessful()) {
                            Log.w("ContentValues", "Fetching FCM registration token failed", task.getException());
                            token = "12345";

                        } else {
                            token = task.getResult();

                        }
                        // The token goes both to the in-memory Tags field and to the device-token
                        // preference file under Tags.REG_ID; apply() writes to disk in the
                        // background.
                        Tags.mStringGCMID = token;
                        Utility.debugger("jvs token Common Class pref..." + Tags.mStringGCMID);
                        SharedPreferences pref = mcontext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_DEVICETOKEN, MODE_PRIVATE);
                        SharedPreferences.Editor edit = pref.edit();
                        edit.putString(Tags.REG_ID, token);
                        edit.apply();
                    }
                });
    }

//  get country data store in SharedPrefrences

    public static void HashMap_CountrySave(Context mcontext, ArrayList<HashMap<String, String>> home) {

        // An empty list shows a toast and leaves any earlier saved list untouched, so a blank
        // server reply does not erase the stored countries. Otherwise the list is written as one
        // Gson JSON string under the key AllCountry_List, replacing the previous one.
        if (home.size() == 0) {
            Toast.makeText(mcontext, "Server Communication Error. Country Response is Blank.", Toast.LENGTH_SHORT).show();
        } else {
            Gson gson = new Gson();

            String json_WishList = gson.toJson(home);
            mcontext.getSharedPreferences(Tags.TAG_SHARED_PREFRENCES_ALLCOUNTRY, MODE_PRIVATE).edit().putString("AllCountry_List", json_WishList).apply();
        }
    }

    public static ArrayList<GetCountryData.CountryDetail> GetCountryAllData(Context mcontext) {

        // Rebuilds country objects from the JSON saved by HashMap_CountrySave. The default
        // "NotWork" marks a missing entry, and in that case an empty list is returned.
        ArrayList<GetCountryData.CountryDetail> CountryShow_Data = new ArrayList<GetCountryData.CountryDetail>();
        CountryShow_Data.clear();

        ArrayList<HashMap<String, String>> Wish_Item = new ArrayList<HashMap<String, String>>();
        Wish_Item.clear();
        Gson gson = new Gson();
        String DataDisplay = mcontext.getSharedPreferences(Tags.TAG_SHARED_PREFRENCES_ALLCOUNTRY, MODE_PRIVATE).getString("AllCountry_List", "NotWork");
        if (!DataDisplay.equalsIgnoreCase("NotWork")) {
            Wish_Item = gson.fromJson(DataDisplay, new TypeToken<ArrayList<HashMap<String, String>>>() {
            }.getType());
            // When Tags.bln_CountryValue is true, only countries whose iso2_code matches an entry
            // of the comma-separated Tags.str_AllCountry are kept. The outer loop walks the stored
            // rows, so output follows the stored order, not the filter's order. Codes are compared
            // case-insensitively but not trimmed, so an entry with a leading space does not match.
            // A code listed twice adds the same country twice, and a row without iso2_code never
            // matches, since equalsIgnoreCase(null) is false. Example: filter "IN,AE" over stored
            // AE, GB, IN returns AE then IN.
            if (Tags.bln_CountryValue == true) {
                ArrayList<String> CountryListData = new ArrayList<String>(Arrays.asList(Tags.str_AllCountry.split(",")));
                Log.v("log_tag", "Size Data " + CountryListData.size());
                for (HashMap<String, String> data : Wish_Item) {

                    for (int j = 0; j < CountryListData.size(); j++) {

                        if (CountryListData.get(j).equalsIgnoreCase(data.get("iso2_code"))) {

                            GetCountryData.CountryDetail getCountry_data = new GetCountryData.CountryDetail();

                            getCountry_data.setCountry_id(data.get("country_id"));
                            getCountry_data.setIso2_code(data.get("iso2_code"));
                            getCountry_data.setIso3_code(data.get("iso3_code"));
                            getCountry_data.setName(data.get("name"));
                            getCountry_data.setPhone_number_length(data.get("phone_number_length"));

                            CountryShow_Data.add(getCountry_data);

                        }

                    }
                }

            } else {
                // Without the filter every stored row is converted in stored order; a key missing
                // from a row's map becomes a null field.
                for (HashMap<String, String> data : Wish_Item) {
                    GetCountryData.CountryDetail getCountry_data = new GetCountryData.CountryDetail();
                    getCountry_data.setCountry_id(data.get("country_id"));
                    getCountry_data.setIso2_code(data.get("iso2_code"));
                    getCountry_data.setIso3_code(data.get("iso3_code"));
                    getCountry_data.setName(data.get("name"));
                    getCountry_data.setPhone_number_length(data.get("phone_number_length"));

                    CountryShow_Data.add(getCountry_data);
                }
            }

        }
        return CountryShow_Data;
    }

    /**
     * Counts the stored country rows without applying the Tags.bln_CountryValue filter, so with
     * the filter on it can exceed the size of GetCountryAllData's list. Returns 0 when nothing has
     * been saved.
     */
    public static int SizeCountry(Context mcontext) {

        ArrayList<HashMap<String, String>> Wish_Item = new ArrayList<HashMap<String, String>>();
        Wish_Item.clear();
        Gson gson = new Gson();
        String DataDisplay = mcontext.getSharedPreferences(Tags.TAG_SHARED_PREFRENCES_ALLCOUNTRY, MODE_PRIVATE).getString("AllCountry_List", "NotWork");
        int Size = 0;
        if (!DataDisplay.equalsIgnoreCase("NotWork")) {
            Wish_Item = gson.fromJson(DataDisplay, new TypeToken<ArrayList<HashMap<String, String>>>() {
            }.getType());
            Size = Wish_Item.size();
        }
        return Size;
    }

    //notification parameter get and set from shared prefrences

    public static void NotificationParamiter(String Catego_Supplier_Brand_Idd, String AuthKey, Context mcontext) {

        // Saves the two notification values under the fixed keys Supplier_id and Authkey;
        // getNotificationParametr must be called with one of those exact key names to read them
        // back.
        SharedPreferences appSharedPrefs = mcontext.getSharedPreferences(Tags.TAG_SHARED_PREFRENCE_APP_NOTIFICATION_PARAMETER, MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        prefsEditor.putString("Supplier_id", Catego_Supplier_Brand_Idd);
        prefsEditor.putString("Authkey", AuthKey);
        prefsEditor.apply();


    }

    /**
     * Reads any string from the notification-parameter file by key, returning an empty string when
     * the key was never saved.
     */
    public static String getNotificationParametr(String Values, Context mcontext) {

        SharedPreferences mPrefs = mcontext.getSharedPreferences(Tags.TAG_SHARED_PREFRENCE_APP_NOTIFICATION_PARAMETER, MODE_PRIVATE);
        //Get the stored value for the given key
        String allDataAppValue = mPrefs.getString(Values, "");

        return allDataAppValue;
    }

    // share data in SharedPrefrences

    public static void SaveShareData(boolean Price, boolean Image, boolean Desc, boolean Link, Context mcontext) {

        // Stores the four share options as booleans under Price, Image, Desc and Link;
        // getSharedData reads them back by those names.
        SharedPreferences appSharedPrefs = mcontext.getSharedPreferences(Tags.TAG_SHARED_PREFRENCE_APP_PRODUCT_DATA, MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        prefsEditor.putBoolean("Price", Price);
        prefsEditor.putBoolean("Image", Image);
        prefsEditor.putBoolean("Desc", Desc);
        prefsEditor.putBoolean("Link", Link);
        prefsEditor.apply();


    }

    /**
     * A key that was never saved reads as false, so every share option is off until SaveShareData
     * runs.
     */
    public static boolean getSharedData(String Values, Context mcontext) {

        SharedPreferences mPrefs = mcontext.getSharedPreferences(Tags.TAG_SHARED_PREFRENCE_APP_PRODUCT_DATA, MODE_PRIVATE);
        boolean allDataAppValue = mPrefs.getBoolean(Values, false);
        return allDataAppValue;
    }

    // Get Current Time of device

    public static void APIDateTimeCheck(String mesg) {

        // Logs the current device time to the millisecond in the default locale, labelled with
        // mesg; two calls around a request show its duration as the difference of their stamps.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault()).format(new Date());
        Log.v("log_tag", "Time of " + mesg + " :: " + date);

    }

    // save All Prefrences Data
    public static void SaveSharedPrefrences(Context context, String tag_shared_prefrence_name, String tag_KEY_NAME, String Locations) {
        // Writes any string into any preference file and key. It also always copies the value into
        // the global Tags.LOCATIONWITHID, whatever file or key was given. apply() persists
        // asynchronously, but the in-memory field is set at once.
        SharedPreferences appSharedPrefs = context.getSharedPreferences(tag_shared_prefrence_name, MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        Log.v("log_tag", "Location " + Locations);
        prefsEditor.putString(tag_KEY_NAME, Locations);
        prefsEditor.apply();
        Tags.LOCATIONWITHID = Locations;

    }

    // Retrive All Prefrences Data
    public static void RetriveData(Context mcontext, String Varient_Data, String Keys) {
        // Loads the string at the given file and key into Tags.LOCATIONWITHID instead of returning
        // it. A missing key sets the field to an empty string, overwriting whatever it held.
        String allDataAppValue = "";
        SharedPreferences mPrefs = mcontext.getSharedPreferences(Varient_Data, MODE_PRIVATE);
        allDataAppValue = mPrefs.getString(Keys, "");
        Tags.LOCATIONWITHID = allDataAppValue;
        Log.v("log_tag", "Location Retrive ID " + Tags.LOCATIONWITHID);
    }

    // Create JSON Array for Cart

    public static JSONArray CreateJSONData(ArrayList<ProductDetailVO> data) {
        // JSONArray [{"product_id":,"item_id":}]
        JSONArray postData = new JSONArray();

        // Builds the cart request array only from items whose cart status is "0"; a null cart
        // status throws NullPointerException. Example: statuses "0", "1", "0" produce two objects
        // of the form {product_id, item_id}. If put() throws JSONException, the object is still
        // appended with the fields set so far.
        for (int j = 0; j < data.size(); j++) {

            if (data.get(j).getCart_status().equalsIgnoreCase("0")) {
                JSONObject obj = new JSONObject();

                try {
                    obj.put("product_id", data.get(j).getProductId());
                    obj.put("item_id", data.get(j).getItemId());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                postData.put(obj);
            }
        }
        Log.v("log_tag", "Final Array " + postData);
        return postData;
    }

    // Use for Copy Refer Code
    public static void CopyToClipBoard(Activity context, String copyText) {
        // Places plain text on the system clipboard with the label CopyClipBoard, replacing the
        // current clip.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("CopyClipBoard", copyText);
        clipboard.setPrimaryClip(clip);
    }

    // Show differnet product Modes
    public static void Hide_Show_WholeAppPriceAndDiscount(Activity activity, TextView MRP_Value, TextView Specialvalue, TextView discountValue, String Main_Price, String specialPrice, String Mode) {

        // Sets price texts, strike-through, visibility and styling for a pair of price views.
        // Layout params are created only when Mode is "1", and each later use of them is also
        // guarded by Mode "1", so other modes never change the layout.
        LinearLayout.LayoutParams layoutParams = null;

        if (Mode.equalsIgnoreCase("1")) {
            layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }

        // With Tags.bln_FirstDisplayMRP true, Specialvalue shows the main price and MRP_Value the
        // special price. An empty special price or the show-only-price switch leaves just
        // Specialvalue visible, in blue at _11sdp. MRP_Value becomes INVISIBLE, so it still keeps
        // its space. Otherwise both views show, with Specialvalue (holding the main price) struck
        // through and MRP_Value plain.
        if (Tags.bln_FirstDisplayMRP == true) {
            Specialvalue.setText(Main_Price);
            MRP_Value.setText(specialPrice);
            if (specialPrice.equalsIgnoreCase("")) {
                MRP_Value.setPaintFlags(Specialvalue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                Specialvalue.setPaintFlags(0);

                if (Mode.equalsIgnoreCase("1")) {
                    layoutParams.setMargins(0, 0, 0, 0);
                    Specialvalue.setLayoutParams(layoutParams);
                }


                Specialvalue.setGravity(Gravity.LEFT);
                Specialvalue.setVisibility(View.VISIBLE);
                MRP_Value.setVisibility(View.INVISIBLE);

                Specialvalue.setTextColor(ContextCompat.getColor(activity, R.color.blue_color));
                Specialvalue.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));
            } else if (Tags.Show_only_Price_HomePage_ListingPage) {
                MRP_Value.setPaintFlags(Specialvalue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                Specialvalue.setPaintFlags(0);

                if (Mode.equalsIgnoreCase("1")) {
                    layoutParams.setMargins(0, 0, 0, 0);
                    Specialvalue.setLayoutParams(layoutParams);
                }
                Specialvalue.setGravity(Gravity.LEFT);
                Specialvalue.setVisibility(View.VISIBLE);
                MRP_Value.setVisibility(View.INVISIBLE);

                Specialvalue.setTextColor(ContextCompat.getColor(activity, R.color.blue_color));
                Specialvalue.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));
            } else {
                MRP_Value.setTextColor(ContextCompat.getColor(activity, R.color.LightGrey));
                Specialvalue.setTextColor(ContextCompat.getColor(activity, R.color.blue_color));

                Specialvalue.setPaintFlags(Specialvalue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                MRP_Value.setPaintFlags(0);
                Specialvalue.setVisibility(View.VISIBLE);
                MRP_Value.setVisibility(View.VISIBLE);
            }
        } else {
            // With the switch false, the first two cases match the branch above and show the main
            // price alone. The last case puts the special price, plain, in Specialvalue and the
            // main price, struck through in light grey, in MRP_Value.
            if (specialPrice.equalsIgnoreCase("")) {
                Specialvalue.setText(Main_Price);
                MRP_Value.setText(specialPrice);
                MRP_Value.setPaintFlags(MRP_Value.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                Specialvalue.setPaintFlags(0);

                if (Mode.equalsIgnoreCase("1")) {
                    layoutParams.setMargins(0, 0, 0, 0);
                    Specialvalue.setLayoutParams(layoutParams);
                }
                Specialvalue.setGravity(Gravity.LEFT);
                Specialvalue.setVisibility(View.VISIBLE);
                MRP_Value.setVisibility(View.INVISIBLE);

                Specialvalue.setTextColor(ContextCompat.getColor(activity, R.color.blue_color));
                Specialvalue.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));

            } else if (Tags.Show_only_Price_HomePage_ListingPage) {
                Specialvalue.setText(Main_Price);
                MRP_Value.setText(specialPrice);
                MRP_Value.setPaintFlags(MRP_Value.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                Specialvalue.setPaintFlags(0);

                if (Mode.equalsIgnoreCase("1")) {
                    layoutParams.setMargins(0, 0, 0, 0);
                    Specialvalue.setLayoutParams(layoutParams);
                }

                Specialvalue.setGravity(Gravity.LEFT);
                Specialvalue.setVisibility(View.VISIBLE);
                MRP_Value.setVisibility(View.INVISIBLE);

                Specialvalue.setTextColor(ContextCompat.getColor(activity, R.color.blue_color));
                Specialvalue.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));

            } else {
                Specialvalue.setText(specialPrice);
                MRP_Value.setText(Main_Price);
                Specialvalue.setVisibility(View.VISIBLE);
                MRP_Value.setVisibility(View.VISIBLE);
                MRP_Value.setTextColor(ContextCompat.getColor(activity, R.color.LightGrey));
                Specialvalue.setTextColor(ContextCompat.getColor(activity, R.color.blue_color));

                MRP_Value.setPaintFlags(MRP_Value.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                Specialvalue.setPaintFlags(0);

            }
        }
    }

    /**
     * Home-page variant: the first two blocks set visibility and weight from
     * Tags.Show_only_Price_HomePage_ListingPage, and the last sets texts from
     * Tags.bln_FirstDisplayMRP. With show-only on, MRP_Value is GONE and Specialvalue is bold at
     * _12sdp without strike.
     */
    public static void Hide_Show_HomePagePriceAndDiscount(Activity activity, TextView MRP_Value, TextView Specialvalue, TextView discountValue, String Main_Price, String specialPrice) {

        if (Tags.Show_only_Price_HomePage_ListingPage) {
            MRP_Value.setVisibility(View.GONE);
        } else {
            Specialvalue.setVisibility(View.VISIBLE);
        }

        if (Tags.Show_only_Price_HomePage_ListingPage == true) {
            Specialvalue.setVisibility(View.VISIBLE);
            MRP_Value.setVisibility(View.GONE);

            Specialvalue.setPaintFlags(0);

            Specialvalue.setTypeface(null, Typeface.BOLD);
            Specialvalue.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._12sdp));
        } else {
            Specialvalue.setVisibility(View.VISIBLE);
            // Without show-only, a non-empty special price strikes Specialvalue here; the block
            // below may clear that flag again.
            if (!specialPrice.equalsIgnoreCase("")) {
                Specialvalue.setPaintFlags(Specialvalue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        }

        // With bln_FirstDisplayMRP true and a special price present (show-only off), Specialvalue
        // gets the special price plain and MRP_Value the main price struck. An empty special price
        // or show-only puts the main price in Specialvalue.
        if (Tags.bln_FirstDisplayMRP == true) {
            if (specialPrice.equalsIgnoreCase("")) {
                MRP_Value.setPaintFlags(MRP_Value.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                Specialvalue.setPaintFlags(0);
                Specialvalue.setText(Main_Price);
                MRP_Value.setText(specialPrice);

            } else if (Tags.Show_only_Price_HomePage_ListingPage) {
                Specialvalue.setText(Main_Price);
                MRP_Value.setText(specialPrice);
            } else {
                Specialvalue.setText(specialPrice);
                MRP_Value.setText(Main_Price);

                Specialvalue.setPaintFlags(0);
                MRP_Value.setPaintFlags(MRP_Value.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            }
        } else {
            // With bln_FirstDisplayMRP false, text is set only under show-only. Otherwise the
            // views keep the text the caller gave them, together with the strike set above.
            if (Tags.Show_only_Price_HomePage_ListingPage) {

                Specialvalue.setText(Main_Price);
                MRP_Value.setVisibility(View.GONE);

            } else {
                Specialvalue.setVisibility(View.VISIBLE);
            }
        }
    }

    // Display WSP MRP WITH STRIKE OFFER
    public static void ShowWSP_MRP_With_STRIKE(Activity activity, TextView WSP_OFFER, TextView MRP_OFFER, TextView offer_Percentage, String product_offer, String main_price, String Price, String specialPrice) {

        // Detail variant. Show-only makes MRP_OFFER plain at _11sdp and hides WSP_OFFER with GONE.
        // Later branches that set INVISIBLE replace that GONE, so the view then keeps its space.
        if (Tags.Show_only_Price_HomePage_ListingPage) {
            MRP_OFFER.setVisibility(View.VISIBLE);
            MRP_OFFER.setPaintFlags(0);

            MRP_OFFER.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));
            WSP_OFFER.setVisibility(View.GONE);
        } else {
            MRP_OFFER.setVisibility(View.VISIBLE);
            WSP_OFFER.setVisibility(View.VISIBLE);
        }

        // bln_FirstDisplayMRP true: WSP_OFFER starts with the special price. With strike on and a
        // special price present, MRP_OFFER gets Price, struck from the end of the Tags.PRICE_MRP
        // prefix. An empty special price or show-only leaves MRP_OFFER showing Price alone and
        // makes WSP_OFFER INVISIBLE. With strike off, MRP_OFFER shows Price unstruck.
        if (Tags.bln_FirstDisplayMRP == true) {
            WSP_OFFER.setText(specialPrice);

            if (Tags.bln_STRIKE_ENABLE == true) {

                if (specialPrice.equalsIgnoreCase("")) {
                    MRP_OFFER.setText(Price);
                    WSP_OFFER.setVisibility(View.INVISIBLE);
                } else if (Tags.Show_only_Price_HomePage_ListingPage) {
                    MRP_OFFER.setText(Price);
                    WSP_OFFER.setVisibility(View.INVISIBLE);
                } else {
                    StrikeTextonly(Price, MRP_OFFER);
                }
            } else {
                MRP_OFFER.setText(Price);
            }

        } else {
            // bln_FirstDisplayMRP false: MRP_OFFER starts with the special price, and WSP_OFFER
            // takes Price, struck after the prefix when strike is on. An empty special price or
            // show-only instead overwrite MRP_OFFER with Price and make WSP_OFFER INVISIBLE.
            MRP_OFFER.setText(specialPrice);
            if (Tags.bln_STRIKE_ENABLE == true) {
                if (specialPrice.equalsIgnoreCase("")) {
                    MRP_OFFER.setText(Price);
                    WSP_OFFER.setVisibility(View.INVISIBLE);
                } else if (Tags.Show_only_Price_HomePage_ListingPage) {
                    MRP_OFFER.setText(Price);
                    WSP_OFFER.setVisibility(View.INVISIBLE);
                } else {
                    StrikeTextonly(Price, WSP_OFFER);
                }
            } else {
                if (specialPrice.equalsIgnoreCase("")) {
                    MRP_OFFER.setText(Price);
                    WSP_OFFER.setVisibility(View.INVISIBLE);
                } else {
                    if (Tags.Show_only_Price_HomePage_ListingPage) {
                        MRP_OFFER.setText(Price);
                        WSP_OFFER.setVisibility(View.INVISIBLE);
                    } else {
                        WSP_OFFER.setText(Price);
                    }
                }
            }

        }

    }

    // Display All Listing Page,HomeBanner Page WSP MRP WITH STRIKE OFFER

    public static void ShowAllWSP_MRP_With_STRIKE_HOMEPAGE(Activity activity, TextView WSP_OFFER, TextView MRP_OFFER, TextView offer_Percentage, String product_offer, String
            main_price, String Price, String specialPrice) {

        // Listing and home-banner variant of ShowWSP_MRP_With_STRIKE with the roles swapped:
        // bln_FirstDisplayMRP true puts the special price in MRP_OFFER and Price in WSP_OFFER.
        // Whenever the special price is empty or show-only is on, MRP_OFFER shows Price bold and
        // left-aligned while WSP_OFFER is INVISIBLE.
        if (Tags.Show_only_Price_HomePage_ListingPage) {
            MRP_OFFER.setVisibility(View.VISIBLE);
            MRP_OFFER.setPaintFlags(0);
            MRP_OFFER.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));
            WSP_OFFER.setVisibility(View.GONE);
        } else {
            MRP_OFFER.setVisibility(View.VISIBLE);
            WSP_OFFER.setVisibility(View.VISIBLE);
        }

        if (Tags.bln_FirstDisplayMRP == true) {
            MRP_OFFER.setText(specialPrice);

            // With strike on, the two-price case strikes Price in WSP_OFFER after the
            // Tags.PRICE_MRP prefix; with strike off, Price is shown unstruck.
            if (Tags.bln_STRIKE_ENABLE == true) {

                if (specialPrice.equalsIgnoreCase("")) {
                    MRP_OFFER.setVisibility(View.VISIBLE);
                    WSP_OFFER.setVisibility(View.INVISIBLE);
                    MRP_OFFER.setGravity(Gravity.LEFT);
                    MRP_OFFER.setTypeface(null, Typeface.BOLD);
                    MRP_OFFER.setText(Price);
                } else if (Tags.Show_only_Price_HomePage_ListingPage) {

                    MRP_OFFER.setVisibility(View.VISIBLE);
                    WSP_OFFER.setVisibility(View.INVISIBLE);
                    MRP_OFFER.setGravity(Gravity.LEFT);
                    MRP_OFFER.setTypeface(null, Typeface.BOLD);
                    MRP_OFFER.setText(Price);
                } else {
                    MRP_OFFER.setVisibility(View.VISIBLE);
                    WSP_OFFER.setVisibility(View.VISIBLE);
                    StrikeTextonly(Price, WSP_OFFER);
                }
            } else {
                if (specialPrice.equalsIgnoreCase("")) {
                    MRP_OFFER.setVisibility(View.VISIBLE);
                    WSP_OFFER.setVisibility(View.INVISIBLE);
                    MRP_OFFER.setGravity(Gravity.LEFT);
                    MRP_OFFER.setTypeface(null, Typeface.BOLD);
                    MRP_OFFER.setText(Price);
                } else if (Tags.Show_only_Price_HomePage_ListingPage) {
                    MRP_OFFER.setVisibility(View.VISIBLE);
                    WSP_OFFER.setVisibility(View.INVISIBLE);
                    MRP_OFFER.setGravity(Gravity.LEFT);
                    MRP_OFFER.setTypeface(null, Typeface.BOLD);
                    MRP_OFFER.setText(Price);
                } else {
                    MRP_OFFER.setVisibility(View.VISIBLE);
                    WSP_OFFER.setVisibility(View.VISIBLE);
                    WSP_OFFER.setText(Price);
                }
            }

        } else {
            // bln_FirstDisplayMRP false: WSP_OFFER holds the special price in bold. MRP_OFFER
            // shows Price in normal weight at _11sdp, struck after the prefix only when strike is
            // on.
            WSP_OFFER.setText(specialPrice);

            if (Tags.bln_STRIKE_ENABLE == true) {

                if (specialPrice.equalsIgnoreCase("")) {
                    MRP_OFFER.setVisibility(View.VISIBLE);
                    WSP_OFFER.setVisibility(View.INVISIBLE);
                    MRP_OFFER.setGravity(Gravity.LEFT);
                    MRP_OFFER.setTypeface(null, Typeface.BOLD);
                    MRP_OFFER.setText(Price);
                } else if (Tags.Show_only_Price_HomePage_ListingPage) {
                    MRP_OFFER.setVisibility(View.VISIBLE);
                    WSP_OFFER.setVisibility(View.INVISIBLE);
                    MRP_OFFER.setText(Price);
                    MRP_OFFER.setGravity(Gravity.LEFT);
                    MRP_OFFER.setTypeface(null, Typeface.BOLD);
                    MRP_OFFER.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));

                } else {
                    MRP_OFFER.setVisibility(View.VISIBLE);
                    WSP_OFFER.setVisibility(View.VISIBLE);
                    StrikeTextonly(Price, MRP_OFFER);
                    MRP_OFFER.setGravity(Gravity.LEFT);
                    MRP_OFFER.setTypeface(null, Typeface.NORMAL);
                    MRP_OFFER.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));

                    WSP_OFFER.setGravity(Gravity.LEFT);
                    WSP_OFFER.setTypeface(null, Typeface.BOLD);
                    WSP_OFFER.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));
                }
            } else {
                if (specialPrice.equalsIgnoreCase("")) {
                    MRP_OFFER.setVisibility(View.VISIBLE);
                    WSP_OFFER.setVisibility(View.INVISIBLE);
                    MRP_OFFER.setGravity(Gravity.LEFT);
                    MRP_OFFER.setTypeface(null, Typeface.BOLD);
                    MRP_OFFER.setText(Price);
                } else if (Tags.Show_only_Price_HomePage_ListingPage) {
                    MRP_OFFER.setVisibility(View.VISIBLE);
                    WSP_OFFER.setVisibility(View.INVISIBLE);
                    MRP_OFFER.setText(Price);
                    MRP_OFFER.setTypeface(null, Typeface.BOLD);
                    MRP_OFFER.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));
                } else {
                    MRP_OFFER.setVisibility(View.VISIBLE);
                    WSP_OFFER.setVisibility(View.VISIBLE);
                    MRP_OFFER.setText(Price);
                    MRP_OFFER.setGravity(Gravity.LEFT);
                    MRP_OFFER.setTypeface(null, Typeface.NORMAL);
                    MRP_OFFER.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));

                    WSP_OFFER.setGravity(Gravity.LEFT);
                    WSP_OFFER.setTypeface(null, Typeface.BOLD);
                    WSP_OFFER.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));
                }
            }

        }
    }

    // Strike Using textview Only
    public static void StrikeTextonly(String Price, TextView price_Stike) {

        // Strikes the part of Price after the Tags.PRICE_MRP prefix, leaving the prefix itself
        // plain. Example: with a 4-character prefix and a 10-character Price, characters 4 to 9
        // are struck. A Price shorter than the prefix makes setSpan throw
        // IndexOutOfBoundsException. setText replaces the view's current text with Price.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(Price);
        spannableString.setSpan(new StrikethroughSpan(), Tags.PRICE_MRP.length(), Price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        price_Stike.setText(spannableString);

    }

    /**
     * Styles the detail or cart price pair. For the check, the discount is cut to its integer
     * part: 12.7 counts as 12, while 0.4 becomes "0" and is treated as no discount. A null
     * discount throws NullPointerException. No discount means an empty or "0" special price or a
     * zero integer discount. In that case only MRP_Value shows, with the main price, plain.
     */
    public static void Show_Normal_Price_WithAll_Changes(Activity activity, TextView Specialvalue, TextView MRP_Value, String Main_Price, String specialPrice, Double
            discount, String Pages) {

        Log.v("log_tag", "Main Price " + Main_Price);
        Log.v("log_tag", "Special Price " + specialPrice);

        MRP_Value.setVisibility(View.VISIBLE);
        String DiscountPrice = String.valueOf(discount.intValue());
        Log.v("log_tag", "DiscountPrice Price " + DiscountPrice);

        // The flag decides which view is struck when both prices show. True strikes Specialvalue
        // (the special price) and leaves MRP_Value plain; false strikes MRP_Value (the main price)
        // and leaves Specialvalue plain. Pages equal to CARTPAGE, compared case-insensitively,
        // selects the cart styling, and any other value is handled as a detail page.
        if (Tags.bln_FIRST_DISPLAY_ORGINAL_PRICE_AFTER_THAT_SPECIAL_IN_DETAILS_PAGE == true) {
            if (Pages.equalsIgnoreCase("CARTPAGE")) {

                Log.v("log_tag", "Special All Data Price " + DiscountPrice);
                if (specialPrice.equalsIgnoreCase("") || specialPrice.equalsIgnoreCase("0") || DiscountPrice.equalsIgnoreCase("0")) {
                    Log.v("log_tag", "Discount Blank " + DiscountPrice);
                    if (Pages.equalsIgnoreCase("CARTPAGE")) {
                        MRP_Value.setTypeface(null, Typeface.BOLD);
                        MRP_Value.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));
                    }
                    MRP_Value.setPaintFlags(0);
                    Specialvalue.setVisibility(View.GONE);
                    MRP_Value.setVisibility(View.VISIBLE);
                    MRP_Value.setText(Main_Price);
                    Specialvalue.setText(specialPrice);
                    Specialvalue.setPaintFlags(0);

                } else {

                    Specialvalue.setPaintFlags(MRP_Value.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    Specialvalue.setVisibility(View.VISIBLE);
                    MRP_Value.setVisibility(View.VISIBLE);

                    if (Pages.equalsIgnoreCase("CARTPAGE")) {
                        MRP_Value.setTypeface(null, Typeface.BOLD);
                        MRP_Value.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));

                    }
                    MRP_Value.setText(Main_Price);
                    Specialvalue.setText(specialPrice);
                    MRP_Value.setPaintFlags(0);
                }

            } else {

                // Outside the cart, Tags.bln_SHOW_ONLY_PRICE_IN_DETAILS_PAGE shows only the main
                // price, plain, whatever the discount.
                if (Tags.bln_SHOW_ONLY_PRICE_IN_DETAILS_PAGE == true) {
                    MRP_Value.setText(Main_Price);
                    Specialvalue.setVisibility(View.GONE);
                    MRP_Value.setVisibility(View.VISIBLE);
                    MRP_Value.setPaintFlags(0);
                    if (Pages.equalsIgnoreCase("CARTPAGE")) {
                        MRP_Value.setTypeface(null, Typeface.BOLD);
                        MRP_Value.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));
                    }
                } else {

                    Log.v("log_tag", "Special All Data Price " + DiscountPrice);
                    if (specialPrice.equalsIgnoreCase("") || specialPrice.equalsIgnoreCase("0") || DiscountPrice.equalsIgnoreCase("0")) {
                        Log.v("log_tag", "Discount Blank " + DiscountPrice);
                        if (Pages.equalsIgnoreCase("CARTPAGE")) {
                            MRP_Value.setTypeface(null, Typeface.BOLD);
                            MRP_Value.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));
                        }
                        MRP_Value.setPaintFlags(0);
                        Specialvalue.setVisibility(View.GONE);
                        MRP_Value.setVisibility(View.VISIBLE);
                        MRP_Value.setText(Main_Price);
                        Specialvalue.setText(specialPrice);
                        Specialvalue.setPaintFlags(0);

                    } else {

                        Specialvalue.setPaintFlags(MRP_Value.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        Specialvalue.setVisibility(View.VISIBLE);
                        MRP_Value.setVisibility(View.VISIBLE);

                        if (Pages.equalsIgnoreCase("CARTPAGE")) {
                            Specialvalue.setTypeface(null, Typeface.BOLD);
                            Specialvalue.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));
                        } else {

                            // Detail page with a discount: the main price is bold black at _14sdp,
                            // above the struck special price in normal weight at _12sdp.
                            MRP_Value.setTypeface(null, Typeface.BOLD);
                            MRP_Value.setGravity(Gravity.LEFT);
                            MRP_Value.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._14sdp));
                            MRP_Value.setTextColor(Color.BLACK);

                            Specialvalue.setTypeface(null, Typeface.NORMAL);
                            Specialvalue.setGravity(Gravity.LEFT);
                            Specialvalue.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._12sdp));

                        }
                        MRP_Value.setText(Main_Price);
                        Specialvalue.setText(specialPrice);
                        MRP_Value.setPaintFlags(0);
                    }
                    Log.v("log_tag", "Main Price 2 Price  " + Main_Price);
                    Log.v("log_tag", "Special Price 2 Price " + specialPrice);
                }
            }
        } else {

            if (Pages.equalsIgnoreCase("CARTPAGE")) {
                Log.v("log_tag", "DiscountPrice All Price " + DiscountPrice);
                Log.v("log_tag", "SpecialPrice All Price " + specialPrice);
                if (specialPrice.equalsIgnoreCase("") || specialPrice.equalsIgnoreCase("0") || DiscountPrice.equalsIgnoreCase("0")) {
                    if (Pages.equalsIgnoreCase("CARTPAGE")) {
                        MRP_Value.setTypeface(null, Typeface.BOLD);
                        MRP_Value.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));
                    }
                    MRP_Value.setPaintFlags(0);
                    Specialvalue.setVisibility(View.GONE);
                    MRP_Value.setText(Main_Price);
                    MRP_Value.setVisibility(View.VISIBLE);
                    Specialvalue.setText(specialPrice);
                    Specialvalue.setPaintFlags(0);

                } else {

                    if (Pages.equalsIgnoreCase("CARTPAGE")) {

                        Specialvalue.setTypeface(null, Typeface.BOLD);
                        Specialvalue.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));

                        MRP_Value.setTypeface(null, Typeface.NORMAL);
                        MRP_Value.setGravity(Gravity.LEFT);
                        MRP_Value.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._12sdp));

                    }
                    // Cart with a discount: the main price is struck and the special price plain;
                    // the special price is bold at _11sdp and the main price normal at _12sdp.
                    MRP_Value.setPaintFlags(MRP_Value.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    Specialvalue.setVisibility(View.VISIBLE);
                    MRP_Value.setVisibility(View.VISIBLE);

                    MRP_Value.setText(Main_Price);
                    Specialvalue.setText(specialPrice);
                    Specialvalue.setPaintFlags(0);

                }
                Log.v("log_tag", "Main Price 3 " + Main_Price);
                Log.v("log_tag", "Special Price 3 " + specialPrice);
            } else {
                if (Tags.bln_SHOW_ONLY_PRICE_IN_DETAILS_PAGE == true) {
                    MRP_Value.setText(Main_Price);
                    Specialvalue.setVisibility(View.GONE);
                    MRP_Value.setVisibility(View.VISIBLE);
                    MRP_Value.setPaintFlags(0);
                    if (Pages.equalsIgnoreCase("CARTPAGE")) {
                        MRP_Value.setTypeface(null, Typeface.BOLD);
                        MRP_Value.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));
                    }
                } else {
                    Log.v("log_tag", "DiscountPrice All Price " + DiscountPrice);
                    Log.v("log_tag", "SpecialPrice All Price " + specialPrice);
                    if (specialPrice.equalsIgnoreCase("") || specialPrice.equalsIgnoreCase("0") || DiscountPrice.equalsIgnoreCase("0")) {
                        if (Pages.equalsIgnoreCase("CARTPAGE")) {
                            MRP_Value.setTypeface(null, Typeface.BOLD);
                            MRP_Value.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));
                        }
                        MRP_Value.setPaintFlags(0);
                        Specialvalue.setVisibility(View.GONE);
                        MRP_Value.setText(Main_Price);
                        MRP_Value.setVisibility(View.VISIBLE);
                        Specialvalue.setText(specialPrice);
                        Specialvalue.setPaintFlags(0);

                    } else {

                        if (Pages.equalsIgnoreCase("CARTPAGE")) {

                            Specialvalue.setTypeface(null, Typeface.BOLD);
                            Specialvalue.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._14sdp));

                            MRP_Value.setTypeface(null, Typeface.NORMAL);
                            MRP_Value.setGravity(Gravity.LEFT);
                            MRP_Value.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._12sdp));

                        } else {
                            // Detail page with a discount: the plain special price is bold black
                            // at _14sdp, above the struck main price in normal weight at _12sdp.
                            Specialvalue.setTypeface(null, Typeface.BOLD);
                            Specialvalue.setGravity(Gravity.LEFT);
                            Specialvalue.setTextColor(Color.BLACK);
                            Specialvalue.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._14sdp));

                            MRP_Value.setTypeface(null, Typeface.NORMAL);
                            MRP_Value.setGravity(Gravity.LEFT);
                            MRP_Value.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._12sdp));

                        }

                        MRP_Value.setPaintFlags(MRP_Value.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        Specialvalue.setVisibility(View.VISIBLE);
                        MRP_Value.setVisibility(View.VISIBLE);

                        MRP_Value.setText(Main_Price);
                        Specialvalue.setText(specialPrice);
                        Specialvalue.setPaintFlags(0);

                    }
                    Log.v("log_tag", "Main Price 3 " + Main_Price);
                    Log.v("log_tag", "Special Price 3 " + specialPrice);
                }
            }
        }

    }

    // for WSP And MRP Displays for Cart Page
    public static void Show_Normal_Price_WithAll_Changes_MRP_WSP(Activity activity, TextView mrp_text, TextView wsp_text, String Main_Price, String specialPrice, Double
            discount, String Pages) {

        // MRP/WSP variant. Unlike Show_Normal_Price_WithAll_Changes, only the integer discount
        // decides here, so a non-zero discount shows both prices even when the special price is
        // empty. With no discount, wsp_text shows the main price and mrp_text is GONE.
        Log.v("log_tag", "Main Price With " + Main_Price);
        Log.v("log_tag", "Special Price With  " + specialPrice);
        String DiscountPrice = String.valueOf(discount.intValue());
        // Flag true with a discount: wsp_text shows the special price bold at _12sdp, and mrp_text
        // shows the main price at _11sdp. mrp_text's text after the Tags.PRICE_MRP prefix is
        // struck when Tags.bln_STRIKE_ENABLE_IN_PRODUCT_DETAILS_PAGE is on.
        if (Tags.bln_FIRST_DISPLAY_ORGINAL_PRICE_AFTER_THAT_SPECIAL_IN_DETAILS_PAGE == true) {

            if (Pages.equalsIgnoreCase("CARTPAGE")) {

                Log.v("log_tag", "Special MRP All Price " + DiscountPrice);

                Log.v("log_tag", "Special MRP All Price 2 " + DiscountPrice);
                if (DiscountPrice.equalsIgnoreCase("") || DiscountPrice.equalsIgnoreCase("0")) {

                    wsp_text.setPaintFlags(0);
                    mrp_text.setVisibility(View.GONE);
                    wsp_text.setVisibility(View.VISIBLE);
                    wsp_text.setText(Main_Price);
                    mrp_text.setText(specialPrice);
                    mrp_text.setPaintFlags(0);
                    if (Pages.equalsIgnoreCase("CARTPAGE")) {
                        wsp_text.setTypeface(null, Typeface.BOLD);
                        wsp_text.setGravity(Gravity.LEFT);
                        wsp_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));

                    }

                } else {

                    mrp_text.setVisibility(View.VISIBLE);
                    wsp_text.setVisibility(View.VISIBLE);
                    wsp_text.setText(specialPrice);
                    mrp_text.setText(Main_Price);
                    mrp_text.setPaintFlags(0);

                    if (Pages.equalsIgnoreCase("CARTPAGE")) {
                        wsp_text.setTypeface(null, Typeface.BOLD);
                        wsp_text.setGravity(Gravity.LEFT);
                        wsp_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._12sdp));

                        mrp_text.setTypeface(null, Typeface.NORMAL);
                        mrp_text.setGravity(Gravity.LEFT);
                        mrp_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));
                    } else {

                        wsp_text.setTypeface(null, Typeface.BOLD);
                        wsp_text.setGravity(Gravity.LEFT);
                        wsp_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._12sdp));

                        mrp_text.setTypeface(null, Typeface.NORMAL);
                        mrp_text.setGravity(Gravity.LEFT);
                        mrp_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));
                    }

                    if (Tags.bln_STRIKE_ENABLE_IN_PRODUCT_DETAILS_PAGE) {
                        // StrikeTextonly replaces mrp_text's text with the same main price as a
                        // span, so it must run after the setText above, or that setText would
                        // remove the strike.
                        StrikeTextonly(Main_Price, mrp_text);
                    }
                }
            } else {

                if (Tags.bln_SHOW_ONLY_PRICE_IN_DETAILS_PAGE == true) {
                    wsp_text.setText(Main_Price);
                    mrp_text.setVisibility(View.GONE);
                    wsp_text.setVisibility(View.VISIBLE);
                    wsp_text.setPaintFlags(0);
                    if (Pages.equalsIgnoreCase("CARTPAGE")) {
                        wsp_text.setTypeface(null, Typeface.BOLD);
                        wsp_text.setGravity(Gravity.LEFT);
                        wsp_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));

                    }
                } else {

                    Log.v("log_tag", "Special MRP All Price 3 " + DiscountPrice);
                    if (DiscountPrice.equalsIgnoreCase("") || DiscountPrice.equalsIgnoreCase("0")) {

                        wsp_text.setPaintFlags(0);
                        mrp_text.setVisibility(View.GONE);
                        wsp_text.setVisibility(View.VISIBLE);
                        wsp_text.setText(Main_Price);
                        mrp_text.setText(specialPrice);
                        mrp_text.setPaintFlags(0);
                        if (Pages.equalsIgnoreCase("CARTPAGE")) {
                            wsp_text.setTypeface(null, Typeface.BOLD);
                            wsp_text.setGravity(Gravity.LEFT);
                            wsp_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));

                        }

                    } else {

                        mrp_text.setVisibility(View.VISIBLE);
                        wsp_text.setVisibility(View.VISIBLE);
                        wsp_text.setText(specialPrice);
                        mrp_text.setText(Main_Price);
                        mrp_text.setPaintFlags(0);
                        if (Pages.equalsIgnoreCase("CARTPAGE")) {
                            wsp_text.setTypeface(null, Typeface.BOLD);
                            wsp_text.setGravity(Gravity.LEFT);
                            wsp_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._12sdp));

                            mrp_text.setTypeface(null, Typeface.NORMAL);
                            mrp_text.setGravity(Gravity.LEFT);
                            mrp_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));
                        } else {

                            wsp_text.setTypeface(null, Typeface.BOLD);
                            wsp_text.setGravity(Gravity.LEFT);
                            wsp_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._12sdp));

                            mrp_text.setTypeface(null, Typeface.NORMAL);
                            mrp_text.setGravity(Gravity.LEFT);
                            mrp_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));
                        }

                        if (Tags.bln_STRIKE_ENABLE_IN_PRODUCT_DETAILS_PAGE) {
                            StrikeTextonly(Main_Price, mrp_text);
                        }
                    }

                }
            }
        } else {

            // Flag false swaps the texts. With a discount, wsp_text shows the main price, struck
            // after the prefix when the strike switch is on, and mrp_text shows the special price
            // in bold.
            if (Pages.equalsIgnoreCase("CARTPAGE")) {

                if (DiscountPrice.equalsIgnoreCase("") || DiscountPrice.equalsIgnoreCase("0")) {

                    wsp_text.setPaintFlags(0);
                    mrp_text.setVisibility(View.GONE);
                    wsp_text.setVisibility(View.VISIBLE);
                    wsp_text.setText(Main_Price);
                    mrp_text.setText(specialPrice);
                    mrp_text.setPaintFlags(0);
                    if (Pages.equalsIgnoreCase("CARTPAGE")) {
                        wsp_text.setTypeface(null, Typeface.BOLD);
                        wsp_text.setGravity(Gravity.LEFT);
                        wsp_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));

                    }

                } else {

                    mrp_text.setVisibility(View.VISIBLE);
                    wsp_text.setVisibility(View.VISIBLE);
                    wsp_text.setText(Main_Price);
                    mrp_text.setText(specialPrice);
                    mrp_text.setPaintFlags(0);

                    if (Pages.equalsIgnoreCase("CARTPAGE")) {
                        mrp_text.setTypeface(null, Typeface.BOLD);
                        mrp_text.setGravity(Gravity.LEFT);
                        mrp_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._12sdp));

                        wsp_text.setTypeface(null, Typeface.NORMAL);
                        wsp_text.setGravity(Gravity.LEFT);
                        wsp_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));
                    } else {

                        mrp_text.setTypeface(null, Typeface.BOLD);
                        mrp_text.setGravity(Gravity.LEFT);
                        mrp_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._14sdp));

                        wsp_text.setTypeface(null, Typeface.NORMAL);
                        wsp_text.setGravity(Gravity.LEFT);
                        wsp_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._12sdp));
                    }

                    if (Tags.bln_STRIKE_ENABLE_IN_PRODUCT_DETAILS_PAGE == true) {
                        Log.v("log_tag", "MRP and WSP " + Main_Price);
                        // An empty main price skips the strike, since StrikeTextonly throws on
                        // text shorter than a non-empty prefix.
                        if (!Main_Price.equalsIgnoreCase("")) {
                            StrikeTextonly(Main_Price, wsp_text);
                        }
                    }
                }
            } else {

                // Outside the cart, the show-only switch again leaves just the main price in
                // wsp_text.
                if (Tags.bln_SHOW_ONLY_PRICE_IN_DETAILS_PAGE == true) {
                    wsp_text.setText(Main_Price);
                    wsp_text.setVisibility(View.VISIBLE);
                    mrp_text.setVisibility(View.GONE);
                    wsp_text.setPaintFlags(0);
                    if (Pages.equalsIgnoreCase("CARTPAGE")) {
                        wsp_text.setTypeface(null, Typeface.BOLD);
                        wsp_text.setGravity(Gravity.LEFT);
                        wsp_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));
                    }

                } else {

                    Log.v("log_tag", "Special 33 All Price " + DiscountPrice);
                    Log.v("log_tag", "Main MRP 33 All Price " + Main_Price);
                    Log.v("log_tag", "WSP 33 All Price " + specialPrice);

                    if (DiscountPrice.equalsIgnoreCase("") || DiscountPrice.equalsIgnoreCase("0")) {

                        wsp_text.setPaintFlags(0);
                        mrp_text.setVisibility(View.GONE);
                        wsp_text.setVisibility(View.VISIBLE);
                        wsp_text.setText(Main_Price);
                        mrp_text.setText(specialPrice);
                        mrp_text.setPaintFlags(0);
                        if (Pages.equalsIgnoreCase("CARTPAGE")) {
                            wsp_text.setTypeface(null, Typeface.BOLD);
                            wsp_text.setGravity(Gravity.LEFT);
                            wsp_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));


                        }


                    } else {

                        mrp_text.setVisibility(View.VISIBLE);
                        wsp_text.setVisibility(View.VISIBLE);
                        wsp_text.setText(Main_Price);
                        mrp_text.setText(specialPrice);
                        mrp_text.setPaintFlags(0);

                        if (Pages.equalsIgnoreCase("CARTPAGE")) {
                            mrp_text.setTypeface(null, Typeface.BOLD);
                            mrp_text.setGravity(Gravity.LEFT);
                            mrp_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._12sdp));

                            wsp_text.setTypeface(null, Typeface.NORMAL);
                            wsp_text.setGravity(Gravity.LEFT);
                            wsp_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._11sdp));
                        } else {

                            mrp_text.setTypeface(null, Typeface.BOLD);
                            mrp_text.setGravity(Gravity.LEFT);
                            mrp_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._12sdp));

                            wsp_text.setTypeface(null, Typeface.NORMAL);
                            wsp_text.setGravity(Gravity.LEFT);
                            wsp_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.getResources().getDimension(R.dimen._12sdp));
                        }
                        if (Tags.bln_STRIKE_ENABLE_IN_PRODUCT_DETAILS_PAGE) {
                            StrikeTextonly(Main_Price, wsp_text);
                        }

                    }

                }
            }
        }
    }

    // Save Delivery slot data in Prefrences Prefrences
    public static void SaveDeliverySlotData(Context context, String tag_shared_prefrence_name, String tag_KEY_NAME, String Locations) {
        // Saves a string into any preference file and key, with no other effect;
        // RetriveDeliverySlotData reads it back.
        SharedPreferences appSharedPrefs = context.getSharedPreferences(tag_shared_prefrence_name, MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        prefsEditor.putString(tag_KEY_NAME, Locations);
        prefsEditor.apply();
    }

    // Retrive Delivery slot data in Prefrences Prefrences
    public static String RetriveDeliverySlotData(Context mcontext, String Varient_Data, String Keys) {
        // Returns the stored string, or an empty string when the key is absent.
        String allDataAppValue = "";
        SharedPreferences mPrefs = mcontext.getSharedPreferences(Varient_Data, MODE_PRIVATE);
        allDataAppValue = mPrefs.getString(Keys, "");

        return allDataAppValue;
    }

    // CheckBioMetric Feature in Our Device

    public static String CheckBioMetricInOurDevice(Context mContext) {
        // Asks whether strong biometrics or the device screen lock can be used. Only
        // BIOMETRIC_SUCCESS gives "Yes", and every listed failure status keeps "No". A status not
        // listed here gives an empty string, so a caller should test for "Yes" rather than for
        // "No".
        String MyResult = "No";
        BiometricManager biometricManager = BiometricManager.from(mContext);
        //Check phone supports biometric
        switch (biometricManager.canAuthenticate(BIOMETRIC_STRONG | DEVICE_CREDENTIAL)) {
            case BiometricManager.BIOMETRIC_STATUS_UNKNOWN:
                Log.v("log_tag", "No Errror BIOMETRIC_STATUS_UNKNOWN. ");
                break;
            case BiometricManager.BIOMETRIC_SUCCESS:
                Log.v("log_tag", "App can authenticate using biometrics. ");
                MyResult = "Yes";
                break;
            // Code 12
            case BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE:
                // This device does not have a biometric sensor
                Log.v("log_tag", "No biometric features available on this device. ");
                break;
            case BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED:
                Log.v("log_tag", "No Errror BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED. ");
                break;
            case BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED:
                Log.v("log_tag", "No Errror Supported. ");
                break;
            // code 1
            case BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE:
                Log.v("log_tag", "Biometric features are currently unavailable.");
                break;

            // Code 11
            case BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED:
                // No biometrics enrolled on this device
                Log.v("log_tag", "No biometric features available on this device. ");
                break;
            default:
                MyResult = "";
                break;
        }
        return MyResult;
    }

    // Enable BioMetrics Popup

    public static void EnablePopupDisplay(Context mContext, GetLanguageData.GetLanguage getLanguageData) {

        // Shows a confirmation dialog built from the language texts. setCancelable(false) stops
        // back presses and outside taps from closing it, so the user closes it through one of the
        // two buttons, and each button saves a choice. Confirm saves "YES" and cancel saves "No"
        // under the biometric file and key. The two values differ in case, so a reader should
        // compare with equalsIgnoreCase.
        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(mContext).setContentText(getLanguageData.getEnable_bio())
                .setConfirmText(getLanguageData.getYesplease())
                .setCancelText(getLanguageData.getCancel()).showCancelButton(true)
                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        SaveBiometricData(mContext, Tags.TAG_BIOMETRIC_DATA, Tags.TAG_BIOMETRIC_KEY, "YES");

                    }
                })
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sDialog) {
                        sDialog.dismissWithAnimation();
                        SaveBiometricData(mContext, Tags.TAG_BIOMETRIC_DATA, Tags.TAG_BIOMETRIC_KEY, "No");
                    }
                });
        sweetAlertDialog.setCancelable(false);
        sweetAlertDialog.show();

    }

    // Save BioMetrics ENABLE and DISABLE
    public static void SaveBiometricData(Context context, String tag_shared_prefrence_name, String tag_KEY_NAME, String Locations) {
        // Saves a string under whatever file and key the caller passes; here it holds the
        // biometric on/off choice.
        SharedPreferences appSharedPrefs = context.getSharedPreferences(tag_shared_prefrence_name, MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        Log.v("log_tag", "Sae BioMetric Enable " + Locations);

        prefsEditor.putString(tag_KEY_NAME, Locations);
        prefsEditor.apply();
    }

    // Retrive BioMetrics ENABLE and DISABLE
    public static String RetriveBiometricData(Context mContext, String Varient_Data, String Keys) {
        // Returns the stored choice, or an empty string when none was saved, which matches neither
        // "YES" nor "No".
        String allDataAppValue = "";
        SharedPreferences mPrefs = mContext.getSharedPreferences(Varient_Data, MODE_PRIVATE);
        allDataAppValue = mPrefs.getString(Keys, "");
        Log.v("log_tag", "Location Retrive ID " + Tags.LOCATIONWITHID);

        return allDataAppValue;
    }

    // Save login details for biometric login
    public static void SaveLoginBiometricData(Context context, String email, String password, String Logins_otpValues) {
        // Stores the login used for biometric sign-in. Mode "2" saves the email with an empty
        // password. Any other mode saves the password through EncryptPassword, which itself yields
        // an empty string when encryption fails, for example below Android 6. The mode is saved
        // under LoginOTP_NOT so a reader can tell which case applied.
        SharedPreferences appSharedPrefs = context.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_LOGIN_PASSWORD_BIOMETRIC, MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        Log.v("log_tag", "Sae BioMetric Email " + email);

        if (Logins_otpValues.equalsIgnoreCase("2")) {
            prefsEditor.putString("Email", email);
            prefsEditor.putString("Password", "");
            prefsEditor.putString("LoginOTP_NOT", Logins_otpValues);
        } else {
            prefsEditor.putString("Email", email);
            prefsEditor.putString("Password", EncryptPassword(password));
            prefsEditor.putString("LoginOTP_NOT", Logins_otpValues);
        }
        prefsEditor.apply();
    }

    // Encrypts a login password with a key kept in the Android keystore (iv:data, base64), so that no plain password is stored; "" when it can't
    public static String EncryptPassword(String password) {
        // init() without parameters lets the keystore cipher pick a fresh random IV each time,
        // read back through getIV(), so the same password encrypts differently on each call.
        // Example: a 12-byte IV becomes 16 base64 characters. An 8-byte password plus the 16-byte
        // GCM tag gives 24 bytes, or 32 base64 characters. A null password throws inside the try
        // and also yields an empty string.
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, PasswordKey());
            return Base64.encodeToString(cipher.getIV(), Base64.NO_WRAP) + ":"
                    + Base64.encodeToString(cipher.doFinal(password.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            Log.v("log_tag", "Password not encrypted " + e.getMessage());
            return "";
        }
    }

    // The password that EncryptPassword stored; "" when it can't be read
    public static String DecryptPassword(String encrypted) {
        // Splits the stored text at ':'. Base64 output contains no colon, so a value from
        // EncryptPassword yields exactly two parts. An empty or colon-less input leaves parts[1]
        // missing; that exception is caught and an empty string returned. A changed IV or tag
        // makes GCM verification fail with the same result.
        try {
            String[] parts = encrypted.split(":");
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // The 128-bit tag length matches the GCM tag produced when encrypting. The IV has to
            // be passed back in because it is stored only in the text's first part.
            cipher.init(Cipher.DECRYPT_MODE, PasswordKey(), new GCMParameterSpec(128, Base64.decode(parts[0], Base64.NO_WRAP)));
            return new String(cipher.doFinal(Base64.decode(parts[1], Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.v("log_tag", "Password not decrypted " + e.getMessage());
            return "";
        }
    }

    /**
     * Returns the AES key kept in the Android keystore under the alias Tags.PACKAGENAME +
     * ".password", creating it on first use. Below Android 6 it throws, so both EncryptPassword
     * and DecryptPassword return empty strings there. load(null) is required before the keystore
     * can be queried. The generated key is kept by the keystore, so later calls find it under the
     * same alias. If that alias is missing, a new key is made, and passwords encrypted with the
     * earlier key no longer decrypt.
     */
    private static SecretKey PasswordKey() throws Exception {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            throw new IllegalStateException("No keystore key before Android 6");
        }
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        keyStore.load(null);
        if (!keyStore.containsAlias(Tags.PACKAGENAME + ".password")) {
            KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
            // The key permits only GCM with no padding, matching the AES/GCM/NoPadding
            // transformation used by EncryptPassword and DecryptPassword.
            generator.init(new KeyGenParameterSpec.Builder(Tags.PACKAGENAME + ".password", KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .build());
            return generator.generateKey();
        }
        return (SecretKey) keyStore.getKey(Tags.PACKAGENAME + ".password", null);
    }

    // Retrive login details for biometric login
    public static String RetriveBiometricLoginData(Context mContext, String Keys) {
        // Reads one login field by key, or an empty string when absent. The Password value holds
        // EncryptPassword's output, so it must go through DecryptPassword before use.
        String allDataAppValue = "";
        SharedPreferences mPrefs = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_LOGIN_PASSWORD_BIOMETRIC, MODE_PRIVATE);
        allDataAppValue = mPrefs.getString(Keys, "");
        Log.v("log_tag", "Location Retrive ID " + Tags.LOCATIONWITHID);
        return allDataAppValue;
    }

    // Decimal Formatter
    public static DecimalFormat decimalFormat() {
        // The "0.00" pattern gives exactly two decimals: 3 becomes 3.00, 12.5 becomes 12.50, and
        // 0.125 becomes 0.12 under DecimalFormat's default half-even rounding. The decimal
        // separator follows the default locale, so some devices print a comma. A new instance is
        // returned on each call.
        return new DecimalFormat("0.00");
    }

    /**
     * Stops every video registered in Tags.arl_AllHashMapDetails. Each map is read for a
     * SimpleExoPlayer under Player, which may be null, and an ImageView under Button. Players are
     * paused, stopped and rewound to 0, so the next play starts from the beginning. Each button's
     * background is reset to the mute drawable. A missing Button throws NullPointerException, and
     * a value of another type throws ClassCastException.
     */
    public static void AllVideoPlayerStop() {

        if (!(Tags.arl_AllHashMapDetails == null) && !(Tags.arl_AllHashMapDetails.isEmpty())) {
            for (int i = 0; i < Tags.arl_AllHashMapDetails.size(); i++) {
                HashMap<String, Object> hashMap = Tags.arl_AllHashMapDetails.get(i);

                SimpleExoPlayer player = (SimpleExoPlayer) hashMap.get("Player");

                if (player != null) {
                    player.setPlayWhenReady(false);
                    player.stop();
                    player.seekTo(0);
                }

                ImageView Mine_Toggels = (ImageView) hashMap.get("Button");
                Mine_Toggels.setBackgroundResource(R.drawable.mute);

            }
        }
    }

    // Create Arralist Model using Gson in Share Prefrences
    public static void SaveCartData(Context mcontext, String tag_shared_prefrence_name, String tag_KEY_NAME, ArrayList<ProductDetailVO> allItemCart) {

        // Serialises the whole product list with Gson into one JSON string under the given file
        // and key, replacing the previous list.
        Log.v("log_tag", "Sae All Value Enable " + allItemCart);

        SharedPreferences appSharedPrefs = mcontext.getSharedPreferences(tag_shared_prefrence_name, MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();

        Gson gson = new Gson();

        String json_WishList = gson.toJson(allItemCart);

        prefsEditor.putString(tag_KEY_NAME, json_WishList);
        prefsEditor.apply();
    }

    // Retrive GetCartData
    public static ArrayList<ProductDetailVO> RetriveGetCartData(Context mcontext, String Varient_Data, String Keys) {
        // Reads the list written by SaveCartData. When nothing is saved the JSON is null and Gson
        // returns null, so the caller gets null rather than an empty list.
        ArrayList<ProductDetailVO> arrayList = new ArrayList<>();
        SharedPreferences mPrefs = mcontext.getSharedPreferences(Varient_Data, MODE_PRIVATE);
        arrayList.clear();
        Gson gson = new Gson();
        String json = mPrefs.getString(Keys, null);
        Type type = new TypeToken<ArrayList<ProductDetailVO>>() {
        }.getType();
        arrayList = gson.fromJson(json, type);
        return arrayList;
    }

    // shipping charges in Shared Preferences

    public static void SaveShippingCharges(String ShippingCharge, Context context) {

        // Keeps the shipping charge as text under the key shippingCharge. RetriveShippingCharges
        // reads it back and returns an empty string when none is saved.
        SharedPreferences appSharedPrefs = context.getSharedPreferences(Tags.TAG_SHARED_PREFRENCE_APP_SHIPPINGCHARGES, MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = appSharedPrefs.edit();
        prefsEditor.putString("shippingCharge", ShippingCharge);
        prefsEditor.apply();
    }

    // Retrive shipping charges

    public static String RetriveShippingCharges(Context mContext) {
        String shippingCharge = "";
        SharedPreferences mPrefs = mContext.getSharedPreferences(Tags.TAG_SHARED_PREFRENCE_APP_SHIPPINGCHARGES, MODE_PRIVATE);

        shippingCharge = mPrefs.getString("shippingCharge", "");
        return shippingCharge;
    }

    // Toast Messages
    public static void ToastonCenter(Activity activity, String msg) {

        // Inflates custom_toast with the activity's toast_layout_root view as root. When that view
        // is found, inflate attaches the new layout to it and returns that root; when it is not
        // found, the new layout itself is returned. The message goes into txt_displayText, and the
        // toast is shown centred vertically for the long duration.
        LayoutInflater inflater = activity.getLayoutInflater();

        View layout = inflater.inflate(R.layout.custom_toast, (ViewGroup) activity.findViewById(R.id.toast_layout_root));

        // set a message
        TextView text = layout.findViewById(R.id.txt_displayText);
        text.setText(msg);

        // Toast...
        Toast toast = new Toast(activity.getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Returns the URL unchanged.
     */
    public static String URL_AllURL(String URL) {

        return URL;
    }

    /**
     * Checks whether the package named by uri is installed: getPackageInfo throws
     * NameNotFoundException for an unknown package, which becomes false. On Android 11 and later
     * only packages visible to this app under the platform's package-visibility rules are found.
     */
    public boolean whatsappInstalledOrNot(Context mContext, String uri) {
        PackageManager packageManager = mContext.getPackageManager();
        boolean app_installed;
        try {
            packageManager.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    //Display Vegfiers icon
    public static void Display_Veg_NonVeg_Icon(String display_Vegfiers, ImageView Button) {


        // With Tags.bln_ShowVegNonVeg_Icon on, "veg" and "nonveg" (in any case) pick their
        // drawable, and any other text clears the image with resource 0. With the switch off the
        // image is always cleared and the text is not read, so a null text throws only when the
        // switch is on.
        if (Tags.bln_ShowVegNonVeg_Icon == true) {

            if (display_Vegfiers.equalsIgnoreCase("veg")) {
                Button.setImageResource(R.drawable.img_veg);
            } else if (display_Vegfiers.equalsIgnoreCase("nonveg")) {
                Button.setImageResource(R.drawable.img_nonveg);
            } else {
                Button.setImageResource(0);
            }
        } else {
            Button.setImageResource(0);
        }
    }

    //Discount Percentage of Product
    public static double DiscountPrice(double Mainprice, double discountPrice) {
        // Percentage off the main price: 500 and 400 give (100 / 500) * 100 = 20.0. A discounted
        // price above the main price gives a negative result. A main price of 0 gives Infinity,
        // -Infinity or NaN, since double division does not throw.
        double DiscountPercentage = ((Mainprice - discountPrice) / Mainprice) * 100;
        return DiscountPercentage;
    }
}
