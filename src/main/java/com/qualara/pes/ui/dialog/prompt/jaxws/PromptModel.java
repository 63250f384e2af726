package com.qualara.pes.ui.dialog.prompt.jaxws;

import com.qualara.pes.VizRepositoryCredentials;
import com.qualara.pes.ui.dialog.prompt.ModelChangeEvent;
import com.qualara.pes.ui.dialog.prompt.ModelChangeListener;
import com.qualara.pes.util.ReportPromptParameters;
import com.qualara.reporting.schema.jaxb.Credential;
import com.qualara.reporting.schema.jaxb.DataSet;
import com.qualara.reporting.schema.jaxb.DataSource;
import com.qualara.reporting.schema.jaxb.DataSourceLogin;
import com.qualara.reporting.schema.jaxb.LocationType;
import com.qualara.reporting.schema.jaxb.ReportMetadata;
import com.qualara.reporting.schema.jaxb.UriLocation;
import com.qualara.reporting.schema.jaxb.ValueDescription;
import com.qualara.reporting.schema.jaxb.VariableGroupType;
import com.qualara.reporting.schema.jaxb.VariableValue;
import com.qualara.reporting.ws.jaxws.Reporting;
import com.qualara.repository.Copyright;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

@Copyright("\r\n\r\nLicensed Materials - Property of IBM\r\n\r\nIBM SPSS Products: Collaboration and Deployment Services\r\n\r\n© Copyright IBM Corp. 2000, 2016\r\n\r\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP\r\nSchedule Contract with IBM Corp.\r\n\r\n")
public class PromptModel {

    /** reporting service */
    private Reporting reporting;
    /** name of the data set used to query the database */
    private String dataSetName;
    /** credentials used to log into the database. */
    private VizRepositoryCredentials credentials;
    /** URI used to locate the report. */
    private String uriString;
    /** reports metadata, used to locate the data source. */
    private ReportMetadata metaData;
    /** groups of variables */
    private List<Group> groups = new LinkedList<Group>();

    private List<ModelChangeListener> modelChangeListeners =
            new LinkedList<ModelChangeListener>();

    private class MyDynamicPromptUpdater implements DynamicPromptUpdater {
        public List<ValueDescription> getCascadingPrompts(Variable dependentVariable) throws Exception {
            Group dependentGroup = findGroup(dependentVariable);
            return PromptModel.this.getCascadingPrompts(dependentGroup) ;
        }
        public List<ValueDescription> getDynamicPrompts(Variable dependentVariable) throws Exception {
            List<ValueDescription> values = null;
            // Only variables whose value type is "dynamic" query the service; any other type
            // returns null.
            if ( "dynamic".equals(dependentVariable.getValueType()) ) {
                // get the corresponding variable values and return the
                // list of values for the first in the list.
                List<VariableValue> variableValues = PromptModel.this.getDynamicValues(dependentVariable);
                if ( variableValues != null && !variableValues.isEmpty() ) {
                    // A single variable name is sent, so only the first entry of the reply is
                    // used.
                    values = variableValues.get(0).getValues();
                }
            }
            return values;
        }

        /**
         * The variable is matched by reference, not by equals. If it belongs to more than one
         * group, the last one wins; if it belongs to none, the result is null.
         */
        private Group findGroup (Variable  dependentVariable) {
            // linear search through the groups for the specified dependentVariable
            // to find the group it belongs to.
            Group find = null;
            for ( Group group : PromptModel.this.groups ) {
                for ( Variable variable : group.getVariables() ) {
                    if ( variable == dependentVariable ) {
                        find = group;
                    }
                }
            }
            return find;
        }
    }

    public PromptModel(Reporting reporting, String dataSetName, VizRepositoryCredentials credentials, String uriString, ReportMetadata metaData, List<VariableGroupType> groups) {

        this.reporting = reporting;
        this.dataSetName = dataSetName;
        this.credentials = credentials;
        this.uriString = uriString;
        this.metaData = metaData;
        MyDynamicPromptUpdater updater = new MyDynamicPromptUpdater();
        for ( VariableGroupType prompt : groups ) {
            Group group = new Group(prompt,updater);
            // Each group's change events are passed on as one model-level value change, which the
            // dialog uses to update its OK button.
            group.addModelChangeListener(new ModelChangeListener() {
				public void modelChanged(ModelChangeEvent evt) {
					fireModelChanged();
				}
            });
            this.groups.add(group);
        }
    }

    public List<Group> getGroups() {
        return groups;
    }

    /**
     * True for a model with no groups or no variables; otherwise the first variable that is not
     * ready makes it false.
     */
    public boolean okToProceed() {
        for ( Group group : groups ) {
            for ( Variable variable : group.getVariables() ) {
                if ( !variable.okToProceed() ) {
                    return false;
                }
            }
        }
        return true;
    }


    public void addModelChangeListener(ModelChangeListener modelChangeListener) {
        modelChangeListeners.add(modelChangeListener);
    }

    private void fireModelChanged() {
        for ( ModelChangeListener modelChangeListener : modelChangeListeners ) {
            modelChangeListener.modelChanged(ModelChangeEvent.VALUE_CHANGE);
        }
    }

    public List<VariableValue> getDynamicValues(Variable reportVar) throws Exception {
        return reporting.retrievePromptValues(getLocationType(), 
        		    Collections.singletonList(reportVar.getVariableName()),
        		    getDataSourceLogins(dataSetName));
    }

    public List<ValueDescription> getCascadingPrompts(Group group) throws Exception {
        return reporting.retrieveCascadingPromptValues(getLocationType(), 
        		group.getName(), 
        		group.getValues(), 
        		getDataSourceLogins(dataSetName));
    }

    /**
     * Returns credentials for the specified data set name.
     * @param dataSetName data set name whose credentials are being sought.
     * @return a single login for the data source of the data set name specified.
     */
    private List<DataSourceLogin> getDataSourceLogins(String dataSetName) throws Exception {

        DataSet dataSet = getDataSet(dataSetName);
        // getDataSet returns null when no data set has this name, and this line then throws a
        // NullPointerException.
        DataSource dataSource = dataSet.getDataSource();
        DataSourceLogin credentialsHolder = new DataSourceLogin();
        credentialsHolder.setDataSource(dataSource);
        if ( dataSource.isIsCredentialRequired() == true ) {
            // look up the stored credentials for this data source
            VizRepositoryCredentials repCreds = credentials;
            String key = makeDataSourceKey(uriString, dataSource);
            Credential credential = new Credential();
            credential.setUsername(repCreds.getNameFor(key));
            credential.setPassword(repCreds.getPasswordFor(key));
            credentialsHolder.setCredential(credential);
        } else {
            Credential credential = new Credential();
            // When no credentials are required, fixed placeholder values are sent and the stored
            // credentials are not looked up.
            credential.setUsername("bogusUser");
            credential.setPassword("bogusId");
            credentialsHolder.setCredential(credential);
        }
        return Collections.singletonList(credentialsHolder);
    }

	private String makeDataSourceKey(String baseURI, DataSource dataSource) {
        // the key is the trimmed base URI + the name of the data source.
        String trimmedBaseURI = (baseURI.toLowerCase().trim()).substring(9);
        StringBuffer creds = new StringBuffer((trimmedBaseURI.substring( 0, ( trimmedBaseURI.length() - 9 ) ) )).append(dataSource.getName());
        return creds.toString();
    }

    /**
     * Locate the DataSet information stored in the Reports Meta data.
     * @param dataSetName DataSet name that will yield the name of the DataSource used by this DataSet.
     * @return DataSet information associated with the DataSet name specified.
     */
    private DataSet getDataSet(String dataSetName) {
        ReportMetadata reportMetaData = metaData;

        List<DataSet> dsets = reportMetaData.getDataSets();
        for ( DataSet dset : dsets ) {
            // The first data set whose name matches exactly, with case counted, is returned.
            if ( dset.getName().equals(dataSetName) ) {
                return dset;
            }
        }
        return null;
    }
    private LocationType getLocationType() {
        // the report is located by its URI
        UriLocation uri = new UriLocation();
        uri.setUri(uriString);
        return uri;
    }

    public ReportPromptParameters getReportPromptParameters() {
        ReportPromptParameters rpParams = new ReportPromptParameters();
        for ( Group group : groups ) {
            for ( Variable variable : group.getVariables() ) {
                // Parameters are added in group order, then variable order, using each variable's
                // formatted value.
                rpParams.addPrompt(variable.getVariableName().getName(),variable.getFormattedValue());
            }
        }
        return rpParams;
    }
}
