/*
 * Extends the search criteria with a match type, a boolean restrict flag, a list of extra filters
 * and an optional date range. SearchClientExt.doSearchExt recognises this type and builds its
 * request through SearchCriteriaUtilsExt.
 */
package com.qualara.search.client;

import com.qualara.repository.Copyright;
import com.qualara.search.schema.DateRangeFilter;
import com.qualara.search.schema.types.MatchByType;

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
public class SearchCriteriaExt
		extends
			SearchCriteria {

	public SearchCriteriaExt() {

	}

	public void setMatchByType( final MatchByType matchByType) {
		mMatchByType = matchByType;
	}

	public MatchByType getMatchByType() {
		return mMatchByType;
	}

	public void setRetrictSearchSelected( final boolean restrict) {
		bRetrictSearchSelected = restrict;
	}

	public boolean getRetrictSearchSelected() {
		return bRetrictSearchSelected;
	}

	/**
	 * Filters go into a list separate from the single filter inherited from SearchCriteria. Null
	 * is rejected and duplicates are kept.
	 */
	public void addSearchFilter( final SearchFilter searchFilter) {
		Validate.notNull( searchFilter);
		filters.add( searchFilter);
	}

	public void removeSearchFilter( final SearchFilter searchFilter) {
		Validate.notNull( searchFilter);

		// Removes the first equal filter only.
		filters.remove( searchFilter);
	}

	public Collection<SearchFilter> getSearchFilters() {
		// Returns a read-only view of the live list.
		return Collections.unmodifiableCollection( filters);
	}

	public DateRangeFilter getDateRangeFilter() {
		return this.dateRangeFilter;
	}

	public void setDateRangeFilter( final DateRangeFilter dateFilter) {
		this.dateRangeFilter = dateFilter;
	}

	// ~ Fields ///////////
	private MatchByType mMatchByType = MatchByType.ALLTERMS;

	private boolean bRetrictSearchSelected = false;

	private List<SearchFilter> filters = new ArrayList<SearchFilter>();

	private DateRangeFilter dateRangeFilter = null;
}
