// Stand-in for com.azhon.appupdate: hears the download's start, progress, end and failure.
package com.azhon.appupdate.listener;

import java.io.File;

public abstract class OnDownloadListenerAdapter {
    public void start() {
    }

    public void downloading(int max, int progress) {
    }

    public void done(File apk) {
    }

    public void error(Exception e) {
    }
}
