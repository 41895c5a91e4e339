/*
 * Reports an operation's outcome: onSuccess carries nothing, onError carries the exception.
 */
package app;

public interface ShareCallback
{
    void onError(final Exception exception);
    
    void onSuccess();
}
