/*
 * Stored callback that forwards a range to a receiver. It casts the argument to
 * setAnswerButtonColorHint.Receiver and calls onRangeChanged with the nested
 * MediaBrowserCompatItemReceiver values of start and end, plus count.
 */
package o;

public final class setContentMimeTypes implements getExternalCacheDirs.Consumer {
    public final PathInterpolatorCompatApi21Impl.getDefaultImpl start;
    public final PathInterpolatorCompatApi21Impl.getDefaultImpl end;
    public final Integer count;

    @Override
    public final void onTransact(Object receiver) {
        PathInterpolatorCompatApi21Impl.getDefaultImpl start = this.start;
        PathInterpolatorCompatApi21Impl.getDefaultImpl end = this.end;
        // count is unboxed with intValue(), so a null count throws NullPointerException when the
        // callback runs.
        Number count = this.count;
        ((setAnswerButtonColorHint.Receiver)receiver).onRangeChanged(start.asBinder.PlaybackStateCompatCustomAction.MediaBrowserCompatItemReceiver, end.asBinder.PlaybackStateCompatCustomAction.MediaBrowserCompatItemReceiver, count.intValue());
    }

    public setContentMimeTypes(PathInterpolatorCompatApi21Impl.getDefaultImpl start, PathInterpolatorCompatApi21Impl.getDefaultImpl end, Integer count) {
        this.start = start;
        this.end = end;
        this.count = count;
    }
}
