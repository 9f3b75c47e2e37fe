// Stand-in for the game SDK's screen orientation: the game SDK can't be had here.
package cn.uc.gamesdk.open;

public enum UCOrientation {
    PORTRAIT
}
