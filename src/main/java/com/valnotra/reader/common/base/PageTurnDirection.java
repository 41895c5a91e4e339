package com.valnotra.reader.common.base;

/**
 * Which way a page turn goes: START back towards the beginning of the book, END forward.
 */
public enum PageTurnDirection {
    START,
    END
}
