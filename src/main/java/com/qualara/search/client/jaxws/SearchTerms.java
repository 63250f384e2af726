package com.qualara.search.client.jaxws;

import com.qualara.repository.Copyright;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * Manages search field name along with the binded keywords for the particular field <br>
 * <i>To use the {@link RepositoryField}s, use the versions of the constructors
 * that accept {@link RepositoryField}.</i>
 *
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class SearchTerms
{

	/**
	 * Keywords are kept in a HashSet, so duplicates collapse and iteration order is unspecified;
	 * query builders that walk them inherit that order.
	 */
	private Set<String> keyword = new HashSet<String>();

	private String field;

	private static final String[] EMPTY = new String[] {};

	/**
	 * SearchTerms constructor comment.
	 *
	 * @param field
	 * @param keywords
	 */
	public SearchTerms(String field, String[] keywords)
	{
		// Throws on a null or empty field or a null array; null elements inside the array are
		// still added.
		Validate.notEmpty(field);
		Validate.notNull(keywords);
		this.field = field;
		for (String word : keywords)
		{
			keyword.add(word);
		}
	}

	/**
	 * SearchTerms constructor comment.
	 *
	 * @param field
	 * @param keywords
	 */
	public SearchTerms(RepositoryField field, String... keywords)
	{
		this(field.getFieldName(), keywords);
	}

	/**
	 * SearchTerms constructor comment.
	 *
	 * @param field
	 */
	public SearchTerms(String field)
	{
		this(field, EMPTY);
	}

	/**
	 * SearchTerms constructor comment.
	 *
	 * @param field
	 */
	public SearchTerms(RepositoryField field)
	{
		this(field, EMPTY);
	}

	/**
	 * Adds a keyword to the search term
	 *
	 * @param keywords
	 */
	public void addKeyword(String... keywords)
	{
		// Throws on a null or zero-length array, unlike the constructor, which accepts an empty
		// array.
		Validate.notEmpty(keywords);
		for (String word : keywords)
		{
			keyword.add(word);
		}
	}

	/**
	 * Gets the field attribute of SearchTerms
	 *
	 * @return
	 */
	public String getField()
	{
		return field;
	}

	/**
	 * Sets the field
	 *
	 * @param field
	 */
	public void setField(String field)
	{
		this.field = field;
	}

	/**
	 * Attempts to remove matching the keyword from the search terms bound to
	 * the field (per-field keywords are stored internally by a Set).
	 *
	 * @param keyword
	 * @return true if successful, false otherwise
	 */
	public boolean removeKeyword(String keyword)
	{
		return this.keyword.remove(keyword);
	}

	/**
	 * Gets the keywords attribute of SearchTerms
	 *
	 * @return that collection of the bounded keywords
	 */
	public Collection<String> getKeywords()
	{
		// The returned view is read-only but live, so later additions show through it.
		return Collections.unmodifiableCollection(keyword);
	}

	/**
	 * Clears the stored keywords and returns the current keywords.
	 * @return
	 */
	public Set<String> clearKeywords()
	{
		// The old set is handed to the caller and replaced rather than cleared, so earlier
		// getKeywords views keep the old keywords.
		Set<String> toReturn = keyword;
		keyword = new HashSet<String>();
		return toReturn;
	}

	/**
	 * Produce a repository field which matches the specified string.
	 * @param fieldName the field name
	 * @return the repository field that matches, or null if no match
	 * @see RepositoryField#getRepositoryField(String)
	 */
	public RepositoryField toRepositoryField(String fieldName)
	{
		return RepositoryField.getRepositoryField(fieldName);
	}

	public RepositoryField getRepositoryField()
	{
		return RepositoryField.getRepositoryField(getField());
	}

	/**
	 * Sets the field to the given repository field.
	 * @param repositoryField non-null
	 */
	public void setRepositoryField(RepositoryField repositoryField)
	{
		setField(repositoryField.getFieldName());
	}
}
