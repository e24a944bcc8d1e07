/*
 * Reports a payment's outcome: a result string on success, a reason on failure.
 */
package com.miviren.commonsdk;

public interface WFPayCallBack {
    void onSuccess(String result);

    void onFail(String reason);
}
