// Stand-in for the ad SDK's ad types: the ad service can't be had here.
package com.hb.api;

public enum HbAdType {
    BANNER, INTERSTIAL
}
