/*
 * A start policy that ignores the subscription count and returns a stream holding one START
 * command, so sharing begins at once.
 */
package app;

final class EagerStartPolicy implements StartPolicy {
    public EagerStartPolicy() {
    }

    @Override
    public Stream<StartCommand> commandsFor(StateStream<Integer> subscriptionCount) {
        StartCommand start = StartCommand.START;
        return (Stream)new SingleValueStream(start);
    }

    @Override
    public String toString() {
        return "SharingStarted.Eagerly";
    }
}
