/*
 * Contract with three operations: run takes a doInBackground and an argument, cancel takes one,
 * and publish accepts any object.
 */
package o;

public interface TaskRunner {
    void cancel(doInBackground taskAdapter);

    void publish(Object obj);

    ActionMenuPresenterSavedState1 run(doInBackground taskAdapter, Object obj);
}
