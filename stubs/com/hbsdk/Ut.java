// Stand-in for the ad SDK's log helper: the ad service can't be had here.
package com.hbsdk;

import android.util.Log;

public class Ut {

    public static final String TAG = "HbSdk";

    public static void logD(String msg) {
        Log.d(TAG, msg);
    }
}
