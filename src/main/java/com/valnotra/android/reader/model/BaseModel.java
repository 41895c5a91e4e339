/*
 * Base for models tied to a presenter type P. It registers and unregisters presenters by id in the
 * shared PresentersRepository instance, and leaves sign-out and app-quit handling to subclasses.
 */
package com.valnotra.android.reader.model;

import com.valnotra.android.reader.bus.events.SignOutEvent;
import com.valnotra.android.reader.bus.events.requests.QuitAppEvent;
import com.valnotra.android.reader.presenters.BasePresenter;
import com.valnotra.android.reader.presenters.PresentersRepository;

public abstract class BaseModel<P> implements BaseModelInterface {

    public abstract P getPresenter();

    /**
     * True only when the sender equals this model under equals, which lets a subclass tell its own
     * requests from others.
     */
    protected boolean checkRequestSender(Object sender) {
        return this.equals(sender);
    }

    @Override
    public void onCreatePresenter(String id, BasePresenter presenter) {
        PresentersRepository.getInstance().register(id, presenter);
    }

    @Override
    public void onDestroyPresenter(String id) {
        PresentersRepository.getInstance().unregister(id);
    }

    @Override
    public abstract void onSignOut(SignOutEvent event);

    @Override
    public abstract void onAppQuit(QuitAppEvent event);

    @Override
    public void logDebug(String logName, String message) {

    }

    @Override
    public void logError(String logName, String message, Throwable throwable) {

    }
}
