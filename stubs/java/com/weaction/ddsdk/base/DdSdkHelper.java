// Stand-in for the ad SDK (com.weaction.ddsdk), which no registry serves: no ad is shown; it keeps
// the application context for ToastUtil.
package com.weaction.ddsdk.base;

import android.content.Context;

public class DdSdkHelper {
    private static Context appContext;

    public static void init(String id1, String id2, String appKey, Context context, boolean debug) {
        appContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return appContext;
    }
}
