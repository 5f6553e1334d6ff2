/*
 * Receives the outcome of a push token request: either the token or a failure.
 */
package com.mivalio.fcm;

public interface FCMTokenInterface {
    void onTokenReceived(String token);

    void onFailure();
}
