/*
 * Opens a PDF book with the Radaee library and shows it in a MainPdfFragment placed in the
 * book_content container. On the first onPostResume it reads the intent extras: a local book opens
 * straight from its path, while a bookshelf entity opens through an AES-decrypting stream or a
 * plain file stream. Each open path hands the Document to one of two display methods, which record
 * it with a code and swap in the fragment. While the inherited mInstanceIsSaved flag is set,
 * display is deferred by stashing the path or entity, and the next onPostResume replays it.
 * Streams are closed in onDestroy, and the reader and document are closed in onBack.
 */
package com.valnotra.android.reader.activities;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.valnotra.android.reader.R;
import com.valnotra.android.reader.book.main.CustomHighlight;
import com.valnotra.android.reader.book.main.CustomHighlights;
import com.valnotra.android.reader.book.pdf.MainPdfFragment;
import com.valnotra.android.reader.db.ValnoTraDBHelper;
import com.valnotra.android.reader.db.structure.BookCachedReadingPosition;
import com.valnotra.android.reader.dialogs.ExtendedWaitDialogWrapper;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntity;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfEntityReadingPosition;
import com.valnotra.android.reader.model.response.bookshelf.BookshelfResponseEntity;
import com.valnotra.android.reader.utils.ValnoTraCrypto;
import com.valnotra.android.reader.utils.ValnotraFileUtils;
import com.valnotra.android.reader.utils.ValnotraPDFAESStream;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.radaee.pdf.Document;
import com.radaee.pdf.Global;
import com.radaee.util.PDFFileStream;

import java.util.Locale;

public class PdfReaderActivity extends MainReaderActivity{
	
	/**
	 * Stays null until a display method runs while instance state is not saved, so most callers
	 * below check it before use.
	 */
	public MainPdfFragment pdfFragment = null;
	private Document pdfDocument;
	/**
	 * Records which route produced pdfDocument: 1 and 2 are replays from onPostResume, 3 a plain
	 * entity file, 4 a local path and 5 an encrypted entity.
	 */
	private int pdfDocumentCode = 0;
	private static final String TAG = "PdfReaderActivity";
	/**
	 * Forwards the decryption stream's split progress to the wait dialog text through
	 * setOpenBookProgress.
	 */
	private ValnoTraCrypto.OnBookSplitProgressChangeListener mOnBookSplitListener = new ValnoTraCrypto.OnBookSplitProgressChangeListener() {
		@Override
		public void onBookSplitProgressChange(int progress) {
			PdfReaderActivity.this.setOpenBookProgress(progress);
		}
	};
	/**
	 * Pending file path held back because instance state was saved; onPostResume displays it and
	 * then clears it.
	 */
	private String mFilePath;
	private BookshelfEntity mBookEntity;
	/**
	 * Both streams are kept as fields so that onDestroy can close whichever one was opened.
	 */
	private PDFFileStream mNotEncryptedPDFStream;
	private ValnotraPDFAESStream mEncryptedPDFStream;
	/**
	 * Guards the one-time open so later resumes do not reopen the book.
	 */
	private boolean mReaderIsNotInit = true;
	private BookshelfEntity intentBookEntity;

	@Override
	public void onPostResume() {
		super.onPostResume();
		
		if (mReaderIsNotInit) {
			try {
				Bundle extras = getIntent().getExtras();
				if (isLocalBook()) {
					mBookIntentPath = extras.getString("bookname");
					openLocalFile(mBookIntentPath);
					initFileUpload(mBookIntentPath);
				} else {
					// Only non-local books show a wait dialog, and cancelling it leaves the reader
					// through onBack.
					waitDialog = ValnotraUtils.getBookOpeningDialog(this, 1119);
					waitDialog.setOnCancelListener(new ExtendedWaitDialogWrapper.OnWaitDialogCancelListener() {
						public void onWaitDialogCancel(int dlgID) {
							PdfReaderActivity.this.onBack();
						}
					});
					waitDialog.show();
	
					intentBookEntity = (BookshelfEntity) extras.getSerializable("book");
					if (extras.containsKey("reading_position")) {
						serverReadingPosition = (BookshelfEntityReadingPosition) extras.getSerializable("reading_position");
					}
	
					// The entity's own flag chooses between the AES stream and the plain file
					// stream.
					if (intentBookEntity.isEncrypted()) {
						openEncryptedFile(intentBookEntity);
					} else {
						openNotEncryptedFile(intentBookEntity);
					}
	
					initReadingTimer(intentBookEntity.getBookNumber(), ValnotraUtils.parseLong(intentBookEntity.getReadTime()));
				}
				// Cleared only when no exception was thrown, so a failed open is tried again on
				// the next onPostResume.
				mReaderIsNotInit = false;
			} catch (Exception e) {
				e.getMessage();
	
				try {
					FirebaseCrashlytics.getInstance().setCustomKey("wait_dialog_code", 0);
					FirebaseCrashlytics.getInstance().recordException(e);
					e.getMessage();
				} catch (Throwable t) {
					t.getMessage();
				}
			}
		}
		// Replays a display that was deferred while state was saved; the path takes priority over
		// the entity, and each is nulled after use.
		if (mInstanceIsSaved) {
			mInstanceIsSaved = false;
			if (mFilePath != null) {
				displayPDFBookByFilePath(mFilePath, pdfDocument, 1);
				mFilePath = null;
			}else if(mBookEntity != null){
				displayPDFBookByEntity(mBookEntity, pdfDocument, 2);
				mBookEntity = null;
			}
		}
	}
	
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }
    
    @Override
	void initView() {
		super.initView();
	}

    
	@Override
    public void setHighlightNote(CustomHighlight highlight, String note)
    {
        super.setHighlightNote(highlight, note);
    }
    
    /**
     * Deletes the local copy named by mBookIntentPath and nulls it, so a second call does nothing
     * before the superclass cleanup runs.
     */
    protected void deleteLocalEpubFileCopy()
    {
        if (mBookIntentPath != null)
        {
            ValnotraFileUtils.deleteFile(mBookIntentPath);
            mBookIntentPath = null;
        }
        super.deleteLocalEpubFileCopy();
    }
    
    public void openEncryptedFile(BookshelfEntity be)
    {
        // The book number is zero-padded to eight digits, so 1234 becomes "00001234". It is
        // combined with the current user id and the "enc" extension to locate the encrypted file.
        String split9dg = String.format(Locale.US, "%08d", be.getBookNumber());
        String destPath = ValnotraUtils.getBookLocalDestinationPath(this, prefs.currentUserId().get(), split9dg, "enc");
        mEncryptedPDFStream = new ValnotraPDFAESStream(PdfReaderActivity.this);
        // A result of 0 means the stream opened; any other value shows an error, finishes the
        // activity and reports to Crashlytics.
        int res = mEncryptedPDFStream.open(destPath, be.getBookNumber(), mOnBookSplitListener);
        if (res == 0)
        {
            Document pdfDoc = new Document();
            res = pdfDoc.OpenStream(mEncryptedPDFStream, null);
            if (res == 0)
            {
            	displayPDFBookByEntity(be, pdfDoc, 5);
                return;
            }
            else
            {
                // A result of -1 from OpenStream is treated as a password-protected PDF, which
                // finishes the activity without a Crashlytics report.
                if (-1 == res)
                {
                	showNotification("Password protected PDFs are currently not supported");
                	postFinishActivity();
                }
                else
                {
                	showNotification("Cannot open document");
                	postFinishActivity();
                	Throwable t = new Exception("Error on Document.OpenStream() (1): " + res + "::" + be + "::" + destPath);
                    try {
                        FirebaseCrashlytics.getInstance().setCustomKey("wait_dialog_code", 0);
                        FirebaseCrashlytics.getInstance().recordException(t);
                        t.getMessage();
                    } catch (Throwable ex) {ex.getMessage();}
                }
            }
        }
        else
        {
        	showNotification("Cannot open document");
        	postFinishActivity();
        	Throwable t = new Exception("Error on ValnotraPDFAESStream.open(): " + res + "::" + be);
            try {
                FirebaseCrashlytics.getInstance().setCustomKey("wait_dialog_code", 0);
                FirebaseCrashlytics.getInstance().recordException(t);
                t.getMessage();
            } catch (Throwable ex) {ex.getMessage();}
        }
    }
    
    public void openNotEncryptedFile(BookshelfEntity be)
    {
        String split9dg = String.format(Locale.US, "%08d", be.getBookNumber());
        String destPath = ValnotraUtils.getBookLocalDestinationPath(this, prefs.currentUserId().get(), split9dg, "pdf");
        // Falls back to the entity's own file name when the book number is not positive or the
        // per-user "pdf" file is missing.
        if (be.getBookNumber() <= 0 || !ValnotraUtils.fileByFilepathExists(destPath))
        {
            // Fall back to the entity's own book file name
            destPath = be.getBookFileName();
        }

        mNotEncryptedPDFStream = new PDFFileStream();
        // The open result is not checked here; a bad path only shows up as a non-zero result from
        // OpenStream.
        mNotEncryptedPDFStream.open( destPath );
        Document pdfDoc = new Document();
        int res = pdfDoc.OpenStream(mNotEncryptedPDFStream, null);

        if (res == 0)
        {
            displayPDFBookByEntity(be, pdfDoc, 3);
            return;
        }
        else
        {
            if (-1 == res)
            {
            	showNotification("Password protected PDFs are currently not supported");
            	postFinishActivity();
            }
            else
            {
				// Unlike the encrypted path, the user-facing message here includes the numeric
				// error code.
				showNotification("Cannot open document" + " " + res);
				postFinishActivity();
				Throwable t = new Exception("Error on Document.OpenStream() (2): " + res + "::" + be + "::" + destPath);
                try {
                    FirebaseCrashlytics.getInstance().setCustomKey("wait_dialog_code", 0);
                    FirebaseCrashlytics.getInstance().recordException(t);
                    t.getMessage();
                } catch (Throwable ex) {ex.getMessage();}
            }
        }
    }
    
    /**
     * Same steps as openNotEncryptedFile but for a raw path, with no fallback location and display
     * by path rather than by entity.
     */
    public void openLocalFile(String path)
    {
        mNotEncryptedPDFStream = new PDFFileStream();
		mNotEncryptedPDFStream.open(path);
		Document pdfDoc = new Document();
        int res = pdfDoc.OpenStream(mNotEncryptedPDFStream, null);
        
        if (res == 0)
        {
        	displayPDFBookByFilePath(path, pdfDoc, 4);
			return;
        }
        else
        {
            if (-1 == res)
            {
            	showNotification("Password protected PDFs are currently not supported");
            	postFinishActivity();
            }
            else
            {
				showNotification( "Cannot open document" + " " + res );
				postFinishActivity();
				Throwable t = new Exception("Error on Document.OpenStream() (3): " + res + "::" + path + "::" + path);
                try {
                    FirebaseCrashlytics.getInstance().setCustomKey("wait_dialog_code", 0);
                    FirebaseCrashlytics.getInstance().recordException(t);
                    t.getMessage();
                } catch (Throwable ex) {ex.getMessage();}
            }
        }
    }

    /**
     * Does nothing once the activity is finishing. Otherwise it stores the document and code, then
     * either defers the entity until onPostResume or builds and commits the fragment right away.
     */
    public void displayPDFBookByEntity(BookshelfEntity be, Document pdfDoc, int code){
    	if (!isFinishing()){
    		pdfDocument = pdfDoc;
    		pdfDocumentCode = code;
			if(mInstanceIsSaved){
				mBookEntity = be;
			}else{
				// Passes the fragment a new BookshelfEntity built from the given one rather than
				// the caller's object.
				BookshelfResponseEntity currentBookEntity = new BookshelfEntity(be);
				pdfFragment = MainPdfFragment.newInstance(currentBookEntity);
				dismissWaitDialog();
				FragmentManager fm = getSupportFragmentManager();
				FragmentTransaction ft = fm.beginTransaction();
				// Replacing under the "PDFFragment" tag means a repeated display swaps out the
				// earlier fragment instead of stacking a second one.
				ft.replace(R.id.book_content, pdfFragment, "PDFFragment");
				ft.commit();
				 // Starts the reading timer from the copied entity's book number and parsed read
				 // time.
				 initReadingTimer(currentBookEntity.getBookNumber(), ValnotraUtils.parseLong(currentBookEntity.getReadTime()));

			}
		}
    }
    
    public void displayPDFBookByFilePath(String path, Document pdfDoc, int code){
    	if (!isFinishing()){
    		pdfDocument = pdfDoc;
    		pdfDocumentCode = code;
			if(mInstanceIsSaved){
				mFilePath = path;
			}else{
				// The path-based variant starts no reading timer, unlike displayPDFBookByEntity.
				pdfFragment = MainPdfFragment.newInstance(new String(path));
				dismissWaitDialog();
				FragmentManager fm = getSupportFragmentManager();
				FragmentTransaction ft = fm.beginTransaction();
				ft.replace(R.id.book_content, pdfFragment, "PDFFragment");
				ft.commit();
			}
	    }
    }
    
	/**
	 * Returns an empty collection before the fragment exists, so callers never receive null.
	 */
	protected CustomHighlights getHighlightsFromReader()
    {
		return (pdfFragment == null) ? new CustomHighlights() : pdfFragment.highlights;
    }
	
    @Override
    public void onBackPressed(){
		// Back is consumed in stages: first an open menu box is hidden and the selection cleared,
		// then on phones the search field is hidden, and only otherwise does the reader exit. The
		// second menu box is checked only when the first was not hidden.
		if (pdfFragment != null
				&& (((PdfReaderActivity) pdfFragment.getActivity()).hideMenuBox1()
						|| ((PdfReaderActivity) pdfFragment.getActivity()).hideMenuBox2())) {
			pdfFragment.reader.PDFClearSelection();
			return;
		}
		if(!ValnotraUtils.isTablet(this) && hidePhoneSearchField()){
			return;
		}
        onBack();
    }
    
    /**
     * Closes the reader view and the document and removes Radaee temporary files before the
     * superclass handles leaving; the document field is nulled so it is not closed twice.
     */
    void onBack(){
    	if(pdfFragment != null){
    		if(pdfFragment.reader != null)
    			pdfFragment.reader.PDFClose();
    		if(pdfFragment.document != null){
    			pdfFragment.document.Close();
    			pdfFragment.document = null;
    		}
			Global.RemoveTmp();
    	}
    	super.onBack();
        
    }
    
    @Override
    public void onDestroy()
    {
        // Both streams are closed and nulled before super.onDestroy, whichever kind was opened.
        if (mNotEncryptedPDFStream != null)
        {
            mNotEncryptedPDFStream.close();
            mNotEncryptedPDFStream = null;
        }
        if (mEncryptedPDFStream != null)
        {
            mEncryptedPDFStream.close();
            mEncryptedPDFStream = null;
        }
        super.onDestroy();
    }
    
    @Override
    public void onConfigurationChanged(Configuration config)
    {
        super.onConfigurationChanged(config);
        // Only sets a flag on the reader, which is skipped when the fragment or reader is not yet
        // created.
        if( pdfFragment != null && pdfFragment.reader != null )
            pdfFragment.reader.PDFSetConfigurationChangeFlag();
    }
    
    protected void setOpenBookProgress(int value) {
		if (!isFinishing() && waitDialog != null){
			TextView progress = (TextView) waitDialog.getDialog().findViewById(R.id.open_dialog_message);
			if (progress != null){
				// A progress of 42 shows "Opening book: 42%" followed by "Please wait" on the next
				// line.
				progress.setText(String.format("Opening book: %s\nPlease wait", String.valueOf(value) + "%"));
			}
		}
	}

    public ValnoTraDBHelper getDBHelper()
	{
		return dbHelper;
	}

	/**
	 * Does nothing without a fragment or when the double-page value is unchanged. Otherwise it
	 * saves the setting to the database, closes the reader, rebuilds it with read(), reopens the
	 * same document and commits.
	 */
	public void applyReaderSettings( final int doublePaged )
	{
		if(pdfFragment != null){
			if (com.valnotra.android.reader.book.main.Global.setting.doublePaged == doublePaged)
				return;

			com.valnotra.android.reader.book.main.Global.setting.doublePaged = doublePaged;

			pdfFragment.dbHelper.updateSetting( com.valnotra.android.reader.book.main.Global.setting );
			
			if( pdfFragment.reader != null )
				pdfFragment.reader.PDFClose();

			pdfFragment.read();
			pdfFragment.reader.PDFOpen(pdfFragment.document,false,pdfFragment);
			pdfFragment.commit();
		}
	}
    
    @Override
	protected void onHighlightsLoaded() {
		if (pdfFragment != null) {
			// Reloads every highlight for the current book from the database and hands the fresh
			// list to the reader.
			pdfFragment.highlights = pdfFragment.dbHelper
					.fetchAllHighlightsForBook(pdfFragment.activity.getBookNumber(), true);
			pdfFragment.reader.initHighlights( pdfFragment.highlights );
		}
	}

    @Override
	protected void onBookmarksLoaded() {
		if (pdfFragment != null) {
			// Re-runs the fragment's page-changed handler on its current page so the page is
			// processed again once bookmarks are loaded.
			pdfFragment.OnPageChanged(pdfFragment.pageIndex);
		}
	}

    @Override
    public boolean hideMenuBox1()
    {
        // Extends the inherited hide so that, when a box was actually hidden, the reader's text
        // selection is also reset.
        if( super.hideMenuBox1() )
        {
            if( pdfFragment != null )
            {
                pdfFragment.reader.PDFSetSelect();
                pdfFragment.reader.PDFClearSelection();
            }

            return true;
        }
        return false;
    }
    
	public void setCommentsAndBookmarksEnabled( final boolean enabled )
	{
		commentsAndBookmarksEnabled = enabled;
	}
	public boolean isCommentsAndBookmarksEnabled()
	{
		return commentsAndBookmarksEnabled;
	}
	
	/**
	 * Storing a cached position immediately runs handleLatestReadingPosition, so the caller must
	 * set it only when it is ready to be applied.
	 */
	public void setCachedReadingPosition( final BookCachedReadingPosition cachedReadingPosition )
	{
		this.cachedReadingPosition = cachedReadingPosition;
		handleLatestReadingPosition();
	}
	
	public BookCachedReadingPosition getCachedReadingPosition() { return cachedReadingPosition; }
	
	@Override
	protected void applyCachedReadingPosition() {
		if (pdfFragment != null){
			// For PDFs the stored chapter index is used directly as the fragment's page index.
			pdfFragment.pageIndex = cachedReadingPosition.chapterIndex;
		}
	}

	@Override
	protected void applyServerReadingPosition() {
		if (pdfFragment != null){
			// The server position's chapter index likewise becomes the page index, and only if the
			// fragment exists.
			pdfFragment.pageIndex = serverReadingPosition.getChapterIndex();
		}
	}

	@Override
	public void makeControls( final ViewGroup rootView )
	{
		super.makeControls(rootView);
	}
	
	/**
	 * Audio and page-turn buttons have no action in the PDF reader.
	 */
	@Override
	protected void onAudioPlayControlBtnClick(){

	}

	@Override
	protected void onTurnPageRightBtnClick(){

	}

	@Override
	protected void onTurnPageLeftBtnClick(){

	}
	
    public Document getPdfDocument() {
		return pdfDocument;
	}
    
    public int getPdfDocumentCode() {
		return pdfDocumentCode;
	}
    
    public void setBookmarkButtonOnClickListener( View.OnClickListener listener )
    {
        // The listener is attached only when the bookmark button exists in this layout.
        if( buttonBookmark != null ) buttonBookmark.setOnClickListener( listener );
    }
    
    public SeekBar getPageSeekBar() {
		return pageSeekBar;
	}
    
    public TextView getPageNumberView() {
		return mPageNumberView;
	}
    
    @Override
    public void getQuoteUrlFromReaderHighlight(CustomHighlight h) {
    	String quoteUrl = null;
    	String note = null;
    	for (CustomHighlight ch : pdfFragment.highlights){
    		if (ch.matchesToPDFCustomHighlight(h)){
    			quoteUrl = ValnotraUtils.getStringClone(ch.quoteUrl);
    			note = ValnotraUtils.getStringClone(ch.note);
    			break;
    		}
    	}
    	shareReaderHighlight(quoteUrl, note);
    }
}
