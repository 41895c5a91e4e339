/*
 * Lists two syntax levels, PROTO2 and PROTO3, with no extra data.
 */
package o;

public enum Syntax {
    PROTO2,
    PROTO3
}
