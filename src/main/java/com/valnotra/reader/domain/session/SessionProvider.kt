package com.valnotra.reader.domain.session

import o.ThemeConfig
import shared.BookDownloadManager

/**
 * The signed-in session: who the user is, how the app talks to the server and how it is shown.
 */
interface SessionProvider {
    // ONLINE reads the server, OFFLINE only what is stored on the device
    var connectionMode: ConnectionMode
    val settings: ThemeConfig
    // The home screen's book downloads, set while it is shown
    var downloadTracker: BookDownloadManager?

    fun applyTheme(themeConfig: ThemeConfig)
    fun getAuthToken(): String?
    fun saveToken(token: String?)
    fun currentUserId(): Long?
    fun saveUserId(userId: Long)
    fun getDeviceId(): String
    fun version(): String
    fun getUserAgentInfo(): String
}
