/*
 * Fills the given list as a SAX parser walks encryption.xml: each EncryptedData start appends a
 * new item, and the method and cipher reference elements that follow fill its fields until the
 * EncryptedData end clears the cursor.
 */
package com.valnotra.reader.epub.core

import org.xml.sax.Attributes
import org.xml.sax.helpers.DefaultHandler

/**
 * SAX handler for META-INF/encryption.xml: one EpubEncryptedItem per EncryptedData, with its
 * EncryptionMethod algorithm and CipherReference URI.
 */
class EpubEncryptionContentHandler(private val encryptedItems: ArrayList<EpubEncryptedItem>) : DefaultHandler() {
    private var currentItem: EpubEncryptedItem? = null

    override fun startElement(uri: String?, localName: String, qName: String?, attributes: Attributes?) {
        // Items are appended on open, so one lacking an EncryptionMethod or CipherReference still
        // appears; elements outside EncryptedData find currentItem null and are dropped.
        when (localName) {
            "EncryptedData" -> currentItem = EpubEncryptedItem().also { encryptedItems.add(it) }
            "EncryptionMethod" -> attributes?.getValue("Algorithm")?.let {
                currentItem?.algorithm = EpubEncAlgorithm.Companion.parse(it)
            }
            "CipherReference" -> currentItem?.cipherData = EpubCipherData(attributes?.getValue("URI"))
        }
    }

    override fun endElement(uri: String?, localName: String, qName: String?) {
        if (localName == "EncryptedData") currentItem = null
    }
}
