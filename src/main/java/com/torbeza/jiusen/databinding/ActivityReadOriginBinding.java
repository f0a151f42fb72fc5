/*
 * Binds the activity_read_origin layout, a RelativeLayout root with a single WebView found by id.
 * inflate builds the tree and bind checks for the WebView.
 */
package com.torbeza.jiusen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.torbeza.jiusen.R;

public final class ActivityReadOriginBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final WebView readOriginWebview;

    /**
     * Private; bind is the only caller.
     */
    private ActivityReadOriginBinding(@NonNull RelativeLayout rootView,
                                      @NonNull WebView readOriginWebview) {
        this.rootView = rootView;
        this.readOriginWebview = readOriginWebview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReadOriginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReadOriginBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only shapes layout params; attaching is done by addView below. That call throws
        // NullPointerException for a null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.activity_read_origin, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReadOriginBinding bind(@NonNull View rootView) {
        // One lookup needs no labeled block. If read_origin_webview is absent, its resource name
        // goes into the NullPointerException message.
        int id = R.id.read_origin_webview;
        WebView readOriginWebview = (WebView) rootView.findViewById(id);
        if (readOriginWebview == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the root is not a RelativeLayout.
        return new ActivityReadOriginBinding((RelativeLayout) rootView, readOriginWebview);
    }
}
