/*
 * Declares the operations of a selection owner, mostly around DropDownListViewApi30Impl items, key
 * events and BookListUiConfig callbacks. Its one default entry point, the static getDefaultImpl,
 * feeds a key event into onTransact(KeyEvent, BookListUiConfig) with a callback that always yields
 * false.
 */
package o;

import android.view.KeyEvent;

public interface setSelectorEnabled extends positionSelectorCompat {
    /**
     * Passes the shared constant-false callback, so callers with no callback of their own can
     * still dispatch a key event.
     */
    static boolean getDefaultImpl(setSelectorEnabled selector, KeyEvent keyEvent) {
        return selector.onTransact(keyEvent, (BookListUiConfig) setSelectorEnabled$asInterface.INSTANCE);
    }

    boolean AudioAttributesCompatParcelizer();

    void AudioAttributesImplApi21Parcelizer();

    boolean AudioAttributesImplApi26Parcelizer();

    onPreparePanel<positionSelectorLikeFocusCompat> IconCompatParcelizer();

    void MediaBrowserCompatCustomActionResultReceiver();

    setTextMetricsParamsCompat RemoteActionCompatParcelizer();

    void asBinder();

    void asBinder(drawSelectorCompat drawSelector);

    boolean asBinder(boolean first, boolean second, int i);

    ForwardingListener asInterface();

    void asInterface(DropDownListViewApi30Impl dropDownListViewApi30Impl);

    boolean asInterface(int i);

    boolean asInterface(createVoiceAppSearchIntent intent);

    void resetSelection();

    /**
     * The callback maps a DropDownListViewApi30Impl to a Boolean, and the boxed Boolean return
     * lets implementations return null as well as true or false.
     */
    Boolean getDefaultImpl(int i, ForwardingListener forwardingListener, getOnPerformSearch<? super DropDownListViewApi30Impl, Boolean> callback);

    DropDownListViewApi30Impl getDefaultImpl();

    void getDefaultImpl(DropDownListViewApi30Impl dropDownListViewApi30Impl);

    boolean onTransact();

    boolean onTransact(int i);

    boolean onTransact(KeyEvent keyEvent, BookListUiConfig<Boolean> bookListUiConfig);

    boolean onTransact(BookListUiConfig<Boolean> bookListUiConfig);

    boolean onTransact(DrawableUtilsApi29Impl drawableUtilsApi29Impl, ForwardingListener forwardingListener);

    measureHeightOfChildrenCompat read();

    boolean write();
}
