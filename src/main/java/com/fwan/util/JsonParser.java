package com.fwan.util;

import org.json.JSONObject;

public class JsonParser {

    /**
     * The value of key as a string, "" when the key is absent.
     */
    public static String getString(JSONObject jo, String key) {
        return jo.optString(key, "");
    }
}
