package com.qualara.search.client.jaxws;

import com.qualara.pager.schema.jaxb.Cell;
import com.qualara.pager.schema.jaxb.ColumnType;
import com.qualara.pager.schema.jaxb.PageResult;
import com.qualara.pager.schema.jaxb.Row;
import com.qualara.pager.schema.jaxb.Value;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.jaxws.AbstractServer;
import com.qualara.repository.client.application.jaxws.RepositoryConnection;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;
import com.qualara.search.client.RepositorySearchException;
import com.qualara.search.schema.jaxb.PageRequest;
import com.qualara.search.schema.jaxb.SearchRequest;
import com.qualara.search.ws.jaxws.Search;
import com.qualara.search.ws.jaxws.SearchService;
import com.qualara.util.jaxws.JaxwsClientHelper;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.ws.BindingProvider;

import org.apache.commons.lang.Validate;

/**
 * Provides an API for interacting with the Search service.
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Acme\r\n\r\nAcme SPSS Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Acme Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Acme Corp.\r\n\r\n")
public class SearchClient extends AbstractServer {

    /**
     * Path appended to the connection's base URL to reach the Search endpoint.
     */
    private static final String SEARCH_ENDPOINT = "/search-ws/services/Search";
    /**
     * Created lazily by getSearchService and then reused for every later page request.
     */
    private volatile Search searchService;

    // Debugging support
    private static final boolean DEBUG = false;

    public SearchClient(RepositoryConnectionDescriptor descriptor) throws RepositoryServerConnectionFailedException {
        super(descriptor);

        // Fails at construction, so an instance never exists with an unusable descriptor.
        if (!RepositoryConnection.isValidDescriptor(getRepositoryConnectionDescriptor()))
            throw new RepositoryServerConnectionFailedException();
    }
    
    /**
     * Every failure, including a bad criteria object rejected by Validate, is wrapped in
     * RepositorySearchException, so callers see one exception type.
     */
    public PagedResults doSearch(SearchCriteria criteria) throws RepositorySearchException {

        try {
            // Create the search request
            SearchRequest request = SearchCriteriaUtils.createInitialSearchRequest(criteria);

            // Get the first page of results
            PageResult pageResult = getSearchService().search25(request);

            // Wrap the PagedResult in a convenient class that provides access to search results (delegates to SearchResult)
            // This class also provides a convenient way to retrieve additional pages of data
            PagedResultsImpl pagedResults = new PagedResultsImpl(pageResult, this);
            return pagedResults;
        } catch (Exception re) {
            throw new RepositorySearchException("A repository error was encountered while attempting to conduct the search.", re);
        }
    }

    Search getSearchService() throws RepositorySearchException {
        // Lazy initialization without synchronization; two threads calling at once may each build
        // a port, and the last assignment wins.
        if (searchService == null) {
            try {
                SearchService locator = new SearchService();
                Search port = locator.getSearch();

                // Set the service endpoint address
                JaxwsClientHelper.setEndpointAddress((BindingProvider) port, getSearchServiceURL().toString());

                // Set the user name and password credentials
                setCredentials(port);
                searchService = port;
            } catch (MalformedURLException murle) {
                throw new RepositorySearchException("Malformed URL encountered while attempting to connect to the Search service.", murle);
            }
        }
        return searchService;
    }

    public RepositoryConnectionDescriptor getConnectionDescriptor() {
        return getRepositoryConnectionDescriptor();
    }

    /**
     * Fetches another page and pushes it into the existing results object; the request is built
     * from the columns of the page currently held.
     */
    void loadResults(PagedResultsImpl results, int forPage) throws RepositorySearchException {
        SearchRequest req = createSearchRequest(results, forPage);

        PageResult result = null;

        try {
            result = getSearchService().search25(req);
        } catch (Exception re) {
            throw new RepositorySearchException("An error was encountered while searching the repository.", re);
        }

        results.updateResults(result);
    }

    /**
     * Creates a valid search request (for retrieving later page of search results) based on the data
     * found in the specified PagedResults instance.
     *
     * @param results
     *            the results used to create the search request
     * @param forPage
     *            the page number that is being requested
     */
    static SearchRequest createSearchRequest(PagedResults results, int forPage) {
        // Throws IllegalArgumentException when results is null.
        Validate.notNull(results);

        SearchRequest request = new SearchRequest();
        request.setPageSize(results.getPerPageSize());

        // Iterate returned columns and add the field names to the request
        for (Column col : results.getCurrentDataPage().getColumns().getColumns())
            request.getReturnField().add(col.getFieldName());

        // Make sure we add in the child columns as well
        if (results.getCurrentDataPage().getColumns().getChildColumnRow() != null) {
            // Child columns are appended after the top-level columns, so returned field order is
            // parent fields first, then child fields.
            for (Column col : results.getCurrentDataPage().getColumns().getChildColumnRow().getColumns())
                request.getReturnField().add(col.getFieldName());
        }

        // Create a page request and add it to the request
        PageRequest pr = new PageRequest();
        request.setPageRequest(pr);
        // The client key ties this request to the server-side search that produced the first page,
        // so no initial search is sent again.
        pr.setSearchKey(results.getClientKey());
        pr.setPageNumber(forPage);

        return request;
    }


    /**
     * Throws MalformedURLException when the descriptor cannot form a valid URL.
     */
    URL getSearchServiceURL() throws MalformedURLException {
        return getConnectionURL(SEARCH_ENDPOINT);
    }

    // Methods for creating implementation for the interfaces in this package

    public static ColumnRow createColumnRow(PageResult result) {
        return new ColumnRowImpl(result);
    }

    public static Column createColumn(ColumnType columnType) {
        return new ColumnImpl(columnType);
    }

    public static DataValue createDataValue(Value value) {
        return new DataValueImpl(value);
    }

    public static DataCell createDataCell(Cell cell) {
        return new DataCellImpl(cell);
    }

    public static DataRow createDataRow(Row row, ColumnRow columns) {
        return new DataRowImpl(row, columns);
    }

    public static DataPage createDataPage(PageResult result) {
        return new DataPageImpl(result);
    }

}
