/*
 * Shows a page in a WebView: the back row finishes the activity, the WebView loads
 * MainHttpConsts.Exemption with JavaScript enabled, and onDestroy tears it down.
 */
package com.torbeza.jiusen.ui.my;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.torbeza.jiusen.R;
import com.torbeza.jiusen.base.BaseBindingActivity;
import com.torbeza.jiusen.databinding.ActivityExemptionBinding;
import com.torbeza.jiusen.web.http.MainHttpConsts;

public class ExemptionActivity extends BaseBindingActivity {
    private LinearLayout backLinearLayout;
    private WebView webView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        backLinearLayout = findViewById(R.id.exemption_ll_back);
        backLinearLayout.setOnClickListener(v -> finish());

        webView = findViewById(R.id.exemption_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of passing it to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(MainHttpConsts.Exemption);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops loading, detaches child views and destroys the WebView, then drops the reference.
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();
        webView = null;
    }

    @Override
    protected ViewBinding getViewBinding() {
        return ActivityExemptionBinding.inflate(getLayoutInflater());
    }
}
