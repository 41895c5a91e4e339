/*
 * Runs getBook.invoke as one long call sequence driven by an onNestedPreFling object and an
 * Integer flag word. When shouldExecute rejects the flags, invoke only calls
 * fling.ParcelableVolumeInfo(). Otherwise it builds two sections with the same step sequence, each
 * writing a getIcon1, a MediaBrowserCompatMediaItem, a duration hash and a runWithFling modifier
 * into the node that setTextAppearance.getDefaultImpl returns. The first section passes message to
 * StandardMenuPopup1.asBinder and then runs callback. The second section runs callback1, and two
 * trailing fling.onTransact() calls follow.
 */
package o;

import kotlin.Unit;

public final class addDisappearingView implements getBook {
    /**
     * Becomes the first argument of StandardMenuPopup1.asBinder in the first section.
     */
    public final String message;

    /**
     * Called once per executed invoke, with the cast asBinder2, the same fling and the constant 6.
     */
    public final accessemitInternal callback;
    /**
     * Called once per executed invoke, after the second section's node writes, with
     * setCustomView.getDefaultImpl cast to isTitleOptional.
     */
    public final accessemitInternal callback1;

    public addDisappearingView(String str, accessemitInternal function3, accessemitInternal function32) {
        this.message = str;
        this.callback = function3;
        this.callback1 = function32;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        onNestedPreFling fling = (onNestedPreFling) obj;
        int intValue = ((Integer) obj2).intValue();
        // The first argument is false only when the low two bits equal 2. For example, flags 2
        // gives (false, 0), while flags 3 gives (true, 1) and flags 0 gives (true, 0).
        if (fling.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            setTextMetricsParamsCompat baseModifier = AppCompatResources.getDefaultImpl((setTextMetricsParamsCompat) setTextMetricsParamsCompat.defaultInstance);
            Dimens focusables = Dimens.INSTANCE;
            float MediaBrowserCompatItemReceiver = Dimens.MediaBrowserCompatItemReceiver();
            Dimens focusables1 = Dimens.INSTANCE;
            float AudioAttributesImplBaseParcelizer = Dimens.AudioAttributesImplBaseParcelizer();
            Dimens focusables2 = Dimens.INSTANCE;
            float MediaBrowserCompatItemReceiver2 = Dimens.MediaBrowserCompatItemReceiver();
            Dimens focusables3 = Dimens.INSTANCE;
            // The padding takes four Dimens values, and MediaBrowserCompatItemReceiver() fills
            // both the first and the third slots.
            setTextMetricsParamsCompat paddedModifier = completeDeferredDestroyActionMode.asBinder(baseModifier, MediaBrowserCompatItemReceiver, AudioAttributesImplBaseParcelizer, MediaBrowserCompatItemReceiver2, Dimens.MediaBrowserCompatCustomActionResultReceiver());
            setFirstBaselineToTopHeight.Companion companion = setFirstBaselineToTopHeight.onTransact;
            getIcon1 onTransact = getServiceInfo.onTransact(createCheckBox.asInterface(), setFirstBaselineToTopHeight.Companion.AudioAttributesCompatParcelizer(), fling, 0);
            // Long.hashCode folds the 64-bit duration into an int by XOR-ing its high and low
            // halves before boxing.
            Integer valueOf = Integer.valueOf(Long.hashCode(getNestedScrollAxes.getDurationNanos(fling)));
            access100 MediaBrowserCompatMediaItem = fling.MediaBrowserCompatMediaItem();
            setTextMetricsParamsCompat runWithFling = setLastBaselineToBottomHeight.runWithFling(fling, paddedModifier);
            BookListUiConfig<getThemeAttrColorStateList> asBinder = getThemeAttrColorStateList.onTransact.asBinder();
            // getNestedScrollAxes.asInterface() runs only when AudioAttributesImplBaseParcelizer()
            // is not a removeActionBarHideOffset.
            if (!(fling.AudioAttributesImplBaseParcelizer() instanceof removeActionBarHideOffset)) {
                getNestedScrollAxes.asInterface();
            }
            fling.PlaybackStateCompatCustomAction();
            // A true result hands the asBinder factory to fling.onTransact. Otherwise the
            // no-argument PlaybackStateCompat() is called instead.
            if (fling.MediaBrowserCompatSearchResultReceiver()) {
                fling.onTransact(asBinder);
            } else {
                fling.PlaybackStateCompat();
            }
            // The five writes below pair each value with its own
            // getThemeAttrColorStateList.onTransact accessor, so the values and accessors must
            // stay matched if the order changes.
            onNestedPreFling insertPersistent = setTextAppearance.getDefaultImpl(fling);
            setTextAppearance.asBinder(insertPersistent, onTransact, getThemeAttrColorStateList.onTransact.asInterface());
            setTextAppearance.asBinder(insertPersistent, MediaBrowserCompatMediaItem, getThemeAttrColorStateList.onTransact.read());
            setTextAppearance.getDefaultImpl(insertPersistent, valueOf, getThemeAttrColorStateList.onTransact.getDefaultImpl());
            setTextAppearance.applyUpdate(insertPersistent, getThemeAttrColorStateList.onTransact.detachHandler());
            setTextAppearance.asBinder(insertPersistent, runWithFling, getThemeAttrColorStateList.onTransact.onTransact());
            // Fails with ClassCastException if getDisabledComponentFlag.asBinder is not an
            // AppLocalesMetadataHolderService.
            AppLocalesMetadataHolderService asBinder2 = (AppLocalesMetadataHolderService) getDisabledComponentFlag.asBinder;
            // Only message, the ParcelableVolumeInfo taken from
            // savePresenterStates.current(fling), and fling carry values here. Every other
            // argument is null, zero or false.
            StandardMenuPopup1.asBinder(this.message, null, 0L, null, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, savePresenterStates.current(fling).ParcelableVolumeInfo, fling, 0, 0, 131070);
            DrawableWrapperCompat.onTransact(AppCompatResources.asInterface((setTextMetricsParamsCompat) setTextMetricsParamsCompat.defaultInstance, Dimens.AudioAttributesImplApi21Parcelizer()), fling);
            // callback gets asBinder2, fling and 6. The call sits between two
            // DrawableWrapperCompat.onTransact calls built from different Dimens values.
            this.callback.invoke(asBinder2, fling, 6);
            DrawableWrapperCompat.onTransact(AppCompatResources.asInterface((setTextMetricsParamsCompat) setTextMetricsParamsCompat.defaultInstance, Dimens.AudioAttributesCompatParcelizer()), fling);
            setTextMetricsParamsCompat fillModifier = AppCompatResources.getDefaultImpl((setTextMetricsParamsCompat) setTextMetricsParamsCompat.defaultInstance);
            setFirstBaselineToTopHeight.Companion companion1 = setFirstBaselineToTopHeight.onTransact;
            // The second section differs from the first in its getIcon1 source. It uses
            // setTitleOptionalHint.asBinder with createCheckBox.onTransact() and
            // AudioAttributesImplApi21Parcelizer(), and passes 6 where the first passed 0.
            getIcon1 onTransact2 = setTitleOptionalHint.asBinder((createCheckBox.onTransact) createCheckBox.onTransact(), setFirstBaselineToTopHeight.Companion.AudioAttributesImplApi21Parcelizer(), fling, 6);
            Integer valueOf2 = Integer.valueOf(Long.hashCode(getNestedScrollAxes.getDurationNanos(fling)));
            access100 MediaBrowserCompatMediaItem2 = fling.MediaBrowserCompatMediaItem();
            setTextMetricsParamsCompat runWithFling2 = setLastBaselineToBottomHeight.runWithFling(fling, fillModifier);
            BookListUiConfig<getThemeAttrColorStateList> asBinder3 = getThemeAttrColorStateList.onTransact.asBinder();
            if (!(fling.AudioAttributesImplBaseParcelizer() instanceof removeActionBarHideOffset)) {
                getNestedScrollAxes.asInterface();
            }
            fling.PlaybackStateCompatCustomAction();
            if (fling.MediaBrowserCompatSearchResultReceiver()) {
                fling.onTransact(asBinder3);
            } else {
                fling.PlaybackStateCompat();
            }
            onNestedPreFling insertPersistent2 = setTextAppearance.getDefaultImpl(fling);
            setTextAppearance.asBinder(insertPersistent2, onTransact2, getThemeAttrColorStateList.onTransact.asInterface());
            setTextAppearance.asBinder(insertPersistent2, MediaBrowserCompatMediaItem2, getThemeAttrColorStateList.onTransact.read());
            setTextAppearance.getDefaultImpl(insertPersistent2, valueOf2, getThemeAttrColorStateList.onTransact.getDefaultImpl());
            setTextAppearance.applyUpdate(insertPersistent2, getThemeAttrColorStateList.onTransact.detachHandler());
            setTextAppearance.asBinder(insertPersistent2, runWithFling2, getThemeAttrColorStateList.onTransact.onTransact());
            this.callback1.invoke((isTitleOptional) setCustomView.getDefaultImpl, fling, 6);
            // Two no-argument onTransact calls close the executed path before returning.
            fling.onTransact();
            fling.onTransact();
            return Unit.INSTANCE;
        }
        // On the rejected path none of the callbacks run.
        fling.ParcelableVolumeInfo();
        return Unit.INSTANCE;
    }
}
