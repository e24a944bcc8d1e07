/*
 * Reads channel settings from the shared WFApplication.configInfo map and parses config.xml into
 * such a map. The getters ignore their context and return null for any key config.xml did not set.
 */
package com.miviren.commonsdk.utils;

import android.content.Context;
import android.util.Xml;

import com.miviren.commonsdk.platform.WFApplication;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class WFUtils {
    public static String getChannel(Context context) {
        return WFApplication.configInfo.get("channel");
    }

    public static String getProductCode(Context context) {
        return WFApplication.configInfo.get("productCode");
    }

    public static String getChannelLabel(Context context) {
        return WFApplication.configInfo.get("channelLabel");
    }

    /**
     * Reads config.xml: each element under the root is one entry, its name the key and its text the value.
     */
    public static Map<String, String> getConfigInfo(InputStream in) throws XmlPullParserException, IOException {
        Map<String, String> info = new HashMap<>();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, "UTF-8");
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            // Depth 2 means direct children of the root: <config><channelCode> hykb
            // </channelCode></config> gives channelCode → "hykb". A child that itself holds
            // elements makes nextText throw, and a repeated name keeps the last value.
            if (event == XmlPullParser.START_TAG && parser.getDepth() == 2) {
                info.put(parser.getName(), parser.nextText().trim());
            }
        }
        return info;
    }
}
