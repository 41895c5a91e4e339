/*
 * Holds a view type source and an index, both set by the constructor.
 */
package o;

public class ItemViewType
{
    public ViewTypeSource source;
    int index;

    public ItemViewType(ViewTypeSource itemViewTypeSource, int index)
    {
        this.source = itemViewTypeSource;
        this.index = index;
    }
}
