/*
 * Holds an open flag, a list of AutoCloseable resources and a list of child callbacks, and lets
 * subclasses react to started, progressed, completed and cancelled events. Each child made by
 * addChild is enabled only while the scope is open and the child is active, and setOpen re-applies
 * that rule to every child. Events reach the scope through its children, which wrap each gesture
 * event before calling the matching handle method. closeAll closes and forgets every resource,
 * then removes and forgets every child.
 */
package o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class CloseableScope {
    private boolean open;
    /**
     * Iteration in closeAll works on a snapshot of this list, so an add made during it does not
     * throw.
     */
    private final CopyOnWriteArrayList<AutoCloseable> closeables;
    private final List<ScopedChild> children = new ArrayList();

    public abstract void handleCompleted();

    public void handleCancelled() {
    }

    public void handleStarted(MediaBrowserCompatCustomActionResultReceiver event) {
        NullChecks.checkParameter(event, "");
    }

    public void handleProgressed(MediaBrowserCompatCustomActionResultReceiver event) {
        NullChecks.checkParameter(event, "");
    }

    public CloseableScope(boolean open) {
        this.open = open;
        this.closeables = new CopyOnWriteArrayList();
    }

    public final boolean isOpen() {
        return this.open;
    }

    public final void setOpen(boolean open) {
        this.open = open;
        for (ScopedChild scopedChild : this.children) {
            // An inactive child stays disabled even when the scope opens; for example, open true
            // with active false gives setEnabled(false).
            scopedChild.setEnabled(scopedChild.active && open);
        }
    }

    public final void closeAll() {
        Iterator<AutoCloseable> it = this.closeables.iterator();
        NullChecks.checkExpression(it, "");
        while (it.hasNext()) {
            CloseUtils.close(it.next());
        }
        // Cleared after closing so that a second closeAll does not close the same resources again.
        this.closeables.clear();
        for (ScopedChild scopedChild : this.children) {
            scopedChild.remove();
        }
        this.children.clear();
    }

    public final void addCloseable(AutoCloseable autoCloseable) {
        NullChecks.checkParameter(autoCloseable, "");
        this.closeables.add(autoCloseable);
    }

    public final ScopedChild addChild(CallbackInfo info) {
        NullChecks.checkParameter(info, "");
        ScopedChild scopedchild = new ScopedChild(this, info);
        this.children.add(scopedchild);
        return scopedchild;
    }

    public static final class ScopedChild extends ScopedCallback<CallbackInfo> {
        public final CloseableScope scope;
        public boolean active;

        public ScopedChild(CloseableScope scope, CallbackInfo info) {
            // The child starts enabled only if the scope is open at the moment it is created.
            super(info, scope.isOpen());
            NullChecks.checkParameter(scope, "");
            NullChecks.checkParameter(info, "");
            this.scope = scope;
            this.active = true;
        }

        @Override // o.ScopedCallback
        public final void onStarted(GestureEvent event) {
            NullChecks.checkParameter(event, "");
            this.scope.handleStarted(new MediaBrowserCompatCustomActionResultReceiver(event));
        }

        @Override // o.ScopedCallback
        public final void onProgressed(GestureEvent event) {
            NullChecks.checkParameter(event, "");
            this.scope.handleProgressed(new MediaBrowserCompatCustomActionResultReceiver(event));
        }

        @Override // o.ScopedCallback
        public final void onCompleted() {
            this.scope.handleCompleted();
        }

        @Override // o.ScopedCallback
        public final void onCancelled() {
            this.scope.handleCancelled();
        }
    }
}
