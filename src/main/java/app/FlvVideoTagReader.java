/*
 * Parses FLV video tags that carry H.264. readHeader accepts only codec id 7 and records the frame
 * type for the payload step. In readPayload, the first packet of type 0 is parsed as decoder
 * configuration, which publishes the track format and fixes the NAL length-field size. After that,
 * type 1 packets are rewritten from length-prefixed NAL units into start-code-prefixed sample
 * data. Samples are only written after the format, and the first committed sample must be a
 * keyframe.
 */
package app;

final class FlvVideoTagReader extends FlvTagReader {
    private boolean formatWritten;
    private int lengthFieldSize;
    private boolean sampleWritten;
    private int frameType;
    private final ParsableBuffer startCodeBuffer;
    private final ParsableBuffer lengthBuffer;

    public FlvVideoTagReader(SampleSink secondReference) {
        super(secondReference);
        // Rewound and written as four bytes ahead of every NAL unit.
        startCodeBuffer = new ParsableBuffer(NalUnits.START_CODE);
        // Holds each NAL length field right-aligned so that readInt can decode sizes of one to
        // four bytes.
        lengthBuffer = new ParsableBuffer(4);
    }

    @Override
    protected final boolean readHeader(ParsableBuffer secondReference) throws FlvTagReader.FormatNotSupportedException {
        secondReference.requireBytes(1);
        int header = secondReference.data[secondReference.position++] & 255;
        // The high nibble is the frame type and the low nibble is the codec; for example, header
        // 0x17 gives frame type 1 and codec 7.
        int frameType = (header >> 4) & 15;
        int codecId = header & 15;
        if (codecId == 7) {
            this.frameType = frameType;
            // The result is false only for frame type 5.
            return frameType != 5;
        }
        throw new FlvTagReader.FormatNotSupportedException("Video format not supported: ".concat(String.valueOf(codecId)));
    }

    @Override
    protected final boolean readPayload(ParsableBuffer secondReference, long timeUs) throws MediaParseException {
        int keyframeFlag;
        secondReference.requireBytes(1);
        int packetType = secondReference.data[secondReference.position++] & 255;
        // The three bytes are read one at a time. The high byte is shifted to the top and
        // arithmetic-shifted down to sign-extend, so bytes FF FF FE give -2.
        secondReference.requireBytes(3);
        byte[] bytes = secondReference.data;
        int start = secondReference.position;
        byte high = bytes[start];
        secondReference.position = start + 1;
        byte middle = bytes[start + 1];
        secondReference.position = start + 2;
        byte low = bytes[start + 2];
        secondReference.position = start + 3;
        // Signed 24-bit composition time offset, in milliseconds
        long compositionTime = ((middle & 255) << 8) | ((high & 255) << 24 >> 8) | (low & 255);
        if (packetType == 0 && !this.formatWritten) {
            // Copies everything left in the tag into its own buffer so the configuration parser
            // sees exactly the config bytes.
            ParsableBuffer secondReference2 = new ParsableBuffer(new byte[Math.max(secondReference.limit - secondReference.position, 0)]);
            byte[] configData = secondReference2.data;
            int remaining = Math.max(secondReference.limit - secondReference.position, 0);
            secondReference.requireBytes(remaining);
            System.arraycopy(secondReference.data, secondReference.position, configData, 0, remaining);
            secondReference.position += remaining;
            AvcDecoderConfig config = AvcDecoderConfig.parse(secondReference2);
            // Every later NAL length field is read with this size.
            this.lengthFieldSize = config.lengthFieldSize;
            TrackFormat.Builder builder = new TrackFormat.Builder();
            builder.containerMimeType = MimeTypeUtil.normalize("video/x-flv");
            builder.sampleMimeType = MimeTypeUtil.normalize("video/avc");
            builder.initializationData = config.initializationData;
            builder.width = config.width;
            builder.height = config.height;
            builder.pixelAspectRatio = config.pixelAspectRatio;
            builder.codecs = config.codecs;
            TrackFormat format = new TrackFormat(builder, (byte) 0);
            output.setFormat(format);
            this.formatWritten = true;
            // A config packet never produces a sample. A second type 0 packet after the format is
            // written is ignored.
            return false;
        } else if (packetType == 1 && this.formatWritten) {
            if (frameType == 1) {
                keyframeFlag = 1;
            } else {
                keyframeFlag = 0;
            }
            // Until one sample has been committed, non-keyframes are dropped so output starts at a
            // keyframe.
            if (this.sampleWritten || keyframeFlag != 0) {
                byte[] lengthBytes = lengthBuffer.data;
                // Only the top three bytes are zeroed. Each copy below rewrites the same
                // right-aligned bytes, so the zeros stay. For example, with size 2 and bytes 01 00
                // the buffer reads 00 00 01 00, which is 256.
                lengthBytes[0] = 0;
                lengthBytes[1] = 0;
                lengthBytes[2] = 0;
                // Length fields shorter than 4 bytes are right-aligned in the buffer
                int lengthOffset = 4 - this.lengthFieldSize;
                int sampleSize = 0;
                while (Math.max(secondReference.limit - secondReference.position, 0) > 0) {
                    byte[] lengthData = lengthBuffer.data;
                    int fieldSize = this.lengthFieldSize;
                    secondReference.requireBytes(fieldSize);
                    System.arraycopy(secondReference.data, secondReference.position, lengthData, lengthOffset, fieldSize);
                    secondReference.position += fieldSize;
                    lengthBuffer.setPosition(0);
                    int nalUnitLength = lengthBuffer.readInt();
                    // A negative value can occur only with a four-byte field whose top bit is set.
                    if (nalUnitLength < 0) {
                        throw new IllegalStateException("Top bit not zero: ".concat(String.valueOf(nalUnitLength)));
                    }
                    startCodeBuffer.setPosition(0);
                    // Each NAL adds four start-code bytes to the sample size; for example, units
                    // of 100 and 20 bytes give 128.
                    sampleSize = sampleSize + 4 + nalUnitLength;
                    output.writeSampleData(startCodeBuffer, 4);
                    output.writeSampleData(secondReference, nalUnitLength);
                }
                // The composition offset is in milliseconds and timeUs is in microseconds, so the
                // offset is scaled by 1000 before it is added.
                output.commitSample(timeUs + (compositionTime * 1000), keyframeFlag, sampleSize, 0, null);
                this.sampleWritten = true;
                return true;
            }
            return false;
        }
        return false;
    }
}
