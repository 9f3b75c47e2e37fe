// Stand-in for the ad SDK's splash: the ad service can't be had here. showSplash shows a plain
// placeholder over the current HbSplashActivity and closes it after a few seconds.
package com.hb.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.hbsdk.ad.HbAdError;
import com.hbsdk.ad.IHbAdListener;

public class HbSplashMgr {

    public static final long SHOW_MILLIS = 3000;

    private static final HbSplashMgr INSTANCE = new HbSplashMgr();

    private IHbAdListener listener;
    private HbSplashActivity activity;
    private View shown;

    public static HbSplashMgr getInstance() {
        return INSTANCE;
    }

    public void createSplash(IHbAdListener listener) {
        this.listener = listener;
    }

    void attach(HbSplashActivity activity) {
        this.activity = activity;
    }

    /**
     * Does nothing while a splash is up.
     */
    public void showSplash(String adId) {
        if (shown != null) {
            return;
        }
        final HbSplashActivity splash = activity;
        if (splash == null || TextUtils.isEmpty(adId)) {
            listener.onAdFailed(new HbAdError("splash " + adId + " has no activity or id"));
            if (splash != null) {
                activity = null;
                splash.onSplashEnd();
            }
            return;
        }
        final View ad = HbAd.placeholder(splash, adId, 0xFF6A1B9A);
        shown = ad;
        splash.addContentView(ad, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onAdReady();
        listener.onAdShow();
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                ((ViewGroup) ad.getParent()).removeView(ad);
                shown = null;
                activity = null;
                listener.onAdDismissed();
                splash.onSplashEnd();
            }
        }, SHOW_MILLIS);
    }
}
