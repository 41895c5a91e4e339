/*
 * Provider that fetches a setWindowInsets from a scope on every invocation. The scope is picked
 * anew on each call, and the stored tag and paramsHolder are passed along.
 */
package com.valnotra.reader.epub.core

import o.EditorInfoCompat
import o.onOptionsItemSelected
import o.onPrimaryNavigationFragmentChanged
import o.requireArguments
import o.setLongClickable
import o.setWindowInsets

private class InjectSetWindowInsets(
    private val component: onOptionsItemSelected,
    private val tag: requireArguments?,
    private val paramsHolder: setLongClickable?) : () -> setWindowInsets {

    override operator fun invoke(): setWindowInsets {
        // use the component's own scope when it has one, otherwise the root scope
        val scope = if (component is onPrimaryNavigationFragmentChanged) component.asInterface() else component.getKoin().getDefaultImpl.e1
        // tag and paramsHolder are forwarded unchanged, nulls included, and the result is returned
        // as setWindowInsets.
        return scope.e1(EditorInfoCompat.asBinder(setWindowInsets::class.java), this.tag, this.paramsHolder)
    }
}
