/*
 * Exposes a web view's wide-viewport setting as a read-write property.
 */
package com.valnotra.reader.epub.core;

public interface EpubWebViewConfiguration {

    boolean getUseWideViewPort();

    void setUseWideViewPort(boolean useWideViewPort);

}
