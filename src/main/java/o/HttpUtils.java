/*
 * Abstract Comparator that overrides reversed() to wrap this instance in a GothamFontEdittext.
 */
package o;

import java.util.Comparator;

public abstract class HttpUtils<T> implements Comparator<T> {
    protected HttpUtils() {
    }

    @Override
    public abstract int compare(T first, T second);

    public HttpUtils<T> reversed() {
        return new GothamFontEdittext<T>(this);
    }
}
