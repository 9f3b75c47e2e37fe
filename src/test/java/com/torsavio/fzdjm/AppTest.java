/*
 * Robolectric tests of app start and the splash screen. They check the hooks into the pay and ad
 * SDKs through their log lines, and the splash ad through its on-screen view. Timing is driven by
 * advancing the clock of the paused main looper.
 */
package com.torsavio.fzdjm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.hb.api.HbSplashMgr;
import com.hbsdk.Ut;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    /**
     * Returns the messages from Robolectric's captured log whose tag is one of tags, in logged
     * order; MainActivityTest imports it too.
     */
    static List<String> log(String... tags) {
        List<String> wanted = Arrays.asList(tags);
        return ShadowLog.getLogs().stream().filter(l -> wanted.contains(l.tag))
                .map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void androidCreatesFWanAppAndItsHooksRunInOrder() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof FWanApp);
        // Mixing two tags checks the order across both SDKs: both attach-time hooks must come
        // before both create-time hooks.
        assertEquals(Arrays.asList("initDex", "HbAdEntry.attachBaseContext", "init", "HbAdEntry.onApplicationCreate"),
                log("ControlCenter", Ut.TAG));
    }

    @Test
    public void splashShowsOnceThenOpensMainActivity() {
        // Drops the app-start lines so that only the splash's lines are matched.
        ShadowLog.clear();
        TestSplashActivity splash = Robolectric.setupActivity(TestSplashActivity.class);
        ArrayList<View> ads = new ArrayList<>();
        // The splash's view shows AD and the splash id on two lines, and exactly one such view
        // must be on screen.
        splash.getWindow().getDecorView().findViewsWithText(ads, "AD\n" + Constants.SplashId, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, ads.size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(Arrays.asList("启动定时器1000---->", "Splash onAdReady...", "Splash onAdShow...", "展示开屏广告---->"),
                log(Ut.TAG));
        // HbSplashMgr keeps the splash up for SHOW_MILLIS, so no activity has been opened yet.
        assertTrue(shadowOf(splash).getNextStartedActivity() == null);

        // If the splash was shown at the 1000 ms mark, its close is due at 1000 + 3000 = 4000 ms,
        // which this second idle reaches exactly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(HbSplashMgr.SHOW_MILLIS));
        assertTrue(log(Ut.TAG).contains("Splash onAdDismissed..."));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void splashIsNotShownAgainOnceItsScreenIsGone() {
        ShadowLog.clear();
        Robolectric.buildActivity(TestSplashActivity.class).setup().pause().stop().destroy();
        // The splash activity is destroyed before its timer runs, so the show step must never be
        // logged.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(HbSplashMgr.SHOW_MILLIS));
        assertFalse(log(Ut.TAG).contains("展示开屏广告---->"));
    }
}
