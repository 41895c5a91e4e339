/*
 * Contract for models covering presenter lifecycle keyed by a string id, reactions to sign-out and
 * app-quit events, and debug and error logging under a log name.
 */
package com.valnotra.android.reader.model;

import com.valnotra.android.reader.bus.events.SignOutEvent;
import com.valnotra.android.reader.bus.events.requests.QuitAppEvent;
import com.valnotra.android.reader.presenters.BasePresenter;

public interface BaseModelInterface {

    void onCreatePresenter(String id, BasePresenter presenter);

    void onDestroyPresenter(String id);

    void onSignOut(SignOutEvent event);

    void onAppQuit(QuitAppEvent event);

    void logDebug(String logName, String message);

    void logError(String logName, String message, Throwable throwable);

}
