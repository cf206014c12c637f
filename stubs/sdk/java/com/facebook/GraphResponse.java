/*
 * Plain stand-in for the Facebook SDK's GraphResponse (com.facebook): the answer of a Graph API request,
 * which Facebook's servers give. See GraphRequest.
 */
package com.facebook;

import org.json.JSONObject;

public class GraphResponse {

    private final JSONObject mJSONObject;
    private final FacebookException mError;

    GraphResponse(JSONObject jsonObject, FacebookException error) {
        this.mJSONObject = jsonObject;
        this.mError = error;
    }

    public JSONObject getJSONObject() {
        return mJSONObject;
    }

    /**
     * The reason the request failed, or null.
     */
    public FacebookException getError() {
        return mError;
    }
}
