/*
 * Backs SessionProvider with one private SharedPreferences file named "session"; the mode, theme,
 * download tracker and pending refreshes are plain fields, and the version and device id come from
 * the constructor.
 */
package com.valnotra.reader.domain.session

import android.content.Context
import android.os.Build
import com.valnotra.reader.bookshelf.RefreshEvent
import o.ThemeConfig
import shared.BookDownloadManager

/**
 * Keeps the auth token, the user id and name in the app's preferences; the mode and the display flags
 * last as long as the process.
 */
class SessionProviderImpl(context: Context, private val version: String, private val deviceId: String) : SessionProvider {

    private val preferences = context.getSharedPreferences("session", Context.MODE_PRIVATE)

    override var connectionMode = ConnectionMode.ONLINE

    override var downloadTracker: BookDownloadManager? = null

    override val pendingRefreshes: MutableSet<RefreshEvent> = LinkedHashSet()

    /**
     * Starts as ThemeConfig(false, false, true); only applyTheme can replace it.
     */
    override var settings = ThemeConfig(false, false, true)
        private set

    override fun applyTheme(themeConfig: ThemeConfig) {
        settings = themeConfig
    }

    override fun getAuthToken(): String? = preferences.getString(KEY_TOKEN, null)

    /**
     * A null token clears the key, so getAuthToken then returns null; apply writes asynchronously.
     */
    override fun saveToken(token: String?) = preferences.edit().putString(KEY_TOKEN, token).apply()

    /**
     * A missing key reads as 0 and any value not above 0 gives null, so saveUserId(0) reads back
     * as no user.
     */
    override fun currentUserId(): Long? = preferences.getLong(KEY_USER_ID, 0L).takeIf { it > 0L }

    override fun saveUserId(userId: Long) = preferences.edit().putLong(KEY_USER_ID, userId).apply()

    override fun getUserName(): String? = preferences.getString(KEY_USER_NAME, null)

    override fun saveUserName(name: String?) = preferences.edit().putString(KEY_USER_NAME, name).apply()

    override fun getDeviceId() = deviceId

    override fun version() = version

    /**
     * Copy and clear run under this instance's lock, so a refresh added under the same lock lands
     * in this result or the next.
     */
    @Synchronized
    override fun takePendingRefreshes(): Set<RefreshEvent> = pendingRefreshes.toSet().also { pendingRefreshes.clear() }

    override fun getUserAgentInfo() = "ValnotraReader/$version (Android ${Build.VERSION.RELEASE}; ${Build.MANUFACTURER} ${Build.MODEL})"

    private companion object {
        const val KEY_TOKEN = "auth_token"
        const val KEY_USER_ID = "user_id"
        const val KEY_USER_NAME = "user_name"
    }
}
