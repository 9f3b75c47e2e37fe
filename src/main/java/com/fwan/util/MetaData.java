/*
 * Reads a value from the application's manifest meta-data and returns it as a string. It falls
 * back to defaultValue when the meta-data bundle, the key or the package lookup is missing.
 */
package com.fwan.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class MetaData {

    /**
     * The application's meta-data value named name in the manifest, else defaultValue.
     */
    public static String getMetaDataFromApplication(Context context, String name, String defaultValue) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object value = info.metaData == null ? null : info.metaData.get(name);
            if (value != null) {
                // String.valueOf also covers number and boolean meta-data, which the Bundle
                // returns boxed.
                return String.valueOf(value);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return defaultValue;
    }
}
