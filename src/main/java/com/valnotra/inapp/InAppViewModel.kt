/*
 * Decides whether to show a review prompt by chaining LiveData sources on reviewPromptEvent: user
 * settings, then reading time, then the reading count. Each source is removed as soon as its value
 * is handled, and the answer is posted once as a SingleEvent. checkReviewPrompt stores the loaded
 * settings in currentSettings, so saveReviewPromptTime has an effect only after a check has
 * received settings.
 */
package com.valnotra.inapp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.user.UserSettings
import com.valnotra.reader.domain.usecase.book.readingtime.GetReadingTimeUseCase
import com.valnotra.reader.domain.usecase.book.readingtime.GetReadingsUseCase
import com.valnotra.reader.domain.usecase.user.GetUserSettingsUseCase
import com.valnotra.reader.domain.usecase.user.UpdateUserSettingsUseCase
import kotlinx.coroutines.launch
import java.util.Calendar
import o.BaseViewModel
import app.AppDispatchers

internal class InAppViewModel(
    internal val dispatchers: AppDispatchers,
    private val getUserSettingsUseCase: GetUserSettingsUseCase,
    private val updateUserSettingsUseCase: UpdateUserSettingsUseCase,
    private val readingTimeUseCase: GetReadingTimeUseCase,
    private val readingsUseCase: GetReadingsUseCase
) : BaseViewModel() {

    private val settingsLiveData = MediatorLiveData<UserSettings?>()
    val reviewPromptEvent = MediatorLiveData<SingleEvent<Boolean>>()

    private var currentSettings: UserSettings? = null

    /**
     * Only the first non-null settings are forwarded, and the source is dropped then. Null
     * emissions are ignored and leave the source attached.
     */
    private fun launchSettingsLoad() = viewModelScope.launch(dispatchers.main) {
        val settingsLiveData: LiveData<UserSettings?> = getUserSettingsUseCase()
        this@InAppViewModel.settingsLiveData.addSource(settingsLiveData) { settings ->
            if (settings != null) {
                this@InAppViewModel.settingsLiveData.removeSource(settingsLiveData)
                this@InAppViewModel.settingsLiveData.postValue(settings)
            }
        }
    }

    fun checkReviewPrompt() = viewModelScope.launch {
        launchSettingsLoad()
        // Removing the source first keeps later settings emissions from starting the chain again.
        reviewPromptEvent.addSource(settingsLiveData) { settings ->
            reviewPromptEvent.removeSource(settingsLiveData)
            currentSettings = settings
            val lastRequestDate = settings?.lastReviewPromptAt
            // Prompt at most once every 90 days
            if (lastRequestDate != null) {
                val last90Days = 90L
                val currentDate = Calendar.getInstance().timeInMillis
                val timeAfterReviewRequest = currentDate - lastRequestDate

                // Whole days are found by integer division of milliseconds by 86,400,000. For
                // example, 89.9 days ago gives 89, which is below 90, so the result is false.
                // Exactly 90 days gives 90, so the check goes on.
                if (timeAfterReviewRequest / (1000 * 60 * 60 * 24) < last90Days) {
                    postReviewPrompt(false)
                    return@addSource
                }
            }

            val readingTimeLiveData = readingTimeUseCase().asLiveData()
            reviewPromptEvent.addSource(readingTimeLiveData) { minutes ->
                reviewPromptEvent.removeSource(readingTimeLiveData)
                // A null value, or one below 600, posts false without querying readings.
                if (minutes != null && minutes >= 600) {
                    val readLiveData = readingsUseCase().asLiveData()
                    reviewPromptEvent.addSource(readLiveData) { books ->
                        reviewPromptEvent.removeSource(readLiveData)
                        // True only for a count of 3 or more; a count of 2 gives false.
                        postReviewPrompt(books != null && books >= 3)
                    }
                } else {
                    postReviewPrompt(false)
                }
            }
        }
    }

    fun saveReviewPromptTime() = viewModelScope.launch {
        // The cached settings object is changed in place by apply and then handed to the update
        // use case.
        currentSettings?.let { settings ->
            updateUserSettingsUseCase(
                settings.apply { lastReviewPromptAt = System.currentTimeMillis() }
            )
        }
    }

    private fun postReviewPrompt(state: Boolean) {
        // postValue can be called from any thread. If it is called twice before the main thread
        // dispatches, only the last value is delivered.
        reviewPromptEvent.postValue(SingleEvent(state))
    }
}
