/*
 * Static helpers that style and wire up one chat message cell from a MessageItem: background,
 * status icon tint, failure caption, click and long-click actions, plus a themed gradient. Most of
 * them branch first on status, comparing FAILED, FAILED_NO_RETRY and everything else, then on
 * whether the item is a FileMessage or a UserMessage. They share no mutable state, only constant
 * resource IDs, so a binder can call them in any order. applyStatusTint and bindStatusText set or
 * reset their view in every branch, so a reused cell does not keep the previous item's tint or
 * caption visibility.
 */
package o;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.format.Formatter;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.ContextCompat;

import com.zendesk.logger.Logger;

import java.util.HashSet;
import java.util.Set;

final class CellStyles {
    /**
     * Color resources applied by applyStatusTint with MULTIPLY over the status icon: the error
     * color for failed messages and a translucent white for pending ones.
     */
    private static final int erroredBackgroundColor = zendesk.support.R.color.zui_error_background_color;
    private static final int pendingColor = zendesk.support.R.color.zui_color_white_60;

    /**
     * Cell backgrounds chosen by applyCellBackground. Only the end-user drawable is recolored at
     * runtime, with the theme's primary color.
     */
    private static final int endUserCellBackground = zendesk.support.R.drawable.zui_background_end_user_cell;
    private static final int fileCellBackground = zendesk.support.R.drawable.zui_background_cell_file;
    private static final int erroredCellBackground = zendesk.support.R.drawable.zui_background_cell_errored;

    /**
     * Set of strings/labels used in state description
     */
    private static final int sendingFailedText = zendesk.support.R.string.zui_message_log_attachment_sending_failed;
    private static final int tapToRetryLabel = zendesk.support.R.string.zui_label_tap_retry;
    private static final int attachmentTypeNotSupportedText = zendesk.support.R.string.zui_message_log_message_attachment_type_not_supported;

    private static final int attachmentsNotSupportedText = zendesk.support.R.string.zui_message_log_message_attachments_not_supported;
    private static final int fileTooLargeText = zendesk.support.R.string.zui_message_log_message_file_exceeds_max_size;

    /**
     * True for both failure statuses. Several methods below repeat the same test inline, so a new
     * failure status has to be added in each of them.
     */
    static boolean isFailedState(MessageItem conversationItem) {
        return (conversationItem.status == Messaging.Message.Status.FAILED ||
                conversationItem.status == Messaging.Message.Status.FAILED_NO_RETRY);
    }

    /**
     * The order of checks sets precedence: failure is tested before type, so a failed FileMessage
     * gets the errored background rather than the file one.
     */
    static void applyCellBackground(MessageItem item, View view) {
        Messaging.Message.Status status = item.status;
        if (status == Messaging.Message.Status.FAILED ||
                status == Messaging.Message.Status.FAILED_NO_RETRY) {
            view.setBackgroundResource(erroredCellBackground);
            return;
        }

        if (item instanceof FileMessage) {
            view.setBackgroundResource(fileCellBackground);
            return;
        }

        // SRC_ATOP draws the primary color only where the drawable already has pixels, so the
        // bubble keeps its shape and alpha and takes the theme color.
        Drawable drawable = ContextCompat.getDrawable(view.getContext(), endUserCellBackground);
        if (drawable != null) {
            int color = ThemeColors.resolveColor(com.radaee.R.attr.colorPrimary, view.getContext(), zendesk.support.R.color.zui_color_primary);
            drawable.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
            view.setBackground(drawable);
        } else {
            // In this branch the view keeps whatever background it already had.
            Logger.w("UtilsEndUserCellView", "Failed to set background, resource R.drawable.zui_background_end_user_cell could not be found");
        }
    }

    /**
     * MULTIPLY scales each color channel of the icon, so the translucent white dims pending icons
     * and the error color tints failed ones. Any other status clears the filter, so a reused view
     * does not keep an earlier tint.
     */
    static void applyStatusTint(MessageItem messageItem, ImageView view, Context context) {
        Messaging.Message.Status status = messageItem.status;
        if (status == Messaging.Message.Status.FAILED ||
                status == Messaging.Message.Status.FAILED_NO_RETRY) {
            view.setColorFilter(ContextCompat.getColor(context, erroredBackgroundColor), PorterDuff.Mode.MULTIPLY);
        } else {
            if (messageItem.status == Messaging.Message.Status.PENDING) {
                view.setColorFilter(ContextCompat.getColor(context, pendingColor), PorterDuff.Mode.MULTIPLY);
            } else {
                view.clearColorFilter();
            }
        }
    }

    /**
     * The caption is shown only for failed messages. For any other status the view is hidden and
     * the method returns early, leaving its old text untouched.
     */
    static void bindStatusText(MessageItem item, TextView textView, Context context) {
        Messaging.Message.Status status = item.status;
        if (status == Messaging.Message.Status.FAILED ||
                status == Messaging.Message.Status.FAILED_NO_RETRY) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
            return;
        }

        String text;
        // A FAILED file can be retried, so it gets the tap-to-retry label. FAILED_NO_RETRY starts
        // from the generic sending-failed text and may replace it with a reason-specific message.
        if (item instanceof FileMessage) {
            FileMessage failure = (FileMessage) item;
            if (failure.status == Messaging.Message.Status.FAILED) {
                text = context.getString(tapToRetryLabel);
            } else {
                text = context.getString(sendingFailedText);

                // A null or unlisted reason keeps the generic text. FILE_SIZE_TOO_LARGE with null
                // attachmentSettings also keeps it, because no size limit is available to format.
                if (failure.failureReason != null) {
                    switch (failure.failureReason) {
                        case FILE_SIZE_TOO_LARGE:
                            if (failure.attachmentSettings != null) {
                                // maxFileSize is formatted by the platform Formatter into a
                                // readable size with units and inserted into the localized string.
                                text = context.getString(fileTooLargeText, Formatter.formatFileSize(context, failure.attachmentSettings.maxFileSize));
                            }
                            break;
                        case UNSUPPORTED_FILE_TYPE:
                            text = context.getString(attachmentTypeNotSupportedText);
                            break;
                        case FILE_SENDING_DISABLED:
                            text = context.getString(attachmentsNotSupportedText);
                            break;
                        default:
                            break;
                    }
                }
            }
        } else {
            // Non-file messages get the tap-to-retry label for both failure statuses.
            text = context.getString(tapToRetryLabel);
        }
        textView.setText(text);
    }

    /**
     * A UserMessage gets a retry listener only when it has failed, under either failure status.
     * For a FileMessage the listener depends on the exact status.
     */
    static void setRetryClickListener(MessageItem item, View view) {
        if (item instanceof UserMessage) {
            UserMessage message = (UserMessage) item;
            if (message.status == Messaging.Message.Status.FAILED ||
                    message.status == Messaging.Message.Status.FAILED_NO_RETRY) {
                view.setOnClickListener(new MessageRetryClickListener(message));
            }
        } else if (item instanceof FileMessage) {
            FileMessage failure = (FileMessage) item;

            // PENDING and FAILED_NO_RETRY clear the listener, FAILED retries, and DELIVERED opens
            // the attachment. Statuses not listed here leave the view's current listener in place.
            switch (failure.status) {
                case PENDING:
                case FAILED_NO_RETRY:
                    view.setOnClickListener(null);
                    break;
                case FAILED:
                    view.setOnClickListener(new RetryClickListener(failure));
                    break;
                case DELIVERED:
                    view.setOnClickListener(new DeliveredClickListener(failure));
                    break;
            }
        }
    }

    /**
     * Each long press builds the set of allowed options from the item's current status, then shows
     * a popup in which only those entries are visible. FAILED allows delete and retry,
     * FAILED_NO_RETRY allows delete only, and any other status allows copy only.
     */
    static void setMessageLongClickMenu(MessageItem distance, View view) {
        view.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View clickedView) {
                // Sized for the most options added here at once: DELETE and RETRY.
                Set<MessageOptionsMenu.Option> actions = new HashSet<>(2);

                Messaging.Message.Status status = distance.status;
                if (status == Messaging.Message.Status.FAILED) {
                    actions.add(MessageOptionsMenu.Option.DELETE);
                    actions.add(MessageOptionsMenu.Option.RETRY);
                } else if (status == Messaging.Message.Status.FAILED_NO_RETRY) {
                    actions.add(MessageOptionsMenu.Option.DELETE);
                } else {
                    actions.add(MessageOptionsMenu.Option.COPY);
                }

                // With no delegate the menu is still shown, but no item click listener is
                // attached.
                MessageOptionsMenuClickListener listener = distance.delegate == null ? null :
                        new MessageOptionsMenuClickListener(distance.delegate, distance.id);

                // A new popup anchored to the cell is created on every long press, so it always
                // reflects the status at that moment.
                PopupMenu menu = new PopupMenu(view.getContext(), view);
                menu.inflate(zendesk.support.R.menu.zui_message_options_copy_retry_delete);

                menu.setOnMenuItemClickListener(listener);
                menu.setGravity(Gravity.END);

                // Items are looked up by position, which assumes the menu resource lists COPY,
                // RETRY and DELETE in that order. Reordering that resource would show the wrong
                // entries.
                menu.getMenu().getItem(0).setVisible(actions.contains(MessageOptionsMenu.Option.COPY));
                menu.getMenu().getItem(1).setVisible(actions.contains(MessageOptionsMenu.Option.RETRY));
                menu.getMenu().getItem(2).setVisible(actions.contains(MessageOptionsMenu.Option.DELETE));

                menu.show();

                // Returning true consumes the long press, so the view's ordinary click listener
                // does not also fire.
                return true;
            }
        });
    }

    /**
     * Builds a left-to-right gradient of primary-dark, primary, primary-dark, so the center is
     * lighter than the edges, and rounds it with the cell bubble corner radius.
     */
    static Drawable createGradientBackground(Context context) {
        int[] colors = new int[3];
        int primaryColor = ThemeColors.resolveColor(com.radaee.R.attr.colorPrimary, context, zendesk.support.R.color.zui_color_primary);
        int primaryColorDark = ThemeColors.resolveColor(com.radaee.R.attr.colorPrimaryDark, context, zendesk.support.R.color.zui_color_primary_dark);

        colors[0] = primaryColorDark;
        colors[1] = primaryColor;
        colors[2] = primaryColorDark;

        // getDimension returns a pixel value as a float, which is the unit setCornerRadius takes.
        float floatValue = context.getResources().getDimension(zendesk.support.R.dimen.zui_cell_bubble_corner_radius);
        GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
        drawable.setCornerRadius(floatValue);
        return drawable;
    }
}
