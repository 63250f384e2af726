package com.qualara.search.client.jaxws;

import com.qualara.search.client.RepositorySearchException;

/**
 * This class wraps up the REST page results with some additional metadata to
 * help with paging through results. This will be a fully formed object with
 * it's {@link DataPage}s ready for navigating.
 * 
 */
public interface PagedResults {
    /**
     * Gets the REST entity id for this data page. This will be used with the
     * REST path. It is good to hold onto this key where this information is
     * valuable.
     * 
     * @return the {@link String} mapping to the client object id on the server.
     *         This is the last known key - that is, it's the one on the server
     *         the last time the number of hits was updated in
     *         {@link #getTotalResults()}.
     */
    public String getClientKey();

    /**
     * This is the number of results returned from executing the search request.
     * 
     * @return the number of results found in the search.
     */
    public int getTotalResults();

    /**
     * Gets the number of items being pulled back for each paginated section.
     * 
     * @return {@code int} of per page maximum.
     */
    public int getPerPageSize();

    /**
     * Gets the number of pages for this object.
     * 
     * @return the number of pages.
     */
    public int getPages();
    
    /**
     * Gets the current page number this PagedResults object is displaying results for.
     * 
     * @return the page number of the current data page.
     */
    public int getCurrentPageNumber();

    /**
     * This tells the object if there is another set of values to navigate to at
     * {@link #loadNext()}.
     * 
     * @return indicator if {@link #loadNext()} is a valid operation or not; a
     *         {@code true} value indicates it is.
     */
    public boolean hasNext();

    /**
     * Indicates if there is data on a prior page to be able to call {@link #loadPrevious()}.
     * 
     * @return a boolean value that if true indicates that there is another page before (that with index - 1) to the current page - and therefore
     * this is a valid operation.
     */
    public boolean hasPrevious();

    /**
     * Gets the current data page that is loaded. This holds the columns of the current data
     * set as well as the data rows for the data loaded on the current page.
     * 
     * @return the current {@link DataPage} loaded for this {@link PagedResults} object.
     */
    public DataPage getCurrentDataPage();

    /**
     * Loads the next set of results. This will update the current page with the
     * {@link ColumnRow}/{@link DataPage} data of the next page.
     * <p>
     * If you wish to check for there being a next page you can call
     * {@link #hasNext()}.
     * </p>
     * 
     * @throws RepositorySearchException
     *             if a network, or some other loading exception, occurs that
     *             prevents the results from being created.
     * @throws IllegalStateException
     *             if there is no subsequent data page to retrieve.
     */
    public void loadNext() throws RepositorySearchException;

    /**
     * Loads the previous results for this search request.
     * 
     * @exception IllegalStateException
     *                if there is no prior data page to retrieve.
     */
    public void loadPrevious() throws RepositorySearchException;

    /**
     * Loads a specific page of data. If the page requested is the same as the
     * currently displaying page then the method should be a pass through
     * operation (i.e. nothing should be done, since the current position is the
     * correct page).
     * 
     * @param pageIndex
     *            the page number to load data for. This dictates a zero based
     *            paging number - page one is zero and page two is index one and
     *            so on until page X == pages and the index is pages - 1.
     * @throws RepositorySearchException
     *             thrown if the data page could not be pulled from the server
     *             for the specified page. So if this is thrown then the user
     *             should NOT go away thinking the data page was successfully retrieved.
     * @throws IndexOutOfBoundsException
     *             thrown if the pageIndex is less then zero or greater then or equal to {@link #getPages()}.
     */
    public void loadPage(int pageIndex) throws RepositorySearchException, IndexOutOfBoundsException;
}
