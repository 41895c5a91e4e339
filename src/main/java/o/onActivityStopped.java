/*
 * Runnable that captures two holders and a read value, then on run makes one call on the read
 * value followed by a call to getParentActivityName.e1 with the two holders' interfaces, two
 * fields of the read value and false.
 */
package o;

public final class onActivityStopped implements Runnable {
    public final reduceLargeIconSize.BinderHolder asBinder;

    public final onActivityPaused.read options;

    public final reduceLargeIconSize.BinderHolder onTransact;

    @Override
    public final void run() {
        reduceLargeIconSize.BinderHolder binderHolder = this.asBinder;
        reduceLargeIconSize.BinderHolder otherHolder = this.onTransact;
        onActivityPaused.read read = this.options;
        String label = "";
        accessgetBookshelfViewModel.onTransact(read, label);
        // The onTransact call on read always runs before e1, and asBinder's interface is passed
        // ahead of onTransact's.
        getParentActivityName.e1(binderHolder.asInterface(), otherHolder.asInterface(), read.asInterface, read.getDefaultImpl, false);
    }

    /**
     * The second argument goes to the onTransact field, not to asBinder.
     */
    public onActivityStopped(reduceLargeIconSize.BinderHolder binderHolder, reduceLargeIconSize.BinderHolder otherHolder, onActivityPaused.read read) {
        this.asBinder = binderHolder;
        this.onTransact = otherHolder;
        this.options = read;
    }
}
