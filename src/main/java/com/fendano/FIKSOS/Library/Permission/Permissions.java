package com.fendano.FIKSOS.Library.Permission;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.ArrayList;

/**
 * Runtime permissions: {@link #check} calls the handler's onGranted at once when all the permissions are held,
 * otherwise asks the user for the missing ones (from a FragmentActivity, through a fragment without view that
 * receives the answer) and then calls onGranted or onDenied.
 */
public class Permissions {

    private static final String TAG_REQUEST_FRAGMENT = "Permissions.request";
    private static final int REQUEST_CODE = 6739;

    /**
     * @param rationale     shown (when not null) before asking again for a permission the user refused before
     * @param deniedMessage shown (when not null) when the user refuses a permission
     */
    public static void check(Context context, String[] permissions, String rationale, String deniedMessage,
                             PermissionHandler handler) {
        final ArrayList<String> mMissing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                mMissing.add(permission);
            }
        }
        if (mMissing.isEmpty()) {
            handler.onGranted();
            return;
        }
        if (!(context instanceof FragmentActivity) || ((FragmentActivity) context).isFinishing()) {
            // nothing to ask the user from
            denied(context, mMissing, deniedMessage, handler);
            return;
        }
        final FragmentActivity mActivity = (FragmentActivity) context;
        final String[] mToAsk = mMissing.toArray(new String[0]);
        boolean mExplain = false;
        for (String permission : mToAsk) {
            mExplain |= ActivityCompat.shouldShowRequestPermissionRationale(mActivity, permission);
        }
        if (rationale != null && mExplain) {
            new AlertDialog.Builder(mActivity)
                    .setMessage(rationale)
                    .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            request(mActivity, mToAsk, deniedMessage, handler);
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            denied(mActivity, mMissing, deniedMessage, handler);
                        }
                    })
                    .setCancelable(false)
                    .show();
        } else {
            request(mActivity, mToAsk, deniedMessage, handler);
        }
    }

    private static void request(FragmentActivity activity, String[] permissions, String deniedMessage,
                                PermissionHandler handler) {
        FragmentManager mFragmentManager = activity.getSupportFragmentManager();
        RequestFragment mRequestFragment = new RequestFragment();
        mRequestFragment.mPermissions = permissions;
        mRequestFragment.mDeniedMessage = deniedMessage;
        mRequestFragment.mHandler = handler;
        mFragmentManager.beginTransaction().add(mRequestFragment, TAG_REQUEST_FRAGMENT).commitNowAllowingStateLoss();
    }

    private static void denied(Context context, ArrayList<String> deniedPermissions, String deniedMessage,
                               PermissionHandler handler) {
        if (deniedMessage != null) {
            Toast.makeText(context, deniedMessage, Toast.LENGTH_LONG).show();
        }
        handler.onDenied(context, deniedPermissions);
    }

    /**
     * Asks for the permissions once it is added to the activity, hands the answer to the handler and removes itself.
     */
    public static class RequestFragment extends Fragment {
        String[] mPermissions;
        String mDeniedMessage;
        PermissionHandler mHandler;

        public RequestFragment() {
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mHandler == null) {
                // re-created by the system without its caller: nobody waits for an answer any more
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(mPermissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            if (requestCode != REQUEST_CODE || mHandler == null) {
                return;
            }
            ArrayList<String> mDenied = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (i >= grantResults.length || grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    mDenied.add(permissions[i]);
                }
            }
            // an interrupted request comes back empty
            if (permissions.length == 0) {
                for (String permission : mPermissions) {
                    mDenied.add(permission);
                }
            }
            Context mContext = requireActivity();
            PermissionHandler handler = mHandler;
            mHandler = null;
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (mDenied.isEmpty()) {
                handler.onGranted();
            } else {
                denied(mContext, mDenied, mDeniedMessage, handler);
            }
        }
    }
}
