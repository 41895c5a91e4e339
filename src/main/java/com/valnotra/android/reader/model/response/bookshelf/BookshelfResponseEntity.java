/*
 * Represents one book copy on a user's shelf, joining what the server sends as JSON with what the
 * app tracks about the local file. The @JsonCreator constructor fills the server fields and sets
 * the local UUID to an empty string. The second constructor fills the local-file fields and leaves
 * authors, tags, categories, bookshelves and owner null. Identity depends on which ids are
 * present: hasBookIDFromServer decides whether equals compares the server number and copy id or
 * the local UUID. Format helpers read bookFormat and epubBookType, and the latter is meaningful
 * only after setEpubBookType.
 */
package com.valnotra.android.reader.model.response.bookshelf;

import com.valnotra.android.reader.Constants;
import com.valnotra.android.reader.model.response.profile.ProfileDataResponseEntity;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Unknown JSON keys are skipped instead of failing the decode; the nested Author and Category
 * types declare the same setting.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BookshelfResponseEntity implements Serializable
{
	/**
	 * Author record taken from the authors array; all four values come from the creator and there
	 * are no setters, so born_on and died_on stay as the raw strings sent.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Author implements Serializable
	{
		@JsonCreator
		public Author(@JsonProperty("id") int id,
		              @JsonProperty("name") String name,
		              @JsonProperty("born_on") String born_on,
		              @JsonProperty("died_on") String died_on)

		{
			this.id = id;
			this.name = name;
			this.born_on = born_on;
			this.died_on = died_on;
		}

		private int id;
		private String name;
		private String born_on;
		private String died_on;

		public int getId()
		{
			return id;
		}

		public String getName()
		{
			return name;
		}

		public String getBorn_on()
		{
			return born_on;
		}

		public String getDied_on()
		{
			return died_on;
		}

	}

	/**
	 * The two-argument constructor builds a category in code and leaves term and both subject
	 * strings null; Jackson uses the annotated constructor.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class Category implements Serializable
	{
		@JsonCreator
		public Category(@JsonProperty("id") int id,
		                @JsonProperty("name") String name,
		                @JsonProperty("term") String term,
		                @JsonProperty("dc_subjects") String dc_subjects,
		                @JsonProperty("lcc_subjects") String lcc_subjects)

		{
			this.id = id;
			this.name = name;
			this.term = term;
			this.dc_subjects = dc_subjects;
			this.lcc_subjects = lcc_subjects;
		}
		public Category(int id, String name)
		{
			this.id = id;
			this.name = name;
		}

		private int id;
		private String name;
		private String term;
		private String dc_subjects;
		private String lcc_subjects;

		public int getId()
		{
			return id;
		}

		public String getName()
		{
			return name;
		}

		public String getTerm()
		{
			return term;
		}

		public String getDc_subjects()
		{
			return dc_subjects;
		}

		public String getLcc_subjects()
		{
			return lcc_subjects;
		}
	}

    /**
     * Maps JSON id to bookCopyID and number to bookNumber. Fields with initializers are not
     * touched here, so they keep their defaults: format epub, downloaded false, uploaded true,
     * encrypted true, visible true, imported false, size 0 and empty file names.
     */
    @JsonCreator
	public BookshelfResponseEntity(
								   @JsonProperty("id") int bookCopyID,
	                               @JsonProperty("number") int bookNumber,
	                               @JsonProperty("summary") String bookSummary,
	                               @JsonProperty("title") String bookTitle,
	                               @JsonProperty("cover") String bookCoverImage,
								   @JsonProperty("authors") Author[] bookAuthors,
								   @JsonProperty("tags") String[] bookTags,
								   @JsonProperty("categories") Category[] bookCategories,
								   @JsonProperty("bookshelves") VirtualBookshelfEntity[] virtualBookshelves,
								   @JsonProperty("owner") ProfileDataResponseEntity bookOwner,
								   @JsonProperty("store_id") int storeID,
								   @JsonProperty("read_time") String readTime,
								   @JsonProperty("loaned") boolean loaned,
								   @JsonProperty("expires_at") String expiresAt,
								   @JsonProperty("can_borrow") boolean canBorrow
	                               )
	{
		// Starting from an empty string rather than null keeps equals from throwing on this side
		// when it falls back to UUID comparison for a JSON-built book.
		bookLocalStorageUUID = new String("");
        this.bookCopyID = bookCopyID;
        this.bookNumber = bookNumber;
        this.bookSummary = bookSummary;
        this.bookTitle = bookTitle;
        this.bookCoverImage = bookCoverImage;
        this.bookAuthors = bookAuthors;
        this.bookTags = bookTags;
        this.bookCategories = bookCategories;
        this.virtualBookshelves = virtualBookshelves;
	    this.storeID = storeID;
	    this.bookOwner = bookOwner;
	    this.readTime = readTime;
	    this.loaned = loaned;
	    this.expires_at = expiresAt;
	    this.canBorrow = canBorrow;
	}
    /**
     * Builds an entity from locally stored values. bookNumber comes before bookCopyID here, the
     * reverse of the JSON constructor, so callers must keep the order straight. isDownloadChecked
     * and epubBookType are not parameters and keep their defaults.
     */
    public BookshelfResponseEntity(String bookLocalStorageUUID,
                                   int bookNumber,
                                   int bookCopyID,
                                   String bookSummary,
                                   String bookTitle,
                                   String bookCoverImage,
								   int storeID,
								   String readTime,
								   String expiresAt,
								   boolean loaned,
								   boolean canBorrow,
                                   String bookFormat,
                                   boolean isDownloaded,
                                   boolean isUploaded,
                                   boolean isEncrypted,
								   int bookFileSize,
                                   String bookFileName,
                                   String bookOriginalFileName,
                                   boolean isImported,
                                   boolean isVisible
	)
	{
	    // Only this constructor and setBookLocalStorageUUID give the entity a local UUID other
	    // than the empty default.
	    this.bookLocalStorageUUID = ValnotraUtils.getStringClone(bookLocalStorageUUID);
		this.bookNumber = bookNumber;
		this.bookCopyID = bookCopyID;
		this.bookSummary = bookSummary;
		this.bookTitle = bookTitle;
		this.bookCoverImage = bookCoverImage;
		this.storeID = storeID;
		this.readTime = readTime;
		this.expires_at = expiresAt;
		this.loaned = loaned;
		this.canBorrow = canBorrow;
        this.bookFormat = bookFormat;
        this.isDownloaded = isDownloaded;
        this.isUploaded = isUploaded;
        this.isEncrypted = isEncrypted;
		this.bookFileSize = bookFileSize;
        this.bookFileName = bookFileName;
        this.bookOriginalFileName = bookOriginalFileName;
        this.isImported = isImported;
        this.isVisible = isVisible;
    }

    /**
     * No constructor sets this flag, so it starts true and only setDownloadChecked changes it.
     */
    private boolean isDownloadChecked = true;

    public boolean isDownloadChecked()
    {
        return isDownloadChecked;
    }

    public void setDownloadChecked(boolean isDownloadChecked)
    {
        this.isDownloadChecked = isDownloadChecked;
    }

    private boolean isDownloaded = false;

    public boolean isDownloaded()
    {
        return isDownloaded;
    }

    public void setDownloaded(boolean isDownloaded)
    {
        this.isDownloaded = isDownloaded;
    }

    private boolean isUploaded = true;

    public boolean isUploaded()
    {
        return isUploaded;
    }

    public void setUploaded(boolean isUploaded)
    {
        this.isUploaded = isUploaded;
    }

    private boolean isImported = false;

    public boolean isImported()
    {
        return isImported;
    }

    public void setIsImported(boolean isImported)
    {
        this.isImported = isImported;
    }

    private boolean isVisible = true;

    public boolean isVisible()
    {
        return isVisible;
    }

    public void setIsVisible(boolean isVisible)
    {
        this.isVisible = isVisible;
    }

    /**
     * Filled from the JSON id key; it must be above zero, together with bookNumber, for
     * hasBookIDFromServer to hold.
     */
    private int bookCopyID;

    public int getBookCopyID()
    {
        return bookCopyID;
    }

    public void setBookCopyID(int bookCopyID)
    {
        this.bookCopyID = bookCopyID;
    }

    /**
     * Filled from the JSON number key.
     */
    private int bookNumber;

    public int getBookNumber()
    {
        return bookNumber;
    }

    public void setBookNumber(int bookNumber)
    {
        this.bookNumber = bookNumber;
    }

    private String bookSummary;

    public String getBookSummary()
    {
        return bookSummary;
    }

    private String bookTitle;

    public String getBookTitle()
    {
        return bookTitle;
    }

    public void setBookTitle(String bookTitle)
    {
        this.bookTitle = bookTitle;
    }

    private String bookCoverImage;

    public String getBookCoverImage()
    {
        return bookCoverImage;
    }

    /**
     * Both constructors store the cover as given, but this setter passes it through getStringClone
     * first.
     */
    public void setBookCoverImage(String bookCoverImage)
	{
	    this.bookCoverImage = ValnotraUtils.getStringClone(bookCoverImage);
    }

    /**
     * Returns the same field as getBookCoverImage, under a name that matches the JSON key cover.
     */
    public String getCover()
    {
        return bookCoverImage;
    }

    private Author[] bookAuthors;

	public Author[] getBookAuthors()
	{
		return this.bookAuthors;
	}

	public void setBookAuthors(Author[] bookAuthors)
	{
		this.bookAuthors = bookAuthors;
	}

    private String[] bookTags;

    public String[] getBookTags()
    {
        return this.bookTags;
    }

    public void setBookTags(String[] bookTags)
    {
        this.bookTags = bookTags;
    }

    private Category[] bookCategories;

    /**
     * Decoded from the JSON key bookshelves; the local constructor leaves it null.
     */
    private VirtualBookshelfEntity[] virtualBookshelves;

    public Category[] getBookCategories()
    {
        return this.bookCategories;
    }

    public void setBookCategories(Category[] bookCategories)
    {
        this.bookCategories = bookCategories;
    }

    public VirtualBookshelfEntity[] getVirtualBookshelves()
    {
        return this.virtualBookshelves;
    }

    public void setVirtualBookshelves(VirtualBookshelfEntity[] virtualBookshelves)
    {
        this.virtualBookshelves = virtualBookshelves;
    }

	private int storeID;

	public int getStoreID()
	{
		return this.storeID;
	}

	public void setStoreID(int storeID)
	{
		this.storeID = storeID;
	}

	private String readTime;

    public String getReadTime()
    {
        return this.readTime;
    }

    public void setReadTime(String readTime)
    {
        this.readTime = readTime;
    }

	private String expires_at;

	public String getExpiresAt()
	{
		return expires_at;
	}

	public void setExpiresAt(String expiresAt)
	{
		this.expires_at = expiresAt;
	}

    private ProfileDataResponseEntity bookOwner;

	public ProfileDataResponseEntity getBookOwner()
	{
		return bookOwner;
	}

	public void setBookOwner(ProfileDataResponseEntity owner)
	{
		this.bookOwner = owner;
	}

    /**
     * No constructor sets the two page lists or the contents list, so each is null until its
     * setter runs. For Java serialization of this entity to succeed, every object placed in the
     * two Object lists must itself be serializable.
     */
    private ArrayList<Object> bookPagesList;

    public ArrayList<Object> getBookPagesList()
    {
        return bookPagesList;
    }

    public void setBookPagesList(ArrayList<Object> bookPagesList)
    {
        this.bookPagesList = bookPagesList;
    }

    private ArrayList<Object> bookWebInterfacePagesList;

    public ArrayList<Object> getBookWebInterfacePagesList()
    {
        return bookWebInterfacePagesList;
    }

    public void setBookWebInterfacePagesList(ArrayList<Object> bookWebInterfacePagesList)
    {
        this.bookWebInterfacePagesList = bookWebInterfacePagesList;
    }

    private ArrayList<String> bookTOC;

    public ArrayList<String> getBookTOC()
    {
        return bookTOC;
    }

    public void setBookTOC(ArrayList<String> bookTOC)
    {
        this.bookTOC = bookTOC;
    }

	/**
	 * The JSON constructor takes no format, so a decoded book keeps epub; the local constructor
	 * overwrites it with whatever string it is given, which isPDF and isEpub then read.
	 */
	private String bookFormat = "epub";

	public void setBookFormat(String bookFormat)
	{
		this.bookFormat = bookFormat;
	}

	public String getBookFormat()
	{
		return this.bookFormat;
	}

	/**
	 * Stays NOT_FIGURED_OUT until setEpubBookType is called, so isFixedLayoutEpub and
	 * isReflowableLayoutEpub both return false before then.
	 */
	private Constants.EPUB_BOOK_TYPE epubBookType = Constants.EPUB_BOOK_TYPE.NOT_FIGURED_OUT;

	private int bookFileSize = 0;

	public int getBookFileSize()
	{
		return bookFileSize;
	}

	public void setBookFileSize(int fileSize)
	{
		this.bookFileSize = fileSize;
	}

	private String bookFileName = "";

    public String getBookFileName()
    {
        return bookFileName;
    }

    public void setBookFileName(String bookFileName)
	{
	    // Both constructors assign the file name directly, but this setter passes it through
	    // getStringClone.
	    this.bookFileName = ValnotraUtils.getStringClone(bookFileName);
	}

    private String bookOriginalFileName = "";

    public String getBookOriginalFileName()
    {
        return bookOriginalFileName;
    }

    public void setBookOriginalFileName(String bookOriginalFileName)
	{
	    this.bookOriginalFileName = ValnotraUtils.getStringClone(bookOriginalFileName);
   }


	private boolean loaned;

	public void setLoaned(boolean loaned)
	{
		this.loaned = loaned;
	}

	public boolean isLoaned()
	{
		return this.loaned;
	}

	private boolean canBorrow;

    public void setCanBorrow(boolean isCanBorrow) {
        this.canBorrow = isCanBorrow;
    }

	public boolean isCanBorrow()
	{
		return this.canBorrow;
	}

	private boolean isEncrypted = true;

	public void setIsEncrypted(boolean isEncrypted)
	{
		this.isEncrypted = isEncrypted;
	}

	public boolean isEncrypted()
	{
		return this.isEncrypted;
	}

	public void setEpubBookType(Constants.EPUB_BOOK_TYPE epubBookType)
	{
		this.epubBookType = epubBookType;
	}

	/**
	 * Returns the value last given to setEpubBookType, or NOT_FIGURED_OUT if it was never called.
	 */
	public Constants.EPUB_BOOK_TYPE getEpubBookFormat()
	{
		return epubBookType;
	}

    private String bookLocalStorageUUID;

    public void setBookLocalStorageUUID(String bookLocalStorageUUID)
    {
        // new String throws NullPointerException for a null argument, so a null UUID is rejected
        // here instead of being stored.
        this.bookLocalStorageUUID = new String(bookLocalStorageUUID);
    }

    public String getBookLocalStorageUUID()
    {
        return bookLocalStorageUUID;
    }

    /**
     * Writes the scalar state on one line for logging; authors, tags, categories, bookshelves and
     * the page lists are left out, and a null owner prints as null through StringBuilder.append.
     */
    @Override
    public String toString()
    {
        StringBuilder tmpStringBuilder = new StringBuilder("BookshelfResponseEntity.UUID: ");
        tmpStringBuilder.append(bookLocalStorageUUID);
		tmpStringBuilder.append("; Book Copy ID: ");
		tmpStringBuilder.append(bookCopyID);
        tmpStringBuilder.append("; Book Number: ");
        tmpStringBuilder.append(bookNumber);
        tmpStringBuilder.append("; Summary: ");
        tmpStringBuilder.append(bookSummary);
        tmpStringBuilder.append("; Title:");
        tmpStringBuilder.append(bookTitle);
        tmpStringBuilder.append("; Cover: ");
        tmpStringBuilder.append(bookCoverImage);
		tmpStringBuilder.append("; Store ID: ");
		tmpStringBuilder.append(storeID);
		tmpStringBuilder.append("; Owner: ");
		tmpStringBuilder.append(bookOwner);
		tmpStringBuilder.append("; ReadTime: ");
		tmpStringBuilder.append(readTime);
		tmpStringBuilder.append("; Expires At: ");
		tmpStringBuilder.append(expires_at);
		tmpStringBuilder.append("; Loaned: ");
		tmpStringBuilder.append(loaned);
		tmpStringBuilder.append("; Can Borrow: ");
		tmpStringBuilder.append(canBorrow);
        tmpStringBuilder.append("; Format: ");
        tmpStringBuilder.append(bookFormat);
		tmpStringBuilder.append("; Epub Format: ");
		tmpStringBuilder.append(epubBookType);
        tmpStringBuilder.append("; Downloaded: ");
        tmpStringBuilder.append(isDownloaded);
        tmpStringBuilder.append("; Uploaded: ");
        tmpStringBuilder.append(isUploaded);
        tmpStringBuilder.append("; Encrypted: ");
        tmpStringBuilder.append(isEncrypted);
		tmpStringBuilder.append("; Size: ");
		tmpStringBuilder.append(bookFileSize);
        tmpStringBuilder.append("; File name: ");
        tmpStringBuilder.append(bookFileName);
        tmpStringBuilder.append("; Original name: ");
        tmpStringBuilder.append(bookOriginalFileName);
        tmpStringBuilder.append("; Imported: ");
        tmpStringBuilder.append(isImported);
        tmpStringBuilder.append("; Visible: ");
        tmpStringBuilder.append(isVisible);
        return new String(tmpStringBuilder.toString());
    }

	/**
	 * Takes a BookshelfEntity rather than Object, so it is an overload and does not replace
	 * Object.equals. When both sides have server ids, bookNumber and bookCopyID must both match:
	 * number 12 with copy 5 against number 12 with copy 6 gives false. In any other case the local
	 * UUIDs are compared, even if one side has server ids.
	 */
	public boolean equals(BookshelfEntity otherBook)
	{
		if (this.hasBookIDFromServer()
		    &&
		    otherBook.hasBookIDFromServer()
		   )
		{
			return this.getBookNumber() == otherBook.getBookNumber()
			       &&
			       this.getBookCopyID() == otherBook.getBookCopyID();
		}
		else
		{
			// A null local UUID on this entity would throw here, which the empty-string start in
			// the JSON constructor avoids.
			return this.getBookLocalStorageUUID().equals(otherBook.getBookLocalStorageUUID());
		}
	}

    /**
     * Both ids must be positive: number 12 with copy id 0 counts as having no server id, so equals
     * falls back to the UUID.
     */
    public boolean hasBookIDFromServer()
    {
        return (this.getBookNumber() > 0)
                &&
               (this.getBookCopyID() > 0);
    }
    /**
     * A null format returns false instead of throwing; after toLowerCase both PDF and pdf match.
     */
    public boolean isPDF()
    {
        if (this.bookFormat == null)
        {
            return false;
        }
        return this.bookFormat.toLowerCase().equals("pdf");
    }
    /**
     * Same check as isPDF for epub; a JSON-built book with the default format reports true.
     */
    public boolean isEpub()
    {
        if (this.bookFormat == null)
        {
            return false;
        }
        return this.bookFormat.toLowerCase().equals("epub");
    }
	/**
	 * Reads only epubBookType and not bookFormat, so its result does not depend on isEpub.
	 */
	public boolean isFixedLayoutEpub()
	{
		return this.epubBookType == Constants.EPUB_BOOK_TYPE.EPUB_FIXED;
	}
	public boolean isReflowableLayoutEpub()
	{
		return this.epubBookType == Constants.EPUB_BOOK_TYPE.EPUB_REFLOWABLE;
	}

}
