/*
 * Item factory that builds a named item by handing the parcelizer, name, pid and converter to the
 * list view, which must also be a NamedItemHost.
 */
package app;

public final class NamedItemFactory implements ItemFactories.Factory {
    public final String name;
    public final int code;
    public final int pid;
    public final ValueConverters.Converter converter;

    @Override
    public final Object create(ListViewCompat listView, ParcelizerTypes.AudioAttributesCompatParcelizer parcelizer, int i) {
        // A list view that is not a NamedItemHost makes this cast throw ClassCastException.
        return ((NamedItemHost) listView).createNamed(parcelizer, this.name, this.pid, this.converter);
    }

    public NamedItemFactory(String name, int code, int pid, ValueConverters.Converter converter) {
        this.name = name;
        this.code = code;
        this.pid = pid;
        this.converter = converter;
    }
}
