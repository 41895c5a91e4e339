/*
 * Runs one paged load and passes the result to onSuccess, reporting any other failure as an error
 * event.
 */
package o

import android.os.Parcelable
import kotlin.coroutines.cancellation.CancellationException
import com.valnotra.common.utils.SingleEvent
import com.valnotra.reader.domain.model.PagedData

internal class LaunchPagingAsyncBlock<T : Parcelable>(
    private val execute: suspend () -> PagedData<T>,
    private val onSuccess: (PagedData<T>) -> Unit,
    private val owner: BaseViewModel,
) {
    suspend fun run() {
        try {
            onSuccess(execute())
        } catch (e: CancellationException) {
            // Rethrown so cancellation ends the coroutine instead of posting an error.
            throw e
        } catch (e: Exception) {
            owner._errorMessage.postValue(SingleEvent(e.message))
        }
    }
}
