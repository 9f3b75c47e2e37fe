/*
 * Robolectric tests of the game screen, each starting from an activity built with a VIEW intent
 * whose pullup URI the SDK init must see. The tests drive it through its public calls, key events,
 * UCGameSdk's exit-dialog buttons and events sent straight through UCGameSdk.send. They then run
 * queued main-looper work with idle before checking results. Outcomes are read from log lines by
 * tag, the first child of each ad container, the latest toast and the Unity message log. The paid
 * flag of the shared UCGameSdk instance is reset after every test.
 */
package com.torsavio.fzdjm;

import static com.torsavio.fzdjm.AppTest.log;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.param.SDKParams;

import com.fwan.util.FWLog;
import com.fwan.util.ResourceUtil;
import com.hbsdk.Ut;
import com.unity3d.player.UnityPlayer;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        // setup() runs create, start and resume, and the URI becomes the pullup_info that the
        // first test expects in the initSdk log.
        controller = Robolectric.buildActivity(MainActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("fzdjm://pullup?level=3"))).setup();
        activity = controller.get();
        // Runs the work posted during startup, so that each test begins with the init result
        // already logged.
        idle();
    }

    @After
    public void tearDown() {
        // UCGameSdk is one static instance, so a paid flag set by one test would otherwise carry
        // into the next.
        UCGameSdk.defaultSdk().setPaid(false);
        // The lifecycle test destroys the activity itself, so only a live activity is taken down
        // here.
        if (!activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Runs only the tasks already due; the clock does not move, so delayed tasks stay queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ViewGroup container(String name) {
        return activity.findViewById(ResourceUtil.getId(activity, name));
    }

    /**
     * Reads the text of HbAd's placeholder, which is AD and the ad id on two lines, from the
     * container's first child; null means no ad is shown.
     */
    private String shownAd(String containerName) {
        ViewGroup container = container(containerName);
        return container.getChildCount() == 0 ? null : ((TextView) container.getChildAt(0)).getText().toString();
    }

    /**
     * The latest dialog is UCGameSdk's exit prompt, whose yes and no buttons send events 15 and
     * 16; idle then runs whatever their handlers post.
     */
    private void answerExitDialog(int button) {
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        dialog.getButton(button).performClick();
        idle();
    }

    /**
     * The content frame draws later children over earlier ones, so Unity must come first with both
     * ad containers above it. The init log must carry the launching URI as pullup_info.
     */
    @Test
    public void gameScreenShowsUnityUnderTheAdLayoutsAndInitsTheSdkWithThePullupInfo() {
        assertNull(activity.getActionBar());
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
        assertEquals(container("banner_container"), content.getChildAt(1));
        assertEquals(container("interstial_container"), content.getChildAt(2));
        assertTrue(log(FWLog.TAG).contains("SDKEventReceiver:初始化成功"));
        // 992706 and PORTRAIT are the game id and orientation that initSdk prints from gameParams.
        assertTrue(log(UCGameSdk.TAG).contains("initSdk game 992706 PORTRAIT pullup_info fzdjm://pullup?level=3"));

        // A second activity, with no URI but a data extra, must take its pullup_info from that
        // extra; it is destroyed at once so that only the test's own activity stays live.
        Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("data", "extra-info")).setup().destroy();
        assertTrue(log(UCGameSdk.TAG).contains("initSdk game 992706 PORTRAIT pullup_info extra-info"));
    }

    @Test
    public void initWithoutAGameIdIsLoggedAsAFailure() throws Exception {
        // Empty params hold no gameParams, so initSdk sends event 2 with its reason, and the
        // activity must log that reason after the init-failure prefix.
        UCGameSdk.defaultSdk().initSdk(activity, new SDKParams());
        idle();
        assertTrue(log(FWLog.TAG).contains("SDKEventReceiver:初始化失败:gameParams holds no game id"));
    }

    @Test
    public void adTypeOneShowsABannerInBannerContainer() {
        // adType 1 must put a banner with Constants.BannerId in banner_container.
        activity.CallMarsAd("{\"adType\":\"1\",\"position\":\"0\"}");
        idle();
        assertEquals("AD\n" + Constants.BannerId, shownAd("banner_container"));
    }

    @Test
    public void closingTheInterstitialTellsUnityItsPosition() {
        // adType 3 must show the interstitial, and position 7 must be kept until the ad closes.
        activity.CallMarsAd("{\"adType\":\"3\",\"position\":\"7\"}");
        idle();
        assertEquals("AD\n" + Constants.InterstialId, shownAd("interstial_container"));
        // A tap removes HbAd's placeholder and calls onAdDismissed, which must send position 7 to
        // Unity exactly once.
        container("interstial_container").getChildAt(0).performClick();
        assertNull(shownAd("interstial_container"));
        assertEquals(Arrays.asList("UnitySendMessage FWanSDK.OnInterstitialAdPlayFinish(7)"), log(UnityPlayer.TAG));
    }

    @Test
    public void callsThatAskForNoAdOrAreMalformedShowNothing() {
        // Each of these calls must be ignored without throwing: an empty adType, adType 2, a
        // position that is not a number, and text that is not JSON.
        activity.CallMarsAd("{\"adType\":\"\",\"position\":\"1\"}");
        activity.CallMarsAd("{\"adType\":\"2\",\"position\":\"1\"}");
        activity.CallMarsAd("{\"adType\":\"3\",\"position\":\"top\"}");
        activity.CallMarsAd("not json");
        idle();
        assertNull(shownAd("banner_container"));
        assertNull(shownAd("interstial_container"));
    }

    @Test
    public void aPendingMarsAdKeepsItsTypeWhenUnityCallsCallAd() throws Exception {
        assertTrue(activity.IsShowAd());
        // Both calls come from a thread that is not the main one, as Unity's would. join makes
        // sure both have finished before idle runs what they queued. The banner from adType 1 must
        // then win over the later CallAd of 3.
        Thread unity = new Thread(() -> {
            activity.CallMarsAd("{\"adType\":\"1\",\"position\":\"2\"}");
            activity.CallAd("3");
        });
        unity.start();
        unity.join();
        idle();
        assertEquals("AD\n" + Constants.BannerId, shownAd("banner_container"));
        assertNull(shownAd("interstial_container"));
    }

    @Test
    public void backShowsTheInterstitialAtFiveAndAConfirmedExitEndsTheApp() {
        // Back must be consumed and the interstitial for position 5 must appear at once, before
        // any idle; the exit dialog opened with it is confirmed next.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertEquals("AD\n" + Constants.InterstialId, shownAd("interstial_container"));
        answerExitDialog(DialogInterface.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
        // Even after a confirmed exit, closing the ad must still report position 5 to Unity.
        container("interstial_container").getChildAt(0).performClick();
        assertTrue(log(UnityPlayer.TAG).contains("UnitySendMessage FWanSDK.OnInterstitialAdPlayFinish(5)"));
    }

    @Test
    public void doExitCancelledIsLoggedAndTheAppStays() {
        // doExit opens the exit dialog; answering no sends event 16, which must be logged while
        // the activity stays unfinished.
        activity.doExit();
        idle();
        answerExitDialog(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(log(FWLog.TAG).contains("SDKEventReceiver:取消退出游戏"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void unpaidPayToastsTheFailure() {
        // paid is false by default, so UCGameSdk.pay sends event 8 and a failure toast is
        // expected.
        activity.doPay();
        idle();
        assertEquals(">> 支付失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void paidPayToastsTheSuccessAndPutsResult00IntoTheCallbackData() {
        Bundle[] delivered = new Bundle[1];
        // This second receiver also subscribes to event 7, and send reaches receivers in
        // registration order. The activity's receiver was registered during setup, as the init log
        // shows, so it runs first. Its handler must add result 00 to the same Bundle, which pay
        // fills only with response. The handler is private, so send makes it accessible before
        // invoking it.
        SDKEventReceiver after = new SDKEventReceiver() {
            @Subscribe(event = 7)
            private void onPaySucc(Bundle callbackData) {
                delivered[0] = callbackData;
            }
        };
        UCGameSdk.defaultSdk().registerSDKEventReceiver(after);
        UCGameSdk.defaultSdk().setPaid(true);
        activity.doPay();
        idle();
        // The receiver is unregistered so that the shared instance does not keep it for later
        // tests.
        UCGameSdk.defaultSdk().unregisterSDKEventReceiver(after);
        assertEquals(">> 支付成功", ShadowToast.getTextOfLatestToast());
        assertEquals("00", delivered[0].getString("result"));
    }

    @Test
    public void loginEventsAreLoggedOnlineOfflineOrFailed() {
        ShadowLog.clear();
        // Event 4 with sid-1 must log an online login, an empty or null sid an offline login, and
        // event 5 a login failure.
        UCGameSdk.defaultSdk().send(4, "sid-1");
        UCGameSdk.defaultSdk().send(4, "");
        // The cast passes one null argument. A bare null would be taken as the whole varargs
        // array, and invoke would then get no arguments for a one-parameter method.
        UCGameSdk.defaultSdk().send(4, (Object) null);
        UCGameSdk.defaultSdk().send(5, "refused");
        idle();
        assertEquals(Arrays.asList("SDKEventReceiver:用户登录成功", "SDKEventReceiver:离线登录成功",
                "SDKEventReceiver:离线登录成功", "SDKEventKey 登录失败"), log(FWLog.TAG));
    }

    @Test
    public void showMsgFromAnotherThreadToastsOnTheMainThread() throws Exception {
        // showMsg runs off the main thread, and the toast is expected only after idle runs the
        // main looper.
        Thread thread = new Thread(() -> activity.showMsg("hello"));
        thread.start();
        thread.join();
        idle();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void umengMetaDataComesFromTheManifestElseChannel() {
        // official comes from the manifest's meta-data, and a name that is not there falls back to
        // channel.
        assertEquals("official", activity.GetMetaData_Umeng("UMENG_CHANNEL"));
        assertEquals("channel", activity.GetMetaData_Umeng("NO_SUCH_NAME"));
    }

    @Test
    public void lifecycleReachesControlCenterAndAfterDestroyNoEventReachesTheActivity() {
        ShadowLog.clear();
        // ControlCenter has no onStop, so the expected list has no stop entries; each pause,
        // restart, start, resume and new intent must log once.
        controller.pause().stop().restart().resume().newIntent(new Intent("next"));
        // A resultCode of -1 is Activity.RESULT_OK.
        shadowOf(activity).callOnActivityResult(1, -1, null);
        activity.getOrderDetail();
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList("onPause", "onRestart", "onStart", "onResume", "onNewIntent Intent { act=next }",
                "onActivityResult 1 -1", "getOrderDetail 0", "onPause", "onDestroy"), log("ControlCenter"));
        // Destroy must also reach the ad SDK's onDestory hook.
        assertTrue(log(Ut.TAG).contains("HbAdEntry.onDestory"));

        // After destroy a login event must log nothing, which shows that the activity's receiver
        // no longer gets SDK events.
        UCGameSdk.defaultSdk().send(4, "sid-1");
        idle();
        assertFalse(log(FWLog.TAG).contains("SDKEventReceiver:用户登录成功"));
    }

    @Test
    public void safeCallDispatchesByIdAndSwallowsBadArguments() {
        ShadowLog.clear();
        // Only two of these calls log: app init reaches onApplicationCreate, and initdex with an
        // activity reaches attachBaseContext. A non-activity argument, MARS_AD with too few or
        // integer arguments, and DATAEYE_INIT must log nothing, show no ad and throw nothing.
        FWanUtil.SafeCall(FWanUtil.MARS_APP_INIT);
        FWanUtil.SafeCall(FWanUtil.MARS_APP_INITDEX, activity);
        FWanUtil.SafeCall(FWanUtil.MARS_APP_INITDEX, "not an activity");
        FWanUtil.SafeCall(FWanUtil.MARS_AD, activity);
        FWanUtil.SafeCall(FWanUtil.MARS_AD, activity, 1, 0);
        FWanUtil.SafeCall(FWanUtil.DATAEYE_INIT, activity, "1", 0);
        assertEquals(Arrays.asList("HbAdEntry.onApplicationCreate", "HbAdEntry.attachBaseContext"), log(Ut.TAG));
        assertNull(shownAd("banner_container"));
        assertNull(shownAd("interstial_container"));
    }
}
