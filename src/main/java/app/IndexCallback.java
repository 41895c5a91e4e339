/*
 * Callback over integer indices: pairs can be tested or accepted, single indices accepted or
 * handled.
 */
package app;

public interface IndexCallback {
    boolean testPair(int first, int second);

    void acceptPair(int first, int second);

    void acceptIndex(int index);

    void handleIndex(int index);
}
