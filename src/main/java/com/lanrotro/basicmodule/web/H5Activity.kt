/*
 * Shows one web page in a WebView, with a progress strip and a title. initSuperData fills mUrl and
 * mTitle from router injection and the "url" extra, then applies the gradient status bar style.
 * initView configures the WebView and loads mUrl. The WebViewClient keeps every link inside the
 * WebView and uses the page's own title only when no title was passed in. The WebChromeClient
 * stretches viewProgress as the page loads. Back presses walk back through the WebView history
 * before they close the activity.
 */
package com.lanrotro.basicmodule.web

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.lanrotro.basicmodule.R
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.databinding.ActivityH5Binding
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.utils.ScreenUtil
import com.lanrotro.basicmodule.utils.statusbar.StatusBarHelper

/**
 * 描述：H5Activity
 */
class H5Activity : BaseViewMvvmActivity<ActivityH5Binding, BaseViewModel>() {

    /**
     * Read from the route's "url" extra, which every caller sends; an empty value closes the page.
     */
    @JvmField
    @Autowired
    var mUrl = ""
    /**
     * Filled by router injection; when it is empty, the loaded page's own title is shown instead.
     */
    @JvmField
    @Autowired
    var mTitle = ""

    public override fun initSuperData() {
        RouterHelper.inject(this)
        // A "url" extra overrides the injected value; a missing extra keeps whatever injection
        // set.
        mUrl = intent.getStringExtra("url") ?: mUrl
        if (TextUtils.isEmpty(mUrl)) {
            showToast(R.string.error_unknow)
            // finish() does not return from this method, so the status bar setup below still runs.
            finish()
        }
        // No title bar is passed, so no status bar padding is added.
        StatusBarHelper.initGradientStatusBar(this, null)
    }

    public override fun initView(savedInstanceState: Bundle?) {
        initWebview()
        // initWebview runs first so that the clients and settings are in place before the load;
        // its file access rule depends on the same mUrl.
        mBinding.webView.loadUrl(mUrl)
        if (!TextUtils.isEmpty(mTitle)) {
            setTitle(mTitle)
        }
    }

    private fun initWebview() {
        mBinding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // A title passed by the caller always wins over the page's own title.
                if (!TextUtils.isEmpty(view.title) && TextUtils.isEmpty(mTitle)) {
                    setTitle(view.title)
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning false makes the WebView load every link itself rather than hand it to
                // another app.
                return false
            }
        }
        mBinding.webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, progress: Int) {
                if (mBinding.viewProgress == null) return
                if (progress == 100) {
                    mBinding.viewProgress.visibility = View.GONE
                } else {
                    mBinding.viewProgress.visibility = View.VISIBLE
                    // Width is the screen width times progress over 100, for example 1080 px at 40
                    // gives 432 px; multiplying before dividing keeps integer precision.
                    val params = LinearLayout.LayoutParams(
                        ScreenUtil.screenWidth * progress / 100,
                        mBinding.viewProgress.layoutParams.height
                    )
                    mBinding.viewProgress.layoutParams = params
                }
                super.onProgressChanged(view, progress)
            }
        }
        // Downloads are handed to another app as an ACTION_VIEW of the download URL; the MIME type
        // and other arguments are ignored.
        mBinding.webView.setDownloadListener { s, _, _, _, _ ->
            val uri = Uri.parse(s)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        val webSettings = mBinding.webView.settings
        // File access is on only when mUrl itself uses the file scheme; an https URL, or one with
        // no scheme, turns it off.
        webSettings.allowFileAccess = "file".equals(Uri.parse(mUrl).scheme, ignoreCase = true)
        webSettings.allowFileAccessFromFileURLs = false
        webSettings.allowUniversalAccessFromFileURLs = false
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        webSettings.useWideViewPort = true //将图片调整到适合webview的大小
        webSettings.setSupportMultipleWindows(false) // 多窗口
        // With no cache, every load goes to the network.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE //关闭webview中缓存
        webSettings.domStorageEnabled = true //开启 DOM storage API 功能
        webSettings.javaScriptEnabled = true //支持js
        webSettings.setGeolocationEnabled(true)
        // Mode 0 is the private mode for the app's databases directory.
        webSettings.databasePath = getDir("databases", 0).path
        webSettings.pluginState = WebSettings.PluginState.ON_DEMAND
        CookieSyncManager.createInstance(this)
        CookieSyncManager.getInstance().sync()
    }

    public override fun initData() {

    }

    override fun initListener() {

    }

    public override fun initResponseListener() {}
    /**
     * Each back press goes one page back while the WebView has history.
     */
    override fun onBackPressed() {
        if (mBinding.webView.canGoBack()) {
            mBinding.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun getViewBinding(): ActivityH5Binding {
        return ActivityH5Binding.inflate(layoutInflater)
    }
}
