/*
 * Loader for content URIs under the media authority that are not video, producing a result only
 * for small requested sizes. asBinder decides whether a Uri is handled; onTransact then pairs
 * askForRequiredPermissions with a stream built from the application's ContentResolver. The nested
 * asInterface factory builds a new edit from its stored Context.
 */
package o;

import android.content.Context;
import android.net.Uri;

import java.io.InputStream;

public final class edit implements appUpdateChecksCounter {
    private final Context applicationContext;

    @Override // o.appUpdateChecksCounter
    public final boolean asBinder(Object obj) {
        Uri uri = (Uri) obj;
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority()) && !uri.getPathSegments().contains("video");
    }

    @Override // o.appUpdateChecksCounter
    public final appUpdateChecksCounter.asInterface onTransact(Object obj, int i, int i2, hasDefaultId hasdefaultid) {
        Uri uri2 = (Uri) obj;
        // Both sizes must be set and no larger than 512 by 384. For example, 600 by 300 fails
        // because 600 > 512 and yields null, as does Integer.MIN_VALUE for either size.
        if (Integer.MIN_VALUE != i && Integer.MIN_VALUE != i2 && i <= 512 && i2 <= 384) {
            return new appUpdateChecksCounter.asInterface<>(new askForRequiredPermissions(uri2), clearPoolIfActivityIsDestroyed.asInterface(this.applicationContext, uri2, new clearPoolIfActivityIsDestroyed.onTransact(this.applicationContext.getContentResolver())));
        }
        return null;
    }

    public edit(Context context) {
        this.applicationContext = context.getApplicationContext();
    }

    public static final class asInterface implements areStatisticsSentToBranch<Uri, InputStream> {
        private final Context context;

        @Override // o.areStatisticsSentToBranch
        public final appUpdateChecksCounter<Uri, InputStream> asInterface(areBooksShareable arebooksshareable) {
            return new edit(this.context);
        }

        public asInterface(Context context) {
            this.context = context;
        }
    }
}
