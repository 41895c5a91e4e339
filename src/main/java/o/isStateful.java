/*
 * Chains a detect object, built from the callback and CustomTabsClient.asInterface(), onto the
 * given modifier via getDefaultImpl, after calling CustomTabsClient.onTransact().
 */
package o;

import kotlin.Unit;

public final class isStateful {
    public static final setTextMetricsParamsCompat attachSearch(setTextMetricsParamsCompat settextmetricsparamscompat, getOnPerformSearch<? super getMinimumWidth, Unit> getonperformsearch) {
        CustomTabsClient.onTransact();
        return settextmetricsparamscompat.getDefaultImpl((setTextMetricsParamsCompat) new detect(getonperformsearch, CustomTabsClient.asInterface()));
    }
}
