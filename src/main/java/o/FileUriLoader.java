/*
 * Loader for URIs with the file scheme. canHandle checks the scheme; load opens the URI through
 * the content resolver and wraps the stream as an Okio Source. It also adds the Orientation tag
 * read from the URI's path.
 */
package o;

import android.content.Context;

import java.io.IOException;

import okio.Okio;
import okio.Source;

final class FileUriLoader extends setStartOffset {
    FileUriLoader(Context context) {
        super(context);
    }

    @Override
    public final boolean canHandle(BookHighlightTag bookHighlightTag) {
        // The comparison is exact and case-sensitive, and a null scheme gives false instead of
        // throwing.
        return "file".equals(bookHighlightTag.MediaBrowserCompatSearchResultReceiver.getScheme());
    }

    @Override
    public final BookParagraphSpacing.Result load(BookHighlightTag bookHighlightTag, int i) throws IOException {
        Source source;
        source = Okio.source(context.getContentResolver().openInputStream(bookHighlightTag.MediaBrowserCompatSearchResultReceiver));
        // The orientation is read from the path in a separate pass, independent of the opened
        // stream. The result holds null, the source, the DISK constant and that orientation.
        return new BookParagraphSpacing.Result(null, source, getExtension.asBinder.DISK, new ActivityRecreator2(bookHighlightTag.MediaBrowserCompatSearchResultReceiver.getPath()).asBinder("Orientation"));
    }
}
