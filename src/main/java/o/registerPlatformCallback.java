/*
 * Keeps a mutable query, title, subtitle and index beside a fixed flags value, and also hands the
 * first four to the superclass constructor. The overridden getters and setters read and write only
 * this class's own copies.
 */
package o;

import android.text.Spannable;

public final class registerPlatformCallback extends setStateRestorationPolicy {
    /**
     * Set once in the constructor and has no setter.
     */
    public final int flags;
    private Spannable subtitle;
    private String title;
    private String query;
    private int index;

    public registerPlatformCallback(String str, String str2, Spannable spannable, int i, int i2) {
        super(str, str2, spannable, i);
        // Query and subtitle go through accessgetBookshelfViewModel.onTransact with an empty
        // string, here and in their setters; title and index are stored without that call.
        accessgetBookshelfViewModel.onTransact((Object) str, "");
        accessgetBookshelfViewModel.onTransact(spannable, "");
        this.query = str;
        this.title = str2;
        this.subtitle = spannable;
        this.index = i;
        this.flags = i2;
    }

    @Override
    public final String getQuery() {
        return this.query;
    }

    @Override
    public final void setQuery(String str) {
        accessgetBookshelfViewModel.onTransact((Object) str, "");
        this.query = str;
    }

    @Override
    public final String getTitle() {
        return this.title;
    }

    @Override
    public final void setTitle(String str) {
        this.title = str;
    }

    @Override
    public final Spannable getSubtitle() {
        return this.subtitle;
    }

    @Override
    public final void setSubtitle(Spannable spannable) {
        accessgetBookshelfViewModel.onTransact(spannable, "");
        this.subtitle = spannable;
    }

    @Override
    public final int getIndex() {
        return this.index;
    }

    @Override
    public final void setIndex(int i) {
        this.index = i;
    }
}
