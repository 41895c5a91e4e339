package o

import com.valnotra.common.utils.SingleEvent

internal class LaunchPagingAsyncBlock<T>(
    private val execute: suspend () -> PagedResult<T>,
    private val onSuccess: (PagedResult<T>) -> Unit,
    private val owner: BaseViewModel,
) {
    suspend fun run() {
        // Failures from execute or onSuccess become an error event whose message may be null.
        // postValue works from any thread.
        try {
            onSuccess(execute())
        } catch (e: Exception) {
            owner._errorMessage.postValue(SingleEvent(e.message))
        }
    }
}
