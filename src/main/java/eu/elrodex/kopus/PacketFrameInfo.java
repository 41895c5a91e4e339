/*
 * Holds the frame layout of one packet as a value: equals compares all five fields, the arrays by
 * content, and toString prints them all.
 */
package eu.elrodex.kopus;

import java.util.Arrays;

public final class PacketFrameInfo {
    private byte toc;
    private int numFrames;
    private int[] frameOffsets;
    private int[] frameSizes;
    private int payloadOffset;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        PacketFrameInfo that = (PacketFrameInfo) obj;
        return toc == that.toc &&
                numFrames == that.numFrames &&
                Arrays.equals(frameOffsets, that.frameOffsets) &&
                Arrays.equals(frameSizes, that.frameSizes) &&
                payloadOffset == that.payloadOffset;
    }

    @Override
    public final int hashCode() {
        // numFrames is left out of the hash, and equal objects still hash alike because equals
        // also requires equal numFrames.
        int result = Byte.hashCode(toc);
        // Arrays.hashCode hashes the contents, matching Arrays.equals, and gives 0 for a null
        // array.
        result = 31 * result + Arrays.hashCode(frameOffsets);
        result = 31 * result + Arrays.hashCode(frameSizes);
        result = 31 * result + payloadOffset;
        return result;
    }

    @Override
    public final String toString() {
        return "PacketFrameInfo(toc=" + toc + ", numFrames=" + numFrames + ", frameOffsets=" + Arrays.toString(frameOffsets) + ", frameSizes=" + Arrays.toString(frameSizes) + ", payloadOffset=" + payloadOffset + ")";
    }
}
