/*
 * Holds a reader's place in one book as decoded from JSON: a chapter index, a page position, a
 * percentage and an update time string. The timestamp carries the only logic: both the JSON
 * constructor and setUpdatedAt store updatedAt through setUpdatedAt, which also recomputes
 * updatedAtFormatted from it, so the two stay in step.
 */
package com.valnotra.android.reader.model.response.bookshelf;

import com.valnotra.android.reader.utils.ValnotraUtils;
import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookshelfEntityReadingPosition implements Serializable
{
	/**
	 * The no-argument constructor never calls setUpdatedAt, so both time strings stay null and the
	 * numbers stay zero until set.
	 */
	public BookshelfEntityReadingPosition() {}

	@JsonCreator
	public BookshelfEntityReadingPosition(@JsonProperty("chapter_index") int chapterIndex,
	                                      @JsonProperty("page_position_in_book") double pagePositionInBook,
	                                      @JsonProperty("percentage") double percentage,
	                                      @JsonProperty("updated_at") String updatedAt)

	{
		this.chapterIndex = chapterIndex;
		this.pagePositionInBook = pagePositionInBook;
		this.percentage = percentage;
		// Routed through the setter rather than assigned directly so that updatedAtFormatted is
		// derived here too; assigning the field alone would leave the formatted value null.
		setUpdatedAt(ValnotraUtils.getStringClone(updatedAt));
	}

	/**
	 * There is no setter for the chapter index, so it is fixed once built, while page position and
	 * percentage can change later.
	 */
	private int chapterIndex;
	private double pagePositionInBook;
	private double percentage;
	private String updatedAt;
	/**
	 * Written only by setUpdatedAt, from parseZuluToDate applied to the stored updatedAt.
	 */
	private String updatedAtFormatted;

	public int getChapterIndex()
	{
		return chapterIndex;
	}

    public void setPagePositionInBook(double pagePositionInBook) {
        this.pagePositionInBook = pagePositionInBook;
    }

	public double getPagePositionInBook()
	{
		return pagePositionInBook;
	}

	public double getPercentage()
	{
		return percentage;
	}

	public void setPercentage(double percentage)
	{
		this.percentage = percentage;
	}

    public String getUpdatedAt()
    {
        return updatedAt;
    }

	public void setUpdatedAt(String updatedAt)
	{
		this.updatedAt = ValnotraUtils.getStringClone(updatedAt);
		updatedAtFormatted = ValnotraUtils.parseZuluToDate(this.updatedAt);
	}

	public String getUpdatedAtFormatted()
	{
		return updatedAtFormatted;
	}

	@Override
	public String toString()
	{
		StringBuilder tmpStringBuilder = new StringBuilder("Chapter Index: ");
		tmpStringBuilder.append(chapterIndex);
		tmpStringBuilder.append("; Page position in book: ");
		tmpStringBuilder.append(pagePositionInBook);
		tmpStringBuilder.append("; Percentage: ");
		tmpStringBuilder.append(percentage);
		tmpStringBuilder.append("; Updated At: ");
		tmpStringBuilder.append(updatedAt);
		return new String(tmpStringBuilder.toString());
	}
}
