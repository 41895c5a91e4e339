/*
 * Wires the objects a MessagingActivity needs and hands them over in one show call. The Builder
 * collects an activity and a ChatComponent, and build checks both before creating
 * ActivityComponentImpl. Its constructor links a chain of providers in which later ones take
 * earlier ones as inputs. Some values come from the ChatComponent through small adapter providers
 * that reject null. Others are made by factories and wrapped in ScopedProvider. show then pulls
 * from both sources and injects them into the activity in a fixed order.
 */
package app;

import android.content.res.Resources;
import android.os.Handler;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;

import javax.inject.Provider;

import zendesk.classic.messaging.MessagingActivity;
import zendesk.core.MediaFileResolver;

// Dependency graph for MessagingActivity, built on top of a ChatComponent.
public final class DaggerChatActivityComponent {

    /**
     * Collects the two inputs that build needs. Each setter returns this so calls can be chained,
     * and a later call to the same setter replaces the earlier value.
     */
    public static final class Builder implements ChatActivityComponent.Builder {
        private AppCompatActivity activity;
        private ChatComponent chatComponent;

        private Builder() {
        }

        @Override
        public final ChatActivityComponent build() {
            // Both inputs go through requireSet before the component exists, because the
            // constructor hands them straight to adapters and InstanceProvider.
            BuilderChecks.requireSet(this.activity, AppCompatActivity.class);
            BuilderChecks.requireSet(this.chatComponent, ChatComponent.class);
            // The byte argument only selects the package-visible constructor, which forwards to
            // the private one; its value is ignored.
            return new ActivityComponentImpl(this.chatComponent, this.activity, (byte) 0);
        }

        @Override
        public final ChatActivityComponent.Builder setActivity(AppCompatActivity appCompatActivity) {
            this.activity = appCompatActivity;
            return this;
        }

        @Override
        public final ChatActivityComponent.Builder setChatComponent(ChatComponent chatComponent) {
            this.chatComponent = chatComponent;
            return this;
        }

        /**
         * Public way for code outside this class to get a Builder; the byte is ignored and
         * construction forwards to the private no-argument constructor.
         */
        public Builder(byte b) {
            this();
        }
    }

    /**
     * Holds every provider for one activity's graph, each assigned once in the constructor. show
     * reads only the providers at the ends of the chain; the rest serve as inputs to factories.
     */
    static final class ActivityComponentImpl implements ChatActivityComponent {
        private final ActivityComponentImpl activityComponentImpl;
        private final ChatComponent chatComponent;
        private Provider<Resources> resourcesProvider;
        private Provider<ChatFormatter> chatFormatterProvider;
        private Provider<ChatEvents> chatEventsProvider;
        private Provider<ChatViewModel> chatViewModelProvider;
        private Provider<ChatEventSender> chatEventSenderProvider;
        private Provider<ImageLoader> imageLoaderProvider;
        private Provider imageHelperProvider;
        private Provider<ChatComponent> chatComponentProvider;
        private Provider<Boolean> chatFlagProvider;
        private Provider<ChatItemRenderer> chatItemRendererProvider;
        private Provider<AppCompatActivity> activityProvider;
        private Provider<BookUris> bookUrisProvider;
        private Provider<MediaFileResolver> mediaFileResolverProvider;
        private Provider<ScheduledExecutorService> scheduledExecutorProvider;
        private Provider<ExecutorService> executorProvider;
        private Provider<AttachmentResolver> attachmentResolverProvider;
        private Provider<InputListener> inputListenerProvider;
        private Provider<AttachmentHandler> attachmentHandlerProvider;
        private Provider<Handler> handlerProvider;
        private Provider<ChatUpdateScheduler> chatUpdateSchedulerProvider;
        private Provider<InputController> inputControllerProvider;
        private Provider<ChatDialog> chatDialogProvider;
        private Provider<ActivityUiHelper> activityUiHelperProvider;

        /**
         * Asks the ChatComponent for its ImageLoader on each get and turns a null result into
         * NullPointerException, so a factory given this provider never receives null. The adapters
         * below follow the same pattern for their own component method.
         */
        static final class ImageLoaderProvider implements Provider {
            private final ChatComponent component;

            ImageLoaderProvider(ChatComponent chatComponent) {
                this.component = chatComponent;
            }

            @Override
            public final Object get() {
                ImageLoader imageLoader = this.component.imageLoader();
                if (imageLoader != null) {
                    return imageLoader;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
        }

        /**
         * Calls mediaFileResolver on each get; when the component is DaggerChatComponent's
         * ComponentImpl, that call goes through newInstance every time.
         */
        static final class MediaFileResolverProvider implements Provider {
            private final ChatComponent component;

            MediaFileResolverProvider(ChatComponent chatComponent) {
                this.component = chatComponent;
            }

            @Override
            public final Object get() {
                MediaFileResolver mediaFileResolver = this.component.mediaFileResolver();
                if (mediaFileResolver != null) {
                    return mediaFileResolver;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
        }

        /**
         * Calls getBook on each get; the ChatComponent, not this graph, decides whether the same
         * BookUris comes back.
         */
        static final class BookUrisProvider implements Provider {
            private final ChatComponent component;

            BookUrisProvider(ChatComponent chatComponent) {
                this.component = chatComponent;
            }

            @Override
            public final Object get() {
                BookUris book = this.component.getBook();
                if (book != null) {
                    return book;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
        }

        /**
         * Feeds the renderer, input listener, attachment handler, update scheduler, input
         * controller and dialog factories in the constructor.
         */
        static final class ChatViewModelProvider implements Provider {
            private final ChatComponent component;

            ChatViewModelProvider(ChatComponent chatComponent) {
                this.component = chatComponent;
            }

            @Override
            public final Object get() {
                ChatViewModel chatViewModel = this.component.viewModel();
                if (chatViewModel != null) {
                    return chatViewModel;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
        }

        /**
         * Its only consumer in this graph is the formatter factory.
         */
        static final class ResourcesProvider implements Provider {
            private final ChatComponent component;

            ResourcesProvider(ChatComponent chatComponent) {
                this.component = chatComponent;
            }

            @Override
            public final Object get() {
                Resources resources = this.component.resources();
                if (resources != null) {
                    return resources;
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
        }

        /**
         * Injects, in this order: view model, item renderer, image loader, event sender, input
         * controller, dialog, book Uris, media file resolver and UI helper. Four of these are
         * fetched straight from chatComponent rather than through the adapter providers, and each
         * is null-checked where it is fetched. A null throws NullPointerException after the
         * earlier injections have already been applied, leaving the activity partly set up.
         */
        @Override
        public final void show(MessagingActivity messagingActivity) {
            ChatViewModel chatViewModel = this.chatComponent.viewModel();
            if (chatViewModel != null) {
                MessagingActivityInjector.injectViewModel(messagingActivity, chatViewModel);
                // Getting the renderer may also run the formatter, events, sender, image helper
                // and flag providers it depends on.
                MessagingActivityInjector.injectItemRenderer(messagingActivity, this.chatItemRendererProvider.get());
                ImageLoader imageLoader = this.chatComponent.imageLoader();
                if (imageLoader != null) {
                    MessagingActivityInjector.injectPicasso(messagingActivity, imageLoader);
                    MessagingActivityInjector.injectEventSender(messagingActivity, this.chatEventSenderProvider.get());
                    MessagingActivityInjector.injectInputController(messagingActivity, this.inputControllerProvider.get());
                    MessagingActivityInjector.injectMessagingDialog(messagingActivity, this.chatDialogProvider.get());
                    BookUris book = this.chatComponent.getBook();
                    if (book != null) {
                        MessagingActivityInjector.injectBookUris(messagingActivity, book);
                        MediaFileResolver mediaFileResolver = this.chatComponent.mediaFileResolver();
                        if (mediaFileResolver != null) {
                            MessagingActivityInjector.injectMediaFileResolver(messagingActivity, mediaFileResolver);
                            MessagingActivityInjector.injectUiHelper(messagingActivity, this.activityUiHelperProvider.get());
                            return;
                        }
                        // Reached when mediaFileResolver returns null; the throws below pair
                        // outward with the book, image loader and view model checks in turn.
                        throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                    }
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }

        /**
         * Each field is assigned before any field that takes it as input, because a factory's
         * create call receives the provider reference as it stands at that moment; moving a line
         * above its inputs would pass null. For example, resourcesProvider is set on the line
         * before chatFormatterProvider uses it.
         */
        private ActivityComponentImpl(ChatComponent chatComponent, AppCompatActivity appCompatActivity) {
            this.activityComponentImpl = this;
            this.chatComponent = chatComponent;
            this.resourcesProvider = new ResourcesProvider(chatComponent);
            this.chatFormatterProvider = ScopedProvider.wrap(ChatFormatterFactory.create(this.resourcesProvider));
            // The events provider built here is the one shared by the sender, renderer and dialog
            // factories.
            this.chatEventsProvider = ScopedProvider.wrap(ChatEventsFactory.getInstance());
            this.chatViewModelProvider = new ChatViewModelProvider(chatComponent);
            this.chatEventSenderProvider = ScopedProvider.wrap(ChatEventSenderFactory.create(this.chatEventsProvider));
            this.imageLoaderProvider = new ImageLoaderProvider(chatComponent);
            this.imageHelperProvider = ScopedProvider.wrap(ImageHelperFactory.create(this.imageLoaderProvider));
            // The ChatComponent itself is wrapped as a provider so the flag factory can take it
            // like any other input.
            this.chatComponentProvider = InstanceProvider.create(chatComponent);
            this.chatFlagProvider = ScopedProvider.wrap(ChatFlagFactory.create(this.chatComponentProvider));
            // Takes seven inputs, including a RendererOptionFactory created inline rather than
            // held in a field.
            this.chatItemRendererProvider = ScopedProvider.wrap(ChatItemRendererFactory.create(this.chatFormatterProvider, this.chatEventsProvider, this.chatViewModelProvider, this.chatEventSenderProvider, this.imageHelperProvider, RendererOptionFactory.create(), this.chatFlagProvider));
            // The activity becomes a provider here; the input controller, dialog and UI helper
            // factories use it.
            this.activityProvider = InstanceProvider.create(appCompatActivity);
            this.bookUrisProvider = new BookUrisProvider(chatComponent);
            this.mediaFileResolverProvider = new MediaFileResolverProvider(chatComponent);
            this.scheduledExecutorProvider = ScopedProvider.wrap(ScheduledExecutorFactory.create());
            // Takes the scheduled executor provider, so it must follow the line above.
            this.executorProvider = ScopedProvider.wrap(ExecutorFactory.create(this.scheduledExecutorProvider));
            this.attachmentResolverProvider = ScopedProvider.wrap(AttachmentResolverFactory.create(this.mediaFileResolverProvider, this.executorProvider));
            // Unlike its neighbours, this provider is not passed through ScopedProvider.wrap; its
            // only consumer is the attachment handler factory.
            this.inputListenerProvider = InputListenerFactory.create(this.chatViewModelProvider, this.chatEventSenderProvider);
            this.attachmentHandlerProvider = ScopedProvider.wrap(AttachmentHandlerFactory.create(this.chatViewModelProvider, this.chatEventSenderProvider, this.bookUrisProvider, this.attachmentResolverProvider, this.inputListenerProvider));
            this.handlerProvider = ScopedProvider.wrap(HandlerFactory.create());
            this.chatUpdateSchedulerProvider = ScopedProvider.wrap(ChatUpdateSchedulerFactory.create(this.chatViewModelProvider, this.handlerProvider, this.chatEventSenderProvider));
            // Ends the longest chain here. It depends on the attachment handler and update
            // scheduler, which in turn depend on the resolver, executors, handler and sender, so
            // all of those must already be assigned.
            this.inputControllerProvider = ScopedProvider.wrap(InputControllerFactory.create(this.activityProvider, this.chatViewModelProvider, this.bookUrisProvider, this.attachmentHandlerProvider, this.chatUpdateSchedulerProvider));
            this.chatDialogProvider = ScopedProvider.wrap(ChatDialogFactory.create(this.activityProvider, this.chatViewModelProvider, this.chatEventsProvider));
            this.activityUiHelperProvider = ScopedProvider.wrap(ActivityUiHelperFactory.create(this.activityProvider));
        }

        /**
         * Package-visible overload called from Builder.build; the byte is ignored.
         */
        ActivityComponentImpl(ChatComponent chatComponent, AppCompatActivity appCompatActivity, byte b) {
            this(chatComponent, appCompatActivity);
        }
    }
}
