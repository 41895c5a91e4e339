/*
 * Turns a ChatEvents provider into a binding that builds a new ChatEventSender on every get call,
 * reading the provider each time.
 */
package app;

import javax.inject.Provider;

public final class ChatEventSenderFactory implements BindingFactory {
    private final Provider<ChatEvents> chatEventsProvider;

    @Override
    public final Object get() {
        return new ChatEventSender(this.chatEventsProvider.get());
    }

    private ChatEventSenderFactory(Provider<ChatEvents> provider) {
        this.chatEventsProvider = provider;
    }

    public static ChatEventSenderFactory create(Provider<ChatEvents> provider) {
        return new ChatEventSenderFactory(provider);
    }
}
