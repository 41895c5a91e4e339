/*
 * Builds the file a preference store lives in: a "datastore" folder under the app's files
 * directory, with a file named after the delegate's store name plus ".preferences_pb".
 */
package o;

import android.content.Context;

import java.io.File;

final class DataStoreFileFactory extends LambdaBase implements NoArgFunction {
    final PreferenceStoreDelegate transform;

    DataStoreFileFactory(Context context, PreferenceStoreDelegate delegate) {
        super(0);
        this.context = context;
        this.transform = delegate;
    }

    final Context context;

    @Override
    public final Object invoke() {
        Context context = this.context;
        NullSafety.checkNotNullExpressionValue(context, "");
        String name = PreferenceStoreDelegate.getName(this.transform);
        NullSafety.checkNotNullParameter(context, "");
        NullSafety.checkNotNullParameter(name, "");
        String fileName = NullSafety.stringPlus(name, ".preferences_pb");
        NullSafety.checkNotNullParameter(context, "");
        NullSafety.checkNotNullParameter(fileName, "");
        // Example: the name "settings" gives filesDir/datastore/settings.preferences_pb, with the
        // files directory taken from the application context.
        return new File(context.getApplicationContext().getFilesDir(), NullSafety.stringPlus("datastore/", fileName));
    }
}
