// Stand-in for com.azhon.appupdate, which no registry serves: asks whether to update, then
// downloads the file at the given URL into the app's storage, reporting progress to the listener.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListenerAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadManager {
    private static DownloadManager instance;
    private final Context context;
    private String apkName;
    private String apkUrl;
    private String apkDescription;
    private UpdateConfiguration configuration = new UpdateConfiguration();

    private DownloadManager(Context context) {
        this.context = context;
    }

    /**
     * This stub builds a new manager on every call.
     */
    public static DownloadManager getInstance(Context context) {
        instance = new DownloadManager(context);
        return instance;
    }

    public DownloadManager setApkName(String name) { apkName = name; return this; }
    public DownloadManager setApkUrl(String url) { apkUrl = url; return this; }
    /**
     * The icon, the newer-version toast and the version code are ignored here. The library uses
     * them for the notification and to compare against the installed version before asking.
     */
    public DownloadManager setSmallIcon(int resId) { return this; }
    public DownloadManager setShowNewerToast(boolean show) { return this; }
    public DownloadManager setConfiguration(UpdateConfiguration c) { configuration = c; return this; }
    public DownloadManager setApkVersionCode(int code) { return this; }
    public DownloadManager setApkDescription(String d) { apkDescription = d; return this; }

    public File getApkFile() {
        return new File(context.getExternalFilesDir(null) != null ? context.getExternalFilesDir(null) : context.getFilesDir(), apkName);
    }

    /** Shows the update question; the update button starts the download. */
    public void download() {
        OnButtonClickListener buttons = configuration.getButtonClickListener();
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage(apkDescription)
                .setCancelable(!configuration.isForcedUpgrade())
                .setPositiveButton("升级", (d, w) -> {
                    if (buttons != null) buttons.onButtonClick(OnButtonClickListener.UPDATE);
                    new Thread(this::fetch).start();
                });
        if (!configuration.isForcedUpgrade()) {
            builder.setNegativeButton("取消", (d, w) -> {
                if (buttons != null) buttons.onButtonClick(OnButtonClickListener.CANCEL);
            });
        }
        builder.show();
    }

    private void fetch() {
        OnDownloadListenerAdapter listener = configuration.getOnDownloadListener();
        Handler main = new Handler(Looper.getMainLooper());
        File file = getApkFile();
        try {
            if (listener != null) main.post(listener::start);
            HttpURLConnection connection = (HttpURLConnection) new URL(apkUrl).openConnection();
            int max = connection.getContentLength();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int progress = 0;
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    progress += n;
                    int current = progress;
                    if (listener != null) main.post(() -> listener.downloading(max, current));
                }
            }
            if (listener != null) main.post(() -> listener.done(file));
        } catch (Exception e) {
            if (listener != null) main.post(() -> listener.error(e));
        }
    }
}
