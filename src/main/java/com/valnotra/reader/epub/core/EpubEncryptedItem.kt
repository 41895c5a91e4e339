/*
 * Pairs an encryption algorithm, NONE by default, with its cipher data.
 */
package com.valnotra.reader.epub.core

data class EpubEncryptedItem(
    var algorithm: EpubEncAlgorithm = EpubEncAlgorithm.NONE,
    var cipherData: EpubCipherData = EpubCipherData()
)
