/*
 * Builds an anchor spec by reading the anchor and spec defaults from their companions, then
 * passing them with the given value and info to a default implementation with a default style.
 */
package o;

public final class AnchorFactory {
    public static AnchorSpec create(int value, AnchorInfo anchorInfo) {
        AnchorDefaults.Companion companion = AnchorDefaults.Companion;
        int anchorDefault = AnchorDefaults.getDefault();
        SpecDefaults.Companion specCompanion = SpecDefaults.Companion;
        return build(value, anchorInfo, anchorDefault, SpecDefaults.getDefault());
    }

    private static AnchorSpec build(int value, AnchorInfo anchorInfo, int anchorDefault, int specDefault) {
        return new DefaultAnchorSpec(value, anchorInfo, anchorDefault, new AnchorStyle.Default(), specDefault, (byte) 0);
    }
}
