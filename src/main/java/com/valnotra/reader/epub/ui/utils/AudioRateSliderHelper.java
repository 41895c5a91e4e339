package com.valnotra.reader.epub.ui.utils;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.ui.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import o.AudioRate;

/**
 * Helper that manages the audio speed slider: mapping the slider progress to a rate,
 * updating the label, and debouncing rate change events.
 */
public final class AudioRateSliderHelper {
    private final Context context;

    /** The slider widget for adjusting audio speed */
    private final AppCompatSeekBar rateSeekBar;

    /** Label to display the current rate value */
    final TextView rateLabelTextView;

    /** Callback invoked when the rate changes (after debounce) */
    final Function1<AudioRate, Unit> onRateChanged;

    /** Debounce delay in milliseconds */
    final long debounceDelayMs;

    /** Internal runnable for debouncing */
    Runnable debounceRunnable;

    /**
     * Initializes the slider configuration and listeners.
     *
     * @param context the context used for string resources
     * @param rateSeekBar the seek bar for selecting audio rate
     * @param rateLabelTextView the label to display the current rate
     * @param onRateChanged callback invoked with the new [AudioRate] when the user finishes changing speed
     */
    public AudioRateSliderHelper(Context context,  AppCompatSeekBar rateSeekBar,
              TextView rateLabelTextView,  Function1<? super AudioRate, Unit> onRateChanged) {
       this.context = context;
       this.rateSeekBar = rateSeekBar;
       this.rateLabelTextView = rateLabelTextView;
       // The cast narrows the wildcard so the field can be invoked with an AudioRate. Only
       // AudioRate values are ever passed to it.
       this.onRateChanged = (Function1<AudioRate, Unit>) onRateChanged;
       long debounceDelayMs = 200L;
        this.debounceDelayMs = debounceDelayMs;
       setupSlider();
    }

    private void setupSlider() {
       // Progress runs from 0 to 50, giving 51 slider positions. AudioRates converts between these
       // positions and rate values in both directions.
       this.rateSeekBar.setMax(50);
       this.rateSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

    @Override
          public final void onProgressChanged( SeekBar bar, int progress, boolean fromUser) {
// setProgress in updateFromReaderState also fires this listener, with fromUser false. Skipping
// that case keeps a state update from being sent back through onRateChanged.
if(fromUser) {
         // Convert slider progress to a rate value
         double rateValue = AudioRates.INSTANCE.progressToRate(progress);
         AudioRate rate = AudioRates.INSTANCE.createRateFromValue(rateSeekBar.getContext(), rateValue);

    // Immediately update the label text while scrolling
         rateLabelTextView.setText(rateSeekBar.getContext().getString(R.string.settings_audio_rate, rate.name));

    // Debounce: remove pending callback, post new one with delay
         Runnable existingRunnable = debounceRunnable;
         if(existingRunnable != null) {
             // Cancelling the earlier pending call means only the latest position within the delay
             // reaches onRateChanged.
             rateSeekBar.getHandler().removeCallbacks(existingRunnable);
         }
            // The lambda needs a final copy of the rate computed for this progress value.
            final AudioRate finalRate = rate;
         debounceRunnable = () -> onRateChanged.invoke(finalRate);
         // Every move restarts the 200 ms wait. For moves at 0, 100 and 250 ms, the callback runs
         // once, at 450 ms, with the rate from the last move.
         rateSeekBar.getHandler().postDelayed(debounceRunnable, debounceDelayMs);
}
          }

    // Start and stop of a drag need no handling, because the debounce already sends the final
    // position.
    @Override
          public final void onStartTrackingTouch( SeekBar bar) {
}

    @Override
          public final void onStopTrackingTouch( SeekBar bar) {
}
      });
    }

    /**
     * Updates the slider state based on the current reader state.
     *
     * @param state The current state of the EPUB reader engine.
     */
    public final void updateFromReaderState( EpubReaderState state) {
       // This is a programmatic change, so the listener sees fromUser false and does not post a
       // rate change.
       this.rateSeekBar.setProgress(AudioRates.INSTANCE.rateToProgress(state.getAudioRate().value));
       AudioRate audioRate = AudioRates.INSTANCE.createRateFromValue(this.context, state.getAudioRate().value);
       this.rateLabelTextView.setText(this.context.getString(R.string.settings_audio_rate, audioRate.name));
    }

    /**
     * Applies theme colors to the slider's label.
     *
     * @param colors The colors to apply from the current reader theme.
     */
    public final void updateThemeColors( ReaderThemeColors colors) {
         // The label uses the theme's items color, wrapped as a single-state list.
         ColorStateList applicationSeekbarThumb = ColorStateList.valueOf(colors.getItemsColor());
       this.rateLabelTextView.setTextColor(applicationSeekbarThumb);
    }
}
