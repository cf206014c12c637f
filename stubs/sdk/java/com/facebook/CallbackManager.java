/*
 * Plain stand-in for the Facebook SDK's CallbackManager (com.facebook), which routes the result of Facebook's
 * login activity (talking to Facebook's servers) to the registered callbacks. The stand-in login has no such
 * activity: LoginManager answers the callback itself, so no activity result is ever Facebook's and
 * onActivityResult returns false.
 */
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Always false, unlike the SDK's manager, which returns true when a registered
                    // callback handles the result.
                    return false;
                }
            };
        }
    }
}
