// Stand-in for the ad SDK's splash ad: no ad is shown; the callback hears so, and the countdown ends.
package com.weaction.ddsdk.ad;

import android.app.Activity;
import android.widget.FrameLayout;

public class DdSdkSplashAd {
    public interface CountdownCallback {
        void show();

        void click();

        void error(String msg);

        void finishCountdown();
    }

    public void show(FrameLayout container, Activity activity, CountdownCallback callback) {
        callback.error("no ad: ad stand-in");
        callback.finishCountdown();
    }
}
