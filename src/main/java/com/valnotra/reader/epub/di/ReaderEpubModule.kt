package com.valnotra.reader.epub.di

import com.valnotra.reader.domain.logs.LogcatLogsProvider
import com.valnotra.reader.domain.logs.LogsProvider
import com.valnotra.reader.epub.core.EpubCryptoProvider
import com.valnotra.reader.epub.core.EpubDefaultCryptoProvider
import com.valnotra.reader.epub.customfonts.EpubReflowableCustomFontsViewModel
import com.valnotra.reader.epub.reflowable.settings.general.font.CustomFontsViewModel
import app.AutoReadDataHandler
import app.AutoReadProvider
import com.valnotra.autoread.PlaybackIntentFactory
import o.AutoReadPlaybackController
import o.MediaOverlaySourceFactory
import o.TtsSourceFactory
import com.valnotra.reader.epub.ui.playback.VoiceViewModel
import common.SelectVoiceViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * What the EPUB classes inject and no other module provides: the event log of the reader's web
 * views, the crypto of unprotected books, the text-to-speech engine the reader speaks with, the
 * auto-read settings, player and sources the auto-read manager takes, the voices of the playback
 * options, and the custom fonts of the settings (injected, not a shared view model).
 */
val readerEpubModule = module {
    single<LogsProvider> { LogcatLogsProvider() }
    single<EpubCryptoProvider> { EpubDefaultCryptoProvider() }
    single { AutoReadProvider(androidContext()).apply { initialize() } } bind PlaybackIntentFactory::class
    single { AutoReadDataHandler() }
    single { AutoReadPlaybackController(androidContext()) }
    single { TtsSourceFactory() }
    single { MediaOverlaySourceFactory() }
    viewModel { VoiceViewModel(get()) }
    viewModel { SelectVoiceViewModel(androidContext(), get()) }
    factory<CustomFontsViewModel> { EpubReflowableCustomFontsViewModel(get(), get(), get()) }
}
