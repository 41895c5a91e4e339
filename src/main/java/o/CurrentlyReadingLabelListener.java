/*
 * Callback pair taking a bookshelf entry and an int on bind and on unbind.
 */
package o;

public interface CurrentlyReadingLabelListener
{
    void onItemBound(BookshelfEntry p0, int p1);
    
    void onItemUnbound(BookshelfEntry p0, int p1);
}
