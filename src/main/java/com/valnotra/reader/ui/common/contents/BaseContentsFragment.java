/*
 * Base screen for a tabbed contents view: setupView pads the root for cutouts and the navigation
 * bar, attaches the pager adapter that a subclass supplies, and then links the tab strip to that
 * pager. updateThemeColors can run later to recolour the tabs and the background, but only while
 * the binding exists.
 */
package com.valnotra.reader.ui.common.contents;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.valnotra.common.model.theme.ReaderThemeColors;
import com.valnotra.reader.ui.common.R;
import com.valnotra.reader.ui.common.databinding.FragmentContentsBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import o.BindingFragment;

public abstract class BaseContentsFragment extends BindingFragment<FragmentContentsBinding> {
    public BaseContentsFragment() {
        super(R.layout.fragment_contents);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentContentsBinding> getBindingInflater() {
        // Casts the shared stateless inflater to the typed Function3 expected by the base
        // fragment.
        return (Function3) ContentsBindingInflater.INSTANCE;
    }

    @Override 
    public void setupView() {
        FragmentContentsBinding binding = getBinding();
        LinearLayout linearLayout = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(linearLayout, "");
        addCutoutAndNavigationPaddings(linearLayout);
        binding.contentsViewPager.setAdapter(getContentsPagerAdapter());
        // Runs after setAdapter so that the tab layout builds its tabs from the adapter's page
        // titles.
        binding.contentsTabLayout.setupWithViewPager(binding.contentsViewPager);
    }

    /**
     * Called on every setupView, and the result becomes the pager's adapter.
     */
    protected abstract BaseContentsPagerAdapter getContentsPagerAdapter();

    public final void updateThemeColors(ReaderThemeColors themeColors) {
        Intrinsics.checkNotNullParameter(themeColors, "");
        FragmentContentsBinding binding = getBinding();
        // The first argument colours unselected tabs and the second colours the selected tab.
        binding.contentsTabLayout.setTabTextColors(themeColors.itemSecondaryColor(), themeColors.getItemsColor());
        binding.contentsLayout.setBackgroundColor(themeColors.getBackgroundColor());
    }
}
