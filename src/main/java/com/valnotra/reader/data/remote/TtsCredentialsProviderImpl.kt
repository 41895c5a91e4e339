/*
 * Caches text-to-speech credentials fetched from TtsDatasource and hands them to callers.
 * getCredentials returns the cached value while TtsCredentials.needsRefresh says it is still
 * usable, and otherwise fetches; refreshCredentials always fetches. Both run under one mutex, so
 * fetches never overlap and the cache is written only inside the lock.
 */
package com.valnotra.reader.data.remote

import com.valnotra.reader.data.remote.datasource.TtsDatasource
import com.valnotra.reader.domain.model.response.TtsCredentialsResponse
import java.time.Instant
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logcat.LogPriority
import o.TtsCredentials
import o.TtsCredentialsProvider
import logcat.logcat

class TtsCredentialsProviderImpl(
    private val ttsDatasource: TtsDatasource
) : TtsCredentialsProvider {

    /**
     * A caller that waits on this lock behind a fetch then sees the newly cached credentials
     * instead of starting another request.
     */
    private val mutex: Mutex = Mutex()
    private var cachedCredentials: TtsCredentials? = null

    override suspend fun getCredentials(): TtsCredentials? {
        return mutex.withLock {
            val cached = cachedCredentials
            if (cached != null && !TtsCredentials.needsRefresh(cached)) {
                cached
            } else {
                fetchCredentials()
            }
        }
    }

    /**
     * Skips the freshness check, so the caller gets new credentials even when the cached ones have
     * not yet reached their expiry time.
     */
    override suspend fun refreshCredentials(): TtsCredentials? {
        return mutex.withLock {
            fetchCredentials()
        }
    }

    private suspend fun fetchCredentials(): TtsCredentials? {
        try {
            val response = ttsDatasource.getTtsCredentials()
            if (response.isSuccessful) {
                val body: TtsCredentialsResponse? = response.body()
                if (body != null) {
                    val expiresAt = parseExpiresAt(body.expiresAt)
                    cachedCredentials = TtsCredentials(
                        body.url,
                        body.token,
                        body.previewToken,
                        expiresAt
                    )
                    return cachedCredentials
                }
                // A successful response with no body returns null, and any earlier cached
                // credentials stay in place.
                return null
            } else {
                logcat(LogPriority.DEBUG) {
                    "Failed to fetch credentials: ${response.code()}"
                }
                return null
            }
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates; the generic catch below would
            // otherwise swallow it and return null.
            throw e
        } catch (e: Exception) {
            logcat(LogPriority.DEBUG) { "Exception fetching credentials: ${e.message}" }
            // Failures leave the cache unchanged, so the next getCredentials call tries again if
            // the cached credentials need a refresh.
            return null
        }
    }

    // Unparseable dates yield 0, so the credentials count as expired
    private fun parseExpiresAt(isoDateStr: String): Long {
        return try {
            val instant = Instant.parse(isoDateStr)
            instant.toEpochMilli()
        } catch (e: Exception) {
            0L
        }
    }
}
