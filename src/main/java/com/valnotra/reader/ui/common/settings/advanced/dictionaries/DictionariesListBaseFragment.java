/*
 * Shared base for full-screen dictionary list dialogs. onCreate reads theme colours from the
 * arguments, and setupView inflates the list layout, wires the close button, installs a
 * sticky-header layout manager and applies those colours. onCreate must therefore run before
 * setupView. The dictionaries view model is resolved lazily through ViewModelResolver, with the
 * host activity as store owner, so fragments in the same activity share one instance. Subclasses
 * call askForInstallApp to offer installing a dictionary app that is not on the device.
 */
package com.valnotra.reader.ui.common.settings.advanced.dictionaries;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager;
import com.valnotra.reader.ui.common.R;
import com.valnotra.reader.ui.common.databinding.FragmentSettingsDictionariesListBinding;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import o.BaseBindingFragment;
import o.ReaderThemeColors;
import shared.UrlOpener;
import o.ViewModelResolver;

public abstract class DictionariesListBaseFragment extends BaseBindingFragment<FragmentSettingsDictionariesListBinding> {
    public static final Companion Companion = new Companion(null);
    /**
     * Arguments key for the ReaderThemeColors parcelable; onCreate throws if it is absent.
     */
    public static final String ARGS_THEME_COLORS = "themeColors";
    /**
     * A kotlin Lazy that is resolved on the first getValue, so the activity does not need to exist
     * when the fragment is constructed.
     */
    private final Lazy dictionariesViewModelDelegate;
    /**
     * Set in onCreate; reading it earlier through getReaderThemeColors throws.
     */
    protected ReaderThemeColors readerThemeColors;

    public DictionariesListBaseFragment() {
        super(R.layout.fragment_settings_dictionaries_list);
        Fragment fragment = this;
        // The view model is shared with the hosting activity
        Function0<FragmentActivity> dictionariesActivityProvider = new DictionariesActivityProvider(fragment);
        // No qualifier and no parameters are passed; the factory is built from the activity as
        // owner and the fragment's scope.
        Function0<ViewModelProvider.Factory> factoryProvider = new DictionariesViewModelFactoryProvider(dictionariesActivityProvider, null, null, fragment);
        this.dictionariesViewModelDelegate = ViewModelResolver.resolveViewModel(fragment, Reflection.getOrCreateKotlinClass(DictionariesViewModel.class), new DictionariesViewModelStoreProvider(dictionariesActivityProvider), factoryProvider);
    }

    protected final DictionariesViewModel getDictionariesViewModel() {
        return (DictionariesViewModel) this.dictionariesViewModelDelegate.getValue();
    }

    protected final ReaderThemeColors getReaderThemeColors() {
        ReaderThemeColors readerThemeColors = this.readerThemeColors;
        if (readerThemeColors != null) {
            return readerThemeColors;
        }
        // Throws UninitializedPropertyAccessException, so the null return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("");
        return null;
    }

    protected final void setReaderThemeColors(ReaderThemeColors readerThemeColors) {
        Intrinsics.checkNotNullParameter(readerThemeColors, "");
        this.readerThemeColors = readerThemeColors;
    }

    @Override
    public int getTheme() {
        return R.style.DialogFullscreenStyle;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getParcelable returns null when the key is missing, and checkNotNull then throws instead
        // of storing null.
        Parcelable requireParcelable = requireArguments().getParcelable(ARGS_THEME_COLORS);
        Intrinsics.checkNotNull(requireParcelable);
        setReaderThemeColors((ReaderThemeColors) requireParcelable);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentSettingsDictionariesListBinding> getBindingInflater() {
        return DictionariesListBindingInflater.INSTANCE;
    }

    @Override
    public void setupView() {
        FragmentSettingsDictionariesListBinding binding = getBinding();
        final DictionariesListBaseFragment dictionariesListBaseFragment = this;
        // The header close button dismisses the whole dialog.
        binding.headerLayout.closeButton.setOnClickListener(view -> dictionariesListBaseFragment.dismiss());
        RecyclerView recyclerView = binding.listRecyclerView;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "");
        // The sticky-header manager lets Epoxy pin header rows while the list scrolls.
        recyclerView.setLayoutManager(new StickyHeaderLinearLayoutManager(requireContext));
        setThemeColors(getReaderThemeColors());
    }

    /**
     * i is a string resource for the app name shown in the message, and str is the package id
     * appended to the store listing URL. OK opens that URL and then also dismisses this dialog;
     * Cancel only closes the alert.
     */
    protected final void askForInstallApp(int i, final String str) {
        Intrinsics.checkNotNullParameter(str, "");
        final DictionariesListBaseFragment dictionariesListBaseFragment = this;
        MaterialAlertDialogBuilder materialAlertDialogBuilder = new MaterialAlertDialogBuilder(requireContext());
        materialAlertDialogBuilder.setMessage(getString(R.string.settings_dictionaries_install_app_message, new Object[]{getString(i)}));
        materialAlertDialogBuilder.setPositiveButton(R.string.settings_dictionaries_install_app_ok, (dialogInterface, i1) -> {
            Context requireContext = dictionariesListBaseFragment.requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext, "");
            UrlOpener.openUrl(requireContext, "https://play.google.com/store/apps/details?id=" + str);
            dictionariesListBaseFragment.dismiss();
        });
        materialAlertDialogBuilder.setNegativeButton(android.R.string.cancel, (dialogInterface, i1) -> {
        });
        materialAlertDialogBuilder.create().show();
    }

    /**
     * The background and header title follow the reader theme rather than the dialog style.
     */
    private final void setThemeColors(ReaderThemeColors readerThemeColors) {
        FragmentSettingsDictionariesListBinding binding = getBinding();
        binding.contentsLayout.setBackgroundColor(readerThemeColors.backgroundColor);
        binding.headerLayout.titleTextView.setTextColor(readerThemeColors.itemsColor);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
