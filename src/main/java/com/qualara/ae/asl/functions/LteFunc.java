/*
 * Implements less-or-equal as a PolyBoolFunc, with numbers compared as doubles and strings and
 * characters by natural order. buildWithArgTypes returns a fresh instance carrying the given
 * argument types.
 */
package com.qualara.ae.asl.functions;

import com.qualara.ae.asl.compiler.types.Type;

/**
 * The '<=' function.
 * 
 * 
 */
public class LteFunc extends PolyBoolFunc {
	@Override
	public String getName() {
		return "<=";
	}

	@Override
	public Boolean compare(Number o1, Number o2) {
		return o1.doubleValue() <= o2.doubleValue();
	}
	@Override
	public Boolean compare(String left, String right) {
		return left.compareTo(right) <= 0;
	}
	
	@Override
	public Boolean compare(Character left, Character right) {
		// Characters compare by their char code, so 'A' <= 'a' is true and 'a' <= 'A' is false.
		return left.compareTo(right) <= 0;
	}
	/**
	 * Build a concrete Lte function with specified argument types.
	 */
	@Override
	public LteFunc buildWithArgTypes(Type... argTypes) {
		LteFunc f = new LteFunc();
		f.argTypes = argTypes;
		return f;
	}
}
