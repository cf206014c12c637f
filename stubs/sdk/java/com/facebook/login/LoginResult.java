/*
 * Plain stand-in for the Facebook SDK's LoginResult (com.facebook.login): the access token of a successful
 * Facebook login (which Facebook's servers issue; here the stand-in LoginManager makes it).
 */
package com.facebook.login;

import com.facebook.AccessToken;

public class LoginResult {

    /**
     * Only the token; the SDK's result also holds the granted and denied permissions.
     */
    private final AccessToken mAccessToken;

    LoginResult(AccessToken accessToken) {
        this.mAccessToken = accessToken;
    }

    public AccessToken getAccessToken() {
        return mAccessToken;
    }
}
