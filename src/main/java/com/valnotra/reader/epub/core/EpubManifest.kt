/*
 * Stores manifest items in insertion order and finds the first one by id, href, media type or
 * manifest property, returning null when none match.
 */
package com.valnotra.reader.epub.core

/**
 * The OPF manifest items in document order.
 */
class EpubManifest {
    private val items = arrayListOf<EpubManifestItem>()

    fun add(item: EpubManifestItem) {
        items.add(item)
    }

    fun clear() = items.clear()

    fun findById(id: String): EpubManifestItem? = items.firstOrNull { it.id == id }

    fun findItemByHref(href: String): EpubManifestItem? = items.firstOrNull { it.href == href }

    /**
     * Compared with href as is, so a resource name must be in the same zip-root form.
     */
    fun findByResourceName(resourceName: String): EpubManifestItem? = findItemByHref(resourceName)

    fun findByMediaType(mediaType: String): EpubManifestItem? = items.firstOrNull { it.mediaType == mediaType }

    fun findByProperties(property: String): EpubManifestItem? = items.firstOrNull { it.hasProperty(property) }
}
