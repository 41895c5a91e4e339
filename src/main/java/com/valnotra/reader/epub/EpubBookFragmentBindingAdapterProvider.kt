package com.valnotra.reader.epub

import android.content.ComponentCallbacks
import common.EpubBindingAdapter
import o.accessgetBookRepositoryp
import o.findUpdatedBookByUploadId

// Resolves the injected [EpubBindingAdapter] from the scope of [callbacks].
class EpubBookFragmentBindingAdapterProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: accessgetBookRepositoryp?,
    private val parameters: (() -> Any?)?,
) : Function0<EpubBindingAdapter> {
    /**
     * Nothing is cached here; every call repeats the lookup, passing a null qualifier or null
     * parameters on as given.
     */
    override fun invoke(): EpubBindingAdapter =
        findUpdatedBookByUploadId.asBinder(callbacks).asBinder(EpubBindingAdapter::class, qualifier, parameters)
}
