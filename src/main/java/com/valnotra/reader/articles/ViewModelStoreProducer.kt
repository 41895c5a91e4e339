/*
 * Public function object that returns the activity's current ViewModelStore on every invocation.
 */
package com.valnotra.reader.articles

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProducer(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
