/*
 * Mutable holder for what a search asks for: the page size, the ordered list of fields to return,
 * the search terms and a filter. The list getters hand out read-only views of the live lists, so
 * later additions show through them.
 */
package com.qualara.search.client;

import com.qualara.repository.Copyright;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * 
 * Search API
 * 
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class SearchCriteria {

	public SearchCriteria() {

	}

	/**
	 * Returns the page size value.
	 * 
	 * @return the page size value
	 */
	public int getPerPageSize() {
		return perPageSize;
	}

	/**
	 * Sets the per page size to be used during the search. The default size is
	 * set to 100.
	 * 
	 * @param perPageSize
	 */
	public void setPerPageSize( final int perPageSize) {
		this.perPageSize = perPageSize;
	}

	/**
	 * Field names are appended in call order and duplicates are kept. A null element throws
	 * NullPointerException on getFieldName.
	 */
	public void addReturnFields( final RepositoryField... fields) {
		for ( RepositoryField field : fields ) {
			returnFields.add( field.getFieldName());
		}
	}

	public void addReturnFields( final String... fieldNames) {
		for ( String name : fieldNames ) {
			returnFields.add( name);
		}
	}

	/**
	 * The index must lie between 0 and the current list size, or ArrayList throws
	 * IndexOutOfBoundsException; index 0 puts the field first.
	 */
	public void addReturnField( final int index, final String fieldName) {
		returnFields.add( index, fieldName);
	}

	public void addReturnField( final int index, final RepositoryField field) {
		addReturnField( index, field.getFieldName());
	}

	public List<String> getReturnFields() {
		return Collections.unmodifiableList( returnFields);
	}

	/**
	 * Returns null for names that match no RepositoryField.
	 */
	public RepositoryField toRepositoryField( final String fieldName) {
		return RepositoryField.getRepositoryField( fieldName);
	}

	/**
	 * Returns the current search filter.
	 * 
	 * @see SearchFilter
	 * @see #setFilter(SearchFilter)
	 */
	public SearchFilter getFilter() {
		return filter;
	}

	/**
	 * Sets a {@link SearchFilter} on the criteria
	 * 
	 * @param filter
	 */
	public void setFilter( final SearchFilter filter) {
		this.filter = filter;
	}

	public void addSearchTerm( final SearchTerms term) {
		Validate.notNull( term);

		terms.add( term);
	}

	/**
	 * Only the collection itself is checked for null; its elements are added as they are.
	 */
	public void addSearchTerms( final Collection<SearchTerms> terms) {
		Validate.notNull( terms);

		this.terms.addAll( terms);
	}

	public void removeSearchTerm( final SearchTerms term) {
		Validate.notNull( term);

		// Removes only the first equal term, and returns quietly if none matches.
		terms.remove( term);

	}

	public Collection<SearchTerms> getSearchTerms() {
		return Collections.unmodifiableCollection( terms);
	}

	// ~ Fields ///////////
	private int perPageSize = 100;

	private List<String> returnFields = new ArrayList<String>();

	private List<SearchTerms> terms = new ArrayList<SearchTerms>();

	/**
	 * Starts with a fresh filter rather than null, though setFilter accepts null.
	 */
	private SearchFilter filter = new SearchFilter();

}
