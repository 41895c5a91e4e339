/*
 * Consumer that, for each accepted task-group member, runs its stored target task first and then
 * the member itself; any other argument type fails the cast.
 */
package o;

public final class ListenerPair implements ValueConsumer {
    public final Task target;
    public final TaskListener listener;

    public ListenerPair(Task target, TaskListener listener) {
        this.target = target;
        this.listener = listener;
    }

    @Override
    public final void accept(Object obj) {
        TaskGroup.Member member = (TaskGroup.Member) obj;
        this.target.execute();
        member.execute();
    }
}
