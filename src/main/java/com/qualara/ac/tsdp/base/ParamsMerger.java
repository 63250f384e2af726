/*
 * Combines explicitly given parameters with settings read from an input container's JSON into one
 * parameter set, limited to the supported parameter list. mergeParams first extracts the settings
 * object, then lets the parser decide the source: either the given parameters are copied by
 * supported name, or createParamsFrom rebuilds each supported parameter from the parsed settings
 * and variable metadata. The private helpers convert filters, future metric values, tuples and
 * plain collections into parameter values. Call mergeParams before getMergedParams.
 */
package com.qualara.ac.tsdp.base;

import com.ibm.json.java.JSONObject;
import com.qualara.ac.acbase.parameter.MutableParameters;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.tsdp.settings.ExtendRecordType;
import com.qualara.ac.tsdp.settings.FutureMetricValData;
import com.qualara.ac.tsdp.settings.TSDPSupportedParameters;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;
import com.qualara.analyticframework.api.pull.ContainerChannel;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ParamsMerger {
	/**
	 * Result of the latest mergeParams call; null until mergeParams has run.
	 */
	private MutableParameters mergedParams;
	
	/**
	 * merge specified parameters and metadata from input data 
	 * and input container json object into one parameter set
	 * @param params specified parameters
	 * @param varList metadata of input data
	 * @param inputContainer input container holding JSON object
	 */
	public void mergeParams(Parameters params, VarList varList, ContainerChannel inputContainer){
		// Stays null unless the container yields a JSON object, in which case its "settings"
		// member is taken; the parser is built from both params and this object.
		JSONObject settingObject = null;
		if(inputContainer != null){
			JSONObject jObject = TSDPUtils.createTSDPOutput(inputContainer); 
			if(jObject != null){
				settingObject = (JSONObject)jObject.get("settings");
			}
		}
		TSDPParamParser parser = new TSDPParamParser(params, settingObject);
		// When the parser reports params as the source, only supported names that params actually
		// holds are copied; absent names get no default.
		if(parser.isFromParams()){
			mergedParams = new MutableParameters();
			for(Parameter expectParam : TSDPSupportedParameters.getSupportedParameters()){
				if(params.getParameter(expectParam.getName()) != null){
					mergedParams.setParameter(params.getParameter(expectParam.getName()));
				}
			}
		}else{
			mergedParams = createParamsFrom(varList, parser);
		}
	}
	
	public MutableParameters getMergedParams(){
		return mergedParams;
	}
	
	/**
	 * Builds one entry per supported parameter, using the supported list's own parameter as the
	 * default when nothing is parsed; the checks go from special names to the default value's
	 * type.
	 */
	protected MutableParameters createParamsFrom(VarList varList, TSDPParamParser parser){
		MutableParameters result = new MutableParameters();
		Parameters expectParams = TSDPSupportedParameters.getSupportedParameters();
		for(Parameter expectParam : expectParams){
			String name = expectParam.getName();
			// An empty parsed filter list keeps the supported default rather than an empty list.
			if(name.equals("seriesFilterList")){
				List<SeriesFilterData> filterDataList = parser.parseFilterDataList(varList, name);
				if(!filterDataList.isEmpty()){
					result.setParameter(new Parameter(name, createSeriesFilterList(filterDataList)));
				}else{
					result.setParameter(expectParam);
				}
			}else if(name.equals("extendMetricVals")){
				Map<String, FutureMetricValData> futureMetricVals =
						parser.parseFutureMetricValsList(varList, name, null, null);
				// A null map from the parser falls back to the supported default.
				if(futureMetricVals != null){
					result.setParameter(new Parameter(name, createFutureMetricValsList(futureMetricVals)));
				}else{
					result.setParameter(expectParam);
				}
			}else if (name.equals("groupType") ||
					name.equals("aggregationType") ||
					name.equals("distributionType")) {
				// These three names are always set; when the parser returns null the parameter
				// value is null, because createTupleStringList passes null through.
				result.setParameter(new Parameter(name, createTupleStringList(parser
						.parseTupleParameter(name, null, null))));
			}else{
				// For the remaining names the class of the supported default value picks the typed
				// getter, so the parsed value is read as the same kind as the default.
				if(parser.hasParam(name)){
					ParamValue value = expectParam.getValue();
					if(value != null){
						if(value instanceof BoolParamValue){
							result.setParameter(Parameter.makeBoolParam(name,parser.getBool(name)));
						}else if(value instanceof IntParamValue){
							result.setParameter(Parameter.makeIntParam(name,parser.getLong(name)));
						}else if(value instanceof RealParamValue){
							result.setParameter(Parameter.makeRealParam(name,parser.getDouble(name)));
						}else if (value instanceof StringParamValue) {
							result.setParameter(Parameter.makeStringParam(name,parser.getString(name)));
						}else if(value instanceof ListParamValue){
							// Only the first element of the default list is inspected to choose
							// the element type; an empty default list leaves subVal null and the
							// parameter is not set at all.
							ListParamValue listVals = (ListParamValue)value;
							ParamValue subVal = null;
							Iterator iterator = listVals.iterator();
							while(iterator.hasNext()){
								ParamValue val = (ParamValue)iterator.next();
								subVal = val;
								break;
							}
							if(subVal != null){
								if(subVal instanceof IntParamValue){
									result.setParameter(new Parameter(name, createListParamValue(parser.getIntList(name))));
								}else if(subVal instanceof RealParamValue){
									result.setParameter(new Parameter(name, createListParamValue(parser.getDoubleList(name))));
								}else if(subVal instanceof StringParamValue){
									result.setParameter(new Parameter(name, createListParamValue(parser.getStringList(name))));
								}else{
									throw new ACException(ACMessages.INTERNAL_ERROR);
								}
							}
						}
						
					}else {
						// A supported parameter with no default value gives no type to read by, so
						// it is reported as an internal error.
						throw new ACException(ACMessages.INTERNAL_ERROR);
					}
				}else if(expectParam instanceof ExpectParam && ((ExpectParam)expectParam).isOptional()){
					continue;
				}else{
					result.setParameter(expectParam);
				}
			}
		}
		return result;
	}
	/**
	 * Each filter becomes a list holding an optional struct named "metrics" followed by one struct
	 * per dimension with "dimension" and "values"; for example metrics {m} plus dimension d with
	 * {x, y} give two structs. Null input yields null.
	 */
	private ListParamValue createSeriesFilterList(List<SeriesFilterData> filterDataList){
		if(filterDataList == null){
			return null;
		}
		List<ParamValue> list = new ArrayList<ParamValue>(filterDataList.size());
		for(SeriesFilterData filterData : filterDataList){
			// Capacity leaves room for the metrics struct beside one entry per dimension.
			List<ParamValue> subList = new ArrayList<ParamValue>(filterData.getDimFilterData().size() + 1);
			if(!filterData.getMetricFilterData().isEmpty()){
				subList.add(
					new StructParamValue(new Parameter[]{new Parameter("metrics", createListParamValue(filterData.getMetricFilterData()))})
				);
			}
			for(Map.Entry<String, Set<String>> entry : filterData.getDimFilterData().entrySet()){
				List<Parameter> dimList = new ArrayList<Parameter>(2);
				dimList.add(Parameter.makeStringParam("dimension",entry.getKey()));
				dimList.add(new Parameter("values",createListParamValue(entry.getValue())));
				subList.add(new StructParamValue(dimList));
			}
			list.add(new ListParamValue(subList));
		}
		return new ListParamValue(list);
	}
	
	
	/**
	 * Each map entry becomes a struct keyed by metricName, carrying the extend record type as a
	 * string and the extend values as a list.
	 */
	private ListParamValue createFutureMetricValsList(Map<String,FutureMetricValData> futureVals){
		List<ParamValue> list = new ArrayList<ParamValue>(futureVals.size());
		for(Iterator<String> it = futureVals.keySet().iterator(); it.hasNext();){
			String metricName = it.next();
			FutureMetricValData futureMetricVal = futureVals.get(metricName);
			ExtendRecordType type = futureMetricVal.getExtRecType();
			List<Double> vals = futureMetricVal.getExtVals();
			List<Parameter> subList = new ArrayList<Parameter>();
			subList.add(Parameter.makeStringParam("metricName", metricName));
			subList.add(Parameter.makeStringParam("extendRecordType", type.toString()));
			subList.add(Parameter.makeStringParam("extendRecordType", type.toString()));
			subList.add(new Parameter("extendValues",createListParamValue(vals)));
			list.add(new StructParamValue(subList));
		}
		return new ListParamValue(list);
	}
	
    /**
     * Each tuple (a, b) becomes a string parameter named a with value b, all gathered into one
     * struct; null input yields null.
     */
    private StructParamValue createTupleStringList(Collection<Tuple2<String,String>> tupList){
		if(tupList == null){
			return null;
		}
		List<Parameter> list = new ArrayList<Parameter>(tupList.size());
		for(Tuple2<String,String> tup:tupList){
			list.add(Parameter.makeStringParam(tup.first, tup.second));
		}
		return new StructParamValue(list);
	}
	
	/**
	 * Converts plain Java values to parameter values, with Integer and Long both becoming
	 * IntParamValue; any other type, including a null element, raises an internal error, and a
	 * null collection yields null.
	 */
	private ListParamValue createListParamValue(Collection<? extends Object> oList){
		List<ParamValue> list = null;
		if(oList != null){
			list = new ArrayList<ParamValue>(oList.size());
			for(Object o : oList){
				if(o instanceof String){
					list.add(new StringParamValue((String)o));
				}else if(o instanceof Integer){
					list.add(new IntParamValue((Integer)o));
				}else if(o instanceof Long){
					list.add(new IntParamValue((Long)o));
				}else if(o instanceof Double){
					list.add(new RealParamValue((Double)o));
				}else if(o instanceof Boolean){
					list.add(new BoolParamValue((Boolean)o));
				}else{
					throw new ACException(ACMessages.INTERNAL_ERROR);
				}
			}
			return new ListParamValue(list);
		}
		return null;
	}
}
