/*
 * Writes info-level messages to Android's log under one fixed tag.
 */
package com.fwan.util;

import android.util.Log;

public class FWLog {

    public static final String TAG = "FWan";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }
}
