/*
 * Abstract float vector with indexed get and set, a size, reset, and newVector to create another
 * AnimationVector. The no-argument constructor is private, so subclasses must call the byte
 * constructor.
 */
package o;

public abstract class AnimationVector {
    public abstract int size();

    public abstract void set(int i, float f);

    public abstract float get(int i);

    public abstract void reset();

    public abstract AnimationVector newVector();

    private AnimationVector() {
    }

    public AnimationVector(byte b) {
        this();
    }
}
