/*
 * Implements strict greater-than as a PolyBoolFunc, with numbers compared as doubles and strings
 * and characters by natural order. buildWithArgTypes returns a fresh instance holding the given
 * argument types.
 */
package com.qualara.ae.asl.functions;

import com.qualara.ae.asl.compiler.types.Type;

/**
 * The '>' function.
 * 
 * 
 */
public class GtFunc extends PolyBoolFunc {
	@Override
	public String getName() {
		return ">";
	}

	@Override
	public Boolean compare(Number o1, Number o2) {
		return o1.doubleValue() > o2.doubleValue();
	}
	@Override
	public Boolean compare(String left, String right) {
		// String order is lexicographic by UTF-16 code unit, so "b" > "abc" is true.
		return left.compareTo(right) > 0;
	}
	@Override
	public Boolean compare(Character left, Character right) {
		return left.compareTo(right) > 0;
	}
	@Override
	public GtFunc buildWithArgTypes(Type... argTypes) {
		GtFunc f = new GtFunc();
		f.argTypes = argTypes;
		return f;
	}
}
