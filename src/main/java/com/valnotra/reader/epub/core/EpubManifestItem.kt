package com.valnotra.reader.epub.core

import com.valnotra.reader.epub.core.utils.UtilsKt.getValueIgnoreCase
import org.xml.sax.Attributes

/**
 * One OPF manifest item. href is the path from the zip root; the spine fields (index,
 * indexInParent, properties, linear) are filled when an itemref points at the item.
 */
class EpubManifestItem(hrefProvider: EpubHrefProvider, attributes: Attributes) {
    val id: String? = getValueIgnoreCase(attributes, "id")
    val href: String = hrefProvider.toAbsolutePath(getValueIgnoreCase(attributes, "href"))
    val mediaType: String = getValueIgnoreCase(attributes, "media-type").orEmpty()
    val mediaOverlayId: String? = getValueIgnoreCase(attributes, "media-overlay")

    /** The manifest item's own properties, such as "nav" or "cover-image". */
    val itemProperties: String? = getValueIgnoreCase(attributes, "properties")

    var index: Int = -1
    var indexInParent: Int = -1
    /** The itemref's properties, such as "page-spread-left". */
    var properties: String? = null
    var linear: String? = null

    fun noLinear(): Boolean = linear == "no"

    /** The CFI step to this spine item: the spine's step in the package, then the itemref's, as "/6/4[id]". */
    fun cfiPath(): String = "/${(indexInParent + 1) * 2}/${(index + 1) * 2}[$id]"

    fun hasProperty(property: String): Boolean =
        itemProperties?.split(" ")?.contains(property) == true

    override fun toString(): String = "EpubManifestItem(id=$id, href=$href, mediaType=$mediaType, index=$index)"
}
