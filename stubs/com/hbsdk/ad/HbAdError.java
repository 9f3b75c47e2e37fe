// Stand-in for the ad SDK's error: the ad service can't be had here.
package com.hbsdk.ad;

public class HbAdError {

    private final String message;

    public HbAdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
