/*
 * Adapts BundleReaders.read to ObjectFunction, reading the Bundle argument with the fixed type
 * given at construction.
 */
package app;

import android.os.Bundle;

public final class InsetsFunction implements ObjectFunction {
    public final int type;

    @Override // app.ObjectFunction
    public final Object apply(Object obj) {
        return BundleReaders.read((Bundle) obj, this.type);
    }

    public InsetsFunction(int i) {
        this.type = i;
    }
}
