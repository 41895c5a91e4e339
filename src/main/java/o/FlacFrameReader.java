/*
 * Checks that the bytes at the reader's position form a FLAC frame header that agrees with the
 * stream's metadata. checkFrameHeader first reads the 32-bit field word and then the coded number
 * through readSampleNumber. It then reads any extra block-size bytes through blockSizeFromCode,
 * then any sample-rate bytes and the CRC-8 byte, in the order they sit in the header. On success
 * the reader sits just past the CRC byte and the holder has the frame's first sample number.
 */
package o;

public final class FlacFrameReader {

    public static final class SampleNumberHolder {
        public long sampleNumber;
    }

    public static boolean checkFrameHeader(ByteReader reader, StreamInfo streamInfo, int min, SampleNumberHolder sampleNumberHolder) {
        int readUnit;
        int frameStart = reader.position;
        long header = reader.readUnsignedInt();
        long syncCode = header >>> 16;
        // The upper 16 bits must equal the sync value passed in as min, and the lowest of them
        // marks a variable block size.
        if (syncCode != min) {
            return false;
        }
        boolean variableBlockSize = (1 & syncCode) == 1;
        int blockSizeCode = (int) ((header >> 12) & 15);
        int sampleRateCode = (int) ((header >> 8) & 15);
        int channelAssignment = (int) ((header >> 4) & 15);
        int sampleSizeCode = (int) ((header >> 1) & 7);
        // Reserved bit, must be zero.
        if ((header & 1) == 1) {
            // From here on, min no longer holds the sync value and is reused as the reserved-bit
            // flag.
            min = 1;
        } else {
            min = 0;
        }
        // Channel codes 0-7 give the channel count minus one, codes 8-10 need a two-channel
        // stream, and codes 11-15 fail. A sample size code of 0 is always accepted.
        if (!(channelAssignment <= 7 ? channelAssignment == streamInfo.channels - 1 : channelAssignment <= 10 && streamInfo.channels == 2) || !((sampleSizeCode == 0 || sampleSizeCode == streamInfo.bitsPerSampleCode) && min == 0 && readSampleNumber(reader, streamInfo, variableBlockSize, sampleNumberHolder))) {
            return false;
        }
        long sampleNumber = sampleNumberHolder.sampleNumber;
        int blockSizeFromCode = blockSizeFromCode(reader, blockSizeCode);
        // Only the last frame of a stream may be shorter than the minimum block size.
        if (streamInfo.totalSamples != 0 && sampleNumber + blockSizeFromCode < streamInfo.totalSamples) {
            readUnit = 0;
        } else {
            readUnit = 1;
        }
        if (blockSizeFromCode != -1 && (readUnit != 0 || blockSizeFromCode >= streamInfo.minBlockSize) && blockSizeFromCode <= streamInfo.maxBlockSize) {
            int sampleRate = streamInfo.sampleRate;
            // Code 0 takes the rate from stream info, and codes 1-11 must match the stream's code.
            // Code 12 is one byte in kHz, 13 is two bytes in Hz, 14 is two bytes in tens of Hz,
            // and 15 is rejected.
            if (sampleRateCode != 0) {
                if (sampleRateCode <= 11) {
                    if (sampleRateCode != streamInfo.sampleRateCode) {
                        return false;
                    }
                } else if (sampleRateCode == 12) {
                    reader.ensureAvailable(1);
                    if ((reader.data[reader.position++] & 255) * 1000 != sampleRate) {
                        return false;
                    }
                } else if (sampleRateCode <= 14) {
                    int codedSampleRate = reader.readUnsignedShort();
                    if (sampleRateCode == 14) {
                        codedSampleRate *= 10;
                    }
                    if (codedSampleRate != sampleRate) {
                        return false;
                    }
                } else {
                    return false;
                }
            }
            reader.ensureAvailable(1);
            int crc = reader.data[reader.position] & 255;
            reader.position++;
            int headerEnd = reader.position;
            // The CRC-8 covers the header bytes from frameStart up to, but not including, the CRC
            // byte.
            if (crc == ChecksumUtil.crc8(reader.data, frameStart, headerEnd - 1, 0)) {
                // The subframe byte is checked only when the data already holds it, and the
                // position is not moved past it.
                if (Math.max(reader.limit - reader.position, 0) != 0) {
                    reader.ensureAvailable(1);
                    byte firstSubframeByte = reader.data[reader.position];
                    // The top bit of a subframe header must be zero, and the type sits in the next
                    // six bits.
                    if ((firstSubframeByte & 128) != 0) {
                        return false;
                    }
                    int subframeType = (firstSubframeByte & 0x7e) >> 1;
                    // Types 2-7 and 13-31 are reserved.
                    if (subframeType >= 2 && subframeType <= 7 || subframeType >= 13 && subframeType <= 31) {
                        LogUtil.warn("FlacFrameReader", "Ignoring frame where first subframe has a reserved type: " + String.valueOf(subframeType));
                        return false;
                    }
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Codes 6 and 7 consume one or two bytes. E.g. code 3 gives 576 << 1 = 1152, and code 10 gives
     * 256 << 2 = 1024.
     */
    public static int blockSizeFromCode(ByteReader reader, int blockSizeCode) {
        int shift;
        switch (blockSizeCode) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                shift = blockSizeCode - 2;
                return 576 << shift;
            case 6:
                reader.ensureAvailable(1);
                int value = reader.data[reader.position] & 255;
                reader.position++;
                return value + 1;
            case 7:
                return reader.readUnsignedShort() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                shift = blockSizeCode - 8;
                return 256 << shift;
            default:
                return -1;
        }
    }

    public static boolean readSampleNumber(ByteReader reader, StreamInfo streamInfo, boolean variableBlockSize, SampleNumberHolder sampleNumberHolder) {
        long value;
        try {
            value = reader.readCodedLong();
        } catch (NumberFormatException unused) {
            return false;
        }
        // With a fixed block size the header holds the frame number, not the sample number.
        if (!variableBlockSize) {
            // E.g. frame 10 with maxBlockSize 4096 gives sample 40960.
            value *= streamInfo.maxBlockSize;
        }
        if (streamInfo.totalSamples == 0 || value <= streamInfo.totalSamples) {
            sampleNumberHolder.sampleNumber = value;
            return true;
        }
        return false;
    }
}
