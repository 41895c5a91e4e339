/*
 * Collects navigation flags and turns them into NavigationOptions. build copies singleInstance and
 * restore, then mode with inclusive and keepState, into one shared inner builder. The mode is -1
 * unless set.
 */
package o;

public final class NavigationOptionsBuilder {
    private Object targetObject;
    private TypeRef<?> targetType;
    boolean restore;
    boolean singleInstance;
    boolean inclusive;
    boolean keepState;
    private String targetName;
    final NavigationOptions.Builder builder = new NavigationOptions.Builder();
    int mode = -1;

    public final NavigationOptions build() {
        NavigationOptions.Builder optionsBuilder = this.builder;
        optionsBuilder.setSingleInstance(this.singleInstance);
        optionsBuilder.setRestore(this.restore);
        optionsBuilder.setMode(this.mode, this.inclusive, this.keepState);
        return optionsBuilder.build();
    }
}
