/*
 * Value object of nine settings. asBinder builds a fresh getTitle from them, and getDefaultImpl
 * pushes the same settings into an existing getTitle. equals compares target, actionModeHandler,
 * source, nightModeMapper and panelMenu through accessgetBookshelfViewModel.onTransact, compares
 * callback by identity and compares the three flags with !=. hashCode folds in the same nine
 * fields.
 */
package o;

final class createView extends addChildrenForExpandedActionView
{
    private final onReceive target;
    private final registerOnBackPressedCallback callback;
    private final boolean firstFlag;
    private final boolean secondFlag;
    private final onDestroyActionMode actionModeHandler;
    private final verifyNotNull source;
    private final mapNightMode nightModeMapper;
    private final boolean thirdFlag;
    private final initializePanelMenu panelMenu;

    @Override
    public final setTextMetricsParamsCompat.e1 asBinder() {
        return (setTextMetricsParamsCompat.e1) buildValue();
    }

    @Override
    public final void getDefaultImpl(final setTextMetricsParamsCompat.e1 actionState) {
        // The incoming setTextMetricsParamsCompat.e1 must be a getTitle, or the cast throws
        // ClassCastException.
        applyTo((getTitle)actionState);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || this.getClass() != object.getClass()) {
            return false;
        }
        createView other = (createView)object;
        if (!accessgetBookshelfViewModel.onTransact(this.target, other.target)) {
            return false;
        }
        // callback is compared by identity, so two equal-looking callbacks that are distinct
        // objects make the values unequal.
        if (this.callback != other.callback) {
            return false;
        }
        // The nested negations continue only while firstFlag, secondFlag and thirdFlag each match.
        // Any mismatch falls through to the final return false.
        if (!(this.firstFlag != other.firstFlag)) {
            if (!(this.secondFlag != other.secondFlag)) {
                if (!accessgetBookshelfViewModel.onTransact(this.actionModeHandler, other.actionModeHandler)) {
                    return false;
                }
                if (!accessgetBookshelfViewModel.onTransact(this.source, other.source)) {
                    return false;
                }
                if (!accessgetBookshelfViewModel.onTransact(this.nightModeMapper, other.nightModeMapper)) {
                    return false;
                }
                if (!(this.thirdFlag != other.thirdFlag)) {
                    if (!accessgetBookshelfViewModel.onTransact(this.panelMenu, other.panelMenu)) return false;

                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int result = this.target.hashCode();
        // target and callback are hashed directly, so both must be non-null. The four object
        // fields after them may be null and then contribute 0.
        result = 31 * result + this.callback.hashCode();
        result = 31 * result + Boolean.hashCode(this.firstFlag);
        result = 31 * result + Boolean.hashCode(this.secondFlag);
        result = 31 * result + (this.actionModeHandler != null ? this.actionModeHandler.hashCode() : 0);
        result = 31 * result + (this.source != null ? this.source.hashCode() : 0);
        result = 31 * result + (this.nightModeMapper != null ? this.nightModeMapper.hashCode() : 0);
        result = 31 * result + Boolean.hashCode(this.thirdFlag);
        result = 31 * result + (this.panelMenu != null ? this.panelMenu.hashCode() : 0);
        return result;
    }

    public createView(final onReceive target, final registerOnBackPressedCallback callback, final boolean firstFlag, final boolean secondFlag, final onDestroyActionMode actionModeHandler, final verifyNotNull source, final mapNightMode nightModeMapper, final boolean thirdFlag, final initializePanelMenu panelMenu) {
        super();
        this.target = target;
        this.callback = callback;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.actionModeHandler = actionModeHandler;
        this.source = source;
        this.nightModeMapper = nightModeMapper;
        this.thirdFlag = thirdFlag;
        this.panelMenu = panelMenu;
    }

    private final getTitle buildValue() {
        final onReceive target = this.target;
        final registerOnBackPressedCallback callback = this.callback;
        final boolean firstFlag = this.firstFlag;
        final boolean secondFlag = this.secondFlag;
        final onDestroyActionMode actionModeHandler = this.actionModeHandler;
        final verifyNotNull source = this.source;
        final mapNightMode nightModeMapper = this.nightModeMapper;
        final boolean thirdFlag = this.thirdFlag;
        final initializePanelMenu panelMenu = this.panelMenu;

        // The getTitle constructor takes the fields in declaration order.
        return new getTitle(target, callback, firstFlag, secondFlag, actionModeHandler, source, nightModeMapper, thirdFlag, panelMenu);
    }

    private final void applyTo(final getTitle title) {
        // Here thirdFlag and panelMenu come right after callback, ahead of firstFlag. This order
        // differs from the constructor, so keep it aligned with getTitle.getDefaultImpl's
        // parameters.
        title.getDefaultImpl(this.target, this.callback, this.thirdFlag, this.panelMenu, this.firstFlag, this.secondFlag, this.actionModeHandler, this.source, this.nightModeMapper);
    }
}
