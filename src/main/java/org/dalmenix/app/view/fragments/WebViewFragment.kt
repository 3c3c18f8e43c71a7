/*
 * Shows the page given in the "URL" argument inside a WebView, inside a HomeActivity host.
 * onCreateView inflates the view and wires the back key to WebView history. onViewCreated then
 * reads the argument, shows the activity's loader, installs a client and loads the page. The
 * client hides the loader when a page finishes, so loader state and page loading are tied together
 * through the host activity.
 */
package org.dalmenix.app.view.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import org.dalmenix.app.R
import org.dalmenix.app.databinding.FragmentWebviewBinding
import org.dalmenix.app.strings.FooterLinks
import org.dalmenix.app.view.HomeActivity
import org.dalmenix.app.viewmodel.BuyerViewModel

class WebViewFragment : Fragment() {
    private lateinit var _binding: FragmentWebviewBinding
    private lateinit var buyerViewModel: BuyerViewModel
    private lateinit var urlToLoad: String

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentWebviewBinding.inflate(inflater, container, false)

        // On key-down of back, the view steps through WebView history while history remains;
        // returning false otherwise lets the host handle back as usual.
        _binding.wvGoodwill.setOnKeyListener { v: View, keyCode: Int, event: KeyEvent ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN && _binding.wvGoodwill.canGoBack()) {
                _binding.wvGoodwill.goBack()
                return@setOnKeyListener true
            }
            false
        }
        
        return _binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        buyerViewModel = ViewModelProvider(this).get(BuyerViewModel::class.java)
        urlToLoad = arguments?.get("URL").toString()
        // The host must be a HomeActivity; the loader shown here stays visible until
        // onPageFinished hides it.
        if (activity != null) {
            (activity as HomeActivity).showLoader(getString(R.string.loading))
        }
        // JavaScript is switched on before loadUrl so scripts on the first page already run.
        _binding.wvGoodwill.settings.javaScriptEnabled = true

        _binding.wvGoodwill.webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                // Any URL whose scheme is not http or https is consumed by returning true, so the
                // WebView never tries to load it. Only mailto links lead anywhere, to an email app
                // chooser; other schemes are dropped silently.
                if (request?.url != null && (!request.url.toString().startsWith("http://") &&
                            !request.url.toString().startsWith("https://"))
                ) {
                    try {
                        if (request.url.toString().startsWith("mailto:")) {
                            if (request.url.toString().contains(":")) {
                                try {
                                    val emailIntent = Intent(
                                        Intent.ACTION_SENDTO, request.url
                                    )
                                    val mainIntent = Intent.createChooser(
                                        emailIntent,
                                        "Send email client.."
                                    )
                                    // The chooser offers apps that handle ACTION_SENDTO for the
                                    // mailto URI; if starting it fails, the stack trace is printed
                                    // and the link is still consumed.
                                    requireActivity().startActivity(
                                        mainIntent,
                                        emailIntent.extras
                                    )
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        Log.i("TAG", "shouldOverrideUrlLoading Exception:" + e)
                    }
                    return true
                }

                // Returning false lets the WebView load http and https links itself, keeping that
                // navigation inside this fragment.
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)

                // The null check skips hiding when the page finishes after the fragment has left
                // its activity.
                if (activity != null) {
                    (activity as HomeActivity).hideLoader()
                }
            }
        }

        // Only URLs containing the blog address lose their top margin before loading; every other
        // page keeps the layout's margin.
        if (urlToLoad.contains(FooterLinks.GOODWILL_BLOG_URL)) {
            removeMargin()
        }
        _binding.wvGoodwill.loadUrl(urlToLoad)
    }

    private fun removeMargin() {
        // The cast requires the WebView's parent to give it margin layout params, and assigning
        // the params back makes the view lay out again with the new margin.
        val param = _binding.wvGoodwill.layoutParams as ViewGroup.MarginLayoutParams
        param.topMargin = 0
        _binding.wvGoodwill.layoutParams = param
    }


}
