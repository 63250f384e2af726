/*
 * Builds an object from SAX attributes by calling each one-argument setter whose derived attribute
 * name is present. If the class cannot be instantiated, the stack trace is printed and null is
 * returned.
 */
package com.qualara.ac.srf.extractstats.saxhelper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;

public class SAXUtility {
	public static <T> List<T> createList(){
		return new ArrayList<T>();
	}
	public static <T> T createInstance(Attributes attributes,Class<T> clazz){
		T object = null;
		try {
			object = clazz.newInstance();
			for(Method method : ReflectUtil.getSetMethodsOfClass(clazz)){
				String attributeName = ReflectUtil.getAttributeNameFromSetMethod(method.getName());
				if(attributes.getValue(attributeName)!=null){
					ReflectUtil.invokeOrdinaryMethod(method, object, attributes.getValue(attributeName));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return object;
	}
}
