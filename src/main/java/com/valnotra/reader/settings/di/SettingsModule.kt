package com.valnotra.reader.settings.di

import com.valnotra.reader.settings.SettingsViewModel
import o.BillingClientViewModel
import o.BillingViewModel
import o.LogSink
import o.ShakeLogSink
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The account and settings screens' view models (HomeActivity and the screens of its drawer share
 * the activity's SettingsViewModel).
 */
val settingsModule = module {
    viewModel {
        SettingsViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    viewModel { BillingViewModel() }
    factory { BillingClientViewModel(androidContext()) }
    // The logs collector the drawer's Logs item exports (one for the app: it keeps what was logged).
    single<LogSink> { ShakeLogSink() }
}
