/*
 * Compiles the curried ASL call hexBinFields(config)(containerConfig)(code) into a
 * BinningExecution appended to the incoming code, using the same three-step currying as binFields.
 * The last step turns config into a HexBinConfig and validates it against the data model of the
 * code's last element. It then builds an optional descriptives job when stat XML is required, and
 * a binning job that always holds one hexBinFields component. Unlike binFields, a missing
 * descriptives director is replaced by a stream component. The configuration container comes from
 * the shared helper in BinFieldsFunction, with the default name hexBinConfig.
 */
package com.qualara.ae.binningexecutionshell.asl;

import com.qualara.ac.binning.BinSettingException;
import com.qualara.ac.hexbinning.HexBinConfig;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.FunctionsProvider;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.types.CodeType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.JsonType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.asl.util.JsonUtils;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.SkipDataFlowComponentCode;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.binningexecutionshell.BinningComponentCode;
import com.qualara.ae.binningexecutionshell.BinningExecution;
import com.qualara.ae.binningexecutionshell.HexBinFieldsContainerProducer;
import com.qualara.ae.binningexecutionshell.Messages;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collections;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * This function implements the ASL hexBinFields(config)(container) function call.
 */
public class HexBinFieldsFunction extends FunctionDef implements FunctionsProvider {
    protected static final Logger log = LogManager.getLogger(HexBinFieldsFunction.class);

    static final String DESCRIPTIVES_MODULE = "descriptives";
    static final String DESCRIPTIVES_ID = "descriptives";

    @Override
    public FunctionType getType() {
        // Same curried type as binFields: Json config, then Json container config, then Code to
        // Code.
        return new FunctionType(JsonType.get(), new FunctionType(JsonType.get(), new FunctionType(CodeType.get(), CodeType.get())));
    }

    @Override
    public String getName() {
        return "hexBinFields";
    }

    @Override
    public Object apply(final Object value) throws EvaluationException {
        final JObject config = (JObject) value;
        return new FunctionDef() {

            final public FunctionType getType() {
                return new FunctionType(JsonType.get(), new FunctionType(CodeType.get(), CodeType.get()));
            }

            public Object apply(final Object value) throws EvaluationException {
                final JObject containerConfig = (JObject) value;
                return new FunctionDef() {
                    final public FunctionType getType() {
                        return new FunctionType(CodeType.get(), CodeType.get());
                    }

                    public Object apply(final Object value) throws EvaluationException {
                        final Code returnCode = (Code) value;
                        // Fixed to false, so the descriptives lookup uses the descriptives id and
                        // the local-version warning is never logged.
                        final boolean tryLocal = false;
                        // The whole config object feeds HexBinConfig, unlike binFields, which
                        // reads only its binFields array.
                        final HexBinConfig hexBinConfig = HexBinConfig.createHexBinConfig(JsonUtils.termToJObject(config));
                        final HexBinFieldsContainerProducer containerProducer = new HexBinFieldsContainerProducer(hexBinConfig);
                        Code descriptivesJob = new Code();
                        Code binningJob = new Code();
                        // Seeds the binning job's data model so addHexBinComponent can augment it.
                        binningJob.setOutputDataModel(returnCode.getLast().getOutputDataModel());
                        ContainerData descriptivesContainer = null;
                        ContainerData hexBinConfigContainer = null;
                        try {
                            // Validation runs before any code is built; a BinSettingException
                            // keeps its localized message, and any other failure gets
                            // FUNCTION_ERROR.
                            hexBinConfig.assertValid(returnCode.getLast().getOutputDataModel());
                            if (containerProducer.isStatXmlRequired()) {
                                descriptivesContainer = addDescriptivesEngine(descriptivesJob, hexBinConfig, tryLocal);
                            } else {
                                // With no stat XML needed, both the descriptives job and its
                                // container reach BinningExecution as null.
                                descriptivesJob = null;
                            }
                            // The hex bin component is added unconditionally; there is no binData
                            // switch here.
                            hexBinConfigContainer = addHexBinComponent(containerConfig, binningJob, hexBinConfig);
                        } catch (BinSettingException bse) {
                            throw new EvaluationException(bse.getLocMsg());
                        } catch (Exception e) {
                            throw new EvaluationException(new LocMsg(Messages.FUNCTION_ERROR), e);
                        }
                        return returnCode.add(new BinningExecution(
                                descriptivesJob,
                                binningJob,
                                descriptivesContainer,
                                hexBinConfigContainer,
                                containerProducer));
                    }

                    // Returns the stat XML container on every path. The job gets a director, or,
                    // when none is registered, a SkipDataFlowComponentCode running the
                    // descriptives stream component with the same parameters and output container.
                    private ContainerData addDescriptivesEngine(Code returnCode,
                            final HexBinConfig hexBinConfig, final boolean tryLocalDescriptives) {
                        if (tryLocalDescriptives && log.isEnabled(Level.WARN)) {
                            log.warn("Local version of descriptives will be used by hexBinFields.");
                        }
                        // The local version is looked up under the "descriptives_" id.
                        final String descriptivesId = tryLocalDescriptives ? "descriptives_" : DESCRIPTIVES_ID;
                        final ExecutionDirector director =
                            (ServiceRegistrar.get().getService(AnalyticEngine.class))
                                .getEnvironment().getDirectorProvider()
                                .getDirector(DESCRIPTIVES_MODULE, descriptivesId);
                        final DescriptivesEngineParameterGenerator parmGenerator =
                            new DescriptivesEngineParameterGenerator(hexBinConfig);

                        final ContainerData cd =
                            DescriptivesEngineParameterGenerator.createStatXmlContainerData(new Path("temp/"), true);

                        if (director != null) {
                            if (log.isEnabled(Level.DEBUG)) {
                                log.debug("hexBinFieldsFunction: Adding the DescriptivesEngine director.");
                            }
                            DirectorCode deCode = new DirectorCode(director) {
                                {
                                    outputContainers = Collections.singletonList(cd);
                                    parameters = parmGenerator.toAFParameters();
                                }
                            };
                            returnCode.add(deCode);
                        } else {
                            if (log.isEnabled(Level.DEBUG)) {
                                log.debug("hexBinFieldsFunction: Adding the DescriptivesEngine component.");
                            }
                            // Fallback when no director is found: a stream component under the
                            // descriptives module and the chosen id, wrapped so that it still
                            // lists the stat XML container as its output.
                            returnCode.add(new SkipDataFlowComponentCode(new StreamComponent() {
                                {
                                    moduleId = DESCRIPTIVES_MODULE;
                                    componentId = descriptivesId;
                                    parameters = parmGenerator.toAFParameters();
                                }
                            }) {
                                {
                                    outputContainers = Collections.singletonList(cd);
                                }
                            });

                        }
                        return cd;
                    }
                };
            }
        };
    }

    /**
     * Builds the hexBinFields stream component, with the hex bin config passed as its parameter,
     * wrapped in a BinningComponentCode whose only input is the configuration container.
     */
    static BinningComponentCode createHexBinComponentCode(
            final HexBinConfig   hexBinConfig,
            final ContainerData  hexBinContainer) {
        final StreamComponent binDiscoveryComponent = new StreamComponent() {
            {
                componentId = "hexBinFields";
                moduleId = "hexBinFields";
                parameters = new Parameters(hexBinConfig.toAFParameter());
            }
        };

        final BinningComponentCode discoveryCC = new BinningComponentCode(binDiscoveryComponent) {
            {
                inputContainers = Collections.singletonList(hexBinContainer);
            }
        };
        return discoveryCC;
    }

    /**
     * This private method of the outer class is reached from the innermost FunctionDef. The
     * augmented model is computed from the job's current model before that model is replaced and
     * the component appended, so the job and the component end with the same model.
     */
    private ContainerData addHexBinComponent(JObject containerConfig, Code returnCode, final HexBinConfig hexBinConfig) {
        if (log.isEnabled(Level.DEBUG)) {
            log.debug("hexBinFieldsFunction: Adding HexBinComponent.");
        }
        final ContainerData hexBinConfigContainer = createHexBinConfigContainer(containerConfig);
        // Unlike binFields, the component reads the configuration container itself, with the
        // export flag set by containerConfig, rather than a copy that is never exported.
        final BinningComponentCode  hexBinComponent= createHexBinComponentCode(hexBinConfig,hexBinConfigContainer);
        hexBinComponent.setOutputDataModel(hexBinConfig.augmentDataModel(returnCode.getOutputDataModel()));
        returnCode.setOutputDataModel(hexBinComponent.getOutputDataModel());
        returnCode.add(hexBinComponent);
        return hexBinConfigContainer;
    }

    @Override
    public FunctionDef[] getFunctions() {
        // The provider exposes exactly one function, this one, under the name hexBinFields.
        return new FunctionDef[] { this };
    }

    static ContainerData createHexBinConfigContainer(final JObject containerConfig) {
        // The default name hexBinConfig applies unless containerConfig gives name; location and
        // export are resolved as for binFields.
        final String containerName = "hexBinConfig";
        return BinFieldsFunction.createBinComponentContainer(containerConfig, containerName);
    }

}
