/*
 * Builds a Search stub bound to a caller-given address that creates its calls from this Axis
 * service.
 */
package com.qualara.search.ws.axis;

import com.qualara.search.Search;

import java.net.URL;

import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Service;

/**
 * Axis client locator for the Search port at a given address.
 */
public class SearchServiceLocator extends Service {

    public Search getSearch(URL portAddress) throws ServiceException {
        try {
            SearchSoapBindingStub _stub = new SearchSoapBindingStub(portAddress, this);
            _stub.setPortName("Search");
            return _stub;
        }
        catch (AxisFault fault) {
            // If Axis throws an AxisFault while building the stub, the method returns null, so
            // callers must check the result.
            return null;
        }
    }
}
