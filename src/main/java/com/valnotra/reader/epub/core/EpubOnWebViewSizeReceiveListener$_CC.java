/*
 * Default body of onWebViewContentChangeReceived: it only rejects a null web view and otherwise
 * does nothing.
 */
package com.valnotra.reader.epub.core;

import kotlin.jvm.internal.Intrinsics;

public final class EpubOnWebViewSizeReceiveListener$_CC {
  public static void $default$onWebViewContentChangeReceived(
      EpubOnWebViewSizeReceiveListener $this, EpubWebView webView) {
    Intrinsics.checkNotNullParameter(webView, "");
  }
}
