/*
 * Consumer holding a getFile.onTransact and a NotificationCompatCallStyleApi31Impl, set once in
 * the constructor. onTransact casts its argument to getFile.
 */
package o;

public final class addFontFamily implements getExternalCacheDirs.Consumer {
    public final getFile.onTransact asBinder;
    public final NotificationCompatCallStyleApi31Impl asInterface;

    public addFontFamily(getFile.onTransact asbinder, NotificationCompatCallStyleApi31Impl notificationCompatCallStyleApi31Impl) {
        this.asBinder = asbinder;
        this.asInterface = notificationCompatCallStyleApi31Impl;
    }

    @Override
    public final void onTransact(Object obj) {
        // Any argument that is not a getFile throws ClassCastException here.
        getFile file = (getFile) obj;
    }
}
