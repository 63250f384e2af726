/*
 * JAX-WS port of the search service, whose single operation takes a search request and answers one
 * page of results.
 */
package com.qualara.search.ws.jaxws;

import com.qualara.pager.schema.jaxb.PageResult;
import com.qualara.search.schema.jaxb.SearchRequest;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The repository search service port: runs a search request and answers one page of its results.
 */
@WebService(name = "Search", targetNamespace = "http://xml.qualara.com/search/wsdl")
public interface Search {

    /**
     * The wrappers sit in the remote namespace that the Axis stub also uses for search25, while
     * the parameter and result elements keep their own schema namespaces. Changing any of these
     * changes the messages on the wire.
     */
    @WebMethod
    @WebResult(name = "PageResult", targetNamespace = "http://www.qualara.com/pes/pager")
    @RequestWrapper(localName = "search25", targetNamespace = "http://xml.qualara.com/search/remote")
    @ResponseWrapper(localName = "search25Response", targetNamespace = "http://xml.qualara.com/search/remote")
    PageResult search25(
        @WebParam(name = "SearchRequest", targetNamespace = "http://xml.qualara.com/search")
        SearchRequest searchRequest);
}
