/*
 * Reads analytic settings from either framework Parameters or a JSON container, chosen once in the
 * constructor by the "settingSource" parameter. In container mode, the typed getters look a name
 * up in the JSON first and fall back to the inherited parameter lookup when the JSON lacks it.
 * hasParam and getInt always take "innerPeriodOffset" from parameters. On top of the scalar
 * getters it builds three structured results: key/value tuple lists checked against allowed sets,
 * series filter lists that resolve metric and dimension exclusions, and per-metric extension value
 * maps. Each structured result has one overload that walks a Parameter/ParamValue tree and one
 * that walks JSON, and both apply the same rules.
 */
package com.qualara.ac.tsdp.base;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.qualara.ac.acbase.json.JsonParser;
import com.qualara.ac.acbase.parameter.ParamParser;
import com.qualara.ac.acbase.tuple.Tuple2;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.acmetadata.VarList;
import com.qualara.ac.acmetadata.Variable;
import com.qualara.ac.tsdp.i18n.Messages;
import com.qualara.ac.tsdp.settings.ExtendRecordType;
import com.qualara.ac.tsdp.settings.FutureMetricValData;
import com.qualara.ac.tsdp.settings.SettingSource;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.StructParamValue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * Overrides the ParamParser getters so that callers see a single lookup API whichever source holds
 * the settings.
 */
public class TSDPParamParser extends ParamParser {
	private static Logger log = LogManager.getLogger(TSDPParamParser.class);
	/**
	 * In parameters mode this wraps an empty JSONObject, so it is never null after construction.
	 */
	protected JsonParser jsonParser;
	/**
	 * Decides the branch every getter below takes. It is fixed once the constructor finishes.
	 */
	protected boolean fromParams = true;
	
	public TSDPParamParser(Parameters params, JSONObject jsonObject) {
		super(params);
		// The source selector is read with super.getString, so it always comes from parameters,
		// never from the container.
		String tmpStr = super.getString("settingSource");
		// Enum.valueOf throws IllegalArgumentException if the text matches no SettingSource
		// constant, and NullPointerException if it is null.
		SettingSource settingSource = SettingSource.valueOf(tmpStr);
		if (settingSource == SettingSource.PARAMETERS)
			this.fromParams = true;
		else 
			this.fromParams = false;
		if (this.fromParams) 
			log.debug("Parse settings from parameters");
		else 
			log.debug("Parse settings from container");		
		if (this.fromParams) {
			this.jsonParser = new JsonParser(new JSONObject());
		} else {
			// Container mode needs the JSON object up front. A null container fails here rather
			// than on the first lookup.
			if (jsonObject == null) {
				throw new ACException(Messages.NULL_CONTAINER);
			}
			this.jsonParser = new JsonParser(jsonObject);
		}
		
	}
	
	/**
	 * Is from params.
	 * @return
	 */
	public boolean isFromParams() {
		return this.fromParams;
	}
	
	/**
	 * Has parameter.
	 */
	@Override
	public boolean hasParam(String name) {
		if (this.fromParams) {
			return super.hasParam(name);
		} else {
			// "innerPeriodOffset" is answered from parameters even in container mode, so a JSON
			// entry with that name is ignored by this check.
			if (name.equals("innerPeriodOffset")) {
				return super.hasParam(name);
			}
			return jsonParser.hasElement(name);
		}
	}	
	
	/**
	 * Parse Boolean parameter.
	 */
	@Override
	public Boolean getBool(String name) {
		// In container mode a name present in the JSON is read from the JSON, and any other name
		// falls back to the parameter value. The integer, long, double, string and list getters
		// below follow the same pattern.
		Boolean result = null;
		if (this.fromParams) {
			result = super.getBool(name);
		} else {
		    if (this.hasParam(name)) {
		        result = jsonParser.getBool(name);
		    } else {
		        result = super.getBool(name);
		    }
		}
		return result;
	}
	
	/**
	 * Parse Integer parameter.
	 */
	@Override
	public Integer getInt(String name) {
		Integer result = null; 
		if (this.fromParams) {
			result = super.getInt(name);
		} else {
		    if (this.hasParam(name)) {
		        // hasParam reported parameter presence for this name, so the value must come from
		        // parameters too, or it would read a JSON key whose existence was never checked.
		        if (name.equals("innerPeriodOffset")) {
		            result = super.getInt(name);
		        } else {
		            result = jsonParser.getInt(name);
		        }
		    } else {
		        result = super.getInt(name);
		    }
		}
		return result;
	}
	
	/**
	 * Parse Long parameter.
	 */
	@Override
	public Long getLong(String name) {
		Long result = null; 
		if (this.fromParams) {
			result = super.getLong(name);
		} else {
		    if (this.hasParam(name)) {
		        result = jsonParser.getLong(name);
		    } else {
		        result = super.getLong(name);
		    }
		}
		return result;
	}
	
	/**
	 * Parse Double parameter.
	 */
	@Override
	public Double getDouble(String name) {
		Double result = null; 
		if (this.fromParams) {
			result = super.getDouble(name);
		} else {
		    if (this.hasParam(name)) {
		        result = jsonParser.getDouble(name);
		    } else {
		        result = super.getDouble(name);
		    }
		}
		return result;
	}
	
	/**
	 * Parse String parameter.
	 */
	@Override
	public String getString(String name) {
		String result = null; 
		if (this.fromParams) {
			result = super.getString(name);
		} else {
		    if (this.hasParam(name)) {
		        result = jsonParser.getString(name);
		    } else {
		        result = super.getString(name);
		    }
		}
		return result;
	}
	
	/**
	 * Parse List<String> parameter.
	 */
	@Override
	public List<String> getStringList(String name) {
		List<String> result = null; 
		if (this.fromParams) {
			result = super.getStringList(name);
		} else {
		    if (this.hasParam(name)) {
        		result = jsonParser.getStringList(name);
		    } else {
		        result = super.getStringList(name);
		    }
		}
		return result;
	}
	
	/**
	 * Parse List<Integer> parameter.
	 */
	@Override
	public List<Integer> getIntList(String name) {
		List<Integer> result = null; 
		if (this.fromParams) {
			result = super.getIntList(name);
		} else {
		    if (this.hasParam(name)) {
        		result = jsonParser.getIntList(name);
		    } else {
		        result = super.getIntList(name);
		    }
		}
		return result;
	}
	
	/**
	 * Parse List<Double> parameter.
	 */
	@Override
	public List<Double> getDoubleList(String name) {
		List<Double> result = null; 
		if (this.fromParams) {
			result = super.getDoubleList(name);
		} else {
		    if (this.hasParam(name)) {
		        result = jsonParser.getDoubleList(name);
		    } else {
		        result = super.getDoubleList(name);
		    }
		}
		return result;
	}
	
	/**
	 * Parse List<List<String>> parameter.
	 */
	@Override
	public List<List<String>> getStringListList(String name) {
		List<List<String>> result = null;
		if (this.fromParams) {
			result = super.getStringListList(name);
		} else {
			// Container mode has no JSON lookup for nested string lists, so the result here is
			// always null.
			result = null;
		}		
		return result;
	}
	
	/**
	 * Parse List<Tuple2<String, String>> parameter, all list key/value should in the validKeyBounds/validValueBounds.
	 * 
	 * @param name
	 * @param validKeyBounds
	 * @param validValueBounds
	 * @return
	 */
	public List<Tuple2<String, String>> parseTupleParameter(String name, Set<String> validKeyBounds, Set<String> validValueBounds) {
		// Picks the JSON object under this name when the container holds it, and the Parameter
		// otherwise. Both paths reject any key or value outside the given bounds.
		List<Tuple2<String, String>> result = new ArrayList<>();
		if (this.fromParams) {
			Parameter param = super.params.getParameter(name);
			result = this.parseTupleParameter(param, validKeyBounds, validValueBounds);
		} else {
		    if (this.hasParam(name)) {
		        result = this.parseTupleParameter(this.jsonParser.getJsonObject(name), name, validKeyBounds, validValueBounds);
		    } else {
                Parameter param = super.params.getParameter(name);
                result = this.parseTupleParameter(param, validKeyBounds, validValueBounds);
		    }
		}
		return result;
	}
	
	/**
	 * Each sub-parameter of a struct value becomes one tuple: the sub-parameter name is the key
	 * and its string value is the value. A missing or non-struct parameter yields an empty list.
	 */
	protected List<Tuple2<String, String>> parseTupleParameter(Parameter parameter, Set<String> validKeyBounds, Set<String> validValueBounds) {
		List<Tuple2<String, String>> result = new ArrayList<Tuple2<String, String>>();
		if (parameter != null) {
			String paramName = parameter.getName();
			ParamValue paramVal = parameter.getValue();
			if (paramVal != null && paramVal instanceof StructParamValue) {
				for (Parameter subParam : (StructParamValue)paramVal) {
					String name = subParam.getName();
					String value = null;
					if (subParam.getValue() != null)
						value = (String)((StringParamValue)subParam.getValue()).getValue();
					this.ensureValidString(name, paramName, validKeyBounds);
					this.ensureValidString(value, paramName, validValueBounds);
					result.add(new Tuple2<String, String>(name, value));
				}
			}
		}
		return result;
	}
	
	/**
	 * Each JSON entry becomes one tuple. Keys and values go through toString, so a numeric JSON
	 * value 5 is checked and stored as "5".
	 */
	protected List<Tuple2<String, String>> parseTupleParameter(JSONObject jsonObject, String paramName, Set<String> validKeyBounds, Set<String> validValueBounds) {
		List<Tuple2<String, String>> result = new ArrayList<Tuple2<String, String>>();
		if (jsonObject != null) {
			Set<Map.Entry<Object, Object>> set = jsonObject.entrySet();
			for (Map.Entry<Object, Object> entry : set) {
				String name = entry.getKey().toString();
				String value = entry.getValue().toString();
				this.ensureValidString(name, paramName, validKeyBounds);
				this.ensureValidString(value, paramName, validValueBounds);
				result.add(new Tuple2<String, String>(name, value));
			}
		}
		return result;
	}

	/**
	 * A null set turns the check off. Otherwise a string not in the set raises INVALID_PARAMETER,
	 * carrying that string and the parameter name.
	 */
	protected void ensureValidString(String name, String paramName, Set<String> validStrSet) {
		if (validStrSet != null) {
			if (!validStrSet.contains(name)) {
				throw new ACException(Messages.INVALID_PARAMETER, name, paramName);
			}
		}
	}
	
	
	/**
	 * The input is a list of lists. Each outer element becomes one SeriesFilterData, and each
	 * inner object adds its metrics and one dimension with its values to that filter.
	 */
	public List<SeriesFilterData> parseFilterDataList(VarList varList, String name){
	    List<SeriesFilterData> result = new ArrayList<SeriesFilterData>();
	    if(this.fromParams){
	        Parameter param = super.params.getParameter(name);
	        result = parseFilterDataList(varList, param);
	    } else {
	        if(this.hasParam(name)){
		        JSONArray arr = jsonParser.getJsonArray(name);
		        result = this.parseFilterDataList(varList, arr);
	        } else {
                Parameter param = super.params.getParameter(name);
                result = parseFilterDataList(varList, param);
	        }
		}
		return result;
	}
	
    protected List<SeriesFilterData> parseFilterDataList(VarList varList, JSONArray jsonArr){
        List<SeriesFilterData> result = new ArrayList<SeriesFilterData>();
        if(jsonArr != null){
            
            for(Object ele : jsonArr){
                // Elements that are not arrays are skipped silently rather than rejected.
                if(ele != null && ele instanceof JSONArray){
                    SeriesFilterData data = parseSeriesFilterData(varList, (JSONArray)ele);
                    if(data != null){
                        result.add(data);
                    }
                }
            }
        }
        return result;
    }

    protected SeriesFilterData parseSeriesFilterData(VarList varList, JSONArray jsonArr){
        SeriesFilterData result = null;
        if(jsonArr != null){
            // A filter is created as soon as the array is non-null, so an empty inner array still
            // adds an empty SeriesFilterData to the list.
            result = new SeriesFilterData();
            for(Object obj : jsonArr){
                if(obj != null && obj instanceof JSONObject){
                    
                    JsonParser parser = new JsonParser((JSONObject)obj);
                    
                    // Passing a null ParamParser with the false flag makes parserMetricList read
                    // "metrics" and "excludeMetrics" from this JSON object.
                    List<String> metricList = parserMetricList(null, parser, false);
            
                    result.addMetrics(metricList);
                    
                    String dimName = parser.getString("dimension");
        
                    // The dimension name read just above is validated and expanded there, along
                    // with its "values" and "excludes".
                    List<String> dimValList = parserDimValList(null, parser, dimName, varList, false);
            
                    result.addDimension(dimName, dimValList);
                    
                }
            }
        }
        return result;
    }    

    protected List<SeriesFilterData> parseFilterDataList(VarList varList, Parameter param){
        List<SeriesFilterData> result = new ArrayList<SeriesFilterData>();
        // Only a list-valued parameter is walked. A missing parameter or any other value type
        // gives an empty list.
        if(param != null && param.getValue() != null && param.getValue() instanceof ListParamValue){
            ListParamValue listVal = (ListParamValue)param.getValue();
            for(ParamValue subVal: listVal){
                SeriesFilterData data = parseSeriesFilterData(varList, subVal);
                if(data != null){
                    result.add(data);
                }
            }
        }
        
        return result;
    }
    
    protected SeriesFilterData parseSeriesFilterData(VarList varList, ParamValue paramVal){
        SeriesFilterData result = null;
        if(paramVal != null && paramVal instanceof ListParamValue){
            result = new SeriesFilterData();
            
            ListParamValue listVal = (ListParamValue)paramVal;
            for(ParamValue subVal: listVal){
                if(subVal != null && subVal instanceof StructParamValue){
                    
                    StructParamValue structVal = (StructParamValue)subVal;
                    
                    // Wraps the struct in its own parser so that "metrics", "dimension", "values"
                    // and "excludes" are read from this entry alone.
                    ParamParser parser = ParamParser.getParser(new Parameters(structVal));
                    
                    List<String> metricList = parserMetricList(parser, null, true);
            
                    result.addMetrics(metricList);
                    
                    String dimName = parser.getString("dimension");
        
                    List<String> dimValList = parserDimValList(parser, null, dimName, varList, true);
            
                    result.addDimension(dimName, dimValList);
                    
                }
            }
        }
        return result;
    }
    
    
    
    /**
     * The allowed metric names come from "metricFieldList" through this.getStringList, so they
     * follow the configured setting source. Without excludes, the entry's "metrics" list is
     * returned as is, and that may be null.
     */
    private List<String> parserMetricList(ParamParser parser, JsonParser jsonParser, boolean isParamParser){
        List<String> metricList = null;
        List<String> excludeMetricList = null;
        List<String> metricNamesList = this.getStringList("metricFieldList");
        if(isParamParser){
            metricList = parser.getStringList("metrics");
            excludeMetricList = parser.getStringList("excludeMetrics");
        } else {
            metricList = jsonParser.getStringList("metrics");
            excludeMetricList = jsonParser.getStringList("excludeMetrics");
        }
        
        
        if(excludeMetricList != null){
            for(String exMetric : excludeMetricList){
                // Every exclude must be a known metric name, even one that is absent from an
                // explicit "metrics" list.
                if(!metricNamesList.contains(exMetric)){
                    throw new ACException(Messages.INVALID_PARAMETER, exMetric, "seriesFilterList");
                }
            }
            if(metricList != null){
                // With explicit metrics, excludes are subtracted from them. For example, metrics
                // [a,b] minus excludes [b] gives [a]. List.remove(Object) drops only the first
                // occurrence of each exclude.
                for(String exMetric : excludeMetricList){
                    if(metricList.contains(exMetric)){
                        metricList.remove(exMetric);
                    }
                }
            } else {
                // With no explicit metrics, the result is all known names minus the excludes. For
                // example, metricFieldList [a,b,c] with excludes [b] gives [a,c]. The copy loop
                // that follows builds a new list from what remains.
                for(String exMetric : excludeMetricList){
                    if(metricNamesList.contains(exMetric)){
                        metricNamesList.remove(exMetric);
                    }
                }
                
                metricList = new ArrayList<String>();
                for(String metrics : metricNamesList){
                    metricList.add(metrics);
                }
            }
            
            // Excluding every selected metric is an error. For example, metrics [a,b] with
            // excludes [a,b] leaves nothing and throws EXCLUDE_ALL_METRIC_VALUES.
            if(metricList.size() == 0){
                throw new ACException(Messages.EXCLUDE_ALL_METRIC_VALUES);
            }
        }
        return metricList;
    }
    
    
    /**
     * Returns null without reading "values" or "excludes" when the entry names no dimension.
     * Otherwise the dimension must be listed in "dimFieldList", read through this.getStringList.
     */
    private List<String> parserDimValList(ParamParser parser, JsonParser jsonParser, String dimName, VarList varList, boolean isParamParser){
        List<String> dimValList = null;
        List<String> excludeVarList = null;
        
        List<String> dimNamesList = this.getStringList("dimFieldList");
        
        if(dimName != null){
        
            if(!dimNamesList.contains(dimName)){
                throw new ACException(Messages.INVALID_PARAMETER, dimName, "seriesFilterList");
            }
            
            if(isParamParser){
                dimValList = parser.getStringList("values");
                excludeVarList = parser.getStringList("excludes");
            } else {
                dimValList = jsonParser.getStringList("values");
                excludeVarList = jsonParser.getStringList("excludes");
            }
            
            Variable dimVar = varList.getVar(dimName);
            // The valid dimension values are the encoder's categories, decoded for indexes 0 to
            // catNum-1 and compared as text.
            int catNum = dimVar.getEncoder().getNumOfCategories();
            List<String> dimValues = new ArrayList<>();
            for (int i = 0; i < catNum; i++) {
                dimValues.add(dimVar.getEncoder().decode(i).toString());
            }
            
            if(excludeVarList != null){
                // Each exclude must be an actual category of the dimension, otherwise
                // INVALID_DIM_VALUE is raised with the value and the dimension name. Explicit
                // "values" are not checked against the categories.
                for(String exVar : excludeVarList){
                    if(!dimValues.contains(exVar)){
                        throw new ACException(Messages.INVALID_DIM_VALUE, exVar, dimName);
                    }
                }
                
                // With no explicit values, the result is all categories minus the excludes. For
                // example, categories [x,y,z] with excludes [z] give [x,y]. With explicit values,
                // the excludes are subtracted from those instead.
                if(dimValList == null){
                    for(String exVar : excludeVarList){
                        if(dimValues.contains(exVar)){
                            dimValues.remove(exVar);
                        }
                    }
                    dimValList = new ArrayList<String>();
                    for(String dimVal : dimValues){
                        dimValList.add(dimVal);
                    }
                } else {
                    for(String exVar : excludeVarList){
                        if(dimValList.contains(exVar)){
                            dimValList.remove(exVar);
                        }
                    }
                }
            }
            // An empty result, for example after excluding every category, raises
            // EXCLUDE_ALL_DIM_VALUES for this dimension.
            if(dimValList.size() == 0){
                throw new ACException(Messages.EXCLUDE_ALL_DIM_VALUES, dimName);
            }
        }
        return dimValList;
    }
    
    /**
     * For extend Metric value.
     * @param varList
     * @param name
     * @param validKeyBounds
     * @param validValueBounds
     * @return
     */
    public Map<String, FutureMetricValData> parseFutureMetricValsList(VarList varList, String name, Set<String> validKeyBounds, Set<String> validValueBounds){
        Map<String, FutureMetricValData> result =null;

        if(this.fromParams){
            Parameter param = super.params.getParameter(name);
            result = parseFutureMetricValsList(varList, param, validKeyBounds, validValueBounds);
        } else {
            if(this.hasParam(name)){
                JSONArray arr = jsonParser.getJsonArray(name);
                result = this.parseFutureMetricValsList(varList, arr, validKeyBounds, validValueBounds);
            } else {
                Parameter param = super.params.getParameter(name);
                result = parseFutureMetricValsList(varList, param, validKeyBounds, validValueBounds);
            }
        }
        
        return result;
    }
    
    protected Map<String, FutureMetricValData> parseFutureMetricValsList(VarList varList, Parameter param, Set<String> validKeyBounds, Set<String> validValueBounds){
        Map<String, FutureMetricValData> result =null;
        List<String> tmpMetricNameList = new ArrayList<String>();
        if (param != null && param.getValue() != null && param.getValue() instanceof ListParamValue) {
            ListParamValue listVal = (ListParamValue)param.getValue();
            for(ParamValue subVal: listVal){
                if(subVal != null && subVal instanceof StructParamValue){
                    StructParamValue structVal = (StructParamValue)subVal;
                    // Each struct entry gets its own parser, so "metricName", "extendRecordType"
                    // and "extendValues" are read from that entry only.
                    ParamParser parser = ParamParser.getParser(new Parameters(structVal));
                    String metricName = parser.getString("metricName");
                    // Entries whose metric name TSDPUtils.isValidString rejects are skipped
                    // without a warning.
                    if (!TSDPUtils.isValidString(metricName)) {
                        continue;
                    }
                    // For a repeated metric name only the first entry is kept. Later ones send a
                    // DUPLICATE_FIELD_NAME warning and are skipped rather than failing the parse.
                    if (tmpMetricNameList.contains(metricName)) {
                        TSDPMessageService.getIntance().sendWarningMessage(Messages.DUPLICATE_FIELD_NAME, metricName, "extendMetricVals");
                        continue;
                    }                    
                    String type = parser.getString("extendRecordType");
                    List<Double> metricValList = parser.getDoubleList("extendValues");
                    // A blank type is mapped to "BLANK" before validation, so validValueBounds
                    // must contain "BLANK" for blank types to be accepted.
                    if (type.equals("")) {
                        type = "BLANK";
                    }
                    this.ensureValidString(metricName, "metricName", validKeyBounds);
                    this.ensureValidString(type, "extendRecordType", validValueBounds);
                    // The name is recorded only after both checks pass, because a failing check
                    // throws ACException before it gets here.
                    tmpMetricNameList.add(metricName);
                    if (result == null) {
                        result = new HashMap<>();
                    }
                    // ExtendRecordType.fromString turns the validated type text into the enum
                    // stored with the metric's value list.
                    result.put(metricName, new FutureMetricValData(ExtendRecordType.fromString(type), metricValList));
                }
            }
        }
        return result;
    }
        
    /**
     * Applies the same rules to an array of JSON objects: skips invalid names, warns on
     * duplicates, maps blank to "BLANK", validates name and type, and returns null when nothing is
     * accepted.
     */
    protected Map<String, FutureMetricValData> parseFutureMetricValsList(VarList varList, JSONArray jsonArr, Set<String> validKeyBounds, Set<String> validValueBounds){
        Map<String, FutureMetricValData> result =null;
        List<String> tmpMetricNameList = new ArrayList<String>();
        if(jsonArr != null){
            for(Object obj : jsonArr){
                // Non-object array elements are ignored, as the struct check does in the parameter
                // version.
                if(obj != null && obj instanceof JSONObject){
                    JsonParser parser = new JsonParser((JSONObject)obj);
                    String metricName = parser.getString("metricName");
                    if (!TSDPUtils.isValidString(metricName)) {
                        continue;
                    }
                    if (tmpMetricNameList.contains(metricName)) {
                        TSDPMessageService.getIntance().sendWarningMessage(Messages.DUPLICATE_FIELD_NAME, metricName, "extendMetricVals");
                        continue;
                    }
                    String type = parser.getString("extendRecordType");
                    List<Double> metricValList = parser.getDoubleList("extendValues");
                    if (type.equals("")) {
                        type = "BLANK";
                    }
                    this.ensureValidString(metricName, "metricName", validKeyBounds);
                    this.ensureValidString(type, "extendRecordType", validValueBounds);
                    tmpMetricNameList.add(metricName);
                    if (result == null) {
                        result = new HashMap<>();
                    }
                    result.put(metricName, new FutureMetricValData(ExtendRecordType.fromString(type), metricValList));
                }
            }
            
        }
        return result;
    }

}
