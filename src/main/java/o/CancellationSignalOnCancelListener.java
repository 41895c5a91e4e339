/*
 * Bundles a font result, its resource entry and a callback so that delivering the result can be
 * deferred and run later as a Runnable.
 */
package o;

public final class CancellationSignalOnCancelListener implements Runnable {
    public final FontLoader.Callback callback;
    public final FontResult result;
    public final FontResourcesParserCompatFontFamilyFilesResourceEntry entry;

    public CancellationSignalOnCancelListener(FontLoader.Callback callback, FontResult result, FontResourcesParserCompatFontFamilyFilesResourceEntry entry) {
        this.callback = callback;
        this.result = result;
        this.entry = entry;
    }

    public final void run() {
        // The callbacks are looked up from the callback's handle when run executes, not at
        // construction.
        FontCallbacks.of(this.callback.handle).onResult(this.result, this.entry);
    }
}
