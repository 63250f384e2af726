package com.qualara.search.client.jaxws;

import com.qualara.pager.schema.jaxb.PageResult;
import com.qualara.repository.Copyright;
import com.qualara.repository.client.application.RepositoryServerConnectionFailedException;
import com.qualara.repository.client.application.jaxws.RepositoryConnectionDescriptor;
import com.qualara.search.client.RepositorySearchException;
import com.qualara.search.schema.jaxb.SearchRequest;

/**
 * This is an extension of the already existing SearchClient. The SearchClient maintains a
 * different API signature for search, but this API provides a different one, to make 
 * search accept SearchCriteriaExt criteria.
 *
 */
@Copyright("\r\n\r\nLicensed Materials - Property of Acme\r\n\r\nAcme SPSS Products: Collaboration and Deployment Services\r\n\r\n\u00a9 Copyright Acme Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with Acme Corp.\r\n\r\n")
public class SearchClientExt extends SearchClient {

    /**
     * Fails the same way as SearchClient when the descriptor is invalid.
     */
    public SearchClientExt(RepositoryConnectionDescriptor descriptor) throws RepositoryServerConnectionFailedException {
    	// We pass in the descriptor to the super class that knows how to handle it
        super(descriptor);
    }

    /**
     * Perform a new search. 
     *
     * @param criteria the search parameters, but with an extension class
     * @return the search results
     * @throws RepositorySearchException
     *             if an error occurs during the search, or if the {@link SearchCriteria} object is invalid
     */
    public PagedResults doSearchExt(SearchCriteria criteria) throws RepositorySearchException {
    	// Verify and cast correctly to the extended class
    	if (criteria instanceof SearchCriteriaExt){
    		
	    	try {
	            // Create the search request, using the extended features
	            SearchRequest request = SearchCriteriaUtilsExt.createInitialSearchRequest((SearchCriteriaExt) criteria);
	
	            // Get the first page of results
	            PageResult pageResult = getSearchService().search25(request);
	
	
	            // Wrap the PagedResult in a convenient class that provides access to search results (delegates to SearchResult)
	            // This class also provides a convenient way to retrieve additional pages of data
	            // No changes here since the PagedResultImpl doesn't need to know about the extended class
	            PagedResultsImpl pagedResults = new PagedResultsImpl(pageResult, this);
	            return pagedResults;
	        } catch (Exception re) {
	            // Wraps every failure, including Validate errors from building the request.
	            throw new RepositorySearchException("A repository error was encountered while attempting to conduct the search.", re);
	        }
    	} else {
    		return super.doSearch(criteria);
    	}
    }

    

}
