/*
 * Implements the Reporting calls over Axis by forwarding each one to the inherited invoke with the
 * operation name, its arguments and the class the result should have. No method keeps state of its
 * own; the endpoint and service come in through the constructor.
 */
package com.qualara.reporting.ws;

import com.qualara.reporting.ws.schema.DataSourceLogin;
import com.qualara.reporting.ws.schema.LocationType;
import com.qualara.reporting.ws.schema.ReportMetadata;
import com.qualara.reporting.ws.schema.ValueDescription;
import com.qualara.reporting.ws.schema.VariableName;
import com.qualara.reporting.ws.schema.VariableValue;
import com.qualara.security.ws.axis.AbstractSoapBindingStub;

import java.net.URL;
import java.rmi.RemoteException;

import org.apache.axis.AxisFault;

/**
 * Axis stub of the Reporting port.
 */
public class ReportingSoapBindingStub extends AbstractSoapBindingStub implements Reporting {

    public ReportingSoapBindingStub(URL endpointURL, javax.xml.rpc.Service service) throws AxisFault {
        // The namespace given here is the same remote namespace the JAX-WS interface uses for its
        // request and response wrappers.
        super(endpointURL, service, "http://xml.qualara.com/reporting/remote");
    }

    public ReportMetadata getSelectedReportMetadata(LocationType location, DataSourceLogin[] dataSourceLogins) throws RemoteException {
        // The arguments go in the order the interface declares them, and the cast holds only if
        // invoke returns an instance of the class passed to it.
        return (ReportMetadata) invoke("getSelectedReportMetadata", new Object[] { location, dataSourceLogins }, ReportMetadata.class);
    }

    public VariableValue[] retrievePromptValues(LocationType location, VariableName[] variableNames, DataSourceLogin[] dataSourceLogins) throws RemoteException {
        return (VariableValue[]) invoke("retrievePromptValues", new Object[] { location, variableNames, dataSourceLogins }, VariableValue[].class);
    }

    public ValueDescription[] retrieveCascadingPromptValues(LocationType location, String variableName, String[] parameterValues, DataSourceLogin[] dataSourceLogins) throws RemoteException {
        return (ValueDescription[]) invoke("retrieveCascadingPromptValues", new Object[] { location, variableName, parameterValues, dataSourceLogins }, ValueDescription[].class);
    }
}
