/*
 * Builds a StaticLayout from a parameter object through StaticLayout.Builder, which needs API 23
 * or later. It copies the text range, paint, width, direction, alignment, line limit, ellipsizing,
 * spacing, padding, break and hyphenation settings, and indents. Options added in later releases
 * are set only when the running API level is at least 28, 33 or 35.
 */
package o;

import android.os.Build;
import android.text.StaticLayout;

final class allowedInBarrier implements markWidgets {
    public allowedInBarrier() {
    }

    @Override
    public final StaticLayout asBinder(isResolvedHorizontally params) {
        // obtain takes the text, start, end, paint and width, in that order.
        StaticLayout.Builder builder = StaticLayout.Builder.obtain(params.MediaDescriptionCompat(), params.MediaBrowserCompatSearchResultReceiver(), params.asInterface(), params.AudioAttributesImplApi21Parcelizer(), params.MediaSessionCompatToken());
        builder.setTextDirection(params.RatingCompat());
        builder.setAlignment(params.asBinder());
        builder.setMaxLines(params.AudioAttributesImplApi26Parcelizer());
        builder.setEllipsize(params.getDefaultImpl());
        builder.setEllipsizedWidth(params.onTransact());
        builder.setLineSpacing(params.MediaBrowserCompatItemReceiver(), params.MediaBrowserCompatCustomActionResultReceiver());
        builder.setIncludePad(params.read());
        builder.setBreakStrategy(params.e1());
        builder.setHyphenationFrequency(params.write());
        builder.setIndents(params.RemoteActionCompatParcelizer(), params.MediaBrowserCompatMediaItem());
        getBarrierType.onTransact(builder, params.AudioAttributesCompatParcelizer());
        // This option is set only on API 28 and above.
        if (Build.VERSION.SDK_INT >= 28) {
            setBarrierType.asBinder(builder, params.MediaMetadataCompat());
        }
        // These two options are set only on API 33 and above.
        if (Build.VERSION.SDK_INT >= 33) {
            isResolvedVertically.getDefaultImpl(builder, params.IconCompatParcelizer(), params.AudioAttributesImplBaseParcelizer());
        }
        if (Build.VERSION.SDK_INT >= 35) {
            setAllowsGoneWidget.getDefaultImpl(builder);
        }
        return builder.build();
    }

    @Override
    public final boolean getDefaultImpl(StaticLayout staticLayout, boolean fallback) {
        // On API 33 and above the answer is read from the layout. From 28 to 32 the caller's
        // fallback is returned unchanged, so true gives true. Below 28 the answer is false
        // whatever is passed.
        if (Build.VERSION.SDK_INT >= 33) {
            return isResolvedVertically.e1(staticLayout);
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return fallback;
        }
        return false;
    }
}
