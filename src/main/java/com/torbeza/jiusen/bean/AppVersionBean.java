/*
 * Holds two strings, a version value and a download value, each with a plain getter and setter.
 * Nothing here checks or compares them.
 */
package com.torbeza.jiusen.bean;

/**
 * 版本
 */
public class AppVersionBean {

    private String android_version;
    private String android_version_download;

    public String getAndroid_version() {
        return android_version;
    }

    public void setAndroid_version(String android_version) {
        this.android_version = android_version;
    }

    public String getAndroid_version_download() {
        return android_version_download;
    }

    public void setAndroid_version_download(String android_version_download) {
        this.android_version_download = android_version_download;
    }
}
