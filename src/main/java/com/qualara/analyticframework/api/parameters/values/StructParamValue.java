/*
 * Record-like parameter value: named fields kept in insertion order, with a StructParamType that
 * records each field's type under the same name. The instance initializer of an anonymous
 * StructParamType fills both maps together, writing into this object's fields map and the type's
 * fieldsTypes. Equality and hashing use only the fields, and the raw value merges each field's raw
 * map into one Properties.
 */
package com.qualara.analyticframework.api.parameters.values;

import com.qualara.analyticframework.api.parameters.ParamType;
import com.qualara.analyticframework.api.parameters.ParamValue;
import com.qualara.analyticframework.api.parameters.Parameter;
import com.qualara.analyticframework.api.parameters.values.types.StructParamType;
import com.qualara.utilities.collections.LengthAware;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Properties;

public class StructParamValue implements ParamValue, Iterable<Parameter>, LengthAware {

	private final Map<String, Parameter> fields = new LinkedHashMap<String, Parameter>();

	protected StructParamType structType;

	public StructParamValue(final Parameter... elems) {
		this.structType = new StructParamType() {

			{
				// Runs while structType is being built; fields is already set because field
				// initializers run before the constructor body. Null entries are skipped, and a
				// repeated name keeps the later parameter in both maps.
				for (Parameter parameter : elems) {
					if (parameter != null) {
						StructParamValue.this.fields.put(parameter.getName(), parameter);
						fieldsTypes.put(parameter.getName(), parameter.getType());
					}
				}

			}
		};
	}

	public StructParamValue(final Iterable<Parameter> elems) {
		this.structType = new StructParamType() {

			{
				for (Parameter parameter : elems) {
					if (parameter != null) {
						StructParamValue.this.fields.put(parameter.getName(), parameter);
						fieldsTypes.put(parameter.getName(), parameter.getType());
					}
				}

			}
		};
	}

	public Parameter get(String name) {
		return this.fields.get(name);
	}

	@Override
	public Iterator<Parameter> iterator() {
		return new Iterator<Parameter>() {
			Iterator<Parameter> it = fields.values().iterator();

			@Override
			public boolean hasNext() {
				return it.hasNext();
			}

			@Override
			public Parameter next() {
				return it.next();
			}

			// Removal is refused so fields cannot drift from the field types held by structType.
			@Override
			public void remove() {
				throw new UnsupportedOperationException();
			}
		};
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((fields == null) ? 0 : fields.hashCode());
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
		// The getClass check, unlike Parameters.equals, treats subclasses as unequal.
		if (getClass() != obj.getClass()) {
			return false;
		}
		StructParamValue other = (StructParamValue) obj;
		if (fields == null) {
			if (other.fields != null) {
				return false;
			}
		} else if (!fields.equals(other.fields)) {
			return false;
		}
		return true;
	}

	@Override
	public String toString() {
		return "StructParam [fields=" + fields + "]";
	}

	@Override
	public ParamType getType() {
		return structType;
	}

	@Override
	public boolean hasValue() {
		return fields != null && !fields.isEmpty();
	}

	@Override
	public Properties getRawValue() {
		Properties props = new Properties();
		for (Parameter p : fields.values()) {
			// Keys from later fields overwrite equal keys from earlier fields.
			props.putAll(p.getRawValue());
		}
		return props;
	}

	@Override
	public int length() {
		return fields.size();
	}

}
