// Stand-in for Umeng's analytics SDK, which no registry here serves: no page is collected.
package com.umeng.analytics;

public class MobclickAgent {
    public enum PageMode { AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
