package com.qualara.search.client;

/**
 * Search API.
 * 
 */
@Deprecated
public interface PagedResults {

	/**
	 * Returns clientKey associated to this result set.
	 * 
	 * @return the client key
	 */
	public String getClientKey();

	/**
	 * Returns the total results.
	 * 
	 * @return the total results
	 */
	public int getTotalResults();

	/**
	 * Returns the total number of results per page
	 * 
	 * @return the total number of results per page
	 */
	public int getPerPageSize();

	/**
	 * Returns the total number of pages.
	 * 
	 * @return the total number of pages
	 */
	public int getPages();

	/**
	 * Returns the current page number.
	 * 
	 * @return the current page number
	 */
	public int getCurrentPageNumber();

	/**
	 * Tests to see if there are more pages after this one.
	 * 
	 * @return true if there is another page after this one otherwise false
	 */
	public boolean hasNext();

	/**
	 * Tests to see if there are more pages prior to this one.
	 * 
	 * @return true if the previous page is available otherwise false
	 */
	public boolean hasPrevious();

	/**
	 * Returns the current data page of results based on the columns.
	 * 
	 * @return the current data page
	 */
	public DataPage getCurrentDataPage();

	/**
	 * Loads the next results.
	 */
	public void loadNext() throws RepositorySearchException;

	/**
	 * Loads the previous result.
	 */
	public void loadPrevious() throws RepositorySearchException;

	/**
	 * Loads the requested page results.
	 * 
	 * @param pageIndex the zero-based index of the page to load
	 */
	public void loadPage( final int pageIndex)
			throws RepositorySearchException, IndexOutOfBoundsException;

}
