/*
 * An app exception with the fixed message "Mutation interrupted" and no cause.
 */
package o;

public final class MutationInterrupted extends AppException {
    public MutationInterrupted() {
        super("Mutation interrupted");
    }
}
