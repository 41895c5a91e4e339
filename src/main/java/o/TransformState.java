/*
 * Snapshot of a layer transform: scale, translation, rotation about three axes, camera distance
 * and transform origin. readFrom fills it from a LayerScope, hasSameValuesAs compares two
 * snapshots field by field, and copyFrom overwrites this one with another's values. Together they
 * let a stored snapshot be checked against a fresh read and then brought up to date.
 */
package o;

final class TransformState
{
    private float scaleX;
    private float scaleY;
    private float translationX;
    private float translationY;
    private float rotationX;
    private float rotationY;
    private float rotationZ;
    private float cameraDistance;
    /**
     * The origin is held as a long and compared through OriginValue.equalsValue rather than with
     * ==.
     */
    private long origin;
    
    /**
     * Scale 1 with zero translation and rotation is the identity transform; camera distance starts
     * at 8 and the origin at OriginValue's default.
     */
    public TransformState() {
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.cameraDistance = 8.0f;
        this.origin = OriginValue.Companion.defaultOrigin();
    }
    
    public final void readFrom(final LayerScope layerScope) {
        this.scaleX = layerScope.getScaleX();
        this.scaleY = layerScope.getScaleY();
        this.translationX = layerScope.getTranslationX();
        this.translationY = layerScope.getTranslationY();
        this.rotationX = layerScope.getRotationX();
        this.rotationY = layerScope.getRotationY();
        this.rotationZ = layerScope.getRotationZ();
        this.cameraDistance = layerScope.getCameraDistance();
        this.origin = layerScope.getTransformOrigin();
    }
    
    public final boolean hasSameValuesAs(final TransformState transformState) {
        // Floats are compared with ==, so a NaN in any field makes a state unequal even to itself,
        // while 0.0f and -0.0f count as equal.
        return this.scaleX == transformState.scaleX && this.scaleY == transformState.scaleY && this.translationX == transformState.translationX && this.translationY == transformState.translationY && this.rotationX == transformState.rotationX && this.rotationY == transformState.rotationY && this.rotationZ == transformState.rotationZ && this.cameraDistance == transformState.cameraDistance && OriginValue.equalsValue(this.origin, transformState.origin);
    }
    
    public final void copyFrom(final TransformState transformState) {
        this.scaleX = transformState.scaleX;
        this.scaleY = transformState.scaleY;
        this.translationX = transformState.translationX;
        this.translationY = transformState.translationY;
        this.rotationX = transformState.rotationX;
        this.rotationY = transformState.rotationY;
        this.rotationZ = transformState.rotationZ;
        this.cameraDistance = transformState.cameraDistance;
        // The origin is a primitive long, so after the copy this snapshot shares no state with the
        // source.
        this.origin = transformState.origin;
    }
}
