/*
 * Background IntentService whose worker thread is named after its class, holding a store URL
 * string plus AlarmManager and PendingIntent fields.
 */
package com.fendano.FIKSOS.comman.services.webservice;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;

public class FetchStoreURL extends IntentService {

    String storeURL = "";
    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;

    public FetchStoreURL() {
        super(FetchStoreURL.class.getName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {

    }
}
