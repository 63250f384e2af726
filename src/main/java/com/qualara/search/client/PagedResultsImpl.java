/*
 * Holds one page of search results plus paging state, and pages through the set by asking its
 * SearchClient for another page. updateResults copies every derived value from a PageResult. The
 * constructors call it first, and SearchClient.loadResults calls it again after each fetch, so one
 * instance is updated in place rather than replaced. Without a client, the load methods fail.
 */
package com.qualara.search.client;

import com.qualara.repository.Copyright;
import com.qualara.search.schema.pager.PageResult;

import org.apache.commons.lang.Validate;

/**
 * 
 * Search API
 * 
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
class PagedResultsImpl
		implements
			PagedResults {

	PagedResultsImpl( final PageResult result) {
		this( result, null);
	}

	PagedResultsImpl( final PageResult result, final SearchClient search) {
		this.search = search;
		updateResults( result);
	}

	void updateResults( final PageResult result) {

		currentDataPage = SearchClient.createDataPage( result);
		pages = result.getNavigator().getPageCount();
		totalResults = result.getHitCount();
		perPageSize = result.getPageSize();
		// Next and previous are available exactly when the navigator carries a non-null link for
		// them.
		hasNext = result.getNavigator().getNext() != null;
		hasPrevious = result.getNavigator().getPrevious() != null;
		clientKey = result.getClientKey();
		this.result = result;
	}

	private PageResult getResult() {
		return result;
	}

	@Override
	public DataPage getCurrentDataPage() {
		return currentDataPage;
	}

	@Override
	public int getCurrentPageNumber() {
		return getCurrentDataPage().getPageNumber();
	}

	@Override
	public int getPages() {
		return pages;
	}

	@Override
	public int getPerPageSize() {
		return perPageSize;
	}

	@Override
	public int getTotalResults() {
		return totalResults;
	}

	@Override
	public boolean hasNext() {
		return hasNext;
	}

	private SearchClient getSearchClient() {
		return search;
	}

	@Override
	public boolean hasPrevious() {
		return hasPrevious;
	}

	private void validateLoadCapable() throws RepositorySearchException {

		Validate.notNull( getSearchClient(),
				"The search service may not be null.");
	}

	@Override
	public void loadNext() throws RepositorySearchException {
		validateLoadCapable();
		if ( !hasNext()) {
			throw new IllegalStateException(
					"There are no more results to load, can not load next.");
		}
		// Current page numbers are one-based and load indexes are zero-based, so passing the
		// current number asks for the following page: on page 3, index 3 loads page 4.
		getSearchClient().loadResults( this, getCurrentPageNumber());

	}

	@Override
	public void loadPage( final int pageIndex)
			throws RepositorySearchException, IndexOutOfBoundsException {
		// Asking for the page already shown returns at once, before the bounds and client checks.
		// Valid indexes run from 0 to getPages() minus 1.
		if ( pageIndex + 1 == getCurrentPageNumber()) {
			return;
		}

		if ( pageIndex >= getPages() || pageIndex < 0 ) {
			throw new IndexOutOfBoundsException( "PageIndex " + pageIndex
					+ " should fall between 0 and " + getPages());
		}

		validateLoadCapable();
		getSearchClient().loadResults( this, pageIndex);

	}

	@Override
	public void loadPrevious() throws RepositorySearchException {
		validateLoadCapable();
		if ( !hasPrevious()) {
			throw new IllegalStateException(
					"There are no prior results to load, can not load previous.");
		}
		// Subtracting 2 converts the one-based current number into the zero-based index of the
		// page before it: on page 3, index 1 loads page 2.
		getSearchClient().loadResults( this, getCurrentPageNumber() - 2);

	}

	@Override
	public String getClientKey() {
		return this.clientKey;
	}

	// ~ Fields /////////

	private PageResult result;

	private DataPage currentDataPage;

	private int pages;
	private int totalResults;
	private int perPageSize;
	boolean hasNext;
	boolean hasPrevious;

	private String clientKey;

	private SearchClient search;

}
