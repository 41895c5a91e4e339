/*
 * Lets the user pick one value for a store filter, either the display language or the paid filter,
 * from a list with a radio-style check mark. dialogType decides which title and code arrays are
 * loaded from resources and which update event is sent. itemIndex is the row the list starts on.
 * setAdapterToListView needs dialogTitle and filterListView assigned before it runs. Row taps only
 * change the adapter's own selection; closeDialog then compares that selection with the starting
 * index and sends an update only when they differ.
 */
package com.valnotra.android.reader.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.StoreLanguageFilterUpdateEvent;
import com.valnotra.android.reader.bus.events.StorePaidFilterUpdateEvent;
import com.valnotra.android.reader.views.GothamFontTextView;

/**
 * Dialog with nested listview for selecting a store filter.
 * Can be used for two different subjects, display language or paid filter.
 */
public class StoreFilterDialogPhone extends DialogFragment {

    public static final String TAG = "StoreFilterDialogPhone";
    /**
     * Values for dialogType. Any value other than STORE_FILTER_LANGUAGE is treated as the paid
     * filter, both when loading arrays and when sending the event.
     */
    public static final int STORE_FILTER_LANGUAGE = 100;
    public static final int STORE_FILTER_PAID = 101;

    //current selection index
    protected int itemIndex;

    /**
     * how will dialog work, what will it display, which event it should dispatch
     */
    protected int dialogType = STORE_FILTER_LANGUAGE;

    /**
     * Assigned by a subclass once the view exists; setAdapterToListView writes the title into it
     * and builds the adapter for filterListView.
     */
    protected GothamFontTextView dialogTitle;

    ListView filterListView;

    FilterListAdapter listAdapter;

    /**
     * Filled by setAdapterToListView. getCount reads the length of titles, so the adapter must not
     * be queried before that call.
     */
    private String[] titles;
    private String[] codes;

    /**
     * close button click
     */
    void closeDialog() {
        // The dialog is dismissed first; the choice is still read afterwards, because the adapter
        // keeps it in a plain field.
        Dialog dialog = getDialog();
        dialog.dismiss();
        // If the adapter was never built, no event is sent. Example: opened with itemIndex 2 and
        // closed with row 2 still checked, nothing is sent; checking row 0 instead sends an event
        // carrying 0.
        if (listAdapter != null) {
            int selectedIndex = listAdapter.getSelectedItemIndex();
            if (itemIndex != selectedIndex) {
                if (STORE_FILTER_LANGUAGE == dialogType) {
                    BusProvider.getInstance().getDefaultImpl(new StoreLanguageFilterUpdateEvent(selectedIndex));
                } else {
                    BusProvider.getInstance().getDefaultImpl(new StorePaidFilterUpdateEvent(selectedIndex));
                }
            }
        }
    }

    /**
     * Adapter object for listView and new selection index.
     */
    protected class FilterListAdapter extends BaseAdapter {

        /**
         * Index of the checked row. It starts at the index given to the constructor and changes on
         * each row tap.
         */
        private int selectedItemIndex;
        /**
         * The check mark now shown, kept so a tap can hide it and show the new one without
         * redrawing the list.
         */
        private ImageView prevImage = null;
        private LayoutInflater inflater;

        /**
         * Constructor.
         * @param currentItemIndex initially selected index
         */
        public FilterListAdapter(int currentItemIndex){
            inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            selectedItemIndex = currentItemIndex;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Caches a row's three child views so recycled rows skip the findViewById lookups.
         */
        protected class ViewHolder {
            public GothamFontTextView itemTitle;
            public ImageView itemCheckedImage;
            public LinearLayout clickableArea;

            public ViewHolder(View view) {
                this.itemTitle =  (GothamFontTextView) view.findViewById(R.id.filter_list_item_name);
                this.itemCheckedImage = (ImageView)  view.findViewById(R.id.filter_list_item_radio_indicator);
                this.clickableArea = (LinearLayout) view.findViewById(R.id.filter_list_item_touch_area_container);
            }
        }
        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder holder;
            if(view == null){
                view = inflater.inflate(R.layout.bookshelf_filter_item_phone, parent, false);
                holder = new ViewHolder(view);
                view.setTag(holder);
                // The clickable area carries the same holder, so its click handler can reach this
                // row's check mark from the tapped view.
                holder.clickableArea.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            holder.itemTitle.setText(titles[position]);
            // Visibility is set on every bind, because a recycled row may still show the mark from
            // its earlier position.
            holder.itemCheckedImage.setVisibility(position != selectedItemIndex ? View.INVISIBLE : View.VISIBLE);
            if(position == selectedItemIndex) {
                // Records the selected row's mark as it is bound, so the next tap can hide it.
                prevImage = holder.itemCheckedImage;
            }
            // A fresh listener is set on each bind so it captures the position this row now shows.
            holder.clickableArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewHolder newHolder = (ViewHolder) view.getTag();
                    // prevImage stays null if the selected row was never bound, for example when
                    // the starting index lies outside the list.
                    if(prevImage != null) {
                        prevImage.setVisibility(View.INVISIBLE);
                    }
                    newHolder.itemCheckedImage.setVisibility(View.VISIBLE);
                    prevImage = newHolder.itemCheckedImage;
                    selectedItemIndex = position;
                }
            });

            return view;
        }

        /**
         * Returns current selection index
         * @return int
         */
        public int getSelectedItemIndex() {
            return selectedItemIndex;
        }
    }

    /**
     * Depending on dialog type fill list with appropriate content.
      */
    void setAdapterToListView() {
        if(STORE_FILTER_LANGUAGE == dialogType) {
            dialogTitle.setText(getString(R.string.store_select_language_text));
            titles = getResources().getStringArray(R.array.store_filter_language_title_array);
            codes = getResources().getStringArray(R.array.store_filter_language_code_array);
        } else {
            dialogTitle.setText(getString(R.string.store_select_paid_text));
            titles = getResources().getStringArray(R.array.store_filter_paid_title_array);
            codes = getResources().getStringArray(R.array.store_filter_paid_code_array);
        }
        // The arrays and title are set before this check. The adapter is built only while the
        // activity is alive, because its constructor gets the inflater from the activity.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        listAdapter = new FilterListAdapter(itemIndex);
        filterListView.setAdapter(listAdapter);
        // Scrolls the list so the starting selection is in view.
        filterListView.setSelection(itemIndex);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment style and the dialog window feature both drop the title bar; the style also
        // applies CustomDialogTheme.
        this.setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A transparent window background lets the layout's own background define the dialog's
        // look. The view itself comes from the superclass.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

}
