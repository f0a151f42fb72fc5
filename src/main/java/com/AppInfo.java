/*
 * Keeps an app key and a version string in shared atomic references, set once when the class
 * loads.
 */
package com;

import java.util.concurrent.atomic.AtomicReference;

public class AppInfo {

    public static final AtomicReference<String> appkey = new AtomicReference<>();

    public static final AtomicReference<String> ver = new AtomicReference<>();

    static {
        appkey.set("YOUR_APP_KEY");
        ver.set("8");

    }
}
