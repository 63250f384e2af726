package com.qualara.ac.acbase.parameter;

import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.BoolParamValue;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.ListParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.StringParamValue;
import com.qualara.analyticframework.api.parameters.values.TypedParamValue;
import com.qualara.analyticframework.api.parameters.values.types.IntParamType;

import java.util.ArrayList;
import java.util.List;

/**
 * Typed getters over Parameters; most cast without checks and fail with ClassCastException on a
 * wrong value type.
 */
public class ParamParser {

	protected Parameters params = null;
	
	/**
	 * @param params
	 * @return 
	 */
	public static ParamParser getParser(Parameters params){
		
        ParamParser parser = new ParamParser(params);
		return parser;
	}
	
	/**
	 * Constructor.
	 * @param params
	 */
	protected ParamParser(Parameters params){
		this.params = params;
	}
	
	/**
	 * Check if the parameter exists.
	 * @param name  Name of parameter.
	 * @return true if the parameter exists; false otherwise.
	 */
	public boolean hasParam(String name) {
		// Presence means a non-null lookup, whatever the value holds.
		return params.getParameter(name) != null;
	}

	/**
	 * Get a Boolean Value of specific tag pair.
	 * @param name  Name of Tag field.
	 * @return A Boolean Value.
	 */
	public Boolean getBool(String name){
		Parameter param = params.getParameter(name);
		// A missing name throws NullPointerException here, unlike getString, which returns null.
		return (Boolean)((BoolParamValue)param.getValue()).getValue();
	}

	/**
	 * Get a Integer Value of specific tag pair.
	 * @param name  Name of Tag field.
	 * @return A Integer Value.
	 */
	public Integer getInt(String name){
		Parameter param = params.getParameter(name);
		Long lVal = (Long)((IntParamValue)param.getValue()).getValue();
		// Values are stored as Long and narrowed; values outside the int range wrap around.
		return lVal.intValue();
	}

	/**
	 * Get a Long number of specific tag pair.
	 * @param name  Name of tag field.
	 * @return A Long number.
	 */
	public Long getLong(String name) {
		Parameter param = params.getParameter(name);
		Long lVal = (Long)((IntParamValue)param.getValue()).getValue();
		return lVal;
	}
	
	/**
	 * Get Double Value of specific tag pair.
	 * @param name  Name of tag field.
	 * @return A Double Value.
	 */
	public Double getDouble(String name) {
		Parameter param = params.getParameter(name);
		// Integer-typed values are widened so numeric parameters can be read as Double either way.
		if ( param.getValue() instanceof IntParamValue ) {
			return ((Long)((IntParamValue)param.getValue()).getValue()).doubleValue();
		}
		else {
			return (Double)((RealParamValue)param.getValue()).getValue();
		}
	}
	
	/**
	 * Get String Value of specific tag pair.
	 * Or gain null back when there is no such field in parameters.
	 * @param name  Name of tag field.
	 * @return A String Value.
	 */
	public String getString(String name) {
		String result = null;
		Parameter param = params.getParameter(name);
		// Returns null both for a missing parameter and for one with no value.
		if ( param != null && param.getValue() != null )
			result = (String)((StringParamValue)param.getValue()).getValue();
		return result;
	}
	
	/**
	 * Get String Values of the named list parameter.
	 * @param name  Name of tag field.
	 * @return A List of String Values.
	 */
	public List<String> getStringList(String name) {
		List<String> valueList = null;
		Parameter param = params.getParameter(name);
		// A missing parameter gives null, while a present one with no list gives an empty list.
		if ( param != null ) {
			valueList = new ArrayList<String>();
			ListParamValue listParamVal = (ListParamValue)param.getValue();
			if ( listParamVal != null ) {
				for ( ParamValue paramVal : listParamVal ) {
					valueList.add(((StringParamValue)paramVal).getValue());
				}
			}
		}
		return valueList;
	}
	
	/**
	 * Get Integer Values of the named list parameter.
	 * @param name  Name of tag field.
	 * @return A List of Integer Values.
	 */
	public List<Integer> getIntList(String name) {
		List<Integer> valueList = null;
		Parameter param = params.getParameter(name);
		if ( param != null ) {
			valueList = new ArrayList<Integer>();
			ListParamValue listParamVal = (ListParamValue)param.getValue();
			// No null check on the list here, so a present parameter without a value throws
			// NullPointerException.
			for ( ParamValue paramVal : listParamVal ) {
				Long lVal = (Long)((IntParamValue)paramVal).getValue();
				valueList.add(lVal.intValue());
			}
		}
		return valueList;
	}
	
	/**
	 * Get Double Values of the named list parameter.
	 * @param name  Name of tag field.
	 * @return A List of Double Values.
	 */
	public List<Double> getDoubleList(String name) {
		List<Double> valueList = null;
		Parameter param = params.getParameter(name);
		if ( param != null ) {
			valueList = new ArrayList<Double>();
			ListParamValue listParamVal = (ListParamValue)param.getValue();
			for ( ParamValue paramVal : listParamVal ) {
				// Each element is checked on its own, so a list may mix integer and real values.
				if ( paramVal.getType() instanceof IntParamType ) {
					valueList.add(((Long)((IntParamValue)paramVal).getValue()).doubleValue());
				}
				else {
					valueList.add(((RealParamValue)paramVal).getValue());
				}
			}
		}
		return valueList;
	}
	
	/**
	 * Get String Value of a 2-dimension List of String Value
	 * @param name  Name of tag field.
	 * @return A List of List of String Values.
	 */
	public List<List<String>> getStringListList(String name) {
		List<List<String>> valueList = null;
		Parameter param = params.getParameter(name);
		if ( param != null ) {
			valueList = new ArrayList<List<String>>();
			ListParamValue listParamVal = (ListParamValue)param.getValue();
			if ( listParamVal != null ) {
				for ( ParamValue paramVal : listParamVal ) {
					List<String> valueListInner = new ArrayList<String>();
					// Every outer element must itself be a list of strings.
					ListParamValue listParamValInner = (ListParamValue)paramVal;
					for ( ParamValue paramValInner : listParamValInner ) {
						valueListInner.add(((StringParamValue)paramValInner).getValue());
					}
					valueList.add(valueListInner);
				}
			}
		}
		return valueList;
	}
	
	/**
	 * Get Integer Value of a 2-dimension List of Integer Value
	 * @param name  Name of tag field.
	 * @return A List of List of Integer Values.
	 */
	public List<List<Integer>> getIntListList(String name) {
		List<List<Integer>> valueList = null;
		Parameter param = params.getParameter(name);
		if ( param != null ) {
			valueList = new ArrayList<List<Integer>>();
			ListParamValue listParamVal = (ListParamValue)param.getValue();
			if ( listParamVal != null ) {
				for ( ParamValue paramVal : listParamVal ) {
					List<Integer> valueListInner = new ArrayList<Integer>();
					ListParamValue listParamValInner = (ListParamValue)paramVal;
					for ( ParamValue paramValInner : listParamValInner ) {
						valueListInner.add(((Long)((IntParamValue)paramValInner).getValue()).intValue());
					}
					valueList.add(valueListInner);
				}
			}
		}
		return valueList;
	}

	@SuppressWarnings("unchecked")
	public <T> List<List<T>> getListListValue(String name) {
		List<List<T>> valueList = null;
		Parameter param = params.getParameter(name);
		if ( param != null ) {
			valueList = new ArrayList<List<T>>();
			ListParamValue listParamVal = (ListParamValue)param.getValue();
			if ( listParamVal != null ) {
				for ( ParamValue paramVal : listParamVal ) {
					List<T> valueListInner = new ArrayList<T>();
					ListParamValue listParamValInner = (ListParamValue)paramVal;
					for ( ParamValue paramValInner : listParamValInner ) {
						// The cast to T is unchecked; a wrong T fails only where the caller uses
						// the element.
						valueListInner.add(((TypedParamValue<T>)paramValInner).getValue());
					}
					valueList.add(valueListInner);
				}
			}
		}
		return valueList;
	}

	public List<Boolean> getBooleanList(String name) {
		List<Boolean> valueList = null;
		Parameter param = params.getParameter(name);
		if ( param != null ) {
			valueList = new ArrayList<Boolean>();
			ListParamValue listParamVal = (ListParamValue)param.getValue();
			// Like getIntList, a present parameter with a null list value throws
			// NullPointerException.
			for ( ParamValue paramVal : listParamVal ) {
				Boolean lVal = (Boolean)((BoolParamValue)paramVal).getValue();
				valueList.add(Boolean.valueOf(lVal.booleanValue()));
			}
		}
		return valueList;
	}
}
