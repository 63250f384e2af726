package com.qualara.search.client.jaxws;

import com.qualara.repository.Copyright;
import com.qualara.search.client.SearchFilter;
import com.qualara.search.schema.jaxb.DateRangeFilter;
import com.qualara.search.schema.jaxb.MatchByType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.Validate;

/**
 * Encapsulates the arguments for use when creating an initial search related to the Search service. Instances of this class are used by the
 * {@link SearchClientExt} class when calling the {@link SearchClientExt#doSearchExt(SearchCriteria)} method.
 * <br/>
 * This is an extension of the already existing SearchCriteria.
 *
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Acme\r\n\r\nAcme SPSS Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Acme Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Acme Corp.\r\n\r\n")
public class SearchCriteriaExt extends SearchCriteria {

	// Both the SearchClient and the SearchClientExt make use of the 
	// API that is in the parent class SearchCriteria.  However,
	// only the SearchClientExt supports the extensions in this subclass.

  // The new fields (in addition to the existing superclass fields) are defined here.
  private MatchByType mMatchByType = MatchByType.ALL_TERMS;
  /**
   * Off by default; only the extended search path can read it.
   */
  private boolean bRetrictSearchSelected = false;
  private List<SearchFilter> filters = new ArrayList<SearchFilter>();
  /**
   * Null means no date range restriction.
   */
  private DateRangeFilter dateRangeFilter = null; 
  
  /**
   * Sets how the terms are to be searched The options are ALL the terms or ANY term
   *
   */
  public void setMatchByType(MatchByType matchByType) {
    // Null is accepted here without checking.
    mMatchByType = matchByType;
  }
  
  /**
   * Returns the MatchByType (all the terms or any term)
   */
  public MatchByType getMatchByType() {
    return mMatchByType;
  }
  
  /**
   * Sets whether or not the search is just on the specified options (rather ignoring the filters)
   * 
   */
  public void setRetrictSearchSelected(boolean restrict) {
    bRetrictSearchSelected = restrict;
  }
  
  /**
   * Returns whether or not the search just be focused on the search terms and options specified (rather
   * than extending that set of filters.
   */
  public boolean getRetrictSearchSelected() {
    return bRetrictSearchSelected;
  }
  /**
   * Adds a content filter to this search criteria
   *
   */
  public void addSearchFilter(SearchFilter searchFilter) {
    // Null filters are rejected, so the list never holds null.
    Validate.notNull(searchFilter);
    
    filters.add(searchFilter);
  }

  /**
   * Removes a content filter from this search criteria
   */
  public void removeSearchFilter(SearchFilter searchFilter) {
    Validate.notNull(searchFilter);
    
    // Removes the first equal filter; no error is raised when it is absent.
    filters.remove(searchFilter);
  }


  /**
   * Returns the content filters that have been added to the search criteria
   */
  public Collection<SearchFilter> getSearchFilters() {
    // A read-only live view of the filter list.
    return Collections.unmodifiableCollection(filters);
  }
  /**
   * Returns the date range filter (can be <code>null</code>)
   *
   */
  public DateRangeFilter getDateRangeFilter() {
    return dateRangeFilter;
  }
  
  /**
   * Sets the date range filter for the search (can be <code>null</code>)
   *
   */
  public void setDateRangeFilter(DateRangeFilter dateFilter) {
    this.dateRangeFilter = dateFilter;
  }
  
}
