/*
 * Returns the external storage state string from Android's Environment, passing it through a
 * not-null check before returning it.
 */
package o;

import android.os.Environment;

public final class ExternalStorageStateProvider implements StorageStateSource
{
    @Override
    public final String externalStorageState() {
        final String externalStorageState = Environment.getExternalStorageState();
        Checks.checkNotNullValue(externalStorageState, "");
        return externalStorageState;
    }
}
