/*
 * Tells the Unity game object FWanSDK that an interstitial finished, passing the ad's position
 * string as the message's one argument.
 */
package com.fwan.util;

import com.unity3d.player.UnityPlayer;

/**
 * Messages from the app to the Unity game.
 */
public class ToUnity {

    public static final String GAME_OBJECT = "FWanSDK";
    public static final String INTERSTITIAL_AD_PLAY_FINISH = "OnInterstitialAdPlayFinish";

    public static void notifyInterstitialAdPlayFinish(String position) {
        UnityPlayer.UnitySendMessage(GAME_OBJECT, INTERSTITIAL_AD_PLAY_FINISH, position);
    }
}
