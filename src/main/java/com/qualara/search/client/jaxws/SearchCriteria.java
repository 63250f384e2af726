package com.qualara.search.client.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.search.client.SearchFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Encapsulates the arguments for use when creating an initial search related to the Search service. Instances of this class are used by the
 * {@link SearchClient} class when calling the {@link SearchClient#doSearch(SearchCriteria)} method.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Acme\r\n\r\nAcme SPSS Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Acme Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Acme Corp.\r\n\r\n")
public class SearchCriteria {

    /**
     * Default page size of 100 rows; the setter accepts any value without checking it.
     */
    private int perPageSize = 100;
    /**
     * Holds field names in insertion order; duplicates are kept.
     */
    private List<String> returnFields = new ArrayList<String>();
    private List<SearchTerms> terms = new ArrayList<SearchTerms>();
    /**
     * Starts non-null, but setFilter may replace it with null, which the request builder skips.
     */
    private SearchFilter filter = new SearchFilter();

    public int getPerPageSize() {
        return perPageSize;
    }

    public void setPerPageSize(int perPageSize) {
        this.perPageSize = perPageSize;
    }

    /**
     * Adds fields to the list of fields that should be returned by the search.
     *
     * @param fields
     *            a list (vararg) of {@link RepositoryField} constants
     */
    public void addReturnFields(RepositoryField... fields) {
        // A null element makes getFieldName throw NullPointerException partway through, leaving
        // the earlier fields already added.
        for (RepositoryField field : fields)
            returnFields.add(field.getFieldName());
    }

    /**
     * Adds fields (as strings) to the list of fields that should be returned by the search.
     *
     * @param fieldNames
     *            a list (vararg) of fields
     */
    public void addReturnFields(String... fieldNames) {
        for (String name : fieldNames)
            returnFields.add(name);
    }

    /**
     * Adds return fields using a zero-based index.
     *
     * @param index
     *            the index within the list where the field should be added
     * @param fieldName
     *            the field to add
     */
    public void addReturnField(int index, String fieldName) {
        // Throws IndexOutOfBoundsException when index is negative or greater than the current
        // size; an index equal to the size appends.
        returnFields.add(index, fieldName);
    }

    public void addReturnField(int index, RepositoryField field) {
        addReturnField(index, field.getFieldName());
    }

    /**
     * Returns the collection of fields that will be requested.
     */
    public List<String> getReturnFields() {
        // A read-only view, so later additions show through it, but callers cannot change the
        // list.
        return Collections.unmodifiableList(returnFields);
    }

    /**
     * Converts a known field name to a {@link RepositoryField} type. Returns <code>null</code> if a matching type cannot be found.
     *
     * @param fieldName
     *            the field name to examine
     */
    public RepositoryField toRepositoryField(String fieldName) {
        return RepositoryField.getRepositoryField(fieldName);
    }

    /**
     * Returns a reference to the {@link SearchFilter} instance used to define filtering options.
     */
    public SearchFilter getFilter() {
        return filter;
    }

    /**
     * Associates a search filter with this SearchCriteria instance.
     *
     * @param filter
     *            the filter to associate
     */
    public void setFilter(SearchFilter filter) {
        this.filter = filter;
    }
    
    /**
     * Adds a search term to the collection of <code>SearchTerms</code> that will be applied when the search is executed.
     * The specified SearchTerms cannot be null.
     * 
     */
    public void addSearchTerm(SearchTerms term) {
      Validate.notNull(term);
      
      terms.add(term);
    }
    
    /**
     * Adds a set of <code>SearchTerms</code> to the collection of search terms that will be
     * applied when the search is executed. The specified collection cannot be null, but it's
     * ok for it to be empty.
     *
     */
    public void addSearchTerms(Collection<SearchTerms> terms) {
      Validate.notNull(terms);
      
      // Entries are added as they are, so null elements inside the collection are not rejected
      // here.
      this.terms.addAll(terms);
    }
    
    /**
     * Removes the specified search term from the collection of terms that were previously added using the
     * <code>addSearchTerm()</code> method.
     */
    public void removeSearchTerm(SearchTerms term) {
      Validate.notNull(term);
      
      // Removes only the first equal term, by equals().
      this.terms.remove(term);
    }
    
    /**
     * Returns the search terms that have been added using the <code>addSearchTerm()</code> or <code>addSearchTerms()</code> methods.
     */
    public Collection<SearchTerms> getSearchTerms() {
      return Collections.unmodifiableCollection(terms);
    }
    
}
