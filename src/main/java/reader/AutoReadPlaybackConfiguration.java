/*
 * Immutable value holding a book id, title and two artwork references, with value equality across
 * all four fields. equals and hashCode read the same fields, so two equal configurations always
 * share a hash code, and any of the three string fields may be null.
 */
package reader;

public final class AutoReadPlaybackConfiguration {
  public final String artworkFile;

  public final String artworkUrl;

  public final long bookId;

  public final String bookTitle;

  public AutoReadPlaybackConfiguration(long bookId, String bookTitle, String artworkUrl,
      String artworkFile) {
    this.bookId = bookId;
    this.bookTitle = bookTitle;
    this.artworkUrl = artworkUrl;
    this.artworkFile = artworkFile;
  }

  @Override
  public String toString() {
    long id = this.bookId;
    String title = this.bookTitle;
    String url = this.artworkUrl;
    String file = this.artworkFile;
    // StringBuilder.append prints a null field as the text null, e.g. bookId 7 with no title gives
    // AutoReadPlaybackConfiguration(bookId=7, bookTitle=null, and so on.
    return (new StringBuilder("AutoReadPlaybackConfiguration(bookId=")).append(id).append("" +
                    ", bookTitle=").append(title).append(", artworkUrl=").append(url).append(
            ", artworkFile=")
            .append(file).append(")").toString();
  }

  @Override
  public int hashCode() {
    // Fields are folded left to right with multiplier 31 and a null string adds 0; with bookId 1
    // and all strings null the result goes 1, 31, 961, 29791.
    int hash = Long.hashCode(this.bookId);
    String value = this.bookTitle;
    int result;
    if (value == null) {
      result = hash * 31;
    } else {
      result = hash * 31 + value.hashCode();
    }

    value = this.artworkUrl;
    if (value == null) {
      result = result * 31;
    } else {
      result = result * 31 + value.hashCode();
    }

    value = this.artworkFile;
    if (value == null) {
      result = result * 31;
    } else {
      result = result * 31 + value.hashCode();
    }

    return result;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }

    if (!(other instanceof AutoReadPlaybackConfiguration)) {
      return false;
    }

    AutoReadPlaybackConfiguration that = (AutoReadPlaybackConfiguration) other;
    if (this.bookId != that.bookId) {
      return false;
    }

    if (!java.util.Objects.equals(this.bookTitle,
            that.bookTitle)) {
      return false;
    }

    if (!java.util.Objects.equals(this.artworkUrl,
            that.artworkUrl)) {
      return false;
    }

    if (!java.util.Objects.equals(this.artworkFile,
            that.artworkFile)) {
      return false;
    }

    return true;
  }
}
