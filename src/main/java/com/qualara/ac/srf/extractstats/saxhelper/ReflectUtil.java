/*
 * Reflection helpers that map XML attribute strings onto setters. They find one-argument set
 * methods across a class hierarchy, turn a setter name into an attribute name, convert the string
 * to the setter's parameter type and resolve enum constants by name.
 */
package com.qualara.ac.srf.extractstats.saxhelper;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

public class ReflectUtil {
	/**
	 * Walks from clazz up to, but not including, Object, collecting declared methods of any
	 * visibility whose names start with "set" and that take one argument; a setter overridden in a
	 * subclass is listed once per declaring class, subclass first.
	 */
	public static List<Method> getSetMethodsOfClass(Class<?> clazz){
		List<Method> methods = new ArrayList<Method>();
		Class<?> parent = clazz;
		while(parent!=Object.class){
			Method[] declaredMethods = parent.getDeclaredMethods();
			for(Method m : declaredMethods){
				String name=m.getName();
				if(name.startsWith("set")){
					Class<?>[] parameterTypes = m.getParameterTypes();
					if(parameterTypes.length==1){//only accept method with a parameter
						methods.add(m);
					}
				}
			}
			parent = parent.getSuperclass();
		}
		return methods;
	}
	public static <T> T newInstance(Class<T> clazz){
		try {
			return clazz.newInstance();
		} catch (IllegalAccessException | InstantiationException e) {
			return null;
		} 
	}
	public static Class<?> getParameterType(Method m){
		return m.getParameterTypes()[0];
	}
	
	public static Class<?> getListParameterGenericType(Method m){
		return (Class<?>)((ParameterizedType)m.getGenericParameterTypes()[0]).getActualTypeArguments()[0];
	}
	
	/**
	 * Drops "set" and lower-cases the next letter, so "setWeightedCount" gives "weightedCount"; a
	 * name shorter than four characters throws.
	 */
	public static String getAttributeNameFromSetMethod(String setMethodName){
		return setMethodName.substring(3,4).toLowerCase()+setMethodName.substring(4);
	}
	
	/**
	 * Does nothing for a null value or a parameter type not listed below; enums go through
	 * makeEnum with dash replacement, and any parse or invocation exception is caught and ignored.
	 */
	public static void invokeOrdinaryMethod(Method m,Object obj,String attributeValue){
		Class<?> type = getParameterType(m);
		String typeName = type.getCanonicalName();
		try {
			if(null!=attributeValue){
				if(type.isEnum()){
					m.invoke(obj,makeEnum(type,attributeValue,true));
				}else{
					if(typeName.equals("boolean")||typeName.equals("java.lang.Boolean")){
						m.invoke(obj, Boolean.parseBoolean(attributeValue));
					}
					else if(typeName.equals("int")||typeName.equals("java.lang.Integer")){
						m.invoke(obj, Integer.parseInt(attributeValue));
					}
					else if(typeName.equals("long")||typeName.equals("java.lang.Long")){
						m.invoke(obj, Long.parseLong(attributeValue));
					}
					else if(typeName.equals("double")||typeName.equals("java.lang.Double")
							||typeName.equals("float")||typeName.equals("java.lang.Float")){
						m.invoke(obj, Double.parseDouble(attributeValue));
					}
					else if(typeName.equals("java.lang.String")){
						m.invoke(obj, attributeValue);
					}
				}
				
			}
		} catch (Exception e) {
			
		}
	}
	
	public static Enum<?> makeEnum(Class<?> enumClass,String value,boolean needDashReplacement) {
		if(null==value){
			return null;
		}
		if (!enumClass.isEnum())
			throw new IllegalArgumentException(
					"The given class must be an enum.");
		if(needDashReplacement){
			/*Since invalid '-' in enum name, replace '-' to '_'*/
			value = value.replace("-", "_");
		}
		
		// Exact names are tried first, so "x-y" becomes "x_y" and matches a constant x_y before
		// _x_y; an unmatched value throws IllegalArgumentException.
		for(Object e : enumClass.getEnumConstants()){
			if (value.equals(((Enum<?>)e).name())) {
				return (Enum<?>)e;
			}
		}
		/*Fall back to the enum constant named with an additional leading underscore, e.g."_3DCity"*/
		for(Object e : enumClass.getEnumConstants()){
			if (("_"+value).equals(((Enum<?>)e).name())) {
				return (Enum<?>)e;
			}
		}
		throw new IllegalArgumentException(value+" is not one of value of "+enumClass.getName());
	}
}
