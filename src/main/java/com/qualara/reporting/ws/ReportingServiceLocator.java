/*
 * Builds the Axis stub for the Reporting port at an address the caller gives, with this locator as
 * the stub's service.
 */
package com.qualara.reporting.ws;

import java.net.URL;

import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Service;

/**
 * Axis client locator for the Reporting port at a given address.
 */
public class ReportingServiceLocator extends Service {

    public Reporting getReporting(URL portAddress) throws ServiceException {
        try {
            ReportingSoapBindingStub _stub = new ReportingSoapBindingStub(portAddress, this);
            _stub.setPortName("Reporting");
            return _stub;
        }
        catch (AxisFault fault) {
            // A fault from the stub constructor is dropped here, so callers get null instead of an
            // exception and must check for it.
            return null;
        }
    }
}
