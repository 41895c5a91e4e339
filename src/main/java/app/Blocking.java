/*
 * Runs a block on the calling thread and waits for its result. If the context has no Interceptor,
 * a thread event loop is obtained and added to the context. Otherwise the context is used as
 * given, together with the current thread's loop if one exists. The block is started in a
 * BlockingTask bound to this thread, and awaitResult waits until it completes.
 */
package app;

public final class Blocking {
    public static final <T> T runBlocking(TaskContext context, BinaryFunction<? super TaskScope, ? super ResumeCallback<? super T>, ? extends Object> block) throws InterruptedException {
        TaskContext newContext;
        EventLoop eventLoop;
        Thread currentThread = Thread.currentThread();
        Interceptor interceptor = (Interceptor) context.get((TaskContext.Key) Interceptor.KEY);
        if (interceptor == null) {
            eventLoop = ThreadEventLoops.obtainEventLoop();
            newContext = ScopeContexts.combine((TaskScope) GlobalTaskScope.INSTANCE, context.plus((TaskContext) eventLoop));
        } else {
            if (interceptor instanceof EventLoop) {
            }
            eventLoop = ThreadEventLoops.currentEventLoopOrNull();
            newContext = ScopeContexts.combine((TaskScope) GlobalTaskScope.INSTANCE, context);
        }
        BlockingTask blockingTask = new BlockingTask<>(newContext, currentThread, eventLoop);
        blockingTask.start(StartMode.DEFAULT, blockingTask, block);
        return (T) blockingTask.awaitResult();
    }
}
