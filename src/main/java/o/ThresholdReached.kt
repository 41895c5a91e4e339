/*
 * Runs the owner's threshold-reached callback once on each call, passing no arguments.
 */
package o

internal suspend fun thresholdReached(owner: PageLoader) {
    owner.onThresholdReached.invoke()
}
