/*
 * Declares no members of its own and only extends the nested asInterface type of
 * setTextMetricsParamsCompat.
 */
package o;

public interface notifyDataSetInvalidated extends setTextMetricsParamsCompat.asInterface {
}
