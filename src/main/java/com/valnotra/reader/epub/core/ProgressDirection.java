/*
 * Progress directions: left to right, right to left, or DEFAULT, without data.
 */
package com.valnotra.reader.epub.core;

public enum ProgressDirection {
    LTR,
    RTL,
    DEFAULT,
}
