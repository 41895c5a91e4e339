/*
 * Builds a search bar by inflating a search layout, configuring it from XML attributes, and
 * forwarding listeners, text and colours to its inner EditText. The constructor reads the style,
 * hint and filters flag, then picks a background from the style and the session's high-contrast
 * setting. It registers itself as a text watcher so the clear button tracks whether there is text.
 * Tapping the container focuses the field and shows the keyboard, and the IME done action hides
 * it. Callers can add one replaceable extra text watcher and set actions for the filter and clear
 * buttons.
 */
package app;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valnotra.reader.domain.session.SessionProvider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.mp.KoinPlatformTools;

import o.SimpleTextWatcher;

public final class AppSearchView extends RelativeLayout implements KoinComponent, SimpleTextWatcher {
    public final SearchViewBinding binding;
    /**
     * Resolved from the Koin root scope while the field initialisers run, so Koin must be started
     * before this view is constructed.
     */
    private final SessionProvider sessionProvider = ((SessionProvider) getKoin().getScopeRegistry().getRootScope().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(SessionProvider.class), null, null));
    /**
     * Flipped on every setOnClickListener call, including the call the constructor makes, so it is
     * already true once construction finishes.
     */
    private boolean active;
    private SearchViewStyle viewStyle;
    /**
     * Holds only the watcher added through replaceTextWatcher, so the view's own watcher
     * registered in the constructor is never swapped out.
     */
    private TextWatcher watcher;

    public AppSearchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "");
        Object systemService = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        Intrinsics.checkNotNull(systemService, "");
        // Inflates with the system inflater and adds the binding's root as this layout's only
        // child.
        SearchViewBinding views = SearchViewBinding.inflate((LayoutInflater) systemService);
        addView(views.rootView);
        Intrinsics.checkNotNullExpressionValue(views, "");
        this.binding = views;
        // The attributes are read inside try so that recycle in finally still runs if a lookup
        // throws.
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.AppSearchView, 0, 0);
        Intrinsics.checkNotNullExpressionValue(obtainStyledAttributes, "");
        try {
            boolean withFilters = true;
            SearchViewStyle[] styles = SearchViewStyle.values();
            // The attribute is used as an ordinal into the enum. A missing value gives 0, the
            // first constant, and a value past the last constant throws
            // ArrayIndexOutOfBoundsException.
            this.viewStyle = styles[obtainStyledAttributes.getInt(R.styleable.AppSearchView_viewStyle, 0)];
            CharSequence text = obtainStyledAttributes.getText(R.styleable.AppSearchView_hintText);
            // The hint attribute is required: if it is absent, getText returns null and this check
            // throws.
            Intrinsics.checkNotNullExpressionValue(text, "");
            setHint(text);
            if (!obtainStyledAttributes.getBoolean(R.styleable.AppSearchView_withFilters, false)) {
                withFilters = false;
            }
            // The divider and filters button are only ever made visible here; without the flag
            // they keep the visibility from the layout.
            if (withFilters) {
                View view = (View) this.binding.dividerImageView;
                Intrinsics.checkNotNullExpressionValue(view, "");
                view.setVisibility(View.VISIBLE);
                View filtersButton = (View) this.binding.filtersImageButton;
                Intrinsics.checkNotNullExpressionValue(filtersButton, "");
                filtersButton.setVisibility(View.VISIBLE);
            }
        } finally {
            obtainStyledAttributes.recycle();
        }
        // Runs after viewStyle is assigned, because updateBackground reads it.
        updateBackground();
        EditText searchEditText = this.binding.searchEditText;
        // Registering this view makes afterTextChanged toggle the clear button on every edit.
        searchEditText.addTextChangedListener(this);
        // Hides the keyboard when the IME "done" action is pressed
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                // Returning false leaves other actions to default handling.
                if (actionId != EditorInfo.IME_ACTION_DONE) {
                    return false;
                }
                EditText editText = searchEditText;
                Intrinsics.checkNotNull(editText);
                SoftKeyboard.hide((View) editText);
                return true;
            }
        });
        // Goes through the overridden setOnClickListener, which is what toggles active.
        setOnClickListener(view -> showKeyboard(this.binding));
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        SimpleTextWatcher.super.beforeTextChanged(charSequence, start, count, after);
    }

    /**
     * Focus is requested first so the keyboard attaches to the search field.
     */
    static final void showKeyboard(SearchViewBinding views) {
        EditText editText = views.searchEditText;
        editText.requestFocus();
        Intrinsics.checkNotNull(editText);
        View view = (View) editText;
        Intrinsics.checkNotNullParameter(view, "");
        // SHOW_IMPLICIT asks for the keyboard as an implicit request rather than a forced one.
        Object systemService = view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        Intrinsics.checkNotNull(systemService, "");
        ((InputMethodManager) systemService).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean isEmpty;
        View view = (View) this.binding.clearImageButton;
        // For example, clearing the field to "" gives length 0, so isEmpty is true and the clear
        // button becomes GONE.
        if (editable == null || editable.length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        boolean hasText = !isEmpty;
        Intrinsics.checkNotNullExpressionValue(view, "");
        // The clear button is visible with text and gone when the text is null or empty.
        int visibility = View.VISIBLE;
        if (!hasText) {
            visibility = View.GONE;
        }
        view.setVisibility(visibility);
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        SimpleTextWatcher.super.onTextChanged(charSequence, start, before, count);
    }

    @Override
    public final void setOnClickListener(View.OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);
        // Toggles whether or not the given listener is null.
        this.active = !this.active;
    }

    @Override
    public final void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        // Forwarded to the EditText, so focus changes are reported for the text field rather than
        // for the container.
        this.binding.searchEditText.setOnFocusChangeListener(onFocusChangeListener);
    }

    public final void setTextOnClickListener(View.OnClickListener onClickListener) {
        // Sets a listener on the text field itself, separate from the container's click listener
        // that shows the keyboard.
        this.binding.searchEditText.setOnClickListener(onClickListener);
    }

    public final void setHint(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "");
        this.binding.searchEditText.setHint(charSequence);
    }

    public final void setText(String str) {
        this.binding.searchEditText.setText(str);
    }

    public final void setTextColor(int color) {
        this.binding.searchEditText.setTextColor(color);
    }

    public final void setHintTextColor(int color) {
        this.binding.searchEditText.setHintTextColor(color);
    }

    public final void setViewStyle(SearchViewStyle viewStyle) {
        Intrinsics.checkNotNullParameter(viewStyle, "");
        this.viewStyle = viewStyle;
        updateBackground();
    }

    public final void setFiltersAction(Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(action, "");
        this.binding.filtersImageButton.setOnClickListener(view -> action.invoke());
    }

    public final void setClearAction(Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(action, "");
        this.binding.clearImageButton.setOnClickListener(view -> action.invoke());
    }

    public final void replaceTextWatcher(TextWatcher textWatcher) {
        Intrinsics.checkNotNullParameter(textWatcher, "");
        TextView textView = this.binding.searchEditText;
        TextWatcher previous = this.watcher;
        // Removing the earlier watcher first keeps at most one external watcher attached; on the
        // first call there is nothing to remove.
        if (previous != null) {
            textView.removeTextChangedListener(previous);
        }
        textView.addTextChangedListener(textWatcher);
        this.watcher = textWatcher;
    }

    private final void updateBackground() {
        // High contrast takes priority over the style. Otherwise LIGHT gives the light drawable
        // and any other style gives the dark one. The setting is read only when this runs, in the
        // constructor or in setViewStyle.
        this.binding.rootView.setBackgroundResource(this.sessionProvider.getSettings().highContrast ? R.drawable.search_view_contrast : this.viewStyle == SearchViewStyle.LIGHT ? R.drawable.search_view_light : R.drawable.search_view_dark);
    }

    public static void runAction(Function0 action) {
        // Runs the action on the caller's thread.
        action.invoke();
    }

    public static void performAction(Function0 action) {
        // Does the same as runAction.
        action.invoke();
    }

    @Override
    public final Koin getKoin() {
        // Returns the global Koin instance, which the field initialiser of sessionProvider depends
        // on.
        return KoinPlatformTools.INSTANCE.defaultContext().get();
    }
}
