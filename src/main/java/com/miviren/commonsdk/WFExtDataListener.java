/*
 * Receives an extra-data string for the channel; WFEmptyExtDataListener ignores it.
 */
package com.miviren.commonsdk;

import android.app.Activity;

public interface WFExtDataListener {
    void setExtData(Activity context, String extData);
}
