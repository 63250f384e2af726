/*
 * Implements a curried ASL function that appends a group-by step to a code chain: the first call
 * takes a JSON configuration object, the second takes a nested function that builds the per-group
 * substream, and the third takes the upstream Code chain. The nested function is applied to a
 * fresh Code that carries the chain's last shell name and output data model, and the resulting
 * substream must not end in an output component. When the function is named scoreGroupedBy, the
 * scoring step's output model may be reconciled against a data model stored beside a PMML
 * container, and the fields the scorer adds are recorded. The grouping fields from the
 * configuration are checked against the upstream fields, the substream is converted to execution
 * XML, and both are wrapped in a GroupByExecution added to the chain.
 */
package com.qualara.ae.mapreduce.splitfile.aslfuncs;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.AslParams;
import com.qualara.ae.asl.compiler.AslParamsScope;
import com.qualara.ae.asl.compiler.FunctionDef;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.terms.json.JArray;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.types.CodeType;
import com.qualara.ae.asl.compiler.types.FunctionType;
import com.qualara.ae.asl.compiler.types.JsonType;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.aslcodegen.AEWithPushBackCode;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.GroupByExecution;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.OutputDataComponent;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.aslfunctionsprovider.AslFunctionsProviderMessages;
import com.qualara.ae.codes.ApplicationCode;
import com.qualara.ae.objectstore.ObjectStore;
import com.qualara.ae.objectstore.ObjectStoreProvider;
import com.qualara.ae.objectstore.StoreItem;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.security.User;
import com.qualara.analyticframework.api.ComponentProvider;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.aslafconversions.AslAfConvert;
import com.qualara.datamodel.DataModel;
import com.qualara.datamodel.Field;
import com.qualara.datamodel.Fields;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.i18n.LocException;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;

/**
 * Its declared type is Json -> ((Code -> Code) -> (Code -> Code)), matching the three nested apply
 * stages below.
 */
public class ModelGroupedBy extends FunctionDef {
    protected static final Logger log = Logger.getLogger(ModelGroupedBy.class);
    /**
     * The innermost stage's type, Code -> Code; both constants are set in the static block before
     * getType or apply can read them.
     */
    private static final FunctionType RETURN_TYPE2;
    private static final FunctionType RETURN_TYPE1;

    public ModelGroupedBy() {
    }

    @SuppressWarnings("unchecked")
    public Object apply(Object value) throws EvaluationException {
        // A null or non-JObject configuration fails at once with INVALID_PARAMETER, before any
        // nested function is built.
        if(value != null && value instanceof JObject) {
            // Captured for the innermost closure: the configuration is read only when the final
            // Code argument arrives, not at this stage.
            final Object confValue = value;
            return new FunctionDef() {
                public FunctionType getType() {
                    return ModelGroupedBy.RETURN_TYPE1;
                }

                public Object apply(Object value) throws EvaluationException {
                    // It is later cast to FunctionDef and its result to Code, so it must be a
                    // function that maps Code to Code.
                    final Object nestedFunction = value;
                    return new FunctionDef() {
                        public FunctionType getType() {
                            return ModelGroupedBy.RETURN_TYPE2;
                        }

                        public Object apply(Object value) throws EvaluationException {
                            if(value != null && value instanceof Code) {
                                Code chain = (Code)value;
                                JObject conf = (JObject)confValue;
                                // A fresh Code builds the substream apart from the chain, and
                                // seeding it with the last step's shell name and output model
                                // gives the substream the schema the group-by will feed it; on an
                                // empty chain, start carries neither.
                                Code start = new Code();
                                Code last = chain.getLast();
                                if(last != null) {
                                    start.setShellName(last.getShellName());
                                    start.setInputDataModel(last.getOutputDataModel());
                                }

                                Code substream = (Code)((FunctionDef)nestedFunction).apply(start);
                                Code lastInSubStream = substream.getLast();
                                // A substream that ends in an output component is rejected with
                                // ANALYTIC_CANNOT_NEST_GROUPBY_WRITE.
                                if((Object)lastInSubStream instanceof OutputDataComponent) {
                                    throw new LocException(ApplicationCode.ANALYTIC_CANNOT_NEST_GROUPBY_WRITE, new Object[0]);
                                } else {
                                    // The split and reduce stages read the upstream step's output
                                    // model, or the chain's own input model when the chain has no
                                    // steps.
                                    DataModel splitReduceInputDataModel = last != null?last.getOutputDataModel():chain.getInputDataModel();
                                    // An empty model is the default, so setScoringAddedDataModel
                                    // always receives a non-null value even outside scoring mode.
                                    DataModel scoringAddedDM = new DataModel();
                                    // This branch runs only when getName() returns scoreGroupedBy;
                                    // this class's own getName returns modelGroupedBy.
                                    if(ModelGroupedBy.this.getName().equals("scoreGroupedBy")) {
                                        Code scoringCode = lastInSubStream;
                                        // Both models are captured before reconciliation, and
                                        // scoringOutDM may be replaced below.
                                        DataModel scoringInDM = scoringCode.getInputDataModel();
                                        DataModel scoringOutDM = scoringCode.getOutputDataModel();
                                        if(scoringCode instanceof ComponentCode) {
                                            try {
                                                // Any exception in this scan, whether from store
                                                // access, decoding or reconciliation, is caught
                                                // below and only logged at debug level, which leaves
                                                // scoringOutDM as it was.
                                                Collection<ContainerData> containers = ((ComponentCode)scoringCode).getInputContainers();
                                                Iterator containerIterator = containers.iterator();

                                                while(containerIterator.hasNext()) {
                                                    ContainerData container = (ContainerData)containerIterator.next();
                                                    String containerName = container.getName();
                                                    // Only the first PMML container is used to reconcile the output data model
                                                    if(containerName.toLowerCase().contains("pmml")) {
                                                        Path location = container.locationAsPath();
                                                        // The user in the current compile parameter scope
                                                        // selects which object store is opened.
                                                        AslParams compCtx = (AslParams)AslParamsScope.get().getValue();
                                                        User user = (User)compCtx.getRef(User.class);
                                                        ObjectStore objectStore = ((ObjectStoreProvider) ServiceRegistrar.get().getService(ObjectStoreProvider.class)).getObjectStore(user);
                                                        // Each openStore is paired with the closeStore in
                                                        // the finally block, so the store is closed on the
                                                        // break and on any exception.
                                                        objectStore.openStore(location);

                                                        try {
                                                            // If the metadata item is absent, only a debug
                                                            // message is logged, and the break below still ends
                                                            // the scan after this container.
                                                            if(objectStore.containsId(".METADATA_DATAMODEL")) {
                                                                StoreItem item = objectStore.getItem(".METADATA_DATAMODEL");
                                                                String xmlStr = new String(item.getContent(), "utf-8");
                                                                // The builder with an empty Fields gives a blank
                                                                // model for fromXMLString to fill from the stored
                                                                // XML.
                                                                DataModel metadataDM = (new DataModel.Builder()).setFields((new Fields.Builder()).build()).build();
                                                                metadataDM.fromXMLString(xmlStr);
                                                                // The reconciled model is written back onto the
                                                                // scoring step, so the later call to
                                                                // getLast(substream).getOutputDataModel() sees it.
                                                                scoringOutDM = GroupByExecution.reconcileDataModels(((ComponentCode)scoringCode).getComponent().getParameters(), scoringInDM, scoringOutDM, metadataDM);
                                                                scoringCode.setOutputDataModel(scoringOutDM);
                                                            } else if(ModelGroupedBy.log.isEnabledFor(Level.DEBUG)) {
                                                                ModelGroupedBy.log.debug("Split model does not contain .METADATA_DATAMODEL");
                                                            }
                                                            break;
                                                        } finally {
                                                            objectStore.closeStore();
                                                        }
                                                    }
                                                }
                                            } catch (Exception ex) {
                                                if(ModelGroupedBy.log.isEnabledFor(Level.DEBUG)) {
                                                    ModelGroupedBy.log.debug("Unable to reconcile scoring data models for split model", ex);
                                                }
                                            }
                                        }

                                        // Fields the scorer adds are those in its output whose
                                        // names are not in its input; for example, input {a, b}
                                        // and output {a, b, score} give {score}.
                                        if(scoringInDM != null && scoringOutDM != null) {
                                            HashSet fieldNames = new HashSet();
                                            Iterator fieldIterator = scoringInDM.getFields().iterator();

                                            while(fieldIterator.hasNext()) {
                                                Field field = (Field)fieldIterator.next();
                                                fieldNames.add(field.getName());
                                            }

                                            final HashSet inNames = fieldNames;
                                            scoringAddedDM = scoringOutDM.filterFields(new Function1<Field, Boolean>() {
                                                public Boolean apply(Field field) {
                                                    return Boolean.valueOf(!inNames.contains(field.getName()));
                                                }
                                            });
                                            // A noop component is appended after the scoring step,
                                            // so it becomes the substream's last step.
                                            StreamComponent noopComp = (new StreamComponent.Builder()).setModuleId("noop").setComponentId("noop").build();
                                            ComponentCode noopOp = new ComponentCode(noopComp);
                                            substream.add(noopOp);
                                        }
                                    }

                                    // Configuration keys: groupingFields is an array of field
                                    // names, and preserveNaturalOrdering is an optional boolean
                                    // whose absence means false.
                                    JArray groupingFieldsArray = conf.getArray("groupingFields");
                                    Object groupingFields = new ArrayList();
                                    Boolean ord = conf.getBoolean("preserveNaturalOrdering");
                                    if(groupingFieldsArray != null) {
                                        // Names are validated only when the upstream output model
                                        // is known; otherwise they are accepted unchecked, and
                                        // duplicates are kept.
                                        Fields inFields = last != null && last.getOutputDataModel() != null?last.getOutputDataModel().getFields():null;

                                        for(int idx = 0; idx < groupingFieldsArray.getSize(); ++idx) {
                                            String name = groupingFieldsArray.getString(idx);
                                            // An unknown grouping field fails with
                                            // INVALID_FIELD_NAME, carrying that name.
                                            if(inFields != null && inFields.getField(name) == null) {
                                                throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_FIELD_NAME, new Object[]{name}));
                                            }

                                            ((List)groupingFields).add(name);
                                        }
                                    }

                                    // A missing or empty groupingFields array fails with
                                    // ANALYTIC_IDENTIFY_GROUP_FIELDS_FAILED.
                                    if(((List)groupingFields).isEmpty()) {
                                        throw new LocException(ApplicationCode.ANALYTIC_IDENTIFY_GROUP_FIELDS_FAILED, new Object[0]);
                                    } else {
                                        // The substream is compiled to execution XML here, and the
                                        // component provider comes from the registered
                                        // AnalyticEngine.
                                        LocalExecution eXml = AslAfConvert.terms2ExecutionXml(substream);
                                        AnalyticEngine ae = (AnalyticEngine) ServiceRegistrar.get().getService(AnalyticEngine.class);
                                        ComponentProvider componentProvider = ae.getEnvironment().getComponentProvider();
                                        // The function's name is passed through, so scoreGroupedBy
                                        // and modelGroupedBy executions stay distinct.
                                        GroupByExecution grpEx = new GroupByExecution(ModelGroupedBy.this.getName(), (String[])((List)groupingFields).toArray(new String[((List)groupingFields).size()]), eXml, splitReduceInputDataModel, componentProvider);
                                        grpEx.setPreserveNaturalOrdering(ord != null?ord.booleanValue():false);
                                        // The group-by step's output model is the one on the
                                        // substream's last component, after any push-back wrapper
                                        // is unwrapped.
                                        grpEx.setOutputDataModel(this.getLast(substream).getOutputDataModel());
                                        grpEx.setScoringAddedDataModel(scoringAddedDM);
                                        return chain.add(grpEx);
                                    }
                                }
                            } else {
                                // The third argument must be Code; anything else, including null,
                                // fails with EXPECT_TYPE.
                                throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, new Object[]{"Code", value}));
                            }
                        }

                        // Unwraps an AEWithPushBackCode to its inner ComponentCode, returns a
                        // plain ComponentCode as it is, and returns null for any other final
                        // segment.
                        private ComponentCode getLast(Code substream) {
                            Code segment = substream.getLast();
                            if((Object)segment instanceof AEWithPushBackCode) {
                                return ((AEWithPushBackCode)(Object)segment).getComponentCode();
                            } else {
                                return segment instanceof ComponentCode?(ComponentCode)segment:null;
                            }
                        }
                    };
                }
            };
        } else {
            throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_PARAMETER, new Object[]{"JObject", value}));
        }
    }

    public String getName() {
        return "modelGroupedBy";
    }

    /**
     * The first stage takes JSON and returns a function of type RETURN_TYPE1.
     */
    public FunctionType getType() {
        return new FunctionType(JsonType.get(), RETURN_TYPE1);
    }

    static {
        RETURN_TYPE2 = new FunctionType(CodeType.get(), CodeType.get());
        RETURN_TYPE1 = new FunctionType(RETURN_TYPE2, RETURN_TYPE2);
    }
}
