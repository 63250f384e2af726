/*
 * Maps an ASL function call onto an analytic module entity named by moduleId and entityId, and
 * appends it to the chained code. makeNew creates an instance for a (module, entity) pair. It
 * returns the instance only if the engine environment offers a component or an execution director
 * for it, after renaming some module ids when neither is found. invoke reads entity parameters
 * from a JSON object and input and output containers from optional lists. It then appends a
 * DirectorCode when a director exists, or a ComponentCode otherwise, setting the output data model
 * when one can be computed.
 */
package com.qualara.ae.aslfunctionsprovider;

import com.qualara.ae.asl.AslCompilerMessages;
import com.qualara.ae.asl.compiler.AslParams;
import com.qualara.ae.asl.compiler.AslParamsScope;
import com.qualara.ae.asl.compiler.codegen.InvocationContext;
import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.terms.json.JValue;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.asl.functions.FunctionComponentMapping;
import com.qualara.ae.asl.values.VList;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.DirectorCode;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.aslfunctionsprovider.utils.Commons;
import com.qualara.ae.orchestrator.engine.AnalyticEngine;
import com.qualara.ae.orchestrator.engine.definitions.AnalyticEngineEnvironment;
import com.qualara.ae.orchestrator.utils.OrchestratorUtils;
import com.qualara.ae.security.User;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.componentapi.AnalyticComponent;
import com.qualara.analyticframework.componentapi.componenttype.RecordProducer;
import com.qualara.analyticframework.directorapi.DataModelProducer;
import com.qualara.analyticframework.directorapi.ExecutionDirector;
import com.qualara.aslafconversions.AslAfConvert;
import com.qualara.datamodel.DataModel;
import com.qualara.utilities.functional.Tuple2;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.path.Path;
import com.qualara.utilities.services.ServiceRegistrar;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.Logger;

public class GenericMappingFunctionDef extends FunctionComponentMapping {
	protected static final Logger log = Logger.getLogger(GenericMappingFunctionDef.class);

	private String moduleId;
	private String entityId;

	/**
	 * Extends the chained input in place and returns it. When there are no arguments, the chain
	 * comes back untouched.
	 */
	public Code invoke(final InvocationContext ctx) throws EvaluationException {

		Object[] terms = ctx.getArgs();		

		// JObject carries entity parameters only
		// format is:  entity_params, inputs, outputs       

		Code chain = ctx.getChainedInput(); // code to be extended
		Code ret;
		
		if (terms.length > 0) {
			// check and get params (json object expected)
			JObject params = (JObject) terms[0];

			// A null first argument is reported as a missing JObject.
			if (params == null) {
				throw new EvaluationException(new LocMsg(AslCompilerMessages.EXPECT_TYPE, new Object[]{"JObject", null}));
			}

			JValue jval = new JValue(params);
			// The JSON entity parameters are converted into analytic framework Parameters that
			// configure the component or director.
			Parameters entityParams = new Parameters(AslAfConvert.toParameters(AslAfConvert.jsonToParameters(jval, new String[0])));

			List<ContainerData> inputContainers = new ArrayList<ContainerData>();
			List<ContainerData> outputContainers = new ArrayList<ContainerData>();

			// Container lists are optional and stay empty when absent or not a VList; the boolean
			// passed to Commons.getContainers is true only for the output list.
			if (terms.length > 1 && terms[1] instanceof VList) {
				inputContainers = Commons.getContainers((VList) terms[1], false); 
			}
			if (terms.length > 2 && terms[2] instanceof VList) {
				outputContainers = Commons.getContainers((VList) terms[2], true); 
			}

			AslParams compCtx = (AslParams) AslParamsScope.get().getValue();
			User user = (User) compCtx.getRef(User.class);

			// Final copies are needed because the anonymous subclasses' initializer blocks below
			// capture them.
			final List<ContainerData> fic = inputContainers;
			final List<ContainerData> foc = outputContainers;

			// get execution director to prepare code for execution
                        ExecutionDirector director = (ExecutionDirector) ((AnalyticEngine)ServiceRegistrar.get().getService(AnalyticEngine.class)).getEnvironment().getDirectorProvider().getDirector(moduleId, entityId);

			// No director is registered for the pair, so the entity is run as a single stream
			// component.
			if (director == null) {
				// execution could be done according to rules for component presence in installed cloud services
				// 	for now execute component only
				ComponentCode cc = new ComponentCode(new StreamComponent.Builder().setModuleId(moduleId).setComponentId(entityId).setParameters(entityParams).build()){{
					// The double-brace initializer sets the container fields of the anonymous
					// ComponentCode subclass.
					this.inputContainers = fic;
					this.outputContainers = foc;
				}};

                                AnalyticComponent ac = ((AnalyticEngine)ServiceRegistrar.get().getService(AnalyticEngine.class)).getEnvironment().getComponentProvider().getComponent(moduleId, entityId);

				Code last = chain.getLast();

				String contextPath = (String) compCtx.get("context");
				DataModel meta = null;

				// The input data model is the last member's output, or the chain's own input when
				// the chain is empty.
				if (last != null) {
					meta = last.getOutputDataModel();
				} else {
					meta = chain.getInputDataModel();
				}

				// Only record producers get an output data model. It is computed by running the
				// component through OrchestratorUtils with the user, the context path and the
				// input model; other components are appended without one.
				if (ac instanceof RecordProducer) {
					// TODO: whatif ac creates temp dataStore, e.g. databaseWriter or other component ?
					// 	probably value should be Procedure(dataModel)      

					DataModel out = OrchestratorUtils.getOutputDataModel(new LocalExecution(new ComponentCode[]{cc}), user, new Path(contextPath), meta, null);
					chain.add(cc.setOutputDataModel(out));
				} else {
					chain.add(cc);
				}
			} else {
				DirectorCode dc = new DirectorCode(director){{
					this.inputContainers = fic;
					this.outputContainers = foc;
					this.parameters = entityParams;
				}};

				// Directors that produce data models get their output model computed only when an
				// input model is known; otherwise the appended code carries none.
				if ((Object) director instanceof DataModelProducer) {
					DataModel in = (chain.getLast() == null) ?  chain.getInputDataModel() : chain.getLast().getOutputDataModel();
					DataModel out = null; 

					// TODO: get data model from last component only
					if (in != null) {
						out = OrchestratorUtils.getDirectorOutputDataModel(moduleId, entityId, user, entityParams, in, inputContainers, outputContainers);
					}

					// TODO: Think about events (warning)
					if (out != null) {
						chain.add(dc.setOutputDataModel(out));						
					} else {
						chain.add(dc);  // TODO: replace last/removeLast method with replacements in code based on associative list
						// The just-appended DirectorCode is explicitly left without an output data
						// model.
						chain.getLast().setOutputDataModel(null);
					}
					
				} else {
					chain.add(dc);
					chain.getLast().setOutputDataModel(null); // delete datamodel from last code							
				}
			}

                        ret = chain;                        
		} else {   
			ret = chain; 
		}

		return ret;		
	}

	@Override
	public GenericMappingFunctionDef makeNew(Tuple2<String, String> value) {		
		// A fresh instance per pair, so each mapping keeps its own module and entity ids.
		GenericMappingFunctionDef gen = new GenericMappingFunctionDef();
		gen.moduleId = value._1();
		gen.entityId = value._2();
		
                AnalyticComponent comp = null;
		ExecutionDirector director = null;
                AnalyticEngineEnvironment environment = ((AnalyticEngine)ServiceRegistrar.get().getService(AnalyticEngine.class)).getEnvironment();

		if (environment != null) {  
                    comp = environment.getComponentProvider().getComponent(gen.moduleId, gen.entityId);
                    director = environment.getDirectorProvider().getDirector(gen.moduleId, gen.entityId);                

                    // Renaming is tried only when neither a component nor a director was found.
                    // For example, ("tree", e) becomes ("cf_tree", e), and the pair is then
                    // retried against the component provider only, not the director provider.
                    if (comp == null && director == null && gen.moduleId != null) {
			// static module names transformation. For example alm is replaced by
				// cf_alm          
                            if (gen.moduleId.equals("alm") || gen.moduleId.equals("tree") ||
                                    gen.moduleId.equals("neuralnet") || gen.moduleId.equals("me") ||
                                    gen.moduleId.equals("tascoring") || gen.moduleId.equals("tascoringv2")) {		

                                gen.moduleId = "cf_" + gen.moduleId;
                                comp = environment.getComponentProvider().getComponent(gen.moduleId, gen.entityId);
                            } else if (gen.moduleId.equals("legacy") && gen.entityId.equals("scoring")) {
                                /* legacy scoring is replaced by cf_scoring */
                                gen.moduleId = "cf_scoring";
                                comp = environment.getComponentProvider().getComponent(gen.moduleId, gen.entityId);		
                            }
                        }
               
		}

		// Returns null when nothing matches, including when the engine has no environment.
		return (comp != null || director != null) ? gen : null;
	}

	/**
	 * @return the moduleId
	 */
	public String getModuleId() {
		return moduleId;
	}

	/**
	 * @return the entityId
	 */
	public String getEntityId() {
		return entityId;
	}        
}
