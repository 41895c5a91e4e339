/*
 * Reports whether the system clipboard currently holds text. It checks the primary clip's MIME
 * description rather than reading the clip itself.
 */
package o;

import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;

public final class ClipboardHasText implements isLayoutRtl {
    private final ClipboardManager clipboard;

    private ClipboardHasText(ClipboardManager clipboardManager) {
        this.clipboard = clipboardManager;
    }

    public ClipboardHasText(Context context) {
        this(clipboardOf(context));
    }

    private static ClipboardManager clipboardOf(Context context) {
        // The service is looked up by name, passed to accessgetBookshelfViewModel.asInterface, and
        // then cast; it must be a ClipboardManager or the cast fails.
        Object systemService = context.getSystemService("clipboard");
        accessgetBookshelfViewModel.asInterface(systemService, "");
        return (ClipboardManager) systemService;
    }

    @Override
    public final boolean asBinder() {
        ClipDescription primaryClipDescription = this.clipboard.getPrimaryClipDescription();
        if (primaryClipDescription != null) {
            return primaryClipDescription.hasMimeType("text/*");
        }
        return false;
    }
}
