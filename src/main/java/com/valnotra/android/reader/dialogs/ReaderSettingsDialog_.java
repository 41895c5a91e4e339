/*
 * Extends ReaderSettingsDialog to wire up its layout, view fields and click handlers around the
 * fragment lifecycle. In onCreate the fragment makes its own OnViewChangedNotifier current,
 * registers itself with it, runs the superclass onCreate, then puts the previous notifier back.
 * onCreateView keeps the superclass view or inflates reader_settings_dialog, and that root backs
 * every internalFindViewById lookup. onViewCreated fires the notifier, which calls onViewChanged
 * to assign the view fields, attach click listeners and run the init methods; onDestroyView drops
 * every reference. FragmentBuilder_ creates instances carrying an arguments bundle.
 */
package com.valnotra.android.reader.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.views.ColorPicker;
import com.valnotra.android.reader.views.FontPicker;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.bean.BeanHolder;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ReaderSettingsDialog_
    extends ReaderSettingsDialog
    implements BeanHolder, HasViews, OnViewChangedListener
{

    /**
     * Owned by this fragment. Listeners registered while it is the current notifier are called
     * when onViewCreated fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * The root view. It is null before onCreateView and again after onDestroyView, and
     * internalFindViewById returns null for any id during those times.
     */
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current. init_ must run while this
        // fragment's notifier is current so that its registration lands here. Restoring the
        // previous notifier after super.onCreate sends later registrations back to whichever
        // notifier was active before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Lookups only work between onCreateView and onDestroyView, because they search under
        // contentView_.
        View view = contentView_;
        if (view == null) {
            return null;
        } else {
            return view.findViewById(id);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from the superclass is used as is. Only a null result falls back to
        // inflating the layout, and attachToRoot is false so the container attaches it itself.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        contentView_ = view;
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.reader_settings_dialog, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // The superclass runs first, so its onDestroyView still sees the view fields before they
        // are nulled here.
        super.onDestroyView();
        contentView_ = null;
        mainContainer = null;
        sectionGeneralHeader = null;
        sectionGeneralContent = null;
        sectionAdvancedHeader = null;
        sectionAdvancedContent = null;
        paginationWrapper = null;
        pageAnimationWrapper = null;
        pageModeWrapper = null;
        autoTurnPagesWrapper = null;
        lineSpacingWrapper = null;
        marginWrapper = null;
        volumeKeysWrapper = null;
        colorsWrapper = null;
        viewModeWrapper = null;
        fontPicker = null;
        fontSizeSeekBar = null;
        paginationPercentage = null;
        paginationGlobal = null;
        autoTurnPages = null;
        singlePage = null;
        doublePage = null;
        pageAnimationNone = null;
        pageAnimationSlide = null;
        pageAnimationCurl = null;
        lineSpacing = null;
        horizontalMargin = null;
        verticalMargin = null;
        volumeKeys = null;
        textColorPicker = null;
        backgroundColorPicker = null;
    }

    private void init_(Bundle savedInstanceState) {
        // At this point the current notifier is onViewChangedNotifier_, because onCreate swapped
        // it in just before calling init_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the superclass so its view setup is finished, then calls onViewChanged on
        // each registered listener, this fragment included.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    /**
     * Call build() on the returned builder to get a configured fragment instance.
     */
    public static ReaderSettingsDialog_.FragmentBuilder_ builder() {
        return new ReaderSettingsDialog_.FragmentBuilder_();
    }

    /**
     * Per-instance map keyed by class. getBean returns null for a class never put, and a second
     * putBean for the same class replaces the first value.
     */
    private final Map<Class<?>, Object> beans_ = new HashMap<Class<?> , Object>();

    @SuppressWarnings("unchecked")
    @Override
    public <T> T getBean(Class<T> beanClass) {
        return ((T) beans_.get(beanClass));
    }

    @Override
    public <T> void putBean(Class<T> beanClass, T bean) {
        beans_.put(beanClass, bean);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup returns null if the inflated layout lacks that id, and the matching field is
        // then left null.
        mainContainer = hasViews.internalFindViewById(R.id.reader_settings_main_container);
        sectionGeneralHeader = hasViews.internalFindViewById(R.id.reader_settings_general_header);
        sectionGeneralContent = hasViews.internalFindViewById(R.id.reader_settings_general_content);
        sectionAdvancedHeader = hasViews.internalFindViewById(R.id.reader_settings_advanced_header);
        sectionAdvancedContent = hasViews.internalFindViewById(R.id.reader_settings_advanced_content);
        paginationWrapper = hasViews.internalFindViewById(R.id.reader_settings_pagination_wrapper);
        pageAnimationWrapper = hasViews.internalFindViewById(R.id.reader_settings_page_animation_wrapper);
        pageModeWrapper = hasViews.internalFindViewById(R.id.reader_settings_page_mode_wrapper);
        autoTurnPagesWrapper = hasViews.internalFindViewById(R.id.reader_settings_auto_turn_pages_wrapper);
        lineSpacingWrapper = hasViews.internalFindViewById(R.id.reader_settings_line_spacing_wrapper);
        marginWrapper = hasViews.internalFindViewById(R.id.reader_settings_margin_wrapper);
        volumeKeysWrapper = hasViews.internalFindViewById(R.id.reader_settings_volume_keys_wrapper);
        colorsWrapper = hasViews.internalFindViewById(R.id.reader_settings_colors_wrapper);
        viewModeWrapper = hasViews.internalFindViewById(R.id.reader_settings_view_mode_wrapper);
        // These casts throw ClassCastException if the id belongs to a view of a different type.
        fontPicker = ((FontPicker) hasViews.internalFindViewById(R.id.reader_settings_font_picker));
        fontSizeSeekBar = ((SeekBar) hasViews.internalFindViewById(R.id.reader_settings_font_size));
        paginationPercentage = ((RadioButton) hasViews.internalFindViewById(R.id.reader_settings_pagination_percentage));
        paginationGlobal = ((RadioButton) hasViews.internalFindViewById(R.id.reader_settings_pagination_global));
        autoTurnPages = ((CheckBox) hasViews.internalFindViewById(R.id.reader_settings_auto_turn_pages));
        singlePage = ((RadioButton) hasViews.internalFindViewById(R.id.reader_settings_single_page));
        doublePage = ((RadioButton) hasViews.internalFindViewById(R.id.reader_settings_double_page));
        pageAnimationNone = ((RadioButton) hasViews.internalFindViewById(R.id.reader_settings_page_animation_none));
        pageAnimationSlide = ((RadioButton) hasViews.internalFindViewById(R.id.reader_settings_page_animation_slide));
        pageAnimationCurl = ((RadioButton) hasViews.internalFindViewById(R.id.reader_settings_page_animation_curl));
        lineSpacing = ((Spinner) hasViews.internalFindViewById(R.id.reader_settings_line_spacing));
        horizontalMargin = ((Spinner) hasViews.internalFindViewById(R.id.reader_settings_horizontal_margin));
        verticalMargin = ((Spinner) hasViews.internalFindViewById(R.id.reader_settings_vertical_margin));
        volumeKeys = ((CheckBox) hasViews.internalFindViewById(R.id.reader_settings_volume_keys));
        textColorPicker = ((ColorPicker) hasViews.internalFindViewById(R.id.reader_settings_text_color));
        backgroundColorPicker = ((ColorPicker) hasViews.internalFindViewById(R.id.reader_settings_background_color));
        // Views that only need a click handler are kept as locals rather than fields.
        View view_smaller = hasViews.internalFindViewById(R.id.reader_settings_font_size_smaller);
        View view_bigger = hasViews.internalFindViewById(R.id.reader_settings_font_size_bigger);
        View view_background = hasViews.internalFindViewById(R.id.reader_settings_background);
        View view_back = hasViews.internalFindViewById(R.id.reader_settings_back);
        View view_cancel = hasViews.internalFindViewById(R.id.reader_settings_cancel);
        View view_apply = hasViews.internalFindViewById(R.id.reader_settings_apply);
        // Each listener is attached only when its view exists, so a layout without one of these
        // ids simply skips that handler.
        if (sectionGeneralHeader!= null) {
            sectionGeneralHeader.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReaderSettingsDialog_.this.clickedSectionGeneralHeader();
                }

            }
            );
        }
        if (sectionAdvancedHeader!= null) {
            sectionAdvancedHeader.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReaderSettingsDialog_.this.clickedSectionAdvancedHeader();
                }

            }
            );
        }
        if (view_smaller!= null) {
            view_smaller.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReaderSettingsDialog_.this.clickedFontSizeSmaller();
                }

            }
            );
        }
        if (view_bigger!= null) {
            view_bigger.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReaderSettingsDialog_.this.clickedFontSizeBigger();
                }

            }
            );
        }
        // A tap on the background view is routed to clickedOutside.
        if (view_background!= null) {
            view_background.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReaderSettingsDialog_.this.clickedOutside();
                }

            }
            );
        }
        if (view_back!= null) {
            view_back.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReaderSettingsDialog_.this.clickedBackButton();
                }

            }
            );
        }
        if (view_cancel!= null) {
            view_cancel.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReaderSettingsDialog_.this.clickedCancelButton();
                }

            }
            );
        }
        if (view_apply!= null) {
            view_apply.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    ReaderSettingsDialog_.this.clickedApplyButton();
                }

            }
            );
        }
        // The init calls run only after every field is assigned and every listener attached, so
        // they can read the view fields. They run in the order listed.
        this.updateLayout();
        this.initFontPicker();
        this.initFontStyle();
        this.initColors();
        this.initTextAlign();
        this.initFontSize();
        this.initPagination();
        this.initAutoTurnPages();
        this.initPageMode();
        this.initPageAnimation();
        this.initViewMode();
        this.initLineSpacing();
        this.initMargin();
        this.initVolumeKeys();
    }

    /**
     * Takes its arguments bundle from FragmentBuilder, and the setter methods there return this
     * builder type for chaining.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<ReaderSettingsDialog_ .FragmentBuilder_ , ReaderSettingsDialog>
    {


        @Override
        public ReaderSettingsDialog build() {
            ReaderSettingsDialog_ fragment_ = new ReaderSettingsDialog_();
            // The arguments are set before the fragment is returned, so they are available from
            // onCreate onwards.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
