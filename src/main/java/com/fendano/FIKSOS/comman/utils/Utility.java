package com.fendano.FIKSOS.comman.utils;

import android.content.Context;
import android.util.Log;

import org.apache.commons.lang.StringEscapeUtils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Logging and price formatting helpers.
 */
public class Utility {

    private static final String TAG = "FIKSOS";

    /** Debug logs are written unless the system property "fiksos.debug" is "false". */
    private static final boolean IS_DEBUG = Boolean.parseBoolean(System.getProperty("fiksos.debug", "true"));

    /** Name and key of the saved currency symbol (FetchCurrencyService.StoreCurrency, StoreHomePageService). */
    private static final String PREF_CURRENCY_SYMBOL = "SHARED_PREFRENCE_CURRENCY_SYMBOL";

    /**
     * Writes a debug message to the log when debugging is on.
     *
     * @param message text to log
     */
    public static void debugger(String message) {
        if (IS_DEBUG) {
            Log.d(TAG, String.valueOf(message));
        }
    }

    /**
     * Formats a price for display: the amount converted with the chosen currency's rate and
     * written with the given pattern, after the currency symbol.
     *
     * @param context      context to read the saved currency symbol
     * @param price        amount in the store's base currency
     * @param currencyRate rate of the chosen currency (0 when none is chosen: no conversion)
     * @param pattern      DecimalFormat pattern, e.g. "##,###,##0.##"
     * @return symbol and formatted amount, e.g. "$1,250.5"
     */
    public static String getDecimalFormateForCheckout(Context context, double price, double currencyRate, String pattern) {
        return getCurrencySymbol(context) + getDecimalFormateForCheckoutWithoutCurrency(context, price, currencyRate, pattern);
    }

    /**
     * Formats a price converted with the chosen currency's rate, without symbol; the result
     * uses "." as decimal separator so callers can parse it back with Double.valueOf.
     *
     * @param context      context of the caller
     * @param price        amount in the store's base currency
     * @param currencyRate rate of the chosen currency (0 when none is chosen: no conversion)
     * @param pattern      DecimalFormat pattern, e.g. "0.##" (optional decimals become fixed ones
     *                     when the store shows decimals, Tags.bln_DecimalPointShow)
     * @return formatted amount
     */
    public static String getDecimalFormateForCheckoutWithoutCurrency(Context context, double price, double currencyRate, String pattern) {
        double amount = currencyRate > 0 ? price * currencyRate : price;
        String mStringPattern = pattern == null || pattern.length() == 0 ? "0.##" : pattern;
        if (Tags.bln_DecimalPointShow) {
            // the store shows prices always with their two decimals
            mStringPattern = mStringPattern.replace(".##", ".00");
        }
        DecimalFormat decimalFormat;
        try {
            decimalFormat = new DecimalFormat(mStringPattern, DecimalFormatSymbols.getInstance(Locale.US));
        } catch (IllegalArgumentException e) {
            debugger("jvs decimal pattern not valid..." + pattern);
            decimalFormat = new DecimalFormat("0.##", DecimalFormatSymbols.getInstance(Locale.US));
        }
        return decimalFormat.format(amount);
    }

    private static String getCurrencySymbol(Context context) {
        String symbol = "";
        if (context != null) {
            symbol = context.getSharedPreferences(PREF_CURRENCY_SYMBOL, Context.MODE_PRIVATE).getString("", "");
        }
        if (symbol == null || symbol.length() == 0) {
            symbol = Tags.LABEL_DOLLAR_SIGN;
        }
        return StringEscapeUtils.unescapeHtml(symbol);
    }
}
