/*
 * Turns a write request into parameters for an HCatalog table write. configure stores the job
 * configuration and data-source attributes. buildParameters then maps the database, table,
 * data-model destination and overwrite flag into parameters, adds a write-context path under the
 * execution's temporary location, and appends the Hive configuration entries and the Hadoop
 * authentication setting. Every value from those first steps is also recorded in the
 * extended-attribute map. configure must run before buildParameters or getDestination, since both
 * read what it stores.
 */
package com.qualara.ae.aslfunctionsprovider.datawrite;

import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.aslcodegen.OutputDataComponent;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.hadoopcommon.ConfigLocator;
import com.qualara.ae.hadoopcommon.ConfigUtils;
import com.qualara.ae.hcatalogmetastore.ConfigurationLoader;
import com.qualara.ae.pathservice.Operation;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.security.User;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.aslafconversions.AslAfConvert;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.hadoop.conf.Configuration;

public class HcatalogDataSourceWriteHelper extends BaseDataSourceWriteHelper {

    /**
     * Attribute keys looked up in dsAttributes; DATAMODEL_PARAM is read from the job configuration
     * instead.
     */
    private static final String DATABASE_PARAM = "com.ibm.spss.ae.hcatalog.database";
    private static final String TABLENAME_PARAM = "com.ibm.spss.ae.hcatalog.tablename";
    private static final String DATAMODEL_PARAM = "dataModelDestination";
    private static final String HADOOP_SECURITY_AUTHENTICATION = "hadoop.security.authentication";

    User user;
    String project;
    String executionId;
    JObject conf;
    Map<String, String> dsAttributes;
    Map<String, String> dsExtendedAttributes;
    Map<String, String> hcatConfiguration;
    Path writeContextPath;

    public HcatalogDataSourceWriteHelper(String executionId, User user, String project) {
        this.executionId = executionId;
        this.user = user;
        this.project = project;
    }

    @Override
    public void configure(JObject conf, Map<String, String> dsAttributes) {
        this.conf = conf;
        this.dsAttributes = dsAttributes;
        // Both fields refer to the same map object, so every entry buildParameters records as an
        // extended attribute is also written into the map the caller passed in.
        this.dsExtendedAttributes = dsAttributes;
    }

    /**
     * Database, table and data-model destination are each added only when present, while overwrite
     * and the write-context path are always added. For example, attributes naming database sales
     * and table orders with no data model yield databaseName, tableName, overwrite,
     * hcatWriteCtxPath, then the Hive configuration entries.
     */
    @Override
    public Parameters buildParameters(boolean computeOutputDataModel, String writer) {
        List<ParamValue> params = new ArrayList<ParamValue>();
        String dbName;
        String tableName;
        String datamodel;

        if ((dbName = dsAttributes.get(DATABASE_PARAM)) != null) {
            params.add(new Parameter("databaseName", new StringParamValue(dbName)));
            dsExtendedAttributes.put("databaseName", dbName);
        }
        if ((tableName = dsAttributes.get(TABLENAME_PARAM)) != null) {
            params.add(new Parameter("tableName", new StringParamValue(tableName)));
            dsExtendedAttributes.put("tableName", tableName);
        }
        if ((datamodel = conf.getString(DATAMODEL_PARAM)) != null) {
            params.add(new Parameter("dataModelDestination", new StringParamValue(datamodel)));
            dsExtendedAttributes.put("dataModelDestination", datamodel);
        }

        // add overwrite param
        Boolean bOverwrite = Boolean.parseBoolean(dsAttributes.get("overwrite"));
        // Boolean.parseBoolean returns false for a missing value or any text other than true
        // ignoring case, so an absent overwrite attribute still produces an explicit false
        // parameter.
        params.add(new Parameter("overwrite", new BoolParamValue(bOverwrite)));
        dsExtendedAttributes.put("overwrite", String.valueOf(bOverwrite));

        // Add write context
        writeContextPath = getWriteContextPath(dbName, tableName);
        // The path is converted to its URI form so it can be carried as a string parameter and
        // stored as an extended attribute.
        String strWriteContextPath = writeContextPath.asUri();
        params.add(new Parameter("hcatWriteCtxPath", new StringParamValue(strWriteContextPath)));
        dsExtendedAttributes.put("hcatWriteCtxPath", strWriteContextPath);
        addHcatalogConfiguration(params);
        return new Parameters(AslAfConvert.toParameters(params));
    }

    private void addHcatalogConfiguration(List<ParamValue> params) {
        // Copies every Hive configuration entry with a non-null value into the parameter list
        // under its own key, then adds hadoop.security.authentication when the built Hadoop
        // configuration defines it; none of these keys are recorded in the extended attributes.
        Map<String, String> hcatConfig = ConfigurationLoader.load(ConfigLocator.Component.HIVE);

        for (String key : hcatConfig.keySet()) {
            String value = hcatConfig.get(key);
            if (value != null) {
                params.add(new Parameter(key, new StringParamValue(value)));
            }
        }

        Configuration config = ConfigUtils.buildConfiguration();
        String auth = config.get(HADOOP_SECURITY_AUTHENTICATION);
        if (auth != null) {
            params.add(new Parameter(HADOOP_SECURITY_AUTHENTICATION, new StringParamValue(auth)));
        }
    }

    @Override
    public DataModel getDataModelPostExecution(ExecutionResults results) {
        return null;
    }

    @Override
    public OutputDataComponent getOutputDataComponent(String module, String component, Parameters parameters) {
        Properties reaProps = new Properties();
        Iterator<Parameter> it = parameters.iterator();
        while (it.hasNext()) {
            Parameter param = it.next();
            if (param.hasValue()) {
                reaProps.put(param.getName(), param.getValue().getRawValue());
            }
        }
        return new OutputDataComponent(new StreamComponent.Builder().setModuleId(module).setComponentId(component).setParameters(parameters).build()) {
            {
                this.mimeType = HcatalogDataSourceWriteHelper.this.getFormat();
                this.outputLocations = new ArrayList<>();
            }
        };
    }

    @Override
    public String getFormat() {
        return "hcatalog";
    }

    @Override
    public Path getDestination() {
        // Reads the dataSource string from the configuration stored by configure.
        return new Path(conf.getString("dataSource"));
    }

    @Override
    public Map<String, String> getExtendedDSAttributes() {
        return dsExtendedAttributes;
    }

    /**
     * Get the HCatalog write context Path
     */
    private Path getWriteContextPath(String databaseName, String tableName) {
        // The context lives under the execution's temporary location in a part named
        // database@ctx@table, e.g. sales@ctx@orders, and is resolved for write access by the
        // current user.
        PathService ps = (PathService) ServiceRegistrar.get().getService(PathService.class);
        Path tempPath = ps.getExecutionTempLocation(executionId).appendPart(databaseName + "@ctx@" + tableName);
        return ps.resolvePath(tempPath, user, Operation.WRITE);
    }
}
