/*
 * Turns a SearchCriteria into the SearchRequest that asks for the first page of a search.
 * createInitialSearchRequest copies the page size and return fields into the request. It builds a
 * filter from the criteria's file types, with one mime type field filter per type, and adds a
 * label field filter when the criteria has a label. Every keyword of every search term becomes one
 * query item inside a Structured block. createFilter, createQueryItems and createQueryItem are the
 * helpers it uses, and each can also be called on its own.
 */
package com.qualara.search.client.jaxws;

import com.qualara.pes.util.RepositoryFileType;
import com.qualara.repository.Copyright;
import com.qualara.search.client.SearchFilter;
import com.qualara.search.schema.jaxb.FieldFilter;
import com.qualara.search.schema.jaxb.Filter;
import com.qualara.search.schema.jaxb.InitialSearch;
import com.qualara.search.schema.jaxb.MatchByType;
import com.qualara.search.schema.jaxb.QueryItem;
import com.qualara.search.schema.jaxb.SearchRequest;
import com.qualara.search.schema.jaxb.Structured;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Provides helper methods related to search.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Acme\r\n\r\nAcme SPSS Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Acme Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Acme Corp.\r\n\r\n")
class SearchCriteriaUtils {

    public static SearchRequest createInitialSearchRequest(SearchCriteria searchCriteria) {
        // Both checks throw IllegalArgumentException, so the criteria must be non-null and must
        // name at least one return field.
        Validate.notNull(searchCriteria);
        Validate.notEmpty(searchCriteria.getReturnFields());

        SearchRequest searchRequest = new SearchRequest();
        InitialSearch initialSearch = new InitialSearch();
        Structured structured = new Structured();

        // Add filtering information
        if (searchCriteria.getFilter() != null) {
            // The file types become mime type field filters; the label is added beside them.
            initialSearch.setFilter(createFilter(searchCriteria.getFilter()));
            // createFilter returns null when there are no file types, so the label may need a new
            // Filter. For example, no file types and a label give a Filter holding only the LABEL
            // field filter, while two file types and a label give three field filters.
            if (searchCriteria.getFilter().getLabel() != null) {
                Filter filter = initialSearch.getFilter() != null ? initialSearch.getFilter() : new Filter();
                FieldFilter fieldFilter = new FieldFilter();
                fieldFilter.setFieldName(RepositoryField.LABEL.getFieldName());
                fieldFilter.setValue(searchCriteria.getFilter().getLabel());
                filter.getFieldFilter().add(fieldFilter);
                initialSearch.setFilter(filter);
            }
        }
        // Add the page size
        searchRequest.setPageSize(searchCriteria.getPerPageSize());

        // Set the fields to return
        searchRequest.getReturnField().clear();
        // getReturnFields is a read-only view, and addAll copies its names into the request in the
        // same order.
        searchRequest.getReturnField().addAll(searchCriteria.getReturnFields());
        // Assemble the actual search request data
        searchRequest.setInitialSearch(initialSearch);
        // The request holds this same structured object, so query items added to it below still
        // end up in the request.
        initialSearch.setStructured(structured);

        // Add search terms
        for (QueryItem item : SearchCriteriaUtils.createQueryItems(searchCriteria.getSearchTerms()))
            structured.getQueryItem().add(item);

        return searchRequest;
    }

    public static Collection<QueryItem> createQueryItems(Collection<SearchTerms> searchTerms) {
      Validate.notNull(searchTerms);

      List<QueryItem> items = new ArrayList<QueryItem>();
      // Each keyword becomes its own item on the term's field: keywords "sales" and "report" on
      // field F give two items, both on F. An empty collection gives an empty list.
      for (SearchTerms term : searchTerms) {
        for (String keyword : term.getKeywords())
          items.add(createQueryItem(keyword, term.getField()));
      }
      return items;
    }
    
    public static Filter createFilter(SearchFilter searchFilter) {
        Validate.notNull(searchFilter);

        // If the SearchFilter does not have any file types specified then
        // no filter is returned.
        if (searchFilter.getFileTypes().size() == 0)
            return null;

        Filter filter = new Filter();

        // Field filters follow the order of the file types.
        for (RepositoryFileType type : searchFilter.getFileTypes()) {
            FieldFilter fieldFilter = new FieldFilter();
            fieldFilter.setFieldName(RepositoryField.MIME_TYPE.getFieldName());
            fieldFilter.setValue(type.getMimeType());
            filter.getFieldFilter().add(fieldFilter);
        }

        return filter;
    }

    static QueryItem createQueryItem(String value, String fieldName) {
        // A null or empty keyword or field name throws IllegalArgumentException, which stops the
        // whole request from being built.
        Validate.notEmpty(value);
        Validate.notEmpty(fieldName);
        
        QueryItem queryItem = new QueryItem();
        queryItem.setValue(value);
        queryItem.setField(fieldName);
        // The match mode is always ALL_TERMS, whatever the criteria asks for.
        queryItem.setMatchBy(MatchByType.ALL_TERMS);
        
        return queryItem;
    }
    
}
