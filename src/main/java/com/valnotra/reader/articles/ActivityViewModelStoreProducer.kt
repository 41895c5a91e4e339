/*
 * Returns the activity's ViewModelStore whenever invoked, reading the property fresh on each call.
 */
package com.valnotra.reader.articles

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
