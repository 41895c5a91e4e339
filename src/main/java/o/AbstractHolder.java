/*
 * Abstract subclass of Holder that adds no members and passes its type parameter V straight
 * through.
 */
package o;

abstract class AbstractHolder<V> extends Holder<V>
{
}
