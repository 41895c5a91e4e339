/*
 * A Runnable that captures a target, key, info and tag. When run, it looks up an entry for the
 * key. If that entry exists and its IconCompatParcelizer is zero, it stops. Otherwise it hands tag
 * and info to target.e1, then hands info's onTransact value and the tag to target.asBinder.
 */
package o;

public final class ContentLoadingProgressBar implements Runnable {
    public final setButtonTintList target;
    public final getExternalId key;
    public final getImageTintMode.AudioAttributesCompatParcelizer info;
    public final String tag;

    public ContentLoadingProgressBar(setButtonTintList target, getExternalId key, getImageTintMode.AudioAttributesCompatParcelizer info, String tag) {
        this.target = target;
        this.key = key;
        this.info = info;
        this.tag = tag;
    }

    @Override
    public final void run() {
        setButtonTintList target = this.target;
        getExternalId key = this.key;
        getImageTintMode.AudioAttributesCompatParcelizer info = this.info;
        String tag = this.tag;
        WindowInsetsCompatTypeImpl30 entry = (WindowInsetsCompatTypeImpl30) setButtonTintList.onTransact(key);
        // A missing entry does not stop the run; only a present entry with zero does.
        if (entry != null && entry.IconCompatParcelizer == 0) {
            return;
        }
        getImageTintMode.RemoteActionCompatParcelizer value = info.onTransact;
        target.e1.asBinder(tag, info);
        target.asBinder.asBinder(value, tag);
    }
}
