/*
 * Operation bound to a name and a method type. When performed, it runs setButtonTintList.execute
 * with the repository plus those two stored values.
 */
package o;

public final class dismissInternal implements isSupportedActivity.Operation {
    public final String name;
    public final getDeltaX.MethodType type;

    public dismissInternal(String id, getDeltaX.MethodType methodType) {
        this.name = id;
        this.type = methodType;
    }

    @Override
    public final Object perform(ListViewCompat collated, getImageTintMode.AudioAttributesCompatParcelizer keyValueRepository, int interceptCounter) {
        return ((setButtonTintList) collated).execute(keyValueRepository, this.name, this.type);
    }
}
