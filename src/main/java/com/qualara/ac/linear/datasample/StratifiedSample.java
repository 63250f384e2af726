/*
 * Builds a map/reduce plan that draws a stratified sample with one stratum per target category.
 * The constructor turns the category counts into per-stratum sample sizes and packs them into
 * sampleParam with the random seed, the repeatable flag and an optional frequency field. The map
 * stream runs a record filter, then a field filter that keeps only the fields the model uses, then
 * the complexSampling mapper. The reduce stream runs the complexSampling reducer and sends its
 * output to the application. Both stages read sampleParam through getParameters. The sort specs
 * group records by target value and add tie-break keys depending on the record count and
 * repeatability.
 */
package com.qualara.ac.linear.datasample;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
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
import com.qualara.analyticframework.componentapi.expectedparams.ExpectIntParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectRealParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.IntVal;
import com.qualara.datarecord.RealVal;
import com.qualara.datarecord.StringVal;
import com.qualara.math.MissingValue;
import com.qualara.utilities.functional.Tuple2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class StratifiedSample implements DataParallelPlan, SortSpec {
	/**
	 * Iterable view that reads the wrapped list by index on each call, so it sees the list's
	 * current contents; remove does nothing.
	 */
	private class IterParam implements Iterable<ParamValue>{
		private List<ParamValue> content = null;
		public IterParam(List<ParamValue> content) {
			super();
			this.content = content;
		}
		@Override
		public Iterator<ParamValue> iterator() {
			return new Iterator<ParamValue>() {
				private int ind = 0;
				@Override
				public boolean hasNext() {
					return ind < content.size();
				}

				@Override
				public ParamValue next() {
					ParamValue val = content.get(ind);
					ind++;
					return val;
				}

				@Override
				public void remove() {
				}				
			};
		}		
	}
	/**
	 * One stratum's key values, sample size and record count in the form of an expected-parameter
	 * struct.
	 */
	private class StrataParam{
		private double samplingCount = 0.0;
		private double recordCount = 0.0;
		private List<ParamValue> keyVals = null;
		public StrataParam(DataVal[] keyVals, double samplingCount,
				double recordCount) {
			super();
			this.keyVals = new ArrayList<ParamValue>();
			// Every key is cast to the type of the first key, so all keys must share one type.
			// REAL, TIME, DATE and TIMESTAMP keys are all read as RealVal.
			if(keyVals == null || keyVals.length == 0){
				this.keyVals = null;
			}			
			else if(keyVals[0].getDataType() == DataVal.DataType.INT){
				for(int i = 0; i < keyVals.length; i++)
					this.keyVals.add(new ExpectIntParam(((IntVal)keyVals[i]).getVal()));
			}
			else  if(keyVals[0].getDataType() == DataVal.DataType.REAL || keyVals[0].getDataType() == DataVal.DataType.TIME
					|| keyVals[0].getDataType() == DataVal.DataType.DATE || keyVals[0].getDataType() == DataVal.DataType.TIMESTAMP){
				for(int i = 0; i < keyVals.length; i++)	
					this.keyVals.add(new ExpectRealParam(((RealVal)keyVals[i]).getVal()));
			}
			else if(keyVals[0].getDataType() == DataVal.DataType.STRING){
				for(int i = 0; i < keyVals.length; i++)	
					this.keyVals.add(new ExpectStringParam(((StringVal)keyVals[i]).getVal()));
			}
			else{
				// With null, empty or unsupported keys, keyVals becomes null, and getParamValue
				// returns null instead of a struct.
				this.keyVals = null;
			}				
			this.samplingCount = samplingCount;
			this.recordCount = recordCount;
		}
		public ExpectStructParam getParamValue(){
			if(keyVals == null){
				return null;
			}
			// Counts are truncated to long; the sample count passed in by the outer constructor is
			// already a whole number.
			return new ExpectStructParam(Parameter.makeIntParam("samplingCount", (long)samplingCount),
					                     Parameter.makeIntParam("recordCount", (long)recordCount),
					                     new Parameter("key",
							             new ExpectListParam(new IterParam(keyVals))));			
		}
	}
	private static Logger log = LogManager.getLogger(StratifiedSample.class);
	protected LinearSettings settings = null;
	protected VarList varList = null;
	private List<Parameter> sampleParam = null;
	private List<ParamValue> keyFields = null;
	private List<ParamValue> strata = null;
	private String tgtField = null;
	private boolean repeatable = false;
	/**
	 * NaN marks the record count as missing, which adds __record_type__ to the secondary sort
	 * keys.
	 */
	private double recordCount = Double.NaN;
	protected Parameters filterFieldSettings = null;
	protected com.qualara.analyticframework.api.parameters.Parameters gleSettings = null;
	public StratifiedSample(MutableParameters pars, LinearSettings settings, VarList varList, String tgtField,
			 					String freqField, DataVal[] tgtCatValues, double[] tgtCatCounts,
			 					long randomSeed, boolean repeatable,
			 					double samplingCount, double recordCount) {
		// Each target category needs exactly one count, so the two arrays must be non-null and of
		// equal length.
		if(tgtCatValues == null || tgtCatCounts == null || tgtCatCounts.length != tgtCatValues.length)
			throw new ACException(ACMessages.INTERNAL_ERROR);
		this.gleSettings = pars;
		this.settings = settings;	
		this.varList = varList;
		this.tgtField = tgtField;
		this.repeatable = repeatable;
		this.recordCount = recordCount;	
		sampleParam = new ArrayList<Parameter>();
		keyFields = new ArrayList<ParamValue>();
		// The target field is the only stratification key.
		keyFields.add(new ExpectStringParam(tgtField));
		strata = new ArrayList<ParamValue>();
		// Each stratum keeps the overall ratio samplingCount / recordCount. When recordCount is
		// missing or not positive, the total of the category counts is used instead.
		double totalCount = recordCount;
		if(MissingValue.isMissing(totalCount) || totalCount <= 0.0){
			totalCount = ArrayUtils.sum(tgtCatCounts);
		}
		// Example: samplingCount 100 and a missing recordCount with category counts {600, 300,
		// 100} give total 1000 and rate 0.1, so the strata get 60, 30 and 10.
		double rate = samplingCount / totalCount;
		
		for(int i = 0; i < tgtCatCounts.length; i++){
			DataVal[] tgtICatVal = new DataVal[1];
			tgtICatVal[0] = tgtCatValues[i];
			double iSamplingCount = tgtCatCounts[i] * rate;
			iSamplingCount = Math.floor(iSamplingCount);
			// A category of 5 records at rate 0.1 gives 0.5, which floors to 0 and is raised to 1.
			// Every category is therefore sampled, and the stratum sizes can add up to more than
			// samplingCount.
			if(iSamplingCount < 1)
				iSamplingCount = 1;
			strata.add((new StrataParam(tgtICatVal, iSamplingCount, tgtCatCounts[i])).getParamValue());
		}
		
		ExpectStructParam stratiPara = new ExpectStructParam(new Parameter("keyFields", 
															 new ExpectListParam(new IterParam(keyFields))),
															 new Parameter("strata", new ExpectListParam(strata)));		
		sampleParam.add(Parameter.makeIntParam("randomSeed", randomSeed));
		sampleParam.add(Parameter.makeBoolParam("repeatable", repeatable));		
		// freqField must not be null; an empty string means no frequency field, and the parameter
		// is left out.
		if(!freqField.equals("")){
			sampleParam.add(Parameter.makeStringParam("frequencyField", freqField));	
		}
		sampleParam.add(new Parameter("stratification", stratiPara));	
	}

	@Override
	public ExecutionStream getMapStream() {
		log.debug("getMapStream");
		// Rebuilt on each call from the current variable list and regression settings.
		filterFieldSettings = new Parameters(new Parameter ("fieldList", 
				new ListParamValue(getUsedFields())));
		// Components are wired 0 to 1 to 2: records are filtered, then trimmed to the used fields,
		// then sampled by the mapper.
		return new ExecutionStream("MAP", 
				new Components(
				new StreamComponent(){
					{
						id = "0";
						componentId = "gleFilterRecords";
						moduleId = "gleFilterRecords";
						parameters = gleSettings;
					}
				}, new StreamComponent(){
					{
						id = "1";
						componentId = "filterFields";
						moduleId = "filterFields";
						parameters = filterFieldSettings;
					}
				}, new StreamComponent(){
					{
						id = "2";
						componentId = "mapper";
						moduleId = "complexSampling";
						parameters = getParameters();
					}
				}),	new DataConnections().
					connect("0", "1").
					connect("1","2"), 
					null);		
	}

	@Override
	public ExecutionStream getReduceStream() {
		log.debug("getReduceStream");
		return new ExecutionStream("REDUCE", 
				new Components(new StreamComponent(){
			{
				id = "0";
				componentId = "reducer";
				moduleId = "complexSampling";
				parameters = getParameters();
			}
		}), new DataConnections().connect("0", "application"), null);
	}
	
	/**
	 * Each iterator starts at index 0 and reads sampleParam live, so map and reduce stages can
	 * iterate the same list repeatedly.
	 */
	private Parameters getParameters(){
		return new Parameters(new Iterable<Parameter>(){
			@Override
			public Iterator<Parameter> iterator() {
				return new Iterator<Parameter>() {
					private int ind = 0;
					@Override
					public boolean hasNext() {
						return ind < sampleParam.size();
					}

					@Override
					public Parameter next() {
						Parameter param = sampleParam.get(ind);
						ind++;
						return param;
					}

					@Override
					public void remove() {
					}				
				};
			}});		
	}

	@Override
	public Set<Tuple2<String, Direction>> getSortingFields() {
		LinkedHashSet<Tuple2<String, Direction>> sortFields = new LinkedHashSet<Tuple2<String, Direction>>();
		
		// Ascending target order keeps each stratum's records together for the sampler.
		sortFields.add(new Tuple2<String, Direction> (tgtField, Direction.ASC));
		return sortFields;
	}

	@Override
	public Set<Tuple2<String, Direction>> getSecondarySortingFields() {
		LinkedHashSet<Tuple2<String, Direction>> sortFields = new LinkedHashSet<Tuple2<String, Direction>>();		
		// __record_type__ is a sort key only when the record count was not supplied.
		if(MissingValue.isMissing(recordCount)){
			sortFields.add(new Tuple2<String, Direction> ("__record_type__", Direction.ASC));
			
		}		
		// For repeatable sampling, ties within a stratum are ordered by split id and then record
		// id, so records reach the sampler in a fixed order.
		if(repeatable){
			sortFields.add(new Tuple2<String, Direction> ("__split_id__", Direction.ASC));
			sortFields.add(new Tuple2<String, Direction> ("__record_id__", Direction.ASC));
		}
		return sortFields;
	}
	
	/**
	 * The field order is target, frequency weight, regression weight and then inputs; a weight
	 * index of -1 means that weight is absent and is skipped.
	 */
	private List<ParamValue> getUsedFields(){
		ArrayList<ParamValue> usedVarList = new ArrayList<ParamValue>();
		usedVarList.add(new StringParamValue(varList.getTarget().getName()));
		int freqVar = settings.getRegSettings().getFrequencyWeightVar();
		if(freqVar != -1)
			usedVarList.add(new StringParamValue(varList.getVar(freqVar).getName()));
		int regVar = settings.getRegSettings().getRegrWeightVar();
		if(regVar != -1)
			usedVarList.add(new StringParamValue(varList.getVar(regVar).getName()));
		List<Variable> inputList = varList.getInputs();
		for(Variable var : inputList){
			usedVarList.add(new StringParamValue(var.getName()));
		}		
		return usedVarList;
	}
	
}
