/*
 * Writes to an external database through HCatalog by combining two helpers. The inherited SQL
 * configuration prepares the database attributes, and a wrapped HCatalog helper receives a
 * translated copy of them and produces the table-write parameters. This class then appends a
 * connection structure holding the recognized database attributes. configure must run first, since
 * it configures the wrapped helper and builds the connection map. Data model, destination and
 * output component all come from the wrapped helper, with the component ids fixed to
 * hcatalogwrite.
 */
package com.qualara.ae.aslfunctionsprovider.datawrite;

import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.aslcodegen.OutputDataComponent;
import com.qualara.ae.aslfunctionsprovider.utils.DbWriterExpectedParams;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.security.User;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.aslafconversions.AslAfConvert;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.config.Config;
import com.qualara.utilities.path.Path;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * HiveSqlDataSourceWriteHelper used by Hive Hcatalog to write data to an external
 * DB destination.
 */
public class HiveSqlDataSourceWriteHelper extends SqlDataSourceWriteHelper{

    private HcatalogDataSourceWriteHelper writer = null;
    /**
     * Null until configure runs; while null, buildParameters and getExtendedDSAttributes add no
     * connection details.
     */
    private Map<String, String> connAttributes = null;

    public HiveSqlDataSourceWriteHelper(String executionId, User user, String project) {
        writer = new HcatalogDataSourceWriteHelper(executionId, user, project);
    }

    @Override
    public void configure(JObject conf, Map<String, String> dsAttributes) {
        // The superclass adjusts the map it is given (password decryption, size defaults, batch
        // size) and drops the target table when overwrite is true. super.dsAttributes is that same
        // map, so the HCatalog helper sees the adjusted values in translated form.
        super.configure(conf, dsAttributes);
        writer.configure(conf, toHcatAttributes(super.dsAttributes));

        connAttributes = new HashMap<>();
        // Only keys in the expected writer parameter set are kept, and an empty db.primarykeys
        // value is skipped so no blank key list is passed on.
        for (Map.Entry<String, String> entry : dsAttributes.entrySet()) {
            Object attributeName = entry.getKey();
            if (DbWriterExpectedParams.expectedParamsSet.contains(attributeName)) {

                Object attributeValue = entry.getValue();
                if ((attributeName != null) && (attributeName.equals("db.primarykeys"))) {
                    if ((attributeValue != null) && (((String) attributeValue).length() == 0)) {
                        // When the table primary keys exist but without any content, we skip it.
                        continue;
                    }
                }
                // generate the key/value pair for "connection"
                connAttributes.put((String) attributeName, (String) attributeValue);
            }
        }

        // For DB accessed with Kerberos, add the token value as part of connection attributes
        String useKerberos = Config.getString("as.db.connect.method", null);
        // The token is passed along only when configuration selects Kerberos as the connect
        // method, compared ignoring case, and the attributes carry a token.
        if ((useKerberos != null) && useKerberos.equalsIgnoreCase("Kerberos")) {
            if (dsAttributes.containsKey("db.kerberos.token")) {
                String strValue = dsAttributes.get("db.kerberos.token");
                connAttributes.put("db.kerberos.token", strValue);
            }
        }
    }

    /**
     * The parameter named writer shadows the field, so the delegate is reached through
     * this.writer. The HCatalog parameters are copied into a new list with a connection struct
     * appended last, and the result is rebuilt from that list.
     */
    @Override
    public Parameters buildParameters(boolean computeOutputDataModel, String writer) {
        Parameters params = this.writer.buildParameters(computeOutputDataModel, writer);
        if (connAttributes != null) {
            List<Parameter> values = new ArrayList<>();
            for (String key : connAttributes.keySet()) {
                values.add(new Parameter(key, new StringParamValue(connAttributes.get(key))));
            }
            StructParamValue connStruct = new StructParamValue(values);

            // now add the parameter "connection" into these parameters
            List<ParamValue> pValues = new ArrayList<>();
            Iterator<Parameter> it = params.iterator();
            while (it.hasNext()) {
                pValues.add(it.next());
            }
            pValues.add(new Parameter("connection", connStruct));
            params = new Parameters(AslAfConvert.toParameters(pValues));
        }

        return params;
    }

    @Override
    public DataModel getDataModelPostExecution(ExecutionResults results) {
        return writer.getDataModelPostExecution(results);
    }

    @Override
    public OutputDataComponent getOutputDataComponent(String module, String component, Parameters parameters) {
        // The module and component arguments are ignored; the component is always created as
        // hcatalogwrite/hcatalogwrite.
        return writer.getOutputDataComponent("hcatalogwrite", "hcatalogwrite", parameters);
    }

    @Override
    public String getFormat() {
        return "hcatalog";
    }

    @Override
    public Path getDestination() {
        return writer.getDestination();
    }

    @Override
    public Map<String, String> getExtendedDSAttributes() {
        // Adds each connection attribute under a connection. prefix, so a key k becomes
        // connection.k, directly into the wrapped helper's extended map; repeated calls rewrite
        // the same keys.
        Map<String, String> params = writer.getExtendedDSAttributes();
        if (connAttributes != null) {
            for (String key : connAttributes.keySet()) {
                params.put("connection." + key, connAttributes.get(key));
            }

        }
        return params;

    }

    /**
     * Translate from DB attributes to HCatalog attributes
     */
    private Map<String, String> toHcatAttributes(Map<String, String> sqlAttributes) {
        // Builds a new map holding only database, table and overwrite under the HCatalog keys. For
        // db.databasename sales and db.tablename sales.orders the table becomes orders, while a
        // table name with another prefix is kept whole.
        Map<String, String> hcatAttributes = new HashMap<>();
        String databaseName = sqlAttributes.get("db.databasename");
        if (databaseName != null) {
            hcatAttributes.put("com.ibm.spss.ae.hcatalog.database", databaseName);
        }

        String tableName = sqlAttributes.get("db.tablename");
        if (tableName != null) {
            // Strip a leading "<database>." qualifier from the table name
            if (tableName.startsWith(databaseName + ".")) {
                tableName = tableName.substring(databaseName.length() + 1);
            }
            hcatAttributes.put("com.ibm.spss.ae.hcatalog.tablename", tableName);
        }

        String overwrite = sqlAttributes.get("overwrite");
        if (overwrite != null) {
            hcatAttributes.put("overwrite", overwrite);
        }

        return hcatAttributes;
    }

}
