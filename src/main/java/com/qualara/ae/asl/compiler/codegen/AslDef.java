package com.qualara.ae.asl.compiler.codegen;

import com.qualara.ae.asl.compiler.FunctionHolder;
import com.qualara.ae.asl.compiler.terms.MetaProps;
import com.qualara.ae.asl.compiler.terms.ValueDecl;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The definitions of a program: its meta properties, its declared values (in declaration order)
 * and the predefined functions it can call.
 */
public class AslDef {

	private MetaProps metaProps;
	/**
	 * LinkedHashMap keeps declaration order for getDeclaredValues and toString. A name put again
	 * keeps its first position but takes the new value.
	 */
	private Map<String, ValueDecl> values = new LinkedHashMap<String, ValueDecl>();
	private FunctionHolder predefFunctions;

	/**
	 * A later value with the same name as an earlier one replaces it.
	 */
	public AslDef(MetaProps metaProps, Collection<ValueDecl> declaredValues, FunctionHolder predefFunctions) {
		this.metaProps = metaProps;
		this.predefFunctions = predefFunctions;
		// A null collection gives a definition with no values.
		if (declaredValues != null) {
			for (ValueDecl v : declaredValues) {
				values.put(v.getValueName().getValue(), v);
			}
		}
	}

	/**
	 * Null when the program has no meta properties.
	 */
	public MetaProps getMetaProps() {
		return metaProps;
	}

	public Collection<ValueDecl> getDeclaredValues() {
		// Returns a copy, so changing the returned list does not change the declared values.
		return new ArrayList<ValueDecl>(values.values());
	}

	/**
	 * Null when no value has that name.
	 */
	public ValueDecl getDeclaredValue(String name) {
		return values.get(name);
	}

	/**
	 * Adds a value, replacing one of the same name.
	 */
	public void addValue(ValueDecl value) {
		values.put(value.getValueName().getValue(), value);
	}

	public FunctionHolder getPredefFunctions() {
		return predefFunctions;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		// No meta line is printed when the program has no meta properties.
		if (metaProps != null) {
			sb.append(metaProps).append('\n');
		}
		for (ValueDecl v : values.values()) {
			sb.append(v).append('\n');
		}
		return sb.toString();
	}
}
