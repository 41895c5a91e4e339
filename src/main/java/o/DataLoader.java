/*
 * Contract for a loader: loadData reports its outcome through the Callback's onDataReady or
 * onLoadFailed, while cancel and cleanup end the work.
 */
package o;

public interface DataLoader<T> {

    interface Callback<T> {
        void onLoadFailed(Exception exc);

        void onDataReady(T t);
    }

    void cancel();

    void cleanup();

    Class<T> getDataClass();

    DataSource getDataSource();

    void loadData(onExceptionSwallowed params, Callback<? super T> callback);
}
