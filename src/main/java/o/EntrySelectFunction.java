/*
 * Turns a click into an entry action: invoke casts its argument to ClickEvent and returns
 * EntryActions.handle for the stored list and entry.
 */
package o;

public final class EntrySelectFunction implements OneArgFunction {
    public final EntryList list;
    public final EntryList.Entry entry;

    public EntrySelectFunction(EntryList list, EntryList.Entry entry) {
        this.list = list;
        this.entry = entry;
    }

    @Override
    public final Object invoke(Object obj) {
        ClickEvent event = (ClickEvent) obj;
        return EntryActions.handle(this.list, this.entry);
    }
}
