/*
 * Contract for objects that save their state as a Parcelable and restore it from one.
 */
package app;

import android.os.Parcelable;

public interface StateHolder {
    void restoreState(Parcelable parcelable);

    Parcelable saveState();
}
