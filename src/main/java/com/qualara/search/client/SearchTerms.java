package com.qualara.search.client;

import com.qualara.repository.Copyright;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.Validate;

/**
 * The {@link SearchTerms} is the primary class for a search request. This class
 * manages the field that the search will include in it's query wrapped up with
 * the keywords that user wants to search on for that particular field.
 * 
 * @see SearchFilter
 */
@Copyright(value = "\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
@Deprecated
public class SearchTerms {
    private Set<String> keyword;
    private String field;

    /**
     * Shared zero-length array that lets the field-only constructors start with no keywords
     * without allocating.
     */
    private static final String[] EMPTY = new String[0];

    /**
     * Creates a new instance.
     * 
     * @param field
     *            the name of the field to query on for this
     *            {@linkplain SearchTerms}.
     * @param keywords
     *            the keyword(s) to search for in the field specified for this
     *            {@linkplain SearchTerms}.
     */
    public SearchTerms(String field, String[] keywords) {
        super();

        // The field must be non-null and non-empty; a null or empty name throws
        // IllegalArgumentException.
        Validate.notEmpty(field);
        // Only null is rejected, so an empty keyword array is allowed and gives a terms object
        // with a field but no keywords.
        Validate.notNull(keywords);

        // A set, so repeated keywords collapse to one entry.
        this.keyword = new HashSet<String>();
        this.field = field;

        for (String word : keywords) {
            keyword.add(word);
        }
    }

    /**
     * Creates a new instance.
     * 
     * @param field
     *            the {@link RepositoryField} to query on for this
     *            {@linkplain SearchTerms}.
     * @param keywords
     *            the keyword(s) to search for in the field specified for this
     *            {@linkplain SearchTerms}.
     */
    public SearchTerms(RepositoryField field, String... keywords) {
        // A null RepositoryField throws NullPointerException here, before the String constructor
        // can validate anything.
        this(field.getFieldName(), keywords);
    }

    /**
     * Creates a new instance.
     * 
     * @param field
     *            the field to query on for this {@linkplain SearchTerms}.
     * @see #SearchTerms(String, String[])
     */
    public SearchTerms(String field) {
        // Empty keywords pass the notNull check, unlike addKeyword which rejects an empty array.
        this(field, EMPTY);
    }

    /**
     * Creates a new instance.
     * 
     * @param field
     *            the {@link RepositoryField} to query on for this
     *            {@linkplain SearchTerms}.
     * @see #SearchTerms(String, String[])
     */
    public SearchTerms(RepositoryField field) {
        this(field, EMPTY);
    }

    /**
     * Adds a one or more keywords to the keywords specified in the constructor.
     * 
     * @param keywords
     *            the additional keywords to add to the {@linkplain SearchTerms}
     *            .
     */
    public void addKeyword(String... keywords) {
        // At least one keyword is required; an empty or null varargs array throws
        // IllegalArgumentException.
        Validate.notEmpty(keywords);
        for (String word : keywords) {
            keyword.add(word);
        }
    }

    /**
     * Gets the field for this {@link SearchTerms}.
     * 
     * @return a {@link String} representing the field this {@code SearchTerms}
     *         will execute the search on.
     */
    public String getField() {
        return field;
    }

    /**
     * Allows for the changing of the field this {@code SearchTerms} will run
     * against.
     * 
     * @param field
     *            the name of the field that will have the keywords on this
     *            {@link SearchTerms} being queried on.
     */
    public void setField(String field) {
        // Unlike the constructor, this does not validate, so a null or empty field can be set
        // here.
        this.field = field;
    }

    /**
     * Removes a keyword if it has been set to {@code SearchTerms}. There reason
     * a boolean is returned from this method is to provide a push back to the
     * caller, and it indicates if the keyword specified was in the
     * {@link SearchTerms} already and then removed.
     * 
     * @param keyword
     *            the {@link String} value to remove from the
     *            {@link SearchTerms}.
     * @return boolean indicating if the specified keyword was removed. If the
     *         keyword to delete did not exist, then this boolean will be false,
     *         otherwise it will be true.
     */
    public boolean removeKeyword(String keyword) {
        return this.keyword.remove(keyword);
    }

    /**
     * Gives back an unmodifiable view of the {@link String}s this
     * {@link SearchTerms} will search based on.
     * 
     * @return {@code Collection<String>} of the keywords supported in this
     *         {@link SearchTerms}.
     */
    public Collection<String> getKeywords() {
        // Read-only live view; after clearKeywords it keeps showing the old set.
        return Collections.unmodifiableCollection(keyword);
    }

    /**
     * Clears the keywords from this {@link SearchTerms} meaning that the
     * {@link SearchTerms} keeps a field but has no terms to search on.
     * 
     * @return {@code Set<String>} - the list of search terms (key words) that
     *         were removed from this {@link SearchTerms} object.
     */
    public Set<String> clearKeywords() {
        // The old set is returned whole and replaced, so the caller owns it and later changes to
        // this object are not reflected in it.
        Set<String> toReturn = this.keyword;
        this.keyword = new HashSet<String>();

        return toReturn;
    }

    /**
     * Converts the given field name to a {@link RepositoryField}.
     * 
     * @param fieldName
     *            the name of the field to convert.
     * @return the {@link RepositoryField} for the given field name.
     */
    public RepositoryField toRepositoryField(String fieldName) {
        return RepositoryField.getRepositoryField(fieldName);
    }

    /**
     * Gets the {@link RepositoryField} value of this {@linkplain SearchTerms}.
     * This wraps up and returns the value provided by {@link #getField()} as a
     * {@link RepositoryField}.
     * 
     * @return the {@link RepositoryField} this {@linkplain SearchTerms} will
     *         run the search on.
     * @see #getField()
     */
    public RepositoryField getRepositoryField() {
        // The stored field name is converted on each call; nothing here caches the result.
        return RepositoryField.getRepositoryField(getField());
    }

    /**
     * Sets the field {@code RepositoryField} for this {@linkplain SearchTerms}.
     * 
     * @param repositoryField
     *            the field to set to for this searchTerms.
     * @throws NullPointerException
     *             thrown if the provided {@link RepositoryField} is null.
     */
    public void setRepositoryField(RepositoryField repositoryField) {
        setField(repositoryField.getFieldName());
    }
}
