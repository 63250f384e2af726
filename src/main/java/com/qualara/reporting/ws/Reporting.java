/*
 * Declares the remote calls of the Axis reporting client, each taking the report's location and
 * its data source logins. getSelectedReportMetadata describes the report, and the other two fetch
 * prompt values, either for many variables by name or for one cascading variable given the values
 * already chosen.
 */
package com.qualara.reporting.ws;

import com.qualara.reporting.ws.schema.DataSourceLogin;
import com.qualara.reporting.ws.schema.LocationType;
import com.qualara.reporting.ws.schema.ReportMetadata;
import com.qualara.reporting.ws.schema.ValueDescription;
import com.qualara.reporting.ws.schema.VariableName;
import com.qualara.reporting.ws.schema.VariableValue;

import java.rmi.RemoteException;

/**
 * The reporting service: what a report needs, and the values its prompts offer.
 */
public interface Reporting extends java.rmi.Remote {

    ReportMetadata getSelectedReportMetadata(LocationType location, DataSourceLogin[] dataSourceLogins) throws RemoteException;

    VariableValue[] retrievePromptValues(LocationType location, VariableName[] variableNames, DataSourceLogin[] dataSourceLogins) throws RemoteException;

    ValueDescription[] retrieveCascadingPromptValues(LocationType location, String variableName, String[] parameterValues, DataSourceLogin[] dataSourceLogins) throws RemoteException;
}
