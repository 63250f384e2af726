/*
 * Defines the ASL function "read". Applied to a JSON configuration object, it returns a second
 * function that takes a Code chain and appends an input step to it. The inner function reads the
 * current compilation parameters from AslParamsScope. It reuses an InputDataComponent already held
 * there only when the configuration is empty. Otherwise DataReadConfigurationHelper extracts the
 * read settings for the chain's stream. The data-source provider for the extracted type builds a
 * component, which is looked up in the analytic engine and has its parameters validated. The
 * component is appended either alone or wrapped with a push-back Source generator registered for
 * the same type.
 */
package com.qualara.ae.aslfunctionsprovider;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.AslParams;
import com.qualara.ae.asl.compiler.AslParamsScope;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.terms.codegen.struct.DataSourceInfo;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.terms.json.JValue;
import com.qualara.ae.asl.compiler.types.CodeType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.JsonType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.aslcodegen.AEWithPushBackCode;
import com.qualara.ae.aslcodegen.InputDataComponent;
import com.qualara.ae.aslcodegen.PushBackCode;
import com.qualara.ae.aslfunctionsprovider.dataread.DataReadConfigurationHelper;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.orchestrator.reader.DataReadProvider;
import com.qualara.ae.orchestrator.reader.DataReadProviderService;
import com.qualara.ae.orchestrator.reader.ReadData;
import com.qualara.ae.sharedobjectmodel.locations.LocInfo;
import com.qualara.analyticframework.api.ParamsValidator;
import com.qualara.analyticframework.api.ParamsValidatorService;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.ComponentDescriptor;
import com.qualara.datamodel.DataModel;
import com.qualara.pushback.PushBackRegistrar;
import com.qualara.pushback.generators.Source;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.Collection;
import java.util.List;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

public class DataRead extends FunctionDef {
    private static Logger log = Logger.getLogger(DataRead.class);

    @Override
    public String getName() {
        return "read";
    }

    @Override
    public FunctionType getType() {
        // Curried signature: JSON config -> (Code -> Code), so the returned FunctionDef below
        // carries the inner half of this type.
        return new FunctionType(
                JsonType.get(),
                new FunctionType(CodeType.get(), CodeType.get()));
    }

    @Override
    public Object apply(Object value) throws EvaluationException {

        // Only a JObject is accepted; any other value, null included, raises EXPECT_TYPE with the
        // received value in the message. The config is captured in jObject for the anonymous
        // function.
        if (value != null && (value instanceof JObject)) {
            final Object jObject = value;
            return new FunctionDef() {
                @Override
                public FunctionType getType() {
                    return new FunctionType(CodeType.get(), CodeType.get());
                }

                @Override
                public Object apply(Object value) throws EvaluationException {
                    
                    // The scope value is cast without a check, so a compilation context must be
                    // active when the inner function runs.
                    AslParams compCtx = (AslParams) AslParamsScope.get().getValue();
                    InputDataComponent readComponent = (InputDataComponent) compCtx.getRef(InputDataComponent.class);
                    
                    Code code = (Code) value;                    
                    JObject conf = (JObject) jObject;                    
                    
                    // Example: read({}) inside a context that already holds an InputDataComponent
                    // appends that component unchanged. A non-empty config, or a missing
                    // component, falls through to build a new one.
                    if (readComponent != null && conf.size() <= 0) {
                        return code.add(readComponent);
                    }                    
                    
                    DataReadConfigurationHelper helper = new DataReadConfigurationHelper(new JValue(conf));
                    
                    // The chain's stream name is passed in so the extracted settings belong to
                    // this stream.
                    ReadData extractedData = helper.extractData(code.getStreamName());
                    
                    String dsType = extractedData.getType();                  
                    
                    DataSourceInfo dsInfo = new DataSourceInfo(extractedData.getDsName(), extractedData.getType());
                    dsInfo.withLocations(extractedData.getInputLocations());
                                        
                    // The component is built and validated before its data source is attached; a
                    // lookup or validation failure throws here.
                    InputDataComponent opDataInput = getInputDataComponent(extractedData,dsType);
                    opDataInput.setDataSource(dsInfo);
                    
                    DataModel dataModel = extractedData.getDataModel();
                    
                    // The comparison is exact and case-sensitive against "true", so an attribute
                    // value of "TRUE" or "yes" takes the push-back path.
                    if (Boolean.TRUE.toString().equals(extractedData.getAttributes().get("noPushBack"))) {
                        return code.add(opDataInput.setOutputDataModel(dataModel).setShellName(dsType));
                    } else {
                        PushBackRegistrar pb = ServiceRegistrar.get().getService(PushBackRegistrar.class);
                        
                        // The Source generator is looked up by the data-source type; null means
                        // none is registered for it, and the plain component is used.
                        Source read = pb.getGeneratorByEnvironmentName(dsType, Source.class);

                        if (read != null) {
                            DataReadProvider drp = ServiceRegistrar.get().getService(DataReadProviderService.class).getProvider(dsType);
                            List<LocInfo> locations = drp.getLocations(extractedData);
                            // The SourceInfo only hands back the captured provider locations, the
                            // type as format, and the data model.
                            read.init(new Source.SourceInfo() {

                                @Override
                                public Collection<LocInfo> getLocations() {
                                    return locations;
                                }

                                @Override
                                public String getFormat() {
                                    return dsType;
                                }

                                @Override
                                public DataModel getDataModel() {
                                    return dataModel;
                                }                                
                            });

                            // The data model is set both on the generator and on the component, so
                            // both halves of the combined step report the same output model.
                            read.setOutDataModel(dataModel);
                            
                            opDataInput.setOutputDataModel(dataModel);
                            
                            PushBackCode pushBack = new PushBackCode(read);
                            
                            // The shell name is the data-source type; a later write uses the
                            // previous step's shell name to pick its Destination generator.
                            return code.add(new AEWithPushBackCode(opDataInput, pushBack).setShellName(dsType));
                        } else {
                            // In this branch the output data model is not set on the component
                            // before it is appended.
                            return code.add(opDataInput.setShellName(dsType));
                        }
                    }
                }

                // The provider creates the component code and the result is cast to
                // InputDataComponent. Its module and component ids must resolve in the engine's
                // component provider, or the error is logged and ANALYTIC_COMPONENT_NOT_FOUND is
                // thrown. The component's parameters are then checked against the descriptor's
                // supported parameters.
                private InputDataComponent getInputDataComponent(ReadData extractedData, String dsType) {
                    final DataReadProvider drp = ServiceRegistrar.get().getService(DataReadProviderService.class).getProvider(dsType);
                    final InputDataComponent component = (InputDataComponent) drp.createComponentCode(extractedData);
                    final StreamComponent afComponent = component.getComponent();

                    AnalyticComponent analyticComponent = ServiceRegistrar.get().getService(AnalyticEngine.class)
                            .getEnvironment().getComponentProvider().getComponent(
                            afComponent.getModuleId(), afComponent.getComponentId());

                    if (analyticComponent == null) {
                        if (log.isEnabledFor(Level.ERROR)) {
                            log.error("Cound not find component " +
                                    afComponent.getModuleId() + ":" +
                                    afComponent.getComponentId());
                        }
                        throw new EvaluationException(
                                ApplicationCode.ANALYTIC_COMPONENT_NOT_FOUND
                        );
                    }

                    ParamsValidator validator = ParamsValidatorService.get().getValidator();
                    ComponentDescriptor desc = analyticComponent.getDescriptor();
                    // The entity id has the form "module:component", for example "m1:csvReader",
                    // and is built from the descriptor rather than from the stream component.
                    String entityId = desc.getModuleId() + ":" + desc.getComponentId();

                    validator.validateParams(entityId,
                            afComponent.getParameters(),
                            desc.getSupportedParameters());
                    
                    return component;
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
    
}
