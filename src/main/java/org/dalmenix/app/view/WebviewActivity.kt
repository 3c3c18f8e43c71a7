/*
 * Shows one web page full screen: the story carousel on the home screen opens it with the page's
 * address in the AppConstants.WEBVIEW_URL extra. It reuses the web view layout of WebViewFragment;
 * Back steps back through the pages before it closes the screen.
 */
package org.dalmenix.app.view

import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import org.dalmenix.app.R
import org.dalmenix.app.databinding.FragmentWebviewBinding
import org.dalmenix.app.utils.AppConstants
import org.dalmenix.app.utils.AppUtils

class WebviewActivity : AppCompatActivity() {
    private lateinit var webviewBinding: FragmentWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge(
            statusBarStyle = SystemBarStyle.dark(
                ContextCompat.getColor(
                    this,
                    R.color.brandPrimary
                )
            )
        )
        webviewBinding = FragmentWebviewBinding.inflate(layoutInflater)
        setContentView(webviewBinding.root)
        AppUtils.applyEdgeToEdgePadding(webviewBinding.root, true, true)

        val url = intent.getStringExtra(AppConstants.WEBVIEW_URL)
        if (url.isNullOrEmpty()) {
            finish()
            return
        }
        webviewBinding.wvGoodwill.settings.javaScriptEnabled = true
        // Links open inside this screen instead of handing the page to a browser.
        webviewBinding.wvGoodwill.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                title = view?.title
            }
        }
        webviewBinding.wvGoodwill.loadUrl(url)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (webviewBinding.wvGoodwill.canGoBack()) {
            webviewBinding.wvGoodwill.goBack()
        } else {
            super.onBackPressed()
        }
    }
}
