/*
 * Declares a source contract with a type, a name and support flags, plus static helpers that pack
 * and unpack those flags in one int. The support level sits in the low three bits (mask 7), and
 * further fields sit under masks 24, 32, 64, 384 and 3584. Builders OR the pieces together, and
 * each getter ANDs the flags with its field's mask.
 */
package o;

public interface createPathFromPathData {
    int getType();

    default void setListener(Callback2 callback2) {
    }

    int getBaseSupportFlags() throws getRequest;

    default void clearListener() {
    }

    String getName();

    /**
     * Per-item counterpart of getBaseSupportFlags; both can throw getRequest.
     */
    int getSupportFlags(setUsesChronometer item) throws getRequest;

    /**
     * Same as createFlags(level, 0, 0, 0), so createDefault(4) gives 4 | 128 = 132, whose
     * supportLevel is 4 and which isSupported accepts.
     */
    static int createDefault(int level) {
        return createFlags(level, 0, 0, 0);
    }

    // The field masked by 384 defaults to 128 here.
    static int createFlags(int level, int bits3To4, int bit5, int bits9To11) {
        return orFlags(level, bits3To4, bit5, 0, 128, bits9To11);
    }

    static int combineFlags(int level, int bits3To4, int bit5, int bit6, int bits7To8) {
        return orFlags(level, bits3To4, bit5, bit6, bits7To8, 0);
    }

    // Level 4 always counts; level 3 only when allowed.
    static boolean isSupported(int flags, boolean allowLevelThree) {
        int level = supportLevel(flags);
        if (level != 4) {
            return allowLevelThree && level == 3;
        } else {
            return true;
        }
    }

    static int getBit5(int flags) {
        return flags & 32;
    }

    static int getBit6(int flags) {
        return flags & 64;
    }

    static int supportLevel(int flags) {
        return flags & 7;
    }

    /**
     * This is a plain OR with no masking, so each argument must already lie inside its own field,
     * or a stray bit ends up in a neighbouring field.
     */
    static int orFlags(int level, int bits3To4, int bit5, int bit6, int bits7To8, int bits9To11) {
        return level | bits3To4 | bit5 | bit6 | bits7To8 | bits9To11;
    }

    static int getBits3To4(int flags) {
        return flags & 24;
    }

    static int getBits9To11(int flags) {
        return flags & 3584;
    }

    static int getBits7To8(int flags) {
        return flags & 384;
    }

    public interface Callback2 {
        void onChanged(deepCopyNodes source);
    }
}
