/*
 * Callback contract: reset, update with change info and a mode, set a message.
 */
package o;

public interface Animatable2Compat {
    void reset();

    void update(ChangeInfo info, Mode mode);

    void setMessage(String message);
}
