/*
 * Splash screen that registers a listener with the shared HbSplashMgr and then shows the splash
 * placement twice: once immediately and once after one second through a main-thread Handler. The
 * listener only logs, except that dismissal cancels the pending delayed show. onDestroy cancels it
 * as well, so the delayed Runnable does not fire after the screen is gone.
 */
package com.torsavio.fzdjm;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.widget.Toast;

import com.hb.api.HbSplashActivity;
import com.hb.api.HbSplashMgr;
import com.hbsdk.Ut;
import com.hbsdk.ad.HbAdError;
import com.hbsdk.ad.IHbAdListener;

public class TestSplashActivity extends HbSplashActivity {

    private Context mContext;
    private final Handler mHandler = new Handler();
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mContext = this;
        //开屏广告对象加载
        HbSplashMgr.getInstance().createSplash(new IHbAdListener() {
            @Override
            public void onAdShow() {
                Ut.logD("Splash onAdShow...");
            }

            @Override
            public void onAdFailed(HbAdError adError) {
                Ut.logD("ad show fail:"+adError.toString());
            }

            @Override
            public void onAdReady() {
                Ut.logD("Splash onAdReady...");
            }

            @Override
            public void onAdClick() {
                Ut.logD("Splash onAdClick...");
            }

            @Override
            public void onAdDismissed() {
                Ut.logD("Splash onAdDismissed...");
                // Passing null removes every pending callback and message on mHandler, which here
                // is the delayed second show.
                mHandler.removeCallbacksAndMessages(null);
            }
        });
        //展示开屏广告
        Ut.logD("启动定时器1000---->");
      // The Handler is bound to the main thread, so this runs there 1000 ms later, in addition to
      // the immediate call below, unless the splash is dismissed or the screen destroyed first.
      mHandler.postDelayed(new Runnable() {
          @Override
          public void run() {
              Ut.logD("展示开屏广告---->");
              //展示开屏广告
              HbSplashMgr.getInstance().showSplash(Constants.SplashId);

          }
      }, 1000);
        //展示开屏广告
        HbSplashMgr.getInstance().showSplash(Constants.SplashId);
    }

    @Override
    protected void onDestroy() {
        // Does the same cancellation as on dismissal, so the delayed show cannot run against a
        // destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void showToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
