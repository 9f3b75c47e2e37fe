/*
 * Unity host activity that receives UCGameSdk callbacks through an annotated receiver, starts
 * MtPay, shows HbAd banners and interstitials, and forwards lifecycle calls to ControlCenter.
 * onCreate first runs InitAd through FWanUtil so the interstitial container exists, then starts
 * MtPay and registers and initializes the SDK. Public methods such as CallMarsAd, doExit and
 * GetMetaData_Umeng are the entry points for outside callers. CallMarsAd parses JSON and reaches
 * openMarsAd through FWanUtil on the UI thread. The back key and doExit both go through ucExit,
 * and the process is ended by exitApp.
 */
package com.torsavio.fzdjm;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.uc.gamesdk.UCGameSdk;
import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.open.UCOrientation;
import cn.uc.gamesdk.param.SDKParams;

import com.fwan.util.FWLog;
import com.fwan.util.JsonParser;
import com.fwan.util.MetaData;
import com.fwan.util.ResourceUtil;
import com.fwan.util.ToUnity;
import com.hb.api.HbAd;
import com.hb.api.HbAdEntry;
import com.hb.api.HbAdType;
import com.hbsdk.ad.HbAdError;
import com.hbsdk.ad.IHbAdListener;
import com.mt.pay.callback.PayCallBack;
import com.mt.util.ControlCenter;
import com.mt.util.MtPay;
import com.unity3d.player.UnityPlayerActivity;

import org.json.JSONObject;

public class MainActivity extends UnityPlayerActivity {

    private String mTransNo = null;
    /**
     * Created while the activity is constructed on the main thread, so the Runnables that showMsg
     * posts run there whatever thread calls it.
     */
    private Handler mHandler = new Handler();

    private String videoType = "";
    /**
     * Written by CallAd and CallMarsAd; openMarsAd takes its own adType parameter, which shadows
     * this field.
     */
    private String adType = "";

    //优姐游sdk回调事件处理类
    private SDKEventReceiver eventReceiver = new SDKEventReceiver() {


        // These private methods have no direct callers; they are bound by their @Subscribe event
        // number once eventReceiver is registered in Init, hence the unused-warning suppression.
        // Most of them hop to the UI thread before logging.
        @SuppressWarnings("unused")
        @Subscribe(event = 1)
        private void onInitSucc() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FWLog.i("SDKEventReceiver:初始化成功");
                }
            });
        }

        @SuppressWarnings("unused")
        @Subscribe(event = 2)
        private void onInitFailed(final String errMsg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FWLog.i("SDKEventReceiver:初始化失败:" + errMsg);
                }
            });
        }

        // The toast and log run later on the UI thread, while the result entry is written into
        // callbackData right away on the calling thread, before that Runnable has necessarily run.
        @SuppressWarnings("unused")
        @Subscribe(event = 7)
        private void onPaySucc(Bundle callbackData) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MainActivity.this, ">> 支付成功", Toast.LENGTH_LONG).show();
                    FWLog.i("SDKEventReceiver:此处为支付成功回调:( callback data = " + callbackData.getString("response"));
                }
            });

            callbackData.putString("result", "00");
        }

        @SuppressWarnings("unused")
        @Subscribe(event = 8)
        private void onPayFail(String errMsg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(MainActivity.this, ">> 支付失败", Toast.LENGTH_LONG).show();
                    FWLog.i("SDKEventReceiver:支付失败");
                }
            });
            FWLog.i("pay exit");
        }

        // Unlike the other handlers this does not post to the UI thread; it calls exitApp
        // directly, which finishes the activity and kills the process.
        @SuppressWarnings("unused")
        @Subscribe(event = 15)
        private void onExit(String noUi) {
            FWLog.i("SDKEventReceiver:退出游戏，此时可以结束游戏进程");
            exitApp();
        }

        @SuppressWarnings("unused")
        @Subscribe(event = 16)
        private void onExitCanceled(String noUi) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    FWLog.i("SDKEventReceiver:取消退出游戏");

                }
            });
        }

        // A null or empty sid picks the offline-login message and anything else the user-login
        // message; the text is only logged.
        @SuppressWarnings("unused")
        @Subscribe(event = 4)
        private void onLoginSucc(final String sid) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    final String text;
                    if (TextUtils.isEmpty(sid)) {
                        text = "离线登录成功";
                        FWLog.i("SDKEventReceiver:" + text);
                    } else {
                        text = "用户登录成功";
                        FWLog.i("SDKEventReceiver:" + text);
                    }

                }
            });
        }

        @SuppressWarnings("unused")
        @Subscribe(event = 5)
        private void onLoginFailed(String errMsg) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FWLog.i("SDKEventKey 登录失败");
                }
            });
        }


    };


    private HbAd hbAdinterstial;
    private HbAd hbAdBanner;

    /**
     * requestWindowFeature is placed before super.onCreate because Android rejects feature
     * requests once content has been set. InitAd runs next, through SafeCall, so hbAdinterstial is
     * built before any ad request; if it throws, the exception is swallowed and the field stays
     * null.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        //去掉标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);

        FWanUtil.SafeCall(FWanUtil.MARS_ACTIVITY_INIT, MainActivity.this);

        FWLog.i("MainActivity onCreate");
        MtPay.start(this);
        // Called from onCreate on the UI thread, so Init's body runs at once rather than being
        // queued.
        Init();
    }

    //init接入
    public void Init() {
        // runOnUiThread runs the body immediately when already on the UI thread and posts it
        // otherwise. The receiver is registered before ucSdkInit so it is in place before the SDK
        // is initialized; any exception from either step is dropped silently.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FWLog.i("Init");
                try {
                    UCGameSdk.defaultSdk()
                            .registerSDKEventReceiver(eventReceiver);
                    ucSdkInit(getPullupInfo(getIntent()));

                } catch (Exception e) {

                }
            }
        });
    }


    /**
     * Builds optional SDKParams with an app_name entry and starts UCGameSdk payment on this
     * activity. Exceptions are printed and logged, not rethrown; the outcome comes back only
     * through eventReceiver's handlers.
     */
    public void doPay() {
        //自定义参数，选填
        SDKParams sdkParams = new SDKParams();
        sdkParams.put("app_name", "肥皂大解谜");
        try {

            UCGameSdk.defaultSdk().pay(this, sdkParams);

        } catch (Exception e) {
            e.printStackTrace();
            Log.d("pay", "charge failed - Exception: " + e.toString() + "\n");
        }
    }

    /**
     * Packs a portrait GameParamInfo carrying Constants.GAME_ID under gameParams, plus the pull-up
     * string, which may be null, under pullup_info. Only AliLackActivityException is caught here;
     * other exceptions propagate to Init's catch.
     */
    public void ucSdkInit(String pullUpInfo) {
        final GameParamInfo gpi = new GameParamInfo();
        gpi.setOrientation(UCOrientation.PORTRAIT);
        gpi.setGameId(Constants.GAME_ID);
        final SDKParams sdkParams = new SDKParams();
        sdkParams.put("gameParams", gpi);
        sdkParams.put("pullup_info", pullUpInfo);
        //通过initSdk方法进行初始化
        try {
            UCGameSdk.defaultSdk().initSdk(this, sdkParams);
        } catch (AliLackActivityException e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取拉起信息
     */
    private String getPullupInfo(Intent intent) {
        // Prefers the intent's data URI string. A null or empty one falls back to the data extra,
        // and a null intent yields null.
        String pullupInfo = null;
        if (intent != null) {
            //uri通道
            pullupInfo = intent.getDataString();
            if (TextUtils.isEmpty(pullupInfo)) {
                pullupInfo = intent.getStringExtra("data");
            }
        }
        return pullupInfo;
    }


    /**
     * Hands the exit flow to UCGameSdk; if that call throws, the process is ended at once through
     * exitApp instead of being left to the SDK.
     */
    private void ucExit() {

        try {
            FWLog.i("=====test=== ucExit");
            UCGameSdk.defaultSdk().exit(this, null);
        } catch (Exception e) {
            e.printStackTrace();
            exitApp();
        }

    }


    /**
     * finish closes the activity, then killProcess on the current PID ends the whole process, so
     * pending posted work and later lifecycle callbacks may not run.
     */
    private void exitApp() {
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    public void login(final String params) {

    }


    public void switchAccount() {

    }

    public void charge(final String jsonstr) {

    }

    /**
     * Only clears the adType field; no ad is requested.
     */
    public void CallAd() {
        adType = "";
    }


    /**
     * Records the type in the adType field and logs it; the posted Runnable does nothing.
     */
    public void CallAd(String adType) {
        Log.e("Unity", "CallAd adType=" + adType);
        this.adType = adType;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

            }
        });

    }


    /**
     * Expects JSON like {"adType":"3","position":"5"}: both values are read as strings and
     * position is parsed to an int, so a non-numeric position throws NumberFormatException, which
     * is printed, and no ad is shown. With that example, openMarsAd("3", 5) runs on the UI thread
     * through FWanUtil.
     */
    public void CallMarsAd(String paramsJson)
    {
        Log.e("Unity",paramsJson);
        int position;
        try {
            JSONObject jo = new JSONObject(paramsJson);
            adType = JsonParser.getString(jo, "adType");
            position = Integer.parseInt(JsonParser.getString(jo, "position"));

            // Skips the request when the parsed type is null or empty.
            if (adType != null && adType.length() > 0) {
                final String type = adType;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // position and the ad type are captured when the runnable is created, so
                        // a later call made before it runs can't change them.
                        FWanUtil.SafeCall(FWanUtil.MARS_AD, MainActivity.this, type, position);
                    }
                });
            }

        }catch (Exception e1){
            e1.printStackTrace();
        }



    }



    public void CallVideoAd(String adType) {


    }

    /**
     * Always returns true; no state is consulted.
     */
    public boolean IsShowAd() {

        return true;
    }

    /**
     * Runs ucExit on the UI thread, the same exit path the back key takes but without first
     * showing the interstitial.
     */
    public void doExit() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                ucExit();

            }
        });
    }

    /**
     * Posting through mHandler keeps the toast on the main thread even when this is called from
     * another thread.
     */
    public void showMsg(String msg) {
        mHandler.post(new Runnable() {
            public void run() {
                Toast.makeText(MainActivity.this, msg, Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Hands off to doDataEyeBeforeExit on the UI thread; that method's body is empty.
     */
    public void doBeforeExit() {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                doDataEyeBeforeExit();
            }
        });

    }

    public void gamePause() {

    }

    private void doDataEyeBeforeExit() {

    }

    private void killSelf() {
        finish();
        android.os.Process.killProcess(android.os.Process.myPid());
    }


    public String GetMetaData_Umeng(String MetaName) {
        FWLog.i("GetMetaDataName:" + MetaName);
        return MetaData.getMetaDataFromApplication(this, MetaName, "channel");
    }

    /**
     * All three callbacks are empty, so the result of the order query is not acted on.
     */
    public void getOrderDetail() {
        ControlCenter.getOrderDetail(MainActivity.this,
                0, new PayCallBack() {
                    @Override
                    public void onSuccess(String arg0) {

                    }

                    @Override
                    public void onFail(String arg0) {

                    }

                    @Override
                    public void onCancel(String arg0) {

                    }
                });
    }

    /**
     * This and the next three overrides call super first and then forward to ControlCenter, so the
     * SDK sees each state after the base activity has handled it.
     */
    @Override
    protected void onStart() {
        super.onStart();
        ControlCenter.onStart(this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ControlCenter.onRestart(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        ControlCenter.onResume(this);

    }

    @Override
    protected void onPause() {
        super.onPause();
        ControlCenter.onPause(this);
    }


    /**
     * Teardown runs before super.onDestroy: ControlCenter and HbAdEntry are released and
     * eventReceiver is unregistered, so UCGameSdk stops delivering events to this activity's
     * receiver.
     */
    @Override
    protected void onDestroy() {
        ControlCenter.onDestroy(this);
        HbAdEntry.onDestory(this);
        UCGameSdk.defaultSdk().unregisterSDKEventReceiver(eventReceiver);
        super.onDestroy();

    }

    /**
     * Forwards the new intent to ControlCenter only; pull-up info is read once, from the launch
     * intent, in Init.
     */
    @Override
    protected void onNewIntent(Intent newIntent) {
        super.onNewIntent(newIntent);
        ControlCenter.onNewIntent(MainActivity.this, newIntent);
    }

    /**
     * Results are passed to ControlCenter after the base class has handled them.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ControlCenter.onActivityResult(MainActivity.this, requestCode,
                resultCode, data);
    }

    /**
     * Back shows the interstitial with position 5 and then starts ucExit. Returning true consumes
     * the key, so the default back handling does not finish the activity; other keys go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            openMarsAd("3", 5);
            ucExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Inflates the banner and interstitial layouts by resource name and adds each one over the
     * existing content at full size. Only the interstitial container is bound to an HbAd here, as
     * hbAdinterstial, which openMarsAd uses for type "3". The banner container's ID is only
     * logged.
     */
    public void InitAd(){
        FWLog.i("InitAd" );

       //Banner
        int bannerLayoutId  = ResourceUtil.getLayoutId(this, "banner");
        FWLog.i("bannerLayoutId :" + bannerLayoutId);
        RelativeLayout.LayoutParams layoutBParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        addContentView(getLayoutInflater().inflate(bannerLayoutId, null),layoutBParams);
        FWLog.i("getId :" + ResourceUtil.getId(this,"banner_container"));

        //插屏
        int interstialId  = ResourceUtil.getLayoutId(this, "interstial");
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        addContentView(getLayoutInflater().inflate(interstialId, null),layoutParams);
        ViewGroup interstialContainer = findViewById(ResourceUtil.getId(this,"interstial_container"));
        hbAdinterstial = new HbAd(this, interstialContainer, new IHbAdListener() {
            @Override
            public void onAdShow() {
                FWLog.i("hbAdinterstial show");
            }

            @Override
            public void onAdFailed(HbAdError hbAdError) {
                FWLog.i("hbAdinterstial show fail:"+hbAdError.toString());
            }

            @Override
            public void onAdReady() {
                FWLog.i("hbAdinterstial ready");
            }

            @Override
            public void onAdClick() {
                FWLog.i("hbAdinterstial click");
            }

            // Reports to ToUnity only when openMarsAd has stored a position. adPosition is not
            // cleared, so it keeps the last value until the next type "3" request overwrites it.
            @Override
            public void onAdDismissed() {
                FWLog.i("hbAdinterstial dismiss");
                //通知Unity插屏广告已关闭
                if (adPosition != null && adPosition.length() > 0) {
                    FWLog.i(" adPosition=" + adPosition);
                    ToUnity.notifyInterstitialAdPlayFinish(adPosition);
                }
            }
        },HbAdType.INTERSTIAL);
    }


    /**
     * Position string of the last interstitial request, set just before showAd so the dismiss
     * callback can report it. It starts empty, which suppresses the report.
     */
    private String adPosition = "";
    /**
     * Type "1" builds a new banner HbAd on every call, with no container and callbacks that only
     * log, and shows BannerId. Type "2" does nothing. Type "3" stores the position, so 5 becomes
     * "5", and shows the interstitial built in InitAd. Other types are ignored, and adType must be
     * non-null because equals is called on it.
     */
    public void openMarsAd(String adType,int position){
        FWLog.i("adType:"+adType+"*****position:"+position);
        if (adType.equals("1")){
            //Banner
            hbAdBanner = new HbAd(this, new IHbAdListener() {
                @Override
                public void onAdShow() {
                    FWLog.i("hbAdBanner show");
                }

                @Override
                public void onAdReady() {
                    FWLog.i("hbAdBanner ready");
                }

                @Override
                public void onAdClick() {
                    FWLog.i("hbAdBanner click");
                }

                @Override
                public void onAdDismissed() {
                    FWLog.i("hbAdBanner dismiss");
                }

                @Override
                public void onAdFailed(HbAdError hbAdError) {
                    FWLog.i("hbAdBanner show fail:"+hbAdError.toString());
                }
            },HbAdType.BANNER);


            hbAdBanner.showAd(Constants.BannerId);
        }else if (adType.equals("2")){
            //开屏

        }else if (adType.equals("3")){
            //插屏
            adPosition = String.valueOf(position);
            hbAdinterstial.showAd(Constants.InterstialId);

        }
    }


}
