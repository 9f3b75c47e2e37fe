// Stand-in for the game SDK's error for a call made without an activity: the game SDK can't be had here.
package cn.uc.gamesdk.exception;

public class AliLackActivityException extends Exception {
}
