/*
 * Shows a book's cover, title and authors in a LinearLayout, and lets the user load, edit and send
 * a free-text take on that book. bindViews stores the book, fills the header, then fetches any
 * existing take on a background thread, and showMyTakeContents posts the text into the edit field
 * on the UI thread. Saving builds a MyTakeRequestEntity from the typed text, the book number, the
 * device ID and a user ID, then posts it in the background. On success a toast is shown and, on
 * tablets, the shared BookDetailsOverlay is told to enable its initial dialog. bindViews must run
 * before any save, because saving reads bookItem.
 */
package com.valnotra.android.reader.views.dialogs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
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
import com.valnotra.android.reader.model.request.bookshelf.MyTakeRequestEntity;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfResponseEntity;
import com.valnotra.android.reader.model.response.bookshelf.MyTakeResponseEntity;
import com.valnotra.android.reader.network.restclients.ValnotraRestClient;
import com.valnotra.android.reader.service.Preferences;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.valnotra.android.reader.utils.HttpUtils;
import com.valnotra.android.reader.views.BookDetailsOverlay;
import com.valnotra.android.reader.views.GothamFontButton;
import com.valnotra.android.reader.views.GothamFontEdittext;
import com.valnotra.android.reader.views.GothamFontTextView;

import o.chooseSubject;

@EViewGroup(R.layout.dialog_my_take)
public class DialogBookMyTake extends LinearLayout
{
  /**
   * Tag passed to extractRestExceptionInfo whenever a REST call here throws.
   */
  public final static String TAG = "DialogBookMyTake";
  
  // __________________________ INJECTED __________________________
  
  @ViewById(R.id.take_cover_book_item)
  ImageView coverImage;
  
  @ViewById(R.id.take_authors_text)
  GothamFontTextView author;
  
  @ViewById(R.id.take_title_text)
  GothamFontTextView title;
  
  @ViewById(R.id.take_text)
  GothamFontEdittext myTakeEdittext;
  
  @ViewById(R.id.save_book_details)
  GothamFontButton saveButton;
  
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
    // @AfterViews runs after @ViewById injection, so this is null only when the layout has no view
    // with that id.
    if (myTakeEdittext != null)
    {
      myTakeEdittext.setOnKeyListener(new View.OnKeyListener()
      {
        public boolean onKey(View v, int keyCode, KeyEvent event)
        {
          // Consumes only the back key's ACTION_DOWN, so the first back press clears focus from
          // the field. The matching ACTION_UP and all other keys return false and get normal
          // handling.
          if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN)
          {
            myTakeEdittext.clearFocus();
            return true;
          }
          return false;
        }
      });
    }
  }
  
  /**
   * The edit button and the save button both lead to the same save path.
   */
  @Click(R.id.book_details_edit)
  public void onBookDetailsEditBtnClick()
  {
    saveMyTakeContent();
  }
  
  @Click(R.id.save_book_details)
  void saveMyTakeContent()
  {
    // When offline, only a toast is shown and nothing is sent, but the keyboard hiding below still
    // runs.
    if (HttpUtils.isNetworkAvailable(ValnotraUtils.getActivity(getContext())))
    {
      String text = myTakeEdittext.getText().toString();
      String userID = chooseSubject.RemoteActionCompatParcelizer(getContext(), Preferences.getInstance().getCurrentUserId());
      // bookItem is assigned only in bindViews, so that method must have run before a save.
      int bookItemNumber = bookItem.getBookNumber();
      
      MyTakeRequestEntity myTakeRequestEntity = new MyTakeRequestEntity(bookItemNumber, ValnotraUtils.getDeviceID(ValnotraUtils.getActivity(getContext())), userID, text);
      
      // Returns at once, because @Background makes the network call off the UI thread.
      postUsersTakeAboutTheBook(myTakeRequestEntity);
    }
    else
    {
      Toast.makeText(ValnotraUtils.getActivity(getContext()), "No Internet connection.", Toast.LENGTH_SHORT).show();
    }
    
    // Hides the keyboard and drops focus whether or not a request was made.
    InputMethodManager imm = (InputMethodManager) ValnotraUtils.getActivity(getContext()).getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(myTakeEdittext.getWindowToken(), 0);
    myTakeEdittext.clearFocus();
  }
  
  public void bindViews(BookshelfResponseEntity entity)
  {
    // Kept so that a later save and postUsersTakeAboutTheBook know which book to address.
    this.bookItem = entity;
    if (coverImage != null)
    {
      ValnoTraApplication.setImagePicasso(entity.getBookCoverImage(), coverImage);
    }
    title.setText(entity.getBookTitle());
    // Joins author names with ", ": names A, B and C give "A, B, C", and a null array leaves the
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
    // Started after the header is filled; when the result arrives, setText replaces anything typed
    // in the meantime.
    getUsersTakeAboutTheBook(entity.getBookNumber());
  }
  
  @Background
  void postUsersTakeAboutTheBook(MyTakeRequestEntity entity)
  {
    try
    {
      // The path uses bookItem's number as read at run time, which matches the number put into the
      // entity when bindViews has not been called again.
      restClient.postUsersTake(bookItem.getBookNumber(), entity);
      showSuccessfulNotification();
    }
    catch (Exception e)
    {
      // Any exception, not only REST errors, is turned into a string and passed to the UI-thread
      // handler.
      showErrorNotification(ValnotraUtils.extractRestExceptionInfo(TAG, e));
      return;
    }
  }
  
  @UiThread
  void showSuccessfulNotification()
  {
    // The background result can arrive after the screen is closing, so UI work is skipped when the
    // activity is finishing.
    if (getContext() != null && ValnotraUtils.getActivity(getContext()).isFinishing() == false)
    {
      String notification = "Your take was successfully send";
      Toast.makeText(ValnotraUtils.getActivity(getContext()), notification, Toast.LENGTH_SHORT).show();
      
      // On tablets this uses the static overlay, which is null once the overlay has left the window.
      if (ValnotraUtils.isTablet(ValnotraUtils.getActivity(getContext())) == true
          && BookDetailsOverlay.g_bookDetailsOverlay != null)
      {
        BookDetailsOverlay.g_bookDetailsOverlay.enableInitialDialog();
      }
    }
  }
  
  @Background
  void getUsersTakeAboutTheBook(int id)
  {
    // Computed outside the try, so an exception thrown here is not caught by the handler below.
    String userID = chooseSubject.RemoteActionCompatParcelizer(getContext(), Preferences.getInstance().getCurrentUserId());
    try
    {
      MyTakeResponseEntity responseEntity = null;
      String deviceID = ValnotraUtils.getDeviceID(ValnotraUtils.getActivity(getContext()));
      responseEntity = restClient.getUserTakeContent(id, deviceID, userID);
      // A null response counts as having no take yet and clears the field to an empty string.
      if (responseEntity != null)
      {
        showMyTakeContents(responseEntity.getText());
      }
      else
      {
        showMyTakeContents("");
      }
    }
    catch (Exception e)
    {
      showErrorNotification(ValnotraUtils.extractRestExceptionInfo(TAG, e));
    }
  }
  
  @UiThread
  void showMyTakeContents(String res)
  {
    if (getContext() != null && ValnotraUtils.getActivity(getContext()).isFinishing() == false)
    {
      myTakeEdittext.setText(res);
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
  
  public DialogBookMyTake(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
  }
  
  public DialogBookMyTake(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }
  
  public DialogBookMyTake(Context context)
  {
    super(context);
  }
}
