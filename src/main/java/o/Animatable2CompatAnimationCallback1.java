package o;

public interface Animatable2CompatAnimationCallback1 {
    /**
     * Called with the bookmark and its new active state.
     */
    void onBookmarkStateChanged(Animatable2CompatAnimationCallback bookmark, boolean active);
}
