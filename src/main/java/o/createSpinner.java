/*
 * Singleton that appends a createImageButton to the given params through params.getDefaultImpl. It
 * uses a search function fetched from CustomTabsClient after CustomTabsClient.onTransact() has
 * run.
 */
package o;

public final class createSpinner implements resolveMethod {
    public static final createSpinner INSTANCE = new createSpinner();

    private createSpinner() {
    }

    /**
     * Uses the caller's baseline and passes false as the flag.
     */
    @Override // o.resolveMethod
    public final setTextMetricsParamsCompat onTransact(setTextMetricsParamsCompat params, setFirstBaselineToTopHeight baseline) {
        CustomTabsClient.onTransact();
        getOnPerformSearch search = CustomTabsClient.asInterface();
        return params.getDefaultImpl((setTextMetricsParamsCompat) new createImageButton(baseline, false, search));
    }

    /**
     * Takes its baseline from setFirstBaselineToTopHeight.e1.onTransact() and passes true as the
     * flag.
     */
    @Override // o.resolveMethod
    public final setTextMetricsParamsCompat onTransact(setTextMetricsParamsCompat params) {
        setFirstBaselineToTopHeight.e1 companion = setFirstBaselineToTopHeight.onTransact;
        setFirstBaselineToTopHeight baseline = setFirstBaselineToTopHeight.e1.onTransact();
        CustomTabsClient.onTransact();
        getOnPerformSearch search = CustomTabsClient.asInterface();
        return params.getDefaultImpl((setTextMetricsParamsCompat) new createImageButton(baseline, true, search));
    }
}
