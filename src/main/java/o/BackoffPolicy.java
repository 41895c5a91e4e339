/*
 * Lists two backoff policies, exponential and linear, as enum constants.
 */
package o;

public enum BackoffPolicy {
    EXPONENTIAL,

    LINEAR
}
