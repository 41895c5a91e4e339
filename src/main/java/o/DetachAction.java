/*
 * A one-argument singleton function that checks a handler before it is applied. It throws
 * IllegalStateException naming the handler when the handler is a getChildHorizontalGravity whose
 * IconCompatParcelizer() returns true; otherwise it returns Unit.
 */
package o;

import kotlin.Unit;

final class DetachAction extends accessgetBookshelfp implements getOnPerformSearch {
    public static final DetachAction INSTANCE = new DetachAction();

    private static final void invoke$lambda$0(ActionHandler actionHandler) {
        getChildHorizontalGravity node;
        // Null and handlers of any other type fail this test, so they skip the check and pass
        // silently.
        if (actionHandler instanceof getChildHorizontalGravity) {
            node = (getChildHorizontalGravity) actionHandler;
        } else {
            node = null;
        }
        if (node != null) {
            if (!node.IconCompatParcelizer()) {
                return;
            }
            throw new IllegalStateException("Apply is called on deactivated node ".concat(String.valueOf(actionHandler)));
        }
    }

    @Override // o.getOnPerformSearch
    public final Object invoke(Object obj) {
        invoke$lambda$0((ActionHandler) obj);
        return Unit.INSTANCE;
    }

    DetachAction() {
        super(1);
    }
}
