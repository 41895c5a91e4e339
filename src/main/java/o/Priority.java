/*
 * Three priority levels whose ordinals follow declaration order, DEFAULT first and HIGHEST last.
 */
package o;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST;
}
