package app;

public final class AppDispatchers {
    public final TaskDispatcher io;
    public final TaskDispatcher main;

    /**
     * The constructor takes main before io, the reverse of the field order.
     */
    public AppDispatchers(TaskDispatcher main, TaskDispatcher io) {
        this.main = main;
        this.io = io;
    }
}
