package o;

/**
 * Declares no members, only the nested Callback type, which is empty.
 */
public interface TextAppearance {

    public interface Callback {
    }
}
