/*
 * Hooks process startup for two SDKs: attachBaseContext runs before onCreate, so
 * ControlCenter.initDex and HbAdEntry's context hook run first, then ControlCenter.init and
 * HbAdEntry's create hook.
 */
package com.torsavio.fzdjm;

import android.app.Application;
import android.content.Context;

import com.hb.api.HbAdEntry;
import com.mt.util.ControlCenter;

public class FWanApp extends Application {


    @Override
    public void onCreate() {
        super.onCreate();
        ControlCenter.init(this);
        HbAdEntry.onApplicationCreate();

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ControlCenter.initDex(this);
        HbAdEntry.attachBaseContext(this);
    }
}
