/*
 * Dispatches an integer method ID to an ad call, casting the varargs to the types each case
 * expects. Any exception, including a bad cast or too few arguments, is printed and swallowed, so
 * callers never see it. MainActivity uses this for activity-time ad setup in onCreate and for
 * showing ads requested through CallMarsAd.
 */
package com.torsavio.fzdjm;

import com.hb.api.HbAdEntry;

public class FWanUtil {


    public static final int MARS_APP_INIT = 1;
    public static final int MARS_APP_INITDEX = 2;
    public static final int MARS_ACTIVITY_INIT = 3;
    public static final int MARS_AD = 10;

    public static final int DATAEYE_INIT = 101;
    public static final int DATAEYE_DCITEM = 102;
    public static final int DATAEYE_DCVC = 103;
    public static final int DATAEYE_DCCUSTOM = 104;

    /**
     * For MARS_AD, args must be the activity, the ad type string and a boxed int position, in that
     * order. IDs with no case, such as the DATAEYE values, fall to default and do nothing.
     */
    public static void SafeCall(int methodID, Object... args) {
        try {
            switch (methodID) {
                case MARS_APP_INIT:
                    //hb广告
                    HbAdEntry.onApplicationCreate();
                    break;
                case MARS_APP_INITDEX:
                    //hb广告
                    HbAdEntry.attachBaseContext((MainActivity) args[0]);
                    break;
                case MARS_ACTIVITY_INIT:
                    //hb广告
                    ((MainActivity) args[0]).InitAd();
                    break;
                case MARS_AD:
                    //hb广告
                    ((MainActivity) args[0]).openMarsAd((String) args[1], (int) args[2]);

                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
