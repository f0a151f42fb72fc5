// Stand-in for the ad SDK's toast helper: shows the text in a short toast on the main thread.
package com.weaction.ddsdk.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.weaction.ddsdk.base.DdSdkHelper;

public class ToastUtil {
    public static void show(String text) {
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(DdSdkHelper.getContext(), text, Toast.LENGTH_SHORT).show());
    }
}
