// Stand-in for the game SDK's call parameters: the game SDK can't be had here.
package cn.uc.gamesdk.param;

import java.util.HashMap;

public class SDKParams extends HashMap<String, Object> {
}
