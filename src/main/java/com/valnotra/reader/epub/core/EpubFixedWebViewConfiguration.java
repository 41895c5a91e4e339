package com.valnotra.reader.epub.core;

/**
 * Fixed-layout pages declare their size in a viewport meta tag, so the wide view port is on.
 */
public final class EpubFixedWebViewConfiguration implements EpubWebViewConfiguration {
    private boolean useWideViewPort = true;

    @Override
    public final boolean getUseWideViewPort() {
        return this.useWideViewPort;
    }

    @Override
    public final void setUseWideViewPort(boolean value) {
        this.useWideViewPort = value;
    }
}
