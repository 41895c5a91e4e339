/*
 * Builds the shared chat graph from a Context, a list of ChatBackend and a ChatConfig, and exposes
 * parts of it through ChatComponent methods. The Builder gathers the three inputs, and build
 * passes them to ComponentImpl. Its constructor chains providers so that the view model depends on
 * the chat model. The chat model depends on resources, backends, config and a conversation log
 * backed by a message store. viewModel, getBook, imageLoader and resources read from those
 * providers, while mediaFileResolver and config use the stored context and config fields directly.
 */
package app;

import android.content.Context;
import android.content.res.Resources;

import java.util.List;

import javax.inject.Provider;

import zendesk.core.MediaFileResolver;
import zendesk.core.MediaFileResolver_Factory;

// Dependency graph shared by the chat screens.
public final class DaggerChatComponent {

    public static final class Builder implements ChatComponent.Builder {
        private Context context;
        private ChatConfig config;
        private List<ChatBackend> backends;

        @Override
        public final ChatComponent.Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        @Override
        public final ChatComponent.Builder setBackends(List list) {
            this.backends = list;
            return this;
        }

        @Override
        public final ChatComponent.Builder setConfig(ChatConfig chatConfig) {
            this.config = chatConfig;
            return this;
        }

        @Override
        public final ChatComponent build() {
            // All three inputs are checked because the constructor passes them straight to
            // InstanceProvider.create and the factories.
            BuilderChecks.requireSet(this.context, Context.class);
            BuilderChecks.requireSet(this.backends, List.class);
            BuilderChecks.requireSet(this.config, ChatConfig.class);
            // The byte only selects the package-visible overload and is otherwise ignored.
            return new ComponentImpl(this.context, this.backends, this.config, (byte) 0);
        }

        private Builder() {
        }

        public Builder(byte b) {
            this();
        }
    }

    /**
     * DaggerChatActivityComponent relies on this class: its adapters and show call viewModel,
     * getBook, imageLoader, mediaFileResolver and resources on it.
     */
    static final class ComponentImpl implements ChatComponent {
        private final Context context;
        private final ComponentImpl componentImpl;
        private Provider<Context> contextProvider;
        private Provider<ImageLoader> imageLoaderProvider;
        private final ChatConfig config;
        private Provider<Resources> resourcesProvider;
        private Provider<List<ChatBackend>> backendsProvider;
        private Provider<MessageStore> messageStoreProvider;
        private Provider<LocalStore> localStoreProvider;
        private Provider<ChatConfig> configProvider;
        private Provider<BookUris> bookUrisProvider;
        private Provider<ChatModel> chatModelProvider;
        private Provider<ConversationLog> conversationLogProvider;
        private Provider<ChatViewModel> chatViewModelProvider;

        @Override
        public final ChatViewModel viewModel() {
            return this.chatViewModelProvider.get();
        }

        @Override
        public final BookUris getBook() {
            return this.bookUrisProvider.get();
        }

        @Override
        public final ImageLoader imageLoader() {
            return this.imageLoaderProvider.get();
        }

        /**
         * Providers are assigned in dependency order. For example, messageStoreProvider needs
         * contextProvider and localStoreProvider, so both are set on earlier lines, and
         * chatModelProvider comes after conversationLogProvider.
         */
        private ComponentImpl(Context context, List<ChatBackend> list, ChatConfig chatConfig) {
            this.componentImpl = this;
            this.config = chatConfig;
            this.context = context;
            this.contextProvider = InstanceProvider.create(context);
            this.imageLoaderProvider = ScopedProvider.wrap(ImageLoaderFactory.create(this.contextProvider));
            this.resourcesProvider = ScopedProvider.wrap(ResourcesFactory.create(this.contextProvider));
            this.backendsProvider = InstanceProvider.create(list);
            this.configProvider = InstanceProvider.create(chatConfig);
            // The only factory-made provider here that is not passed through ScopedProvider.wrap;
            // its sole consumer is the message store factory.
            this.localStoreProvider = LocalStoreFactory.create(this.contextProvider);
            this.messageStoreProvider = ScopedProvider.wrap(MessageStoreFactory.create(this.contextProvider, this.localStoreProvider));
            this.conversationLogProvider = ScopedProvider.wrap(ConversationLogFactory.create(this.messageStoreProvider));
            this.chatModelProvider = ScopedProvider.wrap(ChatModelFactory.create(this.resourcesProvider, this.backendsProvider, this.configProvider, this.conversationLogProvider));
            this.chatViewModelProvider = ScopedProvider.wrap(ChatViewModelFactory.create(this.chatModelProvider));
            // BookUrisFactory takes no inputs, so where this line sits does not affect the others.
            this.bookUrisProvider = ScopedProvider.wrap(BookUrisFactory.create());
        }

        @Override
        public final MediaFileResolver mediaFileResolver() {
            // Calls newInstance with the stored context on every call instead of using a stored
            // provider, so each caller, including the activity graph's adapter, gets whatever
            // newInstance returns at that time.
            Context context = this.context;
            return MediaFileResolver_Factory.newInstance(context);
        }

        @Override
        public final Resources resources() {
            return this.resourcesProvider.get();
        }

        @Override
        public final ChatConfig config() {
            // Returns the object captured at construction; configProvider wraps the same object
            // for the chat model factory.
            return this.config;
        }

        ComponentImpl(Context context, List list, ChatConfig chatConfig, byte b) {
            this(context, list, chatConfig);
        }
    }
}
