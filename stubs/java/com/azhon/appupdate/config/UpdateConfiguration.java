// Stand-in for com.azhon.appupdate, which no registry serves: the update dialog's settings that the
// app sets; the stand-in uses the listeners and the forced flag.
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;

public class UpdateConfiguration {
    private boolean forcedUpgrade;
    private OnButtonClickListener buttonClickListener;
    private OnDownloadListenerAdapter onDownloadListener;

    /**
     * These setters ignore their arguments in this stub, unlike the library, where they set
     * logging, notifications, the install page and the dialog's look.
     */
    public UpdateConfiguration setEnableLog(boolean enable) { return this; }
    public UpdateConfiguration setJumpInstallPage(boolean jump) { return this; }
    public UpdateConfiguration setDialogImage(int resId) { return this; }
    public UpdateConfiguration setDialogButtonColor(int color) { return this; }
    public UpdateConfiguration setDialogProgressBarColor(int color) { return this; }
    public UpdateConfiguration setDialogButtonTextColor(int color) { return this; }
    public UpdateConfiguration setShowNotification(boolean show) { return this; }
    public UpdateConfiguration setShowBgdToast(boolean show) { return this; }
    public UpdateConfiguration setUsePlatform(boolean use) { return this; }

    public UpdateConfiguration setForcedUpgrade(boolean forced) {
        forcedUpgrade = forced;
        return this;
    }

    public UpdateConfiguration setButtonClickListener(OnButtonClickListener listener) {
        buttonClickListener = listener;
        return this;
    }

    public UpdateConfiguration setOnDownloadListener(OnDownloadListenerAdapter listener) {
        onDownloadListener = listener;
        return this;
    }

    public boolean isForcedUpgrade() { return forcedUpgrade; }
    public OnButtonClickListener getButtonClickListener() { return buttonClickListener; }
    public OnDownloadListenerAdapter getOnDownloadListener() { return onDownloadListener; }
}
