/*
 * Chooses one extractor from the candidates a factory offers for a URI and passes later calls on
 * to it, using an input that wraps the reader from a given position. The init method must run
 * first. It stores a new input and, while no extractor is chosen yet, asks each candidate in turn
 * whether it can read the stream, failing with a sourceToString that names every candidate when
 * none can. The other methods use the stored input and extractor. getDefaultImpl() releases the
 * extractor and drops both, so the next init chooses again.
 */
package o;

import android.net.Uri;

import java.io.EOFException;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.RandomAccess;

public final class equalsWithoutTextDirection
implements TimeUtils {
    private computeCurrentVelocity loadState;
    private onControllableInsetsChanged extractor;
    private final addMovement extractorsFactory;

    public equalsWithoutTextDirection(addMovement extractorsFactory) {
        this.extractorsFactory = extractorsFactory;
    }

    @Override
    public final long asBinder() {
        computeCurrentVelocity input = this.loadState;
        // -1 means no input is stored, either before the first init or after getDefaultImpl()
        // cleared it.
        long position = input != null ? input.getDefaultImpl() : -1L;
        return position;
    }

    @Override
    public final void asBinder(long position, long timeUs) {
        this.extractor.asBinder(position, timeUs);
    }

    @Override
    public final void asBinder(setForegroundServiceBehavior reader, Uri uri, Map<String, List<String>> headers, long position, long length, getFallbackTrackerOrNull output) throws IOException {
        computeCurrentVelocity input = new lambdashow0(reader, position, length);
        this.loadState = input;
        // A new input is stored on every call, but once an extractor is chosen it is reused
        // without checking or initialising it again against output.
        if (this.extractor != null) {
            return;
        }
        onControllableInsetsChanged[] extractors = this.extractorsFactory.asBinder(uri, headers);
        intListSize.getDefaultImpl failures = intListSize.getDefaultImpl(extractors.length);
        // A single candidate is taken without calling its onTransact check.
        if (extractors.length == 1) {
            this.extractor = extractors[0];
        } else {
            for (int i = 0; i < extractors.length; ++i) {
                onControllableInsetsChanged candidate = extractors[i];
                try {
                    if (candidate.onTransact(input)) {
                        this.extractor = candidate;
                        break;
                    }
                    failures.getDefaultImpl(candidate.onTransact());
                }
                catch (EOFException e) {
                    // Too little data to sniff; move on to the next extractor.
                } finally {
                    // A candidate that rejects the stream must leave the input at the start
                    // position. The input's asBinder() then runs after every attempt, including
                    // the successful one that breaks out of the loop.
                    if (this.extractor == null && input.getDefaultImpl() != position) {
                        throw new IllegalStateException();
                    }
                    input.asBinder();
                }
            }
            // With zero candidates the loop does nothing, and this error is thrown with an empty
            // list.
            if (this.extractor == null) {
                StringBuilder builder = new StringBuilder("None of the available extractors (");
                isGeneralGuideShown joiner = new isGeneralGuideShown(", ");
                intListSize list = intListSize.onTransact(extractors);
                setTextDirection function = new setTextDirection();
                Iterator iterator = (list instanceof RandomAccess ? new parseDateToZulu.asInterface<>(list, function)
                        : new parseDateToZulu.getDefaultImpl<>(list, function)).iterator();
                String message = builder.append(joiner.asInterface(new StringBuilder(), iterator).toString())
                        .append(") could read the stream.").toString();
                failures.getDefaultImpl = true;
                intListSize failureList = intListSize.e1(failures.asBinder, failures.e1);
                throw new sourceToString(message, uri, failureList);
            }
        }
        this.extractor.getDefaultImpl(output);
    }

    @Override
    public final int getDefaultImpl(getAccessibilityDelegateInternal holder) throws IOException {
        // Needs a chosen extractor; before init, or after getDefaultImpl() cleared it, this throws
        // NullPointerException.
        return this.extractor.e1(this.loadState, holder);
    }

    @Override
    public final void getDefaultImpl() {
        onControllableInsetsChanged current = this.extractor;
        if (current != null) {
            current.asBinder();
            this.extractor = null;
        }
        this.loadState = null;
    }

    @Override
    public final void asInterface() {
        onControllableInsetsChanged current = this.extractor;
        if (current != null) {
            if ((current = current.asInterface()) instanceof dispatch) {
                ((dispatch)current).e1 = true;
            }
        }
    }
}
