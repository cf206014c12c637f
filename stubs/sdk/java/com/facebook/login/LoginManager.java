/*
 * Plain stand-in for the Facebook SDK's LoginManager (com.facebook.login), whose login goes through Facebook's
 * app or web login and Facebook's servers. Here no login screen is shown: the login answers the registered
 * callback on the main thread as a user who cancelled, unless a test has given the stand-in an account with
 * setStandInAccount; then it succeeds with a new access token for that account (which GraphRequest's "me"
 * request answers with the account's profile).
 */
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;

import org.json.JSONObject;

import java.util.Collection;
import java.util.UUID;

public class LoginManager {

    private static LoginManager sInstance;

    // the account the stand-in logs in as; null = the user cancels
    private static JSONObject sAccountProfile;
    private static AccessToken sAccountToken;

    private FacebookCallback<LoginResult> mCallback;

    private LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (sInstance == null) {
            sInstance = new LoginManager();
        }
        return sInstance;
    }

    /**
     * For tests: the Facebook account the next logins succeed with, as its Graph API profile (at least "id";
     * e.g. "first_name", "last_name", "name", "email"); null makes the logins cancelled again.
     */
    public static synchronized void setStandInAccount(JSONObject profile) {
        sAccountProfile = profile;
        sAccountToken = null;
    }

    /**
     * The profile of the account the given token was issued for, or null for an unknown token.
     */
    public static synchronized JSONObject profileFor(AccessToken accessToken) {
        if (accessToken == null || sAccountToken == null || sAccountProfile == null
                || !sAccountToken.getToken().equals(accessToken.getToken())) {
            return null;
        }
        return sAccountProfile;
    }

    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.mCallback = callback;
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        logIn(permissions);
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        logIn(permissions);
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    private void logIn(Collection<String> permissions) {
        final LoginResult result;
        synchronized (LoginManager.class) {
            if (sAccountProfile == null) {
                result = null;
            } else {
                sAccountToken = new AccessToken("standin-" + UUID.randomUUID(), sAccountProfile.optString("id"));
                result = new LoginResult(sAccountToken);
            }
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (result != null) {
                    AccessToken.setCurrentAccessToken(result.getAccessToken());
                }
                if (mCallback == null) {
                    return;
                }
                if (result == null) {
                    mCallback.onCancel();
                } else {
                    mCallback.onSuccess(result);
                }
            }
        });
    }
}
