/*
 * Declares the same three reporting calls as the Axis interface, but for a JAX-WS client, with
 * lists in place of arrays and annotations that fix the XML names. Each call is wrapped in request
 * and response elements named after the operation in the remote namespace. Parameters and results
 * are elements of the reporting namespace, except for the two strings of the cascading call.
 */
package com.qualara.reporting.ws.jaxws;

import com.qualara.reporting.schema.jaxb.DataSourceLogin;
import com.qualara.reporting.schema.jaxb.LocationType;
import com.qualara.reporting.schema.jaxb.ReportMetadata;
import com.qualara.reporting.schema.jaxb.ValueDescription;
import com.qualara.reporting.schema.jaxb.VariableName;
import com.qualara.reporting.schema.jaxb.VariableValue;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The reporting service port: what a report needs, and the values its prompts offer.
 */
@WebService(name = "Reporting", targetNamespace = "http://xml.qualara.com/reporting/wsdl")
public interface Reporting {

    /**
     * The data source logins go out as one DataSourceLogin element per list item, and the answer
     * is read from a single ReportMetadata element.
     */
    @WebMethod
    @WebResult(name = "ReportMetadata", targetNamespace = "http://xml.qualara.com/reporting")
    @RequestWrapper(localName = "getSelectedReportMetadata", targetNamespace = "http://xml.qualara.com/reporting/remote")
    @ResponseWrapper(localName = "getSelectedReportMetadataResponse", targetNamespace = "http://xml.qualara.com/reporting/remote")
    ReportMetadata getSelectedReportMetadata(
        @WebParam(name = "Location", targetNamespace = "http://xml.qualara.com/reporting")
        LocationType location,
        @WebParam(name = "DataSourceLogin", targetNamespace = "http://xml.qualara.com/reporting")
        List<DataSourceLogin> dataSourceLogins);

    /**
     * Each requested name becomes its own VariableName element in the request, and the answer is
     * read from repeated VariableValue elements into the returned list.
     */
    @WebMethod
    @WebResult(name = "VariableValue", targetNamespace = "http://xml.qualara.com/reporting")
    @RequestWrapper(localName = "retrievePromptValues", targetNamespace = "http://xml.qualara.com/reporting/remote")
    @ResponseWrapper(localName = "retrievePromptValuesResponse", targetNamespace = "http://xml.qualara.com/reporting/remote")
    List<VariableValue> retrievePromptValues(
        @WebParam(name = "Location", targetNamespace = "http://xml.qualara.com/reporting")
        LocationType location,
        @WebParam(name = "VariableName", targetNamespace = "http://xml.qualara.com/reporting")
        List<VariableName> variableNames,
        @WebParam(name = "DataSourceLogin", targetNamespace = "http://xml.qualara.com/reporting")
        List<DataSourceLogin> dataSourceLogins);

    /**
     * Unlike the other parameters, variableName and parameterValue have an empty namespace, so
     * they are written as unqualified elements. Each string in parameterValues becomes its own
     * parameterValue element, and the result is read from repeated ValueDescription elements.
     */
    @WebMethod
    @WebResult(name = "ValueDescription", targetNamespace = "http://xml.qualara.com/reporting")
    @RequestWrapper(localName = "retrieveCascadingPromptValues", targetNamespace = "http://xml.qualara.com/reporting/remote")
    @ResponseWrapper(localName = "retrieveCascadingPromptValuesResponse", targetNamespace = "http://xml.qualara.com/reporting/remote")
    List<ValueDescription> retrieveCascadingPromptValues(
        @WebParam(name = "Location", targetNamespace = "http://xml.qualara.com/reporting")
        LocationType location,
        @WebParam(name = "variableName", targetNamespace = "")
        String variableName,
        @WebParam(name = "parameterValue", targetNamespace = "")
        List<String> parameterValues,
        @WebParam(name = "DataSourceLogin", targetNamespace = "http://xml.qualara.com/reporting")
        List<DataSourceLogin> dataSourceLogins);
}
