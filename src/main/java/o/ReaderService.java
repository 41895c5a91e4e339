/*
 * Bound Android service that hands clients a LocalBinder.
 */
package o;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public final class ReaderService extends Service {
    public final class LocalBinder extends Binder {
    }

    private final LocalBinder binder = new LocalBinder();

    @Override
    public final IBinder onBind(Intent intent) {
        // A null intent throws here; otherwise every bind receives the same binder instance.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "");
        return this.binder;
    }
}
