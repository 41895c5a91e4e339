/*
 * Parses 32-bit MPEG audio frame headers. FrameHeader.parse, getFrameSize and getSamplesPerFrame
 * all run the same checks: the sync bits are set, the version field is not 1, the layer field is
 * not 0, the bitrate index is neither 0 nor 15, and the sample-rate index is not 3. On failure,
 * parse returns false and the static methods return -1. The version and layer fields then choose
 * the sample rate, the bitrate table and the frame-size formula.
 */
package o;

public final class MpegAudioHeaderUtil {
    /**
     * Indexed by 3 minus the layer field, so layer 3 picks the first entry and layer 1 the last.
     */
    private static final String[] MIME_TYPES = {"audio/mpeg-L1", "audio/mpeg-L2", "audio/mpeg"};
    /**
     * Base rates for version field 3; version 2 halves them and version 0 quarters them, so index
     * 0 gives 44100, 22050 or 11025.
     */
    private static final int[] SAMPLE_RATES = {44100, 48000, 32000};
    /**
     * Every bitrate table is indexed by the bitrate index minus one, because index 0 is rejected;
     * the 14 entries cover indexes 1 to 14.
     */
    private static final int[] BITRATES_MPEG1_L1 = {32000, 64000, 96000, 128000, 160000, 192000, 224000, 256000, 288000, 320000, 352000, 384000, 416000, 448000};
    private static final int[] BITRATES_2 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000, 176000, 192000, 224000, 256000};
    private static final int[] BITRATES_3 = {32000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000, 384000};
    private static final int[] BITRATES_4 = {32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 160000, 192000, 224000, 256000, 320000};
    private static final int[] BITRATES_5 = {8000, 16000, 24000, 32000, 40000, 48000, 56000, 64000, 80000, 96000, 112000, 128000, 144000, 160000};

    public static final class FrameHeader {
        public int channels;
        public int frameSize;
        public String mimeType;
        public int sampleRate;
        public int samplesPerFrame;
        public int version;
        public int bitrate;

        public FrameHeader() {
        }

        /**
         * Returns false before assigning anything, so a rejected header leaves the fields as they
         * were. Example: 0xFFFB9064 has version 3, layer 1, bitrate index 9 and sample-rate index
         * 0. It gives audio/mpeg at 44100 Hz, 128000 bit/s from BITRATES_4, and 1152 samples. Its
         * frame size is 128000*144/44100 = 417 bytes, with two channels.
         */
        public final boolean parse(int headerData) {
            if (!MpegAudioHeaderUtil.hasSyncWord(headerData)) {
                return false;
            }
            int versionId = (headerData >>> 19) & 3;
            if (versionId == 1) {
                return false;
            }
            int layer = (headerData >>> 17) & 3;
            if (layer == 0) {
                return false;
            }
            int bitrateIndex = (headerData >>> 12) & 15;
            if (bitrateIndex == 0 || bitrateIndex == 15) {
                return false;
            }
            int sampleRateIndex = (headerData >>> 10) & 3;
            if (sampleRateIndex == 3) {
                return false;
            }
            this.version = versionId;
            this.mimeType = MpegAudioHeaderUtil.MIME_TYPES[3 - layer];
            this.sampleRate = MpegAudioHeaderUtil.SAMPLE_RATES[sampleRateIndex];
            if (versionId == 2) {
                this.sampleRate /= 2;
            } else if (versionId == 0) {
                this.sampleRate /= 4;
            }
            int padding = (headerData >>> 9) & 1;
            this.samplesPerFrame = MpegAudioHeaderUtil.samplesPerFrame(versionId, layer);
            if (layer == 3) {
                // Example: version 3, bitrate index 1 and 44100 Hz give 32000 bit/s, then
                // 384000/44100 = 8, so the frame is 32 bytes without padding.
                this.bitrate = versionId == 3 ? MpegAudioHeaderUtil.BITRATES_MPEG1_L1[bitrateIndex - 1] : MpegAudioHeaderUtil.BITRATES_2[bitrateIndex - 1];
                // Layer I frame sizes are counted in 4-byte slots.
                this.frameSize = (((this.bitrate * 12) / this.sampleRate) + padding) * 4;
            } else {
                if (versionId == 3) {
                    this.bitrate = layer == 2 ? MpegAudioHeaderUtil.BITRATES_3[bitrateIndex - 1] : MpegAudioHeaderUtil.BITRATES_4[bitrateIndex - 1];
                    this.frameSize = ((this.bitrate * 144) / this.sampleRate) + padding;
                } else {
                    this.bitrate = MpegAudioHeaderUtil.BITRATES_5[bitrateIndex - 1];
                    // Versions 0 and 2 share one bitrate table, and layer field 1 uses a
                    // multiplier of 72 instead of 144.
                    this.frameSize = (((layer == 1 ? 72 : 144) * this.bitrate) / this.sampleRate) + padding;
                }
            }
            // A channel-mode field of 3 counts as one channel; every other value counts as two.
            this.channels = ((headerData >> 6) & 3) == 3 ? 1 : 2;
            return true;
        }

        public FrameHeader(FrameHeader other) {
            this.version = other.version;
            this.mimeType = other.mimeType;
            this.frameSize = other.frameSize;
            this.sampleRate = other.sampleRate;
            this.channels = other.channels;
            this.bitrate = other.bitrate;
            this.samplesPerFrame = other.samplesPerFrame;
        }
    }

    public static int getFrameSize(int headerData) {
        // The same test as hasSyncWord: the mask keeps the top 11 bits and requires all of them to
        // be set.
        if ((headerData & (-2097152)) != -2097152) {
            return -1;
        }
        int versionId = (headerData >>> 19) & 3;
        if (versionId == 1) {
            return -1;
        }
        int layer = (headerData >>> 17) & 3;
        if (layer == 0) {
            return -1;
        }
        int bitrateIndex = (headerData >>> 12) & 15;
        if (bitrateIndex == 0 || bitrateIndex == 15) {
            return -1;
        }
        int sampleRateIndex = (headerData >>> 10) & 3;
        if (sampleRateIndex == 3) {
            return -1;
        }
        int sampleRate = SAMPLE_RATES[sampleRateIndex];
        if (versionId == 2) {
            sampleRate /= 2;
        } else if (versionId == 0) {
            sampleRate /= 4;
        }
        int padding = (headerData >>> 9) & 1;
        if (layer == 3) {
            int bitrate = versionId == 3 ? BITRATES_MPEG1_L1[bitrateIndex - 1] : BITRATES_2[bitrateIndex - 1];
            return (((bitrate * 12) / sampleRate) + padding) * 4;
        }
        if (versionId == 3) {
            int bitrate = layer == 2 ? BITRATES_3[bitrateIndex - 1] : BITRATES_4[bitrateIndex - 1];
            return ((bitrate * 144) / sampleRate) + padding;
        }
        int bitrate = BITRATES_5[bitrateIndex - 1];
        return ((bitrate * (layer == 1 ? 72 : 144)) / sampleRate) + padding;
    }

    public static int getSamplesPerFrame(int headerData) {
        int versionId = (headerData >>> 19) & 3;
        int layer = (headerData >>> 17) & 3;
        if (!((headerData & (-2097152)) == -2097152) || versionId == 1 || layer == 0) {
            return -1;
        }
        int bitrateIndex = (headerData >>> 12) & 15;
        // Also checks the bitrate and sample-rate indexes, though the count depends only on
        // version and layer, so it rejects the same headers as getFrameSize.
        return (bitrateIndex == 0 || bitrateIndex == 15 || ((headerData >>> 10) & 3) == 3) ? -1 : samplesPerFrame(versionId, layer);
    }

    private static int samplesPerFrame(int versionId, int layer) {
        if (layer == 1) {
            return versionId == 3 ? 1152 : 576;
        }
        if (layer == 2) {
            return 1152;
        }
        if (layer == 3) {
            return 384;
        }
        // Not reachable from the methods above, which reject layer 0 first.
        throw new IllegalArgumentException();
    }

    // The top 11 bits of a frame header are the frame sync.
    static boolean hasSyncWord(int headerData) {
        return (headerData & ~0x1fffff) == -2097152;
    }
}
