/*
 * Turns a library browse result into a pending result that settles once the artwork of every
 * listed entry has been loaded or skipped. A null result throws. A non-zero code or a missing
 * value settles with null, and an empty list settles at once with an empty list. Otherwise each
 * entry's artwork is requested from the owner's bitmap loader, and a shared completion counter
 * finishes the result.
 */
package app;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class ArtworkLoadTransform implements AsyncTransform {
    public final LibraryClient loader;

    public ArtworkLoadTransform(LibraryClient loader) {
        this.loader = loader;
    }

    @Override
    public final PendingResult transform(Object obj) {
        LibraryClient loader = this.loader;
        BrowseResult result = (BrowseResult) obj;
        if (result == null) {
            throw new NullPointerException("LibraryResult must not be null");
        }
        SettableResult future = SettableResult.create();
        if (result.resultCode == 0 && result.value != null) {
            ItemList items = (ItemList) result.value;
            if (items.isEmpty()) {
                future.set(new ArrayList());
                return future;
            }
            List bitmapFutures = new ArrayList<>();
            // When the returned result settles, the collected artwork futures are handed to
            // LibraryClient.onResultSettled.
            future.addListener(() -> LibraryClient.onResultSettled(future, bitmapFutures), SameThreadExecutor.INSTANCE);
            // Counts finished artwork loads and completes the result after the last one
            AtomicInteger completed = new AtomicInteger(0);
            Runnable onArtworkDone = new CompletionCounter(loader, completed, items, bitmapFutures, future);
            for (int i = 0; i < items.size(); i++) {
                EntryMetadata metadata = ((MediaEntry) items.get(i)).metadata;
                if (metadata.artwork == null) {
                    // A null placeholder keeps the futures list aligned with item positions, and
                    // the counter is advanced directly because there is nothing to wait for.
                    bitmapFutures.add(null);
                    onArtworkDone.run();
                } else {
                    PendingResult<Bitmap> bitmapFuture = loader.owner.bitmapLoader.load(metadata.artwork);
                    // The future is added to the list before its listener is attached, so the list
                    // already holds it should the listener run right away.
                    bitmapFutures.add(bitmapFuture);
                    bitmapFuture.addListener(onArtworkDone, SameThreadExecutor.INSTANCE);
                }
            }
            return future;
        }
        future.set((Object) null);
        return future;
    }
}
