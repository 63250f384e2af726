/*
 * Client for the repository search web service. It checks the connection descriptor, runs an
 * initial search built from SearchCriteria, and fetches later pages for a PagedResultsImpl that
 * keeps a reference back to it. The service stub is created on first use and cached. Page fetches
 * send only the earlier result's client key, the page number, the page size and the return fields,
 * and the reply is written into the existing results object. The static factory methods wrap
 * schema objects in the client's data types.
 */
package com.qualara.search.client;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.AbstractServer;
import com.qualara.repository.client.application.RepositoryConnection;
import com.qualara.repository.client.application.RepositoryConnectionDescriptor;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.search.Search;
import com.qualara.search.schema.PageRequest;
import com.qualara.search.schema.SearchRequest;
import com.qualara.search.schema.SearchRequestChoice;
import com.qualara.search.schema.pager.Cell;
import com.qualara.search.schema.pager.ColumnType;
import com.qualara.search.schema.pager.PageResult;
import com.qualara.search.schema.pager.Row;
import com.qualara.search.schema.pager.Value;
import com.qualara.search.ws.axis.SearchServiceLocator;

import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

import org.apache.commons.lang.Validate;

/**
 * 
 * Search API
 * 
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class SearchClient
		extends
			AbstractServer {

	public SearchClient( final RepositoryConnectionDescriptor descriptor)
			throws RepositoryServerConnectionFailedException {
		super( descriptor);
		// A descriptor that RepositoryConnection rejects stops construction, so every client holds
		// one that passed this check.
		if ( !RepositoryConnection
				.isValidDescriptor( getRepositoryConnectionDescriptor())) {
			throw new RepositoryServerConnectionFailedException();
		}
	}

	public PagedResults doSearch( final SearchCriteria criteria)
			throws RepositorySearchException {

		try {

			SearchRequest request = SearchCriteriaUtils
					.createInitialSearchRequest( criteria);
			PageResult pageResult = getSearchService().search25( request);
			// Passing this lets the results object call loadResults for further pages.
			PagedResultsImpl pagedResults = new PagedResultsImpl( pageResult,
					this);
			return pagedResults;
		}
		catch ( RemoteException re ) {
			throw new RepositorySearchException(
					"A repository error was encountered while attempting to conduct the search.",
					re);
		}

	}

	/**
	 * Lazy initialization of the search service.
	 */
	Search getSearchService() throws RepositorySearchException {
		// Credentials are set on the stub before it is stored, and the field is volatile, so a
		// thread that sees the cached stub sees it configured. A failed setup stores nothing, and
		// the next call tries again.
		if ( searchService == null ) {
			try {
				SearchServiceLocator searchServiceLocator = new SearchServiceLocator();
				Search search = searchServiceLocator
						.getSearch( getSearchServiceURL());
				this.setCredentials( search);
				searchService = search;
			}
			catch ( MalformedURLException murle ) {
				throw new RepositorySearchException(
						"Malformed URL encountered while attempting to connect to the Search service.",
						murle);
			}
			catch ( ServiceException se ) {
				throw new RepositorySearchException(
						"A ServiceException was encountered while attempting to connect to the Search service.",
						se);
			}
		}
		return searchService;
	}

	/**
	 * Returns the descriptor.
	 * 
	 * @return the descriptor
	 */
	public RepositoryConnectionDescriptor getConnectionDescriptor() {
		return getRepositoryConnectionDescriptor();
	}

	void loadResults( final PagedResultsImpl results, final int forPage)
			throws RepositorySearchException {

		// If the remote call fails, updateResults is never reached and the results object keeps
		// its current page.
		SearchRequest req = createSearchRequest( results, forPage);
		PageResult result = null;
		try {
			result = getSearchService().search25( req);
		}
		catch ( RemoteException re ) {

			throw new RepositorySearchException(
					"An error was encountered while searching the repository.",
					re);

		}
		results.updateResults( result);

	}

	static SearchRequest createSearchRequest( final PagedResults results,
			final int forPage) {
		Validate.notNull( results);

		SearchRequest request = new SearchRequest();

		request.setPageSize( results.getPerPageSize());

		// The return fields repeat the current page's columns, parent columns first and then child
		// columns when a child column row exists, so the request asks for the same fields as the
		// page being shown.
		for ( Column col : results.getCurrentDataPage().getColumns()
				.getColumns()) {
			request.addReturnField( col.getFieldName());
		}

		if ( results.getCurrentDataPage().getColumns()
				.getChildColumnRow() != null ) {
			for ( Column col : results.getCurrentDataPage().getColumns()
					.getChildColumnRow().getColumns()) {
				request.addReturnField( col.getFieldName());
			}

		}

		SearchRequestChoice src = new SearchRequestChoice();
		request.setSearchRequestChoice( src);

		PageRequest pr = new PageRequest();
		src.setPageRequest( pr);
		// The client key from the earlier result takes the place of the original criteria. forPage
		// is the zero-based index worked out by PagedResultsImpl.
		pr.setSearchKey( results.getClientKey());
		pr.setPageNumber( forPage);

		return request;
	}

	URL getSearchServiceURL() throws MalformedURLException {
		return getConnectionURL( SEARCH_ENDPOINT);
	}

	public static ColumnRow createColumnRow( final PageResult result) {
		return new ColumnRowImpl( result);
	}

	public static Column createColumn( final ColumnType columnType) {
		return new ColumnImpl( columnType);
	}

	public static DataValue createDataValue( final Value value) {
		return new DataValueImpl( value);
	}

	public static DataCell createDataCell( final Cell cell) {
		return new DataCellImpl( cell);
	}

	public static DataRow createDataRow( final Row row,
			final ColumnRow columns) {
		// DataRowImpl recurses into child rows, so this builds the whole row tree.
		return new DataRowImpl( row, columns);
	}

	public static DataPage createDataPage( final PageResult result) {
		return new DataPageImpl( result);
	}

	// ~ Fields ///////////

	private volatile Search searchService;

	private static final String SEARCH_ENDPOINT = "/search-ws/services/Search";

	private static final boolean DEBUG = false;

}
