package app;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import kotlin.Unit;

public final class AppSearchView extends RelativeLayout implements DependencyComponent, SimpleTextWatcher {
    public final SearchViewBinding binding;
    /**
     * Resolved during field initialization, before the constructor body runs, because
     * updateBackground in the constructor needs it.
     */
    private final SessionProvider sessionProvider = ((SessionProvider) getKoin().registry.rootScope.resolve(TypeReferences.typeOf(SessionProvider.class), null, null));
    private boolean active;
    private SearchViewStyle viewStyle;
    private TextWatcher watcher;

    public AppSearchView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        NullChecks.checkNotNull(context, "");
        Object systemService = context.getSystemService("layout_inflater");
        NullChecks.checkNotNullForCast(systemService, "");
        SearchViewBinding views = SearchViewBinding.inflate((LayoutInflater) systemService);
        addView(views.rootView);
        NullChecks.checkNotNullValue(views, "");
        this.binding = views;
        TypedArray obtainStyledAttributes = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.AppSearchView, 0, 0);
        NullChecks.checkNotNullValue(obtainStyledAttributes, "");
        try {
            boolean withFilters = true;
            SearchViewStyle[] styles = SearchViewStyle.values();
            // The attribute is an enum ordinal; the default 0 picks the first constant, and an
            // out-of-range value throws.
            this.viewStyle = styles[obtainStyledAttributes.getInt(R.styleable.AppSearchView_viewStyle, 0)];
            CharSequence text = obtainStyledAttributes.getText(R.styleable.AppSearchView_hintText);
            // The hint attribute is required; a missing hintText fails this check.
            NullChecks.checkNotNullValue(text, "");
            setHint(text);
            // The divider and filters button are shown together, and only when withFilters is
            // true.
            if (!obtainStyledAttributes.getBoolean(R.styleable.AppSearchView_withFilters, false)) {
                withFilters = false;
            }
            if (withFilters) {
                View view = (View) this.binding.dividerImageView;
                NullChecks.checkNotNull((Object) view, "");
                view.setVisibility(0);
                View filtersButton = (View) this.binding.filtersImageButton;
                NullChecks.checkNotNull((Object) filtersButton, "");
                filtersButton.setVisibility(0);
            }
        } finally {
            // Runs in finally so the TypedArray is recycled even if a lookup above throws.
            obtainStyledAttributes.recycle();
        }
        // Must follow reading viewStyle, which picks the background.
        updateBackground();
        EditText searchEditText = this.binding.searchEditText;
        searchEditText.addTextChangedListener(this);
        // Hides the keyboard when the IME "done" action is pressed
        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
                // 6 is EditorInfo.IME_ACTION_DONE; returning false leaves other actions to default
                // handling.
                if (actionId != 6) {
                    return false;
                }
                EditText editText = searchEditText;
                NullChecks.assertNotNull(editText);
                KeyboardHelper.hideKeyboard((View) editText);
                return true;
            }
        });
        // Goes through the overridden setOnClickListener, so active flips to true here.
        setOnClickListener(new SearchFocusClickListener(this.binding));
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        SimpleTextWatcher.super.beforeTextChanged(charSequence, start, count, after);
    }

    /**
     * Focus is requested first so the keyboard attaches to the search field; flag 1 is
     * InputMethodManager.SHOW_IMPLICIT.
     */
    static final void showKeyboard(SearchViewBinding views) {
        EditText editText = views.searchEditText;
        editText.requestFocus();
        NullChecks.assertNotNull(editText);
        View view = (View) editText;
        NullChecks.checkNotNull(view, "");
        Object systemService = view.getContext().getSystemService("input_method");
        NullChecks.checkNotNullForCast(systemService, "");
        ((InputMethodManager) systemService).showSoftInput(view, 1);
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        boolean isEmpty;
        View view = (View) this.binding.clearImageButton;
        if (editable == null || editable.length() == 0) {
            isEmpty = true;
        } else {
            isEmpty = false;
        }
        boolean hasText = !isEmpty;
        NullChecks.checkNotNull((Object) view, "");
        // The clear button is VISIBLE (0) with text and GONE (8) when the text is null or empty.
        int visibility = 0;
        if (!hasText) {
            visibility = 8;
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
        // Flips on every call instead of being set, so an even number of calls leaves it false.
        this.active = !this.active;
    }

    @Override
    public final void setOnFocusChangeListener(View.OnFocusChangeListener onFocusChangeListener) {
        // The listener goes to the inner edit text, not to this layout.
        this.binding.searchEditText.setOnFocusChangeListener(onFocusChangeListener);
    }

    public final void setTextOnClickListener(View.OnClickListener onClickListener) {
        this.binding.searchEditText.setOnClickListener(onClickListener);
    }

    public final void setHint(CharSequence charSequence) {
        NullChecks.checkNotNull(charSequence, "");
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
        NullChecks.checkNotNull(viewStyle, "");
        this.viewStyle = viewStyle;
        updateBackground();
    }

    public final void setFiltersAction(Action<Unit> action) {
        NullChecks.checkNotNull(action, "");
        this.binding.filtersImageButton.setOnClickListener(new FiltersClickListener(action));
    }

    public final void setClearAction(Action<Unit> action) {
        NullChecks.checkNotNull(action, "");
        this.binding.clearImageButton.setOnClickListener(new ClearClickListener(action));
    }

    /**
     * Only the watcher added here is swapped; the view's own watcher from the constructor stays
     * attached.
     */
    public final void replaceTextWatcher(TextWatcher textWatcher) {
        NullChecks.checkNotNull(textWatcher, "");
        TextView textView = this.binding.searchEditText;
        TextWatcher previous = this.watcher;
        if (previous != null) {
            textView.removeTextChangedListener(previous);
        }
        textView.addTextChangedListener(textWatcher);
        this.watcher = textWatcher;
    }

    private final void updateBackground() {
        // High contrast overrides the style; LIGHT gives the light drawable, and any other style
        // gives the dark one.
        this.binding.rootView.setBackgroundResource(this.sessionProvider.currentSettings().highContrast ? R.drawable.search_view_contrast : this.viewStyle == SearchViewStyle.LIGHT ? R.drawable.search_view_light : R.drawable.search_view_dark);
    }

    public static void runAction(Action action) {
        action.invoke();
    }

    public static void performAction(Action action) {
        action.invoke();
    }

    @Override
    public final DependencyContainer getKoin() {
        GlobalContainer instance = GlobalContainer.INSTANCE;
        return GlobalContainer.current().get();
    }
}
