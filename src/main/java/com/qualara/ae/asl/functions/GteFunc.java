/*
 * Implements greater-or-equal as a PolyBoolFunc, with numbers compared as doubles and strings and
 * characters by natural order. buildWithArgTypes returns a fresh typed instance.
 */
package com.qualara.ae.asl.functions;

import com.qualara.ae.asl.compiler.types.Type;

/**
 * The '>=' function.
 * 
 * 
 */
public class GteFunc extends PolyBoolFunc {
	@Override
	public String getName() {
		return ">=";
	}

	@Override
	public Boolean compare(Number o1, Number o2) {
		// Comparing as doubles makes Integer 3 >= Long 3 true, even though the boxed types differ.
		return o1.doubleValue() >= o2.doubleValue();
	}
	@Override
	public Boolean compare(String left, String right) {
		return left.compareTo(right) >= 0;
	}
	@Override
	public Boolean compare(Character left, Character right) {
		return left.compareTo(right) >= 0;
	}
	@Override
	public GteFunc buildWithArgTypes(Type... argTypes) {
		GteFunc f = new GteFunc();
		f.argTypes = argTypes;
		return f;
	}
}
