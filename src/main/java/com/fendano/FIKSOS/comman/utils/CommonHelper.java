/*
 * Groups helpers that screens call with their own Activity or Context: input checks by regular
 * expression, keyboard and connectivity checks through Android system services, a store launch and
 * an alert dialog, memory diagnostics, and analytics events sent through the Facebook App Events
 * logger. An instance keeps two fields between calls: the result of the last regex check and the
 * last logger it created. Every analytics method except the payment one first checks
 * Tags.FBEVENTFLAG and does nothing unless it equals "1", ignoring case.
 */
package com.fendano.FIKSOS.comman.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.fendano.FIKSOS.controllers.MainActivity;

import java.math.BigDecimal;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.Currency;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommonHelper {
    /**
     * Set only by the one-argument constructor; it stays null after the no-argument one.
     */
    MainActivity mainActivity;
    /**
     * Replaced with a fresh logger on every analytics call, so it only holds the logger of the
     * most recent event.
     */
    AppEventsLogger logger;
    /**
     * Overwritten by each of checkPhoneNumber, checkEmail and isValidPassword, so it reflects only
     * the last check made on this instance.
     */
    boolean matchFound = false;

    public CommonHelper() {
    }

    public CommonHelper(Activity mainActivity) {
        // The cast throws ClassCastException if the given Activity is not a MainActivity.
        this.mainActivity = (MainActivity) mainActivity;
    }

    public void showAlertWithTitle(Activity mActivity ,String title, String dis, String yes) {

        // The dialog has a single cancel button captioned with yes; tapping it dismisses the
        // dialog with its animation and nothing else happens.
        new SweetAlertDialog(mActivity).setTitleText(title).setContentText(dis)
                .setCancelText(yes).showCancelButton(true)
                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismissWithAnimation();
                    }
                })
                .show();
    }



    public static String getScreenResolution(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        // Returns width then height in pixels inside braces, for example "{1080,1920}" on a 1080
        // by 1920 display.
        return "{" + displayMetrics.widthPixels + "," + displayMetrics.heightPixels + "}";
    }

    public boolean checkPhoneNumber(String phone) {
        // Accepts an optional plus sign with one to three digits, an optional single hyphen or
        // space, then 9 to 15 digits and nothing else. "+1 5550001234" passes, while "12345" and
        // "555-000-1234" fail. A null phone throws NullPointerException, because there is no null
        // check.
        Pattern pattern = Pattern.compile("^(\\+\\d{1,3}[- ]?)?\\d{9,15}$");
        Matcher matcher = pattern.matcher(phone);
        matchFound = matcher.matches();
        return matchFound;
    }

    public boolean checkEmail(String Email) {
        Pattern pattern = Pattern.compile("[a-z0-9A-Z\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-z0-9][a-z0-9\\-]{0,64}(\\.[a-z0-9][a-z0-9\\-]{0,25})+");
        Matcher matcher = pattern.matcher(Email);

        matchFound = matcher.matches();

        return matchFound;
    }

    // To get the Hash Key of the App
    public void getHashKey(Activity activity) {
        try {
            // Reads the signatures of the package named in Tags.PACKAGENAME, not necessarily the
            // calling activity's own package.
            PackageInfo info = activity.getPackageManager().getPackageInfo(Tags.PACKAGENAME, PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                // A new digest is made for each signature, so each logged hash covers one
                // certificate. Base64.DEFAULT also ends the logged text with a newline.
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Utility.debugger("jvs KeyHash:" + Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }
        } catch (PackageManager.NameNotFoundException e) {
        } catch (NoSuchAlgorithmException ignored) {
        }

    }

    // launch application in playstore using package name
    public void launchPlaystore(final Activity mActivity) {
        final String appPackageName = Tags.PACKAGENAME;
        // Targets the store's web details page for Tags.PACKAGENAME. ACTION_VIEW lets the system
        // pick the store app or a browser to handle it.
        final Uri marketUri = Uri.parse("https://play.google.com/store/apps/details?id=" + appPackageName);
        final Intent rateAppIntent = new Intent(Intent.ACTION_VIEW, marketUri);

        try {
            mActivity.startActivity(rateAppIntent);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app can handle the view intent; the user gets a snackbar
            // instead of a crash.
            Snackbar.with(mActivity).text("Sorry, Unable to find application").show(mActivity);
        }
    }

    // Method to check the Internet connectivity
    public boolean check_Internet(Context mContext) {
        ConnectivityManager connec;
        connec = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connec.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when there is no default network, which counts as
        // offline. A network that is still connecting counts as online.
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    // Method to show the keyboard in the system.
    public void showKeyboard(Activity mActivity, View view) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // This toggles the soft keyboard rather than only showing it, so a call while the keyboard
        // is already up can hide it.
        imm.toggleSoftInputFromWindow(view.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
    }

    // Method to hide the Keyboard in the system.
    public void hideKeyboard(Activity mActivity) {
        View view = mActivity.getCurrentFocus();
        // With no focused view there is no window token to pass, so the method does nothing.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public boolean isValidEmailProductDetails_notifyDrop(String email) {
        if(email == null) return false;
        return  email.matches("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.+[A-Za-z]{2,4}") && email.length() > 0;
    }

    /**
     * validate your email address format.
     */
    public boolean isValidEmail(String email) {
        if(email == null) return false;

         // Uses Android's built-in email pattern, which accepts uppercase in the domain, unlike
         // checkEmail. It returns false on null instead of throwing.
         return  Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public boolean isValidPassword(String Password) {
        if(Password == null) return false;
        // The lookaheads demand at least one lowercase letter, one uppercase letter, one digit and
        // one of $ @ ! % * ? &. The whole string must be 8 or more characters drawn from those
        // sets. "Abcdef1!" passes, "Abcdefg1" fails for lack of a symbol, and "Abc def1!" fails
        // because spaces are not allowed.
        Pattern pattern = Pattern.compile("^(?=.*[a-z])(?=.*[A-Z])(?=.*\\d)(?=.*[$@$!%*?&])[A-Za-z\\d$@$!%*?&]{8,}");
        Matcher matcher = pattern.matcher(Password);
        matchFound = matcher.matches();
        return matchFound;

    }

    public void showError(TextView textView,int set, String error) {
        // set is a View visibility constant
        textView.setVisibility(set);
        // The text is replaced whatever visibility is passed, so hiding with an empty string also
        // clears the old message.
        textView.setText(error);
    }

    /**
     * Method to release memory
     */
    public void freeMemory() {
        // Both calls only ask the runtime to run pending finalizers and collect garbage; neither
        // guarantees that memory is freed.
        System.runFinalization();
        Runtime.getRuntime().gc();
    }

    /**
     * Method to log the event for adding item to the cart
     */
    public void logAddedToCartEvent(Context mContext, String productName, String productId, String price, double discount) {
        // Events are sent only when this flag equals "1" ignoring case; any other value makes the
        // method a no-op.
        if (Tags.FBEVENTFLAG.equalsIgnoreCase("1")) {
            logger = AppEventsLogger.newLogger(mContext);
            Bundle params = new Bundle();
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productName);
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, productId);
            // The price argument is stored under the currency parameter, and discount becomes the
            // value passed with the event.
            params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, price);
            logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_CART, discount, params);
        }
    }

    /**
     * Method to log the search term of the product
     */
    public void logSearchedEvent(Context mContext, String productName, String productId, boolean product) {
        if (Tags.FBEVENTFLAG.equalsIgnoreCase("1")) {
            logger = AppEventsLogger.newLogger(mContext);
            Bundle params = new Bundle();
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, productName);
            params.putString(AppEventsConstants.EVENT_PARAM_SEARCH_STRING, productId);
            // The boolean is stored as the int 1 or 0.
            params.putInt(AppEventsConstants.EVENT_PARAM_SUCCESS, product ? 1 : 0);
            logger.logEvent(AppEventsConstants.EVENT_NAME_SEARCHED, params);
        }
    }

    /**
     * Method to log the viewed product
     */
    public void logViewedContentEvent(Context mContext, String productName, String productId, String price, double discount) {
        if (Tags.FBEVENTFLAG.equalsIgnoreCase("1")) {
            logger = AppEventsLogger.newLogger(mContext);
            Bundle params = new Bundle();
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, productName);
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productId);
            params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, price);
            logger.logEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, discount, params);
        }
    }

    /**
     * Method to log the added event to wish list
     */
    public void logAddedToWishlistEvent(Context mContext, String productId, String productName, String price, double discount) {
        if (Tags.FBEVENTFLAG.equalsIgnoreCase("1")) {
            logger = AppEventsLogger.newLogger(mContext);
            Bundle params = new Bundle();
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productId);
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, productName);
            params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, price);
            logger.logEvent(AppEventsConstants.EVENT_NAME_ADDED_TO_WISHLIST, discount, params);
        }
    }

    /**
     * Method for custom event for successful and pending transaction
     */
    public void logPaymentEvent(Context mContext, String orderId, String paymentMethod, double total, String totalPrice, boolean paymentMode) {
        // This method has no FBEVENTFLAG check, so every call logs the custom event with the keys
        // below.
        logger = AppEventsLogger.newLogger(mContext);
        Bundle params = new Bundle();
        params.putString("orderid", orderId);
        params.putString("totleitems", paymentMethod);
        params.putDouble("price", total);
        params.putString("currency", totalPrice);
        params.putBoolean("success", paymentMode);
        logger.logEvent("fb_custom_pyment", params);
    }

    /**
     * Method for log the event initiate checkout
     */
    public void logInitiatedCheckoutEvent(Context mContext, String productName, String productId, double discount, String price, String currentcy, double amount) {
        if (Tags.FBEVENTFLAG.equalsIgnoreCase("1")) {
            logger = AppEventsLogger.newLogger(mContext);
            Bundle params = new Bundle();
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productName);
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, productId);
            // The discount argument is stored as the number of items, and amount is the value
            // passed with the event.
            params.putDouble(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, discount);
            params.putString(AppEventsConstants.EVENT_PARAM_DESCRIPTION, price);
            params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currentcy);
            logger.logEvent(AppEventsConstants.EVENT_NAME_INITIATED_CHECKOUT, amount, params);
        }
    }

    /**
     * Method for log the purchased event
     */
    public void logPurchasedEvent(Context mContext, int quantity, String productName, String
            productId, String currency, double discount) {
        if (Tags.FBEVENTFLAG.equalsIgnoreCase("1")) {
            logger = AppEventsLogger.newLogger(mContext);
            Bundle params = new Bundle();
            params.putInt(AppEventsConstants.EVENT_PARAM_NUM_ITEMS, quantity);
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, productName);
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, productId);
            params.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency);
            // logPurchase is called only on API level 24 and above; on older devices the bundle is
            // built and nothing is sent. Currency.getInstance throws IllegalArgumentException when
            // currency is not an ISO 4217 code.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                logger.logPurchase(BigDecimal.valueOf(discount), Currency.getInstance(currency), params);
            }
        }
    }

    /* Logs native heap and runtime memory usage, then requests a garbage collection. */
    public void checkMemoryHeap() {
        // Dividing by 1048576, which is 1024 times 1024, turns bytes into megabytes. These native
        // figures keep their fraction because the division is done on Double values.
        Double allocatedMem = new Double(Debug.getNativeHeapAllocatedSize())
                / new Double((1048576));
        Double nativeHeapSize = new Double(Debug.getNativeHeapSize())
                / new Double((1048576));
        Double nativeHeapFreeSize = new Double(Debug.getNativeHeapFreeSize())
                / new Double((1048576));
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);
        df.setMinimumFractionDigits(2);

        Utility.debugger("jvs debug===================");

        Utility.debugger("jvs debug heap native: allocated " + df.format(allocatedMem) + "MB of "
                + df.format(nativeHeapSize) + "MB (" + df.format(nativeHeapFreeSize)
                + "MB free)");
        // Here the long division by 1048576 runs before the result is wrapped in a Double, so
        // values are cut to whole megabytes: 1,572,864 bytes prints as "1.00" rather than "1.50".
        Utility.debugger("jvs debug memory: allocated: "
                + df.format(new Double(Runtime.getRuntime().totalMemory() / 1048576))
                + "MB of "
                + df.format(new Double(Runtime.getRuntime().maxMemory() / 1048576))
                + "MB (" + df.format(new Double(Runtime.getRuntime().freeMemory() / 1048576))
                + "MB free)");
        // The collection is requested after the logging, so the printed figures show memory as it
        // was before any collection.
        Runtime.getRuntime().gc();
    }
}
