/*
 * Shows a single-choice list for the phone layout: tags when filterType is 100, and categories for
 * any other value. Before the list is built, previous selections are matched by name onto the
 * facet items. A tap marks one row's indicator and unmarks the previous one. On destroy, only the
 * shown kind's selected list is rebuilt from the checked items, and both lists are posted to the
 * bus as a BookshelfFilterEvent. filterType is read by setAdapterToListView, by the adapter's
 * constructor, getCount and getView, and by onDestroy, so it must not change while the fragment
 * lives.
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

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.bus.BusProvider;
import com.valnotra.android.reader.bus.events.BookshelfFilterEvent;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfFacetsEntity;
import com.valnotra.android.reader.views.GothamFontTextView;

import java.util.ArrayList;

/**
 * Phone dialog for filtering the bookshelf by a single tag or category
 */
public class BookshelfFilterDialogPhone extends DialogFragment{
    final static public String TAG = "BookshelfFilterDialogPhone";

    /**
     * Supplies the tag and category arrays; their checked flags are changed in place.
     */
    BookshelfFacetsEntity facets;
    
    /**
     * Only the list matching filterType is read and rewritten here; the other passes into the
     * event unchanged.
     */
    ArrayList<BookshelfFacetsEntity.FacetCategory> selectedCategory;
    ArrayList<BookshelfFacetsEntity.FacetTag> selectedTag;
    
    // 100 selects the tag list, anything else the category list
    int filterType;

    
    ValnotraPrefs_ prefs;

    /**
     * Needed by setAdapterToListView and by the adapter, which scrolls it to the checked row.
     */
    ListView filterListView;
    
    /**
     * Stays null until a list is built; when it is null, onDestroy sends nothing.
     */
    FilterListAdapter listAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.CustomDialogTheme);
    }

    /**
     * Gives the dialog window a transparent background so only the inflated content is drawn.
     * getDialog is already available here because the dialog is created before the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	View v = super.onCreateView(inflater, container, savedInstanceState);

        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                
         return v;
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // request a window without the title
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    void closeDialog(){
        getDialog().dismiss();
    }


    /**
     * Returns early if the activity is gone or finishing, or if facets is null, so no adapter
     * exists afterwards.
     */
    void setAdapterToListView() {

        if(getActivity()==null || getActivity().isFinishing()){
            return;
        }

        if(facets==null){
            return;
        }
        // Name match as in the tablet dialog. Example: facet tag "Essays" gets the checked flag of
        // the "Essays" entry in selectedTag; the break keeps the first match.
        if(100 == filterType){
        	BookshelfFacetsEntity.FacetTag[] tags = facets.getTags();
            for(BookshelfFacetsEntity.FacetTag tag : tags){
                for(BookshelfFacetsEntity.FacetTag selTag : selectedTag){
                    if(tag.getName().equals(selTag.getName())){
                        tag.setIsChecked(selTag.isChecked());
                        break;
                    }
                }
            }
            // Only the array for the current type is passed; the constructor also ignores the
            // other argument.
            listAdapter = new FilterListAdapter(tags, null);
            filterListView.setAdapter(listAdapter);
        	
        }else{
        	// Category path for every filterType other than 100, including 0 when no type was
        	// given.
        	BookshelfFacetsEntity.FacetCategory[] categories = facets.getCategories();
            for(BookshelfFacetsEntity.FacetCategory cate : categories){
                for(BookshelfFacetsEntity.FacetCategory selCate : selectedCategory){
                    if(cate.getName().equals(selCate.getName())){
                        cate.setIsChecked(selCate.isChecked());
                        break;
                    }
                }
            }

            listAdapter = new FilterListAdapter(null, categories);

            filterListView.setAdapter(listAdapter);
        	
        }
    }

    /**
     * Runs after super and only if an adapter exists. The shown kind's list is replaced. Example:
     * categories X checked, Y unchecked gives selectedCategory = [X]; selectedTag is left as it
     * was.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if(listAdapter == null){
            return;
        }

        if(100 == filterType){
            selectedTag.clear();
            BookshelfFacetsEntity.FacetTag[] tags = listAdapter.getTags();
            for(BookshelfFacetsEntity.FacetTag tag : tags){
                if(tag.isChecked()){
                    selectedTag.add(tag);
                }
            }

        }else{
            selectedCategory.clear();
            BookshelfFacetsEntity.FacetCategory[] categories = listAdapter.getCategories();
            for(BookshelfFacetsEntity.FacetCategory category : categories){
                if(category.isChecked()){
                    selectedCategory.add(category);
                }
            }
        }
        // Unlike the tablet dialog, this sends the event with the bus's post call.
        BusProvider.getInstance().post(new BookshelfFilterEvent(selectedTag, selectedCategory));
    }

    /**
     * Holds single-choice state: prevImage is the indicator currently shown, and prevTag or
     * prevCategory is the matching model item. They are filled lazily from the first checked row
     * bound, and each tap moves them to the tapped row.
     */
    protected class FilterListAdapter  extends BaseAdapter {
    	private ImageView prevImage = null;
    	private BookshelfFacetsEntity.FacetTag prevTag = null;
    	private BookshelfFacetsEntity.FacetCategory prevCategory = null;
    	
        BookshelfFacetsEntity.FacetTag[] tags = null;
        BookshelfFacetsEntity.FacetCategory[] categories = null;
        
        /**
         * Taken from the activity when the adapter is constructed, so the adapter must be created
         * while the fragment is attached.
         */
        private LayoutInflater inflater = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        /**
         * Keeps only the array for the current type; the other stays null, so its getter returns
         * null.
         */
        public FilterListAdapter(BookshelfFacetsEntity.FacetTag[] tagList, BookshelfFacetsEntity.FacetCategory[] categoryList){
        	if(100 == filterType){
        		this.tags = tagList;
        	}else{
        		this.categories = categoryList;
        	}
        }

        public BookshelfFacetsEntity.FacetTag[] getTags(){
            return tags;
        }
        
        public BookshelfFacetsEntity.FacetCategory[] getCategories(){
            return categories;
        }

        /**
         * Counts only the array for the current type; a missing array gives an empty list.
         */
        @Override
        public int getCount() {
        	
        	if(100 == filterType){
            	if(tags==null){
                    return 0;
                }
                return tags.length;
        	}else{
        		if(categories==null){
                    return 0;
                }
                return categories.length;
        	}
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
         * The holder is stored on the row and also on its touch area, so the click listener can
         * get the holder from the clicked view alone.
         */
        @Override
        public View getView(int i, View convertView, ViewGroup viewGroup) {

        	ViewHolder holder;

        	if (convertView == null) {
                convertView = inflater.inflate(R.layout.bookshelf_filter_item_phone, viewGroup, false);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
                holder.clickableArea.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
        	
        	if(100 == filterType){
        		final BookshelfFacetsEntity.FacetTag tag = tags[i];
            	
        		holder.itemTitle.setText(tag.getName());
        		holder.itemCheckedImage.setVisibility(tag.isChecked() ? View.VISIBLE : View.INVISIBLE);
        		
        		
        		// Seeds the single-choice state from the first checked tag that is bound, so the
        		// first tap can clear that tag's indicator and flag.
        		if(prevImage == null && tag.isChecked()){
        			prevImage = holder.itemCheckedImage;
        		}
        		if(prevTag == null && tag.isChecked()){
        			prevTag = tag;
        		}
        		
        		// Example: B is marked and D is tapped. B's indicator is hidden, D's is shown, D
        		// is checked and B unchecked, and prevTag becomes D. Tapping D again keeps it
        		// checked, so there is no way to deselect.
        		holder.clickableArea.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {    
                        ViewHolder holder = (ViewHolder) view.getTag();

                        if (prevImage != null) {
                            prevImage.setVisibility(View.INVISIBLE);
                        }
                        holder.itemCheckedImage.setVisibility(View.VISIBLE);
                        prevImage = holder.itemCheckedImage;
                        
                        tag.setIsChecked(true);
                        

                        if (prevTag != null && prevTag != tag) {
                            prevTag.setIsChecked(false);
                        }
                        prevTag = tag;
                    }
                });
        		
        		// Each time a checked row is bound, the list scrolls toward it.
        		if (tag.isChecked()) {
        			filterListView.smoothScrollToPosition(i);
           		}
        	}else{
        		// Mirrors the tag branch, using prevCategory as the previous item.
        		final BookshelfFacetsEntity.FacetCategory category = categories[i];

            	holder.itemTitle.setText(category.getName());
        		holder.itemCheckedImage.setVisibility(category.isChecked() ? View.VISIBLE : View.INVISIBLE);
        		
        		if(prevImage == null && category.isChecked()){
        			prevImage = holder.itemCheckedImage;
        		}
        		if(prevCategory == null && category.isChecked()){
        			prevCategory = category;
        		}
        		
        		 holder.clickableArea.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View view) {    
                         ViewHolder holder = (ViewHolder) view.getTag();

                         if (prevImage != null) {
                             prevImage.setVisibility(View.INVISIBLE);
                         }
                         holder.itemCheckedImage.setVisibility(View.VISIBLE);
                         prevImage = holder.itemCheckedImage;
                         
                         category.setIsChecked(true);
                         

                         if (prevCategory != null && prevCategory != category) {
                             prevCategory.setIsChecked(false);
                         }
                         prevCategory = category;
                     }
                 });
        		
        		if (category.isChecked()) {
        			filterListView.smoothScrollToPosition(i);
           		}
        		
        	}

            return convertView;
        }
        
        private void uncheckTags(){
        	for(BookshelfFacetsEntity.FacetTag tag : tags){
        		tag.setIsChecked(false);
        	}
        }
        
        private void uncheckCategories(){
        	for(BookshelfFacetsEntity.FacetCategory category : categories){
        		category.setIsChecked(false);
        	}
        }

        /**
         * Caches the row's title, indicator and touch area so lookups happen once per inflated
         * row.
         */
        protected class ViewHolder {
        	public GothamFontTextView itemTitle;
            public ImageView itemCheckedImage;
            /** Touch area that selects the item */
            public LinearLayout clickableArea;
            
            public ViewHolder(View view) {
                itemTitle = ((GothamFontTextView) view.findViewById(R.id.filter_list_item_name));
                itemCheckedImage = ((ImageView) view.findViewById(R.id.filter_list_item_radio_indicator));
                clickableArea = ((LinearLayout) view.findViewById(R.id.filter_list_item_touch_area_container));
            }
        }
    }
}
