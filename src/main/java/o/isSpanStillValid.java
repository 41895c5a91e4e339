/*
 * Keeps written bytes in a singly linked chain of Segment objects, each covering an absolute byte
 * range from startOffset up to endOffset, with a span taken from allocator.asInterface(). Writers
 * call bytesAvailable to get room in writeSegment, fill it, then call advance. Readers use
 * readSampleData to copy a sample out by absolute offset, walking the chain from a given segment.
 * discard hands fully consumed leading segments back to the allocator. firstSegment, readSegment
 * and writeSegment all start on one empty segment at offset 0 and only move forward along next.
 */
package o;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;

final class isSpanStillValid {
    /**
     * Absolute count of bytes committed through advance; it stays within writeSegment's range,
     * because the pointer moves on as soon as the count reaches endOffset.
     */
    long totalBytesWritten;
    final DisplayCutoutCompatApi30Impl allocator;
    final int allocationLength;
    final FileProvider scratch;
    Segment firstSegment;
    Segment readSegment;
    Segment writeSegment;

    public isSpanStillValid(DisplayCutoutCompatApi30Impl allocator) {
        this.allocator = allocator;
        this.allocationLength = allocator.asInterface();
        this.scratch = new FileProvider(32);
        Segment segment = new Segment(0L, this.allocationLength);
        this.firstSegment = segment;
        this.readSegment = segment;
        this.writeSegment = segment;
    }

    /**
     * Chain node whose data is null until bytesAvailable assigns an allocation, and is set back to
     * null when discard releases it.
     */
    static final class Segment implements DisplayCutoutCompatApi30Impl.getDefaultImpl {
        public Segment next;
        public long endOffset;
        public long startOffset;
        public getAbsoluteGravity data;

        public Segment(long j, int i) {
            init(j, i);
        }

        public final void init(long j, int i) {
            // Only a segment without data may have its range reset; otherwise
            // IllegalStateException is thrown.
            if (this.data != null) {
                throw new IllegalStateException();
            }
            this.startOffset = j;
            // For example, j = 64 and i = 64 give a range of 64 up to 128, which excludes 128.
            this.endOffset = j + ((long) i);
        }

        public final getAbsoluteGravity onTransact() {
            return this.data;
        }

        public final DisplayCutoutCompatApi30Impl.getDefaultImpl getDefaultImpl() {
            // Returns null both at the end of the chain and for the empty segment that
            // bytesAvailable keeps appended after the allocated ones.
            Segment segment = this.next;
            if (segment == null || segment.data == null) {
                return null;
            }
            return segment;
        }
    }

    public final void discard(long j) {
        // A value of -1 leaves the chain untouched. Otherwise, every leading segment whose
        // endOffset is at or below j is released. For example, with segments 0-64 and 64-128 and j
        // = 64, only the first is released.
        if (j != -1) {
            while (j >= this.firstSegment.endOffset) {
                this.allocator.asBinder(this.firstSegment.data);
                Segment segment = this.firstSegment;
                // Clearing data and next detaches the released node from both its allocation and
                // the chain.
                segment.data = null;
                Segment segment2 = segment.next;
                segment.next = null;
                this.firstSegment = segment2;
            }
            // If readSegment was one of the released nodes, it is moved up to the new first
            // segment so reads do not start from returned memory.
            if (this.readSegment.startOffset < this.firstSegment.startOffset) {
                this.readSegment = this.firstSegment;
            }
        }
    }

    final int bytesAvailable(int i) {
        // Allocates lazily: an empty write segment gets an allocation, and a fresh empty segment
        // starting at its endOffset is appended, so advance can always step to next.
        if (this.writeSegment.data == null) {
            Segment segment = this.writeSegment;
            getAbsoluteGravity data = this.allocator.onTransact();
            Segment segment2 = new Segment(this.writeSegment.endOffset, this.allocationLength);
            segment.data = data;
            segment.next = segment2;
        }
        // Caps i by the room left in the segment. For example, a segment ending at 128 with 120
        // bytes written gives min(10, 8) = 8.
        return Math.min(i, (int) (this.writeSegment.endOffset - this.totalBytesWritten));
    }

    final void advance(int i) {
        long j = (long) i;
        this.totalBytesWritten += j;
        // i must not exceed the last bytesAvailable result, because the step to next happens only
        // when the total lands exactly on endOffset.
        if (this.totalBytesWritten == this.writeSegment.endOffset) {
            this.writeSegment = this.writeSegment.next;
        }
    }

    /**
     * Consumes the sample at asinterface.offset with size asinterface.asBinder, moving both past
     * each header it reads. It returns the segment where copying stopped so the next read can
     * resume there instead of walking from the start.
     */
    static Segment readSampleData(Segment segment, readFamily readfamily, onRequestSendAccessibilityEvent.asInterface asinterface, FileProvider fileProvider) {
        if (readfamily.getDefaultImpl()) {
            long j = asinterface.offset;
            int i = 1;
            fileProvider.onTransact(1);
            segment = copyToArray(segment, j, fileProvider.asInterface, 1);
            j++;
            // The first byte holds a flag in its top bit (a subsample table follows) and the IV
            // size in its low seven bits. For example, 0x88 means a table follows and the IV is 8
            // bytes.
            boolean z = (fileProvider.asInterface[0] & 128) != 0;
            int i2 = fileProvider.asInterface[0] & Byte.MAX_VALUE;
            onStateChanged onstatechanged = readfamily.cryptoInfo;
            // The 16-byte IV array is reused and zeroed, so a shorter IV sits at its start with
            // zero padding after it.
            if (onstatechanged.getDefaultImpl == null) {
                onstatechanged.getDefaultImpl = new byte[16];
            } else {
                Arrays.fill(onstatechanged.getDefaultImpl, (byte) 0);
            }
            segment = copyToArray(segment, j, onstatechanged.getDefaultImpl, i2);
            j += (long) i2;
            if (z) {
                fileProvider.onTransact(2);
                segment = copyToArray(segment, j, fileProvider.asInterface, 2);
                j += 2;
                // The subsample count is read from the two bytes just copied; without the flag,
                // exactly one subsample is assumed.
                i = fileProvider.MediaSessionCompatQueueItem();
            }
            int[] iArr = onstatechanged.write;
            // The existing clear and encrypted count arrays are reused when they are large enough,
            // and replaced otherwise.
            if (iArr == null || iArr.length < i) {
                iArr = new int[i];
            }
            int[] iArr2 = onstatechanged.IconCompatParcelizer;
            if (iArr2 == null || iArr2.length < i) {
                iArr2 = new int[i];
            }
            if (z) {
                // Each table entry is six bytes: a clear count read by
                // MediaSessionCompatQueueItem() and an encrypted count read by onTransact(). For
                // example, 2 subsamples read 12 bytes.
                fileProvider.onTransact(i * 6);
                segment = copyToArray(segment, j, fileProvider.asInterface, i * 6);
                j += (long) (i * 6);
                fileProvider.asBinder(0);
                for (int k = 0; k < i; k++) {
                    iArr[k] = fileProvider.MediaSessionCompatQueueItem();
                    int onTransact = fileProvider.onTransact();
                    // A negative encrypted count aborts the read with IllegalStateException.
                    if (onTransact >= 0) {
                        iArr2[k] = onTransact;
                    } else {
                        throw new IllegalStateException("Top bit not zero: " + onTransact);
                    }
                }
            } else {
                iArr[0] = 0;
                // With a single subsample nothing is clear, and the encrypted size is the sample
                // size minus the header bytes read so far. For example, size 100 with an 8-byte IV
                // gives 100 - 9 = 91.
                iArr2[0] = asinterface.asBinder - ((int) (j - asinterface.offset));
            }
            getOnReceiveContentMimeTypes.CryptoData cryptoData = removeTrailingSlash.asBinder(asinterface.onTransact);
            byte[] bArr = cryptoData.key;
            byte[] bArr2 = onstatechanged.getDefaultImpl;
            int mode = cryptoData.asInterface;
            int i3 = cryptoData.getDefaultImpl;
            int i4 = cryptoData.onTransact;
            // The results are written both to onstatechanged's own fields and to its onTransact
            // object.
            onstatechanged.AudioAttributesCompatParcelizer = i;
            onstatechanged.write = iArr;
            onstatechanged.IconCompatParcelizer = iArr2;
            onstatechanged.asInterface = bArr;
            onstatechanged.getDefaultImpl = bArr2;
            onstatechanged.read = mode;
            onstatechanged.asBinder = i3;
            onstatechanged.clearBlocks = i4;
            onstatechanged.onTransact.numSubSamples = i;
            onstatechanged.onTransact.numBytesOfClearData = iArr;
            onstatechanged.onTransact.numBytesOfEncryptedData = iArr2;
            onstatechanged.onTransact.key = bArr;
            onstatechanged.onTransact.iv = bArr2;
            onstatechanged.onTransact.mode = mode;
            ((onStateChanged.asInterface) null).onTransact(onstatechanged.RemoteActionCompatParcelizer, i3, i4);
            // The header is removed from the sample. With the 0x88 example and 2 subsamples, 1 + 8
            // + 2 + 12 = 23 bytes, so offset grows by 23 and size shrinks by 23.
            int consumed = (int) (j - asinterface.offset);
            asinterface.offset += (long) consumed;
            asinterface.asBinder -= consumed;
        }
        // When the 1 << 28 bit of readfamily.asBinder is set, the remaining data is read in three
        // parts: a 4-byte length, then that many bytes into readfamily.onTransact, then the rest
        // into readfamily.asInterface.
        if ((readfamily.asBinder & 268435456) == 268435456) {
            fileProvider.onTransact(4);
            segment = copyToArray(segment, asinterface.offset, fileProvider.asInterface, 4);
            int length = fileProvider.onTransact();
            // A negative length aborts with IllegalStateException before offset or size is
            // changed.
            if (length >= 0) {
                asinterface.offset += 4;
                asinterface.asBinder -= 4;
                readfamily.getDefaultImpl(length);
                segment = copyToBuffer(segment, asinterface.offset, readfamily.onTransact, length);
                asinterface.offset += (long) length;
                asinterface.asBinder -= length;
                int remaining = asinterface.asBinder;
                // The second buffer is reallocated only when it is missing or smaller than what
                // remains; otherwise it is cleared and reused.
                if (readfamily.asInterface == null || readfamily.asInterface.capacity() < remaining) {
                    readfamily.asInterface = ByteBuffer.allocate(remaining);
                    return copyToBuffer(segment, asinterface.offset, readfamily.asInterface, asinterface.asBinder);
                }
                ((Buffer) readfamily.asInterface).clear();
                return copyToBuffer(segment, asinterface.offset, readfamily.asInterface, asinterface.asBinder);
            }
            throw new IllegalStateException("Top bit not zero: " + length);
        }
        // Without that bit, the whole remaining size goes into readfamily.onTransact.
        readfamily.getDefaultImpl(asinterface.asBinder);
        return copyToBuffer(segment, asinterface.offset, readfamily.onTransact, asinterface.asBinder);
    }

    /**
     * First skips segments ending at or before j. It then copies i bytes chunk by chunk from each
     * segment's array asInterface, at j - startOffset plus the allocation offset onTransact, and
     * steps to next when a chunk reaches the segment end. For example, segments 0-64 and 64-128
     * with j = 60 and i = 10 copy 4 bytes, then 6.
     */
    private static Segment copyToBuffer(Segment segment, long j, ByteBuffer byteBuffer, int i) {
        while (j >= segment.endOffset) {
            segment = segment.next;
        }
        while (i > 0) {
            int min = Math.min(i, (int) (segment.endOffset - j));
            byteBuffer.put(segment.data.asInterface, ((int) (j - segment.startOffset)) + segment.data.onTransact, min);
            i -= min;
            j += (long) min;
            if (j == segment.endOffset) {
                segment = segment.next;
            }
        }
        return segment;
    }

    /**
     * Walks the chain the same way as copyToBuffer, but writes into bArr from index 0, with i3
     * tracking the destination index.
     */
    private static Segment copyToArray(Segment segment, long j, byte[] bArr, int i) {
        while (j >= segment.endOffset) {
            segment = segment.next;
        }
        int i2 = i;
        int i3 = 0;
        while (i2 > 0) {
            int min = Math.min(i2, (int) (segment.endOffset - j));
            System.arraycopy(segment.data.asInterface, ((int) (j - segment.startOffset)) + segment.data.onTransact, bArr, i3, min);
            i3 += min;
            i2 -= min;
            j += (long) min;
            if (j == segment.endOffset) {
                segment = segment.next;
            }
        }
        return segment;
    }
}
