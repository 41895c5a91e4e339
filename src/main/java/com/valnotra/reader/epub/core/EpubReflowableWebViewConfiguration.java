/*
 * Holds a single mutable wide-viewport flag for the web view configuration interface, which stays
 * false until setUseWideViewPort is called.
 */
package com.valnotra.reader.epub.core;

public final class EpubReflowableWebViewConfiguration implements EpubWebViewConfiguration {
    private boolean useWideViewPort;

    @Override
    public final boolean getUseWideViewPort() {
        return this.useWideViewPort;
    }

    @Override
    public final void setUseWideViewPort(boolean value) {
        this.useWideViewPort = value;
    }
}
