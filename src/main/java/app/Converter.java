/*
 * A function from F to T that also redeclares equals.
 */
package app;

public interface Converter<F, T>
{
    T apply(final F input);
    
    @Override
    boolean equals(final Object other);
}
