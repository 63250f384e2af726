/*
 * Builds the grouped-by step of an analytic stream as a curried function: a JSON config, then a
 * substream function, then the Code chain the step is appended to. The third stage seeds a fresh
 * Code with the chain's last output, lets the substream function build on it, and rejects
 * substreams that end in a data write. When the function's name is "scoreGroupedBy", it reconciles
 * the scoring step's output data model with metadata stored beside a PMML model, then records
 * which fields scoring adds. It then checks the grouping fields and wraps the substream in a
 * GroupByExecution appended to the chain.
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
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ModelGroupedBy extends FunctionDef {
	protected static final Logger log = LogManager.getLogger(ModelGroupedBy.class);

	@Override
	public Object apply(final Object value) throws EvaluationException {
		// The first stage accepts only a JObject config; any other argument raises
		// INVALID_PARAMETER.
		if (value != null && value instanceof JObject) {
			final Object configObj = value;
			// The config is captured here and read only once the chain arrives in the third stage.
			return new FunctionDef(){
				@Override
				public FunctionType getType(){
					return RETURN_TYPE1;
				}

				@Override
				public Object apply(final Object value) throws EvaluationException {
					final Object subStreamFunc = value;
					// The third stage receives the Code chain that the group-by step is appended
					// to.
					return new FunctionDef() {
						@Override
						public FunctionType getType(){
							return RETURN_TYPE2;
						}

						@Override
						public Object apply(final Object value) throws EvaluationException {
							if (value != null && value instanceof Code) {
								final Code chain = (Code) value;
								JObject conf = (JObject) configObj;
								
								// Seeding start with the chain's last shell name and output model
								// makes the substream build against the records each group will
								// hold; on an empty chain, start stays unseeded.
								Code start = new Code();
								Code last = chain.getLast();
								if (last != null) {
									start.setShellName(last.getShellName());
									start.setInputDataModel(last.getOutputDataModel());
								}
								// The substream function must be a FunctionDef returning Code, or
								// the casts here throw.
								Code substream = (Code) ((FunctionDef)subStreamFunc).apply(start);
								
								Code lastInSubStream = substream.getLast();
								// A substream ending in an OutputDataComponent cannot be nested
								// inside a group-by.
								if (lastInSubStream instanceof OutputDataComponent){
									throw new LocException( ApplicationCode.ANALYTIC_CANNOT_NEST_GROUPBY_WRITE);
								}

								// On an empty chain the split input falls back to the chain's own
								// input model.
								DataModel splitReduceInputDataModel = last != null ? last.getOutputDataModel() : chain.getInputDataModel();
								
								DataModel scoringAddedDM = new DataModel();
								// The name comes from ModelGroupedBy.this.getName(), so only an
								// instance whose name is "scoreGroupedBy" takes the scoring
								// branch.
								if (ModelGroupedBy.this.getName().equals("scoreGroupedBy")) {
									Code scoringCode = lastInSubStream; // The scoring operation must be last in substream
									DataModel scoringInDM = scoringCode.getInputDataModel();
									DataModel scoringOutDM = scoringCode.getOutputDataModel();
									// The labeled block lets the loop stop at the first input
									// container whose name contains "pmml" in any letter case;
									// later containers are ignored.
									findModelContainer: {
										if (scoringCode instanceof ComponentCode) {
											try {
												Collection<ContainerData> containers = ((ComponentCode) scoringCode).getInputContainers();
												for (ContainerData container : containers) {
													String name = container.getName();
													if (name.toLowerCase().contains("pmml")) {
														Path location = container.locationAsPath();
														AslParams compCtx = AslParamsScope.get().getValue();
														User user = compCtx.getRef(User.class);
														ObjectStore objectStore = ServiceRegistrar.get().getService(ObjectStoreProvider.class).getObjectStore(user);
														// The store is opened at the container's location
														// and closed in the finally block, even when reading
														// fails.
														objectStore.openStore(location);
														try {
															// When the model carries ".METADATA_DATAMODEL", that
															// XML is parsed and reconciled with the scoring
															// step's input and output models. The result
															// replaces the scoring code's output model.
															if (objectStore.containsId(".METADATA_DATAMODEL")) {
																StoreItem item = objectStore.getItem(".METADATA_DATAMODEL");
																String dm = new String(item.getContent(), "utf-8");
																DataModel metadataDM = new DataModel.Builder().setFields(new Fields.Builder().build()).build();
																metadataDM.fromXMLString(dm);
																scoringOutDM =  GroupByExecution.reconcileDataModels(((ComponentCode) scoringCode).getComponent().getParameters(), scoringInDM, scoringOutDM, metadataDM);
																scoringCode.setOutputDataModel(scoringOutDM);
															} else if (log.isEnabled(Level.DEBUG)){ log.debug("Split model does not contain .METADATA_DATAMODEL"); }
														} finally {
															objectStore.closeStore();
														}
														break findModelContainer;
													}
												}
											} catch (Exception ex) {
												// Failures here are only logged at debug, so
												// compilation continues with whatever scoringOutDM
												// holds at that point.
												if (log.isEnabled(Level.DEBUG)) { log.debug("Unable to reconcile scoring data models for split model", ex); }
											}
										}
									}
									
									// The added model keeps output fields whose names are absent
									// from the input; for example, input {a, b} and output {a, b,
									// score} give {score}. If either model is null, it stays empty
									// and no noop is appended.
									if (scoringInDM != null && scoringOutDM != null) {
										final Set<String> inNames = new HashSet<String>();
										for (Field f : scoringInDM.getFields()) {
											inNames.add(f.getName());
										}

										scoringAddedDM = scoringOutDM.filterFields(new Function1<Field, Boolean>() {
											@Override
											public Boolean apply(Field arg) {
												// any new field in the output data model will be added
												return !inNames.contains(arg.getName());
											}
										});
										// Append a no-op component after the scoring operation in the substream
										StreamComponent noopComp = new StreamComponent.Builder().setModuleId("noop").setComponentId("noop").build();
										ComponentCode noopOp = new ComponentCode(noopComp);
										// After this, the scoring step is no longer the
										// substream's last element.
										substream.add(noopOp);
									}
								}

								// Each grouping name is checked against the last element's output
								// fields when those are known; otherwise it is accepted unchecked.
								// Duplicate names are kept.
								JArray groupingFieldsArray = conf.getArray("groupingFields");
								List<String> groupingFields = new ArrayList<String>();
								
								Boolean ord = conf.getBoolean("preserveNaturalOrdering");
								if(groupingFieldsArray!=null) {
									Fields inFields = last!=null && last.getOutputDataModel()!=null ? last.getOutputDataModel().getFields() : null;
									for(int i=0;i<groupingFieldsArray.getSize(); i++) {
										String name = groupingFieldsArray.getString(i);
										if(inFields!=null && inFields.getField(name)==null) {
											throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_FIELD_NAME,name));
										}
										groupingFields.add(name);
									}
								}
								
								// A missing or empty "groupingFields" array fails compilation.
								if (groupingFields.isEmpty()) {
									throw new LocException(ApplicationCode.ANALYTIC_IDENTIFY_GROUP_FIELDS_FAILED);
								}
								
								// The substream becomes a local execution that GroupByExecution
								// runs for the records of each group.
								LocalExecution eXml = AslAfConvert.terms2ExecutionXml(substream);
								AnalyticEngine ae = ServiceRegistrar.get().getService(AnalyticEngine.class);
								ComponentProvider componentProvider = ae.getEnvironment().getComponentProvider();
								GroupByExecution grpEx = new GroupByExecution(ModelGroupedBy.this.getName(), groupingFields.toArray(new String[groupingFields.size()]), eXml, splitReduceInputDataModel, componentProvider);
								// preserveNaturalOrdering defaults to false when the config omits
								// it.
								grpEx.setPreserveNaturalOrdering(ord!=null ? ord.booleanValue() : false );
								// The output model is taken from the substream's last component,
								// unwrapping a push-back wrapper first.
								grpEx.setOutputDataModel(getLast(substream).getOutputDataModel());
								grpEx.setScoringAddedDataModel(scoringAddedDM);

								return chain.add(grpEx);
							}
							else {
								// A non-Code chain argument raises EXPECT_TYPE naming "Code".
								throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, "Code", value));
							}
						}

						// Returns the wrapped ComponentCode of an AEWithPushBackCode, the segment
						// itself if it is a ComponentCode, and null for any other segment kind.
						private ComponentCode getLast(Code substream) {
							Code segment = substream.getLast();
							if(segment instanceof AEWithPushBackCode) {
								return ((AEWithPushBackCode)segment).getComponentCode();
							} else if(segment instanceof ComponentCode) {
								return (ComponentCode)segment;
							} else {
								return null;
							}
						}
					};
				}

			};
		}
		else {
			throw new EvaluationException(new LocMsg(AslFunctionsProviderMessages.INVALID_PARAMETER, "JObject", value));
		}
	}

	@Override
	public String getName() {
		return "modelGroupedBy";
	}

	@Override
	public FunctionType getType() {
		// The outer function maps JSON to RETURN_TYPE1.
		return new FunctionType(JsonType.get(), RETURN_TYPE1);
	}


	/**
	 * RETURN_TYPE2 is Code to Code, and RETURN_TYPE1 maps such a function to another. RETURN_TYPE2
	 * must be declared first, because static fields initialise in order and RETURN_TYPE1 would
	 * otherwise capture null.
	 */
	private static final FunctionType RETURN_TYPE2 = new FunctionType( CodeType.get(), CodeType.get() );
	private static final FunctionType RETURN_TYPE1 = new FunctionType( RETURN_TYPE2, RETURN_TYPE2 );
}
