/*
 * Converts beans to JSON objects and back by reflection, driven by the persistent property names
 * for the active profile. Writing calls each property's getter and converts the result with the
 * converter for the getter's generic return type. Reading instantiates the declared class, or one
 * chosen by a NeedClassSwitch handler, then passes each JSON field through the converter for the
 * matching setter's parameter. The factory places this type last as the catch-all.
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

import org.apache.log4j.Logger;

public class ObjectType extends AbstractJsonType
{
    private static final Logger log = Logger.getLogger(ObjectType.class);

    @Override
    public Object write(Object javaObject)
    {
        OrderedJSONObject ret = new OrderedJSONObject();
        List<String> props = PersistenceUtility.getPersistenceProperties(javaObject.getClass(), persistProfile);
        // A class with no persistent properties under this profile is written as null rather than
        // as an empty object.
        if (props.size() == 0) {
            return null;
        }
        Map<String, Method> methodMap = ReflectUtil.toMethodMap(ReflectUtil.getGetMethodsOfClass(javaObject.getClass(), Locale.class));

        for (String prop : props) {
            // Getter names come from the property name, e.g. "name" gives "getName"; a property
            // without such a getter is skipped.
            String methodName = "get" + (prop.charAt(0) + "").toUpperCase() + prop.substring(1);
            Method method = methodMap.get(methodName);
            if (null == method) {
                continue;
            }
            Object result;
            // A one-argument getter is called with the factory's locale; any other getter takes no
            // argument.
            if (method.getParameterTypes().length == 1) {
                result = ReflectUtil.invokeMethod(method, javaObject, locale);
            } else {
                result = ReflectUtil.invokeMethod(method, javaObject);
            }
            Object processValue = null;
            if (null != result) {
            		java.lang.reflect.Type type = method.getReturnType();
            		java.lang.reflect.Type genericType = method.getGenericReturnType();
                // The generic return type keeps type arguments, so a List<Date> getter reaches
                // ListType with its element type.
                if(genericType != null) {
                    type = genericType;
                }
                AbstractJsonType jsonType = makeTypeFromDeclareClass(type);
                processValue = jsonType.write(result);
            }
            // Null getter results, and values that convert to null, produce no field.
            if (null != processValue) {
                ret.put(prop, processValue);
            }
        }

        return ret;
    }


    @Override
    public Object read(Object json)
    {
        Class<?> clazz = (Class<?>) declareType;

        // A NeedClassSwitch annotation lets a ClassSwitch inspect the JSON and return the concrete
        // class to build; a null answer is reported as a parse error.
        NeedClassSwitch needClassSwitch = (NeedClassSwitch)clazz.getAnnotation(NeedClassSwitch.class);
        if (null != needClassSwitch)
        {
            Class<? extends ClassSwitch> implClass = needClassSwitch.implClass();
            ClassSwitch caseClass = (ClassSwitch)ReflectUtil.newInstance(implClass);
            clazz = caseClass.caseClass((JSONObject) json);
            if (null == clazz)
            {
                throw new ACException(ACMessages.JSON_PARSE_ERROR);
            }
        }
        Object obj = ReflectUtil.newInstance(clazz);

        // JSON that is not an object yields a newly constructed instance with no properties set.
        if (!(json instanceof JSONObject)) {
            return obj;
        }
        mixinProperties(obj, (JSONObject) json);
        return obj;
    }

    /**
     * Sets the persistent properties of an existing object from a JSON object; also usable on its
     * own through makeObjectType.
     */
    public void mixinProperties(Object obj, JSONObject json)
    {
        Class<? extends Object> clazz = obj.getClass();
        Map<String, Method> methodMap = ReflectUtil.toMethodMap(ReflectUtil.getSetMethodsOfClass(clazz));
        List<String> props = PersistenceUtility.getPersistenceProperties(clazz, persistProfile);
        if (props.size() == 0) {
            return;
        }
        for (String prop : props)
        {
            String methodName = "set" + (prop.charAt(0) + "").toUpperCase() + prop.substring(1);
            Method method = methodMap.get(methodName);
            if (null == method)
            {
                continue;
            }
            Object processValue = null;
            Object value = json.get(prop);
            // The generic parameter type is preferred so that collection and map setters get their
            // type arguments.
            Class<?> parameterClass = method.getParameterTypes()[0];
            java.lang.reflect.Type[] genericType = method.getGenericParameterTypes();
            java.lang.reflect.Type paramType = parameterClass;
            if(genericType != null && genericType.length == 1) {
                paramType = genericType[0];
            }

            if (null != value) {
                AbstractJsonType type = makeTypeFromDeclareClass(paramType);
                processValue = type.read(value);
            } else if(paramType == double.class)//Special fix, as double type not allow set null.
            {
                processValue = Double.NaN;
            }
            try {
                ReflectUtil.invokeMethod(method, obj, processValue);
            } catch (Exception e) {
                log.debug("Error when invoke method "+obj.getClass()+"."+ method.getName()+" with parameter: " + processValue);
            }
        }
    }

    @Override
    protected boolean matchType(java.lang.reflect.Type parameterClass)
    {
    		return true;
    }

}
