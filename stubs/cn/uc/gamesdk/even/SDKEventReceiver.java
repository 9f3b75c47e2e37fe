// Stand-in for the game SDK's event receiver: the game SDK can't be had here. A receiver's methods
// marked @Subscribe take the SDK's events.
package cn.uc.gamesdk.even;

public abstract class SDKEventReceiver {
}
