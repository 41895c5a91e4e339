/*
 * Checks when InAppViewModel asks for a store review by driving it with in-memory repositories for
 * user settings and reading totals. The ask helper builds a fresh view model for each case and
 * observes its reviewPromptEvent. It then calls checkReviewPrompt and drains the Robolectric main
 * looper. Only when a prompt was emitted does it also call saveReviewPromptTime, so the Settings
 * fake records the new timestamp. Each case runs in that same order, and the test compares the
 * emitted flag and the saved settings against the minutes, books and days rule.
 */
package com.valnotra.inapp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.AppDispatchers
import com.valnotra.reader.domain.model.Resource
import com.valnotra.reader.domain.model.SyncStatus
import com.valnotra.reader.domain.model.book.Book
import com.valnotra.reader.domain.model.user.UserSettings
import com.valnotra.reader.domain.repository.SettingsRepository
import com.valnotra.reader.domain.repository.book.BookReadingTimeRepository
import com.valnotra.reader.domain.usecase.book.readingtime.GetReadingTimeUseCase
import com.valnotra.reader.domain.usecase.book.readingtime.GetReadingsUseCase
import com.valnotra.reader.domain.usecase.user.GetUserSettingsUseCase
import com.valnotra.reader.domain.usecase.user.UpdateUserSettingsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class InAppReviewTest {
    /**
     * Stops any Koin context left running after each test, so it cannot carry over into the next
     * one.
     */
    @After fun tearDown() { stopKoin() }

    /**
     * In-memory SettingsRepository: observers get a LiveData already holding the given settings,
     * and updateUserSettings keeps the last written value in saved so the test can read what the
     * view model stored.
     */
    private class Settings(val settings: UserSettings) : SettingsRepository {
        var saved: UserSettings? = null
        override suspend fun addUserSettings(settings: UserSettings) = settings
        override suspend fun getUserSettingsObservable(): LiveData<UserSettings?> = MutableLiveData(settings)
        override suspend fun updateUserSettings(settings: UserSettings) { saved = settings }
    }

    /**
     * Reading totals fixed at construction: getReadingTime and getReadings each emit one value,
     * null included. The add, get and sync methods for single books throw, so any call to them
     * fails the test.
     */
    private class Readings(val minutes: Long?, val books: Int?) : BookReadingTimeRepository {
        override suspend fun addBookReadingTime(book: Book, readingTime: Int): LiveData<Resource<Unit>> = throw UnsupportedOperationException()
        override fun getBookReadingTime(book: Book, status: SyncStatus): Flow<Int?> = throw UnsupportedOperationException()
        override fun getReadingTime(): Flow<Long?> = flowOf(minutes)
        override fun getReadings(): Flow<Int?> = flowOf(books)
        override suspend fun syncBookReadingTime(book: Book, readingTime: Int): LiveData<Resource<Unit>> = throw UnsupportedOperationException()
        override suspend fun deleteBookReadingTime(book: Book, status: SyncStatus) {}
    }

    /**
     * Returns the flag emitted for one case (null if no event arrived) and the settings fake,
     * whose saved field is set only when that flag was true.
     */
    private fun ask(lastPrompt: Long?, minutes: Long?, books: Int?): Pair<Boolean?, Settings> {
        val settings = Settings(UserSettings(lastReviewPromptAt = lastPrompt))
        val readings = Readings(minutes, books)
        // Both dispatchers handed to AppDispatchers are Dispatchers.Main, so the view model's
        // coroutines run on the main looper that the helper idles.
        val model = InAppViewModel(AppDispatchers(Dispatchers.Main, Dispatchers.Main), GetUserSettingsUseCase(settings),
            UpdateUserSettingsUseCase(settings), GetReadingTimeUseCase(readings), GetReadingsUseCase(readings))
        var asked: Boolean? = null
        // getContentIfNotHandled hands the event's content out once; observeForever needs no
        // lifecycle owner.
        model.reviewPromptEvent.observeForever { asked = it.getContentIfNotHandled() }
        model.checkReviewPrompt()
        // Runs the queued main-looper work; before this the event has not been delivered and asked
        // is still null.
        ShadowLooper.idleMainLooper()
        if (asked == true) {
            model.saveReviewPromptTime()
            ShadowLooper.idleMainLooper()
        }
        return asked to settings
    }

    /** A review is asked for after 600 minutes and 3 books read, at most once in 90 days. */
    @Test
    fun reviewIsAskedOnlyWhenItsRuleHolds() {
        val (asked, settings) = ask(null, 600L, 3)
        assertEquals(true, asked)
        // saved is non-null only after the true branch in ask, where the view model wrote settings
        // carrying a prompt time.
        assertEquals(true, settings.saved?.lastReviewPromptAt != null)

        // One day in milliseconds: 24 * 60 * 60 * 1000 = 86,400,000.
        val day = 24L * 60 * 60 * 1000
        // A prompt 89 days ago is still inside the 90-day window, so there is none now; 91 days
        // ago is past it.
        assertEquals(false, ask(System.currentTimeMillis() - 89 * day, 600L, 3).first)
        assertEquals(true, ask(System.currentTimeMillis() - 91 * day, 600L, 3).first)
        // One minute or one book short of the thresholds is enough to suppress the prompt, and
        // null totals count as not reached.
        assertEquals(false, ask(null, 599L, 3).first)
        assertEquals(false, ask(null, 600L, 2).first)
        assertEquals(false, ask(null, null, null).first)
    }
}
