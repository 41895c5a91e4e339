/*
 * Holds a name and a list of AuthenticationTwitterUserRequestEventResponse items. The nested
 * Builder starts with an empty name and an empty ArrayList. The static initializer builds one
 * instance from a default Builder, with its list wrapped by Collections.unmodifiableList.
 */
package o;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ExtendedWaitDialogWrapper {
    public final String name;
    public final List<AuthenticationTwitterUserRequestEventResponse> items;

    static {
        Builder builder = new Builder();
        new ExtendedWaitDialogWrapper(builder.name, Collections.unmodifiableList(builder.items));
    }

    /**
     * Stores the list as given, without copying or wrapping it.
     */
    public ExtendedWaitDialogWrapper(String name, List<AuthenticationTwitterUserRequestEventResponse> items) {
        this.name = name;
        this.items = items;
    }

    public static final class Builder {
        public String name = "";
        public List<AuthenticationTwitterUserRequestEventResponse> items = new ArrayList<>();

        public Builder() {
        }
    }
}
