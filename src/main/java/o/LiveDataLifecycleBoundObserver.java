/*
 * Holds a value whose reads are refused. The constructor prepares a checked exception describing
 * the value and key, and getValue acts on it according to the error mode. STRICT throws that
 * exception, LOG reports the message under the name and yields null, and QUIET yields null
 * silently. Filtering keeps this same instance, so any chain built on it ends in the same refusal.
 */
package o;

import java.util.ArrayList;
import java.util.List;

final class LiveDataLifecycleBoundObserver<T> extends LiveDataBase<T> {
    /**
     * Built once in the constructor with a trimmed stack trace, so every STRICT read throws this
     * same instance, and its trace points at where the object was created rather than at getValue.
     */
    private final LiveDataObserverWrapper failure;
    private final String name;
    private final T value;
    private final String key;
    private final ErrorReporter reporter;
    private final ErrorMode mode;

    public LiveDataLifecycleBoundObserver(T value,
                                          String name,
                                          String key,
                                          ErrorReporter reporter,
                                          ErrorMode mode) {
        super();
        Checks.checkNotNullParameter(value, "");
        Checks.checkNotNullParameter(name, "");
        Checks.checkNotNullParameter(key, "");
        Checks.checkNotNullParameter(reporter, "");
        Checks.checkNotNullParameter(mode, "");
        this.value = value;
        this.name = name;
        this.key = key;
        this.reporter = reporter;
        this.mode = mode;
        LiveDataObserverWrapper failure = new LiveDataObserverWrapper(message(value, key));
        StackTraceElement[] stackTrace = failure.getStackTrace();
        Checks.checkNotNull(stackTrace, "");
        // keep every frame except the two innermost ones
        int count = BookshelfAllBooksFragmentDirectionsCompanion.coerceAtLeast(stackTrace.length - 2, 0);
        if (count < 0) {
            throw new IllegalArgumentException("Requested element count " + count + " is less than zero.");
        }
        List frames;
        if (count == 0) {
            frames = ReaderThemeColors.emptyList();
        } else {
            int length = stackTrace.length;
            if (count >= length) {
                frames = VoiceOptionCreator.toList(stackTrace);
            } else if (count == 1) {
                // With only one frame kept, just the outermost element remains.
                frames = ReaderThemeColors.listOf(stackTrace[length - 1]);
            } else {
                List<StackTraceElement> lastFrames = new ArrayList<>(count);
                // Copies the tail of the array, since index 0 is the innermost frame. For example,
                // 10 frames give count 8 and indices 2 through 9.
                for (int i = length - count; i < length; i++) {
                    lastFrames.add(stackTrace[i]);
                }
                frames = lastFrames;
            }
        }
        failure.setStackTrace((StackTraceElement[]) frames.toArray(new StackTraceElement[0]));
        this.failure = failure;
    }

    @Override
    public final LiveDataBase<T> filter(String name, Action<? super T, Boolean> predicate) {
        Checks.checkNotNullParameter(name, "");
        Checks.checkNotNullParameter(predicate, "");
        // Returns this instance unchanged, and the predicate is never invoked.
        return this;
    }

    @Override
    public final T getValue() {
        switch (mode) {
            case STRICT:
                throw sneakyThrow(failure);
            case LOG:
                // The message is rebuilt from value and key rather than read from the stored
                // exception, and the caller then receives null.
                reporter.report(name, message(value, key));
                return null;
            case QUIET:
                return null;
            default:
                throw new UnknownModeException();
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
