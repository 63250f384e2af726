/*
 * Holds the prompt groups for one report, built from the schema's variable groups, and reports
 * whether every variable is ready and what the final parameter values are. Every group gets one
 * shared updater through which its variables ask this model for dynamic or cascading values. Those
 * requests go to the Reporting service with the report's URI as location and a single data source
 * login for the named data set. Value changes in any group are passed on to the model's own
 * listeners, which is how the dialog's OK button stays current.
 */
package com.qualara.pes.ui.dialog.prompt;

import com.qualara.pes.VizRepositoryCredentials;
import com.qualara.pes.util.ReportPromptParameters;
import com.qualara.reporting.ws.Reporting;
import com.qualara.reporting.ws.schema.Credential;
import com.qualara.reporting.ws.schema.DataSet;
import com.qualara.reporting.ws.schema.DataSource;
import com.qualara.reporting.ws.schema.DataSourceLogin;
import com.qualara.reporting.ws.schema.LocationType;
import com.qualara.reporting.ws.schema.ReportMetadata;
import com.qualara.reporting.ws.schema.UriLocation;
import com.qualara.reporting.ws.schema.ValueDescription;
import com.qualara.reporting.ws.schema.VariableGroupType;
import com.qualara.reporting.ws.schema.VariableName;
import com.qualara.reporting.ws.schema.VariableValue;

import java.util.LinkedList;
import java.util.List;

import org.apache.axis.types.URI;

/**
 * The model for a prompt dialog.  The model is initialized with the prompt variable information and uses the
 * {@link Reporting} service to query the Repository for dynamic and cascading prompt values.
 *   
 * @see PromptDialog
 */
@Deprecated
public class PromptModel 
{
    private Reporting reporting;

    private String dataSetName;
    private VizRepositoryCredentials credentials;
    private String uriString;
    private ReportMetadata metaData;
    private List<Group> groups = new LinkedList<Group>();
    private List<ModelChangeListener> modelChangeListeners = new LinkedList<ModelChangeListener>();

    public PromptModel(Reporting reporting, String dataSetName, VizRepositoryCredentials credentials, String uriString, ReportMetadata metaData, VariableGroupType[] groups) 
    {
        this.reporting = reporting;
        this.dataSetName = dataSetName;
        this.credentials = credentials;
        this.uriString = uriString;
        this.metaData = metaData;
        // One updater instance serves every group and reaches back into this model through the
        // inner class.
        DynamicPromptUpdater promptUpdater = new MyDynamicPromptUpdater(); 
        for(VariableGroupType prompt:groups) 
        {
            Group group = new Group( prompt, promptUpdater );
            // Group events are passed on without their contents: listeners always receive the same
            // VALUE_CHANGE event.
            group.addModelChangeListener( new ModelChangeListener() 
                {
                    public void modelChanged( ModelChangeEvent event ) 
                    {
                        fireModelChanged();
                    }
                } );
            this.groups.add(group);
        }

    }

    public List<Group> getGroups() {
        // Returns the model's own list, the one okToProceed and the parameter collection iterate.
        return groups;
    }

    /**
     * True only when every variable in every group accepts its value; a model with no variables
     * returns true.
     */
    public boolean okToProceed() 
    {
        for (Group group : groups) 
        {
            for (Variable variable : group.getVariables()) 
            {
                if (!variable.okToProceed()) 
                {
                    return false;
                }
            }
        }
        return true;
    }

    public void addModelChangeListener(ModelChangeListener modelChangeListener) 
    {
        modelChangeListeners.add( modelChangeListener );
    }

    private void fireModelChanged()
    {
        for ( ModelChangeListener modelChangeListener : modelChangeListeners ) 
        {
            modelChangeListener.modelChanged( ModelChangeEvent.VALUE_CHANGE );
        }
    }
    
    /**
     * Retrieves any dynamic prompt values from Repository for the given variable.
     */
    public VariableValue[] getDynamicValues( Variable reportVar ) throws Exception 
    {
        // The login and location are rebuilt on each call, and the service is queried for this one
        // variable's name.
        DataSourceLogin[] sourceLogins = getDataSourceLogins(dataSetName);
        LocationType locationType = getLocationType(); 
        VariableName[] variableNames = new VariableName[] { reportVar.getVariableName() };
        return reporting.retrievePromptValues( locationType, variableNames, sourceLogins );
    }

    /**
     * Retrieves any cascading prompt values from Repository for the given group.
     */
    public ValueDescription[] getCascadingPrompts( Group info ) throws Exception 
    {
        DataSourceLogin[] sourceLogins = getDataSourceLogins( dataSetName );
        LocationType locationType = getLocationType();
        // The group's name is sent as the variable name and its values as the parameter names of
        // the cascading query.
        String variableName = info.getName();
        String[] parameterNames = info.getValues();
        return reporting.retrieveCascadingPromptValues( locationType, variableName, parameterNames, sourceLogins );
    }

    /**
     * Builds one login for the named data set's data source, taking user name and password from
     * the stored credentials under a key made from the URI and the data source name.
     */
    private DataSourceLogin[] getDataSourceLogins(String dataSetName) throws Exception 
    {
        DataSet dataSet = getDataSet( dataSetName );
        DataSource dataSource = dataSet.getDataSource();
        DataSourceLogin dataSourceLogin = new DataSourceLogin();
        dataSourceLogin.setDataSource( dataSource );
        if ( dataSource.isIsCredentialRequired() ) 
        {
            VizRepositoryCredentials credentials = this.credentials;
            String dataSourceKey = makeDataSourceKey(uriString, dataSource );
            String userName = credentials.getNameFor( dataSourceKey );
            String password = credentials.getPasswordFor( dataSourceKey );	
            dataSourceLogin.setCredential( new Credential( userName, password ) );
        }
        else 
        {
            // Sources that need no credentials still get a fixed credential pair, so the login
            // always carries one.
            dataSourceLogin.setCredential( new Credential( "bogusUser", "bogusId" ) );
        }

        return new DataSourceLogin[] { dataSourceLogin };
    }

    private String makeDataSourceKey(String uri, DataSource dataSource ) 
    {
        // Lower-cases and trims the URI, drops its first nine and last nine characters, then
        // appends the data source name; a trimmed URI shorter than 18 characters makes substring
        // throw.
        String s = uri.toLowerCase().trim().substring(9);
        StringBuffer buff = new StringBuffer( s.substring( 0, s.length() - 9 ) ).append( dataSource.getName() );
        return buff.toString();
    }

    /**
     * Returns the first data set whose name equals the argument exactly, or null when none does.
     */
    private DataSet getDataSet(String dataSetName) 
    {
        ReportMetadata data = metaData;
        DataSet[] dataSets = data.getDataSets();
        for ( DataSet dataSet : dataSets ) 
        {
            if ( dataSet.getName().equals( dataSetName ) ) 
            {
                return dataSet;
            }
        }
        return null;
    }

    private LocationType getLocationType() throws URI.MalformedURIException 
    {
        UriLocation l = new UriLocation();
        // A string that is not a valid URI makes the query methods throw MalformedURIException
        // before the service is called.
        l.setUri( new URI( uriString ) );
        return l;
    }

    /**
     * Collects every variable's name with its formatted value, in group order and then variable
     * order.
     */
    public ReportPromptParameters getReportPromptParameters() 
    {
        ReportPromptParameters parameters = new ReportPromptParameters();
        for ( Group group : groups ) 
        {
            for ( Variable variable : group.getVariables() ) 
            {
                parameters.addPrompt( variable.getVariableName().getName(), variable.getFormattedValue() );
            }
        }
        return parameters;
    }

    private class MyDynamicPromptUpdater implements DynamicPromptUpdater 
    {
        public ValueDescription[] getCascadingPrompts(Variable dependentVariable) throws Exception 
        {
            Group g = findGroup(dependentVariable );
            return PromptModel.this.getCascadingPrompts( g );
        }

        public ValueDescription[] getDynamicPrompts(Variable variable) throws Exception 
        {
            // Only variables whose value type is "dynamic" are queried; any other value type
            // returns null, meaning no dynamic values.
            String valueType = variable.getValueType();
            if ("dynamic".equals( valueType ) ) 
            {
                // Only one variable name was sent, so only the first returned VariableValue is
                // read.
                return PromptModel.this.getDynamicValues( variable )[ 0 ].getValues();
            }
            return null;
        }
        

        /**
         * Matches by identity; if the variable is in more than one group the last such group is
         * returned, and null if it is in none.
         */
        private Group findGroup(Variable dependentVariable) 
        {
            Group g = null;
            for(Group group : groups) 
            {
                for(Variable variable : group.getVariables()) 
                {
                    if (variable == dependentVariable) 
                    {
                        g = group;
                    }
                }
            }
            return g;
        }
    }
}
