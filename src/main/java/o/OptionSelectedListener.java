/*
 * Callback that receives the response option a user picked.
 */
package o;

interface OptionSelectedListener {
    void accept(final ResponseOptions.Option option);
}
