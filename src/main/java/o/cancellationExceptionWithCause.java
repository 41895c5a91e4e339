/*
 * Builds a composite userObjectToString from a density value, with one child for each entry that
 * setCameraDistancePx.onTransact returns for that density and the goal's waiter. The constructor
 * derives each child's density, waiter, goal and list, creates the child through afterDone.create,
 * and wraps it in an interruptTask together with the entry's two values. The composite is ready
 * when any child is ready. Each of its two floats is the largest matching value among its
 * children, computed lazily from the finished task list.
 */
package o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;

public final class cancellationExceptionWithCause implements userObjectToString {
    private final setDensity density;
    private final List<setDensity.onTransact<pendingToString>> entries;
    private final List<interruptTask> tasks;
    private final Lazy maxPrimary;
    private final Lazy maxSecondary;

    public cancellationExceptionWithCause(setDensity setdensity, addToGoal addtogoal, List<setDensity.onTransact<pendingToString>> list, Flow flow, addFirst.asBinder binder) {
        List list2;
        this.density = setdensity;
        this.entries = list;
        // Both maxima are computed once, on first access
        this.maxPrimary = ReaderInitStateGeneral.getDefaultImpl(ReaderInitState.NONE, () -> computeMaxPrimary(this));
        this.maxSecondary = ReaderInitStateGeneral.getDefaultImpl(ReaderInitState.NONE, () -> computeMaxSecondary(this));
        removeWaiter waiter = addtogoal.MediaControllerCompatMediaControllerImplApi21ExtraBinderRequestResultReceiver();
        List<setDensity.onTransact<removeWaiter>> list3 = setCameraDistancePx.onTransact(setdensity, waiter);
        ArrayList<interruptTask> arrayList = new ArrayList<>(list3.size());
        Iterator<setDensity.onTransact<removeWaiter>> it = list3.iterator();
        while (it.hasNext()) {
            setDensity.onTransact entry = it.next();
            // Each child's density combines the parent density with the entry's two values, and
            // the same two values are kept on the interruptTask.
            setDensity entryDensity = setCameraDistancePx.onTransact(this.density, entry.AudioAttributesCompatParcelizer(), entry.getDefaultImpl());
            removeWaiter entryWaiter = selectWaiter((removeWaiter) entry.e1(), waiter);
            String name = entryDensity.e1();
            addToGoal entryGoal = addtogoal.getDefaultImpl(entryWaiter);
            list2 = entryDensity.getDefaultImpl();
            // When the derived density gives no list, the list from
            // ReaderThemeColors.getDefaultImpl() is passed instead of null.
            if (list2 == null) {
                list2 = ReaderThemeColors.getDefaultImpl();
            }
            // write() returns the entries field, so that field must be assigned before this loop
            // runs.
            userObjectToString child = afterDone.create(name, entryGoal, list2, flow, binder, addDoneString.asInterface(write(), entry.AudioAttributesCompatParcelizer(), entry.getDefaultImpl()));
            arrayList.add(new interruptTask(child, entry.AudioAttributesCompatParcelizer(), entry.getDefaultImpl()));
        }
        // This is assigned last, and the lazy maxima read it only on first access, which comes
        // after construction.
        this.tasks = arrayList;
    }

    private static removeWaiter selectWaiter(removeWaiter entryWaiter, removeWaiter goalWaiter) {
        return resolveWaiter(entryWaiter, goalWaiter);
    }

    public final setDensity getDefaultImpl() {
        return this.density;
    }

    public final List<setDensity.onTransact<pendingToString>> write() {
        return this.entries;
    }

    @Override // o.userObjectToString
    public final float onTransact() {
        return ((Number) this.maxPrimary.getValue()).floatValue();
    }

    @Override // o.userObjectToString
    public final float asInterface() {
        return ((Number) this.maxSecondary.getValue()).floatValue();
    }

    public final List<interruptTask> asBinder() {
        return this.tasks;
    }

    @Override // o.userObjectToString
    public final boolean isReady() {
        // This returns true as soon as one child is ready, and false when there are no tasks.
        List<interruptTask> list = this.tasks;
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (list.get(i).getDefaultImpl().isReady()) {
                return true;
            }
        }
        return false;
    }

    /**
     * The entry's waiter is kept when the isRtl check on its read() value fails; otherwise it is
     * combined with the goal waiter's read() value through removeWaiter.asBinder.
     */
    private static removeWaiter resolveWaiter(removeWaiter removewaiter, removeWaiter removewaiter2) {
        isRtl.asInterface rtlCompanion = isRtl.asInterface;
        return !isRtl.getDefaultImpl(removewaiter.read(), isRtl.RemoteActionCompatParcelizer()) ? removewaiter : removeWaiter.asBinder(removewaiter, removewaiter2.read());
    }

    /**
     * This picks the task whose child reports the largest asInterface() value, and the strict
     * comparison keeps the earliest task on ties, e.g. values 3, 7, 7 select the second task and
     * return 7; with no tasks it returns 0.
     */
    private static float computeMaxSecondary(cancellationExceptionWithCause owner) {
        Object obj;
        userObjectToString child;
        Iterator<interruptTask> it = owner.tasks.iterator();
        if (it.hasNext()) {
            obj = it.next();
            float best = ((interruptTask) obj).getDefaultImpl().asInterface();
            while (it.hasNext()) {
                Object next = it.next();
                float value = ((interruptTask) next).getDefaultImpl().asInterface();
                // Float.compare orders NaN above every other value, so a child reporting NaN would
                // be selected.
                if (Float.compare(best, value) < 0) {
                    obj = next;
                    best = value;
                }
            }
        } else {
            obj = null;
        }
        interruptTask interrupttask = (interruptTask) obj;
        // The winner's value is read again from the child instead of reusing best.
        return (interrupttask == null || (child = interrupttask.getDefaultImpl()) == null) ? 0.0f : child.asInterface();
    }

    /**
     * This is the same search as computeMaxSecondary but over onTransact(), and it backs this
     * class's onTransact().
     */
    private static float computeMaxPrimary(cancellationExceptionWithCause owner) {
        Object obj;
        userObjectToString child;
        Iterator<interruptTask> it = owner.tasks.iterator();
        if (it.hasNext()) {
            obj = it.next();
            float best = ((interruptTask) obj).getDefaultImpl().onTransact();
            while (it.hasNext()) {
                Object next = it.next();
                float value = ((interruptTask) next).getDefaultImpl().onTransact();
                if (Float.compare(best, value) < 0) {
                    obj = next;
                    best = value;
                }
            }
        } else {
            obj = null;
        }
        interruptTask interrupttask = (interruptTask) obj;
        return (interrupttask == null || (child = interrupttask.getDefaultImpl()) == null) ? 0.0f : child.onTransact();
    }
}
