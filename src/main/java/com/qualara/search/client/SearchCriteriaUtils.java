package com.qualara.search.client;

import com.qualara.pes.util.RepositoryFileType;
import com.qualara.repository.Copyright;
import com.qualara.search.schema.FieldFilter;
import com.qualara.search.schema.Filter;
import com.qualara.search.schema.InitialSearch;
import com.qualara.search.schema.InitialSearchChoice;
import com.qualara.search.schema.QueryItem;
import com.qualara.search.schema.SearchRequest;
import com.qualara.search.schema.SearchRequestChoice;
import com.qualara.search.schema.Structured;
import com.qualara.search.schema.types.MatchByType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Builds search schema requests from a SearchCriteria; every method is static and each call makes
 * fresh schema objects.
 */
@Deprecated
@Copyright(value = "\r\n\r\nLicensed Materials - Property of Northwind\r\n\r\nNorthwind Products: Collaboration and Deployment Services\r\n\r\n© Copyright Northwind Ltd. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Northwind Ltd.\r\n\r\n")
class SearchCriteriaUtils {

	/**
	 * Create an initial search request for a given search criteria.
	 * 
	 * @param searchCriteria
	 *            The given search criteria.
	 * @return The initial search request.
	 */
	public static SearchRequest createInitialSearchRequest(SearchCriteria searchCriteria) {

		// A null criteria or an empty return-field collection fails here with
		// IllegalArgumentException before any request object is built.
		Validate.notNull(searchCriteria);
		Validate.notEmpty(searchCriteria.getReturnFields());

		SearchRequest searchRequest = new SearchRequest();
		SearchRequestChoice searchRequestChoice = new SearchRequestChoice();
		InitialSearch initialSearch = new InitialSearch();
		InitialSearchChoice initialSearchChoice = new InitialSearchChoice();
		Structured structured = new Structured();

		// The file types of the filter become mime type field filters; a label filter is added
		// beside them only when both the filter and its label are non-null.
		if (searchCriteria.getFilter() != null) {
			initialSearch.setFilter(createFilter(searchCriteria.getFilter()));
		}
		if (searchCriteria.getFilter() != null && searchCriteria.getFilter().getLabel() != null) {
			Filter filter = initialSearch.getFilter() != null ? initialSearch.getFilter() : new Filter();
			FieldFilter fieldFilter = new FieldFilter();
			fieldFilter.setFieldName(RepositoryField.LABEL.getFieldName());
			fieldFilter.setValue(searchCriteria.getFilter().getLabel());
			filter.addFieldFilter(fieldFilter);
			initialSearch.setFilter(filter);
		}

		// The request object tree is wired top-down: request, choice, initial search, initial
		// choice, structured.
		searchRequest.setPageSize(searchCriteria.getPerPageSize());
		searchRequest.setReturnField(searchCriteria.getReturnFields().toArray(new String[0]));
		searchRequest.setSearchRequestChoice(searchRequestChoice);
		searchRequestChoice.setInitialSearch(initialSearch);
		initialSearch.setInitialSearchChoice(initialSearchChoice);
		initialSearchChoice.setStructured(structured);
		// Each keyword of each term becomes its own ALLTERMS query item on the structured part.
		for (QueryItem item : createQueryItems(searchCriteria.getSearchTerms())) {
			structured.addQueryItem(item);

		}
		return searchRequest;
	}

	/**
	 * Create query items for a given collection of search terms.
	 * 
	 * @param searchTerms
	 *            The given collection of search terms.
	 * @return The collection of query items.
	 */
	public static Collection<QueryItem> createQueryItems(Collection<SearchTerms> searchTerms) {

		// Every keyword must be non-empty, or createQueryItem throws partway through and no list
		// is returned.
		Validate.notNull(searchTerms);

		List<QueryItem> items = new ArrayList<QueryItem>();
		for (SearchTerms term : searchTerms) {
			for (String keyword : term.getKeywords()) {
				items.add(createQueryItem(keyword, term.getField()));
			}
		}
		return items;
	}

	/**
	 * Returns null, not an empty Filter, when the search filter has no file types.
	 */
	public static Filter createFilter(SearchFilter searchFilter) {
		Validate.notNull(searchFilter);

		if (searchFilter.getFileTypes().size() == 0) {
			return null;
		}

		Filter filter = new Filter();
		// One MIME_TYPE field filter is added per file type, in iteration order; duplicate types
		// give duplicate filters.
		for (RepositoryFileType type : searchFilter.getFileTypes()) {
			FieldFilter fieldFilter = new FieldFilter();
			fieldFilter.setFieldName(RepositoryField.MIME_TYPE.getFieldName());
			fieldFilter.setValue(type.getMimeType());
			filter.addFieldFilter(fieldFilter);

		}

		return filter;
	}

	/**
	 * Create a query item for the given value and field.
	 * 
	 * @param value
	 *            The given value.
	 * @param fieldName
	 *            The given field.
	 * @return The query item.
	 */
	static QueryItem createQueryItem(String value, String fieldName) {

		// Null or empty value or field name throws IllegalArgumentException.
		Validate.notEmpty(value);
		Validate.notEmpty(fieldName);

		QueryItem queryItem = new QueryItem();
		queryItem.setValue(value);
		queryItem.setField(fieldName);
		queryItem.setMatchBy(MatchByType.ALLTERMS);
		return (queryItem);
	}

}
