package com.valnotra.reader.domain.session

import com.valnotra.reader.bookshelf.RefreshEvent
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
    // Bookshelf parts to rebuild when home is shown next (added under the session's lock)
    val pendingRefreshes: MutableSet<RefreshEvent>

    fun applyTheme(themeConfig: ThemeConfig)
    fun getAuthToken(): String?
    fun saveToken(token: String?)
    fun currentUserId(): Long?
    fun saveUserId(userId: Long)
    // The signed-in user's full name, as the profile last gave it
    fun getUserName(): String?
    fun saveUserName(name: String?)
    fun getDeviceId(): String
    fun version(): String
    fun getUserAgentInfo(): String
    // The pending refreshes, emptied
    fun takePendingRefreshes(): Set<RefreshEvent>
}
