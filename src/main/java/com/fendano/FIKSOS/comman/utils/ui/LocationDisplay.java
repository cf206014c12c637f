/*
 * Finds the device's location, looks up its street address in the background and hands that
 * address back when the user takes it. onCreate checks the permission and calls findLocation.
 * findLocation either uses a last known fix or waits for a new one in onLocationChanged, and both
 * paths end in resolveAddress. resolveAddress stores the fix in mLocation and starts loader 0,
 * whose GetAddressExecutor fills mAddress off the main thread. onLoadFinished then shows the
 * address and enables the Use button, and returnAddress turns mAddress into the result.
 */
package com.fendano.FIKSOS.comman.utils.ui;

import android.Manifest;
import android.app.Activity;
import android.app.LoaderManager;
import android.content.Context;
import android.content.Intent;
import android.content.Loader;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fendano.FIKSOS.R;
import com.fendano.FIKSOS.comman.loaders.LoaderTaskAndroidWithoutProgressDialog;
import com.fendano.FIKSOS.comman.loaders.TaskExecutor;
import com.fendano.FIKSOS.comman.services.gsonvo.GetCountryData;
import com.fendano.FIKSOS.comman.services.gsonvo.GetLanguageData;
import com.fendano.FIKSOS.comman.services.webservice.PostParseGet;
import com.fendano.FIKSOS.comman.utils.Utility;
import com.fendano.FIKSOS.comman.utils.allcommon.CommonClass;

import java.util.List;
import java.util.Locale;

/**
 * Finds the device's current location, shows its address and, when the user takes it, returns it to
 * the address screen (RESULT_OK with extras CountryID, CountryName, StateID, StateName, Address,
 * PostalCode, CityName). The country id is the one of the store's country list with the address's
 * country code; the state is returned by name (StateID stays empty).
 */
public class LocationDisplay extends Activity implements LocationListener {

    /**
     * Request code checked in onRequestPermissionsResult; results for any other code are ignored
     * here.
     */
    private static final int REQUEST_LOCATION_PERMISSION = 101;

    private TextView mTextViewAddress;
    private ProgressBar mProgressBar;
    private Button mButtonUse, mButtonCancel;
    private LocationManager mLocationManager;
    /**
     * Source of the translated Cancel label; when it is null or empty the label from the layout
     * stays.
     */
    private GetLanguageData.GetLanguage mGetLanguage;
    /**
     * Written by resolveAddress on the main thread and read by the executor in the background.
     */
    private Location mLocation;
    /**
     * Set only by the background lookup and null until it succeeds; onLoadFinished and
     * returnAddress read it instead of the loader's result.
     */
    private Address mAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_location_display);

        mGetLanguage = new PostParseGet(this).getLangDataObj(this);
        mTextViewAddress = (TextView) findViewById(R.id.activity_location_display_textview_address);
        mProgressBar = (ProgressBar) findViewById(R.id.activity_location_display_progressbar);
        mButtonUse = (Button) findViewById(R.id.activity_location_display_button_use);
        mButtonCancel = (Button) findViewById(R.id.activity_location_display_button_cancel);
        if (mGetLanguage != null && mGetLanguage.getCancel() != null && !mGetLanguage.getCancel().equalsIgnoreCase("")) {
            mButtonCancel.setText(mGetLanguage.getCancel());
        }

        mButtonCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        mButtonUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                returnAddress();
            }
        });

        if (hasLocationPermission()) {
            findLocation();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Asks for both permissions because either one is enough for hasLocationPermission;
            // the answer arrives in onRequestPermissionsResult.
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION}, REQUEST_LOCATION_PERMISSION);
        } else {
            showMessage(getString(R.string.location_display_no_permission));
        }
    }

    private boolean hasLocationPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        // Coarse permission alone is accepted, so the fix may come only from the network provider.
        return checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_LOCATION_PERMISSION) {
            // Checks the permission again instead of reading grantResults, so a dialog dismissed
            // with empty results counts as a denial.
            if (hasLocationPermission()) {
                findLocation();
            } else {
                showMessage(getString(R.string.location_display_no_permission));
            }
        }
    }

    /** Takes the freshest last known location, or waits for the first fix of an enabled provider. */
    private void findLocation() {
        mLocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (mLocationManager == null) {
            showMessage(getString(R.string.location_display_not_found));
            return;
        }
        try {
            // Only enabled providers are returned. The newest fix by time wins, whatever its
            // accuracy: a GPS fix at time 1000 loses to a network fix at time 1500.
            List<String> providers = mLocationManager.getProviders(true);
            Location bestLocation = null;
            for (String provider : providers) {
                Location location = mLocationManager.getLastKnownLocation(provider);
                if (location != null && (bestLocation == null || location.getTime() > bestLocation.getTime())) {
                    bestLocation = location;
                }
            }
            if (bestLocation != null) {
                resolveAddress(bestLocation);
            } else if (!providers.isEmpty()) {
                // Asks every enabled provider except the passive one for updates, with no minimum
                // time or distance, so the first fix from any of them is used. When the passive
                // provider is the only one enabled, nothing is requested and the not-found message
                // shows.
                boolean requested = false;
                for (String provider : providers) {
                    if (!LocationManager.PASSIVE_PROVIDER.equals(provider)) {
                        mLocationManager.requestLocationUpdates(provider, 0, 0, this);
                        requested = true;
                    }
                }
                if (!requested) {
                    showMessage(getString(R.string.location_display_not_found));
                }
            } else {
                showMessage(getString(R.string.location_display_not_found));
            }
        } catch (SecurityException e) {
            Utility.debugger("jvs location not allowed..." + e);
            showMessage(getString(R.string.location_display_no_permission));
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        if (mLocationManager != null) {
            // Unregisters this listener from every provider at once, so only the first fix that
            // arrives gets resolved.
            mLocationManager.removeUpdates(this);
        }
        resolveAddress(location);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    /** Looks the address of the location up in the background. */
    private void resolveAddress(Location location) {
        mLocation = location;
        Utility.debugger("jvs location found..." + location.getLatitude() + "," + location.getLongitude());
        // Restarting loader 0 replaces any lookup still running for an earlier fix. The executor
        // returns null, so the callbacks work from mAddress.
        getLoaderManager().restartLoader(0, null, new LoaderManager.LoaderCallbacks<TaskExecutor>() {
            @Override
            public Loader<TaskExecutor> onCreateLoader(int id, Bundle args) {
                return new LoaderTaskAndroidWithoutProgressDialog<TaskExecutor>(LocationDisplay.this,
                        new GetAddressExecutor(LocationDisplay.this, null));
            }

            @Override
            public void onLoadFinished(Loader<TaskExecutor> loader, TaskExecutor taskExecutor) {
                // Drops the finished loader so that this result is handled only once.
                getLoaderManager().destroyLoader(0);
                if (mAddress != null) {
                    mProgressBar.setVisibility(View.GONE);
                    mTextViewAddress.setText(addressText(mAddress));
                    mButtonUse.setEnabled(true);
                } else {
                    showMessage(getString(R.string.location_display_not_found));
                }
            }

            @Override
            public void onLoaderReset(Loader<TaskExecutor> loader) {
            }
        });
    }

    public class GetAddressExecutor extends TaskExecutor {

        protected GetAddressExecutor(Context context, Bundle bundle) {
            super(context, bundle);
        }

        @Override
        protected Object executeTask() {
            // Cleared first, so a lookup that fails leaves null and shows the not-found message
            // instead of an earlier address.
            mAddress = null;
            // Without a geocoder backend on the device, there is no address and the not-found
            // message follows.
            if (!Geocoder.isPresent() || mLocation == null) {
                return null;
            }
            try {
                Geocoder geocoder = new Geocoder(LocationDisplay.this, Locale.getDefault());
                // Asks for a single address, the closest match for the coordinates.
                List<Address> addresses = geocoder.getFromLocation(mLocation.getLatitude(), mLocation.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    mAddress = addresses.get(0);
                }
            } catch (Exception e) {
                // Geocoder failures (I/O errors, invalid coordinates) only get logged; mAddress
                // stays null.
                Utility.debugger("jvs address lookup failed..." + e);
            }
            return null;
        }
    }

    private static String addressText(Address address) {
        StringBuilder text = new StringBuilder();
        // getMaxAddressLineIndex is -1 when the address has no lines, which gives an empty text.
        // With index 1, the text is "line0\nline1".
        for (int i = 0; i <= address.getMaxAddressLineIndex(); i++) {
            if (text.length() > 0) {
                text.append("\n");
            }
            text.append(address.getAddressLine(i));
        }
        return text.toString();
    }

    /** Returns the address found to the screen that opened this one. */
    private void returnAddress() {
        if (mAddress == null) {
            return;
        }
        // Stays "" when no store country has the address's ISO2 code. The name then falls back to
        // the one from the geocoder, and a null country code never matches.
        String countryId = "";
        String countryName = mAddress.getCountryName() == null ? "" : mAddress.getCountryName();
        for (GetCountryData.CountryDetail countryDetail : CommonClass.GetCountryAllData(this)) {
            if (countryDetail.getIso2_code() != null && countryDetail.getIso2_code().equalsIgnoreCase(mAddress.getCountryCode())) {
                countryId = countryDetail.getCountry_id();
                countryName = countryDetail.getName();
                break;
            }
        }
        // Falls back to the sub-admin area when there is no locality. The street is the first
        // address line, or the thoroughfare when the address has no lines.
        String city = mAddress.getLocality() != null ? mAddress.getLocality() : mAddress.getSubAdminArea();
        String street = mAddress.getMaxAddressLineIndex() >= 0 ? mAddress.getAddressLine(0) : mAddress.getThoroughfare();

        Intent data = new Intent();
        data.putExtra("CountryID", countryId);
        data.putExtra("CountryName", countryName);
        data.putExtra("StateID", "");
        data.putExtra("StateName", mAddress.getAdminArea() == null ? "" : mAddress.getAdminArea());
        data.putExtra("Address", street == null ? "" : street);
        data.putExtra("PostalCode", mAddress.getPostalCode() == null ? "" : mAddress.getPostalCode());
        data.putExtra("CityName", city == null ? "" : city);
        Utility.debugger("jvs location address returned..." + data.getExtras());
        // The result has to be set before finish for the calling screen to receive it.
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Also disables Use, so a failure never leaves the button active.
     */
    private void showMessage(String message) {
        mProgressBar.setVisibility(View.GONE);
        mTextViewAddress.setText(message);
        mButtonUse.setEnabled(false);
    }

    @Override
    protected void onDestroy() {
        // Stops pending updates when the screen closes before any fix arrived; otherwise the
        // location manager keeps this activity registered as a listener.
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
        }
        super.onDestroy();
    }
}
