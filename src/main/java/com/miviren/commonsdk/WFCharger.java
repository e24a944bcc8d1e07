/*
 * Starts payment for one order; KZCharger sends it to the channel platform.
 */
package com.miviren.commonsdk;

import android.content.Context;

public interface WFCharger {
    void pay(Context context, WFPayParams params);
}
