/*
 * Joins the blobs in column 0 of every cursor row into one byte array, in row order.
 */
package o;

import android.database.Cursor;

import java.util.ArrayList;

public final class ScanQRCodeFragment1 implements showToast.Function {

    @Override
    public final Object transform(Object obj) {
        Cursor cursor = (Cursor) obj;
        ArrayList arrayList = new ArrayList();
        int i = 0;
        while (cursor.moveToNext()) {
            byte[] blob = cursor.getBlob(0);
            arrayList.add(blob);
            i += blob.length;
        }
        // Collecting the chunks and summing their lengths first lets the result be allocated once.
        // For example, chunks of 3 and 2 bytes give a 5-byte array with the second chunk at offset
        // 3, and an empty cursor gives a zero-length array.
        byte[] bArr = new byte[i];
        int size = arrayList.size();
        int i2 = 0;
        for (int i3 = 0; i3 < size; i3++) {
            Object obj2 = arrayList.get(i3);
            int i4 = i2 + 0;
            byte[] bArr2 = (byte[]) obj2;
            System.arraycopy(bArr2, 0, bArr, i4, bArr2.length);
            i2 = i4 + bArr2.length;
        }
        return bArr;
    }
}
