// Stand-in for the ad SDK's flow video ad: no ad is shown, and the callback hears so.
package com.weaction.ddsdk.ad;

import android.app.Activity;
import android.view.View;

public class DdSdkFlowVideoAd {
    public interface FlowVideoCallback {
        void getFlowView(View view);

        void show();

        void error(String msg);
    }

    public void getFlowVideoView(Activity activity, FlowVideoCallback callback) {
        callback.error("no ad: ad stand-in");
    }
}
