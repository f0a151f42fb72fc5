/*
 * Binds the activity_pay layout, a RelativeLayout root holding one WebView found by id. inflate
 * builds the tree and passes it to bind.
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

public final class ActivityPayBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final WebView payWebview;

    /**
     * Private; bind creates every instance.
     */
    private ActivityPayBinding(@NonNull RelativeLayout rootView, @NonNull WebView payWebview) {
        this.rootView = rootView;
        this.payWebview = payWebview;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the addView below, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPayBinding bind(@NonNull View rootView) {
        // With only one view to find, a plain if replaces the labeled block. A missing pay_webview
        // throws NullPointerException carrying its resource name.
        int id = R.id.pay_webview;
        WebView payWebview = (WebView) rootView.findViewById(id);
        if (payWebview == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the root is not a RelativeLayout.
        return new ActivityPayBinding((RelativeLayout) rootView, payWebview);
    }
}
