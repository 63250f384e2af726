/*
 * Sends the search25 operation through the shared Axis call machinery of its base class.
 */
package com.qualara.search.ws.axis;

import com.qualara.search.Search;
import com.qualara.search.schema.SearchRequest;
import com.qualara.search.schema.pager.PageResult;
import com.qualara.security.ws.axis.AbstractSoapBindingStub;

import java.net.URL;

import org.apache.axis.AxisFault;

/**
 * Axis stub of the Search port.
 */
public class SearchSoapBindingStub extends AbstractSoapBindingStub implements Search {

    public SearchSoapBindingStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        // Every operation name this stub sends is qualified with this namespace, the same one the
        // JAX-WS Search port gives its search25 wrappers.
        super(endpointURL, service, "http://xml.qualara.com/search/remote");
    }

    public PageResult search25(SearchRequest searchRequest) throws java.rmi.RemoteException {
        // The base class finds the parameter type from the Search interface's search25 method and
        // maps the request and result beans before the call.
        return (PageResult) invoke("search25", new Object[] { searchRequest }, PageResult.class);
    }
}
