/*
 * Group adapter base whose subclasses create and bind items of type N.
 */
package o;

public abstract class ExpandedItemAdapter<N extends ItemGroup.Item> implements ItemGroup.Adapter {
    public abstract N createItem();

    public abstract void bindItem(N item);
}
