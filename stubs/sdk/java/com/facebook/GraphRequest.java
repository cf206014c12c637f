/*
 * Plain stand-in for the Facebook SDK's GraphRequest (com.facebook), which asks Facebook's Graph API servers.
 * Only the "me" request is answered: with the profile of the account the stand-in login is logged in as
 * (see LoginManager.setStandInAccount), limited to the "fields" parameter when one is given; any other token
 * gets a null object and an error.
 */
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.login.LoginManager;

import org.json.JSONException;
import org.json.JSONObject;


public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken mAccessToken;
    private final GraphJSONObjectCallback mCallback;
    private Bundle mParameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.mAccessToken = accessToken;
        this.mCallback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.mParameters = parameters == null ? new Bundle() : parameters;
    }

    /**
     * Answers on the main thread, as the real request's callback runs.
     */
    public void executeAsync() {
        final GraphResponse response = execute();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onCompleted(response.getJSONObject(), response);
                }
            }
        });
    }

    private GraphResponse execute() {
        JSONObject profile = LoginManager.profileFor(mAccessToken);
        if (profile == null) {
            return new GraphResponse(null, new FacebookException("Invalid OAuth access token."));
        }
        String fields = mParameters.getString("fields");
        if (fields == null || fields.trim().isEmpty()) {
            return new GraphResponse(profile, null);
        }
        JSONObject selected = new JSONObject();
        try {
            for (String field : fields.split(",")) {
                String name = field.trim();
                if (profile.has(name)) {
                    selected.put(name, profile.get(name));
                }
            }
            // the id always comes back
            if (profile.has("id")) {
                selected.put("id", profile.get("id"));
            }
        } catch (JSONException e) {
            return new GraphResponse(null, new FacebookException(e.getMessage()));
        }
        return new GraphResponse(selected, null);
    }
}
