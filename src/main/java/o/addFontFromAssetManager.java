/*
 * Consumer holding a getFile.onTransact and a float. onTransact casts its argument to getFile and
 * throws ClassCastException for any other type.
 */
package o;

public final class addFontFromAssetManager implements getExternalCacheDirs.Consumer {
    public final getFile.onTransact typeface;
    public final float size;

    public addFontFromAssetManager(getFile.onTransact asbinder, float f) {
        this.typeface = asbinder;
        this.size = f;
    }

    @Override
    public final void onTransact(Object obj) {
        getFile file = (getFile) obj;
    }
}
