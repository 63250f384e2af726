/*
 * Reflection helpers that find setters and getters across a class and its superclasses, resolve
 * enum constants by name, and read SAX attribute values keyed by the bean name derived from a
 * setter. A string value can be applied to a setter by converting it to the setter's parameter
 * type. Apart from makeEnum, failures come back as null or false instead of being thrown. None of
 * the methods keep any state.
 */
package com.qualara.ac.acjson.utility;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xml.sax.Attributes;

public class ReflectUtil {

    /**
     * Walks from the class up to, but not including, Object, and keeps declared methods of any
     * visibility whose name starts with set and that take exactly one parameter. A subclass's
     * methods come before its ancestors'. An overridden setter appears once for each class that
     * declares it.
     */
    public static List<Method> getSetMethodsOfClass(Class<?> clazz) {
        List<Method> methods = new ArrayList<Method>();

        Class<?> c = clazz;
        while (c != Object.class) {
            Method[] declaredMethods = c.getDeclaredMethods();
            for (Method m : declaredMethods) {
                String name = m.getName();
                if (name.startsWith("set")) {
                    Class<?>[] parameterTypes = m.getParameterTypes();
                    if (parameterTypes.length == 1) {
                        methods.add(m);
                    }
                }
            }
            c = c.getSuperclass();
        }
        return methods;
    }

    /**
     * Walks the same superclass chain and keeps methods named get plus at least one more
     * character. A method is kept if it has no parameters, or one parameter whose type equals
     * allowedParameter exactly. allowedParameter is only dereferenced when a one-parameter getter
     * is found.
     */
    public static List<Method> getGetMethodsOfClass(Class<?> clazz, Class<?> allowedParameter) {
        List<Method> methods = new ArrayList<Method>();

        Class<?> c = clazz;
        while (c != Object.class) {
            Method[] declaredMethods = c.getDeclaredMethods();
            for (Method m : declaredMethods) {
                String name = m.getName();
                if (name.startsWith("get") && name.length() >= "get".length() + 1) {
                    if (m.getReturnType() != null) {
                        if (m.getParameterTypes().length > 1) {
                            continue;
                        }
                        if (m.getParameterTypes().length == 1) {
                            if (!allowedParameter.equals(m.getParameterTypes()[0])) {
                                continue;
                            }
                        }
                        methods.add(m);
                    }
                }
            }
            c = c.getSuperclass();
        }
        return methods;
    }


    /**
     * Methods that share a name collapse to the last one in list order. For the lists built above,
     * that is the ancestor's version.
     */
    public static Map<String, Method> toMethodMap(List<Method> methods) {
        Map<String, Method> map = new HashMap<String, Method>();
        for (Method m : methods) {
            map.put(m.getName(), m);
        }
        return map;
    }

    /**
     * Needs an accessible no-argument constructor; access or instantiation failures give null.
     */
    public static <T> T newInstance(Class<T> clazz) {
        try {
            T result = clazz.newInstance();
            return result;
        } catch (IllegalAccessException | InstantiationException e) {
        }
        return null;
    }

    public static Class<?> getParameterType(Method m) {
        Class<?>[] parameterTypes = m.getParameterTypes();
        return parameterTypes[0];
    }

    /**
     * For setItems(List<Foo>) this returns Foo. The first parameter must be parameterized with a
     * plain class as its first type argument, otherwise a cast throws ClassCastException.
     */
    public static Class<?> getListParameterGenericType(Method m) {
        Type t = ((ParameterizedType)m.getGenericParameterTypes()[0]).getActualTypeArguments()[0];
        return (Class<?>) t;
    }

    /**
     * Counts String and boolean, int, long, double and float, with their wrappers, as simple
     * values; char, byte and short are left out.
     */
    public static boolean isPrimitiveType(Class<?> type) {
        String typeName = type.getCanonicalName();
        return typeName.endsWith("java.lang.String") || typeName.equals("boolean")
                || typeName.equals("java.lang.Boolean") || typeName.equals("int") || typeName.equals("java.lang.Integer")
                || typeName.equals("long") || typeName.equals("java.lang.Long") || typeName.equals("double")
                || typeName.equals("java.lang.Double") || typeName.equals("float") || typeName.equals("java.lang.Float");
    }

    public static boolean isEnum(Class<?> type) {
        return type.isEnum();
    }

    public static boolean isList(Class<?> type) {
        return List.class.isAssignableFrom(type);
    }

    public static boolean isMap(Class<?> type) {
        return Map.class.isAssignableFrom(type);
    }

    /**
     * Converts the value's string form to the setter's parameter type, invokes the setter and
     * returns true. False means the type is unsupported or a conversion or invocation threw,
     * because every exception is caught.
     */
    public static boolean tryInvokeOrdinaryMethod(Method m, Object obj, Object attributeValue) {
        Class<?> type = ReflectUtil.getParameterType(m);
        String typeName = type.getCanonicalName();
        try {
            // A null value counts as handled: the setter is not called and the field keeps its
            // value.
            if (null == attributeValue) {
                return true;
            }
            if (type.isEnum()) {
                m.invoke(obj, makeEnum(type, attributeValue.toString(), true));
                return true;
            }
            if (typeName.equals("boolean") || typeName.equals("java.lang.Boolean")) {
                m.invoke(obj, Boolean.parseBoolean(attributeValue.toString()));
                return true;
            }
            if (typeName.equals("int") || typeName.equals("java.lang.Integer")) {
                m.invoke(obj, Integer.parseInt(attributeValue.toString()));
                return true;
            }
            if (typeName.equals("long") || typeName.equals("java.lang.Long")) {
                m.invoke(obj, Long.parseLong(attributeValue.toString()));
                return true;
            }
            // Float parameters go through this branch too and are passed a Double.
            if (typeName.equals("double") || typeName.equals("java.lang.Double") || typeName.equals("float")
                    || typeName.equals("java.lang.Float")) {
                m.invoke(obj, Double.parseDouble(attributeValue.toString()));
                return true;
            }
            if (typeName.equals("java.lang.String")) {
                m.invoke(obj, attributeValue);
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns null when param is null, in which case the method is not called, or when invocation
     * fails. A null result therefore does not show that the method itself returned null.
     */
    public static Object invokeMethod(Method m, Object o, Object param) {
        try {
            if (null == param) {
                return null;
            }
            return m.invoke(o, param);
        } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
            return null;
        }
    }

    public static Object invokeMethod(Method m, Object o) {
        try {
            return m.invoke(o);
        } catch (IllegalArgumentException | IllegalAccessException | InvocationTargetException e) {
        }
        return null;
    }


    /**
     * Matches the exact name first, then the name with a leading underscore. For example, with
     * dash replacement "2-year" becomes "2_year" and can match a constant named _2_year. Null
     * input gives null; no match throws IllegalArgumentException.
     */
    public static Enum makeEnum(Class enumClass, String value, boolean needDashReplacement) {
        if (null == value) {
            return null;
        }

        if (!enumClass.isEnum()) {
            throw new IllegalArgumentException("The given class must be an enum.");
        }
        if (needDashReplacement) {
            value = value.replace("-", "_");
        }
        for (Object e : enumClass.getEnumConstants()) {
            if (value.equals(((Enum) e).name())) {
                return (Enum) e;
            }
        }
        for (Object e : enumClass.getEnumConstants()) {
            if (("_" + value).equals(((Enum) e).name())) {
                return (Enum) e;
            }
        }
        throw new IllegalArgumentException(value + " is not one of value of " + enumClass.getName());
    }

    /**
     * For setFooBar, tries fooBar first and then FooBar, and returns the first value found or
     * null. The name must have at least four characters.
     */
    public static String getAttributeValue(String methodName, Attributes atts) {
        Map<String, String> map = toMap(atts);
        List<String> names = new ArrayList<String>();
        names.add(methodName.substring(3, 4).toLowerCase() + methodName.substring(4));
        names.add(methodName.substring(3));
        for (String n : names) {
            String value = map.get(n);
            if (value != null) {
                return value;
            }
        }
        return null;
    }

    /**
     * Drops the three-character prefix and lower-cases the next character, so setURL gives uRL.
     */
    public static String getAttributeNameFromSetMethod(String setMethodName) {
        String name = setMethodName.substring(3, 4).toLowerCase() + setMethodName.substring(4);
        return name;
    }

    /**
     * Attributes are keyed by local name; if two share one, the later attribute wins.
     */
    public static Map<String, String> toMap(Attributes atts) {
        Map<String, String> map = new HashMap<String, String>();
        for (int i = 0; i < atts.getLength(); i++) {
            map.put(atts.getLocalName(i), atts.getValue(i));
        }
        return map;
    }

}
