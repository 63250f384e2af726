/*
 * Builds one parameter set from a component's input parameters and the "settings" object in the
 * input container's TSDP output. mergeParams does the work and stores the result, so it must run
 * before getMergedParams, which returns null until then. TSDPParamParser decides whether values
 * come from the parameters alone; in that case only supported names present in the input are
 * copied. Otherwise createParamsFrom asks the parser for each supported parameter and turns its
 * Java collections and tuples into framework ParamValue structures through the private helpers.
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

/**
 * Merger for merging input parameters with the settings of the input container.
 */
public class ParamsMerger {
	
	private MutableParameters mergedParams;
	
	public void mergeParams(Parameters params, VarList varList, ContainerChannel inputContainer) {
		// Stays null when there is no container or createTSDPOutput returns null; the parser then
		// receives no settings.
		JSONObject settingObject = null;
		// if container exists then generate json structure
		if (inputContainer != null) {
			JSONObject jObject = TSDPUtils.createTSDPOutput(inputContainer);
			if (jObject != null)
				settingObject = (JSONObject) jObject.get("settings");
		}
		TSDPParamParser parser = new TSDPParamParser(params, settingObject);
		// parameters and setting not merge, and from parameters only
		if (parser.isFromParams()) {
			mergedParams = new MutableParameters();
			// Input parameters whose names are not in the supported list are dropped.
			for (Parameter expectParam : TSDPSupportedParameters.getSupportedParameters()) {
				if (params.getParameter(expectParam.getName()) != null) {
					mergedParams.setParameter(params.getParameter(expectParam.getName()));
				}
			}
		} else {
			mergedParams = createParamsFrom(varList, parser);
		}
	}
	
	public MutableParameters getMergedParams() {
		return this.mergedParams;
	}
	
	/**
	 * Walks every supported parameter and picks a value for it by name, with special handling for
	 * filter lists, future metric values and tuple parameters; other names are typed by their
	 * expected default value.
	 */
	protected MutableParameters createParamsFrom(VarList varList, TSDPParamParser parser) {
		MutableParameters params = new MutableParameters();
		Parameters expectParams = TSDPSupportedParameters.getSupportedParameters();
		for (Parameter expectParam : expectParams) {
			String name = expectParam.getName();
			if (name.equals("seriesFilterList")) {
				List<SeriesFilterData> filterDataList = parser.parseFilterDataList(varList, name);
				// An empty filter list falls back to the expected parameter with its default
				// value.
				if (!filterDataList.isEmpty())
					params.setParameter(new Parameter(name, createSeriesFilterList(filterDataList)));
				else
					params.setParameter(expectParam);
			}
			else if (name.equals("extendMetricVals")) {
				Map<String, FutureMetricValData> futureMetricVals = 
						parser.parseFutureMetricValsList(varList, name, null, null); // parse as parameter
				// A null map means nothing was parsed, so the default is used.
				if (futureMetricVals != null)
					params.setParameter(new Parameter(name, createFutureMetricValsList(futureMetricVals)));
				else
					params.setParameter(expectParam);
			}
			else if (name.equals("groupType") 
					|| name.equals("aggregationType")
					|| name.equals("distributionType")) {
				Collection<Tuple2<String, String>> tupleList = parser.parseTupleParameter(name, null, null);
				// Always set, even when createTupleStringList returns null for a null tuple
				// collection.
				params.setParameter(new Parameter(name, createTupleStringList(tupleList)));
			}
			else if (name.equals("innerPeriodOffset")) {
				// innerPeriodOffset is not merged
				continue;
			}
			else {
				// The type of the expected default value chooses the parser getter; for example an
				// IntParamValue default reads the value with getLong and stores it with
				// makeIntParam.
				if (parser.hasParam(name)) {
					ParamValue value = expectParam.getValue();
					if (value != null) {
						if (value instanceof BoolParamValue) {
							params.setParameter(Parameter.makeBoolParam(name, parser.getBool(name)));
						}
						else if (value instanceof IntParamValue) {
							params.setParameter(Parameter.makeIntParam(name, parser.getLong(name)));
						}
						else if (value instanceof RealParamValue) {
							params.setParameter(Parameter.makeRealParam(name, parser.getDouble(name)));
						}
						else if (value instanceof StringParamValue) {
							params.setParameter(Parameter.makeStringParam(name, parser.getString(name)));
						}
						else if (value instanceof ListParamValue) {
							ListParamValue listVals = (ListParamValue)value;
							ParamValue subVal = null;
							// Only the first element of the default list is read to learn the
							// element type.
							for (Iterator iterator = listVals.iterator(); iterator.hasNext();) {
								ParamValue val = (ParamValue) iterator.next();
								subVal = val;
								break;
							}
							// An empty default list leaves subVal null, so the parameter is not
							// set at all.
							if (subVal != null) {
								if (subVal instanceof IntParamValue) {
									params.setParameter(new Parameter(name, createListParamValue(parser.getIntList(name))));
								}
								else if (subVal instanceof RealParamValue) {
									params.setParameter(new Parameter(name, createListParamValue(parser.getDoubleList(name))));
								}
								else if (subVal instanceof StringParamValue) {
									params.setParameter(new Parameter(name, createListParamValue(parser.getStringList(name))));
								}
								// don't support other values
								else {
									// List elements other than int, real or string are rejected.
									throw new ACException(ACMessages.INTERNAL_ERROR);
								}
							}
						}
					}
					else {
						// A parameter the parser has but whose expected value is null cannot be
						// typed and fails.
						throw new ACException(ACMessages.INTERNAL_ERROR);
					}
				}
				else {
					// When the parser lacks the value, an optional ExpectParam is omitted and any
					// other parameter keeps its default.
					if (((expectParam instanceof ExpectParam)) && ((ExpectParam)expectParam).isOptional()) {
						continue; 
					}
					else {
						params.setParameter(expectParam);
					}
				}
			}
		}
		return params;
	}
	
	/**
	 * Each filter becomes an inner list of structs: an optional "metrics" struct first, then one
	 * struct per dimension holding "dimension" and "values". For metrics {m1} and dimension region
	 * with values {a, b} the inner list is [ {metrics:[m1]}, {dimension:"region",
	 * values:["a","b"]} ].
	 */
	private ListParamValue createSeriesFilterList(List<SeriesFilterData> filterDataList) {
		if (filterDataList == null)
			return null;
		List<ParamValue> list = new ArrayList<ParamValue>(filterDataList.size());
		for (SeriesFilterData filterData : filterDataList) {
			// The extra slot leaves room for the metrics struct.
			List<ParamValue> subList = new ArrayList<ParamValue>(filterData.getDimFilterData().size() + 1);
			// metrics
			if (!filterData.getMetricFilterData().isEmpty()) {
				subList.add(new StructParamValue(new Parameter[]{new Parameter("metrics", createListParamValue(filterData.getMetricFilterData()))}));
			}
			//dimensions
			for (Map.Entry<String, Set<String>> entry : filterData.getDimFilterData().entrySet()) {
				List<Parameter> dimList = new ArrayList<Parameter>(2);
				dimList.add(Parameter.makeStringParam("dimension", entry.getKey()));
				dimList.add(new Parameter("values", createListParamValue(entry.getValue())));
				subList.add(new StructParamValue(dimList));				
			}
			list.add(new ListParamValue(subList));
		}
		return new ListParamValue(list);		
	}
	
	/**
	 * Produces one struct per metric with its name, the record type as text and its extension
	 * values, in the key order of the map.
	 */
	private ListParamValue createFutureMetricValsList(Map<String, FutureMetricValData> futureVals) {
		List<ParamValue> list = new ArrayList<ParamValue>(futureVals.size());
		for (Iterator<String> it = futureVals.keySet().iterator(); it.hasNext();) {
			String metricName = it.next();
			FutureMetricValData futureMetricVal = futureVals.get(metricName);
			ExtendRecordType type = futureMetricVal.getExtRecType();
			List<Double> vals = futureMetricVal.getExtVals();
			List<Parameter> subList = new ArrayList<Parameter>();
			subList.add(Parameter.makeStringParam("metricName", metricName));
			subList.add(Parameter.makeStringParam("extendRecordType", type.toString()));
			subList.add(Parameter.makeStringParam("extendRecordType", type.toString()));
			subList.add(new Parameter("extendValues", createListParamValue(vals)));
			list.add(new StructParamValue(subList));
		}
		return new ListParamValue(list);
	}	
	
	/**
	 * Each tuple's first string becomes a parameter name and its second the string value, so
	 * ("a","b") yields a struct with a = "b".
	 */
	private StructParamValue createTupleStringList(Collection<Tuple2<String, String>> tupList) {
		if (tupList == null)
			return null;
		List<Parameter> list = new ArrayList<Parameter>(tupList.size());
		for (Tuple2<String, String> tup : tupList) {
			list.add(Parameter.makeStringParam(tup.first, tup.second));
		}
		return new StructParamValue(list);
	}
	
	/**
	 * Converts plain Java values element by element: Integer and Long both become IntParamValue,
	 * Double becomes RealParamValue; any other type, a null element included, throws
	 * INTERNAL_ERROR, and a null collection returns null.
	 */
	private ListParamValue createListParamValue(Collection<? extends Object> oList) {
		List<ParamValue> list = null;
		if (oList != null) {
			list = new ArrayList<ParamValue>(oList.size());
			for (Object o : oList) {
				if (o instanceof String) list.add(new StringParamValue((String)o));
				else if(o instanceof Integer) list.add(new IntParamValue((Integer)o));
				else if(o instanceof Long) list.add(new IntParamValue((Long)o));
				else if(o instanceof Double) list.add(new RealParamValue((Double)o));
				else if(o instanceof Boolean) list.add(new BoolParamValue((Boolean)o));
				else throw new ACException(ACMessages.INTERNAL_ERROR);
			}
			return new ListParamValue(list);
		}
		return null;
	}
}
