/*
 * Callbacks for a change in an EpubWebView's content and for its reported EpubContentSize. Both
 * are abstract here. DefaultImpls supplies a static onWebViewContentChangeReceived that
 * null-checks the view, then runs the empty default in EpubOnWebViewSizeReceiveListener$_CC.
 */
package com.valnotra.reader.epub.core;

import kotlin.jvm.internal.Intrinsics;

public interface EpubOnWebViewSizeReceiveListener {
    void onWebViewContentChangeReceived(EpubWebView webView);
    void onWebViewSizeReceived(EpubWebView webView, EpubContentSize contentSize);

    public static final class DefaultImpls {
        @Deprecated
        public static void onWebViewContentChangeReceived(EpubOnWebViewSizeReceiveListener listener, EpubWebView webView) {
            Intrinsics.checkNotNullParameter(webView, "");
            EpubOnWebViewSizeReceiveListener$_CC.$default$onWebViewContentChangeReceived(listener, webView);
        }
    }
}
