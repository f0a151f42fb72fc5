package com.torbeza.jiusen.ui.my

import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModel
import com.torbeza.jiusen.base.BaseBindingActivity
import com.torbeza.jiusen.databinding.ActivityAboutBinding
import com.torbeza.jiusen.web.http.MainHttpConsts

/**
 * 关于我们: the server's about page in a web view.
 */
class AboutActivity : BaseBindingActivity<ActivityAboutBinding, ViewModel>() {
    private lateinit var webView: WebView

    override fun getViewBinding(): ActivityAboutBinding = ActivityAboutBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.aboutLlBack.setOnClickListener { finish() }
        webView = WebView(this)
        webView.webViewClient = WebViewClient()
        binding.aboutLlWebview.addView(
            webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        webView.loadUrl(MainHttpConsts.About)
    }

    override fun onDestroy() {
        super.onDestroy()
        webView.destroy()
    }
}
