/*
 * Single-method handler taking a ShareTwitterEvent, a SaveTagsEvent and a callback object.
 */
package o;

public interface EventHandler {
    void onTransact(ShareTwitterEvent shareTwitterEvent, SaveTagsEvent saveTagsEvent, HomeActivityExternalSyntheticLambda3 callback);
}
