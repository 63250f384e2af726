/*
 * Plans a data-parallel job that draws a simple random sample of up to simpleSampleSize records.
 * The map stream chains three components: a record filter using the linear parameters, a field
 * filter keeping only the target, the weight variables and the inputs, and the mrsampling mapper,
 * whose output goes to the application. The reduce stream runs the mrsampling reducer with the
 * same sampling parameters. getMapStream must run before getReduceStream, because it is
 * getMapStream that builds samplingSettings for the reducer.
 */
package com.qualara.ac.linear.datasample;

import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.linear.settings.LinearSettings;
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

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class SimpleSample implements DataParallelPlan {
	double samplingRatio;
	int simpleSampleSize;
	int randomSeed;
	private static Logger log = LogManager.getLogger(SimpleSample.class);

    protected LinearSettings settings = null;
    protected VarList varList = null;
    protected Parameters filterFieldSettings = null;
    protected Parameters samplingSettings = null;
    protected Parameters leSettings = null;
	
	/**
	 * samplingRatio is the target sample size divided by the case count, computed in double
	 * because caseCount is a double. For example, 1000 / 50000 gives 0.02. When the size exceeds
	 * the count the ratio goes above 1, e.g. 1000 / 500 gives 2.0, and a caseCount of zero gives
	 * an infinite ratio.
	 */
	public SimpleSample(Parameters pars, LinearSettings _settings, VarList _varList, double caseCount) {
		leSettings = pars;
        settings = _settings;
        varList = _varList;
		simpleSampleSize=_settings.getModelSettings().getSimpleSampleSize(); 
		samplingRatio=simpleSampleSize/caseCount;
		randomSeed=12345;
	}

	@Override
	public ExecutionStream getMapStream() {
		log.debug("getMapStream");
		
		// The filter output feeds field selection, then the sampling mapper, then the application.
		Set<String> dataConnectionDests = new HashSet<String>();
		// Passing a set lets connect route component "0"'s output to every id in it, here only
		// component "1".
		dataConnectionDests.add("1");
		
		// Rebuilt on every call from the current variable list.
		filterFieldSettings = new Parameters(new Parameter[] {
				new Parameter("fieldList", new ListParamValue(getUsedFields())) });
		
		// maximumSample caps the sample at simpleSampleSize records, while samplingRatio gives the
		// fraction of records to draw.
		samplingSettings = new Parameters(new Parameter[] {
				Parameter.makeRealParam("samplingRatio", samplingRatio),
				Parameter.makeIntParam("randomSeed", randomSeed),
				Parameter.makeIntParam("maximumSample", simpleSampleSize),
				Parameter.makeBoolParam("discard", false)
		});
		
		return new ExecutionStream("MAP", new Components(new StreamComponent[] {
				new StreamComponent() {
					{
						id = "0";
						componentId = "leFilterRecords";
						moduleId = "leFilterRecords";
	                    parameters = SimpleSample.this.leSettings;
					}
				},
				new StreamComponent() {
					{
						id = "1";
						componentId = "filterFields";
						moduleId = "filterFields";
						parameters = SimpleSample.this.filterFieldSettings;
					}
				},
				new StreamComponent() {
					{
						id = "2";
						componentId = "mapper";
						moduleId = "mrsampling";
						parameters = SimpleSample.this.samplingSettings;
					}
				}
		}), new DataConnections().connect("0", dataConnectionDests).connect("1", "2")
				.connect("2", "application"), null);
					
	}

	@Override
	public ExecutionStream getReduceStream() {
		log.debug("getReduceStream");		
		return new ExecutionStream("REDUCE", new Components(new StreamComponent[] { new StreamComponent() {
			{
				id = "0";
	            componentId = "reducer";
	            moduleId = "mrsampling";
				parameters = SimpleSample.this.samplingSettings;
			}
		} }), new DataConnections().connect("0", "application"), null);
	}
	
	/**
	 * Fields are listed in this order: the target, the frequency weight, the regression weight,
	 * then the inputs. A weight index of -1 means that weight is absent, and it is skipped. With
	 * target y, a frequency weight w, no regression weight and inputs a and b, the list is [y, w,
	 * a, b].
	 */
	private List<ParamValue> getUsedFields() {		
		List<ParamValue> usedVarList = new ArrayList<ParamValue>();
		usedVarList.add(new StringParamValue(varList.getTarget().getName()));
		
        int freqVar = settings.getRegSettings().getFrequencyWeightVar();
        if (freqVar != -1)
            usedVarList.add(new StringParamValue(varList.getVar(freqVar).getName()));
        int regVar = settings.getRegSettings().getRegrWeightVar();
        if (regVar != -1)
            usedVarList.add(new StringParamValue(varList.getVar(regVar).getName()));

		List<Variable> inputList = varList.getInputs();
		for(Variable var : inputList){
			usedVarList.add(new StringParamValue(var.getName()));
		}

		return usedVarList;
	}
}
