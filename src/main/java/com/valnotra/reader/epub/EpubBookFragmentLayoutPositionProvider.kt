package com.valnotra.reader.epub

import android.content.ComponentCallbacks
import common.LayoutPosition
import o.accessgetBookRepositoryp
import o.findUpdatedBookByUploadId

// Resolves the injected [LayoutPosition] from the scope of [callbacks].
class EpubBookFragmentLayoutPositionProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: accessgetBookRepositoryp?,
    private val parameters: (() -> Any?)?,
) : Function0<LayoutPosition> {
    /**
     * Nothing is cached here; every call repeats the lookup, passing a null qualifier or null
     * parameters on as given.
     */
    override fun invoke(): LayoutPosition =
        findUpdatedBookByUploadId.asBinder(callbacks).asBinder(LayoutPosition::class, qualifier, parameters)
}
