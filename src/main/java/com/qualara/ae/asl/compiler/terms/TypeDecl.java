/*
 * Resolves a type written in ASL source to a Type object. A static table maps the built-in names
 * to their types; the String constructor looks a name up there and treats any name it lacks as a
 * type parameter, while the Type constructor wraps a given type directly.
 */
package com.qualara.ae.asl.compiler.terms;

import com.qualara.ae.asl.compiler.types.AnyType;
import com.qualara.ae.asl.compiler.types.BooleanType;
import com.qualara.ae.asl.compiler.types.CharType;
import com.qualara.ae.asl.compiler.types.CodeType;
import com.qualara.ae.asl.compiler.types.DateType;
import com.qualara.ae.asl.compiler.types.IntType;
import com.qualara.ae.asl.compiler.types.NothingType;
import com.qualara.ae.asl.compiler.types.NumberType;
import com.qualara.ae.asl.compiler.types.RealType;
import com.qualara.ae.asl.compiler.types.RecordType;
import com.qualara.ae.asl.compiler.types.StringType;
import com.qualara.ae.asl.compiler.types.TimeType;
import com.qualara.ae.asl.compiler.types.TimestampType;
import com.qualara.ae.asl.compiler.types.Type;
import com.qualara.ae.asl.compiler.typesystem.TypeParam;

import java.util.HashMap;
import java.util.Map;

public class TypeDecl extends Term
{
	/**
	 * Filled once by the static block and shared by every instance; keys are case-sensitive.
	 */
	private static Map<String, Type> names2Types = new HashMap<String, Type>();
	
	static 
	{
		names2Types.put("Any", AnyType.get());
		
		names2Types.put("String", StringType.get());
		names2Types.put("Number", NumberType.get());
		names2Types.put("Real", RealType.get());
		names2Types.put("Date", DateType.get());
		names2Types.put("Time", TimeType.get());
		names2Types.put("Timestamp", TimestampType.get());
		names2Types.put("Boolean", BooleanType.get());
		names2Types.put("Int", IntType.get());
		names2Types.put("Char", CharType.get());
		// Unlike the other entries, one RecordType instance is built here and shared by every
		// lookup of Record.
		names2Types.put("Record", new RecordType()); // typed records
		
		names2Types.put("Code",CodeType.get());
		names2Types.put("Nothing",NothingType.get());
		
	}
	/**
	 * Returns null for a name not in the table, with no type-parameter fallback.
	 */
	public static Type nameToType(String name)
	{
		return (Type) names2Types.get(name);
	}
	
	private Type type;
	public TypeDecl(Type type)
	{
		this.type = type;
	}
	
	public TypeDecl(String typeName)
	{
		type = names2Types.get(typeName);
		// Example: "Int" resolves to IntType.get(), while "int" or "T" is missing and becomes a
		// new TypeParam.
		if(type == null)
			type = new TypeParam(typeName);
	}
	public Type getType()
	{
		return type;
	}
	
	public String getName()
	{
		return "typedecl";
	}

}
