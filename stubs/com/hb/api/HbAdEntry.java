// Stand-in for the ad SDK's entry hooks: the ad service can't be had here. Each hook only logs.
package com.hb.api;

import android.app.Activity;
import android.content.Context;

import com.hbsdk.Ut;

public class HbAdEntry {

    public static void attachBaseContext(Context context) {
        Ut.logD("HbAdEntry.attachBaseContext");
    }

    public static void onApplicationCreate() {
        Ut.logD("HbAdEntry.onApplicationCreate");
    }

    public static void onDestory(Activity activity) {
        Ut.logD("HbAdEntry.onDestory");
    }
}
