/*
 * Holds two LiveData streams of tap-zone layouts. setCurrentTapZones always fills currentTapZones
 * with a non-null value. updatedTapZones carries whatever updateTapZones receives. Both setters
 * publish with postValue, so they may be called from any thread, and observers get the value later
 * on the main thread. Several posts made before delivery collapse into the last one.
 */
package com.valnotra.reader.ui.common.settings.advanced.tapzones;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.valnotra.common.model.TapZones;

import app.AppDispatchers;
import o.BaseViewModel;
import com.valnotra.reader.domain.logs.CrashlyticsProvider;

public final class TapZonesViewModel extends BaseViewModel {
    private final AppDispatchers dispatchers;
    private final CrashlyticsProvider crashlyticsProvider;
    private final MutableLiveData<TapZones> _currentTapZones;
    private final MutableLiveData<TapZones> _updatedTapZones;

    public TapZonesViewModel(AppDispatchers dispatchers, CrashlyticsProvider crashlyticsProvider) {
        super();
        this.dispatchers = dispatchers;
        this.crashlyticsProvider = crashlyticsProvider;
        this._currentTapZones = new MutableLiveData<>();
        this._updatedTapZones = new MutableLiveData<>();
    }

    public final LiveData<TapZones> getCurrentTapZones() {
        return this._currentTapZones;
    }

    public final LiveData<TapZones> getUpdatedTapZones() {
        return this._updatedTapZones;
    }

    /**
     * A null argument becomes TapZones.Companion.defaultZones(); otherwise the value posted is
     * what copyOf returns for the argument.
     */
    public final void setCurrentTapZones(TapZones tapZones) {
        MutableLiveData<TapZones> liveData = this._currentTapZones;
        TapZones newZones;
        if (tapZones != null) {
            newZones = TapZones.Companion.copyOf(tapZones);
        } else {
            newZones = TapZones.Companion.defaultZones();
        }
        liveData.postValue(newZones);
    }

    public final void updateTapZones(TapZones tapZones) {
        // Posted as given, null included, with no default substituted.
        this._updatedTapZones.postValue(tapZones);
    }
}
