/*
 * A WebView that, below Android 10 (API 29), is built on a context created from an empty
 * Configuration instead of the caller's context. From API 29 onward the caller's context is passed
 * through unchanged.
 */
package com.torbeza.jiusen.ui.widget;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomWebView extends WebView {
    public CustomWebView(Context context) {
        super(getFixedContext(context));
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    /**
     * It is static so each constructor can call it inside super(...), before the instance exists.
     */
    public static Context getFixedContext(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) { // 29.
            return context.createConfigurationContext(new Configuration());
        }
        return context;
    }
}
