/*
 * Plans a simple random sample sized from the pre-sample case count. The constructor turns the
 * configured sample size and total case count into a sampling ratio. getMapStream builds the field
 * list and sampling parameters, and getReduceStream reuses those same sampling parameters.
 * getMapStream therefore has to run before getReduceStream, or the reducer gets null parameters.
 * Field filtering keeps only the target, weights, inputs, offset, trials and record id.
 */
package com.qualara.ac.generalizedlinear.modelselection.sample;

import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.generalizedlinear.settings.GLESettings;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.stream.Components;
import com.qualara.analyticframework.api.stream.DataConnections;
import com.qualara.analyticframework.api.stream.ExecutionStream;
import com.qualara.analyticframework.api.stream.StreamComponent;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;

/**
 * Map/reduce plan for a simple random sample of the records. In each mapper, filtered records go
 * to field filtering, then the sampling mapper, then the application, and the sampling reducer
 * applies the same sampling settings.
 */
public class SimpleSample implements DataParallelPlan {
	
	double samplingRatio;
	int simpleSampleSize;
	int randomSeed;

	private static Logger log = Logger.getLogger(SimpleSample.class);

	protected GLESettings settings = null;
	protected VarList varList = null;
		
	protected Parameters filterFieldSettings = null;
	protected Parameters samplingSettings = null;
	
	protected Parameters gleSettings = null;
	
	public SimpleSample(MutableParameters pars, GLESettings settings, VarList varList, double caseCount) {
		this.gleSettings = pars;
		this.settings = settings;
		this.varList = varList;
		
		simpleSampleSize = settings.getVarSelectSettings().getSimpleSampleSize();
		// Ratio of wanted to available cases: a size of 1000 over 50000 cases gives 0.02. A case
		// count of 0 gives Infinity, or NaN when the size is also 0, because double division does
		// not throw.
		samplingRatio = (double) simpleSampleSize / caseCount;		
		
		// The same constant seed reaches both the sampling mapper and reducer through
		// samplingSettings.
		randomSeed = 12345;
	}

	@Override
	public ExecutionStream getMapStream() {
		log.debug("getMapStream");

		Set<String> dataConnectionDests = new HashSet<>();
		// Filtered records from component 0 go only to field filtering, component 1.
		dataConnectionDests.add("1");
		
		filterFieldSettings = new Parameters(
				new Parameter("fieldList", new ListParamValue(getUsedFields()))
				);
		
		// Built here and reused by the reduce stream, so the mapper and reducer get identical
		// ratio, seed and size values.
		samplingSettings = 
			new Parameters(					
					Parameter.makeRealParam("samplingRatio", samplingRatio), 
					Parameter.makeIntParam("randomSeed", randomSeed),
					Parameter.makeIntParam("maximumSample", simpleSampleSize),					
					Parameter.makeBoolParam("discard", false)
					);
		
		return new ExecutionStream("MAP", // name
				new Components(
						
						new StreamComponent()				
						{{
							id = "0";					
							componentId = "gleFilterRecords";
							moduleId = "gleFilterRecords";
							// gleFilterRecords receives the full model parameters, since it parses
							// the settings and variable list from them itself.
							parameters = SimpleSample.this.gleSettings;
						}},
						
						new StreamComponent()
						{{
							id = "1";
							
							componentId = "filterFields";					
							moduleId = "filterFields";					
							parameters = SimpleSample.this.filterFieldSettings;
						}},				
						
						new StreamComponent()
						{{
							id = "2";

							componentId = "mapper";
							moduleId = "mrsampling";
							parameters = SimpleSample.this.samplingSettings;	
						}}
				),
				
				
				new DataConnections()
				.connect("0", dataConnectionDests).connect("1", "2").connect("2", "application"),

				null); 
	}

	@Override
	public ExecutionStream getReduceStream() {
		log.debug("getReduceStream");

		return new ExecutionStream("REDUCE", // name
				new Components(new StreamComponent()
				{{
					id = "0";
					
					componentId = "reducer";
					moduleId = "mrsampling";					
					// Null unless getMapStream has already run on this plan.
					parameters = SimpleSample.this.samplingSettings;
				}}),

				new DataConnections()
				.connect("0", "application"),

				null);
	}
	
	/**
	 * Collects variable names in order: target, frequency weight, regression weight, inputs,
	 * offset, trials, record id. Each optional field is added only when its index is not -1, and a
	 * name appears again if two roles share a field.
	 */
	private List<ParamValue> getUsedFields(){
		List<ParamValue> usedVarList = new ArrayList<ParamValue>();
		usedVarList.add(new StringParamValue(varList.getTarget().getName()));
		int freqVar = settings.getFrequencyWeightVar();
		if (freqVar != -1) {
			usedVarList.add(new StringParamValue(varList.getVar(freqVar).getName()));
		}
		
		int regVar = settings.getRegrWeightVar();
		if (regVar != -1) {
			usedVarList.add(new StringParamValue(varList.getVar(regVar).getName()));
		}
		List<Variable> inputList = varList.getInputs();
		for (Variable var : inputList) {
			usedVarList.add(new StringParamValue(var.getName()));
		}
		
		int offsetVar = settings.getOffsetField();
		if (offsetVar != -1) {
			usedVarList.add(new StringParamValue(varList.getVar(offsetVar).getName()));
		}
		
		int trialsVar = settings.getTrialsField();
		if (trialsVar != -1) {
			usedVarList.add(new StringParamValue(varList.getVar(trialsVar).getName()));
		}
		
		int recordIdVar = settings.getRecordIdField();
		if (recordIdVar != -1) {
			usedVarList.add(new StringParamValue(varList.getVar(recordIdVar).getName()));
		}
		
		return usedVarList;
	}
}
