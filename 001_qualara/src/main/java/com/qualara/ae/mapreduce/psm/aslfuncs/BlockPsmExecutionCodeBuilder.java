/*
 * Turns an ASL configuration into a PsmExecution made of five sub-executions plus validation and
 * holdout sample sizes, an ensemble count and the model URIs. getBaseModelBuildingExecution
 * inserts a sampling component before the last component and, as a side effect, stores that last
 * component's PMML and StatXML locations in fields. setPSMModelsUri runs after construction, so it
 * reads those fields only after they are set. validateConfigurationParameters applies the same
 * defaults of 300, 300 and 10 and rejects out-of-range values.
 */
package com.qualara.ae.mapreduce.psm.aslfuncs;

import com.qualara.ae.asl.compiler.terms.Name;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.exception.EvaluationException;
import com.qualara.ae.aslcodegen.ComponentCode;
import com.qualara.ae.aslcodegen.ExecutionCode;
import com.qualara.ae.aslcodegen.LocalExecution;
import com.qualara.ae.aslcodegen.PsmExecution;
import com.qualara.ae.aslcodegen.struct.ContainerData;
import com.qualara.ae.aslfunctionsprovider.AslFunctionsProviderMessages;
import com.qualara.ae.sharedobjectmodel.locations.ContainerFileLocInfo;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.utilities.collections.IterableUtils;
import com.qualara.utilities.functional.Function1;
import com.qualara.utilities.functional.MonadicIterable;
import com.qualara.utilities.i18n.LocMsg;
import com.qualara.utilities.path.Path;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Builds the PSM execution code. 
 * It inserts a sampling component configured with the seed and the sizes of the validation and holdout data sets.
 */

class BlockPsmExecutionCodeBuilder extends PsmExecutionCodeBuilder {
	
	private static final Logger log = LogManager.getLogger(BlockPsmExecutionCodeBuilder.class);
	/**
	 * Written only by getBaseModelBuildingExecution; a field keeps its earlier value if the last
	 * component has no container of that name.
	 */
	protected String statXMLUri;
	protected String pmmlUri;

	@Override
	ExecutionCode getExecutionCode(final JObject conf, final LocalExecution eXml) {
	
		// A missing size falls back to 300 validation rows, 300 holdout rows and 10 ensemble
		// models.
		Long  vdSize= conf.getLong("validationDataSize");
		if(vdSize == null)
			vdSize = 300L;
		
		Long  hdSize= conf.getLong("holdoutDataSize");
		if(hdSize == null)
			hdSize = 300L;
		
		Long  eSize= conf.getLong("ensembleModelsNum");
		if(eSize == null)
			eSize = 10L;	
		
		
		PsmExecution psm =new PsmExecution(getBaseModelBuildingExecution(conf, eXml),
				getReferenceModelExecution(conf, eXml),
				getScoringExecution(conf),
				getEnsemblingExecution(conf),
				getModelEvaluationExecution(conf)).
				setValidationSampleSize(vdSize).
				setHoldoutSampleSize(hdSize).
				setEnsembleModelsNum(eSize).
				setPSMModelsUri(pmmlUri, statXMLUri);
		
		return psm;

	}
	
	protected LocalExecution getBaseModelBuildingExecution(final JObject conf, final LocalExecution in) {
		// The size is captured before iterating so apply can tell which call is the last
		// component.
		final int size = in.getMembersNumber();
		if(log.isEnabled(Level.DEBUG))
			log.debug("Make base model from execution (" + size + ") - " + in.toExecutionStream().toXmlString());
		return new LocalExecution(
				new MonadicIterable<ComponentCode>(in.getComponents()).
				flatMap(new Function1<ComponentCode, Iterable<ComponentCode>>() {
					
					int count = 0;
					@Override
					public Iterable<ComponentCode> apply(final ComponentCode c) {
						try {
							// The sampling component is inserted right before the last component,
							// whose output container locations are recorded
							if(count == size - 1) {
								Collection<ContainerData> conts = c.getOutputContainers();
								for( ContainerData  outCon :conts) {
									if(outCon.getName().equals("PMML")) {
										pmmlUri = outCon.locationAsString();
									} else if (outCon.getName().equals("StatXML")) {
										statXMLUri = outCon.locationAsString();
									}
									else {
										if (log.isEnabled(Level.WARN))
											log.warn("Unknown PSM output container "+ outCon.getName());
									}
								}								
								return IterableUtils.asList(new ComponentCode [] {
									new ComponentCode(new StreamComponent() {{this.componentId =  "samplingComponent";
										this.moduleId = "samplingComponent";
										this.parameters = makeSamplingParameters(conf);
									}} ){{
										outputContainers = new ArrayList<ContainerData>();
										outputContainers.add(new ContainerData(new ContainerFileLocInfo(new Path("aeSamplingContainer")), "aeSamplingContainer", true));
								}},
									c});
							}
							else
								return IterableUtils.asList(new ComponentCode [] {c});
						} finally {
							// count advances in finally, so it moves on after every component,
							// whichever branch returns.
							count++;
						}
					}
				})
		) {{
			// The resulting stream is named baseModelBuilding.
			streamName = "baseModelBuilding";
		}};
	}

	private Parameters makeSamplingParameters(JObject conf) {
		
		Integer s = conf.getInt("samplingSeed"); 
		// The sampling seed falls back to 0 when it is not configured.
		int randomSeed = s != null ? s : 0;
		
		Integer v = conf.getInt("validationDataSize");
		// These sizes fall back to 300, the same as in getExecutionCode, so the sampler and the
		// PSM execution agree when a size is unset.
		int validationDataSize = v != null ? v : 300;
		
		Integer h = conf.getInt("holdoutDataSize");
		int holdoutDataSize = h != null ? h : 300;

		
		return new Parameters(
				new Parameter("randomSeed" , new IntParamValue(randomSeed)),
				new Parameter("validationDataSize", new IntParamValue(validationDataSize)),
				new Parameter("holdoutDataSize", new IntParamValue(holdoutDataSize))
				); 
	}

	@Override
	void validateConfigurationParameters(JObject conf) throws EvaluationException {
		
		// An absent key gets its default; a key that is present but gives no long value yields
		// null and is rejected below.
		Long  vdSize= exists(conf, "validationDataSize") ?
				conf.getLong("validationDataSize") :
					new Long(300L);
		
				
		if(vdSize  == null || vdSize < 1) {
			EvaluationException e =	new EvaluationException(
					new LocMsg(AslFunctionsProviderMessages.INVALID_PARAMETER, new Object[] {"validationDataSize"}));
			e.setBadTerm(new Name(""));
			throw e;
		}
		
		Long  hdSize= exists(conf, "holdoutDataSize") ? 
				conf.getLong("holdoutDataSize") :
					new Long(300L);
		
			
		if(hdSize == null || hdSize < 1) {
			EvaluationException e =	new EvaluationException(
					new LocMsg(AslFunctionsProviderMessages.INVALID_PARAMETER, new Object[] {"holdoutDataSize"}));
			e.setBadTerm(new Name(""));
			throw e;
		}
		
		 Long ensembleModelsNum= exists(conf, "ensembleModelsNum") ? 
				 conf.getLong("ensembleModelsNum") :
					new Long(10L);
		
	    
		// ensembleModelsNum must lie in 1..100, so 0 or 101 is rejected; the two sample sizes only
		// need to be at least 1.
		if(ensembleModelsNum == null ||  ensembleModelsNum < 1 || ensembleModelsNum > 100) {
			EvaluationException e =	new EvaluationException(
					new LocMsg(AslFunctionsProviderMessages.INVALID_PARAMETER, new Object[] {"ensembleModelsNum"}));
			e.setBadTerm(new Name(""));
			throw e;
		}
		
	}
	

}
