/*
 * Adds a search entry point that accepts the extended criteria. SearchCriteriaExt is turned into a
 * request by SearchCriteriaUtilsExt and sent the same way as a plain search, and the results are
 * tied to this client for paging.
 */
package com.qualara.search.client;

import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryConnectionDescriptor;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.search.schema.SearchRequest;
import com.qualara.search.schema.pager.PageResult;

import java.rmi.RemoteException;

/**
 *
 * Search API
 *
 */
@Deprecated
@Copyright("\r\n\r\nLicensed Materials - Property of Example Corp.\r\n\r\nExample Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Example Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Example Corp.\r\n\r\n")
public class SearchClientExt
		extends
			SearchClient {

	public SearchClientExt( final RepositoryConnectionDescriptor descriptor)
			throws RepositoryServerConnectionFailedException {
		super( descriptor);
	}

	public PagedResults doSearchExt( final SearchCriteria criteria)
			throws RepositorySearchException {

		// Any other criteria, including null, is handed unchanged to the inherited doSearch, so
		// callers can use this method for both kinds.
		if ( criteria instanceof SearchCriteriaExt ) {
			try {

				SearchRequest request = SearchCriteriaUtilsExt
						.createInitialSearchRequest(
								(SearchCriteriaExt)criteria);
				PageResult pageResult = getSearchService().search25( request);
				PagedResultsImpl pagedResults = new PagedResultsImpl(
						pageResult, this);
				return pagedResults;
			}
			catch ( RemoteException re ) {
				// Remote failures are wrapped the same way as in doSearch.
				throw new RepositorySearchException(
						"A repository error was encountered while attempting to conduct the search.",
						re);
			}
		}
		else {
			return super.doSearch( criteria);
		}
	}

}
