package com.valnotra.reader.epub.core

/**
 * Epub Reader builder
 */
class EpubReader private constructor() {
    class Builder {
        private var path: String? = null
        private var webView: EpubWebView? = null
        /**
         * Defaults to no encryption, so unprotected books need no crypto call.
         */
        private var cryptoProvider: EpubCryptoProvider = EpubDefaultCryptoProvider()

        fun path(path: String) = apply { this.path = path }
        /**
         * Web view displaying the epub book content
         */
        fun webView(webView: EpubWebView) = apply { this.webView = webView }
        /**
         * Crypto algorithm provider in case of protected epub
         */
        fun crypto(cryptoProvider: EpubCryptoProvider = EpubDefaultCryptoProvider()) =
            apply { this.cryptoProvider = cryptoProvider }

        fun buildBook(): EpubBook {
            // A missing path throws EpubPathNotProvidedException, not IllegalArgumentException;
            // the web view is not checked here.
            requireNotNull(path) { throw EpubPathNotProvidedException() }
            return EpubBook(path = path!!, cryptoProvider)
        }
    }
}
