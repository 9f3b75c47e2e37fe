// Stand-in for the pay and lifecycle SDK: the pay service can't be had here. Each call logs and
// does no more; getOrderDetail answers unpaid.
package com.mt.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.mt.pay.callback.PayCallBack;

public class ControlCenter {

    public static final String TAG = "ControlCenter";

    public static void initDex(Context context) {
        Log.i(TAG, "initDex");
    }

    public static void init(Context context) {
        Log.i(TAG, "init");
    }

    public static void onStart(Activity activity) {
        Log.i(TAG, "onStart");
    }

    public static void onRestart(Activity activity) {
        Log.i(TAG, "onRestart");
    }

    public static void onResume(Activity activity) {
        Log.i(TAG, "onResume");
    }

    public static void onPause(Activity activity) {
        Log.i(TAG, "onPause");
    }

    public static void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy");
    }

    public static void onNewIntent(Activity activity, Intent intent) {
        Log.i(TAG, "onNewIntent " + intent);
    }

    public static void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }

    public static void getOrderDetail(Activity activity, int orderId, PayCallBack callBack) {
        Log.i(TAG, "getOrderDetail " + orderId);
        callBack.onFail("order " + orderId + " is not paid");
    }
}
