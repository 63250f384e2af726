/*
 * Compiles the curried ASL call binFields(config)(containerConfig)(code) into a BinningExecution
 * appended to the incoming code. Each apply step captures one argument in an anonymous
 * FunctionDef. The last step turns the binFields array into a BinRequestCollection and validates
 * it against the output data model of the code's last element. It then builds two sub-jobs: an
 * optional descriptives job that writes a stat XML container, and a binning job that gets an
 * assignment component when binData is on. The static helpers work out where the bin configuration
 * container lives, using the ASL parameter scope, the PathService and any output path hooks.
 */
package com.qualara.ae.binningexecutionshell.asl;

import com.qualara.ac.binning.BinRequestCollection;
import com.qualara.ac.binning.BinSettingException;
import com.qualara.ae.asl.compiler.AslHooks;
import com.qualara.ae.asl.compiler.AslParams;
import com.qualara.ae.asl.compiler.AslParamsScope;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.FunctionsProvider;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.terms.json.JArray;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.types.CodeType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.JsonType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.asl.util.JsonUtils;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.binningexecutionshell.BinFieldsContainerProducer;
import com.qualara.ae.binningexecutionshell.BinningComponentCode;
import com.qualara.ae.binningexecutionshell.BinningExecution;
import com.qualara.ae.binningexecutionshell.Messages;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.pathservice.Operation;
import com.qualara.ae.pathservice.PathService;
import com.qualara.ae.security.User;
import com.qualara.ae.sharedobjectmodel.locations.ContainerFileLocInfo;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collections;
import java.util.UUID;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This function implements the ASL binFields(config)(container) function call.
 */
public class BinFieldsFunction extends FunctionDef implements FunctionsProvider {
    protected static final Logger log = LogManager.getLogger(BinFieldsFunction.class);

    /**
     * Module and director ids used together to look up the descriptives director from the analytic
     * engine's director provider.
     */
    static final String DESCRIPTIVES_MODULE = "descriptives";
    static final String DESCRIPTIVES_ID = "descriptives";

    @Override
    public FunctionType getType() {
        // Curried type Json -> Json -> Code -> Code: the rule config, then the container config,
        // then the code to extend; each nested FunctionDef below returns the next tail of this
        // type.
        return new FunctionType(JsonType.get(), new FunctionType(JsonType.get(), new FunctionType(CodeType.get(), CodeType.get())));
    }

    @Override
    public String getName() {
        return "binFields";
    }

    @Override
    public Object apply(final Object value) throws EvaluationException {
        // Only the cast happens here; parsing and validation of config wait for the innermost
        // apply, so config errors surface there as EvaluationException.
        final JObject config = (JObject) value;
        return new FunctionDef() {

            final public FunctionType getType() {
                return new FunctionType(JsonType.get(), new FunctionType(CodeType.get(), CodeType.get()));
            }

            public Object apply(final Object value) throws EvaluationException {
                // The container config may be null; createBinComponentContainer checks for null
                // and then uses its defaults.
                final JObject containerConfig = (JObject) value;
                return new FunctionDef() {
                    final public FunctionType getType() {
                        return new FunctionType(CodeType.get(), CodeType.get());
                    }

                    public Object apply(final Object value) throws EvaluationException {
                        final Code returnCode = (Code) value;
                        // binData defaults to true, so the assignment component is added unless
                        // config sets binData to false explicitly.
                        final boolean binData = isBinData(config);
                        final JArray binFields = config.getArray("binFields");
                        final BinRequestCollection binRequests = BinRequestCollection.createCollection(
                                JsonUtils.termToJArray(binFields));

                        final BinFieldsContainerProducer containerProducer = new BinFieldsContainerProducer(binRequests);
                        Code descriptives = new Code();
                        Code binning = new Code();
                        // The binning job starts from the same data model as the incoming code's
                        // last element, so addAssignmentComponent can augment that model with the
                        // bin fields.
                        binning.setOutputDataModel(returnCode.getLast().getOutputDataModel());
                        ContainerData descriptivesContainer = null;
                        ContainerData discoveryContainer = null;
                        try {
                            // Validation runs before any code is built; a BinSettingException
                            // keeps its own localized message through the first catch, while any
                            // other failure, including runtime errors from service lookups, is
                            // wrapped in the generic FUNCTION_ERROR message.
                            binRequests.assertValid(returnCode.getLast().getOutputDataModel());
                            if (containerProducer.isStatXmlRequired()) {
                                descriptivesContainer = addDescriptivesEngine(descriptives, binRequests);
                            } else {
                                // When no stat XML is needed, both the descriptives job and
                                // descriptivesContainer reach BinningExecution as null.
                                descriptives = null;
                            }
                            // The configuration container is created even when binData is false,
                            // so its location is resolved and handed to BinningExecution either
                            // way.
                            discoveryContainer = createBinningContainerData(containerConfig);
                            if (binData) {
                                addAssignmentComponent(binning, discoveryContainer, binRequests);
                            }
                        } catch (BinSettingException bse) {
                            throw new EvaluationException(bse.getLocMsg());
                        } catch (Exception e) {
                            throw new EvaluationException(new LocMsg(Messages.FUNCTION_ERROR), e);
                        }
                        // The whole binning step joins the incoming code as one element carrying
                        // both sub-jobs, both containers and the producer.
                        return returnCode.add(new BinningExecution(
                                descriptives,
                                binning,
                                descriptivesContainer,
                                discoveryContainer,
                                containerProducer));
                    }

                    // Adds the descriptives director to the given job when the engine provides
                    // one, and returns the stat XML container in both cases, so the caller gets a
                    // container whenever stat XML is required even if the job stays empty.
                    private ContainerData addDescriptivesEngine(Code returnCode,
                            final BinRequestCollection binRequests) {
                        final String descriptivesId = DESCRIPTIVES_ID;
                        final ExecutionDirector director =
                            (ServiceRegistrar.get().getService(AnalyticEngine.class))
                                .getEnvironment().getDirectorProvider()
                                .getDirector(DESCRIPTIVES_MODULE, descriptivesId);
                        final DescriptivesEngineParameterGenerator parmGenerator =
                            new DescriptivesEngineParameterGenerator(binRequests);

                        // The stat XML container is created under the relative path temp before
                        // the director check, which lets both branches return it.
                        final ContainerData cd =
                            DescriptivesEngineParameterGenerator.createStatXmlContainerData(new Path("temp"), true);

                        if (director != null) {
                            if (log.isEnabled(Level.DEBUG)) {
                                log.debug("binFieldsFunction: Adding the DescriptivesEngine director.");
                            }
                            // The instance initializer sets DirectorCode's fields: the single
                            // output container is the stat XML container and the parameters come
                            // from the bin requests.
                            DirectorCode deCode = new DirectorCode(director) {
                                {
                                    outputContainers = Collections.singletonList(cd);
                                    parameters = parmGenerator.toAFParameters();
                                }
                            };
                            returnCode.add(deCode);
                        }
                        return cd;
                    }

                    // Steps run in this order: import container, component code, augmented data
                    // model, then the job's own model, so the job's output model ends up matching
                    // its last component.
                    private void addAssignmentComponent(Code returnCode,
                            ContainerData discoveryContainer, BinRequestCollection requestCollection) {
                        if (log.isEnabled(Level.DEBUG)) {
                            log.debug("binFieldsFunction: Adding binAssignmentComponent.");
                        }
                        // The assignment reads a copy of the discovery container that keeps its
                        // location and name but has export set to false.
                        final ContainerData assignmentContainer = createAssignmentImportContainer(discoveryContainer);
                        final BinningComponentCode assignmentCC = createAssignmentComponentCode(assignmentContainer);
                        assignmentCC.setOutputDataModel(
                            requestCollection.augmentDataModel(returnCode.getOutputDataModel()));
                        returnCode.setOutputDataModel(assignmentCC.getOutputDataModel());
                        returnCode.add(assignmentCC);
                    }
                };
            }
        };
    }

    /**
     * Wraps a binAssignment stream component from the binFields module, with empty parameters, in
     * a BinningComponentCode whose only input is the given container.
     */
    static BinningComponentCode createAssignmentComponentCode(final ContainerData  assignmentContainer) {
        final StreamComponent binAssignmentComponent = new StreamComponent() {
            {
                componentId = "binAssignment";
                moduleId = "binFields";
                parameters = new Parameters();
            }
        };

        final BinningComponentCode assignmentCC = new BinningComponentCode(binAssignmentComponent) {
            {
                inputContainers = Collections.singletonList(assignmentContainer);
            }
        };
        return assignmentCC;
    }

    @Override
    public FunctionDef[] getFunctions() {
        // The provider exposes exactly one function, this one, under the name binFields.
        return new FunctionDef[] { this };
    }

    /**
     * Resolves the container's location, name and export flag. The defaults are not exported, the
     * caller's name and a generated location, and the containerConfig keys export, uri and name
     * override them. Relative locations are resolved for writing by the PathService, with the User
     * and AslHooks taken from the ASL parameter scope.
     */
    static ContainerData createBinComponentContainer(final JObject containerConfig, String containerName) {
        String exportUri = null;
        boolean export = false;
        if (containerConfig != null) {
            // By default, this container is not exported. Need to check if the containerConfig tells us to export
            // it.
            final Boolean exportValue = containerConfig.getBoolean("export");
            if (exportValue != null) {
                export = exportValue.booleanValue();
            }
            // exportUri defines where the container will be exported.
            final String uriValue = containerConfig.getString("uri");
            if (uriValue != null) {
                exportUri = uriValue;
            }
            // if name value is provided, use it. Otherwise, use the one provided by the caller.
            final String nameValue = containerConfig.getString("name");
            if (nameValue != null) {
                containerName = nameValue;
            }
        }
        // Read from the current ASL scope and may be null; both the catch below and the resolution
        // branch cope with that.
        final AslParams compCtx = (AslParams)(AslParamsScope.get().getValue());
        if (exportUri == null) {
            // export URI has not been provided. Need to generate one.
            Path path = new Path();
            try {
                // Builds context/execution.id/<random UUID>.con. If this throws a
                // NullPointerException, for instance when compCtx is null, path stays empty and
                // only the file name remains, giving a relative location.
                path = new Path(compCtx.get("context")).appendPart(compCtx.get("execution.id"));
            } catch (NullPointerException npe) {
                // context or execution.id may be missing; fall back to a relative path.
            }
            // A random UUID keeps repeated calls in the same execution from sharing one file.
            path = path.appendPart(UUID.randomUUID().toString() + ".con");
            exportUri = path.asUri();
        }
        final Path exP = new Path(exportUri);
        final PathService ps = ServiceRegistrar.get().getService(PathService.class);
        // Only relative locations are rewritten; an absolute uri from containerConfig is used as
        // given.
        if (!exP.isAbsolute()) {
            if (compCtx != null) {
                final User user = compCtx.getRef(User.class);
                final AslHooks hooks = (AslHooks)compCtx.getRef(AslHooks.class);
                // When hooks are present, the output path transformer runs before resolution; the
                // path is resolved for the scope's user with a WRITE operation.
                exportUri = ps.resolvePath(
                        hooks != null ? hooks.getAslOutputPathsTransformer().apply(exP) : exP,
                                user,
                                Operation.WRITE
                ).asString();
            } else {
                // Without a scope there is no user to resolve against, so the relative path is
                // kept and made absolute below by asAbsolute.
                exportUri = exP.asString();
            }
        }

        return new ContainerData(
                new ContainerFileLocInfo(new Path(exportUri).asAbsolute()),
                containerName,
                export);
    }

    static ContainerData createBinningContainerData(final JObject containerConfig) {
        // The default name binFieldConfig applies unless containerConfig supplies name.
        final String containerName = "binFieldConfig";
        return createBinComponentContainer(containerConfig, containerName);
    }

    static ContainerData createAssignmentImportContainer(final ContainerData containerData) {
        // Same location and name as the given container, but never exported.
        return new ContainerData(containerData.getLocInfo(), containerData.getName(), false);
    }

    /**
     * A missing binData counts as true; only an explicit false disables the assignment component.
     */
    static boolean isBinData(final JObject config) {
        Boolean binData = config.getBoolean("binData");
        if (binData == null) {
            binData = Boolean.TRUE;
        }
        return binData;
    }
}
