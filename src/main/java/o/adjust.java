/*
 * Two completion levels: fully complete, or complete at the source.
 */
package o;

public enum adjust {
    FULLY_COMPLETE,
    SOURCE_COMPLETE
}
