/*
 * Resolves layout and view ids by resource name in the app's own package through getIdentifier,
 * which gives 0 when no such resource exists.
 */
package com.fwan.util;

import android.content.Context;

/**
 * Looks up the app's resources by name.
 */
public class ResourceUtil {

    public static int getLayoutId(Context context, String name) {
        return context.getResources().getIdentifier(name, "layout", context.getPackageName());
    }

    public static int getId(Context context, String name) {
        return context.getResources().getIdentifier(name, "id", context.getPackageName());
    }
}
