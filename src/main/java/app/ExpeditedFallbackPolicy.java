/*
 * Enumerates two fallback choices: run the request as non-expedited work, or drop it.
 */
package app;

public enum ExpeditedFallbackPolicy {
    RUN_AS_NON_EXPEDITED_WORK_REQUEST,
    DROP_WORK_REQUEST
}
