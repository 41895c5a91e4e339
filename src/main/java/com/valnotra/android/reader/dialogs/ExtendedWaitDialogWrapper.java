/*
 * Wraps a Dialog used as a wait indicator and watches for it hanging. show() displays the dialog,
 * starts a 20-second Timer and registers on the shared bus. dismiss(), a cancel, or an
 * ActivityPauseEvent from the dialog's own Activity stops the timer. If the timer fires first, it
 * records an exception with the dialog code and elapsed time to Firebase Crashlytics and
 * unregisters. A cancel sets the cancelled flag, which isWaitDialogCancelled checks against the
 * caller's original code.
 */
package com.valnotra.android.reader.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;

import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.ActivityPauseEvent;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Timer;
import java.util.TimerTask;

import com.squareup.otto.Subscribe;

public class ExtendedWaitDialogWrapper
{
    private static final String TAG = "ExtendedWaitDialogWrapper";

    public interface OnWaitDialogCancelListener
    {
        void onWaitDialogCancel(int dialogCode);
    }

    public static class DialogInfo
    {
        public final boolean cancellable;
        public final int code;

        public DialogInfo(boolean cancellable, int code)
        {
            this.cancellable = cancellable;
            this.code = code;
        }
    }

    /**
     * This becomes true only in the default cancel listener; isWaitDialogCancelled reads it.
     */
    private boolean cancelled = false;
    private Dialog dialog;
    private int dialogCode;
    /**
     * Keeps register and unregister paired, so repeated calls from show, dismiss, the timer task
     * and a pause do nothing extra.
     */
    private boolean registered = false;
    private OnWaitDialogCancelListener onDialogCancelCustomListener;

    /**
     * The constructor installs this listener on the dialog. It sets cancelled before notifying the
     * custom listener, so that listener already sees isWaitDialogCancelled return true.
     */
    private DialogInterface.OnCancelListener onDialogCancelDefaultListener = new DialogInterface.OnCancelListener()
    {
        @Override
        public void onCancel(DialogInterface dialog)
        {
            cancelled = true;
            if (null != onDialogCancelCustomListener) {
                onDialogCancelCustomListener.onWaitDialogCancel(dialogCode);
            }
            cancelShowTimer();
        }
    };
    private TimerTask showTimerTask;
    private Timer showTimer;
    private long showStartTS;

    public ExtendedWaitDialogWrapper(Dialog dialog, int dialogCode)
    {
        this.dialog = dialog;
        this.dialogCode = dialogCode;
        // This replaces any cancel listener already on the dialog; setOnCancelListener below only
        // sets the custom listener that this one forwards to.
        dialog.setOnCancelListener(onDialogCancelDefaultListener);
        cancelled = false;
    }

    public void show()
    {
        // If the dialog is missing or already showing, show() does nothing, so a second call
        // neither restarts the timer nor registers again.
        if (null != dialog && !dialog.isShowing()) {
            dialog.show();
            showTimerTask = new TimerTask()
            {
                // The message has the form "Hanging dialog: code|elapsedMs"; for example, code 3
                // shown 20000 ms earlier gives "Hanging dialog: 3|20000".
                @Override
                public void run()
                {
                    // Dialog still shown after the timeout: report it
                    Throwable e = new Exception("Hanging dialog: " + dialogCode +
                            "|" + (System.currentTimeMillis() - showStartTS));
                    // Reporting errors are caught so the Timer thread survives them, and the
                    // unregister below still runs.
                    try {
                        FirebaseCrashlytics.getInstance().setCustomKey("wait_dialog_code", dialogCode);
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.getMessage();
                    } catch (Throwable reportError) {
                        reportError.getMessage();
                    }
                    unregister("Crashlytics report");
                }
            };

            // Cancels any Timer left from an earlier show. A cancelled java.util.Timer cannot
            // schedule again, which is why a new Timer is created each time.
            cancelShowTimer();
            showTimer = new Timer();
            // 1000 * 20 = 20000 ms, so the report fires only if nothing stops the timer within 20
            // seconds.
            showTimer.schedule(showTimerTask, 1000 * 20);
            showStartTS = System.currentTimeMillis();
            // Registering lets onActivityPaused stop the timer when the owning Activity pauses.
            register();
        }
    }

    /**
     * Keeps the reference after cancelling. Calling Timer.cancel again has no effect, and any
     * exception it throws is ignored.
     */
    private void cancelShowTimer()
    {
        if (null != showTimer) {
            try {
                showTimer.cancel();
            } catch (Exception e) {
            }
        }
    }

    /**
     * Closes the dialog and tears down the timer and the subscription; the registered flag stops a
     * repeat call from unregistering twice.
     */
    public void dismiss()
    {
        if (null != dialog) {
            dialog.dismiss();
            cancelShowTimer();
            unregister("dismiss");
        }
    }

    public Dialog getDialog()
    {
        return dialog;
    }

    /**
     * Ignored when there is no dialog. On cancel, the listener receives this wrapper's dialog
     * code.
     */
    public void setOnCancelListener(OnWaitDialogCancelListener listener)
    {
        if (null != dialog) {
            onDialogCancelCustomListener = listener;
        }
    }

    public void setCanceledOnTouchOutside(boolean cancel)
    {
        if (null != dialog) {
            dialog.setCanceledOnTouchOutside(cancel);
        }
    }

    /**
     * A null wrapper, or one with a different code, counts as cancelled. For example, a wrapper
     * with code 5 checked against 7 returns true, while checked against 5 it returns the cancelled
     * flag.
     */
    public static boolean isWaitDialogCancelled(ExtendedWaitDialogWrapper dialog,
                                                int originDialogCode)
    {
        if (null == dialog) {
            return true;
        }
        boolean result = true;
        if (dialog.dialogCode == originDialogCode) {
            result = dialog.cancelled;
        }
        return result;
    }


    private void register()
    {
        if (!registered) {
            hashCode();
            registered = true;
            BusProvider.getInstance().register(this);
        }
    }

    private void unregister(String reason)
    {
        if (registered) {
            hashCode();
            registered = false;
            BusProvider.getInstance().unregister(this);
        }
    }


    /**
     * Only a pause of the Activity behind the dialog's context, compared by identity, stops the
     * timer and unsubscribes. The dialog itself is left as it is.
     */
    @Subscribe
    public void onActivityPaused(ActivityPauseEvent event)
    {
        if (event.sender == ValnotraUtils.getActivity(dialog.getContext())) {
            hashCode();
            cancelShowTimer();
            unregister("paused");
        }
    }
}
