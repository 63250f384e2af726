/*
 * Defines the ASL function "write". Applied to a JSON configuration, it returns a function that
 * takes a Code chain and appends an output step to it. The inner function reads the user, hooks,
 * resume flag and project name from the compilation context, picks a format that defaults to CSV,
 * and takes the output data model from the previous step or the record channel. With a
 * "dataSource" entry, DataSourceWriteHelper builds the component. Otherwise the file paths are
 * resolved and the overwrite rules applied, and the component is built from the format's module,
 * component and writer triple, with parameters rewritten by resolveLocations. When a previous step
 * exists, CSV and SPSS reject nested lists, and a Destination push-back generator matching the
 * previous step's shell name may wrap the component.
 */
package com.qualara.ae.aslfunctionsprovider;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.AslHooks;
import com.qualara.ae.asl.compiler.AslParams;
import com.qualara.ae.asl.compiler.AslParamsScope;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.terms.json.JValue;
import com.qualara.ae.asl.compiler.types.CodeType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.JsonType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.aslcodegen.AEWithPushBackCode;
import com.qualara.ae.aslcodegen.OutputDataComponent;
import com.qualara.ae.aslcodegen.PushBackCode;
import com.qualara.ae.aslfunctionsprovider.dataread.CompressorProvider;
import com.qualara.ae.aslfunctionsprovider.datawrite.DataSourceWriteHelper;
import com.qualara.ae.filesystem.FileSystemMeta;
import com.qualara.ae.filesystem.FileSystemProvider;
import com.qualara.ae.pathservice.Operation;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.DataModelFileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.FileLocInfo;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.ae.sharedobjectmodel.locations.RecordChannelLocInfo;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.aslafconversions.AslAfConvert;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Structure;
import com.qualara.pushback.PushBackRegistrar;
import com.qualara.pushback.generators.Destination;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.MonadicIterable;
import com.qualara.utilities.functional.Tuple3;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.mimetype.MimeType;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class DataWrite extends FunctionDef {

    private static Logger log = Logger.getLogger(DataWrite.class);

    @Override
    public String getName() {
        return "write";
    }

    @Override
    public FunctionType getType() {
        // Curried signature: JSON config -> (Code -> Code).
        return new FunctionType(JsonType.get(), new FunctionType(CodeType.get(), CodeType.get()));
    }

    @Override
    public Object apply(Object value) throws EvaluationException {

        // A non-JObject or null argument raises EXPECT_TYPE naming the received value.
        if (value != null && value instanceof JObject) {
            final Object jObject = value;

            return new FunctionDef() {
                @Override
                public FunctionType getType() {
                    return new FunctionType(CodeType.get(), CodeType.get());
                }

                @Override
                public Object apply(Object value) throws EvaluationException {
                    AslParams compCtx = (AslParams) AslParamsScope.get().getValue();
                    AslHooks hooks = (AslHooks) compCtx.getRef(AslHooks.class);
                    // Resume mode is on whenever the "resume" key is present, whatever its value.
                    final boolean isResume = compCtx.get("resume") != null;
                    final String projectName = compCtx.get("project.name");
                    PathService pathService = (PathService) ServiceRegistrar.get().getService(PathService.class);
                    User user = (User) compCtx.getRef(User.class);

                    Code code = (Code) value;
                    // prev is the last step already in the chain; when it is null the output
                    // component is appended without nested-list checks or push-back.
                    Code prev = code.getLast();
                    final JObject conf = (JObject) jObject;
                    String format = conf.getString("type");
                    if (format == null) {
                        format = MimeType.TEXT_CSV.getMimeType();
                    }

                    // Only the three JSON variants count as geo types, and only they read
                    // "shapeStatistics" or get a "jsonFormat" parameter later.
                    boolean geoType = false;
                    if (format.equals("text/enjson") || format.equals("text/unjson") || format.equals("text/geojson"))
                        geoType = true;

                    Map<String, String> dbDestinationAttributes = new HashMap<String, String>();

                    // "dataDestination" wins over "dataSource"; for {dataSource:"db1"} alone, dest
                    // is "db1".
                    final String dest = (conf.getString("dataDestination") == null) ? conf.getString("dataSource") : conf.getString("dataDestination");
                    String dataModelDest = conf.getString("dataModelDestination");

                    String conDest = null;
                    if (geoType)
                        conDest = conf.getString("shapeStatistics");

                    // Database-like formats need a target and the error names dataSource. The
                    // checks below cover CSV and the JSON variants, naming dataDestination.
                    // Formats outside both lists pass with a null dest.
                    if (dest == null && (format.equals("sql") || format.equals("hcatalog"))) {
                        throw new EvaluationException(new LocMsg(
                                        AslFunctionsProviderMessages.MISSING_PARAMETER,
                                        new Object[]{"dataSource"}));
                    }
                    if (dest == null && (format.equals(MimeType.TEXT_CSV.getMimeType()) || format.equals("text/enjson") || format.equals("text/unjson") || format.equals("text/geojson"))) {
                        throw new EvaluationException(new LocMsg(
                                        AslFunctionsProviderMessages.MISSING_PARAMETER,
                                        new Object[]{"dataDestination"}));
                    }


                    Path destination;
                    Path dmDestination = null;
                    Path conDestination = null;
                    OutputDataComponent outComp = null;
                    DataModel outDM = null;
                    // The previous step's data model is preferred; the record channel in the
                    // context is the fallback, and outDM may stay null.
                    if (prev != null)
                        outDM = prev.getOutputDataModel();
                    if (outDM == null) {
                        RecordChannelLocInfo channelLoc = (RecordChannelLocInfo) compCtx.getRef(RecordChannelLocInfo.class);
                        if (channelLoc != null)
                            outDM = channelLoc.getRecordChannel().getDataModel();
                    }

                    // This route is taken whenever "dataSource" is present, even if
                    // "dataDestination" is set too, and it requires "mode".
                    if (conf.getString("dataSource") != null) {
                        if (conf.getString("mode") == null) {
                            throw new EvaluationException(new LocMsg(
                                            AslFunctionsProviderMessages.WRITE_DATA_SOURCE_INVALID_MODE,
                                            new Object[]{conf.getString("dataSource")}));
                        }
                        DataSourceWriteHelper writeHelper = new DataSourceWriteHelper(compCtx.get("execution.id"), user, projectName, conf);
                        if (log.isEnabledFor(Level.DEBUG))
                            log.debug("configuring output data source");
                        // The helper is configured with the output data model before its getters
                        // are read. Its format replaces the configured one for the nested-list
                        // check and the push-back type below.
                        writeHelper.configure(outDM, compCtx);
                        if (log.isEnabledFor(Level.DEBUG))
                            log.debug("done configuring output data source");
                        outComp = writeHelper.getOutputDataComponent();
                        destination = writeHelper.getDestination();
                        format = writeHelper.getFormat();
                        dbDestinationAttributes = writeHelper.getDbDestinationAttributes();

                    } else {

                        destination = new Path(dest);
                        // Absolute paths are validated for the user as given. Relative paths first
                        // pass through the hooks' output-path transformer, if hooks exist, and are
                        // then resolved by the path service for WRITE.
                        if (destination.isAbsolute()) {
                            com.qualara.ae.aslfunctionsprovider.utils.Commons.validateAbsolutePath(user, destination);
                        } else {
                            destination = pathService.resolvePath(
                                    hooks != null ? (Path)hooks.getAslOutputPathsTransformer().apply(destination) : destination, 
                                            user, Operation.WRITE);
                        }

                        // The check is on the raw strings and only catches a leading "..", e.g.
                        // "../out.csv"; it runs after the main destination has already been
                        // resolved.
                        if ((dest != null && dest.startsWith(".."))
                                || (dataModelDest != null && dataModelDest.startsWith(".."))
                                || (conDest != null && conDest.startsWith(".."))) {
                            throw new EvaluationException(new LocMsg(
                                            AslFunctionsProviderMessages.LOCATION_ELEMENT,
                                            new Object[]{}));
                        }

                        if (dataModelDest != null) {
                            dmDestination = new Path(dataModelDest);
                            if (dmDestination.isAbsolute()) {
                                com.qualara.ae.aslfunctionsprovider.utils.Commons.validateAbsolutePath(user, dmDestination);
                            } else {
                                dmDestination = pathService.resolvePath(
                                        hooks != null ? (Path)hooks.getAslOutputPathsTransformer().apply(dmDestination) : dmDestination, 
                                                user, Operation.WRITE);
                            }
                        }

                        // The shape-statistics path is resolved only for geo formats with that key
                        // set, using the same absolute/relative rules.
                        if (geoType && conDest != null) {
                            conDestination = new Path(conDest);
                            if (conDestination.isAbsolute()) {
                                com.qualara.ae.aslfunctionsprovider.utils.Commons.validateAbsolutePath(user, conDestination);
                            } else {
                                conDestination = pathService.resolvePath(
                                        hooks != null ? (Path)hooks.getAslOutputPathsTransformer().apply(conDestination) : conDestination, 
                                                user, Operation.WRITE);
                            }
                        }

                        JValue overwrite = conf.getValue("overwrite");
                        // Without overwrite=true, an existing target is checked. A non-empty file
                        // or a directory goes to validatePath with the resume flag, while an empty
                        // file is deleted so the write can proceed.
                        if (overwrite == null || (overwrite != null && overwrite.getBool() == false)) {
                            FileSystemProvider provider = ServiceRegistrar.get().getService(FileSystemProvider.class);
                            FileSystemProvider fileSystem = provider.createWithUser(user);
                            if (fileSystem.exists(destination.asAbsolute())) {
                                FileSystemMeta meta = fileSystem.getMetaData(destination.asAbsolute());
                                if (!meta.isDir()) {
                                    if (meta.getSize() > 0)
                                        com.qualara.ae.aslfunctionsprovider.utils.Commons.validatePath(isResume, destination.asAbsolute());
                                    else
                                        fileSystem.delete(destination.asAbsolute());
                                } else {
                                    com.qualara.ae.aslfunctionsprovider.utils.Commons.validatePath(isResume, destination.asAbsolute());
                                }

                            }
                        }

                        final String fMime = format;
                        // The triple gives module id, component id and an optional writer class; a
                        // format with no mapping raises UNKNONWN_FORMAT.
                        final Tuple3<String, String, String> triple = DataSourceWriteHelper.toComponent(format);
                        if (triple == null) {
                            throw new EvaluationException(new LocMsg(
                                            AslFunctionsProviderMessages.UNKNONWN_FORMAT,
                                            new Object[]{format}));
                        }
                        // In this route dbDestinationAttributes is still the empty map, so the
                        // properties are just the config's string values.
                        final FileLocInfo location = new FileLocInfo(destination, toProperties(conf, dbDestinationAttributes));
                        FileLocInfo info = dmDestination != null ? new DataModelFileLocInfo(dmDestination, toProperties(conf, dbDestinationAttributes)) : null;
                        FileLocInfo conLocation = conDestination != null ? new FileLocInfo(conDestination, toProperties(conf, dbDestinationAttributes)) : null;

                        // The name array given to jsonToParameters holds "type" only for non-geo
                        // formats. For geo formats the "type" parameter is the one
                        // resolveLocations turns into jsonFormat.
                        final boolean filterType = !geoType;

                        outComp = new OutputDataComponent(new StreamComponent.Builder()
                                .setModuleId(triple._1())
                                .setComponentId(triple._2())
                                .setParameters(resolveLocations(
                                        new Parameters(AslAfConvert.toParameters(AslAfConvert.jsonToParameters(new JValue(conf), new String[]{filterType ? "type" : ""}))),
                                        location,
                                        info,
                                        conLocation,
                                        triple._3()))
                                .build()) {
                            {
                                // The instance initializer records the MIME type and the output
                                // locations: the data file, plus the data-model file when one was
                                // given.
                                mimeType = fMime;
                                outputLocations = new ArrayList<>();
                                if (location != null)
                                    outputLocations.add(location);
                                if (info != null) {
                                    dataModelLocation = info;
                                    outputLocations.add(info);
                                }
                            }
                        };
                    }

                    if (prev == null) {
                        return code.add(outComp);
                    } else {

                        // CSV and SPSS output can't hold nested lists. When the data model is
                        // known, the first such field is named in the error alongside the format.
                        if (outDM != null &&
                                (format.equals(MimeType.TEXT_CSV.getMimeType())
                                        || format.equals("application/x-spss-sav"))) {
                            if (prev != null) {
                                Field firthNestedListField = getFirstNestedListField(outDM);
                                if (firthNestedListField != null) {
                                    throw new EvaluationException(new LocMsg(
                                                    AslFunctionsProviderMessages.UNSUPPORTED_NESTED_LIST_FIELD,
                                                    new Object[]{format, firthNestedListField.getName()}));
                                }
                            }
                        }

                        // The previous step's shell name, such as the data-source type set by
                        // read, selects the Destination generator.
                        String environmentName = prev.getShellName();

                        PushBackRegistrar pushBackRegistrar = ServiceRegistrar.get().getService(PushBackRegistrar.class);

                        Destination write = pushBackRegistrar.getGeneratorByEnvironmentName(environmentName, Destination.class);

                        if (write != null) {

                            final String form = format;
                            // Locations are rebuilt here because the dataSource route never
                            // created them. There the destination comes from the helper and the
                            // properties include its database attributes.
                            final LocInfo location = new FileLocInfo(destination, toProperties(conf, dbDestinationAttributes));
                            final LocInfo dmLocation = dmDestination != null ? new DataModelFileLocInfo(dmDestination, toProperties(conf, dbDestinationAttributes)) : null;

                            write.init(new Destination.DestinationInfo() {
                                @Override
                                public String getType() {
                                    return form;
                                }

                                @Override
                                public LocInfo getDestination() {
                                    return location;
                                }

                                @Override
                                public LocInfo getDataModelDestination() {
                                    return dmLocation;
                                }

                                @Override
                                public boolean isIntermediate() {
                                    // The destination is always reported as a final target, not an
                                    // intermediate one.
                                    return false;
                                }

                            });

                            write.setOutDataModel(outDM);

                            // The output component and push-back code are combined into one step
                            // so both use the same data model, set on the generator just above.
                            AEWithPushBackCode multiCode = new AEWithPushBackCode(outComp, new PushBackCode(write));
                            return code.add(multiCode);
                        } else {
                            return code.add(outComp);
                        }
                    }
                }

            };
        } else {
            throw new EvaluationException(new LocMsg(
                            AslCompilerMessages.EXPECT_TYPE,
                            new Object[]{"JObject", value}
                    )
            );
        }
    }

    /**
     * Only top-level fields are scanned. Returns the first LIST field with depth above zero, or
     * null if there are no fields or none match.
     */
    private Field getFirstNestedListField(DataModel dm) {
        Field result = null;
        if (dm.getFields() != null) {
            for (Field f : dm.getFields()) {
                if (f.getStructure() == Structure.LIST &&
                        f.getDepth() > 0) {
                    result = f;
                    break;
                }
            }
        }

        return result;
    }

    /**
     * Each parameter is mapped in turn. Destination names become resolved path URIs,
     * compressFormat becomes compressor_class and isSequenceFile becomes a boolean
     * is_sequence_file, true only for exactly "true". shapeStatistics takes the container URI, and
     * a geo "type" becomes jsonFormat. With a writer class, for example "W" with dataDestination
     * and delimiter, the result is dataDestination plus writer{class:"W", config:[delimiter]}.
     */
    private Parameters resolveLocations(Parameters params,
                                        FileLocInfo data,
                                        FileLocInfo dataModel,
                                        FileLocInfo container,
                                        String writerClass) {

        final List<Parameter> writeConfigParams = new ArrayList<Parameter>();

        // writeConfigParams is filled as a side effect of the filter and is only read after
        // tempParams has been built from the filtered sequence.
        Parameters tempParams = new Parameters(new MonadicIterable(params).map(new Function1<Parameter, Parameter>() {
            @Override
            public Parameter apply(Parameter p) {
                if (p.getName().equals("dataDestination") && data != null) {
                    return Parameter.makeStringParam("dataDestination", data.getPath().asUri());
                } else if (p.getName().equals("dataModelDestination") && dataModel != null) {
                    return Parameter.makeStringParam("dataModelDestination", dataModel.getPath().asUri());
                } else if (p.getName().equals("compressFormat")) {
                    String compressorClassName = CompressorProvider.getCompressorByName(p.getValue().getRawValue().toString());
                    return Parameter.makeStringParam("compressor_class", compressorClassName);
                } else if (p.getName().equals("isSequenceFile")) {
                    return Parameter.makeBoolParam("is_sequence_file", p.getValue().getRawValue().toString().equals("true"));
                } else if (p.getName().equals("shapeStatistics")) {
                    return Parameter.makeStringParam("shapeStatistics", container.getPath().asUri());
                } else if (p.getName().equals("type")) {
                    // A "type" that isn't one of the three JSON variants falls out of this branch
                    // and is returned unchanged.
                    if (p.getValue().getRawValue().toString().equals("text/unjson"))
                        return Parameter.makeStringParam("jsonFormat", "unenclosed");
                    else if (p.getValue().getRawValue().toString().equals("text/enjson"))
                        return Parameter.makeStringParam("jsonFormat", "enclosed");
                    else if (p.getValue().getRawValue().toString().equals("text/geojson"))
                        return Parameter.makeStringParam("jsonFormat", "geoJson");
                }
                return p;
            }
        }).filter(new Function1<Parameter, Boolean>() {
            // with a writer class, everything except the locations and the writer moves into the writer config
            @Override
            public Boolean apply(Parameter p) {
                if (writerClass != null) {
                    String name = p.getName();
                    if (!"dataDestination".equals(name)
                            && !"dataModelDestination".equals(name)
                            && !"writer".equals(name)) {
                        writeConfigParams.add(p);
                        return false;
                    } else {
                        return true;
                    }
                } else {
                    return true;
                }
            }
        }));

        if (writerClass != null) {
            Parameter clasParam = new Parameter("class", new StringParamValue(writerClass));
            Parameter configParam = new Parameter("config", new StructParamValue(writeConfigParams));

            // The result keeps every parameter that passed the filter and adds one "writer" struct
            // holding the class and the collected config.
            return new Parameters(tempParams, new Parameter[]{
                    new Parameter("writer", new StructParamValue(new Parameter[]{
                            clasParam, configParam
                    }))});
        } else {
            return tempParams;
        }

    }

    /**
     * Every config field with a non-null value is stored under its name as a string. When
     * "dataSource" is reached, all database attributes are added at that point, so they replace
     * same-named fields seen earlier, and same-named fields visited later replace them.
     */
    private Map<String, String> toProperties(JObject jObject, Map<String, String> dbDestinationAttributes) {
        Map<String, String> props = new HashMap<String, String>();
        Iterator<String> names = jObject.getFields().iterator();
        while (names.hasNext()) {
            String name = names.next();
            JValue value = jObject.getValue(name);
            if (value != null) {
                props.put(name, jObject.getValue(name).asString());
                if (name.equals("dataSource")) {
                    props.putAll(dbDestinationAttributes);
                }
            }
        }
        return props;
    }

}
