// Stand-in for the ad SDK's flow ads: no ad is shown, and the callback hears so.
package com.weaction.ddsdk.ad;

import android.app.Activity;
import android.view.View;

import java.util.List;

public class DdSdkFlowAd {
    public interface FlowCallback {
        void show();

        void error(String msg);

        void getFlowViews(List<? extends View> views);
    }

    public void getFlowViews(Activity activity, int count, int type, FlowCallback callback) {
        callback.error("no ad: ad stand-in");
    }
}
