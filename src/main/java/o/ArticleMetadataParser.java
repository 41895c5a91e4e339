/*
 * Reads article metadata from JSON with Gson and copies the fields that are present onto a Book.
 * parse never returns null: a null result or a JsonSyntaxException gives an all-null instance with
 * an empty tag list. Code that touches tags, including applyTo, equals and hashCode, assumes the
 * list is non-null, so instances should come from parse or the constructors.
 */
package o;

import com.valnotra.reader.domain.model.book.Book;
import com.valnotra.reader.domain.model.book.BookAuthor;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ArticleMetadataParser {
    /**
     * A single Gson instance serves every parse call.
     */
    private static final Gson gson = new Gson();
    public static final ArticleMetadataParser INSTANCE = new ArticleMetadataParser();

    private ArticleMetadataParser() {
    }

    /**
     * A null json argument is rejected with an exception before Gson runs. fromJson can itself
     * return null, for example on empty input, which is why the result is checked below.
     */
    public static ArticleMetadata parse(String json) {
        Intrinsics.checkNotNullParameter(json, "");
        try {
            ArticleMetadata metadata = gson.fromJson(json, ArticleMetadata.class);
            // Tags can come back null from deserialization. Putting an empty list in its place
            // keeps the non-null tags rule.
            if (metadata != null && metadata.tags == null) {
                metadata.tags = CollectionsKt.emptyList();
            }
            return metadata == null ? new ArticleMetadata((byte) 0) : metadata;
        } catch (JsonSyntaxException e) {
            // malformed metadata falls back to an empty instance
            return new ArticleMetadata((byte) 0);
        }
    }

    /**
     * Copies only non-null fields, so the Book keeps its existing values wherever the metadata is
     * silent. authors is copied only when non-empty, as a single BookAuthor holding the whole
     * string, and tags only when the list has entries. The url is set every time, even when str is
     * null.
     */
    public static void applyTo(Book book, ArticleMetadata articleMetadata, String str) {
        Intrinsics.checkNotNullParameter(book, "");
        Intrinsics.checkNotNullParameter(articleMetadata, "");
        if (articleMetadata.digest != null) {
            book.setDigest(articleMetadata.digest);
        }
        if (!(articleMetadata.authors == null || articleMetadata.authors.length() == 0)) {
            book.setAuthors(CollectionsKt.listOf(new BookAuthor(articleMetadata.authors)));
        }
        if (articleMetadata.language != null) {
            book.setLanguage(articleMetadata.language);
        }
        if (!articleMetadata.tags.isEmpty()) {
            book.setTags(articleMetadata.tags);
        }
        if (articleMetadata.publishedTime != null) {
            book.setPublishedTime(articleMetadata.publishedTime);
        }
        if (articleMetadata.publisherName != null) {
            book.setPublisherName(articleMetadata.publisherName);
        }
        book.setUrl(str);
    }

    /**
     * Gson fills these fields by their SerializedName keys. The public no-argument constructor
     * lets it start from the defaults, so an object without a tags key still ends up with an empty
     * list.
     */
    public static final class ArticleMetadata {
        @SerializedName("authors")
        String authors;
        @SerializedName("description")
        String description;
        @SerializedName("digest")
        String digest;
        @SerializedName("language")
        String language;
        @SerializedName("tags")
        public List<String> tags;
        @SerializedName("publishedTime")
        String publishedTime;
        @SerializedName("publisherName")
        String publisherName;
        @SerializedName("title")
        String title;

        /**
         * The byte parameter only selects this overload; it builds the fallback instance with
         * every string null and an empty tag list.
         */
        public ArticleMetadata(byte b) {
            this(null, null, null, null, CollectionsKt.emptyList(), null, null, null);
        }

        /**
         * Arguments are taken in the order title, description, authors, language, tags,
         * publishedTime, publisherName, digest, which differs from the field declaration order.
         */
        private ArticleMetadata(String str, String str2, String str3, String str4, List<String> list, String str5, String str6, String str7) {
            Intrinsics.checkNotNullParameter(list, "");
            this.title = str;
            this.description = str2;
            this.authors = str3;
            this.language = str4;
            this.tags = list;
            this.publishedTime = str5;
            this.publisherName = str6;
            this.digest = str7;
        }

        public ArticleMetadata() {
            this((byte) 0);
        }

        public final String toString() {
            String str = this.title;
            String str2 = this.description;
            String str3 = this.authors;
            String str4 = this.language;
            List list = this.tags;
            String str5 = this.publishedTime;
            String str6 = this.publisherName;
            String str7 = this.digest;
            return "ArticleMetadata(title=" + str + ", description=" + str2 + ", authors=" + str3 + ", language=" + str4 + ", tags=" + list + ", publishedTime=" + str5 + ", publisherName=" + str6 + ", digest=" + str7 + ")";
        }

        /**
         * Combines all eight fields with multiplier 31. tags is hashed without a null check.
         */
        public final int hashCode() {
            int i = (this.title == null ? 0 : this.title.hashCode()) * 31;
            i = (i + (this.description == null ? 0 : this.description.hashCode())) * 31;
            i = (i + (this.authors == null ? 0 : this.authors.hashCode())) * 31;
            i = (i + (this.language == null ? 0 : this.language.hashCode())) * 31 + this.tags.hashCode();
            i = i * 31 + (this.publishedTime == null ? 0 : this.publishedTime.hashCode());
            i = i * 31 + (this.publisherName == null ? 0 : this.publisherName.hashCode());
            return i * 31 + (this.digest == null ? 0 : this.digest.hashCode());
        }

        /**
         * Equal when all eight fields match, using comparisons that treat two nulls as equal.
         */
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ArticleMetadata)) {
                return false;
            }
            ArticleMetadata articleMetadata = (ArticleMetadata) obj;
            if (Intrinsics.areEqual(this.title, articleMetadata.title) && Intrinsics.areEqual(this.description, articleMetadata.description) && Intrinsics.areEqual(this.authors, articleMetadata.authors) && Intrinsics.areEqual(this.language, articleMetadata.language) && Intrinsics.areEqual(this.tags, articleMetadata.tags) && Intrinsics.areEqual(this.publishedTime, articleMetadata.publishedTime) && Intrinsics.areEqual(this.publisherName, articleMetadata.publisherName) && Intrinsics.areEqual(this.digest, articleMetadata.digest)) {
                return true;
            }
            return false;
        }
    }
}
