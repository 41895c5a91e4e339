/*
 * No-op callback: invoking it does nothing and returns Unit.
 */
package com.valnotra.reader.epub.core

private object SelectedTextFinishedAction : Function0<Unit> {
    override fun invoke() {
    }
}
