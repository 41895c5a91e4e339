package app;

import android.graphics.Color;
import android.graphics.ImageFormat;
import android.media.AudioTrack;
import android.os.SystemClock;
import android.telephony.cdma.CdmaCellLocation;
import android.text.TextUtils;
import android.util.Base64;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public final class StringDecoder {
    private static int rotorSeed = 1;
    private static int rotorStep = 0;
    private static int rotorCounter = 1;
    private static int rotorIndex = 0;
    private static char[] encodedChars = {};
    private static long keyBits = -4463207003353142123L;

    public static RSAPublicKey
    parsePublicKey(String key)
        throws IOException, GeneralSecurityException {

        float fraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        int firstOffset = 50 - (fraction > 0.0F ? 1 : fraction == 0.0F ? 0 : -1);
        float minVolume = AudioTrack.getMinVolume();
        char firstMask = (char) (61366 - (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1));
        long cpuTime = android.os.Process.getElapsedCpuTime();
        int firstLength = (cpuTime < 0L ? -1 : cpuTime == 0L ? 0 : 1) + 26;
        Object[] firstMarker = new Object[1];
        decodeString(firstOffset, firstMask, firstLength, firstMarker);
        key = key.replace(((String) firstMarker[0]).intern(), "");
        int secondOffset = 76 - ExpandableListView.getPackedPositionChild(0L);
        char secondMask = (char) (ViewConfiguration.getDoubleTapTimeout() >> 16);
        int secondLength = 24 - (ViewConfiguration.getWindowTouchSlop() >> 8);
        Object[] secondMarker = new Object[1];
        decodeString(secondOffset, secondMask, secondLength, secondMarker);
        byte[] publicKey =
                Base64.decode(
                  key.replace(((String) secondMarker[0]).intern(), ""), 2);
        int algorithmOffset = 100 - TextUtils.indexOf("", '0', 0, 0);
        char algorithmMask = (char) (6455 - KeyEvent.normalizeMetaState(0));
        int algorithmLength = 3 - (ViewConfiguration.getEdgeSlop() >> 16);
        Object[] algorithm = new Object[1];
        decodeString(algorithmOffset, algorithmMask, algorithmLength, algorithm);
        RSAPublicKey rsaKey = (RSAPublicKey)
                KeyFactory.getInstance(((String) algorithm[0]).intern())
                    .generatePublic(new X509EncodedKeySpec(publicKey));
        int exitStep = rotorStep +89;
        rotorCounter = exitStep % 128;
        if ((exitStep % 2) == 0) {
            exitStep = 74 / 0;
        }
        return rsaKey;
    }

    // Decodes length chars of encodedChars starting at encodedOffset into results[0];
    // the per-char arithmetic and the cursor advance run through reflectively loaded helpers.
    private static void decodeString(int encodedOffset, char mask, int length, Object[] results) {
        try {
            DecodeCursor cursor = new DecodeCursor();
            long[] longs = new long[length];
            cursor.position = 0;
            while (cursor.position < length) {
                int step = rotorIndex + 49;
                rotorSeed = step % 128;
                if ((step % 2) == 0) {
                    int bytePosition = cursor.position;
                    char index = encodedChars[(encodedOffset << bytePosition)];
                    long top;
                    try {
                        Object[] args = {(int) index};
                        Object method = MethodCache.get(-543687562);
                        if (method == null) {
                            method = MethodCache.load((char) KeyEvent.normalizeMetaState(0), Color.blue(0),
                                    (ViewConfiguration.getKeyRepeatDelay() >> 16) + 10, -989558641, false, "",
                                    new Class[]{int.class});
                        }
                        top = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    long bottom = bytePosition;
                    long key = keyBits;
                    long longVal;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) mask;
                        args[2] = key;
                        args[1] = bottom;
                        args[0] = top;
                        Object method = MethodCache.get(1707742767);
                        if (method == null) {
                            char firstArg = (char) Color.blue(0);
                            long realtimeNanos = SystemClock.elapsedRealtimeNanos();
                            method = MethodCache.load(firstArg,
                                    1 - (realtimeNanos < 0L ? -1 : realtimeNanos == 0L ? 0 : 1),
                                    Color.blue(0) + 10, 2136564438, false, "",
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        longVal = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    longs[bytePosition] = longVal;
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = MethodCache.get(-1716721360);
                        if (method == null) {
                            method = MethodCache.load((char) Color.alpha(0),
                                    TextUtils.lastIndexOf("", '0', 0) + 1,
                                    9 - ExpandableListView.getPackedPositionChild(0L), -2092982839, false, "",
                                    new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }
                else {
                    int bytePosition = cursor.position;
                    char index = encodedChars[(encodedOffset + bytePosition)];
                    long top;
                    try {
                        Object[] args = {(int) index};
                        Object method = MethodCache.get(-543687562);
                        if (method == null) {
                            double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                            method = MethodCache.load((char) (degrees > 0.0 ? 1
                                    : degrees == 0.0 ? 0 : -1),
                                    -1 - TextUtils.indexOf("", '0', 0),
                                    (ViewConfiguration.getTapTimeout() >> 16) + 10, -989558641, false, "",
                                    new Class[]{int.class});
                        }
                        top = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    long bottom = bytePosition;
                    long key = keyBits;
                    long longVal;
                    try {
                        Object[] args = new Object[4];
                        args[3] = (int) mask;
                        args[2] = key;
                        args[1] = bottom;
                        args[0] = top;
                        Object method = MethodCache.get(1707742767);
                        if (method == null) {
                            char firstArg = (char) (ViewConfiguration.getEdgeSlop() >> 16);
                            long threadTime = SystemClock.currentThreadTimeMillis();
                            method = MethodCache.load(firstArg,
                                    (threadTime < -1L ? -1 : threadTime == -1L ? 0 : 1)
                                    - 1, TextUtils.indexOf("", '0') + 11, 2136564438, false, "",
                                    new Class[]{long.class, long.class, long.class, int.class});
                        }
                        longVal = (Long) ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                    longs[bytePosition] = longVal;
                    try {
                        Object[] args = {cursor, cursor};
                        Object method = MethodCache.get(-1716721360);
                        if (method == null) {
                            long actionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
                            method = MethodCache.load((char) ((actionKeyTimeout < 0L ? -1
                                    : actionKeyTimeout == 0L ? 0 : 1) - 1),
                                    View.MeasureSpec.makeMeasureSpec(0, 0), 9 - TextUtils.indexOf("", '0', 0, 0),
                                    -2092982839, false, "", new Class[]{Object.class, Object.class});
                        }
                        ((Method) method).invoke(null, args);
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }
            }

            char[] stringChars = new char[length];
            cursor.position = 0;
            int seedStep = rotorSeed + 95;
            rotorIndex = seedStep % 128;
            while (cursor.position < length) {
                int innerStep = rotorSeed + 43;
                rotorIndex = innerStep % 128;
                stringChars[cursor.position] = (char) longs[cursor.position];
                try {
                    Object[] args = {cursor, cursor};
                    Object method = MethodCache.get(-1716721360);
                    if (method == null) {
                        double degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0);
                        method = MethodCache.load((char) (degrees > 0.0 ? 1
                                : degrees == 0.0 ? 0 : -1),
                                ViewConfiguration.getFadingEdgeLength() >> 16,
                                10 - KeyEvent.getDeadChar(0, 0), -2092982839, false, "",
                                new Class[]{Object.class, Object.class});
                    }
                    ((Method) method).invoke(null, args);
                }
                catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            results[0] = new String(stringChars);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static String encrypt(byte[] data, PublicKey key)
            throws IOException, GeneralSecurityException {

        int entryStep = rotorCounter + 59;
        rotorStep = entryStep % 128;
        int transformationOffset = Color.alpha(0);
        char transformationMask = (char) Color.argb(0, 0, 0, 0);
        int transformationLength = 20 - Color.blue(0);
        Object[] transformation = new Object[1];
        decodeString(transformationOffset, transformationMask, transformationLength, transformation);
        Cipher cipher = Cipher.getInstance(((String) transformation[0]).intern());
        cipher.init(Cipher.ENCRYPT_MODE, key);
        PrintStream out = System.out;
        Object[] formatArgs = {data, key};
        int formatOffset = ImageFormat.getBitsPerPixel(0) + 21;
        char formatMask = (char) (-1 - TextUtils.lastIndexOf("", '0', 0, 0));
        int formatLength = 29 - ExpandableListView.getPackedPositionChild(0L);
        Object[] format = new Object[1];
        decodeString(formatOffset, formatMask, formatLength, format);
        out.println(String.format(((String) format[0]).intern(), formatArgs));
        String encoded = Base64.encodeToString(cipher.doFinal(data), 2);
        int exitStep = rotorCounter + 61;
        rotorStep = exitStep % 128;
        if ((exitStep % 2) != 0) {
            exitStep = 54 / 0;
        }
        return encoded;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
