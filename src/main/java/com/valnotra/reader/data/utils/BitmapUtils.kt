/*
 * Encodes a bitmap as lossless PNG bytes in memory; the quality value 100 has no effect on PNG.
 */
package com.valnotra.reader.data.utils

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/** The bitmap encoded as PNG. */
fun Bitmap.bitmapToPngBytes(): ByteArray {
    val stream = ByteArrayOutputStream()
    compress(Bitmap.CompressFormat.PNG, 100, stream)
    return stream.toByteArray()
}
