/*
 * Abstract value type exposing two longs, a list of EventRecord, a user id, an Integer and two
 * further objects, with a nested abstract builder whose setters return the builder for chaining
 * and whose getDefaultImpl produces the finished instance.
 */
package o;

import java.util.List;

public abstract class authTokenShouldBeUpdated {
    public abstract long AudioAttributesCompatParcelizer();

    public abstract long IconCompatParcelizer();

    public abstract List<EventRecord> asBinder();

    public abstract NestfgetsessionProvider asInterface();

    public abstract String getUserId();

    public abstract Integer getDefaultImpl();

    public abstract BusProvider onTransact();

    public abstract static class asInterface {
        public abstract asInterface asBinder(long j);

        public abstract asInterface asBinder(NestfgetsessionProvider nestfgetsessionProvider);

        public abstract asInterface getDefaultImpl(List<EventRecord> list);

        public abstract authTokenShouldBeUpdated getDefaultImpl();

        public abstract asInterface onTransact(long j);

        public abstract asInterface onTransact(Integer num);

        public abstract asInterface onTransact(String str);

        public abstract asInterface onTransact(BusProvider busProvider);
    }
}
