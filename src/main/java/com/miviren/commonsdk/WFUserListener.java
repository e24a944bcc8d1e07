/*
 * Told of sign-in success with a WFUser, failure with a message, and logout.
 */
package com.miviren.commonsdk;

public interface WFUserListener {
    void onLoginSuccess(WFUser user, Object customParams);

    void onLoginFailed(String message, Object customParams);

    void onLogout(String customParams);
}
