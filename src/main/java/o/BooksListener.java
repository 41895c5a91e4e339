package o;

/**
 * Both defaults do nothing, so implementers override only the events they need.
 */
public interface BooksListener {

    default void onNoBooksReceived() {
        /*NO OP*/
    }

    default void onBooksReceived() {
        /*NO OP*/
    }
}
