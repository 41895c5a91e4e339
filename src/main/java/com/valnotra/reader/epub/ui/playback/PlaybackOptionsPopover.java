/*
 * Shows playback options (media-overlay autoplay, voice choice, speech rate, next and previous) in
 * a Compose-hosted PopupWindow placed over the reading screen. show builds the Compose content
 * from the reader and auto-read view models, closes any earlier window, and opens a new one. The
 * open window is kept in the ComposePopup's popupWindow field, which show, dismiss and isShowing
 * all read or clear. Picking a voice dismisses the popup, stops playback and opens a voice dialog.
 * A fragment result posted under "select_voice_result" is applied to the reader view model only
 * after registerVoiceSelectionListener has been called.
 */
package com.valnotra.reader.epub.ui.playback;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.PopupWindow;

import androidx.core.os.BundleCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewTreeLifecycleOwner;

import com.valnotra.common.model.BookVoice;
import com.valnotra.common.model.VoiceOption;
import com.valnotra.reader.epub.core.EpubReaderState;
import com.valnotra.reader.epub.core.autoread.AutoReadViewModel;
import com.valnotra.reader.epub.ui.EpubStateBaseViewModel;
import com.valnotra.reader.epub.ui.R;
import com.valnotra.reader.epub.ui.utils.AudioRates;

import java.util.List;
import java.util.Map;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.ComposeView;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import app.AutoReadState;
import app.VoiceUtils;
import com.valnotra.common.model.MediaOverlayAutoplayMode;
import com.valnotra.common.model.VoiceSource;
import com.valnotra.reader.epub.core.EpubBookAudioRate;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import o.AutoReadPlaybackController;

/**
 * Holds one ComposePopup for its whole life, so at most one window is tracked at a time; a second
 * show replaces the first.
 */
public final class PlaybackOptionsPopover {
    public static final int $stable = 8;
    private final Context context;
    /**
     * Its popupWindow field is null whenever nothing is showing, and is set only after the window
     * is on screen.
     */
    private final ComposePopup popup;

    public PlaybackOptionsPopover(Context context) {
        this.context = context;
        this.popup = new ComposePopup(context);
    }

    /**
     * Reports false both when no window was ever opened and when the stored window was closed by
     * the platform, such as on an outside touch, before the field was cleared.
     */
    public final boolean isShowing() {
        PopupWindow window = this.popup.popupWindow;
        return window != null && window.isShowing();
    }

    /**
     * The listener is tied to lifecycleOwner, so FragmentManager delivers results only while that
     * owner is started and drops the listener when it is destroyed. A bundle without a parcelable
     * "selected_voice" is ignored; otherwise the voice is applied and then the settings are saved.
     */
    public final void registerVoiceSelectionListener(FragmentManager fragmentManager, LifecycleOwner lifecycleOwner, final EpubStateBaseViewModel epubViewModel) {
        fragmentManager.setFragmentResultListener("select_voice_result", lifecycleOwner, (requestKey, bundle) -> {
            BookVoice bookVoice = BundleCompat.getParcelable(bundle, "selected_voice", BookVoice.class);
            if (bookVoice != null) {
                epubViewModel.changeTtsVoice(bookVoice);
                epubViewModel.updateSettings();
            }
        });
    }

    public final void show(final View anchor, final EpubStateBaseViewModel epubViewModel, final AutoReadViewModel autoReadViewModel, final VoiceViewModel voiceViewModel, final AutoReadPlaybackController playbackController, final FragmentManager fragmentManager, final boolean showAutoplayToggle, final boolean showVoiceSelection) {
        final ComposePopup popupHost = this.popup;
        // Builds the options UI as a composable but does not compose it yet; it is handed to
        // AnchoredPopupContent below and runs only once the ComposeView is attached.
        Function2<Composer, Integer, Object> content = (Function2) ComposableLambdaKt.composableLambdaInstance(-963439940, true, new Function2<Composer, Integer, Unit>() {
            @Override
            public Unit invoke(Composer composer, Integer flags) {
                invoke(composer, flags.intValue());
                return Unit.INSTANCE;
            }

            public final void invoke(Composer composer, int changedFlags) {
                Function0 autoplayToggle;
                Function0 voiceSelection;
                // When the two lowest change bits equal 2 and the composer allows skipping,
                // nothing this body reads has changed, so it jumps to skipToGroupEnd instead of
                // rebuilding.
                if ((changedFlags & 3) != 2 || !composer.getSkipping()) {
                    final EpubReaderState epubReaderState = (EpubReaderState) SnapshotStateKt.collectAsState(epubViewModel.getReaderStateFlow(), EmptyCoroutineContext.INSTANCE, composer, 0, 0).getValue();
                    // Until the reader state flow emits a non-null value, the popup window opens
                    // but shows no options.
                    if (epubReaderState == null) {
                        return;
                    }
                    State value = SnapshotStateKt.collectAsState(autoReadViewModel.getState(), EmptyCoroutineContext.INSTANCE, composer, 0, 0);
                    // Auto-read counts as active for both Playing and Paused, so the next and
                    // previous controls stay on while paused.
                    boolean isAutoReadActive = value.getValue() instanceof AutoReadState.Playing
                            || value.getValue() instanceof AutoReadState.Paused;
                    boolean isMediaOverlayAutoplayMode = epubReaderState.isMediaOverlayAutoplayMode();
                    EpubBookAudioRate audioRate = epubReaderState.getAudioRate();
                    // A missing rate is shown as 1.0, the normal speed.
                    double rateValue = audioRate != null ? audioRate.getValue() : 1.0d;
                    // Each callback is remembered across recompositions and rebuilt only when its inputs change.
                    if (showAutoplayToggle) {
                        // Each branch opens its own replace group with its own key, so flipping
                        // showAutoplayToggle between calls does not mix up the slots remembered by
                        // later callbacks.
                        composer.startReplaceGroup(1427863546);
                        boolean changed = composer.changed(epubReaderState) | composer.changed(epubViewModel);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == Composer.Companion.getEmpty()) {
                            remembered = new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    // Reads the mode from the state captured at creation; because
                                    // the callback is rebuilt whenever epubReaderState changes, it
                                    // flips the value currently shown.
                                    epubViewModel.changeMediaOverlayAutoplayMode(epubReaderState.isMediaOverlayAutoplayMode() ? MediaOverlayAutoplayMode.OFF : MediaOverlayAutoplayMode.ON);
                                    return Unit.INSTANCE;
                                }
                            };
                            composer.updateRememberedValue(remembered);
                        }
                        autoplayToggle = (Function0) remembered;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1428343922);
                        composer.endReplaceGroup();
                        autoplayToggle = null;
                    }
                    if (showVoiceSelection) {
                        composer.startReplaceGroup(1428494799);
                        // Rebuilt whenever any captured input changes, so the dialog is always
                        // built from the latest reader state and fragment manager.
                        boolean changed2 = composer.changed(PlaybackOptionsPopover.this) | composer.changed(playbackController) | composer.changed(voiceViewModel) | composer.changed(epubReaderState) | composer.changed(fragmentManager);
                        Object remembered2 = composer.rememberedValue();
                        if (changed2 || remembered2 == Composer.Companion.getEmpty()) {
                            remembered2 = new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    openVoiceSelection(PlaybackOptionsPopover.this, playbackController, voiceViewModel, epubReaderState, fragmentManager);
                                    return Unit.INSTANCE;
                                }
                            };
                            composer.updateRememberedValue(remembered2);
                        }
                        voiceSelection = (Function0) remembered2;
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(1429324018);
                        composer.endReplaceGroup();
                        voiceSelection = null;
                    }
                    boolean changed3 = composer.changed(PlaybackOptionsPopover.this) | composer.changed(epubViewModel);
                    Object remembered3 = composer.rememberedValue();
                    if (changed3 || remembered3 == Composer.Companion.getEmpty()) {
                        remembered3 = new Function1<Double, Unit>() {
                            @Override
                            public Unit invoke(Double rate) {
                                // The slider's raw double is turned into a rate object with the
                                // popover's context, then the settings are saved, so a new rate
                                // persists right away.
                                epubViewModel.changeAudioRate(AudioRates.INSTANCE.createRateFromValue(PlaybackOptionsPopover.this.context, rate.doubleValue()));
                                epubViewModel.updateSettings();
                                return Unit.INSTANCE;
                            }
                        };
                        composer.updateRememberedValue(remembered3);
                    }
                    Function1 rateChange = (Function1) remembered3;
                    boolean changed4 = composer.changed(autoReadViewModel);
                    Object remembered4 = composer.rememberedValue();
                    if (changed4 || remembered4 == Composer.Companion.getEmpty()) {
                        remembered4 = new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                autoReadViewModel.toggleNext();
                                return Unit.INSTANCE;
                            }
                        };
                        composer.updateRememberedValue(remembered4);
                    }
                    Function0 nextAction = (Function0) remembered4;
                    boolean changed5 = composer.changed(autoReadViewModel);
                    Object remembered5 = composer.rememberedValue();
                    if (changed5 || remembered5 == Composer.Companion.getEmpty()) {
                        remembered5 = new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                autoReadViewModel.togglePrevious();
                                return Unit.INSTANCE;
                            }
                        };
                        composer.updateRememberedValue(remembered5);
                    }
                    // remembered5 is the previous-item callback; autoplayToggle and voiceSelection
                    // are null when their options are turned off.
                    PlaybackOptionsContentKt.PlaybackOptionsContent(isMediaOverlayAutoplayMode, isAutoReadActive, rateValue, autoplayToggle, voiceSelection, rateChange, nextAction, (Function0) remembered5, composer, 0);
                    return;
                }
                composer.skipToGroupEnd();
            }
        });
        // Any window left over from an earlier show is closed and forgotten before the new one is
        // built.
        PopupWindow window = popupHost.popupWindow;
        if (window != null) {
            window.dismiss();
        }
        popupHost.popupWindow = null;
        // Both owners are read from the anchor's view tree because a PopupWindow gets its own
        // window root, which does not inherit them; ComposeView cannot compose without a lifecycle
        // owner in its tree.
        LifecycleOwner lifecycleOwner = ViewTreeLifecycleOwner.get(anchor);
        SavedStateRegistryOwner parentSaveStateRegistryOwner = ViewTreeSavedStateRegistryOwner.get(anchor);
        float density = popupHost.context.getResources().getDisplayMetrics().density;
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        // Converts 16 dp to pixels. At density 2.75 this is 44.0, truncated to 44.
        float spacing = 16 * density;
        int spacingPx = (int) spacing;
        // The popup spans from the top of the screen down to just above the anchor.
        int popupHeight = location[1] - (int) (8 * density) + spacingPx;
        // With the anchor at x=300 and a 44 px spacing, offsetX is 256; both numbers are passed to
        // AnchoredPopupContent rather than to the window.
        int offsetX = location[0] - spacingPx;
        ComposeView hostView = new ComposeView(popupHost.context);
        hostView.setContent((Function2) ComposableLambdaKt.composableLambdaInstance(-695366970, true, new AnchoredPopupContent(popupHeight, offsetX, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The content's dismiss action goes through ComposePopup instead of calling
                // dismiss on this popover.
                ComposePopup.dismissPopup(popupHost);
                return Unit.INSTANCE;
            }
        }, content)));
        if (lifecycleOwner != null) {
            ViewTreeLifecycleOwner.set(hostView, lifecycleOwner);
        }
        if (parentSaveStateRegistryOwner != null) {
            // The saved-state owner is stored as a tag under
            // R.id.view_tree_saved_state_registry_owner, on the host now and on its parents after
            // showing.
            View view = hostView;
            view.setTag(R.id.view_tree_saved_state_registry_owner, parentSaveStateRegistryOwner);
        }
        // The trailing true makes the window focusable.
        PopupWindow window2 = new PopupWindow(hostView, ViewGroup.LayoutParams.MATCH_PARENT, popupHeight, true);
        // Touches outside close the window, and disabling clipping lets it extend past the screen
        // edges.
        window2.setOutsideTouchable(true);
        window2.setFocusable(true);
        window2.setClippingEnabled(false);
        // The transparent background keeps the window itself invisible, so only the Compose
        // content is drawn.
        window2.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window2.setElevation(spacing);
        // The window is anchored at the top-left of the screen at 0,0.
        window2.showAtLocation(anchor, Gravity.TOP | Gravity.START, 0, 0);
        // Parent views exist only after showAtLocation attaches the host, so this walk must come
        // after showing. It climbs until the parent is no longer a View, setting both owners at
        // each level.
        ViewParent parent = hostView.getParent();
        while (parent instanceof View) {
            if (lifecycleOwner != null) {
                ViewTreeLifecycleOwner.set((View) parent, lifecycleOwner);
            }
            if (parentSaveStateRegistryOwner != null) {
                View view2 = (View) parent;
                view2.setTag(R.id.view_tree_saved_state_registry_owner, parentSaveStateRegistryOwner);
            }
            parent = parent.getParent();
        }
        // The window is recorded last, so isShowing and dismiss see it only once it is fully set
        // up.
        popupHost.popupWindow = window2;
    }

    private static void openVoiceSelection(PlaybackOptionsPopover popover, AutoReadPlaybackController playbackController, VoiceViewModel voiceViewModel, EpubReaderState state, FragmentManager fragmentManager) {
        // Closes the popover and stops playback before the dialog appears, so speech does not keep
        // running behind it.
        popover.dismiss();
        playbackController.stop();
        String language = state.language();
        Map voices = state.getVoices();
        // The voices map is keyed by language, and a stored entry is a voice identifier string for
        // that language.
        String storedVoice = (String) voices.get(language);
        BookVoice voice;
        if (storedVoice != null) {
            voice = VoiceUtils.createBookVoice(storedVoice, language);
        } else {
            List<VoiceOption> options = voiceViewModel.getVoiceOptions().getValue();
            // If there are no voice options at all, a SYSTEM voice with an empty identifier is
            // used.
            if (!options.isEmpty()) {
                // Prefer the first option in sorted order that matches the book's language.
                VoiceOption option = null;
                // Options are sorted with VoiceOptionComparator, and the first whose language
                // equals the book's language, ignoring case, is taken; a null language matches
                // only a null language.
                for (Object candidate : (Iterable<?>) CollectionsKt.sortedWith(options, new VoiceViewModel.VoiceOptionComparator())) {
                    String optionLanguage = ((VoiceOption) candidate).getLanguage();
                    if (optionLanguage == null ? language == null : optionLanguage.equalsIgnoreCase(language)) {
                        option = (VoiceOption) candidate;
                        break;
                    }
                }
                if (option == null) {
                    // If no option matches the language, the first option in the unsorted list is
                    // used instead.
                    option = CollectionsKt.firstOrNull(options);
                }
                if (option == null) {
                    voice = null;
                } else {
                    voice = new BookVoice(language, option.getIdentifier(), option.getSource());
                }
            } else {
                voice = new BookVoice(language, "", VoiceSource.SYSTEM);
            }
        }
        // The tag lookup stops a second SelectVoiceDialog from opening while one is already
        // attached.
        if (voice != null && fragmentManager.findFragmentByTag("SelectVoiceDialog") == null) {
            SelectVoiceDialogFragment.Companion.newInstance(voice).show(fragmentManager, "SelectVoiceDialog");
        }
    }

    /**
     * When no window is open, this only clears the field; dismiss may be called any number of
     * times.
     */
    public final void dismiss() {
        ComposePopup popupHost = this.popup;
        PopupWindow window = popupHost.popupWindow;
        if (window != null) {
            window.dismiss();
        }
        popupHost.popupWindow = null;
    }
}
