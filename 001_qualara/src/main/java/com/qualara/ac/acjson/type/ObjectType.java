/*
 * Converts Java beans to and from JSON objects by reflection, driven by a persistence property
 * list chosen by persistProfile. write reads each listed property through its getter and stores
 * the value converted by a type picked from the getter's generic return type. read creates an
 * instance, optionally choosing a concrete class through the ClassSwitch named in a
 * NeedClassSwitch annotation, then fills it through mixinProperties. mixinProperties walks the
 * same list over setters and converts each JSON value with a type picked from the setter's generic
 * parameter type.
 */
package com.qualara.ac.acjson.type;

import com.ibm.json.java.JSONObject;
import com.ibm.json.java.OrderedJSONObject;
import com.qualara.ac.accode.ACException;
import com.qualara.ac.accode.i18n.ACMessages;
import com.qualara.ac.acjson.ClassSwitch;
import com.qualara.ac.acjson.annotation.NeedClassSwitch;
import com.qualara.ac.acjson.utility.PersistenceUtility;
import com.qualara.ac.acjson.utility.ReflectUtil;

import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class ObjectType extends AbstractJsonType {

    private static final Logger log = LogManager.getLogger(ObjectType.class);

    @Override
    public Object write(Object javaObject) {

        // OrderedJSONObject keeps keys in the order of the property list.
        OrderedJSONObject ret = new OrderedJSONObject();
        // The property list decides which properties are written and in what order; an empty list
        // yields null instead of an empty object.
        List<String> props = PersistenceUtility.getPersistenceProperties(javaObject.getClass(), persistProfile);

        if (props.size() == 0)
            return null;

        Map<String, Method> methodMap = ReflectUtil.toMethodMap(ReflectUtil.getGetMethodsOfClass(javaObject.getClass(), Locale.class));

        for (String prop : props) {

            // The getter name comes from capitalizing the first character, so property "startTime"
            // looks up "getStartTime"; a property with no such getter is skipped.
            String methodName = "get" + (prop.charAt(0) + "").toUpperCase() + prop.substring(1);
            Method method = methodMap.get(methodName);

            if (null == method)
                continue;

            Object result;

            // A getter with one parameter is called with the locale field; any other getter is
            // called with no arguments.
            if (method.getParameterTypes().length == 1) {
                result = ReflectUtil.invokeMethod(method, javaObject, locale);
            }
            else {
                result = ReflectUtil.invokeMethod(method, javaObject);
            }

            Object processValue = null;

            if (null != result) {
                // The generic return type keeps type arguments, such as a List element type, so
                // the nested converter can handle the contents.
                Type type = method.getReturnType();
                // prefer the generic return type when available
                Type genericType = method.getGenericReturnType();
                if (genericType != null) {
                    type = genericType;
                }
                AbstractJsonType jsonType = makeTypeFromDeclareClass(type);
                processValue = jsonType.write(result);
            }

            // Null getter results, and values the nested converter turns into null, are left out
            // of the JSON rather than written as null.
            if (null != processValue)
                ret.put(prop, processValue);

        }

        return ret;
    }

    @Override
    public Object read(Object json) {

        Class<?> clazz = (Class<?>) declareType;
        NeedClassSwitch needClassSwitch = clazz.getAnnotation(NeedClassSwitch.class);

        if (null != needClassSwitch) {
            Class<? extends ClassSwitch> implClass = needClassSwitch.implClass();
            // The switch class inspects the raw JSON to choose the concrete class to build; a null
            // choice is reported as a parse error.
            clazz = ((ClassSwitch) ReflectUtil.newInstance(implClass)).caseClass((JSONObject) json);
            if (null == clazz)
                throw new ACException(ACMessages.JSON_PARSE_ERROR);
        }

        Object obj = ReflectUtil.newInstance(clazz);

        // Input that is not a JSONObject yields a freshly constructed instance with no properties
        // set.
        if (!(json instanceof JSONObject)) {
            return obj;
        }

        mixinProperties(obj, (JSONObject) json);

        return obj;
    }

    @Override
    // Object in JSON always need parse
    protected boolean matchType(Type parameterClass) {
        return true;
    }

    /**
     * Sets each listed property on an existing object from the JSON key of the same name through
     * its set method; properties without a setter are skipped.
     */
    public void mixinProperties(Object obj, JSONObject json) {

        Class<?> clazz = obj.getClass();
        Map<String, Method> methodMap = ReflectUtil.toMethodMap(ReflectUtil.getSetMethodsOfClass(clazz));

        List<String> props = PersistenceUtility.getPersistenceProperties(clazz, persistProfile);

        if (props.size() == 0)
            return;
        for (String prop : props) {

            String methodName = "set" + (prop.charAt(0) + "").toUpperCase() + prop.substring(1);
            Method method = methodMap.get(methodName);

            if (null == method)
                continue;

            Object processValue = null;

            Object value = json.get(prop);
            Class<?> parameterClass = method.getParameterTypes()[0];
            Type[] genericType = method.getGenericParameterTypes();

            Type paramType = parameterClass;
            if (genericType != null && genericType.length == 1) {
                paramType = genericType[0];
            }

            // A missing or null JSON value passes null to the setter, except for a primitive
            // double parameter, which gets Double.NaN.
            if (null != value) {
                AbstractJsonType type = makeTypeFromDeclareClass(paramType);
                processValue = type.read(value);
            } else if (paramType == double.class) {
                processValue = Double.NaN;
            }

            // Setter failures are only logged at debug level, so a failing property is left
            // unchanged and the remaining properties are still applied.
            try {
                ReflectUtil.invokeMethod(method, obj, processValue);
            }
            catch (Exception e) {

                log.debug(
                        "Error when invoke method " + obj.getClass() + "." + method.getName() + " with parameter: " + processValue);
            }
        }
    }
}
