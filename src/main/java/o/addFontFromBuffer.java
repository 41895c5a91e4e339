/*
 * Consumer built from a getFile.onTransact and a NotificationManagerCompatServiceConnectedEvent.
 * The first constructor argument goes to getDefaultImpl and the second to asBinder, opposite to
 * the declaration order of the fields.
 */
package o;

public final class addFontFromBuffer implements getExternalCacheDirs.Consumer {
    public final NotificationManagerCompatServiceConnectedEvent asBinder;
    public final getFile.onTransact getDefaultImpl;

    public addFontFromBuffer(getFile.onTransact asbinder, NotificationManagerCompatServiceConnectedEvent notificationManagerCompatServiceConnectedEvent) {
        this.getDefaultImpl = asbinder;
        this.asBinder = notificationManagerCompatServiceConnectedEvent;
    }

    @Override
    public final void onTransact(Object obj) {
        // Any argument that is not a getFile throws ClassCastException.
        getFile file = (getFile) obj;
    }
}
