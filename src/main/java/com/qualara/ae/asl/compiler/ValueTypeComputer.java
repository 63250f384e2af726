/*
 * Maps a runtime Java value to the language's static type and checks it against an expected type.
 * valueToType chooses the type from the value's Java class. validate compares that result with the
 * expected type using isSubTypeOf. Both methods are static and keep no state.
 */
package com.qualara.ae.asl.compiler;

import com.qualara.ae.asl.compiler.terms.codegen.Code;
import com.qualara.ae.asl.compiler.terms.json.JObject;
import com.qualara.ae.asl.compiler.types.AnyType;
import com.qualara.ae.asl.compiler.types.BooleanType;
import com.qualara.ae.asl.compiler.types.CharType;
import com.qualara.ae.asl.compiler.types.CodeType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.compiler.types.JsonType;
import com.qualara.ae.asl.compiler.types.NothingType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.values.RecordData;
import com.qualara.ae.asl.values.VList;
import com.qualara.ae.asl.values.VTuple;

public class ValueTypeComputer {
	/**
	 * Example: validate(t, null) finds NothingType and returns whatever NothingType.isSubTypeOf(t)
	 * gives, so the answer depends only on the subtype rules of the computed type.
	 */
	public static boolean validate(Type type, Object value) {
		Type actual = valueToType(value);
		return actual.isSubTypeOf(type);
	}
	
	
	/**
	 * Every Java integral box maps to IntType and both floating boxes to RealType, whatever their
	 * width. Function definitions, records, lists and tuples report their own stored type, so
	 * signature and element detail come from the value itself, not from this method.
	 */
	public static Type valueToType(Object value) {
		if (value == null) 
			return NothingType.get();
		else if (value instanceof Byte || value instanceof Short || value instanceof Integer || value instanceof Long)
			return IntType.get();
		else if (value instanceof Float || value instanceof Double)
			return RealType.get();
		else if (value instanceof String)
			return StringType.get();
		else if (value instanceof Character)
			return CharType.get();
		else if (value instanceof Boolean)
			return BooleanType.get();
		else if (value instanceof JObject)
			return JsonType.get();
		else if (value instanceof FunctionDef)
			return ((FunctionDef) value).getType();
		else if (value instanceof RecordData)
			return ((RecordData) value).getType();	
		else if (value instanceof VList)
			return ((VList) value).getType();
		else if (value instanceof VTuple) 
			return ((VTuple) value).getType();
		else if (value instanceof Code)
			return CodeType.get();
		
		// Any class not listed, for example java.math.BigInteger or a plain Object, falls through
		// to AnyType.
		return AnyType.get();
	}
}
