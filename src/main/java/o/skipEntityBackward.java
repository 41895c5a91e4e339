/*
 * Package-private callback contract of seven void methods, several overloaded by argument list.
 */
package o;

import android.os.Bundle;

interface skipEntityBackward {
    void asBinder();

    void asBinder(int i, int i2, int i3, long j, int i4);

    void asInterface();

    void asInterface(Bundle bundle);

    void e1();

    void e1(int i, int i2, onStateChanged state, long j, int i3);

    void onTransact();
}
