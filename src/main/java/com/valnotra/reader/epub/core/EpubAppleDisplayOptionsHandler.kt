/*
 * Fills the given list as a SAX parser walks the XML: a platform start appends an item, an
 * option's start and end build one option and add it to the open item, and each end tag resets its
 * cursor.
 */
package com.valnotra.reader.epub.core

import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

/**
 * SAX handler for META-INF/com.apple.ibooks.display-options.xml: one EpubDisplayOptionItem per
 * platform element, holding its known options and their text values.
 */
class EpubAppleDisplayOptionsHandler(private val displayOptionsItems: ArrayList<EpubDisplayOptionItem>) : DefaultHandler() {
    private var currentItem: EpubDisplayOptionItem? = null
    private var currentOption: EpubPlatformOptionItem? = null
    private val content = StringBuilder()

    override fun startElement(uri: String?, localName: String, qName: String?, attributes: Attributes?) {
        // Clearing on every start tag keeps earlier text out of the next option's value.
        content.setLength(0)
        // An unknown option name leaves currentOption null, so its end adds nothing; an option
        // outside a platform is dropped too.
        when (localName) {
            "platform" -> currentItem = EpubDisplayOptionItem(attributes?.getValue("name"), arrayListOf())
                .also { displayOptionsItems.add(it) }
            "option" -> currentOption = attributes?.getValue("name")?.let { name ->
                EpubDisplayOptionType.Companion.parse(name)?.let { EpubPlatformOptionItem(it) }
            }
        }
    }

    override fun characters(ch: CharArray, start: Int, length: Int) {
        content.append(ch, start, length)
    }

    override fun endElement(uri: String?, localName: String, qName: String?) {
        when (localName) {
            "option" -> currentOption?.let {
                // Trimmed because whitespace around the value also arrives through characters().
                it.optionValue = content.toString().trim()
                currentItem?.options?.add(it)
                currentOption = null
            }
            "platform" -> currentItem = null
        }
    }
}
