/*
 * Prepares a write to a relational database. configure stores the job configuration and
 * data-source attributes, decrypts the password, fills size and batch defaults, injects JDBC
 * configuration, and drops the target table when overwrite is requested. buildParameters then
 * marshals the recognized settings into parameters: top-level configuration fields go in directly,
 * data-source attributes are grouped in a dataDestination struct, and an overwrite flag follows.
 * The attribute map is updated in place at each step and is the one returned as extended
 * attributes. The reported output component has the sql MIME type and no output locations, and no
 * data model is produced.
 */
package com.qualara.ae.aslfunctionsprovider.datawrite;

import com.qualara.ae.asl.compiler.terms.json.JArray;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.terms.json.JValue;
import com.qualara.ae.aslcodegen.OutputDataComponent;
import com.qualara.ae.aslfunctionsprovider.dataread.DataReadConfigurationHelper;
import com.qualara.ae.aslfunctionsprovider.utils.DbWriterExpectedParams;
import com.qualara.ae.encryption.provider.EncryptionProvider;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.helpers.db.DBStoreOperation;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.aslafconversions.AslAfConvert;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class SqlDataSourceWriteHelper extends BaseDataSourceWriteHelper {

    private static final Logger log = Logger.getLogger(SqlDataSourceWriteHelper.class);
    JObject conf;
    Map<String, String> dsAttributes;

    @Override
    public void configure(JObject conf, Map<String, String> dsAttributes) {
        this.conf = conf;
        this.dsAttributes = dsAttributes;

        // Decrypt db password if necessary
        setDbAttributes();

        // Inject DB configuration
        DataReadConfigurationHelper.injectJDBCConfiguration(dsAttributes);

        // Create db resources
        prepareDbResources();

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Map<String, String> getExtendedDSAttributes() {
        return dsAttributes;
    }

    /**
     * Method to add default db attributes if omitted. Decrypt db password.
     */
    private void setDbAttributes() {

        // The stored password is decrypted with the registered encryption provider and decoded as
        // UTF-8; if decryption fails, the error is logged and the original value stays in the map.
        if (dsAttributes.containsKey("db.password")) {
            String attribute = dsAttributes.get("db.password");
            EncryptionProvider crypto = (EncryptionProvider) ServiceRegistrar.get().getService(EncryptionProvider.class);
            try {
                dsAttributes.put("db.password", new String(crypto.decrypt(attribute), "UTF-8"));
            } catch (Exception e) {
                if (log.isEnabledFor(Level.ERROR)) {
                    log.error("Failed to encrypt db.password", e);
                }
            }
        }
        // An empty db.stringsize is replaced by the configured db.string.size, 255 by default; an
        // absent key stays absent here, though toDbWriteStructParams may set it later from
        // metadata.
        if (dsAttributes.containsKey("db.stringsize")) {
            String stringSizeOfAttribute = dsAttributes.get("db.stringsize");
            if ((stringSizeOfAttribute != null) && (stringSizeOfAttribute.length() == 0)) {
                String defaultSizeOfString = Config.getString("db.string.size", "255");
                dsAttributes.put("db.stringsize", defaultSizeOfString);
            }
        }

        // Batch size
        String batchSize = Config.getString("db.writer.batch.size", "1000");
        // The batch size is always set from configuration, 1000 by default, replacing any value
        // the caller supplied.
        dsAttributes.put("db.batchsize", batchSize);
    }

    /**
     * Method to create db operation. If overwrite ds parameter is set this
     * method will drop existing table.
     */
    private void prepareDbResources() {
        // Dropping uses the attributes as prepared above. Boolean.parseBoolean treats a missing or
        // non-true overwrite value as false, so the table is dropped only when overwrite reads
        // true ignoring case.
        DBStoreOperation dbStoreOperation = new DBStoreOperation(dsAttributes);

        if (Boolean.parseBoolean(this.dsAttributes.get("overwrite"))) {
            try {
                // Any exception from dropping is discarded, so configure continues even if the
                // drop fails.
                dbStoreOperation.dropTable();
            } catch (Exception ignore) {
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getFormat() {
        return "sql";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Parameters buildParameters(boolean computeOutputDataModel, String writer) {

        // Add db settings as Parameters
        Iterator<ParamValue> dbParams = toDbWriteStructParams(new JValue(conf), this.dsAttributes).iterator();
        // Parameters from toDbWriteStructParams come first, then a boolean overwrite parameter
        // that is always present and false unless the attribute reads true ignoring case.
        List <ParamValue> params = new ArrayList<ParamValue>();
        while(dbParams.hasNext()) {
            params.add(dbParams.next());
        }
        // Add overwrite settings as Parameters
        params.add(new Parameter("overwrite", new BoolParamValue(Boolean.valueOf(Boolean.parseBoolean(this.dsAttributes.get("overwrite"))))));

        // Build Parameters
        return new Parameters(AslAfConvert.toParameters(params));
    }

    /**
     * Method to convert db settings to db driver parameters.
     */
    private Iterable<ParamValue> toDbWriteStructParams(JValue jValue, Map<String, String> dsAttributes) {
        // Purpose of this method is to marshal parameters to what's expected by db driver

        int maxStringLength = -1;
        // Metadata in the configuration can override the attribute map: maximum_string_length
        // becomes db.stringsize and key_fields become db.primarykeys, both written back into
        // dsAttributes before the attributes are read below.
        List<String> keyFields = new ArrayList<>();
        JObject metadata = conf.getObject("metadata");
        if (metadata != null) {
            Integer i = metadata.getInt("maximum_string_length");
            if (i != null) {
                maxStringLength = i;
            }

            JArray keys = metadata.getArray("key_fields");
            if (keys != null) {
                for (int k = 0; k < keys.getSize(); k++) {
                    keyFields.add(keys.getString(k));
                }
            }
        }

        // Zero counts as a real length and is written; only the -1 default leaves db.stringsize
        // unchanged.
        if (maxStringLength >= 0) {
            dsAttributes.put("db.stringsize", "" + maxStringLength);
        }
        if (keyFields.size() > 0) {
            // Key names are joined with commas and no spaces, e.g. key_fields [id, region] gives
            // db.primarykeys id,region.
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < keyFields.size(); i++) {
                if (i > 0) {
                    sb.append(",");
                }
                sb.append(keyFields.get(i));
            }
            dsAttributes.put("db.primarykeys", sb.toString());
        }

        // Extract expected attributes
        List<ParamValue> params = new ArrayList<>();
        // Each top-level configuration field whose name is in the expected parameter set becomes
        // its own parameter, valued as a string or a boolean by extractValue.
        JObject json = jValue.getJObject();
        if (json != null) {
            for (String name : json.getFields()) {
                if (DbWriterExpectedParams.expectedParamsSet.contains(name)) {
                    ParamValue value = extractValue(name, json);
                    if (value != null) {
                        params.add(new Parameter(name, value));
                    }
                }
            }
        }
        List<Parameter> paramsOfDSAttributs = new ArrayList<>();

        // Add extracted values for expected attributes
        for (Map.Entry<String, String> entry : dsAttributes.entrySet()) {
            // Data-source attributes in the expected set are gathered for the dataDestination
            // struct, skipping an empty db.primarykeys; since the metadata step ran first, its
            // values are the ones used.
            Object attributeName = entry.getKey();

            if (DbWriterExpectedParams.expectedParamsSet.contains(attributeName)) {
                Object attributeValue = entry.getValue();
                if ((attributeName != null) && (attributeName.equals("db.primarykeys"))) {
                    if ((attributeValue != null) && (((String) attributeValue).length() == 0)) {
                        // When the table primary keys exist but without any content, we skip it.
                        continue;
                    }
                }
                paramsOfDSAttributs.add(new Parameter((String) attributeName, new StringParamValue((String) attributeValue)));
            }
        }

        // For DB accessed with Kerberos, add the token value as part of connection attributes
        String useKerberos = Config.getString("as.db.connect.method", null);
        // The token is added only when configuration selects Kerberos as the connect method,
        // compared ignoring case, and the attributes contain one.
        if ((useKerberos != null) && useKerberos.equalsIgnoreCase("Kerberos")) {
            if (dsAttributes.containsKey("db.kerberos.token")) {
                String strValue = dsAttributes.get("db.kerberos.token");
                paramsOfDSAttributs.add(new Parameter("db.kerberos.token", new StringParamValue(strValue)));
            }
        }

        // The dataDestination struct is added only when at least one attribute was gathered.
        if (paramsOfDSAttributs.size() > 0) {
            params.add(new Parameter("dataDestination", new StructParamValue(paramsOfDSAttributs)));
        }

        return params;
    }

    /**
     * Method to extract value.
     */
    private static ParamValue extractValue(String name, JObject obj) {
        // A field that reads as a string becomes a string value; otherwise it is read as a
        // boolean.
        String stringValue = obj.getString(name);
        if (stringValue != null) {
            return new StringParamValue(stringValue);
        } else {
            Boolean boolValue = obj.getBoolean(name);
            return new BoolParamValue(boolValue);
        }
    }

    /**
     * No datamodel for db output
     */
    @Override
    public DataModel getDataModelPostExecution(ExecutionResults results) {
        return null;
    }

    /**
     * Output data component for db output, without output locations
     */
    @Override
    public OutputDataComponent getOutputDataComponent(String module, String component, Parameters parameters) {

        // Wraps the module, component and parameters in a stream component whose anonymous
        // subclass sets the MIME type from getFormat and an empty output-location list.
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
                this.mimeType = SqlDataSourceWriteHelper.this.getFormat();
                this.outputLocations = new ArrayList<>();
            }
        };
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Path getDestination() {
        // Reads the dataSource string from the configuration stored by configure.
        return new Path(conf.getString("dataSource"));
    }
}
