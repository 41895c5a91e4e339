/*
 * Looks up a Long by string key and accepts an onLoadInBackground value.
 */
package o;

public interface commitContentChanged {
    Long lookup(String key);

    void asInterface(onLoadInBackground value);
}
