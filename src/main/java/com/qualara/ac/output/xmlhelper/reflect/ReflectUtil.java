package com.qualara.ac.output.xmlhelper.reflect;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the bean accessors of a class.
 */
public class ReflectUtil {

	private ReflectUtil() {
	}

	/**
	 * The public non-static methods named set* that take one argument, the class's own and
	 * inherited.
	 */
	public static List<Method> getSetMethodsOfClass(Class<?> clazz) {
		List<Method> result = new ArrayList<Method>();
		for (Method m : clazz.getMethods()) {
			if (!Modifier.isStatic(m.getModifiers()) && m.getName().startsWith("set")
					&& m.getName().length() > 3 && m.getParameterTypes().length == 1) {
				result.add(m);
			}
		}
		return result;
	}

	/**
	 * The public non-static methods named get* or is* that take no argument and return a value,
	 * except getClass.
	 */
	public static List<Method> getGetMethodsOfClass(Class<?> clazz) {
		List<Method> result = new ArrayList<Method>();
		for (Method m : clazz.getMethods()) {
			String name = m.getName();
			if (!Modifier.isStatic(m.getModifiers()) && m.getParameterTypes().length == 0
					&& m.getReturnType() != void.class && !"getClass".equals(name)
					&& ((name.startsWith("get") && name.length() > 3)
							|| (name.startsWith("is") && name.length() > 2))) {
				result.add(m);
			}
		}
		return result;
	}
}
