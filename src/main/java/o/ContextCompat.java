package o;

public interface ContextCompat<T> {
    /**
     * Single callback that receives a value of type T.
     */
    void accept(T provider);
}
