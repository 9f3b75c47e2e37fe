// Stand-in for the game SDK: the game SDK can't be had here. It delivers init, pay and exit events
// to the registered receivers. Billing answers unpaid; only a test's own setPaid call makes it pay.
package cn.uc.gamesdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import cn.uc.gamesdk.even.SDKEventReceiver;
import cn.uc.gamesdk.even.Subscribe;
import cn.uc.gamesdk.exception.AliLackActivityException;
import cn.uc.gamesdk.open.GameParamInfo;
import cn.uc.gamesdk.param.SDKParams;

public class UCGameSdk {

    public static final String TAG = "UCGameSdk";

    private static final UCGameSdk SDK = new UCGameSdk();

    private final List<SDKEventReceiver> receivers = new ArrayList<>();
    private boolean paid;

    public static UCGameSdk defaultSdk() {
        return SDK;
    }

    public void registerSDKEventReceiver(SDKEventReceiver receiver) {
        if (!receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public void unregisterSDKEventReceiver(SDKEventReceiver receiver) {
        receivers.remove(receiver);
    }

    public void initSdk(Activity activity, SDKParams params) throws AliLackActivityException {
        if (activity == null) {
            throw new AliLackActivityException();
        }
        Object game = params.get("gameParams");
        if (!(game instanceof GameParamInfo) || ((GameParamInfo) game).getGameId() == 0) {
            send(2, "gameParams holds no game id");
            return;
        }
        GameParamInfo info = (GameParamInfo) game;
        Log.i(TAG, "initSdk game " + info.getGameId() + " " + info.getOrientation()
                + " pullup_info " + params.get("pullup_info"));
        send(1);
    }

    public void setPaid(boolean paid) {
        this.paid = paid;
    }

    public void pay(Activity activity, SDKParams params) {
        Log.i(TAG, "pay " + params);
        if (paid) {
            Bundle callbackData = new Bundle();
            callbackData.putString("response", String.valueOf(params));
            send(7, callbackData);
        } else {
            send(8, "not paid");
        }
    }

    /**
     * Asks to confirm in a dialog: yes sends event 15, no event 16.
     */
    public void exit(Activity activity, SDKParams params) {
        new AlertDialog.Builder(activity)
                .setMessage("Exit the game?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        send(15, "confirmed");
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        send(16, "cancelled");
                    }
                })
                .show();
    }

    /**
     * Delivers event to each registered receiver's methods marked @Subscribe(event = event).
     */
    public void send(int event, Object... args) {
        for (SDKEventReceiver receiver : new ArrayList<>(receivers)) {
            for (Method method : receiver.getClass().getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe != null && subscribe.event() == event) {
                    method.setAccessible(true);
                    try {
                        method.invoke(receiver, args);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            }
        }
    }
}
