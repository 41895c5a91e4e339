/*
 * Walks a buffer of SEI messages and forwards selected caption payloads to every output.
 * consumeSeiMessages reads each message's type and size and checks the header of type-4 messages
 * that are at least 8 bytes long. It calls consumeCaptionPayload for those that pass, then jumps
 * to the message's end however much was read. consumeCaptionPayload writes the same run of 3-byte
 * entries to each output and marks it as one sample at time j.
 */
package o;

public final class ScrollFeedbackProviderCompatScrollFeedbackProviderBaseImpl {

    public static void consumeSeiMessages(long j, FileProvider fileProvider, getOnReceiveContentMimeTypes[] getonreceivecontentmimetypesArr) {
        while (true) {
            // The loop stops once one or zero bytes remain in the buffer.
            int i = fileProvider.limit - fileProvider.position;
            int i1 = 0;
            if (Math.max(i, 0) <= 1) {
                return;
            }
            int i2 = 0;
            int i3;
            // Type and size share one encoding: bytes are summed while each byte is 255, so FF 05
            // gives 260 and 06 gives 6. Running out of data gives -1.
            do {
                if (Math.max(fileProvider.limit - fileProvider.position, 0) == 0) {
                    i2 = -1;
                    break;
                }
                fileProvider.ensureReadable(1);
                i3 = fileProvider.data[fileProvider.position++] & 255;
                i2 += i3;
            } while (i3 == 255);
            int i4 = 0;
            int i5;
            do {
                if (Math.max(fileProvider.limit - fileProvider.position, 0) == 0) {
                    i4 = -1;
                    break;
                }
                fileProvider.ensureReadable(1);
                i5 = fileProvider.data[fileProvider.position++] & 255;
                i4 += i5;
            } while (i5 == 255);
            // The payload end is fixed here, before the header reads below move the position, so
            // setPosition at the bottom always lands just after this message.
            int i6 = fileProvider.position + i4;
            // A size of -1, or one larger than what remains, sends the parser to the limit and so
            // ends the loop. A type of -1 also lands here, because the size read that follows
            // finds no data.
            if (i4 != -1 && i4 <= Math.max(fileProvider.limit - fileProvider.position, 0)) {
                if (i2 == 4 && i4 >= 8) {
                    fileProvider.ensureReadable(1);
                    int i7 = fileProvider.data[fileProvider.position++] & 255;
                    int i8 = fileProvider.readUnsignedShort();
                    int i9 = i8 == 49 ? fileProvider.readInt() : 0;
                    fileProvider.ensureReadable(1);
                    int i10 = fileProvider.data[fileProvider.position++] & 255;
                    if (i8 == 47) {
                        fileProvider.setPosition(fileProvider.position + 1);
                    }
                    int i11;
                    // Only the exact combination of 181, then 49 or 47, then 3 qualifies; for 49
                    // the 4-byte identifier must also match.
                    if (i7 == 181 && (i8 == 49 || i8 == 47) && i10 == 3) {
                        i11 = 1;
                    } else {
                        i11 = 0;
                    }
                    if (i8 == 49) {
                        // 1195456820 is the ASCII identifier "GA94"
                        if (i9 == 1195456820) {
                            i1 = 1;
                        }
                        i11 &= i1;
                    }
                    if (i11 != 0) {
                        consumeCaptionPayload(j, fileProvider, getonreceivecontentmimetypesArr);
                    }
                }
            } else {
                startForegroundService.info("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                i6 = fileProvider.limit;
            }
            fileProvider.setPosition(i6);
        }
    }

    public static void consumeCaptionPayload(long j, FileProvider fileProvider, getOnReceiveContentMimeTypes[] getonreceivecontentmimetypesArr) {
        fileProvider.ensureReadable(1);
        int i = fileProvider.data[fileProvider.position] & 255;
        fileProvider.position++;
        // Bit 0x40 must be set, and the low 5 bits give the entry count, so 0x45 means 5 entries
        // or 15 bytes. Without the bit, nothing is written.
        if ((i & 64) != 0) {
            fileProvider.setPosition(fileProvider.position + 1);
            int i2 = i & 31;
            int i3 = i2 * 3;
            int i4 = fileProvider.position;
            int length = getonreceivecontentmimetypesArr.length;
            for (int i5 = 0; i5 < length; i5++) {
                getOnReceiveContentMimeTypes getonreceivecontentmimetypes = getonreceivecontentmimetypesArr[i5];
                // Rewinding to the same start for each output gives every output an identical copy
                // of the bytes.
                fileProvider.setPosition(i4);
                getonreceivecontentmimetypes.sampleData(fileProvider, i3);
                // This check runs after sampleData, so the current output has already received the
                // bytes when the exception is thrown.
                if (j == -9223372036854775807L) {
                    throw new IllegalStateException();
                }
                getonreceivecontentmimetypes.sampleMetadata(j, 1, i3, 0, null);
            }
        }
    }
}
