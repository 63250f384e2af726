package com.qualara.search.client.jaxws;

import com.qualara.pager.schema.jaxb.PageResult;
import com.qualara.repository.Copyright;
import com.qualara.search.client.RepositorySearchException;

import org.apache.commons.lang.Validate;

/**
 * This is an internal implementation class of {@link PagedResults}, built from
 * a {@link PageResult} loaded from the server.
 * <p>
 * {@link PagedResultsImpl} is not thread safe.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
class PagedResultsImpl implements PagedResults {
    private PageResult result;
    private DataPage currentDataPage;

    private int pages;
    private int totalResults;
    private int perPageSize;

    /**
     * Package-visible flags copied from the navigator's next and previous links on each update.
     */
    boolean hasNext;
    boolean hasPrevious;

    private String clientKey;

    private SearchClient search;

    PagedResultsImpl(PageResult result) {
        this(result, null);
    }

    /**
     * With a null client the object can be read but any load call throws IllegalArgumentException.
     */
    PagedResultsImpl(PageResult result, SearchClient search) {
        super();

        this.search = search;

        updateResults(result);
    }

    /**
     * Called again by the client on each page load to swap in every field; this object holds only
     * the latest page.
     */
    void updateResults(PageResult result) {
        // Build page and column row data.
        this.currentDataPage = SearchClient.createDataPage(result);
        // Page count is the number of navigator page entries, not derived from hit count and page
        // size.
        this.pages = result.getNavigator().getPage().size();
        this.totalResults = result.getHitCount();
        this.perPageSize = result.getPageSize();

        this.hasNext = result.getNavigator().getNext() != null;
        this.hasPrevious = result.getNavigator().getPrevious() != null;

        this.clientKey = result.getClientKey();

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
        // One-based, so the first page reports 1; this is why the load methods shift by one.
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

    /**
     * Validates the object can be loaded by the search service, or throws an
     * {@link IllegalArgumentException} otherwise.
     * 
     * @throws RepositorySearchException
     *             declared for loading failures.
     */
    private void validateLoadCapable() throws RepositorySearchException {
        Validate.notNull(getSearchClient(), "The search service may not be null.");
    }

    @Override
    public void loadNext() throws RepositorySearchException {
        validateLoadCapable();

        if(!hasNext()) {
            throw new IllegalStateException("There are no more results to load, can not load next.");
        }

        // The current page number is one based, so it is the zero based index of the next page.
        getSearchClient().loadResults(this, getCurrentPageNumber());
    }

    @Override
    public void loadPage(int pageIndex) throws RepositorySearchException, IndexOutOfBoundsException {
        // Converts the zero-based index to a page number: index 2 matches current page 3, which
        // returns with no load.
        if(pageIndex+1 == getCurrentPageNumber()) {
            // If the page index is equal to the current page number then drop out no-oping the operation.
            return;
        } else if(pageIndex >= getPages() || pageIndex < 0) {
            // Test index is less then the number of possible pages.
            throw new IndexOutOfBoundsException(new StringBuilder("PageIndex ").append(pageIndex).append(" should fall between 0 and ").append(getPages()).toString());
        }
        
        validateLoadCapable();
        getSearchClient().loadResults(this, pageIndex);
    }

    @Override
    public void loadPrevious() throws RepositorySearchException {
        validateLoadCapable();

        if(!hasPrevious()) {
            throw new IllegalStateException("There are no prior results to load, can not load previous.");
        }

        // Current page number minus two is the previous page's zero-based index: on page 3 this
        // loads index 1, which is page 2.
        getSearchClient().loadResults(this, getCurrentPageNumber() - 2);
    }

    @Override
    public String getClientKey() {
        return clientKey;
    }

}
