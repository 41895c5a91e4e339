/*
 * Four outcome values: success, fail, reset and error. No Gson names are declared, so Gson uses
 * the constant names themselves.
 */
package com.valnotra.reader.domain.model.book;

public enum ResultType {
    SUCCESS,
    FAIL,
    RESET,
    ERROR
}
