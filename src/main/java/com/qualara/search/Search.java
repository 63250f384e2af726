package com.qualara.search;

import com.qualara.search.schema.SearchRequest;
import com.qualara.search.schema.pager.PageResult;

/**
 * The repository search service: runs a search request and answers one page of its results.
 */
public interface Search extends java.rmi.Remote {

    /**
     * Remote call, so any transport failure comes back as RemoteException.
     */
    PageResult search25(SearchRequest searchRequest) throws java.rmi.RemoteException;
}
