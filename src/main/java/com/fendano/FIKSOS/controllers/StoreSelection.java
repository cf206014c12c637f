/*
 * Reads the stores saved under "MultiStoreData" as a JSON list, parses them with Gson into
 * MultiStore objects, and hands them to MultiStore_Adapter together with the logout flag taken
 * from the starting intent. Parsing happens once, in onCreate; the list then stays fixed for the
 * life of the screen. Its size alone decides whether the list or the no-data text is shown.
 */
package com.fendano.FIKSOS.controllers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.adapter.MultiStore_Adapter;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.vos.MultiStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the stores of the settings answer (kept by VersionCall as "MultiStoreData"). Tapping a
 * store (MultiStore_Adapter) keeps its id and key and runs VersionCall again for that store, which
 * then opens the introduction or MainActivity. Started with "LogoutStoreSelection" = true when the
 * customer changes store from the drawer (after the logout).
 */
public class StoreSelection extends AppCompatActivity {

    RecyclerView mRecyclerView;
    TextView mTextViewTitle, mTextViewNoData;
    List<MultiStore> multiStoreList = new ArrayList<>();
    /**
     * False unless the starting intent sets "LogoutStoreSelection"; passed unchanged to the
     * adapter.
     */
    boolean bln_LogoutStoreSelection = false;
    PostParseGet mPostParseGet;
    GetLanguageData.GetLanguage mGetLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_selection);

        mPostParseGet = new PostParseGet(this);
        // The language strings supply the no-data text.
        mGetLanguage = mPostParseGet.getLangDataObj(this);

        if (getIntent() != null) {
            bln_LogoutStoreSelection = getIntent().getBooleanExtra("LogoutStoreSelection", false);
        }

        mTextViewTitle = (TextView) findViewById(R.id.activity_store_selection_textview_title);
        mTextViewNoData = (TextView) findViewById(R.id.activity_store_selection_textview_nodata);
        mRecyclerView = (RecyclerView) findViewById(R.id.activity_store_selection_recyclerview);
        mTextViewNoData.setText(mGetLanguage.getNodatafound());

        SharedPreferences mSharedPreferencesStoreData = getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_STOREALL_DATA, Context.MODE_PRIVATE);
        // Defaults to an empty string when nothing was saved, which yields no stores.
        String str_multiStoreData = mSharedPreferencesStoreData.getString("MultiStoreData", "");
        Utility.debugger("jvs store selection data..." + str_multiStoreData);
        try {
            // The TypeToken subclass keeps the List<MultiStore> element type at runtime, so Gson
            // builds MultiStore objects rather than generic maps.
            Type type = new TypeToken<List<MultiStore>>() {
            }.getType();
            List<MultiStore> stores = new Gson().fromJson(str_multiStoreData, type);
            // A null parse result or a parse exception leaves multiStoreList as the empty list it
            // starts with.
            if (stores != null) {
                multiStoreList = stores;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(new MultiStore_Adapter(this, multiStoreList, bln_LogoutStoreSelection));

        // Example: one saved store shows the list, while an empty or unreadable value shows only
        // the no-data text.
        if (multiStoreList.size() > 0) {
            mRecyclerView.setVisibility(View.VISIBLE);
            mTextViewNoData.setVisibility(View.GONE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mTextViewNoData.setVisibility(View.VISIBLE);
        }
    }
}
