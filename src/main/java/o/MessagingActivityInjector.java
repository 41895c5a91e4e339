/*
 * Holds static setters that each write one dependency straight into the matching field of a
 * MessagingActivity, and do nothing else. Each setter touches a different field, so they can be
 * called in any order. Passing null simply leaves that field null.
 */
package o;

import zendesk.classic.messaging.MessagingActivity;
import zendesk.core.MediaFileResolver;

public final class MessagingActivityInjector implements positionInChapter<MessagingActivity> {
    public static void injectViewModel(MessagingActivity activity, BookshelfStateViewModel2 viewModel) {
        activity.viewModel = viewModel;
    }

    public static void injectMessagingCellFactory(MessagingActivity activity, HomeWithBookshelvesEpoxyController messagingCellFactory) {
        activity.messagingCellFactory = messagingCellFactory;
    }

    public static void injectPicasso(MessagingActivity activity, getExtension picasso) {
        activity.picasso = picasso;
    }

    public static void injectEventFactory(MessagingActivity activity, BookshelfViewModelrequestBookshelves1 eventFactory) {
        activity.eventFactory = eventFactory;
    }

    public static void injectMessagingComposer(MessagingActivity activity, addModelslambda01 messagingComposer) {
        activity.messagingComposer = messagingComposer;
    }

    /**
     * This setter takes an Object and casts it to
     * BookshelfViewModelrequestFilteredBooksinlinedmap221, so a value of any other type throws
     * ClassCastException here rather than at use.
     */
    public static void injectMessagingDialog(MessagingActivity activity, Object messagingDialog) {
        activity.messagingDialog = (BookshelfViewModelrequestFilteredBooksinlinedmap221) messagingDialog;
    }

    public static void injectMediaHolder(MessagingActivity activity, BookshelfViewModeldownloadBook2 mediaHolder) {
        activity.mediaHolder = mediaHolder;
    }

    public static void injectMediaFileResolver(MessagingActivity activity, MediaFileResolver mediaFileResolver) {
        activity.mediaFileResolver = mediaFileResolver;
    }

    public static void injectPermissionsHandler(MessagingActivity activity, getScroll permissionsHandler) {
        activity.permissionsHandler = permissionsHandler;
    }
}
