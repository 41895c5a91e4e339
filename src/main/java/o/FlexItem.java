/*
 * Declares a Parcelable item's accessors for its edges, size, gravity, ratio, density, weight and
 * level, with setters for its index and count.
 */
package o;

import android.os.Parcelable;

public interface FlexItem extends Parcelable {
    int getLeft();

    int getTop();

    int getRight();

    int getBottom();

    int getWidth();

    boolean isFixed();

    int getHeight();

    int getGravity();

    float getRatio();

    float getDensity();

    void setIndex(int i);

    float getWeight();

    int getLevel();

    int getCount();

    void setCount(int i);

    int read();

    int write();
}
