/*
 * Shows the bookshelf's tags and categories as two checkbox lists, built from the facets entity
 * and pre-checked from the previously selected tags and categories. Checkbox clicks write straight
 * into the facet items. When the fragment is destroyed, the checked items are collected back into
 * the two selected lists, which are passed to the bus provider in a BookshelfFilterEvent.
 * `facets`, both selected lists and both list views must be set before initDialogUI, and the
 * adapters it creates are what onDestroy reads.
 */
package com.valnotra.android.reader.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.BookshelfFilterEvent;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfFacetsEntity;
import com.valnotra.android.reader.views.GothamFontCheckBox;

import java.util.ArrayList;

/**
 * Dialog for filtering the bookshelf by tags and categories
 */
public class BookshelfFilterDialog extends DialogFragment {
    final static public String TAG = "BookshelfFilterDialog";

    /**
     * Source of the tag and category arrays; their checked flags are changed in place by
     * setAdapterToListView and by checkbox clicks.
     */
    BookshelfFacetsEntity facets;
    /**
     * Selection carried in from outside; it is matched by name when the lists are built and
     * replaced with the checked items on destroy.
     */
    ArrayList<BookshelfFacetsEntity.FacetCategory> selectedCategory;
    ArrayList<BookshelfFacetsEntity.FacetTag> selectedTag;
    
    ValnotraPrefs_ prefs;

    ListView listviewTags;
    ListView listviewCategories;
    
    void initDialogUI(){
        setAdapterToListView(facets);
    }

    void closeDialog(){
        getDialog().dismiss();
    }

    /**
     * Returns without building anything if the activity is gone or finishing, or if data is null,
     * leaving both adapters unset.
     */
    void setAdapterToListView(BookshelfFacetsEntity data) {
        if(getActivity()==null || getActivity().isFinishing()){
            return;
        }

        if(data==null){
            return;
        }

        // Copies each prior selection onto the facet tag of the same name; the break keeps the
        // first match. Example: facet tag "Poetry" unchecked and selectedTag holding a checked
        // "Poetry" makes the facet entry checked. Tags with no match keep their own flag.
        BookshelfFacetsEntity.FacetTag[] tags = data.getTags();
        for(BookshelfFacetsEntity.FacetTag tag : tags){
            for(BookshelfFacetsEntity.FacetTag selTag : selectedTag){
                if(tag.getName().equals(selTag.getName())){
                    tag.setIsChecked(selTag.isChecked());
                    break;
                }
            }
        }

        BookshelfFacetsEntity.FacetCategory[] categories = data.getCategories();
        for(BookshelfFacetsEntity.FacetCategory cate : categories){
            for(BookshelfFacetsEntity.FacetCategory selCate : selectedCategory){
                if(cate.getName().equals(selCate.getName())){
                    cate.setIsChecked(selCate.isChecked());
                    break;
                }
            }
        }

        // The adapters hold the same arrays, so clicks change the facet objects that onDestroy
        // later reads.
        tagAdapter = new TagListAdapter();
        tagAdapter.setTags(tags);

        listviewTags.setAdapter(tagAdapter);

        categoryAdapter = new CategoryListAdapter();
        categoryAdapter.setCategories(categories);

        listviewCategories.setAdapter(categoryAdapter);

    }

    /**
     * Stay null until setAdapterToListView gets past its early returns; onDestroy uses that to
     * decide whether to publish.
     */
    TagListAdapter tagAdapter;
    CategoryListAdapter categoryAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialogTheme);

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // request a window without the title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    void showErrorNotification(String errMsg) {
        if(getActivity()==null || getActivity().isFinishing()){
            return;
        }
        Toast.makeText(getActivity(), errMsg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs after super so the selection is read from the adapters' final state. If either adapter
     * was never created, neither list is touched and no event is sent.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if(tagAdapter == null){
            return;
        }
        if(categoryAdapter == null){
            return;
        }

        // Replaces the selection rather than merging it. Example: tags A checked, B unchecked, C
        // checked gives selectedTag = [A, C].
        selectedTag.clear();
        BookshelfFacetsEntity.FacetTag[] tags = tagAdapter.getTags();
        for(BookshelfFacetsEntity.FacetTag tag : tags){
            if(tag.isChecked()){
                selectedTag.add(tag);
            }
        }

        selectedCategory.clear();
        BookshelfFacetsEntity.FacetCategory[] categories = categoryAdapter.getCategories();
        for(BookshelfFacetsEntity.FacetCategory category : categories){
            if(category.isChecked()){
                selectedCategory.add(category);
            }
        }

        // The event holds the fragment's own list objects, not copies.
        BusProvider.getInstance().getDefaultImpl(new BookshelfFilterEvent(selectedTag, selectedCategory));
    }

    /**
     * Binds each tag to a checkbox row. The inflater is taken from the activity when the adapter
     * is created, so it may only be built while attached, which setAdapterToListView checks first.
     */
    class TagListAdapter extends BaseAdapter {
        BookshelfFacetsEntity.FacetTag[] tags = null;
        private LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        public void setTags(BookshelfFacetsEntity.FacetTag[] tagList){
            this.tags = tagList;
        }

        public BookshelfFacetsEntity.FacetTag[] getTags(){
            return tags;
        }

        @Override
        public int getCount() {
            if(tags==null){
                return 0;
            }
            return tags.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Rows are recycled, so every call sets the text, the checked state and a new listener for
         * the current tag; otherwise a reused row would still update its old tag.
         */
        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            final BookshelfFacetsEntity.FacetTag tag;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.bookshelf_filter_item, viewGroup, false);
            }

            tag = tags[i];

            final GothamFontCheckBox checkbox = (GothamFontCheckBox) convertView.findViewById(R.id.default_checkbox);
            checkbox.setText(tag.getName());
            checkbox.setChecked(tag.isChecked());
            checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies the checkbox's state at click time into the tag.
                    if(checkbox.isChecked()){
                        tag.setIsChecked(true);
                    } else {
                        tag.setIsChecked(false);
                    }
                }
            });

            return convertView;
        }
    }

    /**
     * Same binding as TagListAdapter, applied to categories.
     */
    class CategoryListAdapter extends BaseAdapter {
        BookshelfFacetsEntity.FacetCategory[] categories = null;
        private LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        public void setCategories(BookshelfFacetsEntity.FacetCategory[] categoryList){
            this.categories = categoryList;
        }

        public BookshelfFacetsEntity.FacetCategory[] getCategories(){
            return categories;
        }

        @Override
        public int getCount() {
            if(categories==null){
                return 0;
            }
            return categories.length;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        /**
         * Text, state and listener are all reset on each call for the same recycling reason as in
         * the tag adapter.
         */
        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {
            final BookshelfFacetsEntity.FacetCategory category;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.bookshelf_filter_item, viewGroup, false);
            }

            category = categories[i];

            final GothamFontCheckBox checkbox = (GothamFontCheckBox) convertView.findViewById(R.id.default_checkbox);
            checkbox.setText(category.getName());
            checkbox.setChecked(category.isChecked());
            checkbox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(checkbox.isChecked()){
                        category.setIsChecked(true);
                    }else{
                        category.setIsChecked(false);
                    }
                }
            });

            return convertView;
        }

    }
}
