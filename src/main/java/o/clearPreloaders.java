/*
 * Declares a readiness check and an onTransact action, plus a nested Callback2 that reports either
 * an object or an Exception, each with a DataSource.
 */
package o;

interface clearPreloaders {
    boolean isReady();

    void onTransact();

    public interface Callback2 {
        void asInterface(getViewType getviewtype, Object obj, unbind<?> unbind, DataSource dataSource, getViewType getviewtype2);

        void getDefaultImpl();

        void onTransact(getViewType getviewtype, Exception exc, unbind<?> unbind, DataSource dataSource);
    }
}
