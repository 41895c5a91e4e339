package com.valnotra.reader.epub.di

import com.valnotra.reader.domain.logs.LogcatLogsProvider
import com.valnotra.reader.domain.logs.LogsProvider
import com.valnotra.reader.epub.core.EpubCryptoProvider
import com.valnotra.reader.epub.core.EpubDefaultCryptoProvider
import o.TextToSpeechHolder
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * What the EPUB classes inject and no other module provides: the event log of the reader's web
 * views, the crypto of unprotected books and the text-to-speech engine the reader speaks with.
 */
val readerEpubModule = module {
    single<LogsProvider> { LogcatLogsProvider() }
    single<EpubCryptoProvider> { EpubDefaultCryptoProvider() }
    single { TextToSpeechHolder(androidContext()) }
}
