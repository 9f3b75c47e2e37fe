/*
 * Holds the game ID used for UCGameSdk initialization and the placement ID strings passed to the
 * ad showAd calls.
 */
package com.torsavio.fzdjm;

public class Constants {


    public static final int GAME_ID = 992706;//优九游后台创建的游戏ID
  //开屏广告
   public static final String SplashId = "100000159";
    //插屏广告
    public static final String InterstialId = "100000160";
    //banner广告
    public static final String BannerId = "100000161";
}
