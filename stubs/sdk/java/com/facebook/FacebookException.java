/*
 * Plain stand-in for the Facebook SDK's FacebookException (com.facebook), the error of a Facebook login or request.
 */
package com.facebook;

public class FacebookException extends RuntimeException {

    /**
     * Only a message here; the SDK also has constructors that take a cause.
     */
    public FacebookException(String message) {
        super(message);
    }
}
