/*
 * Collects timestamped log lines in memory once started and hands them out either as text when the
 * device is shaken or as a UTF-8 file in the app cache. start enables recording and registers a
 * shake detector. Each shake vibrates and schedules a ShakeTask 300 ms later on a fresh Timer;
 * that task reads the joined log text and passes it to the start callback. log and buildLogText
 * both lock the entry list. stop unregisters the detector and cancels any pending timer, but it
 * leaves enabled set and keeps the entries.
 */
package o;

import android.content.Context;
import android.hardware.SensorManager;
import android.os.Vibrator;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;
import java.nio.charset.CodingErrorAction;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import com.squareup.seismic.ShakeDetector;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class ShakeLogSink implements LogSink {
    /**
     * Gates log; only start sets it.
     */
    private boolean enabled;
    /**
     * Guarded by its own monitor in both log and buildLogText.
     */
    private final ArrayList<LogEntry> entries = new ArrayList();
    private ShakeDetector sensorListener;
    /**
     * Holds the timer for the most recent shake only.
     */
    private Timer timer;

    /**
     * Static accessor that gives ShakeTask the private joined log text.
     */
    public static final String logText(ShakeLogSink sink) {
        return sink.buildLogText();
    }

    @Override // o.LogSink
    public final void start(final Context context, final Function1<? super String, Unit> callback) {
        Intrinsics.checkNotNullParameter(context, "");
        Intrinsics.checkNotNullParameter(callback, "");
        this.enabled = true;
        Object systemService = context.getSystemService("sensor");
        Intrinsics.checkNotNullExpressionValue(systemService, "");
        SensorManager sensorManager = (SensorManager) systemService;
        ShakeDetector.Listener onShake = () -> {
            Vibrator vibrator = (Vibrator) context.getSystemService("vibrator");
            if (vibrator != null) {
                // Vibrates for 500 ms, and only on devices that have a vibrator.
                vibrator.vibrate(500L);
            }
            Timer previousTimer = this.timer;
            if (previousTimer != null) {
                // Cancelling the earlier timer means several shakes within 300 ms produce a single
                // callback, for the last shake.
                previousTimer.cancel();
            }
            Timer newTimer = new Timer();
            this.timer = newTimer;
            Intrinsics.checkNotNull(newTimer);
            // The task runs on the Timer's background thread, so the callback is invoked off the
            // sensor thread.
            newTimer.schedule((TimerTask) new ShakeTask(callback, this), 300L);
        };
        ShakeDetector detector = new ShakeDetector(onShake);
        // Kept so that stop can unregister it.
        this.sensorListener = detector;
        // Without an accelerometer nothing is registered and shakes never fire.
        detector.start(sensorManager, SensorManager.SENSOR_DELAY_GAME);
    }

    @Override // o.LogSink
    public final void stop() {
        ShakeDetector detector;
        Timer timer;
        // If start never ran, both fields are null and stop does nothing.
        detector = this.sensorListener;
        if (detector != null) {
            detector.stop();
        }
        timer = this.timer;
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override // o.LogSink
    public final void exportLogs(Context context, Function1<? super File, Unit> callback) {
        try {
            String buildLogText;
            Intrinsics.checkNotNullParameter(context, "");
            Intrinsics.checkNotNullParameter(callback, "");
            String path = context.getCacheDir().getAbsolutePath();
            long currentTimeMillis = System.currentTimeMillis();
            // The name carries the current epoch milliseconds, so exports made in different
            // milliseconds get distinct files; a same-named file is overwritten.
            File file = new File(path + "/Folio_Logs_" + currentTimeMillis + ".txt");
            buildLogText = buildLogText();
            Charset charset = Charsets.UTF_8;
            Intrinsics.checkNotNullParameter(file, "");
            Intrinsics.checkNotNullParameter(buildLogText, "");
            Intrinsics.checkNotNullParameter(charset, "");
            FileOutputStream it = new FileOutputStream(file);
            try {
                FileOutputStream fileOutputStream = it;
                Intrinsics.checkNotNullParameter(fileOutputStream, "");
                Intrinsics.checkNotNullParameter(buildLogText, "");
                Intrinsics.checkNotNullParameter(charset, "");
                // Texts under 16384 chars are encoded in a single getBytes call.
                if (buildLogText.length() < 16384) {
                    byte[] bytes = buildLogText.getBytes(charset);
                    Intrinsics.checkNotNullExpressionValue(bytes, "");
                    fileOutputStream.write(bytes);
                } else {
                    // Long texts are encoded in chunks; a char left over by the encoder is carried into the next chunk.
                    int REQ_BUF_SIZE = 8192;
                    Intrinsics.checkNotNullParameter(charset, "");
                    // REPLACE substitutes malformed or unmappable input instead of failing the
                    // export.
                    CharsetEncoder encoder = charset.newEncoder().onMalformedInput(CodingErrorAction.REPLACE).onUnmappableCharacter(CodingErrorAction.REPLACE);
                    CharBuffer charBuffer = CharBuffer.allocate(REQ_BUF_SIZE);
                    Intrinsics.checkNotNull(encoder);
                    Intrinsics.checkNotNullParameter(encoder, "");
                    // Sized for the worst case per chunk: maxBytesPerChar rounded up times 8192,
                    // which is 3 × 8192 = 24576 bytes for UTF-8.
                    ByteBuffer byteBuffer = ByteBuffer.allocate((int) (float) Math.ceil(encoder.maxBytesPerChar()) * REQ_BUF_SIZE);
                    Intrinsics.checkNotNullExpressionValue(byteBuffer, "");
                    int i = 0;
                    int remaining = 0;
                    while (i < buildLogText.length()) {
                        // Fills the buffer after any carried char; for example, with one char
                        // carried over it copies at most 8191 new chars.
                        int length = Math.min((REQ_BUF_SIZE - remaining), buildLogText.length() - i);
                        int i2 = i + length;
                        char[] array = charBuffer.array();
                        Intrinsics.checkNotNullExpressionValue(array, "");
                        // Copying at offset remaining keeps a carried char at index 0, ahead of
                        // the new text.
                        buildLogText.getChars(i, i2, array, remaining);
                        ((Buffer) charBuffer).limit(remaining + length);
                        // endOfInput is true only for the last chunk; any result other than
                        // underflow aborts with IllegalStateException.
                        if (!encoder.encode(charBuffer, byteBuffer, i2 == buildLogText.length()).isUnderflow()) {
                            throw new IllegalStateException("Check failed.");
                        }
                        fileOutputStream.write(byteBuffer.array(), 0, byteBuffer.position());
                        remaining = 0;
                        // The encoder can leave a trailing char unconsumed, such as a high
                        // surrogate whose low half is in the next chunk; exactly one such char is
                        // moved to index 0.
                        if (charBuffer.position() != charBuffer.limit()) {
                            charBuffer.put(0, charBuffer.get());
                            remaining = 1;
                        }
                        ((Buffer) charBuffer).clear();
                        ((Buffer) byteBuffer).clear();
                        i = i2;
                    }
                }
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th) {
                // On failure the stream is closed with the error attached and the error is
                // rethrown, so the callback is not reached.
                try {
                    throw th;
                } catch (Throwable th2) {
                    CloseableKt.closeFinally(it, th);
                    throw th2;
                }
            }
            CloseableKt.closeFinally(it, null);
            // The callback receives the file only after the stream has closed without error.
            callback.invoke(file);
        } catch (Throwable thrown) {
            // Rethrows checked exceptions such as IOException unchanged, without wrapping them.
            throw rethrow(thrown);
        }
    }

    @Override // o.LogSink
    public final <T> void log(Class<T> clas, String str) {
        Intrinsics.checkNotNullParameter(clas, "");
        Intrinsics.checkNotNullParameter(str, "");
        String simpleName = clas.getSimpleName();
        Intrinsics.checkNotNullExpressionValue(simpleName, "");
        Intrinsics.checkNotNullParameter(simpleName, "");
        Intrinsics.checkNotNullParameter(str, "");
        // Calls made before start are dropped.
        if (this.enabled) {
            ArrayList arrayList = this.entries;
            long currentTimeMillis = System.currentTimeMillis();
            // A new formatter is made for each call and gives UTC ISO-8601 time with milliseconds.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            String iSOTime = simpleDateFormat.format(new Date(currentTimeMillis)).toString();
            StringBuilder sb = new StringBuilder();
            // Entry text is "SimpleName. message", for example "ShakeLogSink. started".
            sb.append(simpleName);
            sb.append(". ");
            sb.append(str);
            synchronized (arrayList) {
                arrayList.add(new LogEntry(iSOTime, sb.toString()));
            }
        }
    }

    static {
        new Companion((byte) 0);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(byte b) {
            this();
        }
    }

    private final String buildLogText() {
        synchronized (this.entries) {
            // Entries are joined with a blank line, "---" and another blank line, with no prefix
            // or postfix; a limit of -1 means no truncation, so "..." is never appended.
            return CollectionsKt.joinToString((Iterable) this.entries, (CharSequence) "\n\n---\n\n", "", "", -1, "...", null);
        }
    }

    /**
     * The generic cast is erased, so any throwable, checked or not, is thrown undeclared; the
     * return type lets callers write "throw rethrow(...)".
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
