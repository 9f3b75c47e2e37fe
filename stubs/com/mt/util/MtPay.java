// Stand-in for the pay SDK's start: the pay service can't be had here. It logs and does no more.
package com.mt.util;

import android.app.Activity;
import android.util.Log;

public class MtPay {

    public static void start(Activity activity) {
        Log.i(ControlCenter.TAG, "MtPay.start " + activity.getClass().getSimpleName());
    }
}
