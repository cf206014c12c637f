/*
 * Plain stand-in for the Facebook SDK's AppEventsLogger (com.facebook.appevents), which sends app events to
 * Facebook's servers. Here each event is written to the device log (tag "AppEventsLogger") instead.
 */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.math.BigDecimal;
import java.util.Currency;

/**
 * Unlike the SDK, which batches events for later upload, each call here writes one debug line:
 * package, event name, optional value, then each parameter as key=value.
 */
public class AppEventsLogger {

    private static final String TAG = "AppEventsLogger";

    private final String mPackageName;

    private AppEventsLogger(Context context) {
        this.mPackageName = context.getPackageName();
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger(context);
    }

    public void logEvent(String eventName, Bundle parameters) {
        write(eventName, null, parameters);
    }

    public void logEvent(String eventName, double valueToSum, Bundle parameters) {
        write(eventName, valueToSum, parameters);
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency, Bundle parameters) {
        Bundle mParameters = parameters == null ? new Bundle() : new Bundle(parameters);
        mParameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, currency.getCurrencyCode());
        write("fb_mobile_purchase", purchaseAmount.doubleValue(), mParameters);
    }

    private void write(String eventName, Double valueToSum, Bundle parameters) {
        StringBuilder mBuilder = new StringBuilder(mPackageName).append(" event ").append(eventName);
        if (valueToSum != null) {
            mBuilder.append(" value ").append(valueToSum);
        }
        if (parameters != null) {
            for (String key : parameters.keySet()) {
                mBuilder.append(' ').append(key).append('=').append(parameters.get(key));
            }
        }
        Log.d(TAG, mBuilder.toString());
    }
}
