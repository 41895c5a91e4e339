/*
 * Models the facet lists in a bookshelf response, categories and tags with their book counts, as
 * objects Jackson builds through @JsonCreator constructors. Apart from the isChecked flag on each
 * entry, the nested types expose their data only through getters. That flag is not a creator
 * parameter and starts false, so a selection list can mark entries in place. Each class ignores
 * unknown JSON keys.
 */
package com.valnotra.android.reader.model.response.bookshelf;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BookshelfFacetsEntity implements Serializable
{
	@JsonCreator
	public BookshelfFacetsEntity(@JsonProperty("categories") FacetCategory[] categories,
								 @JsonProperty("tags") FacetTag[] tags)

	{
		this.categories = categories;
		this.tags = tags;
	}

	/**
	 * These fields are package-private rather than private. The getters hand out these same array
	 * instances, so a flag changed on an element is seen through every holder of the entity.
	 */
	FacetCategory[] categories;
	FacetTag[] tags;

	public FacetCategory[] getCategories()
	{
		return this.categories;
	}

	public FacetTag[] getTags()
	{
		return this.tags;
	}

	/**
	 * One category facet: the category's id, name, term, subject strings, book count and a string
	 * array of children, all taken as given from JSON.
	 */
	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class FacetCategory implements Serializable
	{
		@JsonCreator
		public FacetCategory(@JsonProperty("id") int id,
							 @JsonProperty("name") String name,
							 @JsonProperty("term") String term,
							 @JsonProperty("dc_subjects") String dc_subjects,
							 @JsonProperty("lcc_subjects") String lcc_subjects,
							 @JsonProperty("books_count") int books_count,
							 @JsonProperty("children") String[] children)
		{
			this.name = name;
			this.id = id;
			this.term = term;
			this.dc_subjects = dc_subjects;
			this.lcc_subjects = lcc_subjects;
			this.books_count = books_count;
			this.children = children;
		}

		private int id;
		private String name;
		private String term;
		private String dc_subjects;
		private String lcc_subjects;
		private int books_count;
		private String[] children;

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

		public int getBooks_count()
		{
			return books_count;
		}

		public String[] getChildren()
		{
			return this.children;
		}

		//helper for a select
		private boolean isChecked = false;

		/**
		 * The constructor takes no value for this flag, so a freshly decoded category stays
		 * unchecked until this is called.
		 */
		public void setIsChecked(boolean isChecked)
		{
			this.isChecked = isChecked;
		}

		public boolean isChecked()
		{
			return this.isChecked;
		}
	}

	@JsonIgnoreProperties(ignoreUnknown = true)
	public static class FacetTag implements Serializable
	{
		/**
		 * One tag facet: only a name and a book count come from JSON.
		 */
		@JsonCreator
		public FacetTag(@JsonProperty("name") String name, @JsonProperty("books_count") int books_count)
		{
			this.name = name;
			this.books_count = books_count;
		}

		private String name;
		private int books_count;

		public String getName()
		{
			return name;
		}

		public int getBooks_count()
		{
			return books_count;
		}

		/**
		 * Same selection flag as on FacetCategory, starting false and changed only through
		 * setIsChecked.
		 */
		private boolean isChecked = false;

		public boolean isChecked()
		{
			return this.isChecked;
		}

		public void setIsChecked(boolean isChecked)
		{
			this.isChecked = isChecked;
		}
	}

}
