/*
 * Returns a fresh StoreScope on each call, built from the current activity's ViewModelStore and
 * the activity as ScopeOwner.
 */
package com.valnotra.reader.epub.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda
import o.ScopeOwner
import o.StoreScope

// Uses the hosting activity as owner of the shared view models
class `EpubReaderFragment$$special$$inlined$sharedViewModel$5`(private val fragment: Fragment) : Lambda<StoreScope>(0), Function0<StoreScope> {
    override fun invoke(): StoreScope {
        // Invoking before attachment makes requireActivity throw IllegalStateException; an
        // activity missing either interface makes the matching cast throw ClassCastException.
        val storeOwner = this.fragment.requireActivity() as ViewModelStoreOwner
        val scopeOwner = this.fragment.requireActivity() as ScopeOwner
        return StoreScope(storeOwner.viewModelStore, scopeOwner)
    }
}
