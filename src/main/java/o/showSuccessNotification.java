/*
 * Abstract content type that holds two byte arrays and a text string, all supplied by subclasses.
 */
package o;

public abstract class showSuccessNotification {
    public abstract byte[] getFirstBytes();

    public abstract byte[] getSecondBytes();

    public abstract String getText();
}
