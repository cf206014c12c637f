/*
 * Lists stores by seller name and, when one is tapped, records the choice and starts loading for
 * it. The tap marks the first-run flag as done and saves the store's name, seller ID, auth key,
 * country and default flag to the store-selection preferences. It reads them back and copies the
 * seller ID and auth key into static Tags fields. It then sets Tags.bln_AdapterCall and calls
 * VersionCall.loadVersionData with the logout flag given to the constructor.
 */
package com.fendano.FIKSOS.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.utils.Tags;
import com.fendano.FIKSOS.comman.utils.allcommon.VersionCall;
import com.fendano.FIKSOS.vos.MultiStore;

import java.util.List;

public class MultiStore_Adapter extends RecyclerView.Adapter<MultiStore_Adapter.ViewHolder> {
    private List<MultiStore> multiStoreData;
    private Activity mCOntext;
    /**
     * Passed unchanged to loadVersionData on every tap; the adapter itself does not act on it.
     */
    private boolean bln_LogoutData;

    public SharedPreferences mSharedPreferencesFirstTime, mSharedPreferencesStoreSelection;

    // Editor Of Shared Preference
    public SharedPreferences.Editor mEditorShowFirstTime;

    public MultiStore_Adapter(Activity mCOntext, List<MultiStore> multiStoreData, boolean bln_LogoutData) {
        this.multiStoreData = multiStoreData;
        this.mCOntext = mCOntext;
        this.bln_LogoutData = bln_LogoutData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.custom_store_selection, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final MultiStore myListData = multiStoreData.get(position);
        holder.txt_Name.setText(myListData.getSellerName());

        holder.relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first-run flag is saved with commit, which writes synchronously, so it is
                // stored before the steps below run.
                mSharedPreferencesFirstTime = mCOntext.getSharedPreferences(Tags.TAG_SHARED_PREFERENCE_APP_FIRSTTIME_DATA_SAVE, Context.MODE_PRIVATE);
                mEditorShowFirstTime = mSharedPreferencesFirstTime.edit();
                mEditorShowFirstTime.putString("FirstTime", "1");
                mEditorShowFirstTime.commit();

                // The store values are saved with apply, which updates the in-memory preferences
                // at once, so the reads below see them before the disk write finishes. If anything
                // in the try throws, the exception is dropped, nothing is applied, and the reads
                // return earlier values or empty strings.
                try {
                    mSharedPreferencesStoreSelection = mCOntext.getSharedPreferences(
                            Tags.TAG_SHARED_PREFERENCE_APP_STORE_SELECTION, Context.MODE_PRIVATE);
                    SharedPreferences.Editor mEditorStoreSelection = mSharedPreferencesStoreSelection.edit();
                    mEditorStoreSelection.putString(Tags.TAG_TWO_STORE, myListData.getSellerName());
                    mEditorStoreSelection.putString(Tags.TAG_SUPPLIERID, myListData.getSellerID());
                    mEditorStoreSelection.putString(Tags.TAG_AUTHKEY, myListData.getAuthKey());
                    mEditorStoreSelection.putString(Tags.TAG_COUNTRY, myListData.getSellerCountry());
                    mEditorStoreSelection.putString(Tags.TAG_DEFAULT_STORE, myListData.getDefaultStore());
                    mEditorStoreSelection.apply();
                } catch (Exception ex) {

                }

                String Store_String = mSharedPreferencesStoreSelection.getString(Tags.TAG_TWO_STORE, "");
                String StoreID_String = mSharedPreferencesStoreSelection.getString(Tags.TAG_SUPPLIERID, "");
                String AuthKey_String = mSharedPreferencesStoreSelection.getString(Tags.TAG_AUTHKEY, "");
                String Country_String = mSharedPreferencesStoreSelection.getString(Tags.TAG_COUNTRY, "");
                String Default_String = mSharedPreferencesStoreSelection.getString(Tags.TAG_DEFAULT_STORE, "");

                Log.v("log_tag", "Store Selection " + Store_String);
                Log.v("log_tag", "Store SellerID " + StoreID_String);
                Log.v("log_tag", "Store Country " + Country_String);
                Log.v("log_tag", "Store Default " + Default_String);
                Log.v("log_tag", "Boolean2 " + bln_LogoutData);

                // Static fields hold these values for the rest of the process, so any code reading
                // Tags.SUPPLIER_ID and Tags.AUTHKEY sees the chosen store from here on.
                Tags.SUPPLIER_ID = StoreID_String;
                Tags.AUTHKEY = AuthKey_String;

                Tags.bln_AdapterCall = true;
                // runOnUiThread runs the Runnable at once when called on the UI thread, which is
                // where click listeners run, so the version load starts within this tap.
                mCOntext.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new VersionCall().loadVersionData(mCOntext, bln_LogoutData);
                    }
                });
            }
        });
    }

    @Override
    public int getItemCount() {
        return multiStoreData.size();
    }

    /**
     * Static holder with the store-name text and the tappable row layout that carries the click
     * listener.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView txt_Name;
        public RelativeLayout relativeLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            txt_Name = (TextView) itemView.findViewById(R.id.txt_StoreName);
            relativeLayout = (RelativeLayout) itemView.findViewById(R.id.rlt_StoreData);
        }
    }
}
