/*
 * Reads and writes id-tagged fields in an Android Parcel. On write, beginField reserves a length
 * slot and writes the id, and closeField later fills that slot with the field's byte size. On
 * read, seekField hops from header to header by those sizes until it reaches the wanted id.
 * Sub-streams share the parcel and caches but are bounded to the current field, and values go
 * straight to the parcel's primitive calls, so reads must follow write order.
 */
package o;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.SparseIntArray;

import java.lang.reflect.Method;

public final class ParcelStream extends BaseParcelStream {
    private final int dataEnd;
    private final int dataStart;
    /**
     * Id of the field being written, -1 when none has been opened; closeField uses it to find the
     * slot to patch.
     */
    private int currentTag;
    /**
     * Id from the last header read by seekField, -1 before any header is read.
     */
    private int readTag;
    private final Parcel parcel;
    /**
     * Read cursor: offset of the next field header, moved on by each field's recorded size.
     */
    private int position;
    private final String prefix;
    /**
     * Maps each written field id to the parcel offset of its length slot.
     */
    private final SparseIntArray positions;

    private ParcelStream(Parcel parcel, int start, int end, String prefix, CacheMap<String, Method> readCache, CacheMap<String, Method> writeCache, CacheMap<String, Class> classCache) {
        super(readCache, writeCache, classCache);
        this.positions = new SparseIntArray();
        this.currentTag = -1;
        this.readTag = -1;
        this.parcel = parcel;
        this.dataStart = start;
        this.dataEnd = end;
        this.position = start;
        this.prefix = prefix;
    }

    public ParcelStream(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new CacheMap(), new CacheMap(), new CacheMap());
    }

    @Override // o.BaseParcelStream
    public final boolean seekField(int fieldId) {
        // Each header is a size that covers the header itself, then the id. The loop stops true on
        // a match, or false once the current tag's decimal string sorts above the wanted id's;
        // e.g. tag 3 against 20 compares "3" with "20" and gives up. After a header is read the
        // parcel sits just past it, so on a match the caller reads the value next.
        while (true) {
            int current = this.position;
            int end = this.dataEnd;
            if (current < end) {
                int tag = this.readTag;
                if (tag == fieldId) {
                    return true;
                }
                if (String.valueOf(tag).compareTo(String.valueOf(fieldId)) > 0) {
                    return false;
                }
                this.parcel.setDataPosition(this.position);
                int readInt = this.parcel.readInt();
                this.readTag = this.parcel.readInt();
                this.position += readInt;
            } else {
                return this.readTag == fieldId;
            }
        }
    }

    @Override // o.BaseParcelStream
    public final void beginField(int fieldId) {
        // Closing any open field first patches its length before a new zero placeholder length and
        // the id are written.
        closeField();
        this.currentTag = fieldId;
        this.positions.put(fieldId, this.parcel.dataPosition());
        this.parcel.writeInt(0);
        this.parcel.writeInt(fieldId);
    }

    @Override // o.BaseParcelStream
    public final void closeField() {
        int tag = this.currentTag;
        if (tag >= 0) {
            int start = this.positions.get(tag);
            int dataPosition = this.parcel.dataPosition();
            this.parcel.setDataPosition(start);
            // The size counts from the length slot to the current end, header included; e.g. a
            // slot at 100 and an end at 120 store 20, and the cursor is then restored so writing
            // continues after the field.
            this.parcel.writeInt(dataPosition - start);
            this.parcel.setDataPosition(dataPosition);
        }
    }

    @Override // o.BaseParcelStream
    protected final BaseParcelStream createSubStream() {
        Parcel parcel = this.parcel;
        int dataPosition = parcel.dataPosition();
        int end = this.position;
        // The sub-stream reads from the current parcel position up to the parent's next header, or
        // to the parent's data end if the parent's cursor is still at its start; the prefix gains
        // two spaces per level.
        if (end == this.dataStart) {
            end = this.dataEnd;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(this.prefix);
        sb.append("  ");
        return new ParcelStream(parcel, dataPosition, end, sb.toString(), readMethodCache, writeMethodCache, classCache);
    }

    @Override // o.BaseParcelStream
    public final void writeBytes(byte[] bytes) {
        if (bytes != null) {
            this.parcel.writeInt(bytes.length);
            this.parcel.writeByteArray(bytes);
            return;
        }
        // Null is written as length -1, which readBytes turns back into null; otherwise the length
        // comes first so readBytes can size its buffer.
        this.parcel.writeInt(-1);
    }

    @Override // o.BaseParcelStream
    public final void writeInt(int value) {
        this.parcel.writeInt(value);
    }

    @Override // o.BaseParcelStream
    public final void writeString(String value) {
        this.parcel.writeString(value);
    }

    @Override // o.BaseParcelStream
    public final void writeParcelable(Parcelable parcelable) {
        this.parcel.writeParcelable(parcelable, 0);
    }

    @Override // o.BaseParcelStream
    public final void writeBoolean(boolean value) {
        // Booleans travel as an int, 1 or 0; readBoolean treats any nonzero value as true.
        this.parcel.writeInt(value ? 1 : 0);
    }

    @Override // o.BaseParcelStream
    protected final void writeCharSequence(CharSequence charSequence) {
        TextUtils.writeToParcel(charSequence, this.parcel, 0);
    }

    @Override // o.BaseParcelStream
    protected final CharSequence readCharSequence() {
        return TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(this.parcel);
    }

    @Override // o.BaseParcelStream
    public final int readInt() {
        return this.parcel.readInt();
    }

    @Override // o.BaseParcelStream
    public final String readString() {
        return this.parcel.readString();
    }

    @Override // o.BaseParcelStream
    public final byte[] readBytes() {
        int length = this.parcel.readInt();
        if (length < 0) {
            return null;
        }
        byte[] bytes = new byte[length];
        this.parcel.readByteArray(bytes);
        return bytes;
    }

    @Override // o.BaseParcelStream
    public final <T extends Parcelable> T readParcelable() {
        // This class's class loader resolves the Parcelable's creator.
        return (T) this.parcel.readParcelable(getClass().getClassLoader());
    }

    @Override // o.BaseParcelStream
    public final boolean readBoolean() {
        return this.parcel.readInt() != 0;
    }
}
