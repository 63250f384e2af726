/*
 * Builds up a list of expected parameter definitions for a component, each one an ExpectParam
 * pairing a name with an expected value that carries a default and, for some overloads, a range,
 * border flags, allowed strings or an optional flag. Callers make repeated add calls, then take
 * the result from getParameters or getParameterList; both reflect every add made so far, in call
 * order. Range settings are applied through anonymous subclasses whose instance initializers
 * assign the inherited minValue, maxValue and border fields.
 */
package com.qualara.ac.acbase.parameter;

import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.Parameters;
import com.qualara.analyticframework.api.parameters.values.IntParamValue;
import com.qualara.analyticframework.api.parameters.values.RealParamValue;
import com.qualara.analyticframework.api.parameters.values.types.RealParamType;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectBoolParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectIntParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectListParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectParamValue;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectRealParam;
import com.qualara.analyticframework.componentapi.expectedparams.ExpectStringParam;

import java.util.ArrayList;
import java.util.List;

public class ExpectParamGenerator {
	
	/**
	 * Accumulates definitions in insertion order; names are not checked, so adding the same name
	 * twice keeps both entries here.
	 */
	private List<Parameter> expectParams;
	public ExpectParamGenerator() {
		expectParams = new ArrayList<Parameter>();
	}
	
	public void addBoolParam(String name, Boolean defaultValue) {
		expectParams.add(new ExpectParam(name, new ExpectBoolParam(defaultValue)));
	}
	public void addIntParam(String name, Integer defaultValue) {
		expectParams.add(new ExpectParam(name, new ExpectIntParam(defaultValue)));
	}
	public void addIntParam(final String name, final Integer defautValue, final Integer minRange, final Integer maxRange) {
		// The double-brace initializer runs after the ExpectIntParam constructor, so the range set
		// here is on the same object. A null minRange or maxRange throws NullPointerException when
		// unboxed.
		expectParams.add(new ExpectParam(name, new ExpectIntParam(defautValue) {{
			this.minValue = minRange.longValue();
			this.maxValue = maxRange.longValue();
		}}));
	}
	public void addIntParam(final String name, final Integer defautValue, final Integer minRange, final Integer maxRange, final boolean isLeftBorderClosed, final boolean isRightBorderClosed) {
		expectParams.add(new ExpectParam(name, new ExpectIntParam(defautValue) {{
			this.minValue = minRange.longValue();
			this.maxValue = maxRange.longValue();
			// The left flag goes to greaterThanOrEquals and the right flag to lessThanOrEquals;
			// the overload without flags leaves both as ExpectIntParam sets them.
			this.greaterThanOrEquals = isLeftBorderClosed;
			this.lessThanOrEquals = isRightBorderClosed;
		}}));
	}
	public void addLongParam(String name, Long defaultValue) {
		// Longs share ExpectIntParam with ints; the integer overloads convert their bounds to
		// long, while these assign them directly.
		expectParams.add(new ExpectParam(name, new ExpectIntParam(defaultValue)));
	}
	public void addLongParam(final String name, final Long defautValue, final Long minRange, final Long maxRange) {
		expectParams.add(new ExpectParam(name, new ExpectIntParam(defautValue) {{
			this.minValue = minRange;
			this.maxValue = maxRange;
		}}));
	}
	public void addLongParam(final String name, final Long defautValue, final Long minRange, final Long maxRange, final boolean isLeftBorderClosed, final boolean isRightBorderClosed) {
		expectParams.add(new ExpectParam(name, new ExpectIntParam(defautValue) {{
			this.minValue = minRange;
			this.maxValue = maxRange;
			this.greaterThanOrEquals = isLeftBorderClosed;
			this.lessThanOrEquals = isRightBorderClosed;
		}}));
	}
	public void addRealParam(String name, Double defaultValue) {
		expectParams.add(new ExpectParam(name, new ExpectRealParam(defaultValue)));
	}
	/**
	 * Add an optional ExpectRealParam
	 * @param name
	 * @param optional The parameter is optional.
	 */
	public void addRealParam(String name, boolean optional) {
		// No default is given; the optional flag is passed to ExpectParam instead.
		expectParams.add(new ExpectParam(name, new ExpectRealParam(), optional));
	}
	public void addRealParam(final String name, final Double defautValue, final Double minRange, final Double maxRange) {
		expectParams.add(new ExpectParam(name, new ExpectRealParam(defautValue) {{
			this.minValue = minRange;
			this.maxValue = maxRange;
		}}));
	}
	public void addRealParam(final String name, final Double defautValue, final Double minRange, final Double maxRange, final boolean isLeftBorderClosed, final boolean isRightBorderClosed) {
		expectParams.add(new ExpectParam(name, new ExpectRealParam(defautValue) {{
			this.minValue = minRange;
			this.maxValue = maxRange;
			this.greaterThanOrEquals = isLeftBorderClosed;
			this.lessThanOrEquals = isRightBorderClosed;
		}}));
	}
	public void addStringParam(String name, String defaultValue) {
		// An empty bounds array is passed here, while the varargs overload passes whatever allowed
		// strings the caller lists.
		expectParams.add(new ExpectParam(name, new ExpectStringParam(defaultValue, new String[0])));
	}
	/**
	 * Add an optional ExpectStringParam.
	 * @param name
	 * @param optional The parameter is optional.
	 */
	public void addStringParam(String name, boolean optional) {
		expectParams.add(new ExpectParam(name, new ExpectStringParam(), optional));
	}
	public void addStringParam(String name, String defaultValue, String... valueBounds) {
		expectParams.add(new ExpectParam(name, new ExpectStringParam(defaultValue, valueBounds)));
	}
	public void addIntListParam(final String name, final Integer minRange, final Integer maxRange, Integer ... defaultValues) {
		// At least one default is required because the first element carries the range. E.g.
		// (name, 0, 10, 3, 5) gives [ExpectIntParam 3 with range 0 to 10, IntParamValue 5], every
		// value widened to Long.
		if ( defaultValues.length <= 0 ) {
			throw new IllegalArgumentException();
		}
		ParamValue[] paramValues = new ParamValue[defaultValues.length];
		for ( int i=0; i<defaultValues.length; ++i ) {
			if ( i == 0 ) {
				paramValues[i] = new ExpectIntParam(Long.valueOf(defaultValues[i].longValue())) {{
					this.minValue = minRange.longValue();
					this.maxValue = maxRange.longValue();
				}};
			}
			else {
				paramValues[i] = new IntParamValue(Long.valueOf(defaultValues[i].longValue()));
			}
		}
		expectParams.add(new ExpectParam(name, new ExpectListParam(paramValues)));
	}
	public void addRealListParam(final String name, final Double minRange, final Double maxRange, Double ... defaultValues) {
		// Same layout as addIntListParam: only the first element, an ExpectRealParam, holds
		// minRange and maxRange; later defaults are plain RealParamValue entries.
		if ( defaultValues.length <= 0 ) {
			throw new IllegalArgumentException();
		}
		ParamValue[] paramValues = new ParamValue[defaultValues.length];
		for ( int i=0; i<defaultValues.length; ++i ) {
			if ( i == 0 ) {
				paramValues[i] = new ExpectRealParam(defaultValues[i]) {{
					this.minValue = minRange;
					this.maxValue = maxRange;
				}};
			}
			else {
				paramValues[i] = new RealParamValue(defaultValues[i]);
			}
		}
		expectParams.add(new ExpectParam(name, new ExpectListParam(paramValues)));
	}
	/**
	 * Add an optional RealListParam.
	 * @param name
	 * @param optional Whether the parameter is optional.
	 */
	public void addRealListParam(final String name, boolean optional) {
		// Built from the real element type rather than from default values.
		expectParams.add(new ExpectParam(name, new ExpectListParam(new RealParamType()), optional));
	}
	public void addStringListParam(String name, String ... strBounds) {
		// The list is built from a single ExpectStringParam restricted to the given allowed
		// strings.
		expectParams.add(new ExpectParam(name, new ExpectListParam(new ParamValue[]{new ExpectStringParam("", strBounds)})));
	}
	/**
	 * Add an optional StringListParam.
	 * @param name
	 * @param optional Whether the parameter is optional.
	 */
	public void addStringListParam(final String name, boolean optional) {
		expectParams.add(new ExpectParam(name, new ExpectListParam(new ParamValue[]{new ExpectStringParam()}), optional));
	}
	public void addBooleanListParam(String name, boolean defaultValue) {
		// Unlike the numeric list helpers, only one boolean element is created, from the single
		// default.
		expectParams.add(new ExpectParam(name, new ExpectListParam(new ParamValue[]{new ExpectBoolParam(Boolean.valueOf(defaultValue))})));
	}
	public void addExpectParam(String name, ExpectParamValue paramValue) {
		expectParams.add(new ExpectParam(name, paramValue));
	}
	public void addExpectParam(ExpectParam param) {
		// addExpectParam(ExpectParam) and addParam append their argument unchanged;
		// addExpectParamList appends all of the given list in its order.
		expectParams.add(param);
	}
	public void addParam(Parameter param) {
		expectParams.add(param);
	}
	public void addExpectParamList(List<Parameter> paramList) {
		expectParams.addAll(paramList);
	}
	public Parameters getParameters() {
		// A new Parameters object is built on each call from the current list.
		return new Parameters(expectParams);
	}

	public List<Parameter> getParameterList() {
		// Returns the internal list itself, so changes by the caller alter what later
		// getParameters calls build.
		return this.expectParams;
	}
}
