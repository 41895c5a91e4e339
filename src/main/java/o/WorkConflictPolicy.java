/*
 * Four policy constants; declaration order fixes ordinal() from 0 for REPLACE to 3 for
 * APPEND_OR_REPLACE.
 */
package o;

public enum WorkConflictPolicy {
    REPLACE,
    KEEP,
    APPEND,
    APPEND_OR_REPLACE
}
