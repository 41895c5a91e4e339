package com.valnotra.reader.articles

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.valnotra.android.reader.R
import logcat.LogPriority
import logcat.logcat
import o.ToastHelper

/**
 * WebViewClient for the article viewer: shows the loading state and page title,
 * and hands requests marked with the article fetch Accept header to the activity.
 */
class ArticleWebViewClient(private val activity: SaveArticleActivity) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Always return false: the WebView handles all URLs itself.
        return false
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        activity.binding.loadingProgress.visibility = View.VISIBLE
        activity.binding.toolbarTitleTextView.text = "Loading…"
    }

    /**
     * Replaces the "Loading…" text from onPageStarted, with a fixed title when the page has none.
     */
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.binding.loadingProgress.visibility = View.GONE
        val title = view?.title
        activity.binding.toolbarTitleTextView.text = if (title.isNullOrEmpty()) "Article Viewer" else title
        // Called after the UI update, so the activity sees the final title and the hidden loading
        // bar.
        activity.onArticlePageFinished()
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        activity.binding.loadingProgress.visibility = View.GONE
        logcat(LogPriority.ERROR) { "Page error $errorCode: $description" }
        val msg = activity.getString(R.string.error_loading_page, description)
        ToastHelper.showToast(activity, msg)
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        // The match is exact: any other Accept value, even with different spacing or parameter
        // order, falls through to default loading.
        if (request != null && request.requestHeaders["Accept"] == "*/*; bf-article-fetch=1") {
            // Requests carrying the article fetch marker are served by the activity
            logcat(LogPriority.DEBUG) { "Intercepted request: ${request.url}" }
            // Marked requests return the activity's response directly and never reach super.
            return SaveArticleActivity.loadInterceptedResource(activity, request)
        }
        return super.shouldInterceptRequest(view, request)
    }
}
