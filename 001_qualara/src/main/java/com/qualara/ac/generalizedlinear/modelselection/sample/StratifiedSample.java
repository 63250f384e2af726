/*
 * Builds a data-parallel plan that draws a stratified sample with one stratum per target category.
 * The constructor turns the per-category counts into per-stratum sample sizes and packs them into
 * a shared parameter list, along with the seed, the repeatable flag and an optional frequency
 * field. The map stream chains gleFilterRecords, filterFields and the complexSampling mapper. The
 * reduce stream runs the complexSampling reducer and connects it to "application". Both samplers
 * read that same list, and the sort specs order records by target value, then by record type,
 * split id and record id when needed.
 */
package com.qualara.ac.generalizedlinear.modelselection.sample;

import com.qualara.ac.acbase.collections.ArrayUtils;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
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
import com.qualara.analyticframework.componentapi.expectedparams.ExpectIntParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectRealParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStructParam;
import com.qualara.analyticframework.directorapi.plans.DataParallelPlan;
import com.qualara.analyticframework.directorapi.plans.mixins.SortSpec;
import com.qualara.datarecord.DataVal;
import com.qualara.datarecord.DataVal.DataType;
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
	 * Exposes a list as an Iterable without copying it, so each iterator reads the list as it
	 * stands at that moment; remove does nothing.
	 */
	private class IterParam implements Iterable<ParamValue> {
		private List<ParamValue> content = null;
		
		public IterParam(List<ParamValue> content) {
			this.content = content;
		}
		
		public Iterator<ParamValue> iterator() {
		    return new Iterator<ParamValue>() {
		        private int ind = 0;
		        public boolean hasNext() {
		            return ind < content.size();
		        }
		        public ParamValue next() {
		            ParamValue val = content.get(ind);
		            ind++;
		            return val;
		        }
		        public void remove() {
		        }
		    };
		}
	}
	
	/**
	 * Holds one stratum: its key values, how many records to draw and how many the stratum holds.
	 */
	private class StrataParam {
		private double samplingCount = 0;
		private double recordCount = 0;
		private List<ParamValue> keyVals = null;
		
		
		/**
		 * The key type is chosen from the first element only, and every element is cast to that
		 * type. REAL, TIME, DATE and TIMESTAMP are all read as RealVal. Null or empty keys, or any
		 * other type, leave keyVals null.
		 */
		public StrataParam(DataVal[] keyVals, double samplingCount, double recordCount) {
			this.keyVals = new ArrayList<ParamValue>();
    		if ((keyVals == null) || keyVals.length == 0) {
    			this.keyVals = null;
    		} else if (keyVals[0].getDataType() == DataType.INT) {
        		for (int i = 0; i < keyVals.length; i++) {
        			this.keyVals.add(new ExpectIntParam(((IntVal) keyVals[i]).getVal()));
        		}
        	} else if (keyVals[0].getDataType() == DataType.REAL
        			|| keyVals[0].getDataType() == DataType.TIME
        			|| keyVals[0].getDataType() == DataType.DATE
        			|| keyVals[0].getDataType() == DataType.TIMESTAMP) {
        		for (int i = 0; i < keyVals.length; i++) {
        			this.keyVals.add(new ExpectRealParam(((RealVal) keyVals[i]).getVal()));
        		}
        	} else if (keyVals[0].getDataType() == DataType.STRING) {
        		for (int i = 0; i < keyVals.length; i++) {
        			this.keyVals.add(new ExpectStringParam(((StringVal) keyVals[i]).getVal()));
        		}
        	} else {
        		this.keyVals = null;
        	}

        	this.samplingCount = samplingCount;
        	this.recordCount = recordCount;
        }
		
		/**
		 * Returns null when keyVals is null, so the caller's strata list then gets a null entry.
		 * Both counts are truncated to long, so 60.0 becomes 60.
		 */
		public ExpectStructParam getParamValue() {
			if (keyVals == null) {
				return null;
			}
			return new ExpectStructParam(new Parameter[] { 
					Parameter.makeIntParam("samplingCount", (long)samplingCount), 
					Parameter.makeIntParam("recordCount", (long)recordCount), 
					new Parameter("key", new ExpectListParam(new IterParam(keyVals))), 
					});
		}
        
	}
    private static Logger log = LogManager.getLogger(StratifiedSample.class);
    
    protected GLESettings settings = null;
    protected VarList varList = null;
    
    /**
     * Ordered parameters shared by the mapper and the reducer; it is filled completely in the
     * constructor before either stream is built.
     */
    private List<Parameter> sampleParam = null;
    
    private List<ParamValue> keyFields = null;
    private List<ParamValue> strata = null;
    private String tgtField = null;
    private boolean repeatable = false;
    /**
     * Defaults to NaN. When MissingValue reports it missing, the secondary sort also orders by
     * record type.
     */
    private double recordCount = Double.NaN;
    
    protected Parameters filterFieldSettings = null;
    protected Parameters gleSettings = null;

    public StratifiedSample(MutableParameters pars, GLESettings settings, VarList varList, String tgtField, String freqField, DataVal[] tgtCatValues, double[] tgtCatCounts, long randomSeed, boolean repeatable, double samplingCount, double recordCount) {
    	// Values and counts must be non-null and of equal length, because they are paired by index
    	// below.
    	if (tgtCatValues == null || tgtCatCounts == null || tgtCatCounts.length != tgtCatValues.length) { 
    		//Internal Error
    		throw new ACException(ACMessages.INTERNAL_ERROR);
    	}
    	this.gleSettings = pars;
		this.settings = settings;
		this.varList = varList;
		this.tgtField = tgtField;
		this.repeatable = repeatable;
		this.recordCount = recordCount;
    	sampleParam = new ArrayList<Parameter>();
    	keyFields = new ArrayList<ParamValue>();
    	// The target field is the only stratification key, so each strata entry below carries a
    	// single target value.
    	keyFields.add(new ExpectStringParam(tgtField));    	    	
    	strata = new ArrayList<ParamValue>();
    	// Sampling rate as the overall fraction of records to keep, e.g. 1000 of 50000 gives 0.02.
    	// When recordCount is missing or not positive, the total of the category counts is used
    	// instead.
    	double totalCount = recordCount;
    	if (MissingValue.isMissing(totalCount) || totalCount <= 0.0) {
    		totalCount = ArrayUtils.sum(tgtCatCounts);
    	}
    	double rate =  ((double)samplingCount) / totalCount;
    	// Example: with a rate of 0.02, a category of 3000 records gets floor(60.0) = 60, while a
    	// category of 30 gets floor(0.6) = 0, which is raised to 1. So every category keeps at
    	// least one record, and the per-stratum sizes can add up to more than samplingCount.
    	for (int i = 0; i < tgtCatCounts.length; i++) {
    		DataVal[] tgtICatVal = new DataVal[1];
    		tgtICatVal[0] = tgtCatValues[i];
    		double iSamplingCount = (tgtCatCounts[i] * rate);
    		iSamplingCount = Math.floor(iSamplingCount);
    		if (iSamplingCount < 1.0) {
    			iSamplingCount = 1.0;
    		}
    		strata.add(
    				new StrataParam(tgtICatVal, iSamplingCount, tgtCatCounts[i]).getParamValue()
    		);
    		
    	}
    	// Pairs the key field list with the per-stratum entries, in the same order as
    	// tgtCatValues.
    	ExpectStructParam stratiPara = 
    			new ExpectStructParam(
    					new Parameter[] {
    							new Parameter("keyFields", new ExpectListParam(new IterParam(keyFields))), 
    							new Parameter("strata", new ExpectListParam(strata))
    					}
    	);
    	sampleParam.add(Parameter.makeIntParam("randomSeed", randomSeed));
    	sampleParam.add(Parameter.makeBoolParam("repeatable", repeatable));
    	// freqField must not be null; an empty string means no frequency field, and the parameter
    	// is left out.
    	if (!freqField.equals("")) {
        	sampleParam.add(Parameter.makeStringParam("frequencyField", freqField));
    	}
    	// Added last, after the seed, repeatable flag and optional frequency field, which is the
    	// order getParameters replays.
    	sampleParam.add(new Parameter("stratification", stratiPara));
    }

    @Override
    public ExecutionStream getMapStream() {
        log.debug("getMapStream");
        filterFieldSettings = new Parameters(
                new Parameter[] {
                        new Parameter("fieldList", new ListParamValue(getUsedFields()))
                }
        );
        return new ExecutionStream("MAP", new Components(new StreamComponent[]{
                new StreamComponent() {
                        {
                                id = "0";
                                componentId = "gleFilterRecords";
                                moduleId = "gleFilterRecords";
                                parameters = gleSettings;
                        }
                },
                new StreamComponent() {
                        {
                                id = "1";
                                componentId = "filterFields";
                                moduleId = "filterFields";
                                parameters = filterFieldSettings;
                        }
                },
                new StreamComponent() {
                        {
                                id = "2";
                                componentId = "mapper";
                                moduleId = "complexSampling";
                                parameters = getParameters();
                        }
                }
        }), new DataConnections().connect("0", "1")
        		.connect("1", "2"), null);
    }

    @Override
    public ExecutionStream getReduceStream() {
        log.debug("getReduceStream");
	        return new ExecutionStream("REDUCE", new Components(new StreamComponent[]{
	                new StreamComponent() {
                                {
                                        id = "0";
                                        componentId = "reducer";
                                        moduleId = "complexSampling";
                                        parameters = getParameters();
                                }
                        }
	        }), new DataConnections().connect("0", "application"), null);
    }
    
    /**
     * Wraps sampleParam in a Parameters object whose iterator walks the list in insertion order.
     * Each stream calls this separately and gets its own wrapper, but both wrappers read the same
     * list.
     */
    private Parameters getParameters() {
    	return new Parameters(new Iterable<Parameter>() {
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
    		}
    	});
    }
    
    
    @Override
    public Set<Tuple2<String, Direction>> getSortingFields() {
        LinkedHashSet<Tuple2<String, Direction>> sortFields = new LinkedHashSet<Tuple2<String, Direction>>();
        sortFields.add(new Tuple2(tgtField, Direction.ASC));
        return sortFields;
    }
    
    @Override 
    public Set<Tuple2<String, Direction>> getSecondarySortingFields() {
    	LinkedHashSet<Tuple2<String, Direction>> sortFields = new LinkedHashSet<Tuple2<String, Direction>>();
    	// when the record count is unknown, also order by record type
    	if (MissingValue.isMissing(recordCount)) {
    		sortFields.add(new Tuple2("__record_type__", Direction.ASC));
    	}
    	if (repeatable) {
    		sortFields.add(new Tuple2("__split_id__", Direction.ASC));
    		sortFields.add(new Tuple2("__record_id__", Direction.ASC));    		
    	}
    	return sortFields;
    }
    
    /**
     * Collects field names in this order: target, frequency weight, regression weight, each input,
     * offset, trials, record id. A setting of -1 means that field is absent and is skipped; any
     * other index is looked up in varList.
     */
    private List<ParamValue> getUsedFields() {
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
