/*
 * Declares a launcher that shows a MessagingActivity, plus a chainable Factory whose create and
 * bind return it before build yields the launcher.
 */
package o;

import androidx.appcompat.app.AppCompatActivity;

import zendesk.classic.messaging.MessagingActivity;

public interface MessagingLauncher {
    void show(MessagingActivity messagingActivity);

    interface Factory {
        Factory bind(BookshelfModel bookshelfModel);

        MessagingLauncher build();

        Factory create(AppCompatActivity appCompatActivity);
    }
}
