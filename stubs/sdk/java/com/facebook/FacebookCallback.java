/*
 * Plain stand-in for the Facebook SDK's FacebookCallback (com.facebook): the answer of a Facebook login.
 */
package com.facebook;

public interface FacebookCallback<RESULT> {

    void onSuccess(RESULT result);

    void onCancel();

    void onError(FacebookException error);
}
