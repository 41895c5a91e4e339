package com.valnotra.reader.epub.core

class EpubWebViewConfigurationFactory {
    companion object {
        /**
         * Returns a new instance per call. Every EpubBookLayoutType needs a case here.
         */
        fun create(layoutType: EpubBookLayoutType): EpubWebViewConfiguration = when (layoutType) {
            EpubBookLayoutType.REFLOWABLE -> EpubReflowableWebViewConfiguration()
            EpubBookLayoutType.FIXED -> EpubFixedWebViewConfiguration()
        }
    }
}
