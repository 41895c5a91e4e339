/*
 * Extends BookshelfResponseEntity with extra state for one bookshelf item: access flags,
 * organisation slug, book ids, enhancement type, a nested reading position, chapter weights and
 * timestamps. Instances come from three paths. Jackson's @JsonCreator constructor builds them from
 * JSON, and the copy constructor builds them from a base entity. fromCursor reads a database row
 * through the copy constructor and then fills the extra fields. Every reading-position getter
 * treats a missing BookshelfEntityReadingPosition as 0 or an empty string, and every
 * reading-position setter creates one on first use.
 */
package com.valnotra.android.reader.model.response.bookshelf;

import android.database.Cursor;

import com.valnotra.android.reader.Constants;
import com.valnotra.android.reader.utils.ValnotraUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown=true)
public class BookshelfEntity extends BookshelfResponseEntity {

    
    private boolean publicAccess;

    private boolean canBeSentToKindle;

    /**
     * Both constructors set this to false; within this class only fromCursor and
     * setRequestedForDownload change it.
     */
    private boolean requestedForDownload;


    private String organisationSlug;

    private int bookID;
    
    private int fullVersionBookStoreID;

    private String enhancementType;

    /**
     * May be null when the JSON omits it or after the copy constructor; the getters then fall back
     * to 0, 0.0 or an empty string, and the setters create it on demand.
     */
    private BookshelfEntityReadingPosition readingPosition;

    /**
     * Stored by reference without copying, so later changes to the caller's array show through
     * getChapterWeights.
     */
    private int[] chapterWeights;

    private String lastReadAt;
    
    private String updatedAt;

    /**
     * No constructor or fromCursor reads a selection value; each path starts it as false and only
     * setSelected changes it.
     */
    private boolean selected;

    @SuppressWarnings( "unused" )
    private static final String TAG = "BookshelfEntity";



    /**
     * Passes every base value to the superclass constructor and then resets the subclass fields to
     * defaults, while bookID, readingPosition, chapterWeights, lastReadAt and updatedAt keep Java
     * defaults of 0 or null, so fromCursor fills them afterwards.
     */
    public BookshelfEntity( BookshelfResponseEntity bookshelfResponseEntity ) {
        super( bookshelfResponseEntity.getBookLocalStorageUUID(), bookshelfResponseEntity.getBookNumber(), 
               bookshelfResponseEntity.getBookCopyID(), bookshelfResponseEntity.getBookSummary(), 
               bookshelfResponseEntity.getBookTitle(), 
               bookshelfResponseEntity.getBookCoverImage(), bookshelfResponseEntity.getStoreID(), 
               bookshelfResponseEntity.getReadTime(), bookshelfResponseEntity.getExpiresAt(), 
               bookshelfResponseEntity.isLoaned(), bookshelfResponseEntity.isCanBorrow(),
               bookshelfResponseEntity.getBookFormat(), bookshelfResponseEntity.isDownloaded(), 
               bookshelfResponseEntity.isUploaded(), bookshelfResponseEntity.isEncrypted(), 
               bookshelfResponseEntity.getBookFileSize(), bookshelfResponseEntity.getBookFileName(),
               bookshelfResponseEntity.getBookOriginalFileName(), bookshelfResponseEntity.isImported(),
               bookshelfResponseEntity.isVisible() );

        publicAccess = false;
        requestedForDownload = false;
        organisationSlug = "";
        fullVersionBookStoreID = 0;
        enhancementType = null;
        selected = false;

        setDownloaded( bookshelfResponseEntity.isDownloaded() );
        setBookFormat( bookshelfResponseEntity.getBookFormat() );
        setIsEncrypted( bookshelfResponseEntity.isEncrypted() );
        publicAccess = false;
        canBeSentToKindle = false;

    }



    /**
     * Jackson builds the entity from JSON through this constructor; the base fields go to a
     * different superclass constructor with null and false for two parameters that have no JSON
     * property, and download size and format are applied through setters afterwards.
     */
    @JsonCreator
    public BookshelfEntity( @JsonProperty("id") int id, @JsonProperty("number") int number,
                            @JsonProperty("summary") String summary, @JsonProperty("title") String title, 
                            @JsonProperty("cover") String coverImage, 
                            @JsonProperty("authors") BookshelfResponseEntity.Author[] authors, 
                            @JsonProperty("tags") String[] bookTags, 
                            @JsonProperty("categories") BookshelfResponseEntity.Category[] categories, 
                            @JsonProperty("bookshelves") VirtualBookshelfEntity [] bookshelfs,
                            @JsonProperty("organization_slug") String organisationSlug, 
                            @JsonProperty("book_id") int bookID, 
                            @JsonProperty("store_id") int storeId, @JsonProperty("read_time") String readTime,
                            @JsonProperty("loaned") boolean loaned, @JsonProperty("expires_at") String expiryDate, 
                            @JsonProperty("public_access") boolean publicAccess, 
                            @JsonProperty("download_size") int bookFileSize, @JsonProperty("format") String format,
                            @JsonProperty("can_be_sent_to_kindle") boolean canBeSentToKindle, 
                            @JsonProperty("preview_for_id") int fullVersionBookStoreID, 
                            @JsonProperty("enhancement_type") String enhancementType, 
                            @JsonProperty("reading_position") BookshelfEntityReadingPosition readingPosition,
                            @JsonProperty("chapter_weights") int[] chapterWeights,
                            @JsonProperty("last_read_at") String lastReadAt, 
                            @JsonProperty("updated_at") String updatedAt ) {

        super( id, number, summary, title, coverImage, authors, bookTags, categories, bookshelfs, null, storeId, 
               readTime, loaned, expiryDate, false );

        // Reset first and then mostly overwritten by the JSON values below; requestedForDownload
        // and selected are not overwritten and stay false.
        requestedForDownload = false;
        this.organisationSlug = "";
        this.fullVersionBookStoreID = 0;
        this.enhancementType = null;
        selected = false;
        
        this.publicAccess = publicAccess;
        setBookFileSize( bookFileSize );
        setBookFormat( format );
        this.canBeSentToKindle = canBeSentToKindle;
        // organisationSlug and lastReadAt pass through ValnotraUtils.getStringClone, while
        // enhancementType and updatedAt keep the references Jackson supplied.
        this.organisationSlug = ValnotraUtils.getStringClone( organisationSlug );
        this.bookID = bookID;
        this.fullVersionBookStoreID = fullVersionBookStoreID;
        this.enhancementType = enhancementType;

        // Both keep the objects Jackson created, and Jackson passes null for either when the JSON
        // lacks that property.
        this.readingPosition = readingPosition;

        this.chapterWeights = chapterWeights;

        this.lastReadAt = ValnotraUtils.getStringClone( lastReadAt );
        
        this.updatedAt = updatedAt;

    }



    public boolean isPublicAccess() {
        return publicAccess;
    }


    public void setPublicAccess( boolean publicAccess ) {
        this.publicAccess = publicAccess;
    }


    public boolean isCanBeSentToKindle() {
        return canBeSentToKindle;
    }


    public void setCanBeSentToKindle( boolean canBeSentToKindle ) {
        this.canBeSentToKindle = canBeSentToKindle;
    }


    public boolean isRequestedForDownload() {
        return requestedForDownload;
    }


    public void setRequestedForDownload( boolean requestedForDownload ) {
        this.requestedForDownload = requestedForDownload;
    }


    public boolean isSelected() {
        return selected;
    }


    public void setSelected( boolean selected ) {
        this.selected = selected;
    }


    public String getOrganisationSlug() {
        return organisationSlug;
    }
    
    public int getBookID() {
        return bookID;
    }

    /**
     * Returns fullVersionBookStoreID, which comes from preview_for_id in JSON or
     * common_book_full_version_store_id in fromCursor, and is 0 after the copy constructor alone.
     */
    public int getFullVersionBookID() {
        return fullVersionBookStoreID;

    }
    
    /**
     * Returns the value mapped by ValnotraUtils.getBookEnhancementType. Use
     * getRawEnhancementType for the string as received.
     */
    public int getEnhancementType() {
        return ValnotraUtils.getBookEnhancementType( enhancementType );
        
    }
    
    public boolean isInteractive() {
        // True only when ValnotraUtils maps the raw enhancement type to 3003.
        return ( 3003 == getEnhancementType() );
        
    }
    
    public String getRawEnhancementType() {
        return enhancementType;
        
    }

    public String getReadingPositionUpdatedAt() {
        // Returns a clone of the nested timestamp, or an empty string when no reading position
        // exists; the entity's own updatedAt is a separate value read by getUpdatedAt.
        return ( null == readingPosition ) ? "" :
               ValnotraUtils.getStringClone( readingPosition.getUpdatedAt() );

    }

    /**
     * Creates an empty reading position first when none exists, so a timestamp can be set before
     * any position value.
     */
    public void setReadingPositionUpdatedAt( String updateDateTime ) {
        if ( null == readingPosition ) {
            readingPosition = new BookshelfEntityReadingPosition();
            
        }
        
        readingPosition.setUpdatedAt( updateDateTime );
        
    }

    /**
     * Parses the stored Zulu timestamp with ValnotraUtils.parseZuluToDate. The stored lastReadAt
     * stays unformatted.
     */
    public String getLastReadAtFormatted() {
        return ValnotraUtils.getStringClone( ValnotraUtils.parseZuluToDate( this.lastReadAt ) );

    }

    /**
     * Stores the page position in the book on the nested object, creating it on first use;
     * fromCursor feeds it the common_book_read_point column.
     */
    public void setBookReadingPosition( double readingPosition ) {
        if ( null == this.readingPosition ) {
            this.readingPosition = new BookshelfEntityReadingPosition();

        }

        this.readingPosition.setPagePositionInBook( readingPosition );

    }
    
    public double getBookReadingPosition() {
        return ( null == this.readingPosition ) ? 0.0 :
               this.readingPosition.getPagePositionInBook();

    }

    /**
     * Returns 0.0 when no reading position exists, so a result of 0.0 does not show whether a
     * position is present.
     */
    public double getBookReadingPositionPercentage() {
        return ( null == this.readingPosition ) ? 0.0 : this.readingPosition.getPercentage(); 
        
    }
    
    public void setBookReadingPositionPercentage( double readingPositionPercentage ) {
        if ( null == this.readingPosition ) {
            this.readingPosition = new BookshelfEntityReadingPosition();
                    
        }
        
        this.readingPosition.setPercentage( readingPositionPercentage );
                
    }

    /**
     * Nothing in this class sets the chapter index, so it comes only from a position Jackson built
     * or from whatever a newly created BookshelfEntityReadingPosition holds, and is 0 without a
     * position.
     */
    public int getBookReadingPositionChapterIndex() {
        return ( null == this.readingPosition ) ? 0 : 
               this.readingPosition.getChapterIndex(); 

    }

    public int[] getChapterWeights() {
        return chapterWeights;
    }

    public void setChapterWeights( int[] chapterWeights ) {
        this.chapterWeights = chapterWeights;
    }

    public String getLastReadAt() {
        return lastReadAt;
    }

    public void setLastReadAt( String lastReadAt ) {
        // Clones the string on store, while setUpdatedAt keeps the given reference.
        this.lastReadAt = ValnotraUtils.getStringClone( lastReadAt );
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt( String updatedAt ) {
        this.updatedAt = updatedAt;
    }


    /**
     * Builds an entity from the cursor's current row, so the cursor must already be on a row and
     * contain every named column, since getColumnIndex returns -1 for a missing name. Integer flag
     * columns count as true only when equal to 1, except common_book_requested_for_download, which
     * is true for any non-zero value, so a stored 2 reads as false for loaned but true for
     * requested-for-download.
     */
    public static BookshelfEntity fromCursor( Cursor cursor, int[] chapterWeights ) {
        String bookUUID = cursor.getString( cursor.getColumnIndex( "common_book_local_storage_id" ) );
        int bookEntityID = cursor.getInt( cursor.getColumnIndex( "common_book_number" ) );
        int copyID = cursor.getInt( cursor.getColumnIndex( "common_book_copy_id" ) );
        String summary = cursor.getString( cursor.getColumnIndex( "common_book_description" ) );
        String bookTitle = cursor.getString( cursor.getColumnIndex( "common_book_title" ) );
        String bookCoverPath = cursor.getString( cursor.getColumnIndex( "common_book_image_url" ) );

        int bookStoreID = cursor.getInt( cursor.getColumnIndex( "common_book_store_id" ) );

        String readTime = cursor.getString( cursor.getColumnIndex( "common_book_read_time" ) );
        String expiryDate = cursor.getString( cursor.getColumnIndex( "common_book_expires_at" ) );
        boolean borrowed = ( cursor.getInt( cursor.getColumnIndex( "common_book_loaned" ) ) == 1 );
        boolean canBorrow = ( cursor.getInt( cursor.getColumnIndex( "common_book_can_borrow" ) ) == 1 );
        String format = cursor.getString( cursor.getColumnIndex( "common_book_format" ) );
        boolean downloaded = ( cursor.getInt( cursor.getColumnIndex( "common_book_status" ) ) == 1 );
        boolean uploaded = ( cursor.getInt( cursor.getColumnIndex( "common_book_upload_status" ) ) == 1 );
        boolean encrypted = ( cursor.getInt( cursor.getColumnIndex( "common_book_encrypted" ) ) == 1 );
        int fileSize = cursor.getInt( cursor.getColumnIndex( "common_book_file_size" ) );
        String fileName = cursor.getString( cursor.getColumnIndex( "common_book_file_name" ) );
        String originalFileName = cursor.getString( cursor.getColumnIndex( "common_book_original_file_name" ) );
        boolean isImported = ( cursor.getInt( cursor.getColumnIndex( "common_book_is_imported" ) ) == 1 );
        boolean isVisible = ( cursor.getInt( cursor.getColumnIndex( "common_book_is_visible" ) ) == 1 );

        // Base values go into a BookshelfResponseEntity first and then through the copy
        // constructor, which resets the subclass fields, so the extra columns are written after
        // it, as the following lines do.
        BookshelfResponseEntity bookshelfResponseEntity =
                        new BookshelfResponseEntity( bookUUID, bookEntityID, copyID, summary, bookTitle, 
                                                     bookCoverPath, bookStoreID, readTime, expiryDate, borrowed,
                                                     canBorrow, format, downloaded, uploaded, encrypted,
                                                     fileSize, fileName, originalFileName, isImported, isVisible );

        BookshelfEntity bookshelfEntity = new BookshelfEntity( bookshelfResponseEntity );

        bookshelfEntity.canBeSentToKindle = ( cursor.getInt( 
                cursor.getColumnIndex( "common_book_can_be_sent_to_kindle" ) ) == 1 );
        bookshelfEntity.requestedForDownload = ( 0 != cursor.getInt( 
                cursor.getColumnIndex( "common_book_requested_for_download" ) ) );
        bookshelfEntity.setEpubBookType( Constants.EPUB_BOOK_TYPE.fromValue(
                cursor.getInt( cursor.getColumnIndex( "common_book_epub_type" ) ) ) );
        
        bookshelfEntity.organisationSlug = 
                ValnotraUtils.getStringClone( 
                        cursor.getString( cursor.getColumnIndex( "common_book_org_slug" ) ) );
        
        bookshelfEntity.bookID = cursor.getInt( cursor.getColumnIndex( "common_book_book_id" ) );
        bookshelfEntity.fullVersionBookStoreID = 
                cursor.getInt( cursor.getColumnIndex( "common_book_full_version_store_id" ) );
        
        bookshelfEntity.enhancementType =
                ValnotraUtils.getStringClone( 
                        cursor.getString( cursor.getColumnIndex( "common_book_enhancement_type" ) ) );
        
        // Each of these setters creates the nested object when needed, so an entity built here
        // always has a non-null readingPosition.
        bookshelfEntity.setBookReadingPosition( 
                cursor.getDouble( cursor.getColumnIndex( "common_book_read_point" ) ) );
        bookshelfEntity.setReadingPositionUpdatedAt(
                cursor.getString( cursor.getColumnIndex( "common_book_last_read" ) ) );

        bookshelfEntity.setBookReadingPositionPercentage(
                cursor.getDouble( cursor.getColumnIndex( "common_book_read_point_percentage" ) ) );

        bookshelfEntity.setLastReadAt( 
                cursor.getString( cursor.getColumnIndex( "common_book_last_read_at_date_time" ) ) );

        // The weights come from the caller rather than from the row and are stored by reference.
        bookshelfEntity.setChapterWeights( chapterWeights );
        
        // This column name lacks the common_book_ prefix that the other columns read here use.
        bookshelfEntity.setUpdatedAt( cursor.getString( cursor.getColumnIndex( "updated_at" ) ) );

        return bookshelfEntity;

    }
    
    
    
    /**
     * Appends the superclass text, then the subclass fields separated by semicolons; publicAccess,
     * selected and updatedAt are left out, and the chapter weights are rendered by
     * ValnotraUtils.arrayOfIntToString.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder();
        
        builder.append( super.toString() );
        
        builder.append( "; Org Slug: " );
        builder.append( getOrganisationSlug() );

        builder.append( "; Book ID: " );
        builder.append( bookID );

        builder.append( "; Full Version Book Srore ID: " );
        builder.append( fullVersionBookStoreID );

        builder.append( "; Can Be Sent To Kindle: " );
        builder.append( canBeSentToKindle );

        builder.append( "; Requested For Download: " );
        builder.append( requestedForDownload );

        builder.append( "; Enh. Type: " );
        builder.append( enhancementType );

        builder.append( "; Reading Position: " );
        builder.append( readingPosition );

        builder.append( "; Chapter Weights: " );
        builder.append( ValnotraUtils.arrayOfIntToString( chapterWeights ) );

        builder.append( "; Last Read At: " );
        builder.append( lastReadAt );

        return new String( builder.toString() );
        
    }

}
