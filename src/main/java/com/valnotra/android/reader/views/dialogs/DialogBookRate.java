/*
 * Shows a book's cover, title and authors in a LinearLayout, where the user can load, edit and
 * send a star rating with review text. bindViews stores the book, loads the cover only on tablets,
 * then fetches the user's existing rating in the background, and showRatingContents fills the
 * rating bar and review field on the UI thread. sendUsersRating builds a RatingRequestEntity from
 * the bar's value and the review text, and posts it off the UI thread. showRatingPopup opens an
 * AlertDialog with its own editable rating bar, seeded from the main bar, and copies the chosen
 * value back on confirm. The popup sends nothing by itself, and bindViews must run before a send
 * because sending reads bookItem.
 */
package com.valnotra.android.reader.views.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.rest.RestService;
import org.androidannotations.annotations.sharedpreferences.Pref;

import com.valnotra.android.reader.ValnotraPrefs_;
import com.valnotra.android.reader.R;
import com.valnotra.android.reader.activities.ValnoTraApplication;
import com.valnotra.android.reader.model.request.bookshelf.RatingRequestEntity;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfResponseEntity;
import com.valnotra.android.reader.model.response.bookshelf.RatingResponseEntity;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient;
import com.valnotra.android.reader.service.Preferences;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.utils.HttpUtils;
import com.valnotra.android.reader.views.BookDetailsOverlay;
import com.valnotra.android.reader.views.GothamFontButton;
import com.valnotra.android.reader.views.GothamFontEdittext;
import com.valnotra.android.reader.views.GothamFontTextView;
import com.valnotra.android.reader.views.reader.ValnotraRatingBar;
import com.valnotra.android.reader.views.reader.ValnotraRatingBar_;

import o.chooseSubject;

@EViewGroup(R.layout.dialog_rate)
public class DialogBookRate extends LinearLayout
{
  /**
   * Tag passed to extractRestExceptionInfo whenever a REST call here throws.
   */
  public final static String TAG = "DialogBookRate";
  
  @ViewById(R.id.book_cover_item)
  ImageView coverImage;
  
  @ViewById(R.id.book_authors_text)
  GothamFontTextView author;
  
  @ViewById(R.id.book_title_text)
  GothamFontTextView title;
  
  @ViewById(R.id.rate_edittext)
  GothamFontEdittext rateEdittext;

  

  /**
   * Optional title field: it is reset to empty when a rating loads and is never read into the
   * request.
   */
  @ViewById(R.id.rate_edittext_title)
  GothamFontEdittext rateTitleEdittext;

  
  /**
   * Holds the value that is sent; it is set from the server on load and from the popup on confirm.
   */
  @ViewById(R.id.book_rating)
  ValnotraRatingBar bookRatingBar;
    
  GothamFontButton rateButton;
  
  @RestService
  ValnotraRestClient restClient;
  
  @Pref
  ValnotraPrefs_ prefs;
  
  // _________________________ PRIVATE _____________________________
  private BookshelfResponseEntity bookItem;
  
  // _________________________ INITIALIZER _________________________
  @AfterViews
  public void initViews()
  {
    // Both text fields get the same listener, so back on ACTION_DOWN only clears focus, and every
    // other key event passes through.
    if (rateEdittext != null)
    {
      rateEdittext.setOnKeyListener(new View.OnKeyListener()
      {
        public boolean onKey(View v, int keyCode, KeyEvent event)
        {
          if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
          {
            rateEdittext.clearFocus();
            return true;
          }
          return false;
        }
      });
    }
    if (rateTitleEdittext != null)
    {
    	rateTitleEdittext.setOnKeyListener(new View.OnKeyListener()
    	{
	        public boolean onKey(View v, int keyCode, KeyEvent event)
	        {
	          if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
	          {
	            rateTitleEdittext.clearFocus();
	            return true;
	          }
	          return false;
	        }
	    });
  	}
  }
  
  /**
   * The edit button sends the rating exactly as the rate button does.
   */
  @Click(R.id.book_details_edit)
  public void onBookDetailsEditBtnClick()
  {
    sendUsersRating();
  }
  
  @Click(R.id.rate_button)
  void sendUsersRating()
  {
   
      // When offline, only a toast is shown and nothing is sent, while the keyboard hiding below
      // still runs.
      if (HttpUtils.isNetworkAvailable(ValnotraUtils.getActivity(getContext())))
      {
        String userID = chooseSubject.RemoteActionCompatParcelizer(getContext(), Preferences.getInstance().getCurrentUserId());
        // Reads whatever the bar shows, which may be the loaded value, a popup choice or a value
        // typed in by the user.
        int rating = bookRatingBar.getRating();
        // bookItem is assigned only in bindViews, so that method must have run before a send.
        int bookItemNumber = bookItem.getBookNumber();
        String devID = ValnotraUtils.getDeviceID(ValnotraUtils.getActivity(getContext()));
        // Only rateEdittext's text goes into the request, and rateTitleEdittext is not included.
        RatingRequestEntity ratingRequestEntity = new RatingRequestEntity(bookItemNumber, devID, userID, rating, rateEdittext.getText().toString());
        postUserRating(ratingRequestEntity);
      }
      else
      {
        Toast.makeText(ValnotraUtils.getActivity(getContext()), "No Internet connection.", Toast.LENGTH_SHORT).show();
      }
    
    // Hides the keyboard and clears focus whether or not a request was made.
    InputMethodManager imm = (InputMethodManager) ValnotraUtils.getActivity(getContext()).getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(rateEdittext.getWindowToken(), 0);
    rateEdittext.clearFocus();
    
    imm.hideSoftInputFromWindow(rateEdittext.getWindowToken(), 0);
    rateEdittext.clearFocus();

}
  
  /**
   * Opens the rating popup by delegating to showRatingPopup.
   */
  void showRateDailog()
  {
	  showRatingPopup();
 
	  
  }
  
  @Background
  void postUserRating(RatingRequestEntity entity)
  {
    try
    {
      // The path uses bookItem's number as read on the background thread.
      restClient.postUserRating(bookItem.getBookNumber(), entity);
      // Reached only when the post does not throw, and it is posted to the UI thread.
      showSuccessfulNotification();
    }
    catch (Exception e)
    {
      // Any exception is turned into a string for the UI-thread handler.
      showErrorNotification(ValnotraUtils.extractRestExceptionInfo(TAG, e));
      return;
    }
    
  }
  
  @UiThread
  void showSuccessfulNotification()
  {
    // The result may arrive after the screen is closing, so the toast and overlay call are skipped
    // when the activity is finishing.
    if (getContext() != null && ValnotraUtils.getActivity(getContext()).isFinishing() == false)
    {
      String notification = "Your rating was successfully send";
      Toast.makeText(ValnotraUtils.getActivity(getContext()), notification, Toast.LENGTH_SHORT).show();
      
      // Only on tablets, and only while the static overlay reference is non-null.
      if (ValnotraUtils.isTablet(ValnotraUtils.getActivity(getContext())) == true
          && BookDetailsOverlay.g_bookDetailsOverlay != null)
      {
        BookDetailsOverlay.g_bookDetailsOverlay.enableInitialDialog();
      }
    }
  }
  
  public void bindViews(BookshelfResponseEntity entity)
  {
    this.bookItem = entity;
    // The cover is loaded only on tablets, so on other devices coverImage keeps what the layout
    // gives it.
    if (ValnotraUtils.isTablet(ValnotraUtils.getActivity(getContext())) == true)
    {
      ValnoTraApplication.setImagePicasso(entity.getBookCoverImage(), coverImage);
    }
    title.setText(entity.getBookTitle());
    // Joins author names with ", ": names A and B give "A, B", and a null array leaves the author
    // text empty.
    StringBuilder authors = new StringBuilder();
    
    if (entity.getBookAuthors() != null)
    {
      BookshelfResponseEntity.Author[] authorsArray = entity.getBookAuthors();
      boolean isFirst = true;
      for (BookshelfResponseEntity.Author a : authorsArray)
      {
        if (isFirst == false)
        {
          authors.append(", ");
        }
        authors.append(a.getName());
        isFirst = false;
      }
    }
    author.setText(authors);

    // Started after the header is filled; when the result arrives, it replaces the bar value and
    // review text.
    getUsersRating(entity.getBookNumber());
  }
  
  @Background
  void getUsersRating(int id)
  {
    // Computed outside the try, so an exception thrown here is not caught by the handler below.
    String userID = chooseSubject.RemoteActionCompatParcelizer(getContext(), Preferences.getInstance().getCurrentUserId());
    try
    {
      RatingResponseEntity responseEntity = null;
      String deviceID = ValnotraUtils.getDeviceID(ValnotraUtils.getActivity(getContext()));
      responseEntity = restClient.getUserRating(id, deviceID, userID);
      // A null response counts as not yet rated and resets the bar to 0 and the review to empty.
      if (responseEntity != null)
      {
        showRatingContents(responseEntity.getRating(), responseEntity.getText());
      }
      else
      {
        showRatingContents(0, "");
      }
    }
    catch (Exception e)
    {
      showErrorNotification(ValnotraUtils.extractRestExceptionInfo(TAG, e));
    }
  }
  
  @UiThread
  void showRatingContents(int rating, String text)
  {
    if (getContext() != null && ValnotraUtils.getActivity(getContext()).isFinishing() == false)
    {
    	// The title field is always cleared here, because the response carries only a rating and
    	// text.
    	if (rateTitleEdittext != null){
    		rateTitleEdittext.setText("");
    	}
      rateEdittext.setText(text);
      bookRatingBar.setRating(rating);
    }
  }
  
  @UiThread
  void showErrorNotification(String exceptionCode)
  {
    if (getContext() != null && ValnotraUtils.getActivity(getContext()).isFinishing() == false)
    {
    }
  }
  
  // ___________________ CONSTRUCTORS __________________
  public DialogBookRate(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }
  
  public DialogBookRate(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  public DialogBookRate(Context context)
  {
    super(context);
  }

  
  public void showRatingPopup(){
	  // Both the builder and the inflater come from the host activity rather than the view's raw
	  // context.
	  AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(ValnotraUtils.getActivity(getContext()));
	  LayoutInflater inflater = (LayoutInflater) ValnotraUtils.getActivity(getContext()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	  // Inflated without a parent, because the AlertDialog supplies the container through setView.
	  View dialogView = inflater.inflate(R.layout.rating_dialog_layout, null);
			  
	  // The cast requires the layout's dialog_ratingBar to be a ValnotraRatingBar_; any other
	  // view type throws ClassCastException here.
	  final ValnotraRatingBar_ dialogRatingBar = (ValnotraRatingBar_)dialogView.findViewById(R.id.dialog_ratingBar);	
	  dialogRatingBar.setIsIndicator(false);
	  // setIsIndicator(false) makes the popup bar editable, and it opens showing the main bar's
	  // current value.
	  dialogRatingBar.setRating(bookRatingBar.getRating());
	  dialogBuilder.setView(dialogView);
  
	  final AlertDialog dialog = dialogBuilder.create();
	  dialog.show();
	  
	  View setRatingSetBtn = dialogView.findViewById(R.id.dialog_set_rating_button);
	  setRatingSetBtn.setOnClickListener(new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// On confirm, the popup closes and its value is copied into the main bar. If the
			// dialog is dismissed any other way, the main bar keeps its old value.
			dialog.dismiss();
			bookRatingBar.setRating(dialogRatingBar.getRating());
		}
	});
}
}
