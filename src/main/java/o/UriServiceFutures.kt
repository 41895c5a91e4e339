/*
 * Wraps a UriService so each of its calls returns an AsyncResult instead of suspending. Each call
 * starts as a coroutine on Dispatchers.Default, and FutureAdapters wraps the resulting Deferred.
 * Instances come only from from(), which returns null when ServiceVersion.current() is below 5.
 */
package o

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

public abstract class UriServiceFutures {

    public abstract fun submitUriAsync(uri: Uri): AsyncResult<Unit>

    public abstract fun getStatusAsync(): AsyncResult<Int>

    /**
     * Private, so it can only be obtained through from().
     */
    private class Impl(private val service: UriService) : UriServiceFutures() {

        public override fun submitUriAsync(uri: Uri): AsyncResult<Unit> {
            // Each call makes its own scope and starts at once.
            return FutureAdapters.asAsyncResult(
                    CoroutineScope(Dispatchers.Default).async { service.submitUri(uri) }
               )
        }

        public override fun getStatusAsync(): AsyncResult<Int> {
            return FutureAdapters.asAsyncResult(
                    CoroutineScope(Dispatchers.Default).async {
                        service.getStatus()
                    }
                )
        }
    }

    public companion object {

        @JvmStatic
        public fun from(context: Context): UriServiceFutures? {
            // The result of this first version lookup is not used.
            ServiceVersion.current()
            // The service implementation is only used from version 5 on.
            val service: UriService? = if (ServiceVersion.current() >= 5)
                    UriService.ContextImpl(context)
                else
                    null
            // For example, when current() returns 4, service is null and from() returns null
            // rather than an Impl.
            return service?.let { Impl(it) }
        }
    }
}
