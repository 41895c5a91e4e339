/*
 * Loads a bundled native library during class initialisation, then exposes that library's
 * encryptData and decryptData through a single shared instance that serialises the calls. The
 * static initialiser fills the masked key tables, builds the class map, reads key material from
 * keepBytes, and only then runs loadNative, which depends on all three. Many strings, including
 * method names used through reflection, are rebuilt at run time by decodeString and decodeName
 * from those tables. loadNative picks a base directory, chooses an archive entry from a value read
 * from the resolved library file, streams that entry through a decrypting stream into a file, and
 * passes the file's path to a series of runtime loading methods until one of them succeeds.
 * Failures are rethrown unchecked through sneakyThrow.
 */
package com.valnotra.android.reader.utils;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.PointF;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.valnotra.android.reader.activities.ValnoTraApplication_;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import protection.BlockState;
import protection.CharCursor;
import protection.DecoderMethods;
import protection.DecryptingInputStream;
import protection.ExtractorMethods;
import protection.KeyMaterial;
import protection.KeyReader;

public class NativeWrapper {
    /**
     * Masked byte table. decodeName unmasks a copy on each call and XORs it cyclically over the
     * chars it slices from charKeys. The field is assigned only in initArrays.
     */
    private static byte[] iconBytes;
    /**
     * Serialized input that initLoader passes to KeyReader to build holder. It is set by initMaps,
     * so initMaps must run before initLoader.
     */
    private static byte[] keepBytes;
    /**
     * Delta table read by buildAsciiString, starting at position 4 - keyOffset*2. loadNative also
     * reads element 4 to derive the arguments it passes to that method.
     */
    private static final byte[] byteKey = {124, -37, -106, 37, -1, -3, 12, 26, -27, 9, -14, 19, -15, -5};
    private static final int SEED_OFFSET;
    /**
     * Masked char table. Each decodeName call reads the slice from params[0] to
     * params[0]+params[1]-1 of its unmasked copy, so every call's start plus length must stay
     * within the table's size.
     */
    private static char[] charKeys;
    /**
     * Tag-to-class map handed to KeyReader, in which tag 0 resolves to KeyMaterial.
     */
    private static Map classMap;
    /**
     * Empty map passed to KeyReader together with classMap.
     */
    private static Map cache;
    /**
     * Key material read once in initLoader and passed to every DecryptingInputStream that
     * wrapStream builds.
     */
    private static KeyMaterial holder;
    /**
     * The shared instance, created at most once by getInstance under the class monitor.
     */
    private static NativeWrapper instance;
    /**
     * 64-bit seed. wrapStream XORs its high 32 bits and its low 32 bits with a salt to form the
     * two ints given to DecryptingInputStream.
     */
    private static long keySeed;
    /**
     * Masked table of 18 ints. decodeString unmasks it into a schedule and indexes entries 0
     * through 17, so it must keep at least 18 entries.
     */
    private static int[] intKeys;
    /**
     * Masked byte table that decodeString XORs cyclically into its output chars, indexed by char
     * position.
     */
    private static byte[] xorKey;
    /**
     * Per-instance monitor, so encrypt and decrypt never run their native calls at the same time
     * on the same instance.
     */
    private final Object lock = new Object();

    static {
        SEED_OFFSET = 212;
        // The order matters. initArrays comes first because every decodeString and decodeName call
        // reads its tables. initMaps must precede initLoader, which reads keepBytes through
        // classMap. loadNative runs last because it decodes names and, through wrapStream, needs
        // holder. Anything loadNative throws escapes the class initialiser, so the class fails to
        // initialise.
        initArrays();
        initMaps();
        initLoader();
        loadNative("valnotra-ndk");
    }

    /**
     * The method is synchronized on the class, so concurrent first calls still create only one
     * instance. The new instance is registered with the application object before it is returned,
     * and later calls return the same object without registering it again.
     */
    public static synchronized NativeWrapper getInstance() {
        if (instance == null) {
            instance = new NativeWrapper();
            ValnoTraApplication_.setNativeWrapperInstance(instance);
        }
        return instance;
    }

    /**
     * Holds lock for the native encryptData call and returns its array. The native library was
     * loaded during class initialisation, so it is bound before any instance can exist.
     */
    public final byte[] encrypt(byte[] data, byte[] key) {
        byte[] encryptData;
        synchronized (this.lock) {
            encryptData = encryptData(data, key);
        }
        return encryptData;
    }

    /**
     * Uses the same locking as encrypt. It always passes mode 1 to the native decryptData.
     */
    public final byte[] decrypt(byte[] data, byte[] key) {
        byte[] decryptData;
        synchronized (this.lock) {
            decryptData = decryptData(data, key, 1);
        }
        return decryptData;
    }

    /**
     * Renders each byte as two lowercase hex digits separated by colons, then appends "//" and the
     * byte count. Example: {10, -1} gives "0a", then ":ff", and finally "0a:ff//2". Both null and
     * empty input give "//0".
     */
    public static String formatHex(byte[] bytes) {
        String sb = "";
        if (bytes != null) {
            int i = 0;
            while (i < bytes.length) {
                if (i != 0) {
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(sb);
                    sb2.append(":");
                    sb = sb2.toString();
                }
                // Masking with 255 maps the signed byte into 0..255, so -1 becomes "ff" rather
                // than the sign-extended "ffffffff".
                String hexString = Integer.toHexString(bytes[i] & 255);
                // Values below 16 produce one digit, so a zero is prepended first: 10 gives "a",
                // which becomes "0a".
                if (hexString.length() == 1) {
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(sb);
                    sb3.append("0");
                    sb = sb3.toString();
                }
                StringBuilder sb4 = new StringBuilder();
                sb4.append(sb);
                sb4.append(hexString);
                sb = sb4.toString();
                i++;
            }
        }
        StringBuilder sb5 = new StringBuilder();
        sb5.append(sb);
        sb5.append("//");
        // A null array is reported as length 0, matching the empty string built above.
        sb5.append(bytes != null ? bytes.length : 0);
        return sb5.toString();
    }

    // Wraps the stream in a decrypting stream keyed by the seed and the given salt.
    private static InputStream wrapStream(InputStream inputStream, short tag, int salt) {
        // Example of the key pair: the first int is the high half of keySeed XOR salt, and the
        // second is salt XOR the low half. holder and tag go to DecryptingInputStream unchanged.
        return new DecryptingInputStream(inputStream, new int[]{((int) (keySeed >>> 32)) ^ salt, salt ^ ((int) keySeed)}, holder, tag);
    }

    // Reads a 32-bit value from the header of the library file that the class loader resolves.
    private static int readLibraryVersion(Class<?> owner, String libraryName, String lookupName) throws IOException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        Object[] methodName = new Object[1];
        // Decodes the name of a ClassLoader method that takes a String, makes it accessible, and
        // calls it on owner's class loader with lookupName. The result is the path the loader
        // reports, or null.
        decodeString(KeyEvent.keyCodeFromString("") + 11, new int[]{-666529853, -976864521, 1939268877, -1896587863, 42956222, -2013161817, 86102260, -1354979752}, methodName);
        String lookupMethod = (String) methodName[0];
        Class[] parameterTypes = {String.class};
        Method declaredMethod = ClassLoader.class.getDeclaredMethod(lookupMethod, parameterTypes);
        declaredMethod.setAccessible(true);
        String path = (String) declaredMethod.invoke(owner.getClassLoader(), lookupName);
        // When the path is null, control skips to the IllegalArgumentException at the end, whose
        // message is a decoded prefix followed by libraryName.
        if (path != null) {
            ZipFile zipFile = null;
            InputStream inputStream = null;
            int read;
            try {
                // A path containing '!' is split at its last '!' (character 33) into an archive
                // path and an entry path. The entry path loses its first character when it starts
                // with the decoded prefix, and the entry is then read from inside the zip. Any
                // other path is opened as a plain file.
                if (path.contains("!")) {
                    int lastIndexOf = path.lastIndexOf(33);
                    String archivePath = path.substring(0, lastIndexOf);
                    String entryPath = path.substring(lastIndexOf + 1);
                    Object[] prefix = new Object[1];
                    decodeName(new int[]{212, 1, 98, 1}, false, new byte[]{1}, prefix);
                    String entryName = entryPath.startsWith((String) prefix[0]) ? entryPath.substring(1) : entryPath;
                    zipFile = new ZipFile(archivePath);
                    inputStream = zipFile.getInputStream(zipFile.getEntry(entryName));
                } else {
                    inputStream = new FileInputStream(path);
                }
                // Skips 4 bytes and reads the fifth. A value of 1 selects width 4; any other value
                // selects width 8.
                inputStream.skip(4L);
                int i = inputStream.read() == 1 ? 4 : 8;
                // The skip is i+19+i+i+16 bytes. With width 4 that is 47, so the next read starts
                // at offset 52; with width 8 it is 59, so reading starts at offset 64.
                inputStream.skip(i + 19 + i + i + 16);
                // Combines four bytes big-endian: 0x12, 0x34, 0x56, 0x78 give 0x12345678. At end
                // of stream read returns -1, and four such reads combine to -1 rather than
                // throwing.
                read = (inputStream.read() << 24) | (inputStream.read() << 16) | (inputStream.read() << 8) | inputStream.read();
            } catch (Throwable th) {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (zipFile != null) {
                    zipFile.close();
                }
                throw th;
            }
            if (inputStream != null) {
                inputStream.close();
            }
            if (zipFile != null) {
                zipFile.close();
            }
            return read;
        }
        StringBuilder sb = new StringBuilder();
        Object[] message = new Object[1];
        decodeName(new int[]{161, 51, 0, 0}, true, new byte[]{0, 0, 1, 1, 1, 1, 0, 1, 1, 0, 1, 1, 1, 1, 1, 1, 0, 0, 1, 1, 0, 0, 0, 1, 0, 1, 0, 1, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1, 1, 0, 1, 1, 1, 0, 0, 1, 1, 1}, message);
        sb.append((String) message[0]);
        sb.append(libraryName);
        throw new IllegalArgumentException(sb.toString());
    }

    // Decodes a string from pairs of block-encrypted ints.
    private static void decodeString(int length, int[] data, Object[] out) {
        // Decrypts pairs of ints as 64-bit blocks, each chained with the pair before it, and turns
        // the result into chars. data[0] and data[1] serve only as the first chaining value, so
        // output begins with data[2]. All three tables are unmasked on every call through helper
        // methods that DecoderMethods finds by id or creates on a miss, so the static fields stay
        // masked.
        try {
            BlockState state = new BlockState();
            char[] block = new char[4];
            char[] decoded = new char[data.length * 2];
            int[] roundKeys = intKeys;
            Throwable failure;
            failed: {
                // This first pass unmasks intKeys only for its length, which sizes the schedule.
                // The unmasked values themselves are not used after this point.
                if (roundKeys != null) {
                    int count = roundKeys.length;
                    int[] unmasked = new int[count];
                    for (int index = 0; index < count; index++) {
                        int value = roundKeys[index];
                        int intValue;
                        try {
                            Object[] args = {value};
                            Object method = DecoderMethods.find(-1943732483);
                            if (method == null) {
                                char c = (char) Color.argb(0, 0, 0, 0);
                                long uptimeMillis = SystemClock.uptimeMillis();
                                float complexToFloat = TypedValue.complexToFloat(0);
                                method = DecoderMethods.create(c, (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 5,
                                        complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1, 2094712025, false,
                                        "b", new Class[]{int.class});
                            }
                            // Every helper runs through Method.invoke, so any failure arrives as
                            // an exception. It is saved in failure and breaks out of the whole
                            // decode.
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break failed;
                        }
                        unmasked[index] = intValue;
                    }
                    roundKeys = unmasked;
                }
                int keyCount = roundKeys.length;
                int[] schedule = new int[keyCount];
                int[] source = intKeys;
                // The second pass unmasks intKeys again, this time into the schedule that is
                // actually used. keyCount comes from the first pass, so both passes must see the
                // same length.
                if (source != null) {
                    int count = source.length;
                    int[] unmasked = new int[count];
                    for (int index = 0; index < count; index++) {
                        int value = source[index];
                        int intValue;
                        try {
                            Object[] args = {value};
                            Object method = DecoderMethods.find(-1943732483);
                            if (method == null) {
                                long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
                                char c = (char) ((zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) - 1);
                                int nameLength = 6 - (ViewConfiguration.getTapTimeout() >> 16);
                                float maxVolume = AudioTrack.getMaxVolume();
                                method = DecoderMethods.create(c, nameLength, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) - 1,
                                        2094712025, false, "b", new Class[]{int.class});
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break failed;
                        }
                        unmasked[index] = intValue;
                    }
                    source = unmasked;
                }
                System.arraycopy(source, 0, schedule, 0, keyCount);
                // xorKey is unmasked with a different helper id than the int tables. The result is
                // the per-char mask used when chars are emitted.
                byte[] mask = xorKey;
                if (mask != null) {
                    int count = mask.length;
                    byte[] unmasked = new byte[count];
                    for (int index = 0; index < count; index++) {
                        byte value = mask[index];
                        byte byteValue;
                        try {
                            Object[] args = {(int) value};
                            Object method = DecoderMethods.find(-1943613319);
                            if (method == null) {
                                method = DecoderMethods.create((char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0)),
                                        Color.argb(0, 0, 0, 0) + 6, ViewConfiguration.getDoubleTapTimeout() >> 16,
                                        2094590557, false, "f", new Class[]{int.class});
                            }
                            byteValue = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break failed;
                        }
                        unmasked[index] = byteValue;
                    }
                    mask = unmasked;
                }
                // Processing starts at index 2 because each block at data[index] and data[index+1]
                // is chained with data[index-2] and data[index-1]. With 8 ints the loop handles
                // indexes 2, 4 and 6, which is three blocks and 12 chars. data needs an even
                // length, or the last block reads past its end.
                state.index = 2;
                rounds: while (true) {
                    if (state.index >= data.length) {
                        // Example: 8 ints give a 16-char buffer, of which the first 12 are
                        // decoded. A length of 11 keeps 11 of them. A length from 13 to 16
                        // includes unwritten '\0' chars, and anything above 16 throws.
                        out[0] = new String(decoded, 0, length);
                        return;
                    }
                    // Each int is split into two 16-bit chars and then rebuilt, which restores the
                    // same 32-bit values. For example, 0x12345678 becomes 0x1234 and 0x5678, and
                    // these rebuild to 0x12345678.
                    block[0] = (char) (data[state.index] >> 16);
                    block[1] = (char) data[state.index];
                    block[2] = (char) (data[state.index + 1] >> 16);
                    block[3] = (char) data[state.index + 1];
                    state.left = (block[0] << 16) + block[1];
                    state.right = (block[2] << 16) + block[3];
                    // Sixteen rounds use schedule entries 17 down to 2. Each round XORs left with
                    // its key, passes the mixed value and the state to the helper, then moves
                    // right into left and the helper's result into right. This is a Feistel-style
                    // pass with the keys in reverse order.
                    for (int round = 17; round > 1; round--) {
                        state.left ^= schedule[round];
                        int mixed = BlockState.mix(state.left);
                        int intValue;
                        try {
                            Object[] args = new Object[4];
                            args[3] = state;
                            args[2] = state;
                            args[1] = mixed;
                            args[0] = state;
                            Object method = DecoderMethods.find(-1177570426);
                            if (method == null) {
                                method = DecoderMethods.create((char) Color.green(0), View.MeasureSpec.makeMeasureSpec(0, 0) + 6,
                                        Color.rgb(0, 0, 0) + 16777216, 1227983266, false, "i",
                                        new Class[]{Object.class, int.class, Object.class, Object.class});
                            }
                            intValue = (Integer) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break rounds;
                        }
                        state.left = state.right;
                        state.right = intValue;
                    }
                    // The swap undoes the shift left by the final round. schedule[1] and
                    // schedule[0] are applied next, and the previous pair is then XORed in to
                    // remove the chaining.
                    int left = state.left;
                    state.left = state.right;
                    state.right = left;
                    state.right ^= schedule[1];
                    state.left ^= schedule[0];
                    state.left ^= data[state.index - 2];
                    state.right ^= data[state.index - 1];
                    block[0] = (char) (state.left >>> 16);
                    block[1] = (char) state.left;
                    block[2] = (char) (state.right >>> 16);
                    block[3] = (char) state.right;
                    // The output position is twice the int index, minus 4: index 2 fills chars
                    // 0-3, and index 4 fills chars 4-7. Each mask byte is sign-extended before the
                    // XOR, so a negative byte also flips the char's high 8 bits.
                    int position = (state.index - 2) * 2;
                    decoded[position] = (char) (block[0] ^ mask[position % mask.length]);
                    int second = position + 1;
                    decoded[second] = (char) (block[1] ^ mask[second % mask.length]);
                    int third = position + 2;
                    char thirdChar = block[2];
                    decoded[third] = (char) (mask[third % mask.length] ^ thirdChar);
                    int fourth = position + 3;
                    decoded[fourth] = (char) (block[3] ^ mask[fourth % mask.length]);
                    state.index += 2;
                }
            }
            // Helper failures usually arrive as InvocationTargetException. When a cause is
            // present, the cause is thrown instead of the wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            // sneakyThrow lets checked throwables leave this method even though it declares none.
            throw sneakyThrow(th);
        }
    }

    // Decodes a string from a slice of the shared character table.
    private static void decodeName(int[] params, boolean reverse, byte[] flags, Object[] out) {
        // Rebuilds a string from a slice of charKeys, using params as start, length, offset and
        // rotation. The steps run in a fixed order: XOR with the unmasked iconBytes, an optional
        // mixing pass driven by flags, a left rotation, an optional reversal, and subtraction of
        // offset. Changing that order changes every result.
        try {
            CharCursor cursor = new CharCursor();
            int start = params[0];
            int length = params[1];
            int offset = params[2];
            int rotation = params[3];
            char[] table = charKeys;
            Throwable failure;
            failed: {
                // The whole table is unmasked into a fresh copy on each call, leaving charKeys
                // itself masked.
                if (table != null) {
                    int count = table.length;
                    char[] unmasked = new char[count];
                    for (int index = 0; index < count; index++) {
                        char value = table[index];
                        char charValue;
                        try {
                            Object[] args = {(int) value};
                            Object method = DecoderMethods.find(-1943374991);
                            if (method == null) {
                                method = DecoderMethods.create((char) (ViewConfiguration.getTapTimeout() >> 16),
                                        6 - ExpandableListView.getPackedPositionGroup(0L),
                                        ViewConfiguration.getLongPressTimeout() >> 16, 2094287189, false, "n",
                                        new Class[]{int.class});
                            }
                            charValue = (Character) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break failed;
                        }
                        unmasked[index] = charValue;
                    }
                    table = unmasked;
                }
                char[] chars = new char[length];
                byte[] mask = iconBytes;
                if (mask != null) {
                    int count = mask.length;
                    byte[] unmasked = new byte[count];
                    for (int index = 0; index < count; index++) {
                        byte value = mask[index];
                        byte byteValue;
                        try {
                            Object[] args = {(int) value};
                            Object method = DecoderMethods.find(-1943434573);
                            if (method == null) {
                                method = DecoderMethods.create((char) TextUtils.indexOf("", ""), 6 - TextUtils.indexOf("", ""),
                                        ViewConfiguration.getEdgeSlop() >> 16, 2094510231, false, "l",
                                        new Class[]{int.class});
                            }
                            byteValue = (Byte) ((Method) method).invoke(null, args);
                        } catch (Throwable th) {
                            failure = th;
                            break failed;
                        }
                        unmasked[index] = byteValue;
                    }
                    mask = unmasked;
                }
                // Char i is table[start + i] XOR mask[i % mask.length]. For example, start 40 with
                // length 14 reads table entries 40 through 53.
                for (int index = 0; index < length; index++) {
                    chars[index] = (char) (table[start + index] ^ mask[index % mask.length]);
                }
                mixing: {
                    // When flags is given, it must have at least length entries. Flagged positions
                    // go through the helper with the current char and the previous output. Other
                    // positions compute 2*current - previous, so current 100 with previous 40
                    // gives 160. previous starts at '\0', so each output depends on all the
                    // outputs before it.
                    if (flags != null) {
                        char[] unmixed = new char[length];
                        cursor.position = 0;
                        char previous = '\0';
                        while (cursor.position < length) {
                            if (flags[cursor.position] == 1) {
                                int position = cursor.position;
                                char current = chars[cursor.position];
                                char charValue;
                                try {
                                    Object[] args = new Object[2];
                                    args[1] = (int) previous;
                                    args[0] = (int) current;
                                    Object method = DecoderMethods.find(185862867);
                                    if (method == null) {
                                        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                                        long elapsedRealtime = SystemClock.elapsedRealtime();
                                        method = DecoderMethods.create((char) (packedPositionForGroup < 0L ? -1
                                                : packedPositionForGroup == 0L ? 0 : 1),
                                                (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 5,
                                                ViewConfiguration.getTapTimeout() >> 16, -68538121, false, "m",
                                                new Class[]{int.class, int.class});
                                    }
                                    charValue = (Character) ((Method) method).invoke(null, args);
                                } catch (Throwable th) {
                                    failure = th;
                                    break mixing;
                                }
                                unmixed[position] = charValue;
                            } else {
                                unmixed[cursor.position] = (char) (chars[cursor.position] * 2 - previous);
                            }
                            // previous is taken from the unmixed output, not from the input chars,
                            // so the chaining uses the values that have already been restored.
                            previous = unmixed[cursor.position];
                            // Advances the cursor to the next character.
                            try {
                                Object[] args = {cursor, cursor};
                                Object method = DecoderMethods.find(235607825);
                                if (method == null) {
                                    long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
                                    method = DecoderMethods.create((char) (-1
                                            - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)),
                                            6 - (ViewConfiguration.getEdgeSlop() >> 16),
                                            -1 - (byte) KeyEvent.getModifierMetaStateMask(), -17486539, false, "k",
                                            new Class[]{Object.class, Object.class});
                                }
                                ((Method) method).invoke(null, args);
                            } catch (Throwable th) {
                                failure = th;
                                break mixing;
                            }
                        }
                        chars = unmixed;
                    }
                    int index;
                    // Left rotation moves the first rotation chars to the end: "abcde" with
                    // rotation 2 becomes "cdeab". A rotation larger than length makes split
                    // negative, and arraycopy throws.
                    if (rotation > 0) {
                        char[] copy = new char[length];
                        index = 0;
                        System.arraycopy(chars, 0, copy, 0, length);
                        int split = length - rotation;
                        System.arraycopy(copy, 0, chars, split, rotation);
                        System.arraycopy(copy, rotation, chars, 0, split);
                    } else {
                        index = 0;
                    }
                    // The reversal runs after the rotation, so a reversed call ends with the
                    // rotated text read backwards.
                    if (reverse) {
                        char[] reversed = new char[length];
                        while (true) {
                            cursor.position = index;
                            if (cursor.position >= length) {
                                break;
                            }
                            reversed[cursor.position] = chars[length - cursor.position - 1];
                            index = cursor.position + 1;
                        }
                        chars = reversed;
                    }
                    // offset is subtracted from every char and wraps within 16 bits because of the
                    // char cast. For example, 65 with offset 2 gives 63, and 1 with offset 2 gives
                    // 65535.
                    if (offset > 0) {
                        int next = 0;
                        while (true) {
                            cursor.position = next;
                            if (cursor.position >= length) {
                                break;
                            }
                            chars[cursor.position] = (char) (chars[cursor.position] - params[2]);
                            next = cursor.position + 1;
                        }
                    }
                    out[0] = new String(chars);
                    return;
                }
            }
            // The cause is unwrapped first because helper failures arrive wrapped by
            // Method.invoke.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Loads the native library, decrypting and extracting it from the archive when needed.
    private static void loadNative(String libraryName) {
        // Runs in three stages. It picks a base directory, works out the archive entry and the
        // target file, then decrypts and extracts that entry and tries several runtime loaders on
        // the extracted file. Every step that can fail stores its throwable and breaks out to the
        // shared rethrow at the end. The exception is the third directory candidate, whose
        // Exceptions are dropped.
        try {
            int runtimeNameLength = 10 - TextUtils.getCapsMode("", 0, 0);
            Object[] runtimeName = new Object[1];
            // Decodes the name of a static no-argument Runtime method. It is invoked later, before
            // each load attempt, to obtain the runtime object.
            decodeString(runtimeNameLength, new int[]{-436613173, 872908193, -2100426584, 326890592, 292038807, -163827447, 1062600279, 71939894}, runtimeName);
            String runtimeGetter = (String) runtimeName[0];
            Object[] primaryName = new Object[1];
            decodeName(new int[]{0, 40, 0, 36}, true, new byte[]{1, 1, 0, 0, 1, 0, 1, 0, 0, 1, 1, 0, 1, 0, 0, 0, 1, 1, 0, 0, 1, 0, 1, 0, 0, 0, 0, 1, 1, 1, 1, 0, 1, 1, 1, 1, 1, 1, 1, 1}, primaryName);
            String primaryPath = (String) primaryName[0];
            Throwable failure;
            failed: {
                Object baseDir;
                located: {
                    try {
                        // First candidate: the decoded primary path. It is accepted when a decoded
                        // no-argument boolean File method returns true for it.
                        Object[] args = {primaryPath};
                        baseDir = File.class.getDeclaredConstructor(String.class).newInstance(args);
                        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                        int nameLength = 9 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1);
                        Object[] methodName = new Object[1];
                        decodeString(nameLength, new int[]{709174466, -469441710, -1043858990, 1267169966, 1849166305, 1907893377}, methodName);
                        if ((Boolean) File.class.getMethod((String) methodName[0], null).invoke(baseDir, null)) {
                            break located;
                        }
                    } catch (Throwable th) {
                        failure = th;
                        break failed;
                    }
                    Object[] propertyName = new Object[1];
                    decodeName(new int[]{40, 14, 47, 0}, true, new byte[]{1, 1, 1, 0, 1, 1, 0, 1, 0, 1, 1, 1, 1, 1}, propertyName);
                    String property = (String) propertyName[0];
                    // Second candidate: the value of a system property whose decoded name also
                    // serves as the default. An unset property therefore yields the property name
                    // itself as the path.
                    String propertyValue = System.getProperty(property, property);
                    try {
                        Object[] args = {propertyValue};
                        baseDir = File.class.getDeclaredConstructor(String.class).newInstance(args);
                        int nameLength = (ViewConfiguration.getScrollBarSize() >> 8) + 8;
                        Object[] methodName = new Object[1];
                        decodeString(nameLength, new int[]{709174466, -469441710, -1043858990, 1267169966, 1849166305, 1907893377}, methodName);
                        if ((Boolean) File.class.getMethod((String) methodName[0], null).invoke(baseDir, null)) {
                            break located;
                        }
                    } catch (Throwable th) {
                        failure = th;
                        break failed;
                    }
                    // Third candidate: a path derived from the string that a private ClassLoader
                    // method returns for "e". Any Exception in this attempt is discarded, and the
                    // code falls through to external storage.
                    try {
                        ClassLoader classLoader = NativeWrapper.class.getClassLoader();
                        Object loaderValue;
                        try {
                            Object[] args = {"e"};
                            // All three arguments to buildAsciiString come from one byteKey
                            // element plus one.
                            byte offset = (byte) (byteKey[4] + 1);
                            Object[] methodName = new Object[1];
                            buildAsciiString(offset, offset, offset, methodName);
                            Method declaredMethod = ClassLoader.class.getDeclaredMethod((String) methodName[0], String.class);
                            declaredMethod.setAccessible(true);
                            loaderValue = declaredMethod.invoke(classLoader, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        Object[] searchName = new Object[1];
                        decodeName(new int[]{54, 4, 60, 0}, true, new byte[]{0, 1, 1, 1}, searchName);
                        String searchText = (String) searchName[0];
                        int foundIndex;
                        int beforeFound;
                        try {
                            Object[] args = {searchText};
                            float pointLength = PointF.length(0.0F, 0.0F);
                            int nameLength = 7 - (pointLength > 0.0F ? 1 : pointLength == 0.0F ? 0 : -1);
                            Object[] methodName = new Object[1];
                            decodeString(nameLength, new int[]{-258134400, -1883008693, 888247702, -222454627, 1181111833, 1797938860}, methodName);
                            foundIndex = ((Integer) String.class.getMethod((String) methodName[0], String.class).invoke(loaderValue, args))
                                    .intValue();
                            // beforeFound is the returned position minus 2. For example, 30 gives
                            // 28; if the char queried at 28 is '-', end is 28, otherwise it is 30.
                            beforeFound = foundIndex - 2;
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        int end;
                        try {
                            Object[] args = {beforeFound};
                            Object[] methodName = new Object[1];
                            decodeName(new int[]{58, 6, 179, 0}, false, new byte[]{0, 1, 1, 1, 1, 1}, methodName);
                            end = ((Character) String.class.getMethod((String) methodName[0], int.class).invoke(loaderValue, args))
                                    .charValue() == '-' ? beforeFound : foundIndex;
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        Object prefix;
                        try {
                            Object[] args = new Object[2];
                            args[1] = end;
                            args[0] = 0;
                            int nameLength = 8 - TextUtils.lastIndexOf("", '0', 0);
                            Object[] methodName = new Object[1];
                            decodeString(nameLength, new int[]{1040548790, 1615223460, -250206343, -1355878003, -2036992733, -1469622364, -1100395045, -2017886732}, methodName);
                            // A two-int String method called with 0 and end gives the prefix. A
                            // later method takes two CharSequences and replaces one decoded text
                            // with another to give the candidate path.
                            prefix = String.class.getMethod((String) methodName[0], int.class, int.class).invoke(loaderValue, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        Object[] oldName = new Object[1];
                        decodeName(new int[]{64, 7, 75, 0}, false, new byte[]{0, 1, 0, 1, 1, 1, 1}, oldName);
                        String oldText = (String) oldName[0];
                        Object[] newName = new Object[1];
                        decodeName(new int[]{71, 4, 0, 0}, false, new byte[]{0, 1, 1, 1}, newName);
                        String newText = (String) newName[0];
                        Object candidatePath;
                        try {
                            Object[] args = {oldText, newText};
                            Object[] methodName = new Object[1];
                            decodeName(new int[]{75, 7, 179, 0}, true, new byte[]{0, 0, 0, 1, 0, 1, 1}, methodName);
                            candidatePath = String.class.getMethod((String) methodName[0], CharSequence.class, CharSequence.class)
                                    .invoke(prefix, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        try {
                            Object[] args = {candidatePath};
                            baseDir = File.class.getDeclaredConstructor(String.class).newInstance(args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        boolean exists;
                        try {
                            int nameLength = 7 - TextUtils.indexOf("", '0', 0);
                            Object[] methodName = new Object[1];
                            decodeString(nameLength, new int[]{709174466, -469441710, -1043858990, 1267169966, 1849166305, 1907893377}, methodName);
                            exists = (Boolean) File.class.getMethod((String) methodName[0], null).invoke(baseDir, null);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        // If the candidate does not pass the same boolean File check, control
                        // leaves this attempt without breaking and reaches the external storage
                        // fallback.
                        if (exists) {
                            break located;
                        }
                    } catch (Exception ignored) {
                    }
                    // Used whenever none of the three candidates passed the check.
                    baseDir = Environment.getExternalStorageDirectory();
                }
                // Chooses the archive entry. The value readLibraryVersion reads from the library
                // file resolved for "e" is binary-searched in a sorted two-element array: index 0
                // selects the first entry and index 1 the second. A value in neither position
                // gives a negative index, so the array access throws before anything is loaded.
                String libraryEntry = (new String[]{"lib/arm64-v8a/libbookfusion-ndk.so", "lib/armeabi-v7a/libbookfusion-ndk.so"})[Arrays.binarySearch(new int[]{-1623884701,
                        2027284973}, readLibraryVersion(NativeWrapper.class, "valnotra-ndk", "e"))];
                File targetFile;
                try {
                    if (libraryEntry == null) {
                        Object runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                        Object[] args = {libraryName};
                        int nameLength = 10 - ExpandableListView.getPackedPositionChild(0L);
                        Object[] methodName = new Object[1];
                        decodeString(nameLength, new int[]{-794354279, 1748997217, -333989214, 44688081, -1075684818, -1489628811, -1347928127, -1081123521}, methodName);
                        Runtime.class.getMethod((String) methodName[0], String.class).invoke(runtime, args);
                        return;
                    }
                    // The target file name is whatever follows the position that a decoded String
                    // method returns for '/' (character 47). If that method returns 5, the name
                    // starts at index 6, and the file is created inside baseDir.
                    Object[] separatorArgs = {47};
                    Object[] separatorMethod = new Object[1];
                    decodeName(new int[]{82, 11, 0, 4}, true, new byte[]{0, 1, 0, 1, 0, 1, 1, 1, 1, 0, 1}, separatorMethod);
                    int nameStart = ((Integer) String.class.getMethod((String) separatorMethod[0], int.class).invoke(libraryEntry, separatorArgs)).intValue()
                            + 1;
                    Object[] fileArgs = new Object[2];
                    fileArgs[0] = baseDir;
                    Object[] substringArgs = {nameStart};
                    int nameLength = TextUtils.indexOf("", "") + 9;
                    Object[] substringMethod = new Object[1];
                    decodeString(nameLength, new int[]{1040548790, 1615223460, -250206343, -1355878003, -2036992733, -1469622364, -1100395045, -2017886732}, substringMethod);
                    fileArgs[1] = String.class.getMethod((String) substringMethod[0], int.class).invoke(libraryEntry, substringArgs);
                    targetFile = (File) File.class.getDeclaredConstructor(File.class, String.class).newInstance(fileArgs);
                } catch (Throwable th) {
                    failure = th;
                    break failed;
                }
                ClassLoader classLoader = NativeWrapper.class.getClassLoader();
                Object resourcePath;
                try {
                    Object[] args = {libraryEntry};
                    Object[] resourceMethod = new Object[1];
                    decodeName(new int[]{93, 11, 0, 1}, false, new byte[]{1, 0, 0, 1, 0, 1, 0, 0, 0, 1, 1}, resourceMethod);
                    // A decoded ClassLoader method looks up the entry as a resource. A decoded
                    // no-argument URL method then gives a string from which the archive path is
                    // cut.
                    Object resource = ClassLoader.class.getMethod((String) resourceMethod[0], String.class).invoke(classLoader, args);
                    int nameLength = 6 - (byte) KeyEvent.getModifierMetaStateMask();
                    Object[] pathMethod = new Object[1];
                    decodeString(nameLength, new int[]{-1318295546, 1767048433, 1880011536, -844080665, 249520768, -918212008}, pathMethod);
                    resourcePath = URL.class.getMethod((String) pathMethod[0], null).invoke(resource, null);
                } catch (Throwable th) {
                    failure = th;
                    break failed;
                }
                String archiveMarker = "!/".concat(String.valueOf(libraryEntry));
                ZipFile archive;
                InputStream stream;
                try {
                    Object[] args = {archiveMarker};
                    Object[] indexMethod = new Object[1];
                    decodeName(new int[]{82, 11, 0, 4}, true, new byte[]{0, 1, 0, 1, 0, 1, 1, 1, 1, 0, 1}, indexMethod);
                    // The archive path runs from index 5 of that string up to where "!/" plus the
                    // entry begins. For example, if the marker is at 40, the path is chars 5 to
                    // 39.
                    int markerIndex = ((Integer) String.class.getMethod((String) indexMethod[0], String.class).invoke(resourcePath, args))
                            .intValue();
                    Object[] rangeArgs = new Object[2];
                    rangeArgs[1] = markerIndex;
                    rangeArgs[0] = 5;
                    int nameLength = (ViewConfiguration.getJumpTapTimeout() >> 16) + 9;
                    Object[] substringMethod = new Object[1];
                    decodeString(nameLength, new int[]{1040548790, 1615223460, -250206343, -1355878003, -2036992733, -1469622364, -1100395045, -2017886732}, substringMethod);
                    Object[] archiveArgs = {String.class.getMethod((String) substringMethod[0], int.class, int.class).invoke(resourcePath, rangeArgs)};
                    archive = ZipFile.class.getDeclaredConstructor(String.class).newInstance(archiveArgs);
                    Object[] entryArgs = {libraryEntry};
                    Object[] entryMethod = new Object[1];
                    decodeName(new int[]{104, 8, 194, 5}, false, new byte[]{1, 1, 0, 0, 1, 0, 0, 1}, entryMethod);
                    Object[] streamArgs = {ZipFile.class.getMethod((String) entryMethod[0], String.class).invoke(archive, entryArgs)};
                    Object[] streamMethod = new Object[1];
                    decodeName(new int[]{112, 14, 0, 10}, true, new byte[]{0, 1, 1, 1, 1, 0, 1, 1, 1, 0, 0, 0, 0, 1}, streamMethod);
                    // The entry is opened from the zip and buffered. The zip stays open until
                    // extraction has finished.
                    Object[] bufferArgs = {ZipFile.class.getMethod((String) streamMethod[0], ZipEntry.class).invoke(archive, streamArgs)};
                    stream = (InputStream) BufferedInputStream.class.getDeclaredConstructor(InputStream.class)
                            .newInstance(bufferArgs);
                } catch (Throwable th) {
                    failure = th;
                    break failed;
                }
                // Decryption starts after the first 269 bytes of the entry (264 plus 5).
                stream.skip(264L);
                stream.skip(5L);
                // Both the tag and the salt are formed by combining constants with platform calls,
                // and wrapStream adds keySeed and holder.
                InputStream decrypted = wrapStream(stream, (short) (-306 - TextUtils.getCapsMode("", 0, 0)),
                        -104733137 - KeyEvent.getDeadChar(0, 0));
                if (stream == decrypted) {
                    decrypted.close();
                    archive.close();
                    direct: {
                        Object runtime;
                        Exception loadError;
                        try {
                            runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                        } catch (Throwable th) {
                            try {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            } catch (Exception e) {
                                loadError = e;
                                break direct;
                            }
                        }
                        try {
                            ClassLoader loader = NativeWrapper.class.getClassLoader();
                            try {
                                Object[] args = {libraryEntry, loader};
                                Object[] methodName = new Object[1];
                                decodeName(new int[]{126, 4, 13, 2}, false, new byte[]{0, 1, 0, 1}, methodName);
                                Method declaredMethod = Runtime.class
                                        .getDeclaredMethod((String) methodName[0], String.class, ClassLoader.class);
                                declaredMethod.setAccessible(true);
                                declaredMethod.invoke(runtime, args);
                                return;
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                        } catch (Exception e) {
                            loadError = e;
                        }
                    }
                    try {
                        if (Build.VERSION.SDK_INT <= 27) {
                            Object runtime;
                            try {
                                runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                            ClassLoader loader = NativeWrapper.class.getClassLoader();
                            try {
                                Object[] args = {libraryEntry, loader};
                                Object[] methodName = new Object[1];
                                decodeName(new int[]{130, 6, 90, 0}, true, new byte[]{0, 1, 0, 1, 1, 1}, methodName);
                                Method declaredMethod = Runtime.class
                                        .getDeclaredMethod((String) methodName[0], String.class, ClassLoader.class);
                                declaredMethod.setAccessible(true);
                                declaredMethod.invoke(runtime, args);
                                return;
                            } catch (Throwable th) {
                                Throwable cause = th.getCause();
                                if (cause != null) {
                                    throw cause;
                                }
                                throw th;
                            }
                        }
                    } catch (NoSuchMethodException e) {
                        // Fall back to the synchronized loader below.
                    }
                    Object runtime;
                    try {
                        runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                    } catch (Throwable th) {
                        failure = th;
                        break failed;
                    }
                    ClassLoader loader = NativeWrapper.class.getClassLoader();
                    synchronized (runtime) {
                        String error;
                        try {
                            Object[] args = {libraryEntry, loader};
                            Object[] methodName = new Object[1];
                            decodeName(new int[]{136, 10, 82, 6}, true, new byte[]{1, 1, 1, 1, 1, 1, 0, 1, 0, 1}, methodName);
                            Method declaredMethod = Runtime.class
                                    .getDeclaredMethod((String) methodName[0], String.class, ClassLoader.class);
                            declaredMethod.setAccessible(true);
                            error = (String) declaredMethod.invoke(runtime, args);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        if (error != null) {
                            throw new UnsatisfiedLinkError(error);
                        }
                    }
                    return;
                }
                Object extracted;
                try {
                    Object[] args = new Object[3];
                    args[2] = false;
                    args[1] = targetFile;
                    args[0] = decrypted;
                    // The decrypted stream, the target file and false are passed to an extractor
                    // helper, which ExtractorMethods finds by id or creates. Its result is used as
                    // a File in the load attempts below.
                    Object method = ExtractorMethods.find(-1655659057);
                    extracted = ((Method) (method == null
                            ? ExtractorMethods.create(21 - Color.argb(0, 0, 0, 0),
                            (char) (25175 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)),
                            -1 - ImageFormat.getBitsPerPixel(0), -86124641, false, "asInterface",
                            new Class[]{InputStream.class, File.class, boolean.class}) : method)).invoke(null, args);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                // The stream and the zip are closed only after extraction, because the extractor
                // reads the entry through them.
                decrypted.close();
                archive.close();
                // Loading the extracted file is tried in up to three ways, and the first success
                // returns. The first is a decoded private two-argument Runtime method called with
                // the file's path and this class's loader. On SDK 27 and older a second decoded
                // method is tried. Last, a third method is called while holding the runtime's
                // monitor.
                fromExtracted: {
                    Object runtime;
                    Exception loadError;
                    try {
                        runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                    } catch (Throwable th) {
                        try {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        } catch (Exception e) {
                            loadError = e;
                            break fromExtracted;
                        }
                    }
                    Object path;
                    try {
                        Object[] methodName = new Object[1];
                        // The path comes from a decoded no-argument File method called on the
                        // extracted file.
                        decodeName(new int[]{146, 15, 39, 9}, false, new byte[]{0, 1, 1, 1, 1, 1, 1, 1, 0, 1, 0, 1, 1, 1, 1}, methodName);
                        path = File.class.getMethod((String) methodName[0], null).invoke(extracted, null);
                    } catch (Throwable th) {
                        try {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        } catch (Exception e) {
                            loadError = e;
                            break fromExtracted;
                        }
                    }
                    try {
                        ClassLoader loader = NativeWrapper.class.getClassLoader();
                        try {
                            Object[] args = {path, loader};
                            Object[] methodName = new Object[1];
                            decodeName(new int[]{126, 4, 13, 2}, false, new byte[]{0, 1, 0, 1}, methodName);
                            Method declaredMethod = Runtime.class
                                    .getDeclaredMethod((String) methodName[0], String.class, ClassLoader.class);
                            declaredMethod.setAccessible(true);
                            declaredMethod.invoke(runtime, args);
                            return;
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    } catch (Exception e) {
                        loadError = e;
                    }
                }
                // Only NoSuchMethodException from this block falls through to the final attempt.
                // Any other failure propagates to the outer catch.
                try {
                    if (Build.VERSION.SDK_INT <= 27) {
                        Object runtime;
                        try {
                            runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        Object path;
                        try {
                            Object[] methodName = new Object[1];
                            decodeName(new int[]{146, 15, 39, 9}, false, new byte[]{0, 1, 1, 1, 1, 1, 1, 1, 0, 1, 0, 1, 1, 1, 1}, methodName);
                            path = File.class.getMethod((String) methodName[0], null).invoke(extracted, null);
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                        ClassLoader loader = NativeWrapper.class.getClassLoader();
                        try {
                            Object[] args = {path, loader};
                            Object[] methodName = new Object[1];
                            decodeName(new int[]{130, 6, 90, 0}, true, new byte[]{0, 1, 0, 1, 1, 1}, methodName);
                            Method declaredMethod = Runtime.class
                                    .getDeclaredMethod((String) methodName[0], String.class, ClassLoader.class);
                            declaredMethod.setAccessible(true);
                            declaredMethod.invoke(runtime, args);
                            return;
                        } catch (Throwable th) {
                            Throwable cause = th.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw th;
                        }
                    }
                } catch (NoSuchMethodException e) {
                    // Fall back to the synchronized loader below.
                }
                Object runtime;
                Object path;
                try {
                    runtime = Runtime.class.getMethod(runtimeGetter, null).invoke(null, null);
                    Object[] methodName = new Object[1];
                    decodeName(new int[]{146, 15, 39, 9}, false, new byte[]{0, 1, 1, 1, 1, 1, 1, 1, 0, 1, 0, 1, 1, 1, 1}, methodName);
                    path = File.class.getMethod((String) methodName[0], null).invoke(extracted, null);
                } catch (Throwable th) {
                    failure = th;
                    break failed;
                }
                ClassLoader loader = NativeWrapper.class.getClassLoader();
                // The final attempt holds the runtime object's monitor around the call. The call
                // returns a String, and a non-null result is treated as the error text.
                synchronized (runtime) {
                    String error;
                    try {
                        Object[] args = {path, loader};
                        Object[] methodName = new Object[1];
                        decodeName(new int[]{136, 10, 82, 6}, true, new byte[]{1, 1, 1, 1, 1, 1, 0, 1, 0, 1}, methodName);
                        Method declaredMethod = Runtime.class
                                .getDeclaredMethod((String) methodName[0], String.class, ClassLoader.class);
                        declaredMethod.setAccessible(true);
                        error = (String) declaredMethod.invoke(runtime, args);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // A non-null result means loading failed, and it is reported as an
                    // UnsatisfiedLinkError that carries that text.
                    if (error != null) {
                        throw new UnsatisfiedLinkError(error);
                    }
                }
                return;
            }
            // Reached from any step that broke out of the labelled block. The wrapped cause is
            // preferred over the reflective wrapper.
            Throwable cause = failure.getCause();
            if (cause != null) {
                throw cause;
            }
            throw failure;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    static void initLoader() {
        // keySeed is set before holder is read. This method must run after initMaps, because
        // KeyReader reads keepBytes and resolves tags through classMap. The object that readObject
        // returns must be a KeyMaterial, or the cast throws.
        keySeed = 5862737224614723306L;
        holder = (KeyMaterial) new KeyReader(new ByteArrayInputStream(keepBytes), classMap, cache).readObject();
    }

    static void initMaps() {
        // keepBytes is the only input that initLoader gives to KeyReader. Tag 0 is the only class
        // mapping present.
        keepBytes = new byte[]{0, 0, 0, 1, 0, 0, 0, 0, -108, -98, -66, -22, 0, 0, 0, 8, -84, 28, 56, 81, 41, -77, -37, 89};
        Map map = new HashMap<>();
        map.put(0, KeyMaterial.class);
        classMap = map;
        cache = new HashMap<>();
    }

    static void initArrays() {
        // These tables stay masked. Each decode call unmasks a private copy, so the fields are
        // read but never rewritten after this point.
        charKeys = new char[]{'\u2ec1', '\ud121', '\u2ea7', '\u2ea9', '\ud15d', '\ud161', '\ud100',
                '\u2e91', '\u2e9d', '\u2eff', '\u2ead', '\u2eb3', '\u2ed5', '\ud17d', '\ud12c', '\ud17b', '\u2edd',
                '\u2ec1', '\u2ed1', '\ud168', '\ud110', '\ud12e', '\u2e86', '\u2ef5', '\u2efc', '\ud145', '\ud11e',
                '\u2e97', '\ud170', '\u2e8b', '\ud111', '\u2ed9', '\u2e99', '\ud120', '\u2e95', '\u2ea9', '\ud16b',
                '\ud166', '\ud114', '\u2e98', '\u2ea3', '\ud1d6', '\u2e62', '\u2e79', '\ud1a6', '\ud192', '\ud1f0',
                '\u2e87', '\u2e6f', '\u2ee2', '\u2e9c', '\u2e67', '\u2e21', '\ud185', '\u2ebc', '\ud1eb', '\u2e51',
                '\u2e69', '\u2e78', '\ud052', '\u2fe0', '\u2ffc', '\ud037', '\ud000', '\u2ea5', '\ud1f9', '\u2e4c',
                '\u2e79', '\ud1ac', '\ud1b8', '\ud1c0', '\u2ec1', '\ud128', '\u2e9d', '\u2e8a', '\u2e7f', '\ud05d',
                '\u2fe2', '\u2ff9', '\ud01a', '\ud010', '\ud06e', '\u2ec9', '\ud139', '\u2e9d', '\u2e86', '\ud152',
                '\ud157', '\ud113', '\u2e94', '\u2e90', '\u2ef1', '\u2eb1', '\u2ec1', '\ud12c', '\u2e91', '\u2e8c',
                '\ud158', '\ud156', '\ud11c', '\u2e8b', '\u2e86', '\u2eeb', '\u2e80', '\u2e70', '\ud051', '\u2fc4',
                '\u2fd5', '\ud00c', '\ud03f', '\ud058', '\u2fd4', '\u2ec9', '\ud129', '\u2e94', '\u2e94', '\ud149',
                '\ud162', '\ud12b', '\u2ea4', '\u2e98', '\u2efe', '\u2e80', '\u2e9a', '\u2ed8', '\ud17a', '\u2ec4',
                '\ud125', '\u2e82', '\u2e9a', '\u2eac', '\ud1f6', '\u2e35', '\u2e57', '\ud18c', '\ud1ce', '\u2ea8',
                '\ud1f5', '\u2e36', '\u2e20', '\ud187', '\ud1b4', '\ud1cb', '\u2e4e', '\u2e4e', '\u2e37', '\u2eb8',
                '\ud1de', '\u2e60', '\u2e7b', '\ud1a8', '\ud18c', '\ud10f', '\u2e6b', '\u2e61', '\u2e16', '\u2e67',
                '\u2e6e', '\u2e3a', '\ud169', '\ud1d3', '\u2ee3', '\ud167', '\u2eae', '\u2e95', '\ud152', '\ud164',
                '\ud11a', '\u2e9f', '\u2e9e', '\u2ede', '\u2ea8', '\u2e90', '\u2ed4', '\ud17f', '\ud128', '\ud168',
                '\u2ef7', '\u2ee0', '\u2ecc', '\ud16d', '\ud13b', '\ud124', '\u2ea2', '\u2eea', '\u2ee7', '\ud166',
                '\ud115', '\u2ebf', '\ud171', '\u2e9a', '\ud12c', '\u2efa', '\u2e97', '\ud126', '\u2e99', '\u2e88',
                '\ud15e', '\ud167', '\ud119', '\u2eba', '\u2eb6', '\u2ef0', '\u2e8d', '\u2e9c', '\u2ed1', '\ud17f',
                '\ud12d', '\ud17b', '\u2ef9', '\u2eee', '\u2ee2', '\u2ebb'};
        iconBytes = new byte[]{-13, 74, -9, -32, 59, 13, 112, -6, -12, -104, -22, -3, -69, 17, 66, 15, -80,
                -87, -68, 7, 120, 102, -53, -101, -107, 12, 86, -3, 26, -23, 88, -111};
        xorKey = new byte[]{-27, 85, 120, -46, -100, 77, 27, 47, 40, -114, -52, -108, -44, 40, 26, 119, -96, 38, 91, -42,
                54, 94, 20, -121, -12, -109, -19, -62, -43, -19, -68, -75};
        intKeys = new int[]{1543869017, -740938073, -945781818, 12589480,
                1890471693, -1464431883, 486903720, 1920918181, -829260973, -1215985317, -1907193219, 2024840857,
                1415310559, 690731525, 1502152223, 667888369, -1308944001, 701924826};
    }

    // Builds an ASCII string from a start value and successive deltas taken from byteKey.
    private static void buildAsciiString(short keyOffset, int start, byte lengthSeed, Object[] out) {
        // The three arguments set a starting value (102 - start*2), a length (11 - lengthSeed*4)
        // and a starting byteKey position (4 - keyOffset*2). For example, 1, 1 and 1 give value
        // 100, length 7 and position 2. A length of 0 makes the first write throw, and a negative
        // length makes the array allocation throw.
        int value = 102 - start * 2;
        int length = 11 - lengthSeed * 4;
        byte[] key = byteKey;
        int position = 4 - keyOffset * 2;
        byte[] bytes = new byte[length];
        int count;
        if (key == null) {
            int nextPosition = position;
            nextPosition++;
            count = 0;
            value = length + -position + 2;
            position = nextPosition;
        } else {
            count = 0;
        }
        while (true) {
            // The first value is written before any delta is read, so a length of L reads L-1
            // deltas. byteKey must therefore hold at least position + L - 1 entries.
            bytes[count] = (byte) value;
            if (++count == length) {
                out[0] = new String(bytes, 0);
                return;
            }
            byte delta = key[position];
            position++;
            // Each next value is the previous value minus the delta plus 2. For example, 100 with
            // delta 5 gives 97.
            value = value + -delta + 2;
        }
    }

    /**
     * Implemented by the library that class initialisation loads. decrypt reaches it with mode 1,
     * under lock.
     */
    public native byte[] decryptData(byte[] data, byte[] key, int mode);

    /**
     * Implemented by the same library. encrypt reaches it under lock.
     */
    public native byte[] encryptData(byte[] data, byte[] key);

    // Rethrows any throwable unchanged without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at run time and the throwable is thrown as it
        // is. The declared RuntimeException return type lets callers write "throw sneakyThrow(th)"
        // so the compiler sees that the path ends there.
        throw (T) thrown;
    }
}
