/*
 * Handles only requests whose source is a KeyedSource. It builds a key from the source and the
 * request, asks RequestPlanner for a plan, and then either returns the planned value at once or
 * launches the remaining steps in its own scope. That scope combines a handler that drops uncaught
 * exceptions, the defaults, the caller's context and a ChildJob built from the caller's Job.
 */
package o

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

public class RequestRunner(
    private val options: RunnerOptions = RunnerOptions(),
    context: CoroutineContext = EmptyCoroutineContext,
) {

    /**
     * With plus, later elements replace earlier ones that have the same key, so a handler in the
     * caller's context overrides the silent one.
     */
    private val scope =
        CoroutineScope(exceptionHandler.plus(CoroutineDefaults.context()).plus(context).plus(ChildJob(
            context[Job])))

    public fun execute(
        request: Request,
        spec: LengthSpec,
        onReady: (Outcome.Ready) -> Unit,
        loader: (Request) -> Any,
    ): Outcome? {
        return when (request.source()) {
            is KeyedSource -> {
                val plan = RequestPlanner.plan(
                    RequestKeys.create(
                        (request.source() as KeyedSource).key(),
                        request.parameters(),
                        request.extras()
                    ),
                    request,
                    options,
                    spec,
                    loader
                )
                val steps = plan.steps
                val value = plan.value

                // Null steps means the plan already has its result, so Ready is returned and
                // onReady is not called here.
                if (steps == null) {
                    Outcome.Ready(value)
                } else {
                    val pending = PendingRequest(steps, value, request, options, onReady, spec)
                    // UNDISPATCHED starts pending.run() on the calling thread and runs it up to
                    // its first suspension before Running is returned.
                    scope.launch(start = CoroutineStart.UNDISPATCHED) { pending.run() }
                    Outcome.Running(pending)
                }
            }
            else -> null
        }
    }

    companion object {
        init {
            // Created once when the class is loaded; the instance is not kept.
            RequestKeys()
        }

        /**
         * Failures in launched requests reach this handler unless the caller supplied another one,
         * and are dropped.
         */
        private val exceptionHandler = object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler) {
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                // Silently ignoring unhandled exception
            }
        }
    }
}
