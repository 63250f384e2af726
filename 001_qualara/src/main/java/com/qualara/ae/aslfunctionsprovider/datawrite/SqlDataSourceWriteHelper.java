/*
 * Configures and drives SQL database writes, switching to a file-based path when the target
 * database type is Hive. configure() must run first: it decrypts the password, fills defaults in
 * the shared dsAttributes map, sets the Hive flag and may drop the target table. buildParameters()
 * turns the JSON configuration and that map into writer parameters, and getOutputDataComponent()
 * builds the stream component. For Hive, output goes as text to a per-execution temp folder, and
 * the post-execution action loads it into the table.
 */
package com.qualara.ae.aslfunctionsprovider.datawrite;

import com.qualara.ae.asl.compiler.AslParamsScope;
import com.qualara.ae.asl.compiler.terms.json.JArray;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.terms.json.JValue;
import com.qualara.ae.aslcodegen.OutputDataComponent;
import com.qualara.ae.aslfunctionsprovider.dataread.DataReadConfigurationHelper;
import com.qualara.ae.aslfunctionsprovider.utils.DbWriterExpectedParams;
import com.qualara.ae.dboutput.DatabaseOutput;
import com.qualara.ae.dboutput.writer.HiveTextWriter;
import com.qualara.ae.encryption.provider.EncryptionProvider;
import com.qualara.ae.executionshelldef.ExecutionResults;
import com.qualara.ae.filesystem.FileSystemAuth;
import com.qualara.ae.filesystem.FileSystemMeta;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.filesystem.exception.FileSystemException;
import com.qualara.ae.helpers.db.DBStoreOperation;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.DataModelFileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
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
import com.qualara.utilities.functional.Function1Unit;
import com.qualara.utilities.io.IOUtils;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SqlDataSourceWriteHelper extends BaseDataSourceWriteHelper {
    private static final Logger log = LogManager.getLogger(SqlDataSourceWriteHelper.class);
    /**
     * Execution id used to name the per-execution temp folder for Hive output.
     */
    String executionId;
    /**
     * User the post-execution file work runs as when a FileSystemAuth service is registered.
     */
    User user;
    /**
     * Write configuration JSON, read for its metadata block, its top-level parameters and
     * "dataSource".
     */
    JObject conf;
    /**
     * Connection attributes, mutated in place by configure() and toDbWriteStructParams(), and read
     * again by the Hive post-execution load.
     */
    Map<String, String> dsAttributes;
    /**
     * Set only by setDbAttributes() when db.databasetype equals "hive", ignoring case; it selects
     * both the output component shape and whether a post-execution action exists.
     */
    boolean isHive = false;
    /**
     * Assigned only in the Hive branch of getOutputDataComponent(); the post-execution callback
     * resolves its files against it, so that method must run first.
     */
    Path tempPath = null;

    public SqlDataSourceWriteHelper(String executionId, User user) {
        this.executionId = executionId;
        this.user = user;
    }

    @Override
    public void configure(JObject conf, Map<String, String> dsAttributes){
        this.conf = conf;
        this.dsAttributes = dsAttributes;
        setDbAttributes();
        DataReadConfigurationHelper.injectJDBCConfiguration(dsAttributes);
        prepareDbResources();
    }

    @Override
    public Map<String, String> getExtendedDSAttributes() {
        return dsAttributes;
    }

    private void setDbAttributes()  {
        // The stored password is replaced by its decrypted UTF-8 text; if decryption throws, the
        // error is logged and the original value stays in the map.
        if (dsAttributes.containsKey("db.password")){
            String attribute = dsAttributes.get("db.password");
            EncryptionProvider crypto = ServiceRegistrar.get().getService(EncryptionProvider.class);

            try {
                dsAttributes.put("db.password",
                        new String(crypto.decrypt(attribute),"UTF-8"));
            } catch (Exception e){

                if (log.isEnabled(Level.ERROR))
                    log.error("Failed to encrypt db.password", e);
            }
        }
        if (dsAttributes.containsKey("db.stringsize")){
            String stringSizeOfAttribute = dsAttributes.get("db.stringsize");
            // Only an empty value is replaced. For example, "db.stringsize" set to "" becomes the
            // configured "db.string.size", or "255" when that is not configured. A null value is
            // left as is.
            if (stringSizeOfAttribute != null && stringSizeOfAttribute
                    .length() == 0) {
                String defaultSizeOfString = Config.getString("db.string.size", "255");
                dsAttributes.put("db.stringsize", defaultSizeOfString);
            }
        }

        if (dsAttributes.containsKey("db.databasetype") && "hive"
                .equalsIgnoreCase(dsAttributes.get("db.databasetype"))){
            isHive = true;
        }

        // Set INSERT statement batch size.
        String batchSize = Config.getString("db.writer.batch.size", "1000");
        // Any batch size already in the map is overwritten by the configured value.
        dsAttributes.put("db.batchsize", batchSize);
    }

    private void prepareDbResources() {
        DBStoreOperation dbStoreOperation = new DBStoreOperation(dsAttributes);
        // The table is dropped only when "overwrite" parses as true, and any exception from the
        // drop is ignored.
        if (Boolean.parseBoolean(dsAttributes.get("overwrite"))){
            try{
                dbStoreOperation.dropTable();
            } catch (Exception e){
            }
        }

    }

    @Override
    public String getFormat() {
        return "sql";
    }

    @Override
    public Parameters buildParameters(boolean computeOutputDataModel, String
            writer) {
        // The returned Iterable is copied into a mutable list so that the "overwrite" flag can be
        // appended after it.
        Iterator<ParamValue> dbParams = toDbWriteStructParams(new JValue(conf),
                dsAttributes).iterator();
        List<ParamValue> params = new ArrayList<>();
        while (dbParams.hasNext()) {
            params.add(dbParams.next());
        }
        // A missing "overwrite" attribute parses as false.
        params.add(new Parameter("overwrite", new
                BoolParamValue(Boolean.parseBoolean(dsAttributes.get("overwrite")))));
        return new Parameters(AslAfConvert.toParameters(params));
    }

    /**
     * The metadata block is read from conf, not from jValue, and it updates dsAttributes as a side
     * effect before the map is turned into parameters.
     */
    private Iterable<ParamValue> toDbWriteStructParams(JValue jValue, Map<String,
            String> dsAttributes) {
        int maxStringLength = -1;
        List<String> keyFields = new ArrayList<>();

        JObject metadata = conf.getObject("metadata");
        if (metadata != null) {
            // When the key is absent, maxStringLength stays -1 and any existing db.stringsize is
            // kept.
            Integer i = metadata.getInt("maximum_string_length");
            if (i != null)
                maxStringLength = i.intValue();

            JArray keys = metadata.getArray("key_fields");

            if (keys != null) {
                for (int k = 0; k < keys.getSize(); k++)
                    keyFields.add(keys.getString(k));
            }
        }
        // Passed on as a string attribute under the dataDestination parameter.
        if (maxStringLength >= 0)
            dsAttributes.put("db.stringsize", "" + maxStringLength);

        // Key fields are joined in array order with commas: ["id","date"] becomes "id,date".
        if (keyFields.size() > 0){
            StringBuffer sb = new StringBuffer();
            for (int i=0;i<keyFields.size();i++){
                if (i>0)
                    sb.append(",");
                sb.append(keyFields.get(i));
            }
            dsAttributes.put("db.primarykeys",sb.toString());
        }

        List<ParamValue> params = new ArrayList<>();
        JObject json = jValue.getJObject();
        if (json != null) {
            for (String name : json.getFields()) {
                // Only top-level JSON fields named in the expected set become parameters; other
                // fields are skipped.
                if (DbWriterExpectedParams.expectedParamsSet.contains(name)) {
                    ParamValue value = extractValue(name, json);
                    if (value != null)
                        params.add(new Parameter(name, value));
                }
            }
        }
        //Here all keys related to DB connection is expected
        List<Parameter> paramsOfDSAttributs = new ArrayList<>();
        for (Map.Entry<String, String> entry : dsAttributes.entrySet()) {
            Object attributeName = entry.getKey();

            // Map entries whose keys are not in the expected set are left out of the
            // dataDestination struct.
            if (DbWriterExpectedParams.expectedParamsSet.contains(attributeName)){
                // An empty primary keys value is not passed on.
                Object attributeValue = entry.getValue();
                if (attributeName != null && attributeName.equals("db.primarykeys")
                        && attributeValue != null && (((String)
                        attributeValue).length() == 0))
                    continue;
                paramsOfDSAttributs.add(new Parameter((String) attributeName, new StringParamValue((String) attributeValue)));
            }
        }

        // Pass the Kerberos token on when Kerberos connection is configured.
        String useKerberos = Config.getString("as.db.connect.method",
                null);
        // The token is added only when the configured connect method is "Kerberos", ignoring case,
        // and the map contains the token key.
        if (useKerberos != null && useKerberos.equalsIgnoreCase("Kerberos")
                && dsAttributes.containsKey("db.kerberos.token")) {
            String strValue = dsAttributes.get("db.kerberos.token");
            paramsOfDSAttributs.add(new Parameter("db.kerberos.token", new StringParamValue(strValue)));
        }

        // With no matching attributes, no dataDestination parameter is produced at all.
        if (paramsOfDSAttributs.size() > 0)
            params.add(new Parameter("dataDestination", new StructParamValue(paramsOfDSAttributs)));

        return params;
    }

    private static ParamValue extractValue(String name, JObject obj) {
        // A string value is preferred; otherwise the field is read as a boolean.
        String str = obj.getString(name);
        if (str != null)
            return new StringParamValue(str);
        Boolean b = obj.getBoolean(name);
        return new BoolParamValue(b);
    }

    @Override
    public DataModel getDataModelPostExecution(ExecutionResults results) {
        // No data model is reported back after execution.
        return null;
    }

    @Override
    public OutputDataComponent getOutputDataComponent(String module,
            String component, Parameters parameters) {
        final OutputDataComponent outputDataComponent;

        if (isHive) {
            // Hive output is written as text to a temp location and loaded into the table after execution.
            String contextPath = AslParamsScope.get().getValue().get("context");
            // The temp folder sits under the "context" value of the current ASL parameter scope
            // and is keyed by executionId.
            tempPath = OrchestratorUtils.makeFullTempLocation(new Path(contextPath), executionId);
            Path outputLocation = tempPath.concat(new Path("hive.out")).asAbsolute();
            Parameter destParam = new Parameter("dataDestination", new StringParamValue(outputLocation.asString()));
            Path outputDmLocation = tempPath.concat(new Path("hive.out.dm")).asAbsolute();
            Parameter dmParam = new Parameter("dataModelDestination", new StringParamValue(outputDmLocation.asString()));
            Parameter clasParam = new Parameter("class", new StringParamValue(HiveTextWriter.class.getName()));
            Parameter writerParam = new Parameter("writer", new StructParamValue(clasParam));

            List<Parameter> params = new LinkedList<>();
            Iterator<Parameter> it = parameters.iterator();
            while (it.hasNext()) {
                Parameter p = it.next();
                // Any incoming dataDestination is dropped so that the file path below is the only
                // destination.
                if (!p.getName().equals("dataDestination"))
                    params.add(p);
            }
            params.add(destParam);
            params.add(writerParam);
            params.add(dmParam);

            // In this branch the module and component arguments are not used; the ids are fixed to
            // "datawrite".
            StreamComponent comp = new StreamComponent.Builder().setModuleId("datawrite").setComponentId("datawrite").setParameters(new Parameters(params)).build();
            // Double-brace initialiser: an anonymous subclass whose instance block sets the
            // inherited fields.
            outputDataComponent = new OutputDataComponent(comp) {{
                mimeType = "hive.textfile";
                outputLocations = new ArrayList<>();
                outputLocations.add(new FileLocInfo(outputLocation));
                dataModelLocation = new DataModelFileLocInfo(outputDmLocation);
            }};
        }
        else {
            StreamComponent comp = new StreamComponent.Builder().setModuleId(module).setComponentId(component).setParameters(parameters).build();
            outputDataComponent = new OutputDataComponent(comp) {{
                // Non-Hive output reports the "sql" format and no file locations.
                mimeType = SqlDataSourceWriteHelper.this.getFormat();
                outputLocations = new ArrayList<>();
            }};
        }
        return outputDataComponent;
    }

    @Override
    public Path getDestination(){
        // The destination is the configuration's "dataSource" string wrapped as a Path.
        return new Path(conf.getString("dataSource"));
    }

    @Override
    public Function1Unit<ExecutionResults> getPostExecutionAction(){
        // Only Hive writes need a follow-up step; for other databases the method returns null.
        if (isHive)
            return new Function1Unit<ExecutionResults>() {
                @Override
                public void apply(ExecutionResults results) {
                    FileSystemAuth auth = ServiceRegistrar.get().getServiceOrNull(FileSystemAuth.class);
                    final DataModel dm = new DataModel();
                    FileSystemAuth.Callback<Path> callback = new FileSystemAuth.Callback<Path>() {
                        @Override
                        public Path call() throws FileSystemException {
                            FileSystemProvider fs = ServiceRegistrar.get().getServiceOrNull(FileSystemProvider.class);
                            Path dmPath = tempPath.concat(new Path("hive.out.dm"));
                            // When the model file is absent, nothing is loaded.
                            if (fs.exists(dmPath)) {
                                InputStream dmStream = fs.readFile(dmPath);
                                dm.fromXMLString(IOUtils.stringify(dmStream));
                                Path outPath = tempPath.concat(new Path("hive.out"));
                                FileSystemMeta meta = fs.getMetaData(outPath);
                                // A single output file is moved into a new folder, so hive.out
                                // ends up as hive.out.dir/part-r-0 and a directory is returned in
                                // both cases.
                                if (!meta.isDir()) {
                                    Path outDir = tempPath.concat(new Path("hive.out.dir"));
                                    fs.createFolder(outDir, true);
                                    fs.move(outPath, outDir.concat(new Path("part-r-0")), true);
                                    return outDir;
                                }
                                return outPath;
                            }
                            return null;
                        }
                    };

                    // The callback runs directly when no FileSystemAuth service is registered, and
                    // otherwise through auth.auth as the stored user.
                    Path outPath = (auth == null) ? callback.call() : auth.auth(user, callback);

                    if(outPath!=null) {
                        if (log.isEnabled(Level.INFO))
                            log.info("Moving data from temp file into Hive table");
                        try {
                            // The loader gets the normalised connection attributes and the one
                            // data model read above.
                            new DatabaseOutput(dsAttributes).from(outPath, Collections.singleton(dm)).run(null);
                        } catch (SQLException e) {
                            // apply() cannot throw checked exceptions, so the SQLException is
                            // rethrown unchecked.
                            throw new RuntimeException(e);
                        }
                    }
                }
            };
        else return null;
    }
}
