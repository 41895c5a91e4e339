/*
 * The base for jobs run as a Runnable. run calls the subclass's doWork and reports the outcome on
 * operation: onServicePreSuperOnCreate.e1 on a normal return, or an asBinder wrapping the
 * Throwable. The static cancelWorkRecursively lets subclasses walk an id and the ids the
 * dependency store lists under it.
 */
package o;

import java.util.LinkedList;

public abstract class ExoPlayer implements Runnable {
    public final ViewModelLazyExternalSyntheticLambda0 operation = new ViewModelLazyExternalSyntheticLambda0();

    public ExoPlayer() {
    }

    abstract void doWork();

    @Override // java.lang.Runnable
    public void run() {
        try {
            doWork();
            this.operation.asBinder(onServicePreSuperOnCreate.e1);
        } catch (Throwable th) {
            this.operation.asBinder(new onServicePreSuperOnCreate.e1.asBinder(th));
        }
    }

    static void cancelWorkRecursively(SavedStateHandleImplExternalSyntheticLambda0 lambda, String id) {
        androidx.work.impl.WorkDatabase database = lambda.AudioAttributesCompatParcelizer;
        AudioAttributesCompat workStore = database.read();
        onForceLoad dependencies = database.e1();
        // A breadth-first queue: each id taken from the front adds the ids
        // dependencies.asInterface returns for it to the back. If A returns [B, C], the visit
        // order is A, B, C. Repeated ids are not filtered out.
        LinkedList linkedList = new LinkedList();
        linkedList.add(id);
        while (!linkedList.isEmpty()) {
            String current = (String) linkedList.remove();
            StateViewModelFactory.asBinder state = workStore.e1(current);
            // Entries already SUCCEEDED or FAILED are left alone; every other entry goes through
            // AudioAttributesImplBaseParcelizer.
            if (state != ((StateViewModelFactory.asBinder) null).SUCCEEDED && state != ((StateViewModelFactory.asBinder) null).FAILED) {
                workStore.AudioAttributesImplBaseParcelizer(current);
            }
            linkedList.addAll(dependencies.asInterface(current));
        }
        // Only the starting id, not the ids reached through dependencies, goes to
        // getDefaultImpl.read and to each listener.
        lambda.getDefaultImpl.read(id);
        for (ViewModelProviderAndroidViewModelFactoryspecialinlinedKey1 listener : lambda.onTransact) {
            listener.asBinder(id);
        }
    }
}
