/*
 * Declares a stage that collects from a book list config through a continuation and maps one
 * ForwardingListener to another.
 */
package app;

import kotlin.Unit;

@BookPositionCreator
public interface ListenerStage {
    Object collect(BookListUiConfig<ForwardingListener> bookListUiConfig, Resumable<? super Unit> continuation);

    ForwardingListener transform(ForwardingListener forwardingListener);
}
