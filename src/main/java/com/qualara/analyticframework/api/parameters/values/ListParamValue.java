/*
 * Ordered list of parameter values, nulls allowed, typed as a ListParamType over one element type.
 * The element type is either taken from the first non-null element or passed in, and elements are
 * not checked against it. Equality, hashing and length depend only on the elements, and
 * getRawValue unwraps each one.
 */
package com.qualara.analyticframework.api.parameters.values;

import com.qualara.analyticframework.api.parameters.ParamType;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.values.types.ListParamType;
import com.qualara.analyticframework.api.parameters.values.types.StringParamType;
import com.qualara.utilities.collections.LengthAware;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class ListParamValue implements ParamValue, Iterable<ParamValue>, LengthAware {

	private final List<ParamValue> values = new ArrayList<ParamValue>();

	protected ListParamType listType;

	public ListParamValue(ParamValue... values){
		this(Arrays.asList(values));
	}
	
	public ListParamValue(Iterable<ParamValue> values) {
		ParamType type = null;

		// Only the first non-null element sets the type: for (null, IntParamValue 3,
		// StringParamValue x) the list is typed as IntParamType, and the string is still added.
		for (ParamValue paramValue : values) {
			if (type == null && paramValue != null) {
				type = paramValue.getType();
			}
			this.values.add(paramValue);
		}
		// An empty or all-null list defaults to a list of strings.
		if (type == null) {
			type = new StringParamType();
		}
		this.listType = new ListParamType(type);
	}

	public ListParamValue(boolean childIsList, ParamValue... values){
		this(Arrays.asList(values));
	}
	
	public ListParamValue(Iterable<ParamValue> values, ListParamType listType) {
		ParamType type = null;

		for (ParamValue paramValue : values) {
			if (type == null && paramValue != null) {
				type = paramValue.getType();
			}

			this.values.add(paramValue);

		}
		// The given type is used as it is, whatever the elements are.
		this.listType = listType;
	}

	@Override
	public Iterator<ParamValue> iterator() {
		return values.iterator();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((values == null) ? 0 : values.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// listType is not compared, so two empty lists with different element types are equal.
		if (getClass() != obj.getClass()) {
			return false;
		}
		ListParamValue other = (ListParamValue) obj;
		if (values == null) {
			if (other.values != null) {
				return false;
			}
		} else if (!values.equals(other.values)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "ListParamValue " + values + "";
	}

	@Override
	public ListParamType getType() {
		return listType;
	}

	@Override
	public boolean hasValue() {
		// An empty list has no value even though it has a type; a list holding only nulls still
		// counts as having one.
		return values != null && !values.isEmpty();
	}

	@Override
	public List<Object> getRawValue() {
		List<Object> res = new ArrayList<Object>();
		for (ParamValue pv : values) {
			// Null elements stay null, so positions in the result line up with the elements.
			if (pv == null) {
				res.add(null);
			} else {
				res.add(pv.getRawValue());
			}
		}
		return res;
	}

	@Override
	public int length() {
		return values.size();
	}

}
