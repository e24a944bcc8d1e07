package com.miviren.commonsdk;

import android.app.Activity;

/**
 * Default ext-data listener of WFCommonProxy: the channel takes no ext data.
 */
public class WFEmptyExtDataListener implements WFExtDataListener {
    @Override
    public void setExtData(Activity context, String extData) {
    }
}
