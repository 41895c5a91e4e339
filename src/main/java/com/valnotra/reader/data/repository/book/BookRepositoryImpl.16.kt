package com.valnotra.reader.data.repository.book

import com.valnotra.reader.data.local.dao.user.UserDao
import com.valnotra.reader.domain.repository.book.BookRepository
import javax.inject.Inject
import shared.CrashReporter

class BookRepositoryImpl @Inject constructor(
    private val userDao: UserDao,
    private val crashlyticsProvider: CrashReporter,
) : BookRepository {

    // Cached id of the current user; filled on the first lookup
    private var cachedUserId: Long? = null

    suspend fun currentUserId(): Long? {
        // Null is never cached, so lookups repeat until a user exists; a found id then stays for
        // this instance's lifetime.
        if (cachedUserId != null) return cachedUserId
        // An empty current-user list yields null.
        val id = userDao.getCurrentUser().firstOrNull()?.userId
        cachedUserId = id
        return cachedUserId
    }

    /** Logs a message through the crash reporter, tagged with this class. */
    private fun logEvent(msg: String) = crashlyticsProvider.log(javaClass, msg)

}
