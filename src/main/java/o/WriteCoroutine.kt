/*
 * Runs up to two rounds of a suspendable sequence for an updateVoiceButton scope. Each round gets
 * an onSuggestionsKey, launches a LaunchedJob through JobLauncher.e1 on launch, and then waits. It
 * waits for a generateConfigDelta_locale state when asBinder is set, or for a key observed through
 * onInterceptTouchEvent.onTransact otherwise. Each round ends by attaching a read-based lambda to
 * its job through onInterceptTouchEvent.access$3300. The second round runs only when the first
 * yields a non-null result and the asInterface callback is set, and it uses that result to fetch
 * its key. Locals live in the five private fields between suspensions, and label names the resume
 * point, so create must seed the scope before invokeSuspend runs.
 */
package o

/**
 * Holds the settings that do not depend on the scope: the launch scope, the onTransact function,
 * three optional callbacks and read. It passes 2 to InAppUpdateManager as its arity, and create
 * copies every setting into a new instance for each invocation.
 */
@Suppress("UNCHECKED_CAST")
internal class WriteCoroutine(
    private val launch: LaunchScope,
    private val onTransact: TriFunction<onBackInvoked, setOnFitSystemWindowsListener, measuredSize<in Unit>, Any>?,
    private val asBinder: getOnPerformSearch<setOnFitSystemWindowsListener, Unit>?,
    private val asInterface: getOnPerformSearch<setOnFitSystemWindowsListener, Unit>?,
    private val getDefaultImpl: getOnPerformSearch<setOnFitSystemWindowsListener, Unit>?,
    private val read: getOnBackInvokedDispatcher,
    completion: measuredSize<in WriteCoroutine>?
) : InAppUpdateManager(2, completion as measuredSize<Any?>?), getBook {
    /**
     * Holds firstJob at label 3, resultJob at label 5 and firstResult at label 7, and is cleared
     * at labels 4, 6 and 8.
     */
    private var AudioAttributesCompatParcelizer: Any? = null
    /**
     * Starts as the scope stored by create and is read as the button at labels 0, 1, 2, 3, 5 and
     * 7. At labels 4, 6 and 8 it holds the current LaunchedJob instead, because the button is no
     * longer needed there.
     */
    private var IconCompatParcelizer: Any? = null
    /**
     * 0 before the first call and 1 to 8 for the suspension points below; each value is set before
     * its call, so a suspension resumes in the matching branch.
     */
    private var label: Int = 0
    /**
     * Used only at label 7, to keep secondKey, and cleared at label 8.
     */
    private var RemoteActionCompatParcelizer: Any? = null
    /**
     * Holds firstJob at label 2, firstKey at 3, firstResult at 5 and 6 and secondJob at 7, and is
     * cleared at 4 and 8.
     */
    private var write: Any? = null

    // Resumes at the suspension point stored in label; a failed result is rethrown first.
    public override fun invokeSuspend(result: Any?): Any? {
        val suspended = setupSquareView.COROUTINE_SUSPENDED
        return when (label) {
            // Fresh start: the scope stored by create becomes the button.
            0 -> {
                if (result is TapZone.asBinder) {
                    throw result.asBinder
                }
                val button = IconCompatParcelizer as updateVoiceButton
                IconCompatParcelizer = button
                label = 1
                // Requests the first key, passing false, null and 3. A direct return skips
                // suspension and continues in place.
                val defaultImpl = onInterceptTouchEvent.getDefaultImpl(button, false, null, this, 3)
                if (defaultImpl === suspended) return suspended
                continueFirstStage(button, defaultImpl)
            }
            // Resumed with the first key.
            1 -> {
                val button = IconCompatParcelizer as updateVoiceButton
                if (result is TapZone.asBinder) {
                    throw result.asBinder
                }
                continueFirstStage(button, result)
            }
            // Resumed with the key observed through onTransact, which may be null.
            2 -> {
                val firstJob = write as LaunchedJob?
                val button = IconCompatParcelizer as updateVoiceButton
                if (result is TapZone.asBinder) {
                    throw result.asBinder
                }
                continueFirstResult(button, firstJob, result as onSuggestionsKey?)
            }
            // Resumed with the first round's state; firstKey and firstJob come back from their
            // fields.
            3 -> {
                val firstJob = AudioAttributesCompatParcelizer as LaunchedJob?
                val firstKey = write as onSuggestionsKey
                val button = IconCompatParcelizer as updateVoiceButton
                if (result is TapZone.asBinder) {
                    throw result.asBinder
                }
                continueFirstState(button, firstKey, firstJob, result)
            }
            // Resumed after the first round's asInterface call; only the job is needed to finish.
            4 -> {
                val firstJob = IconCompatParcelizer as LaunchedJob?
                if (result is TapZone.asBinder) {
                    throw result.asBinder
                }
                finishFirstStage(firstJob)
            }
            // Resumed with the second key, which may be null.
            5 -> {
                val resultJob = AudioAttributesCompatParcelizer as LaunchedJob?
                val firstResult = write as onSuggestionsKey
                val button = IconCompatParcelizer as updateVoiceButton
                if (result is TapZone.asBinder) {
                    throw result.asBinder
                }
                continueSecondStage(button, firstResult, resultJob, result)
            }
            // Resumed with the key observed in the second round.
            6 -> {
                val firstResult = write as onSuggestionsKey
                val secondJob = IconCompatParcelizer as LaunchedJob?
                if (result is TapZone.asBinder) {
                    throw result.asBinder
                }
                deliverSecondResult(secondJob, firstResult, result as onSuggestionsKey?)
            }
            // Resumed with the second round's state; all four slots are in use here.
            7 -> {
                val secondKey = RemoteActionCompatParcelizer as onSuggestionsKey
                val firstResult = AudioAttributesCompatParcelizer as onSuggestionsKey
                val secondJob = write as LaunchedJob?
                val button = IconCompatParcelizer as updateVoiceButton
                if (result is TapZone.asBinder) {
                    throw result.asBinder
                }
                continueSecondState(button, secondKey, firstResult, secondJob, result)
            }
            // Resumed after the second round's asInterface call.
            8 -> {
                val secondJob = IconCompatParcelizer as LaunchedJob?
                if (result is TapZone.asBinder) {
                    throw result.asBinder
                }
                finishSecondStage(secondJob)
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
    }

    /**
     * Calls asInterface() on firstKey and launches firstJob with a read-based lambda. Unless
     * onTransact equals onInterceptTouchEvent.asBinder(), it also attaches a lambda built from
     * onTransact, read and firstKey to that job.
     */
    private fun continueFirstStage(button: updateVoiceButton, value: Any?): Any? {
        val suspended = setupSquareView.COROUTINE_SUSPENDED
        val firstKey = value as onSuggestionsKey
        firstKey.asInterface()
        val firstJob: LaunchedJob? = JobLauncher.e1(
            launch, null, onInterceptTouchEvent.e1(),
            `onInterceptTouchEvent$write$2$e1`(read, null), 1
        )
        if (onTransact != onInterceptTouchEvent.asBinder()) {
            onInterceptTouchEvent.`access$3300`(
                launch, firstJob,
                `onInterceptTouchEvent$write$2$4`(onTransact, read, firstKey, null)
            )
        }
        // With asBinder set, the round waits for a state at label 3; otherwise it waits for an
        // observed key at label 2. Each branch saves exactly the fields its resume branch reads
        // back.
        if (asBinder != null) {
            IconCompatParcelizer = button
            write = firstKey
            AudioAttributesCompatParcelizer = firstJob
            label = 3
            val defaultImpl = onInterceptTouchEvent.getDefaultImpl(button, this)
            if (defaultImpl === suspended) return suspended
            return continueFirstState(button, firstKey, firstJob, defaultImpl)
        }
        IconCompatParcelizer = button
        write = firstJob
        label = 2
        val observed = onInterceptTouchEvent.onTransact(button, this)
        if (observed === suspended) return suspended
        return continueFirstResult(button, firstJob, observed as onSuggestionsKey?)
    }

    private fun continueFirstState(
        button: updateVoiceButton,
        firstKey: onSuggestionsKey,
        firstJob: LaunchedJob?,
        value: Any?
    ): Any? {
        val state = value as generateConfigDelta_locale
        // Any state other than generateConfigDelta_locale.asBinder.asInterface yields a result:
        // e1() for an onTransact state, null for an asInterface state, and getInitType() is thrown
        // for any other type. That value itself sends firstKey to asBinder and ends the round.
        if (!ValueComparer.onTransact(state, generateConfigDelta_locale.asBinder.asInterface)) {
            val firstResult: onSuggestionsKey?
            if (state is generateConfigDelta_locale.onTransact) {
                firstResult = state.e1()
            } else {
                if (state !is generateConfigDelta_locale.asInterface) {
                    throw getInitType()
                }
                firstResult = null
            }
            return continueFirstResult(button, firstJob, firstResult)
        }
        // asBinder is non-null here, because this method is reached only from the asBinder != null
        // branch or from its label 3 resume.
        asBinder!!.invoke(setOnFitSystemWindowsListener.e1(firstKey.e1()))
        // Only firstJob survives to label 4; the other slots are cleared.
        IconCompatParcelizer = firstJob
        write = null
        AudioAttributesCompatParcelizer = null
        label = 4
        if (onInterceptTouchEvent.asInterface(button, this) === setupSquareView.COROUTINE_SUSPENDED) {
            return setupSquareView.COROUTINE_SUSPENDED
        }
        return finishFirstStage(firstJob)
    }

    private fun finishFirstStage(firstJob: LaunchedJob?): Any? {
        // Ends a first round that produced no result for a second round.
        onInterceptTouchEvent.`access$3300`(launch, firstJob, `onInterceptTouchEvent$write$2$3`(read, null))
        return Unit
    }

    private fun continueFirstResult(
        button: updateVoiceButton,
        firstJob: LaunchedJob?,
        firstResult: onSuggestionsKey?
    ): Any? {
        val resultJob: LaunchedJob?
        if (firstResult == null) {
            resultJob = onInterceptTouchEvent.`access$3300`(
                launch, firstJob, `onInterceptTouchEvent$write$2$5`(read, null)
            )
        } else {
            firstResult.asInterface()
            resultJob = onInterceptTouchEvent.`access$3300`(
                launch, firstJob, `onInterceptTouchEvent$write$2$2`(read, null)
            )
        }
        // A null result ends the sequence without calling any callback.
        if (firstResult == null) {
            return Unit
        }
        // Without asInterface there is no second round, and the first result goes to
        // getDefaultImpl if it is set.
        if (asInterface == null) {
            getDefaultImpl?.invoke(setOnFitSystemWindowsListener.e1(firstResult.e1()))
            return Unit
        }
        IconCompatParcelizer = button
        write = firstResult
        AudioAttributesCompatParcelizer = resultJob
        label = 5
        // Requests the second key from the button and the first result, resuming at label 5.
        val defaultImpl = onInterceptTouchEvent.getDefaultImpl(button, firstResult, this)
        if (defaultImpl === setupSquareView.COROUTINE_SUSPENDED) return setupSquareView.COROUTINE_SUSPENDED
        return continueSecondStage(button, firstResult, resultJob, defaultImpl)
    }

    private fun continueSecondStage(
        button: updateVoiceButton,
        firstResult: onSuggestionsKey,
        resultJob: LaunchedJob?,
        value: Any?
    ): Any? {
        val suspended = setupSquareView.COROUTINE_SUSPENDED
        val secondKey = value as onSuggestionsKey?
        if (secondKey == null) {
            // A null second key falls back to reporting the first result through getDefaultImpl.
            getDefaultImpl?.invoke(setOnFitSystemWindowsListener.e1(firstResult.e1()))
            return Unit
        }
        // The second job's lambda receives resultJob, so the second round's job is tied to the
        // first round's outcome.
        val secondJob: LaunchedJob? = JobLauncher.e1(
            launch, null, onInterceptTouchEvent.e1(),
            `onInterceptTouchEvent$write$2$1`(resultJob, read, null), 1
        )
        if (onTransact != onInterceptTouchEvent.asBinder()) {
            onInterceptTouchEvent.`access$3300`(
                launch, secondJob,
                `onInterceptTouchEvent$write$2$8`(onTransact, read, secondKey, null)
            )
        }
        // Same branching as the first round, using labels 7 and 6.
        if (asBinder != null) {
            IconCompatParcelizer = button
            write = secondJob
            AudioAttributesCompatParcelizer = firstResult
            RemoteActionCompatParcelizer = secondKey
            label = 7
            val defaultImpl = onInterceptTouchEvent.getDefaultImpl(button, this)
            if (defaultImpl === suspended) return suspended
            return continueSecondState(button, secondKey, firstResult, secondJob, defaultImpl)
        }
        IconCompatParcelizer = secondJob
        write = firstResult
        AudioAttributesCompatParcelizer = null
        label = 6
        val observed = onInterceptTouchEvent.onTransact(button, this)
        if (observed === suspended) return suspended
        return deliverSecondResult(secondJob, firstResult, observed as onSuggestionsKey?)
    }

    private fun continueSecondState(
        button: updateVoiceButton,
        secondKey: onSuggestionsKey,
        firstResult: onSuggestionsKey,
        secondJob: LaunchedJob?,
        value: Any?
    ): Any? {
        val state = value as generateConfigDelta_locale
        // Works like continueFirstState: any other state yields the second key or null. The
        // asBinder.asInterface value sends secondKey to asBinder and finishes through label 8.
        if (!ValueComparer.onTransact(state, generateConfigDelta_locale.asBinder.asInterface)) {
            if (state is generateConfigDelta_locale.onTransact) {
                return deliverSecondResult(secondJob, firstResult, state.e1())
            }
            if (state !is generateConfigDelta_locale.asInterface) {
                throw getInitType()
            }
            return deliverSecondResult(secondJob, firstResult, null)
        }
        asBinder!!.invoke(setOnFitSystemWindowsListener.e1(secondKey.e1()))
        // Only secondJob survives to label 8.
        IconCompatParcelizer = secondJob
        write = null
        AudioAttributesCompatParcelizer = null
        RemoteActionCompatParcelizer = null
        label = 8
        if (onInterceptTouchEvent.asInterface(button, this) === setupSquareView.COROUTINE_SUSPENDED) {
            return setupSquareView.COROUTINE_SUSPENDED
        }
        return finishSecondStage(secondJob)
    }

    private fun finishSecondStage(secondJob: LaunchedJob?): Any? {
        // Ends a second round that took the asBinder path, attaching the last lambda to secondJob.
        onInterceptTouchEvent.`access$3300`(
            launch, secondJob, `onInterceptTouchEvent$write$2$onTransact`(read, null)
        )
        return Unit
    }

    private fun deliverSecondResult(
        secondJob: LaunchedJob?,
        firstResult: onSuggestionsKey,
        key: onSuggestionsKey?
    ): Any? {
        // A non-null key goes to asInterface; asInterface!! holds because continueFirstResult
        // returns early when asInterface is null. A null key reports the first result to
        // getDefaultImpl instead. In both branches a different lambda is attached to secondJob
        // first.
        if (key != null) {
            key.asInterface()
            onInterceptTouchEvent.`access$3300`(launch, secondJob, `onInterceptTouchEvent$write$2$9`(read, null))
            asInterface!!.invoke(setOnFitSystemWindowsListener.e1(key.e1()))
        } else {
            onInterceptTouchEvent.`access$3300`(launch, secondJob, `onInterceptTouchEvent$write$2$10`(read, null))
            getDefaultImpl?.invoke(setOnFitSystemWindowsListener.e1(firstResult.e1()))
        }
        return Unit
    }

    public override fun invoke(scope: Any?, completion: Any?): Any? {
        // Casts the scope and the continuation and starts a new instance.
        return asInterface(scope as updateVoiceButton, completion as measuredSize<in Unit>)
    }

    private fun asInterface(button: updateVoiceButton, size: measuredSize<in Unit>): Any? {
        // Runs the new instance from label 0; the call returns COROUTINE_SUSPENDED or Unit.
        return (create(button, size) as WriteCoroutine).invokeSuspend(Unit)
    }

    public override fun create(value: Any?, continuation: measuredSize<*>): measuredSize<Unit> {
        // Copies every setting into an instance bound to the given continuation, so each
        // invocation has its own label and slots.
        val httpdns = WriteCoroutine(
            launch, onTransact, asBinder, asInterface, getDefaultImpl, read,
            continuation as measuredSize<in WriteCoroutine>
        )
        // The label 0 branch reads this value back as the updateVoiceButton.
        httpdns.IconCompatParcelizer = value
        return httpdns as measuredSize<Unit>
    }
}
