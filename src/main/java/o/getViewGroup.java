/*
 * Node that runs a user draw block once to build a draw result held in state, then replays that
 * result on each draw. On first use, resolveDescription runs the block through
 * getNavigationIcon.getDefaultImpl, requires state to hold a result afterward, and marks it
 * initialized; later draws reuse that result. e1 drops the cache by releasing the lazily created
 * holder, clearing the flag, calling state.RemoteActionCompatParcelizer and then
 * getFloat.getDefaultImpl. Several lifecycle callbacks lead into e1, so the block runs again on
 * the next draw.
 */
package o;

import kotlin.Unit;

final class getViewGroup extends setTextMetricsParamsCompat.e1 implements DecorContentParent,
        getNavigationContentDescription, setDecorPadding {
    /**
     * Passed to the block and read back for the draw result; registered with this node in the
     * constructor.
     */
    private final initProgress state;
    private fixDrawable lazyHolder;
    /**
     * True once the block has produced a result; e1 clears it so the next draw runs the block
     * again.
     */
    private boolean initialized;
    private getOnPerformSearch<? super initProgress, setNavigationContentDescription> block;

    public final getOnPerformSearch<initProgress, setNavigationContentDescription> getBlock() {
        return (getOnPerformSearch<initProgress, setNavigationContentDescription>) block;
    }

    @Override
    public Flow asBinder() {
        return ThemedSpinnerAdapter.getDefaultImpl((TintContextWrapper) this);
    }

    @Override
    public getRelativePercent asInterface() {
        return ThemedSpinnerAdapter.RemoteActionCompatParcelizer((TintContextWrapper) this);
    }

    @Override
    public long AudioAttributesCompatParcelizer() {
        return createConstraints.asBinder(ThemedSpinnerAdapter.asInterface((TintContextWrapper) this, getContentInsetStart.asInterface(4)).onTransact());
    }

    public getViewGroup(initProgress state, getOnPerformSearch<? super initProgress, setNavigationContentDescription> block) {
        this.state = state;
        this.block = block;
        // Registers this node with state before any draw can use it.
        this.state.asBinder((setDecorPadding) this);
        final class HolderProvider extends accessgetBookshelfp implements BookListUiConfig {
            HolderProvider() {
                super(0);
            }

            @Override
            public final Object invoke() {
                return getViewGroup.this.getHolder();
            }
        }
        BookListUiConfig<setVerticalGravity> holderProvider = (BookListUiConfig) new HolderProvider();
    }

    /**
     * Creates the holder on first use and fills its asInterface field lazily from
     * ThemedSpinnerAdapter.e1, calling asBinder on the holder before that field is set.
     */
    public final setVerticalGravity getHolder() {
        fixDrawable fixdrawable = this.lazyHolder;
        if (fixdrawable == null) {
            fixdrawable = new fixDrawable();
            this.lazyHolder = fixdrawable;
        }

        if (fixdrawable.asInterface == null) {
            setVerticalGravity gravity = ThemedSpinnerAdapter.e1((TintContextWrapper) this);
            fixdrawable.asBinder();
            fixdrawable.asInterface = gravity;
        }

        return (setVerticalGravity) fixdrawable;
    }

    @Override
    public void MediaBrowserCompatItemReceiver() {
        // Calls the superclass first, then releases the holder if one exists, without clearing the
        // cached draw result.
        super.MediaBrowserCompatItemReceiver();
        fixDrawable fixdrawable = this.lazyHolder;
        if (fixdrawable != null) {
            fixdrawable.asBinder();
        }
    }

    @Override
    public void h_() {
        // Runs the superclass hook, then invalidates the cache the same way the other callbacks
        // do.
        super.h_();
        e1();
    }

    @Override
    public void q_() {
        e1();
    }

    @Override
    public void AudioAttributesImplApi21Parcelizer() {
        e1();
    }

    @Override
    public void e1() {
        fixDrawable fixdrawable = this.lazyHolder;
        if (fixdrawable != null) {
            fixdrawable.asBinder();
        }

        // Cleared so resolveDescription runs the block again on the next draw.
        this.initialized = false;
        this.state.RemoteActionCompatParcelizer();
        getFloat.getDefaultImpl((getLayoutDimension) this);
    }

    @Override
    public void AudioAttributesImplBaseParcelizer() {
        e1();
    }

    @Override
    public void i_() {
        e1();
    }

    private setNavigationContentDescription resolveDescription() {
        initProgress owner = this.state;
        if (!this.initialized) {
            // The same call e1 makes on state, issued again right before the block runs.
            owner.RemoteActionCompatParcelizer();
            final class DrawBlock extends accessgetBookshelfp implements BookListUiConfig {
                DrawBlock() {
                    super(0);
                }

                @Override
                public final Object invoke() {
                    getViewGroup.this.getBlock().invoke(owner);
                    return Unit.INSTANCE;
                }
            }
            getNavigationIcon.getDefaultImpl((setTextMetricsParamsCompat.e1) this, (BookListUiConfig) new DrawBlock());
            // The block has to leave a result in state; otherwise an error is reported with a hint
            // about onDraw.
            if (owner.onTransact() == null) {
                SearchView6.e1("DrawResult not defined, did you forget to call onDraw?");
                throw new getMinColumns();
            }

            this.initialized = true;
        }

        setNavigationContentDescription drawResult = this.state.onTransact();
        accessgetBookshelfViewModel.onTransact(drawResult);
        return drawResult;
    }

    @Override
    public void asBinder(generateCacheKey scope) {
        // Gets the cached result, building it first if needed, and invokes the function it holds
        // with the draw scope.
        resolveDescription().onTransact().invoke(scope);
    }
}
