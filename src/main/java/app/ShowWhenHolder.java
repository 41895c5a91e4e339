/*
 * Holds one shared DefaultShowWhen instance as an implicitly public static final interface
 * constant.
 */
package app;

public interface ShowWhenHolder {

    ShowWhenHolder instance = new DefaultShowWhen();
}
