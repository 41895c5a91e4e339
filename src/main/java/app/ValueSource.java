/*
 * Source of T values, collected through an action and a resume callback, or exposed as a
 * ValueStream.
 */
package app;

public interface ValueSource<T> {
    Object collect(TwoArgFunction<? super T, ? super ResumeCallback<? super T>, ? extends Object> action, ResumeCallback<? super T> callback);

    ValueStream<T> asStream();
}
