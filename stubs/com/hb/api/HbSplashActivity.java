// Stand-in for the ad SDK's splash activity: the ad service can't be had here. When its splash
// ends it opens the activity that its manifest entry names in the meta-data NEXT_ACTIVITY.
package com.hb.api;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class HbSplashActivity extends Activity {

    public static final String NEXT_ACTIVITY = "hb.splash.next";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HbSplashMgr.getInstance().attach(this);
    }

    void onSplashEnd() {
        try {
            Bundle metaData = getPackageManager()
                    .getActivityInfo(getComponentName(), PackageManager.GET_META_DATA).metaData;
            startActivity(new Intent().setClassName(this, metaData.getString(NEXT_ACTIVITY)));
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        finish();
    }
}
